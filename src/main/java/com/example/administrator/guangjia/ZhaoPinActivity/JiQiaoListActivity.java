/*
 * Shows entries for one task in three swipeable pages, each with a tappable header and an
 * underline. initView reads the taskId extra, makes this activity the click listener for the
 * headers and the title's right view, and attaches a pager adapter. Header taps move the pager,
 * and every page change calls setDisplay to show the matching underline. The adapter creates each
 * page's fragment once, hands it the taskId as a string argument, and keeps it in an activity
 * field for later calls.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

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
import com.example.administrator.guangjia.activity.AchieveSearchActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.fragment.JiQiaoListNoVerifyFragment;
import com.example.administrator.guangjia.fragment.JiQiaoListVerifiedFragment;
import com.example.administrator.guangjia.fragment.JiQiaoListVerifyFragment;

public class JiQiaoListActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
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
     * Its length sets the page count, so it must stay at three while getItem handles only
     * positions 0 to 2.
     */
    String[] titles = {"待审核", "通过", "未通过"};
    JiQiaoListVerifyFragment dai;
    JiQiaoListVerifiedFragment tong;
    JiQiaoListNoVerifyFragment weitong;
    private int taskId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiqiao_list);
        ButterKnife.bind(this);
        setTitle("技巧列表", "");
        initView();
    }

    private void initView() {
        // A missing extra gives 0, and that value is still passed to all three fragments.
        taskId = getIntent().getIntExtra("taskId", 0);
        tv_right.setOnClickListener(this);
        rlVerify.setOnClickListener(this);
        rlVerified.setOnClickListener(this);
        rlNotverify.setOnClickListener(this);
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(adapter);
        // No setDisplay call is made here. Until the first page change, the underlines keep the
        // visibility set in the layout.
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
            // Reached when the clicked view has the tv_baseright id. It opens
            // AchieveSearchActivity and does not pass taskId.
            case R.id.tv_baseright:
                //搜索
                Intent intent = new Intent(this, AchieveSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        setDisplay(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Index 0, 1 or 2 shows line1, line2 or line3 and hides the other two. Any other index changes
     * nothing.
     */
    private void setDisplay(int i) {
        switch (i) {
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
            // Each case builds its fragment only when the activity field is null, so a repeated
            // call for the same position returns the same instance with its original arguments. A
            // position outside 0 to 2 returns null.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if (dai == null) {
                        dai = new JiQiaoListVerifyFragment();
                        Bundle bundle = new Bundle();
                        // The int taskId is sent as a string; for example, 42 becomes the argument
                        // "42" under the key taskId.
                        bundle.putString("taskId", String.valueOf(taskId));
                        dai.setArguments(bundle);
                    }
                    fragment = dai;
                    break;
                case 1:
                    if (tong == null) {
                        tong = new JiQiaoListVerifiedFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("taskId", String.valueOf(taskId));
                        tong.setArguments(bundle);
                    }
                    fragment = tong;
                    break;
                case 2:
                    if (weitong == null) {
                        weitong = new JiQiaoListNoVerifyFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("taskId", String.valueOf(taskId));
                        weitong.setArguments(bundle);
                    }
                    fragment = weitong;
                    break;
            }
            return fragment;
        }

    }
}
