/*
 * Shows medicine orders on three pages of a ViewPager, one for each review state. Each page is a
 * MedOrderFragment given a status argument of verify, verified or notverify. Tapping one of the
 * three header areas switches the page, and selecting a page by tap or swipe moves the underline
 * by showing only the matching line view. The fragments are kept in fields so each is created once
 * per activity instance.
 */
package com.example.administrator.guangjia.price;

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

/**
 * 进药订单
 */
public class MedOrderActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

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
    MedOrderFragment dai;
    MedOrderFragment tong;
    MedOrderFragment weitong;
    /**
     * Only the length is used, as the page count, so it must stay at three to match the cases in
     * getItem and setDisplay.
     */
    String[] titles = {"待审核", "通过", "未通过"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve_verify);
        // Binding runs before initView so the header views and viewpager are set when listeners
        // are attached.
        ButterKnife.bind(this);
        setTitle("进药管理", "");
        initView();
    }

    public void initView() {
        rlVerify.setOnClickListener(this);
        rlVerified.setOnClickListener(this);
        rlNotverify.setOnClickListener(this);
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(myAdapter);
        // The underline starts as the layout sets it, because setDisplay runs only when a page is
        // selected.
        viewpager.setOnPageChangeListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_verify:
                // Index order 0, 1, 2 matches titles and the status arguments given in getItem.
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_verified:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rl_notverify:
                viewpager.setCurrentItem(2);
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires for both header taps and swipes, so the underline follows either.
        setDisplay(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Exactly one of line1, line2 and line3 is visible; INVISIBLE keeps their space, so the header
     * does not shift.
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
            this._titles = titles;
        }

        @Override
        public int getCount() {
            return _titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0://待审核页面
                    if (dai == null) {
                        dai = new MedOrderFragment();
                        Bundle bundle = new Bundle();
                        // Each fragment gets its own value under the key status: verify here,
                        // verified and notverify below.
                        bundle.putString("status", "verify");
                        dai.setArguments(bundle);
                    }
                    fragment = dai;
                    break;

                case 1://通过页面
                    if (tong == null) {
                        tong = new MedOrderFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "verified");
                        tong.setArguments(bundle);
                    }
                    fragment = tong;
                    break;

                case 2://未通过页面
                    if (weitong == null) {
                        weitong = new MedOrderFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "notverify");
                        weitong.setArguments(bundle);
                    }
                    fragment = weitong;
                    break;

            }

            return fragment;

        }


    }
}
