/*
 * Builds the performance-management screen as tabs over a CustomViewPager. onCreate finds the
 * TabLayout and the pager, then initPager fills two parallel lists, one of Fragments and one of
 * tab titles, and hands both to YeJiGunaLiPagerAdapter. Three tabs are always present, and the
 * role key from RenWuPanDuanUtil.LvPanDaun may add two more, giving three or five pages.
 */
package com.example.administrator.guangjia.activity.yeji_guanli;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.YeJiGunaLiPagerAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.fragment.GeRenYeJiListFragment;
import com.example.administrator.guangjia.activity.yeji_guanli.fragment.ManagerCheckYeJiListFragment;
import com.example.administrator.guangjia.activity.yeji_guanli.fragment.NewManagerCheckYeJiListFragment;
import com.example.administrator.guangjia.activity.yeji_guanli.fragment.TiXianListFragment;
import com.example.administrator.guangjia.activity.yeji_guanli.fragment.YeJiZhiPaiListFragment;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.CustomViewPager;
import com.example.administrator.guangjia.util.renwupandaun.RenWuPanDuanUtil;

import java.util.ArrayList;
import java.util.List;

public class YeJiManagerActivity extends BaseActivity {

    private TabLayout mTab;
    private CustomViewPager mViewPager;
    /**
     * Tab titles; entry i labels FragmentList entry i, so the two lists must grow in step and in
     * the same order.
     */
    private List<String> list = new ArrayList<>();//页卡标题集合
    private YeJiGunaLiPagerAdapter pagerAdapter;
    private List<Fragment> FragmentList = new ArrayList<>();//Fragment加入到集合中


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ye_ji_manager);
        initView();
        initPager();
    }

    private void initPager() {
        // Clearing first keeps a repeated initPager call from doubling the tabs.
        FragmentList.clear();
        list.clear();
        //添加Fragment
        FragmentList.add(new YeJiZhiPaiListFragment());
        FragmentList.add(new GeRenYeJiListFragment());
        FragmentList.add(new TiXianListFragment());

        list.add("业绩指派列表");
        list.add("个人业绩列表");
        list.add("可提现列表");
        String renwuLv = RenWuPanDuanUtil.LvPanDaun(this);
        // Each recognised role adds a department-performance tab and a statistics tab whose title
        // names the unit being totalled; any other key keeps only the three base tabs. Example:
        // dongShi gives five tabs, the last titled 各集团军业绩统计.
        switch (renwuLv) {
            case "dongShiZhang":
                list.add("部门业绩");
                FragmentList.add(new NewManagerCheckYeJiListFragment());
                list.add("各方面军业绩统计");
                FragmentList.add(new ManagerCheckYeJiListFragment());
                break;
            case "dongShi":
                list.add("部门业绩");
                FragmentList.add(new NewManagerCheckYeJiListFragment());
                list.add("各集团军业绩统计");
                FragmentList.add(new ManagerCheckYeJiListFragment());
                break;
            case "zongJingLi":
                list.add("部门业绩");
                FragmentList.add(new NewManagerCheckYeJiListFragment());
                list.add("各战区业绩统计表");
                FragmentList.add(new ManagerCheckYeJiListFragment());
                break;
            case "zhanQujingLi":
                list.add("部门业绩");
                FragmentList.add(new NewManagerCheckYeJiListFragment());
                list.add("各科室业绩统计");
                FragmentList.add(new ManagerCheckYeJiListFragment());
                break;
            case "menZhenjingLi":
                list.add("部门业绩");
                FragmentList.add(new NewManagerCheckYeJiListFragment());
                list.add("各科室业绩统计");
                FragmentList.add(new ManagerCheckYeJiListFragment());
                break;
            case "keZhang":
                list.add("部门业绩");
                FragmentList.add(new NewManagerCheckYeJiListFragment());
                // Here the fragment is added before its title, unlike the other cases, but both
                // lists still end with five entries whose positions match.
                FragmentList.add(new ManagerCheckYeJiListFragment());
                list.add("各组员业绩统计");
                break;
            default:
                break;
        }
        pagerAdapter = new YeJiGunaLiPagerAdapter(getSupportFragmentManager(), FragmentList, list);
        //关联
        mTab.setupWithViewPager(mViewPager);
        // A limit of 6 is more than the five pages any role produces, so every tab stays within
        // the pager's retained range while switching.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.setAdapter(pagerAdapter);
    }

    private void initView() {
        mTab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (CustomViewPager) findViewById(R.id.viewPager);
    }
}
