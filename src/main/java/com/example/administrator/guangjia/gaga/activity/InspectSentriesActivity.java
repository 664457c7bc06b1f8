/*
 * Shows a paged, searchable, pull-to-refresh list of people with their team names. Tapping a row
 * opens LeaveOffice_AuditActivity with that row's infoId and type "jw". getData posts page, rows,
 * isDel "0" and the search box text as realName to UrlUtil.chaGang. onSuccess forwards only
 * replies whose code is 1 to the handler, which parses them and either rebuilds or extends the
 * list. The scroll listener, the search button, refresh and the handler share page and the loading
 * flags, which decide whether a reply replaces the list or is appended.
 */
package com.example.administrator.guangjia.gaga.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.LeaveOffice_AuditActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.bean.InspectSentriesBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectSentriesActivity extends BaseActivity implements AdapterView.OnItemClickListener,HttpCallback {
    @BindView(R.id.lv)
    LoadMoreListView lv;
    private int page = 1;
    private int rows = 20;
    Map<String, String> map = new HashMap<>();
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    /**
     * True when the next successful reply should rebuild the adapter from scratch; only refresh
     * sets it back to true after the first load.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared when a page returns fewer than rows items, which stops scroll-triggered loading.
     */
    private boolean hasMoreData = true;
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    private List<InspectSentriesBean.InfoBean> adapterList = new ArrayList<>();
    private List<InspectSentriesBean.InfoBean> mDataList = new ArrayList<>();
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Runs on the thread that created the activity, so the list and adapter change there rather
     * than inside the network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    String result = (String) msg.obj;
                    InspectSentriesBean bean = new Gson().fromJson(result, InspectSentriesBean.class);
                    mDataList = bean.getInfo();
                    // With rows 20, a reply of 20 items advances page, for example from 1 to 2. A
                    // shorter reply ends paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // Only the first load, or the first load after a refresh, replaces adapterList
                    // and builds a new adapter; other replies are appended.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                        nodata.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    /**
     * tv_baseright opens DutyRosterJwListActivity; tv_ok runs a search.
     */
    @OnClick({R.id.tv_baseright, R.id.tv_ok})
    public void btClick(View v) {
        switch (v.getId()) {
            case R.id.tv_baseright:
                startActivity(new Intent(InspectSentriesActivity.this, DutyRosterJwListActivity.class));
                break;
            case R.id.tv_ok:
                // A search starts again from page 1 and empties the current adapter.
                // isFirstLoading stays false, so the results are appended to the emptied adapter
                // rather than building a new one.
                page = 1;
                hasMoreData = true;
                if (adapter != null) {
                    adapter.clearData();
                }
                getData();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_sentries);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("查岗","排班");

        // The first request is sent before the listeners are set; the list is filled when the
        // handler receives the reply.
        getData();

        lv.setOnItemClickListener(this);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                //上划加载
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv.getCount() != 0) {
                    int lasPos = absListView.getLastVisiblePosition();
                    //避免重复加载
                    if (hasMoreData && !isLoading && lasPos == lv.getCount() - 1) {
                        lv.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
                        getData();
                    } else {
                        lv.footLoadingLayout.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void getData() {
        map.clear();
        // Falls back to an empty userId if none is stored.
        String id = SpUtil.getString(InspectSentriesActivity.this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page",String.valueOf(page));
        map.put("rows",String.valueOf(rows));
        map.put("isDel","0");
        // The current search text, which may be empty, is sent with every request, including
        // scroll and refresh loads, so paging stays within the active search.
        map.put("realName",etSearch.getText().toString());
        final int seq = ++requestSeq;
        OkGoUtil.postHttp(0, UrlUtil.chaGang, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                if (seq == requestSeq) {
                    InspectSentriesActivity.this.onSuccess(requestCode, json);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                if (seq == requestSeq) {
                    InspectSentriesActivity.this.onFail(throwable);
                }
            }
        });
    }

    /**
     * Builds a new adapter over adapterList, binding each row's realName and teamName, and shows
     * the nodata image when the list is empty.
     */
    private void initData() {
        adapter = new CommonAdapter<InspectSentriesBean.InfoBean>(this, adapterList, R.layout.item_inspect_sentries) {
            @Override
            public void convert(ViewHolder helper, InspectSentriesBean.InfoBean item, int position) {
                TextView tvTeam = helper.getView(R.id.tv_team);
                TextView tv_name = helper.getView(R.id.tv_name);
                tv_name.setText(item.getRealName());
                tvTeam.setText(item.getTeamName());
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets page and flags so the reply to page 1 replaces the list and enables paging again.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null){
            // The position maps directly into adapterList. infoId is turned into a string before
            // it is sent as an extra.
            InspectSentriesBean.InfoBean bean = adapterList.get(position);
            Intent intent = new Intent(this, LeaveOffice_AuditActivity.class);
            intent.putExtra("infoId",""+bean.getInfoId());
            intent.putExtra("type","jw");
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i("基础数据基础数据基础数据",json.toString());
        InspectSentriesBean bean = new Gson().fromJson(json, InspectSentriesBean.class);
        // Only a code of 1 reaches the handler; any other code clears isLoading and shows the
        // server message.
        if (bean.getCode()==1) {
            handler.obtainMessage(100, requestSeq, 0, json).sendToTarget();
        } else {
            isLoading = false;
            ToastUtil.showToast(bean.getMsg());
        }
        // The refresh spinner stops whether or not the reply succeeded.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        lv.footLoadingLayout.setVisibility(View.GONE);
        ToastUtil.showToast("网络请求失败");
    }
}
