/*
 * Shows achievement withdrawal records in three swipeable tabs, each a WithAchieveFragment
 * filtered by review status. The "type" extra from the launching Intent is stored and then copied
 * into every fragment's arguments. Clicking a tab header or swiping moves the ViewPager. The
 * page-change callback then shows the underline for the selected tab and hides the other two. The
 * adapter creates each fragment once and keeps it in an activity field, so later lookups reuse the
 * same instance.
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
import com.example.administrator.guangjia.fragment.WithAchieveFragment;

public class WithAchieveManageActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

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


    /**
     * Tab titles; the adapter's page count is this array's length, so it must stay in step with
     * the cases in getItem.
     */
    String[] titles = new String[]{ "待审核","通过", "未通过"};


    /**
     * Intent extra passed unchanged to each fragment as its "type" argument; null if the launcher
     * did not supply it.
     */
    private String type;
    /**
     * The three fragment fields are created lazily by MyAdapter.getItem and then reused for their
     * page.
     */
    WithAchieveFragment verifyFragment;//待审核

    WithAchieveFragment verifiedFragment;//审核通过
    WithAchieveFragment notVerifiedFragment;//未通过

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up the required views
        // and fails if they are absent.
        setContentView(R.layout.activity_achieve_verify);

        // Read before initView so that the adapter can hand the value to the fragments.
        type = getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        initView();
    }
    public void initView() {
        setTitle("业绩提现管理", "筛选");
        tv_right.setOnClickListener(this);
        rlVerify.setOnClickListener(this);
        rlVerified.setOnClickListener(this);
        rlNotverify.setOnClickListener(this);

        // The listener is attached after setCurrentItem(0), so setDisplay is not called at startup
        // and the first underline state comes from the layout.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(myAdapter);
        viewpager.setCurrentItem(0);
        viewpager.setOnPageChangeListener(this);
    }
    @Override
    public void onClick(View view) {
        // Each header selects its page index (0, 1 or 2); the page change then calls setDisplay,
        // so headers never set the underlines directly.
        switch (view.getId()){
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
                // Opens the filter screen with filter code 2.
                startActivity(new Intent(this, WithFilterActivity.class).putExtra("filter",2));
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
     * Keeps exactly one underline visible for positions 0 to 2; INVISIBLE rather than GONE keeps
     * each header's layout space. Any other position leaves the lines unchanged.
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
     * Serves the three status fragments to the ViewPager, keyed by page position.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        String[] _titles ;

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
            // Stays null only for a position outside 0 to 2, which getCount never produces while
            // titles has three entries.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Builds the fragment and its arguments only on the first request, so the
                    // status and type are set once before the fragment is attached.
                    if (verifyFragment == null) {
                        verifyFragment=new WithAchieveFragment();
                        Bundle bundle = new Bundle();
                        // Status keys per page: "verify" for page 0, "transfer" for page 1,
                        // "notverify" for page 2.
                        bundle.putString("status", "verify");
                        bundle.putString("type", type);
                        verifyFragment.setArguments(bundle);
                    }
                    fragment = verifyFragment;
                    break;
                case 1:
                    if (verifiedFragment == null) {
                        verifiedFragment = new WithAchieveFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "transfer");
                        bundle.putString("type", type);
                        verifiedFragment.setArguments(bundle);
                    }
                    fragment = verifiedFragment;
                    break;
                case 2:
                    if (notVerifiedFragment == null) {
                        notVerifiedFragment = new WithAchieveFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "notverify");
                        bundle.putString("type", type);
                        notVerifiedFragment.setArguments(bundle);
                    }
                    fragment = notVerifiedFragment;
                    break;
            }


            return fragment;
        }
    }


}
