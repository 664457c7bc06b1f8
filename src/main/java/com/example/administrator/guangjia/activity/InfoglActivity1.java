/*
 * Shows a tabbed pager whose six tab titles set both the page count and the tab labels, with a
 * PagerSlidingTabStrip bound to the ViewPager to draw the tabs. The adapter creates each page's
 * fragment lazily the first time its position is requested and caches it in a field of the
 * activity, so later requests for that position reuse the same instance.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.fragment.DsFragment;
import com.example.administrator.guangjia.fragment.FqFragment;
import com.example.administrator.guangjia.fragment.GzFragment;
import com.example.administrator.guangjia.fragment.InfoFragment;
import com.example.administrator.guangjia.fragment.LzinfoFragment;
import com.example.administrator.guangjia.fragment.MemberFragment;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

public class InfoglActivity1 extends BaseActivity{
	/**
	 * The order here must match the case numbers in MyAdapter.getItem, because the array length
	 * fixes getCount and each index is the title of the page built for that case.
	 */
	String[] titles = {"我的信息","组员信息","待审信息","跟踪","放弃","离职信息"};
	PagerSlidingTabStrip pstMyrb;
	ViewPager vpMyrb;
	/**
	 * These six fields are shared with the inner adapter; each stays null until getItem first asks
	 * for its position, then holds that page for the life of the activity.
	 */
	InfoFragment myinfo;
	MemberFragment zy;
	LzinfoFragment lzinfo;
	DsFragment dsinfo;
	FqFragment fqinfo;
	GzFragment gzinfo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_realjingli1);
		initView();
	}

	public void initView() {
		vpMyrb = (ViewPager)findViewById(R.id.vp_myrb);
		pstMyrb = (PagerSlidingTabStrip)findViewById(R.id.pst_myrb);
		MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager(), titles);
		vpMyrb.setAdapter(myAdapter);
		// The adapter is attached before the strip is bound, so the pager already has its pages
		// and titles when the strip reads it.
		pstMyrb.setViewPager(vpMyrb);
		pstMyrb.setShouldExpand(true);

	}

	public class MyAdapter extends FragmentPagerAdapter {
		String[] _titles;
		public MyAdapter(FragmentManager fm, String[] titles) {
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

		@Override
		public Fragment getItem(int position) {
			// Every case assigns a fragment, and default shares the last branch, so no position,
			// even one past 5, returns null.
			BaseFragment fragment = null;
			switch (position) {
				case 0:
					if(myinfo == null){
						myinfo = new InfoFragment();
						// Only positions 0 and 1 get an arguments Bundle, and it is empty; the
						// other pages are created with no arguments.
						Bundle bundle = new Bundle();
						myinfo.setArguments(bundle);
					}
					fragment = myinfo;
					break;


				case 1:
					if(zy == null){
						zy = new MemberFragment();
						Bundle bundle = new Bundle();
						zy.setArguments(bundle);
					}
					fragment = zy;
					break;
				case 2:
					if(dsinfo==null){
						dsinfo = new DsFragment();
					}
					fragment = dsinfo;
					break;
				case 3:
					if(gzinfo==null){
						gzinfo=new GzFragment();
					}
					fragment=gzinfo;
					break;
				case 4:
					if(fqinfo==null){
						fqinfo=new FqFragment();
					}
					fragment=fqinfo;
					break;
				// Position 5 and any out-of-range position both fall through to the same cached
				// page.
				case 5:
				default:
					if(lzinfo==null){
						lzinfo=new LzinfoFragment();

					}
					fragment = lzinfo;
					break;
			}
			return fragment;
		}
	}
}
