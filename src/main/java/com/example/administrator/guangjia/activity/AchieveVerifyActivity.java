/*
 * Hosts three review tabs for performance records (pending, approved, rejected) in a ViewPager,
 * plus a search entry in the title bar. The tab headers and the pager stay in sync in both
 * directions. A header click sets the pager's current item, and a page change calls setDisplay to
 * show only that tab's underline. MyAdapter builds each tab fragment lazily, caches it in an
 * activity field, and gives it a type argument to tell the tabs apart. ButterKnife.bind must run
 * after setContentView and before initView, because initView uses the bound views.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.fragment.AchieveNotVerifyFragment;
import com.example.administrator.guangjia.fragment.AchieveVerifiedFragment;
import com.example.administrator.guangjia.fragment.AchieveVerifyFragment;

/**
 * 业绩审核
 */
public class AchieveVerifyActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.rl_verify)
    RelativeLayout rlVerify;
    @BindView(R.id.rl_verified)
    RelativeLayout rlVerified;
    @BindView(R.id.rl_notverify)
    RelativeLayout rlNotverify;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Cached tab fragments, filled by MyAdapter.getItem the first time each position is requested,
     * so every position always returns the same instance.
     */
    AchieveVerifyFragment pendingFragment;
    AchieveVerifiedFragment tong;
    AchieveNotVerifyFragment weitong;
    /**
     * Tab titles. Their count sets the pager's page count, so they must match the three cases in
     * getItem and setDisplay.
     */
    String[] titles = {"待审核", "通过", "未通过"};
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve_verify);
        // Binds the @BindView fields. It must come after setContentView, or the views cannot be
        // found.
        ButterKnife.bind(this);
        setTitle("业绩审核", "搜索");
        initView();
    }

    public void initView() {
        // tv_right is the title-bar right view that setTitle labels as search; its clicks go to
        // the tv_baseright case in onClick.
        tv_right.setOnClickListener(this);
        rlVerify.setOnClickListener(this);
        rlVerified.setOnClickListener(this);
        rlNotverify.setOnClickListener(this);
        AchieveVerifyActivity.MyAdapter myAdapter = new AchieveVerifyActivity.MyAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(myAdapter);
        // The listener drives setDisplay, so underlines follow both swipes and header clicks.
        viewpager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Header clicks only change the pager position. The underline change then arrives through
        // onPageSelected.
        switch (view.getId()) {
            case R.id.rl_verify:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_verified:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rl_notverify:
                viewpager.setCurrentItem(2);
                break;
            case R.id.tv_baseright://搜索
                startActivity(new Intent(this, AchieveSearchActivity.class));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setDisplay(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows the underline under the selected tab and hides the other two. Any position other than
     * 0 to 2 changes nothing, and the underline before the first selection comes from the layout.
     */
    private void setDisplay(int position) {
        switch (position) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Pager adapter whose page count comes from the titles passed in. It lazily builds the tab
     * fragments and stores them in the outer activity's fields.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        String[] _titles;

        public MyAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            _titles = titles;
        }

        @Override
        public int getCount() {
            return _titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for positions outside 0 to 2, which getCount never allows with three
            // titles.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if (pendingFragment == null) {
                        pendingFragment = new AchieveVerifyFragment();
                        Bundle bundle = new Bundle();
                        // The type argument (verify, verified or notverify) is set only when the
                        // fragment is first created, and the fragment reads it to tell which tab
                        // it is.
                        bundle.putString("type", "verify");
                        pendingFragment.setArguments(bundle);
                    }

                    fragment = pendingFragment;
                    break;
                case 1:
                    if (tong == null) {
                        tong = new AchieveVerifiedFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "verified");
                        tong.setArguments(bundle);
                    }

                    fragment = tong;
                    break;
                case 2:
                    if (weitong == null) {
                        weitong = new AchieveNotVerifyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "notverify");
                        weitong.setArguments(bundle);
                    }

                    fragment = weitong;
                    break;
            }
            return fragment;
        }
    }
}
