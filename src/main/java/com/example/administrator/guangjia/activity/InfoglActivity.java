/*
 * Shows five tabs over a ViewPager, one fragment per tab, labelled from titles. onCreate sets the
 * layout, binds tab through ButterKnife and calls initView, which builds MyAdapter, gives it to
 * the pager and links the PagerSlidingTabStrip to that pager. MyAdapter creates each fragment on
 * first request, stores it in a field of the activity and passes its tab label as the title
 * argument.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.fragment.DsFragment;
import com.example.administrator.guangjia.fragment.FqFragment;
import com.example.administrator.guangjia.fragment.GzFragment;
import com.example.administrator.guangjia.fragment.InfoFragment;
import com.example.administrator.guangjia.fragment.LzinfoFragment;
import com.example.administrator.guangjia.tool.SlidingTabLayout;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

public class InfoglActivity extends BaseActivity{
    /**
     * Filled by ButterKnife.bind in onCreate, while vpMyrb and pstMyrb are found with findViewById
     * in initView.
     */
    @BindView(R.id.tab)
    SlidingTabLayout tab;

    ViewPager vpMyrb;
    PagerSlidingTabStrip pstMyrb;
     /**
      * Order sets the page order and length sets the page count of five; index i matches case i in
      * getItem, with index 4 served by the default branch.
      */
     String[] titles = {"我的信息","待审信息","跟踪","放弃","离职信息"};
     /**
      * Kept on the activity so getItem builds each fragment once and returns that same instance
      * afterwards.
      */
     InfoFragment myinfo;
      DsFragment dsinfo;
      GzFragment gzinfo;
      LzinfoFragment lzinfo;
      FqFragment fqinfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_realjingli1);

        // Called after setContentView so the tab view already exists in the layout.
        ButterKnife.bind(this);

        initView();
    }

    public void initView(){
        vpMyrb = (ViewPager) findViewById(R.id.vp_myrb);
        pstMyrb = (PagerSlidingTabStrip) findViewById(R.id.pst_myrb);
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), titles);
        vpMyrb.setAdapter(myAdapter);
        pstMyrb.setViewPager(vpMyrb);
        pstMyrb.setShouldExpand(true);
    }

    public class MyAdapter extends FragmentPagerAdapter {

        String[] _titles;
        public MyAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this._titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return _titles[position];
        }

        @Override
        public int getCount() {
            return _titles.length;
        }

        /**
         * Positions 0 to 3 map to their own fragments and every other position, here 4, gets
         * LzinfoFragment; for example position 2 yields GzFragment with title set to titles[2].
         */
        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    if (myinfo == null) {
                        myinfo = new InfoFragment();
                        Bundle arguments = new Bundle();
                        // The title argument is set only when the fragment is first created,
                        // before it is handed to the pager.
                        arguments.putString("title", _titles[position]);
                        myinfo.setArguments(arguments);
                    }
                    return myinfo;
                case 1:
                    if (dsinfo == null) {
                        dsinfo = new DsFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("title", _titles[position]);
                        dsinfo.setArguments(arguments);
                    }
                    return dsinfo;
                case 2:
                    if (gzinfo == null) {
                        gzinfo = new GzFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("title", _titles[position]);
                        gzinfo.setArguments(arguments);
                    }
                    return gzinfo;
                case 3:
                    if (fqinfo == null) {
                        fqinfo = new FqFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("title", _titles[position]);
                        fqinfo.setArguments(arguments);
                    }
                    return fqinfo;
                default:
                    if (lzinfo == null) {
                        lzinfo = new LzinfoFragment();
                        Bundle arguments = new Bundle();
                        arguments.putString("title", _titles[position]);
                        lzinfo.setArguments(arguments);
                    }
                    return lzinfo;
            }


        }
    }
}
