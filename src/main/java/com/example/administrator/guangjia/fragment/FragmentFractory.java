/*
 * Maps a tab position to a newly created fragment through three static factories. createyg and
 * createjl give the same mapping: 0 MainFragment, 1 PostFragment, 2 MeFragment. createlb maps 0 to
 * LaobanshouyeFragment and 1 to MeFragment. Each call returns a new instance.
 */
package com.example.administrator.guangjia.fragment;

import android.support.v4.app.Fragment;

public class FragmentFractory {

    public static Fragment createyg(int position) {

        Fragment mFragment = null;

        if (mFragment == null) {
            switch (position) {
                case 0:
                    mFragment = new MainFragment();
                    break;
                case 1:
                    mFragment = new PostFragment();
                    break;

                case 2:
                    mFragment = new MeFragment();
                    break;
            }
        }

        // Any position other than 0, 1 or 2 returns null.
        return mFragment;
    }
    public static Fragment createjl(int position) {

        Fragment mFragment = null;

        if (mFragment == null) {
            switch (position) {
                case 0:
                    mFragment = new MainFragment();
                    break;
                case 1:
                    mFragment = new PostFragment();
                    break;

                case 2:
                    mFragment = new MeFragment();
                    break;
            }
        }

        return mFragment;
    }
    public static Fragment createlb(int position) {

        Fragment mFragment = null;

        if (mFragment == null) {
            switch (position) {
                case 0:
                    mFragment = new LaobanshouyeFragment();
                    break;
                case 1:
                    mFragment = new MeFragment();
                    break;

            }
        }

        // Only 0 and 1 are mapped here; any other position yields null.
        return mFragment;
    }
}
