/*
 * Shows statistics pages in a ViewPager with a tab strip, one MonetFragment per category. onCreate
 * decides the tab titles from stored preferences. initView then builds the adapter from those
 * titles and attaches it to the pager and strip. Each fragment is created lazily on first request
 * and receives a type number, a type label and the start and end date strings held at that moment.
 * Tapping start_time or end_time opens a picker and copies the view's text into those strings.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.tool.SlidingTabLayout;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

public class ExpenditureActivtiy extends BaseActivity{

    private String date;

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp_myrb)
    ViewPager vpMyrb;
    @BindView(R.id.pst_myrb)
    PagerSlidingTabStrip pstMyrb;

    /**
     * Cached fragments, one per page. getItem fills each one once and returns the same instance
     * afterwards.
     */
    MonetFragment ptype;
    MonetFragment stype;
    MonetFragment unit;

    /**
     * Stays empty unless onCreate sets it. MyAdapter reads _titles.length and _titles[position], so
     * this must be non-null before the adapter is used.
     */
    String[] titles = new String[0];

    /**
     * Filled by the watchers set in initView once a picked date shows. A fragment built before a
     * date is picked gets null here.
     */
    private String startTimeStr;//开始日期
    private String endTimeStr;
    String mtype = "all";
    String tag = "统计";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_money);
        ButterKnife.bind(this);
        String jfid = SpUtil.getString(this,"jfid","");
        // The local sf is read from the "shenfeng" key with default 1.
        int sf = SpUtil.getInt(MyApplication.getMyContext(),"shenfeng",1);
        // The three titles are set only for shenfeng 3 or that exact stored jfid value. Otherwise
        // titles keeps its empty value.
        if (sf == 3 || jfid.equals("scss31376")) {
            titles = new String[]{"一级分类", "二级分类","单位分类"};
        }

        initView();

    }

    public void initView() {

        setTitle("统计", "统计");
        // The right header button is hidden, so this screen has no header action.
        tv_right.setVisibility(View.INVISIBLE);
        // These look up the same ids that ButterKnife already bound and assign the result again to
        // the same fields.
        vpMyrb = (ViewPager) findViewById(R.id.vp_myrb);
        pstMyrb = (PagerSlidingTabStrip) findViewById(R.id.pst_myrb);
        ExpenditureActivtiy.MyAdapter myAdapter = new ExpenditureActivtiy.MyAdapter(getSupportFragmentManager(),titles);
        if (myAdapter ==null){
            Log.i(tag,"222");
        }
        // The adapter is set before setViewPager, so the strip is attached to a pager that already
        // has its pages.
        vpMyrb.setAdapter( myAdapter);
        pstMyrb.setViewPager(vpMyrb);

        pstMyrb.setShouldExpand(true);

        TextWatcher dateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                startTimeStr = startTime.getText().toString();
                endTimeStr = endTime.getText().toString();
            }
        };
        startTime.addTextChangedListener(dateWatcher);
        endTime.addTextChangedListener(dateWatcher);


    }

    /**
     * Pages map to fragments by position: 0 is the first category, 1 the second, 2 the unit
     * category. The page count and labels come from the titles array passed in.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        String[] _titles;
        public MyAdapter(FragmentManager fm,String[] titles) {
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
         * For example, position 1 returns stype with type 2 and type1 "stype". The date strings
         * are copied only when the fragment is first created, so a date picked later does not
         * change the arguments of a fragment that already exists.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:

                    if (ptype == null) {
                        ptype = new MonetFragment();
                        Bundle args = new Bundle();
                        args.putInt("type",1);
                        args.putString("starTime",startTimeStr);
                        args.putString("endTime",endTimeStr);
                        args.putString("type1","ptype");
                        ptype.setArguments(args);
                    }

                    return ptype;
                case 1:
                    if (stype == null) {
                        stype = new MonetFragment();
                        Bundle args = new Bundle();
                        args.putInt("type",2);
                        args.putString("starTime",startTimeStr);
                        args.putString("endTime",endTimeStr);
                        args.putString("type1","stype");
                        stype.setArguments(args);
                    }
                    return stype;
                case 2:

                    if (unit == null) {
                        unit = new MonetFragment();
                        Bundle args = new Bundle();
                        args.putInt("type",3);
                        args.putString("starTime",startTimeStr);
                        args.putString("endTime",endTimeStr);
                        args.putString("type1","unit");
                        unit.setArguments(args);
                    }
                    return unit;
                // This branch is reached only for a position above 2, and it shares the stype
                // field with position 1. Whichever branch runs first fixes that fragment's
                // arguments, including the type1 label: "stype" from case 1 or mtype ("all") from
                // here.
                default:
                    if (stype == null) {
                        stype = new MonetFragment();
                        Bundle args = new Bundle();
                        args.putInt("type",2);
                        args.putString("starTime",startTimeStr);
                        args.putString("endTime",endTimeStr);
                        args.putString("type1",mtype);
                        stype.setArguments(args);
                    }
                    return stype;
            }
        }
    }

    @OnClick({R.id.start_time, R.id.end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                // The text is read right after the picker call; the watcher set in initView
                // stores the picked date once startTime shows it.
                TimePickers.getDateTime(this, startTime);
                startTimeStr = startTime.getText().toString();
                break;
            case R.id.end_time:
                TimePickers.getDateTime(this, endTime);
                // Same as start_time, but for the end date.
                endTimeStr = endTime.getText().toString();
                break;

        }
    }

}
