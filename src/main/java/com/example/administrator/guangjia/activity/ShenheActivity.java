/*
 * Shows three review tabs in a ViewPager, with a SlidingTabLayout bound to the pager for tab
 * headers and the selection indicator. The titles array fixes both how many pages exist and the
 * label of each one. The adapter builds a new fragment for each position on demand, passing the
 * position to newInstance.
 */
package com.example.administrator.guangjia.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.fragment.NotVerifyFragment;
import com.example.administrator.guangjia.fragment.VerifiedFragment;
import com.example.administrator.guangjia.fragment.VerifyFragment;
import com.example.administrator.guangjia.tool.SlidingTabLayout;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

import java.util.ArrayList;

public class ShenheActivity extends BaseActivity {

    @BindView(R.id.pst_myrb)
    PagerSlidingTabStrip pstMyrb;
    @BindView(R.id.vp_myrb)
    ViewPager vpMyrb;
    ArrayList<Fragment> listFragmen;
    /**
     * The padding spaces are part of the labels and are shown as written. The array length of 3 is
     * also the page count returned by getCount.
     */
    String[] titles = new String[]{"     待审核  ", "     通过   ", "     未通过   "};
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    VerifyFragment dai;
    VerifiedFragment tong;
    NotVerifyFragment weitong;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_realjingli1);
        ButterKnife.bind(this);
        setTitle("审核", "");
        initView();

    }

    public void initView() {

        vpMyrb = (ViewPager) findViewById(R.id.vp_myrb);
        // With three pages, a limit of 2 keeps every page alive once created, so switching tabs
        // does not rebuild them.
        vpMyrb.setOffscreenPageLimit(2);
        tab.setDividerColors(Color.TRANSPARENT);
        // Dividers between tab headers are hidden, and the selected tab gets a fixed RGB indicator
        // colour.
        tab.setSelectedIndicatorColors(Color.rgb(51, 181, 229));
        listFragmen = new ArrayList<>();
        listFragmen.add(new VerifyFragment());
        listFragmen.add(new VerifiedFragment());
        listFragmen.add(new NotVerifyFragment());
        MyAdapte2 adapter = new MyAdapte2(getSupportFragmentManager(), listFragmen, titles);
        vpMyrb.setAdapter(adapter);
        // Must follow setAdapter, because the tab layout reads the page count and titles from the
        // pager's adapter.
        tab.setViewPager(vpMyrb);


    }

    /**
     * FragmentStatePagerAdapter can destroy off-screen fragments, saving their state, and calls
     * getItem again when a page is needed.
     */
    public class MyAdapte2 extends FragmentStatePagerAdapter {
        ArrayList<Fragment> listFragmen;
        private Context context;
        String[] title;


        public MyAdapte2(FragmentManager childFragmentManager, ArrayList<Fragment> listFragmen, String[] titles) {
            super(childFragmentManager);
            this.listFragmen = listFragmen;
            this.title = titles;
        }

        @Override
        public int getCount() {
            // The count comes from the titles, not from the fragment list. A fourth title with no
            // branch of its own would fall into the else branch and get another NotVerifyFragment.
            return title.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a new fragment, and the position is passed as the newInstance
            // argument: 0 and 1 go through a throwaway instance, 2 through a static call.
            BaseFragment fragment;
            if (position == 0) {
                VerifyFragment f = new VerifyFragment();
                fragment = f.newInstance(0);
            } else if (position == 1) {
                VerifiedFragment f = new VerifiedFragment();
                fragment = f.newInstance(1);
            } else {
                fragment = NotVerifyFragment.newInstance(2);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles directly; getCount keeps position within the array bounds.
            return title[position];
        }
    }
}
