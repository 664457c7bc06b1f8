/*
 * Hosts three tabs of withdrawal records, one WithPatFragment per status: "verify", "transfer" and
 * "notverify". The tab headers and the ViewPager stay in step in both directions. Clicking a
 * header sets the pager's current item. Each page change moves the underline through setDisplay.
 * The "type" intent extra is passed to every fragment, and the right-hand title action opens
 * WithFilterActivity with filter 1.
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
import com.example.administrator.guangjia.fragment.WithPatFragment;

/**
 * The activity is its own click listener for the tab headers and the title action, and its own
 * page listener for the pager.
 */
public class WithPatManageActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener{
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.rl_verify)
    RelativeLayout rlVerify;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rl_verified)
    RelativeLayout rlVerified;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.rl_notverify)
    RelativeLayout rlNotverify;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    String[] titles = new String[]{"待审核", "通过", "未通过"};
    /**
     * Each fragment is created once, on the first request for its position, and reused afterwards.
     */
    WithPatFragment dai, tong, weitong;
    /**
     * Read from the intent in onCreate before the pager is built, so every fragment receives it in
     * its arguments.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve_verify);
        type = getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        setTitle("信息提现管理","筛选");
        // Routes the title's right-hand view through onClick, which matches it by the id
        // tv_baseright.
        tv_right.setOnClickListener(this);
        rlVerify.setOnClickListener(this);
        rlVerified.setOnClickListener(this);
        rlNotverify.setOnClickListener(this);
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(myAdapter);
        // Without this listener, swiping pages would leave the underline on the old tab.
        viewpager.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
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
            case R.id.tv_baseright:
                startActivity(new Intent(this,WithFilterActivity.class).putExtra("filter",1));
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
     * Shows only the underline of the selected tab; positions other than 0 to 2 change nothing.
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

    public class MyAdapter extends FragmentPagerAdapter {
        String[] _titles;

        public MyAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            _titles = titles;
        }

        @Override
        public int getCount() {
            // Three pages, one per title, matching the three cases in getItem.
            return _titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment for each position is built with its status code and the activity's type
            // as arguments. A position outside 0 to 2 would return null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Dai
                    if (dai == null) {
                        dai = new WithPatFragment();
                        Bundle args = new Bundle();
                        args.putString("status", "verify");
                        args.putString("type",type);
                        dai.setArguments(args);
                    }
                    fragment = dai;

                    break;
                case 1:
                    // Tong
                    if (tong == null) {
                        tong = new WithPatFragment();
                        Bundle args = new Bundle();
                        args.putString("status", "transfer");
                        args.putString("type",type);
                        tong.setArguments(args);
                    }
                    fragment = tong;
                    break;
                case 2:
                    // WeiTong
                    if (weitong == null) {
                        weitong = new WithPatFragment();
                        Bundle args = new Bundle();
                        args.putString("status", "notverify");
                        args.putString("type",type);
                        weitong.setArguments(args);
                    }
                    fragment = weitong;
                    break;
            }
            return fragment;
        }
    }
}
