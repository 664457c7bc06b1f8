/*
 * Shows a swipeable set of statistics pages under a PagerSlidingTabStrip, with one
 * TongjibingFragment per tab. onCreate picks the tab title list from a stored int preference, and
 * initView then wires a ViewPager to an inner FragmentPagerAdapter and hands the pager to the
 * strip. The adapter takes its size from the title array and builds each page's fragment the first
 * time it is asked for. It caches that fragment in an activity field and gives it a 1-based "type"
 * number and the activity's mtype string as "yao" in its arguments. Because mtype is read from the
 * intent after initView, each fragment gets whatever value the field holds when the pager first
 * requests it.
 */
package com.example.administrator.guangjia.activity;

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
import com.example.administrator.guangjia.fragment.TongjibingFragment;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

public class TingjiActivity extends BaseActivity {
    ViewPager vpMyrb;
    PagerSlidingTabStrip pstMyrb;
    /**
     * Page fragments cached by getItem; each stays null until its tab is first requested, then the
     * same instance is returned for every later request at that position.
     */
    TongjibingFragment plant, ill, place, work, tt,age,height,weight,dealDays,contactWays,marriage,patRelation,city,town,teamMoney,treatMoney,sourceMoney,diseaseMoney;
       String[] titles = null;
      /**
       * Default value passed to fragments as "yao"; onCreate replaces it with the intent's "type"
       * extra, which is null when the intent carries none.
       */
      String mtype = "all";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_realjingli1);
        // Read from SpUtil under the key "shenfeng", falling back to 1 when unset; only the value
        // 3 unlocks the extra tabs.
        int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        // With sf == 3 the array has 18 titles, otherwise 14; getCount follows the array length,
        // so positions 14 to 17 are only requested in the first case.
        if (sf==3){
            titles = new String[]{"疾病统计", "平台统计", "省份统计", "职业统计", "类型统计","年龄统计",
                    "身高统计","体重统计","天数统计","联系方式统计","婚姻统计","关系统计","城市统计","地区统计","战区业绩","成交金额","平台业绩统计","疾病业绩统计"};
        }else {
            titles = new String[]{"疾病统计", "平台统计", "省份统计", "职业统计", "类型统计","年龄统计",
                    "身高统计","体重统计","天数统计","联系方式统计","婚姻统计","关系统计","城市统计","地区统计"};
        }
        // titles must already be set here, because the adapter built in initView keeps this array
        // reference and takes its page count and labels from it.
        initView();
        // Runs after the adapter exists; getItem reads mtype only when it creates a fragment, so
        // fragments created after this assignment carry the intent value and any created earlier
        // would carry "all".
        mtype = getIntent().getStringExtra("type");
    }

    /**
     * Needs setContentView to have run first, since both the pager and the strip are looked up in
     * R.layout.fragment_realjingli1.
     */
    public void initView() {
        setTitle("统计", "统计");
        // Hides the right-hand title view inherited from BaseActivity while keeping its layout
        // space, since INVISIBLE rather than GONE is used.
        tv_right.setVisibility(View.INVISIBLE);
        vpMyrb = (ViewPager) findViewById(R.id.vp_myrb);
        pstMyrb = (PagerSlidingTabStrip) findViewById(R.id.pst_myrb);
        // The support fragment manager passed here holds the page fragments that getItem returns.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), titles);
        if (myAdapter == null)
            Log.i("popo", "222");
        vpMyrb.setAdapter(myAdapter);
        pstMyrb.setViewPager(vpMyrb);
        pstMyrb.setShouldExpand(true);
    }


    /**
     * Keeps the title array it is given; page count and tab labels both come from that one array,
     * so they cannot disagree.
     */
    public class MyAdapter extends FragmentPagerAdapter {
            String[] _titles;
            public MyAdapter(FragmentManager fm, String[] titles) {
                super(fm);
                _titles = titles;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The pager asks only for positions 0 to getCount() - 1, so the index stays inside
                // the array.
                return _titles[position];
            }

            @Override
            public int getCount() {
                return _titles.length;
            }

            /**
             * If the field for a position is null, creates a TongjibingFragment with "type" =
             * position + 1 and "yao" = mtype; otherwise returns the cached instance unchanged.
             * Example: with sf == 3, position 14 yields teamMoney with type 15, under the title at
             * index 14.
             */
            @Override
            public Fragment getItem(int position) {

                switch (position) {
                    case 0:
                        // Arguments are set only inside this null check, so a later change to
                        // mtype never reaches a fragment that already exists.
                        if (plant == null) {
                            plant = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("yao", mtype);
                            plant.setArguments(bundle);
                        }
                        return plant;

                    case 1:
                        if (ill == null) {
                            ill = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putString("yao", mtype);
                            ill.setArguments(bundle);
                        }
                        return ill;

                    case 2:
                        if (place == null) {
                            place = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            bundle.putString("yao", mtype);
                            place.setArguments(bundle);
                        }
                        return place;

                    case 3:
                        if (work == null) {
                            work = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 4);
                            bundle.putString("yao", mtype);
                            work.setArguments(bundle);
                        }
                        return work;


                    case 4:
                        if (tt == null) {
                            tt = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 5);
                            bundle.putString("yao", mtype);
                            tt.setArguments(bundle);
                        }
                        return tt;

                    case 5:
                        if (age == null) {
                            age = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 6);
                            bundle.putString("yao", mtype);
                            age.setArguments(bundle);
                        }
                        return age;
                    case 6:
                        if (height == null) {
                            height = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 7);
                            bundle.putString("yao", mtype);
                            height.setArguments(bundle);
                        }
                        return height;

                    case 7:
                        if (weight == null) {
                            weight = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 8);
                            bundle.putString("yao", mtype);
                            weight.setArguments(bundle);
                        }
                        return weight;
                    case 8:
                        if (dealDays == null) {
                            dealDays = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 9);
                            bundle.putString("yao", mtype);
                            dealDays.setArguments(bundle);
                        }
                        return dealDays;
                    case 9:
                        if (contactWays == null) {
                            contactWays = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 10);
                            bundle.putString("yao", mtype);
                            contactWays.setArguments(bundle);
                        }
                        return contactWays;
                    case 10:
                        if (marriage == null) {
                            marriage = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 11);
                            bundle.putString("yao", mtype);
                            marriage.setArguments(bundle);
                        }
                        return marriage;
                    case 11:
                        if (patRelation == null) {
                            patRelation = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 12);
                            bundle.putString("yao", mtype);
                            patRelation.setArguments(bundle);
                        }
                        return patRelation;
                    case 12:
                        if (city == null) {
                            city = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 13);
                            bundle.putString("yao", mtype);
                            city.setArguments(bundle);
                        }
                        return city;
                    case 13:
                        if (town == null) {
                            town = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 14);
                            bundle.putString("yao", mtype);
                            town.setArguments(bundle);
                        }
                        return town;
                    case 14:
                        if (teamMoney == null) {
                            teamMoney = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 15);
                            bundle.putString("yao", mtype);
                            teamMoney.setArguments(bundle);
                        }
                        return teamMoney;
                    case 15:
                        if (treatMoney == null) {
                            treatMoney = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 16);
                            bundle.putString("yao", mtype);
                            treatMoney.setArguments(bundle);
                        }
                        return treatMoney;
                    case 16:
                        if (sourceMoney == null) {
                            sourceMoney = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 17);
                            bundle.putString("yao", mtype);
                            sourceMoney.setArguments(bundle);
                        }
                        return sourceMoney;
                    case 17:
                        if (diseaseMoney == null) {
                            diseaseMoney = new TongjibingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 18);
                            bundle.putString("yao", mtype);
                            diseaseMoney.setArguments(bundle);
                        }
                        return diseaseMoney;
                    // Only reached for positions above 17, which getCount never exposes with
                    // either title array; it uses the same ill field as position 1.
                    default:
                        if (ill == null) {
                            ill = new TongjibingFragment();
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
