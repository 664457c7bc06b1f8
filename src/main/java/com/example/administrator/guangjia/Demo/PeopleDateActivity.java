/*
 * Shows thirteen staff statistics pages in a ViewPager with a sliding tab strip on top. onCreate
 * fills the titles array, builds the pager through initView, and then reads type, user and teamid
 * from the launching intent into fields. MyAdapter turns each page position into a PeopleFragment,
 * kept in one field per statistic. It passes those fields as fragment arguments, together with a
 * numeric type that tells the fragment which statistic to show. The order of titles and the order
 * of cases in getItem must match, since the title and the fragment for a position are looked up
 * separately.
 */
package com.example.administrator.guangjia.Demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

/**
 * 团队分析的各项统计fragment
 */
public class PeopleDateActivity extends BaseActivity {
    ViewPager vpMyrb;
    PagerSlidingTabStrip pstMyrb;
    /**
     * One cached fragment per statistics tab; each is created lazily by MyAdapter.getItem, and
     * later calls for the same position return the same instance.
     */
    PeopleFragment province;
    PeopleFragment area;
    PeopleFragment recruit;
    PeopleFragment special;
    PeopleFragment education;
    PeopleFragment age;
    PeopleFragment height;
    PeopleFragment weight;
    PeopleFragment city;
    PeopleFragment marriage;
    PeopleFragment leave;
    PeopleFragment priorCity;
    PeopleFragment priorProvince;
    //标题，根据标题获取的fragment编号必须排列正确
    String[] titles=null;

    /**
     * These defaults hold only until onCreate replaces them with intent extras; getStringExtra
     * returns null for a missing extra, so an intent without type or user leaves these fields null
     * rather than "all" or "1".
     */
    String mtype = "all";//看不看全部
    String user = "1";//是不是管理员看
    /**
     * Set during construction, before onCreate runs, and then overwritten in onCreate by the
     * teamid extra, which is null when the intent does not carry it.
     */
    String teamid = SpUtil.getString(PeopleDateActivity.this, "teamId", "");//团队id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_realjingli1);
        SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        //标题
        titles = new String[]{"省份统计", "区域统计", "招聘统计", "专业统计", "学历统计", "年龄统计", "身高统计", "体重统计", "城市统计","婚姻统计","离职统计",
                "入职城市统计","入职省统计"};
        // initView builds the adapter from titles, so titles must be assigned before this call;
        // the intent extras are read only afterwards.
        initView();
        //获取Intent
        Intent intent = getIntent();

        // getItem reads mtype, user and teamid when it first builds each fragment, so a fragment
        // gets whatever values these fields hold at that moment, not the values they had when the
        // adapter was attached.
        mtype = intent.getStringExtra("type");//看不看全部
        user = intent.getStringExtra("user");//是不是管理员看
        teamid = intent.getStringExtra("teamid");//团队id
        Log.i("分析", " mtype " + mtype + "  user " + user);
    }

    /**
     * Binds the pager and tab strip. The adapter keeps the titles array by reference, so titles
     * must already be filled in when this runs; otherwise getCount and getPageTitle would
     * dereference null.
     */
    public void initView() {
        setTitle("统计", "统计");
        tv_right.setVisibility(View.INVISIBLE);
        vpMyrb = (ViewPager) findViewById(R.id.vp_myrb);
        pstMyrb = (PagerSlidingTabStrip) findViewById(R.id.pst_myrb);
        MyAdapter newsAdapter = new MyAdapter(getSupportFragmentManager(), titles);
        if(newsAdapter==null){
            Log.i("popo","222");
        }
        vpMyrb.setAdapter(newsAdapter);
        pstMyrb.setViewPager(vpMyrb);
        pstMyrb.setShouldExpand(true);
    }

    /**
     * Maps each page position to one PeopleFragment; getCount and getPageTitle both read the same
     * titles array, so the number of tabs and their labels follow its length and order.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        String[] _titles;

        public MyAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            _titles = titles;
        }


        /**
         * Expects position from 0 to titles.length - 1; any larger value throws
         * ArrayIndexOutOfBoundsException.
         */
        public CharSequence getPageTitle(int position) {
            return _titles[position];
        }

        public int getCount() {
            return _titles.length;
        }

        /**
         * Position p yields a fragment whose "type" argument is p + 1. For example, position 4
         * builds education with type 5, shown under titles[4] "学历统计". The "yao" key carries mtype
         * and the "user" key carries user.
         */
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    //获取省份的fragment，记得传入必要的参数
                    if (province == null) {
                        // Arguments are attached only when the fragment is first created; later
                        // calls return the cached instance, so later changes to mtype, user or
                        // teamid do not reach it.
                        province = new PeopleFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("teamid",teamid);
                        bundle.putString("yao", mtype);
                        bundle.putString("user", user);
                        province.setArguments(bundle);

                    }
                    fragment = province;
                    break;
                case 1:
                    //获取区域的fragment，记得传入必要的参数
                    if (area == null) {
                        area = new PeopleFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", 2);
                        bundle1.putString("teamid",teamid);
                        bundle1.putString("yao", mtype);
                        bundle1.putString("user", user);
                        area.setArguments(bundle1);

                    }
                    fragment = area;
                    break;
                case 2:
                    //获取招聘的fragment，记得传入必要的参数
                    if (recruit == null) {
                        recruit = new PeopleFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 3);
                        bundle2.putString("teamid",teamid);
                        bundle2.putString("yao", mtype);
                        bundle2.putString("user", user);
                        recruit.setArguments(bundle2);
                    }
                    fragment = recruit;
                    break;
                case 3:
                    //获取专业的fragment，记得传入必要的参数
                    if (special == null) {
                        special = new PeopleFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("type", 4);
                        bundle3.putString("teamid",teamid);
                        bundle3.putString("yao", mtype);
                        bundle3.putString("user", user);
                        special.setArguments(bundle3);
                    }
                    fragment = special;
                    break;
                case 4:
                    //获取学历的fragment，记得传入必要的参数
                    if (education == null) {
                        education = new PeopleFragment();
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("type", 5);
                        bundle4.putString("teamid",teamid);
                        bundle4.putString("yao", mtype);
                        bundle4.putString("user", user);
                        education.setArguments(bundle4);
                    }
                    fragment = education;
                    break;
                case 5:
                    //获取年龄的fragment，记得传入必要的参数
                    if (age == null) {
                        age = new PeopleFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putInt("type", 6);
                        bundle5.putString("teamid",teamid);
                        bundle5.putString("yao", mtype);
                        bundle5.putString("user", user);
                        age.setArguments(bundle5);
                    }
                    fragment = age;
                    break;
                case 6:
                    //获取身高的fragment，记得传入必要的参数
                    if (height == null) {
                        height = new PeopleFragment();
                        Bundle bundle6 = new Bundle();
                        bundle6.putInt("type", 7);
                        bundle6.putString("teamid",teamid);
                        bundle6.putString("yao", mtype);
                        bundle6.putString("user", user);
                        height.setArguments(bundle6);
                    }
                    fragment = height;
                    break;
                case 7:
                    //获取体重的fragment，记得传入必要的参数
                    if (weight == null) {
                        weight = new PeopleFragment();
                        Bundle bundle7 = new Bundle();
                        bundle7.putInt("type", 8);
                        bundle7.putString("teamid",teamid);
                        bundle7.putString("yao", mtype);
                        bundle7.putString("user", user);
                        weight.setArguments(bundle7);
                    }
                    fragment = weight;
                    break;
                case 8:
                    //获取城市的fragment，记得传入必要的参数
                    if (city == null) {
                        city = new PeopleFragment();
                        Bundle bundle8 = new Bundle();
                        bundle8.putInt("type", 9);
                        bundle8.putString("teamid",teamid);
                        bundle8.putString("yao", mtype);
                        bundle8.putString("user", user);
                        city.setArguments(bundle8);
                    }
                    fragment = city;
                    break;
                case 9:
                    //获取婚姻的fragment，记得传入必要的参数
                    if (marriage == null) {
                        marriage = new PeopleFragment();
                        Bundle bundle9 = new Bundle();
                        bundle9.putInt("type", 10);
                        bundle9.putString("teamid",teamid);
                        bundle9.putString("yao", mtype);
                        bundle9.putString("user", user);
                        marriage.setArguments(bundle9);
                    }
                    fragment = marriage;
                    break;
                case 10:
                    //获取离职的fragment，记得传入必要的参数
                    if (leave == null) {
                        leave = new PeopleFragment();
                        // Unlike positions 0 to 9, the bundles for positions 10 to 12 carry only
                        // type, yao and user, with no teamid key.
                        Bundle bundle10 = new Bundle();
                        bundle10.putInt("type", 11);
                        bundle10.putString("yao", mtype);
                        bundle10.putString("user", user);
                        leave.setArguments(bundle10);
                    }
                    fragment = leave;
                    break;
                case 11:
                    //获取入职城市的fragment，记得传入必要的参数
                    if (priorCity == null) {
                        priorCity = new PeopleFragment();
                        Bundle bundle11 = new Bundle();
                        bundle11.putInt("type", 12);
                        bundle11.putString("yao", mtype);
                        bundle11.putString("user", user);
                        priorCity.setArguments(bundle11);
                    }
                    fragment = priorCity;
                    break;
                case 12:
                    //获取入职省的fragment，记得传入必要的参数
                    if (priorProvince == null) {
                        priorProvince = new PeopleFragment();
                        Bundle bundle12 = new Bundle();
                        bundle12.putInt("type", 13);
                        bundle12.putString("yao", mtype);
                        bundle12.putString("user", user);
                        priorProvince.setArguments(bundle12);
                    }
                    fragment = priorProvince;
                    break;
                // getCount is 13 for the 13 titles, so it never asks for a position above 12 and
                // this branch is not reached through it. The branch falls back to the shared area
                // field, so it would return the same instance as position 1 when that instance
                // already exists.
                default:
                    if (area == null) {
                        area = new PeopleFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", 2);
                        bundle1.putString("yao", mtype);
                        bundle1.putString("user", user);
                        area.setArguments(bundle1);
                    }
                    fragment = area;
                    break;
            }
            // Never null for positions 0 to 12, because every one of those cases assigns a
            // fragment before breaking.
            return fragment;
        }


    }

}
