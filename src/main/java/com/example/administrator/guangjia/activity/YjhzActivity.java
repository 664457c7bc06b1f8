/*
 * Shows a paged list of patients for the member and treat ids passed in as the mid and tid extras.
 * getData posts page, rows, memberId and treatId, and on code 1 hands the response's info array to
 * the handler. The handler parses it with Gson, then either advances the page or stops paging, and
 * either rebuilds the adapter or appends to it. Scrolling to the last row loads the next page, and
 * pull-to-refresh restarts from page 1 and replaces the list. Tapping a row opens HzDetailActivity
 * with that patient's id.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.YjhzInfo;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业绩患者
 */
public class YjhzActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    /**
     * Page size per request; a shorter page is read as the last one.
     */
    private int rows = 20;
    /**
     * One-based page to request next; it advances only after a full page arrives.
     */
    private int page = 1;
    /**
     * While true, the next successful response replaces adapterList and rebuilds the adapter;
     * pull-to-refresh sets it back to true.
     */
    private boolean isFirstLoading = true;   // 是否是第一次进来
    /**
     * Prevents overlapping scroll-triggered requests; set in getData and cleared by the handler or
     * the failure paths.
     */
    private boolean isLoading;    // 是否正在下载
    /**
     * Bumped by pull-to-refresh; responses to requests sent before the latest refresh are ignored.
     */
    private int requestSeq;
    /**
     * Turns false after a short page, which stops scroll loading until a refresh.
     */
    private boolean hasMoreData = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private List<YjhzInfo.InfoBean> adapterList = new ArrayList<>();
    /**
     * Applies message 100's info array to the list on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<YjhzInfo.InfoBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<YjhzInfo.InfoBean>>() {
                    }.getType());
                    Log.d("业绩患者大小业绩患者大小", mDataList.size() + "");
                    // Example: with rows 20, 20 patients move page from 1 to 2, while 5 patients
                    // set hasMoreData false and keep page at 1.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or refresh replaces the rows and rebuilds the adapter so the
                    // empty view is checked again.
                    if (isFirstLoading) {   // 如果是第一次进来
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();

                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the rows are applied, so scrolling cannot request the
                    // same page twice.
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * Treat and member ids from the tid and mid extras, sent as treatId and memberId with every
     * page.
     */
    private String tid;
    private String mid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        tid = getIntent().getStringExtra("tid");
        mid = getIntent().getStringExtra("mid");
        setTitle("信息查看", "");
        initView();
        getData();
    }

    /**
     * The layout is shared with other list screens; here only the list, the empty view and the
     * refresh layout are used.
     */
    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when scrolling stops on a non-empty list with its last row
                // visible, more data possible and no request pending.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition(); // 最后一个可见item的位置
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // 下拉刷新
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging, so the next response replaces rather than appends.
                requestSeq++;
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * Flags a request in flight and posts the current page; results reach the list only through
     * the handler.
     */
    private void getData() {
        isLoading = true;
        final int seq = requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", mid);
        params.addBodyParameter("treatId", tid);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.yjhzdetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("信息查看信息查看", responseInfo.result.toString());
                // Loading indicators are hidden on every successful response, whatever its code.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 updates the list; other codes show the server's msg and free the
                    // loading flag.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // page was not advanced, so a later scroll retries the same page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Builds a fresh adapter over adapterList for each first page and shows the empty view when
     * that page has no rows.
     */
    public void initData() {


        adapter = new CommonAdapter<YjhzInfo.InfoBean>(this, adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, YjhzInfo.InfoBean item, int position) {
                helper.setText(R.id.name, item.getPatientName());
                // createTime is passed through DateUtils.chams before display; the row also shows
                // the patient name and SName.
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from, item.getSName());

            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            YjhzInfo.InfoBean bean = adapterList.get(position);
            Intent intent = new Intent();
            intent.setClass(this, HzDetailActivity.class);
            intent.putExtra("id", bean.getPatientId() + "");
            startActivity(intent);
        }
    }
}
