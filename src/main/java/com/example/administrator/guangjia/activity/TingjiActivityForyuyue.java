/*
 * Shows five statistics pages in a ViewPager under a PagerSlidingTabStrip, each page a
 * TongjibingFragment1. initView connects a FragmentPagerAdapter built from the fixed five-entry
 * title array. The adapter creates each page's fragment on first request and caches it in an
 * activity field, with arguments "type" = position + 1 and "yao" = mtype. mtype is read from the
 * intent only after initView, so a fragment gets the intent value only if the pager builds it
 * after that assignment.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.fragment.TongjibingFragment1;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

public class TingjiActivityForyuyue extends BaseActivity {
    ViewPager vpMyrb;
    PagerSlidingTabStrip pstMyrb;
    /**
     * Fixed list of five titles; getCount returns its length, so getItem is asked only for
     * positions 0 to 4.
     */
    String[] titles = { "疾病统计","平台统计","省份统计","职业统计","类型统计"};
    TongjibingFragment1  plant,ill,place,work,tt;
      /**
       * Default value passed as "yao"; onCreate overwrites it with the intent's "type" extra,
       * which is null if the extra is absent.
       */
      String mtype = "all";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_realjingli1);

        initView();
        // Set after the adapter is in place; getItem reads this field at the moment it creates
        // each fragment.
        mtype = getIntent().getStringExtra("type");
    }

    public void initView() {
        setTitle("统计", "统计");
        tv_right.setVisibility(View.INVISIBLE);
        vpMyrb = (ViewPager) findViewById(R.id.vp_myrb);
        pstMyrb = (PagerSlidingTabStrip) findViewById(R.id.pst_myrb);
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), titles);
        if (myAdapter == null)
            Log.i("popo", "222");
        vpMyrb.setAdapter(myAdapter);
        pstMyrb.setViewPager(vpMyrb);
        pstMyrb.setShouldExpand(true);
    }


    public class MyAdapter extends FragmentPagerAdapter {
            String[] _titles;
            public MyAdapter(FragmentManager fm, String[] titles) {
                super(fm);
                _titles = titles;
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
             * Returns the cached fragment for a position or creates it once; for example, position
             * 3 gives work with type 4. Arguments are never updated after creation, so later mtype
             * changes do not apply to existing pages.
             */
            @Override
            public Fragment getItem(int position) {

                switch (position) {
                    case 0:
                        if (plant == null) {
                            plant = new TongjibingFragment1();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("yao", mtype);
                            plant.setArguments(bundle);
                        }
                        return plant;

                    case 1:
                        if (ill == null) {
                            ill = new TongjibingFragment1();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putString("yao", mtype);
                            ill.setArguments(bundle);
                        }
                        return ill;

                    case 2:
                        if (place == null) {
                            place = new TongjibingFragment1();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            bundle.putString("yao", mtype);
                            place.setArguments(bundle);
                        }
                        return place;

                    case 3:
                        if (work == null) {
                            work = new TongjibingFragment1();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 4);
                            bundle.putString("yao", mtype);
                            work.setArguments(bundle);
                        }
                        return work;


                    case 4:
                        if (tt == null) {
                            tt = new TongjibingFragment1();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 5);
                            bundle.putString("yao", mtype);
                            tt.setArguments(bundle);
                        }
                        return tt;


                    // Not reached, because positions stop at 4 with five titles; it uses the same
                    // ill field as position 1.
                    default:
                        if (ill == null) {
                            ill = new TongjibingFragment1();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("yao", mtype);
                            ill.setArguments(bundle);
                        }
                        return ill;
                }
            }
        }
}
