/*
 * Hosts two fragment pages in a ViewPager: PerMeetFragment at position 0 and CompanyMeetFragment
 * at position 1, each with a tab header. Tapping a header moves the pager to that page.
 * onPageSelected shows the selected tab's underline and hides the other, so the tabs stay in step
 * whether the user taps or swipes.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.fragment.CompanyMeetFragment;
import com.example.administrator.guangjia.fragment.PerMeetFragment;

public class MinutesActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Underlines for the two tabs. Exactly one is visible after any page change.
     */
    private View line_per;
    private View line_company;
    private ViewPager viewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minutes);
        setTitle("会议记录","");
        initView();
        initData();
    }

    public void initView() {
        View rl_per = findViewById(R.id.rl_per);
        rl_per.setOnClickListener(this);
        View rl_company = findViewById(R.id.rl_company);
        rl_company.setOnClickListener(this);
        line_per = findViewById(R.id.line_per);
        line_company = findViewById(R.id.line_company);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }
    public void initData(){
        // getCount returns 2, so getItem is only asked for positions 0 and 1, both of which the
        // switch covers.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment = null;
                switch (position){
                    case 0:
                        fragment = new PerMeetFragment();
                        break;
                    case 1:
                        fragment = new CompanyMeetFragment();
                        break;
                }
                return fragment;
            }
        };
        viewpager.setAdapter(adapter);
        // The listener is attached after setAdapter, so the underline state on first display comes
        // from the layout rather than from onPageSelected.
        viewpager.setOnPageChangeListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_per:
                // setCurrentItem triggers onPageSelected, which updates the underlines. The click
                // handler therefore does not touch them itself.
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_company:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 shows the personal tab's line and position 1 shows the company tab's line.
        // The other line is set INVISIBLE rather than GONE, so it keeps its space in the layout.
        switch (position){
            case 0:
                line_per.setVisibility(View.VISIBLE);
                line_company.setVisibility(View.INVISIBLE);
                break;
            case 1:
                line_per.setVisibility(View.INVISIBLE);
                line_company.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
