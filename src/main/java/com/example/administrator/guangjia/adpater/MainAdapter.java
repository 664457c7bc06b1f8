/*
 * Supplies view-pager pages from FragmentFractory and picks one of three fragment families by the
 * "shenfeng" value stored in SpUtil. getItem and getCount both test the same cached value, so the
 * page count matches the kind of pages returned.
 */
package com.example.administrator.guangjia.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.fragment.FragmentFractory;
import com.example.administrator.guangjia.util.SpUtil;

public class MainAdapter extends FragmentPagerAdapter {
    /**
     * Read once when the adapter is built, with a default of 1. A value saved later is seen only
     * by a newly created adapter.
     */
    int sf= SpUtil.getInt(MyApplication.getMyContext(),"shenfeng",1);

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        Log.i("getItem",""+sf);
        if (sf==3||sf==4||sf==5)
        {
            return FragmentFractory.createlb(position);
        }else if (sf==2){
            return FragmentFractory.createjl(position);
        }else {
            return FragmentFractory.createyg(position);
        }


    }

    @Override
    public int getCount() {
        // Values 3, 4 and 5 give two pages. Every other value, including the default 1 and the
        // value 2, gives three pages.
        if (sf==3||sf==4||sf==5)
        {
            return 2;
        }else {
            return 3;
        }

    }

}
