/*
 * Shows the members of one team in a list. The team id arrives in the intent extra "teamId", a
 * POST to the inspectTeamUser endpoint returns the rows, and submitting the SearchView re-runs the
 * same request filtered by real name. The HTTP callback parses the JSON with Gson into entityList,
 * then sends message 1 to mHandler, which builds a fresh adapter over that list and attaches it to
 * the list view. The callback, the handler and the clearing step in initData all share entityList.
 */
package com.example.administrator.guangjia.translate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SearchView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.util.List;

public class TranslateListActivity extends BaseActivity {
	private LoadMoreListView listView;
	private SearchView searchView;
	private List<TranslateListBean.InfoEntity> entityList;
	private TranslateListBean mBean;
	private CommonAdapter adapter;
	private int teamIds;
	/**
	 * The handler is created in a field initializer with the no-argument constructor, so it is
	 * bound to the looper of the thread that constructs the activity. On message 1 it replaces the
	 * list's adapter with one built over the current entityList.
	 */
	private  Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 1:
					adapter = new CommonAdapter<TranslateListBean.InfoEntity>(TranslateListActivity.this,entityList,R.layout.tran_item){
						@Override
						public void convert(ViewHolder helper, TranslateListBean.InfoEntity item, int position) {
							// A null or empty team name shows "--"; the real name is set in both
							// branches.
							if (item.getTeamName()!=null&&!item.getTeamName().equals("")){
								helper.setText(R.id.rela_name_tran,item.getRealName()) ;
								helper.setText(R.id.team_name_tran,item.getTeamName()) ;
							}else {
								helper.setText(R.id.team_name_tran,"--") ;
								helper.setText(R.id.rela_name_tran,item.getRealName()) ;
							}
						}
					};
					listView.setAdapter(adapter);
					break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_translate_list);
		// 0 is both the default when the extra is absent and the error case checked below.
		teamIds=getIntent().getIntExtra("teamId",0);
		searchView=(SearchView)findViewById(R.id.main_searchview);
        listView = (LoadMoreListView)findViewById(R.id.tran_list);
        if (teamIds!=0){
        	initView();
        }else {
			finish();
        	ToastUtil.showToast("未知错误");
        }
		// Empty text means no realName filter, so the first request loads the whole team.
		String ssss="";
		initData(ssss);

	}

	private void initView() {
        setTitle("战区人员","筛选");
        findViewById(R.id.tv_baseright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setVisibility(View.VISIBLE);

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                ToastUtil.showToast(s);
                initData(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

	}

	private void initData(String ss) {
		// A non-empty query first clears the current rows, and is always added as the realName filter.
		if (!ss.equals("")&& (entityList!=null &&entityList.size()>0)){
			entityList.clear();
			if (adapter!=null){
				adapter.notifyDataSetChanged();
			}
		}
		if (!ss.equals("")){
			map.put("realName",ss);
		}
		// page is sent as text and rows is fixed at 100, so each request asks for at most 100
		// entries for teamIds.
		map.put("deviceToken", device_token);
		map.put("deviceType", "android");
		map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page",String.valueOf(page));
        map.put("rows","100");
        map.put("teamId",teamIds+"");
        OkGoUtil.postHttp(0, UrlUtil.inspectTeamUser, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
				// entityList is reassigned to the parsed list here, so a later clear in initData
				// empties the list the current adapter is showing.
				mBean=new Gson().fromJson(json,TranslateListBean.class);
				entityList=mBean.getInfo();
				// An empty or missing info list only shows a toast; no message is sent, and the
				// old adapter stays attached to its earlier list.
				if (entityList!=null&&entityList.size()!=0){
					mHandler.sendEmptyMessage(1);
				}else {
					ToastUtil.showLongToast("没有您要查询的");
				}

            }

            @Override
            public void onFail(Throwable e) {
				Log.e("休息人员",e.getMessage());
            }
        });

	}

}
