/*
 * Shows a paged list of meetings fetched from the server, with pull-to-refresh and loading more
 * when the list is scrolled to its end. getData posts the current page and page size, and a
 * successful response passes the JSON array to the handler. The handler parses it with Gson,
 * advances page or clears hasMoreData, and then either rebuilds the adapter or appends to it. The
 * flags isLoading, isFirstLoading and hasMoreData plus page are shared by the scroll listener, the
 * refresh listener and the handler. Tapping a row opens MeetDetailActivity with that row's
 * MeetBean.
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
import com.example.administrator.guangjia.bean.MeetBean;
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
 * 公司会议列表界面
 */
public class MeetActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent to the server; the handler also uses it as the threshold for whether another
     * page may exist.
     */
    private int rows = 10;
    private int page = 1;
    /**
     * Stops the scroll listener from starting a second request; set in getData and cleared on
     * failure, on a non-1 code, on a parse error, or after the handler finishes.
     */
    private boolean isLoading;
    /**
     * True means the next result replaces the list and rebuilds the adapter, and false means it is
     * appended.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private int requestSeq;
    private CommonAdapter adapter;
    /**
     * Backs the adapter built in initData; onItemClick reads beans from it by position.
     */
    private List<MeetBean> adapterList = new ArrayList<>();
    private View nodata;

    @Override
    public void onCreate(Bundle savedInitState) {
        super.onCreate(savedInitState);
        setContentView(R.layout.fragment_verify);
        setTitle("会议记录", "");
        initView();
        // The first call runs with page 1 and isFirstLoading true, so its result builds the
        // adapter.
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // Loads only when the last row is visible, e.g. count 10 and last visible
                    // position 9 requests the current page.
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
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the paging state so the response reloads page 1 and replaces the whole
                // list.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData() {
        // Set before sending so that idle scroll events during the request do not trigger another
        // one.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("isSelf", "0");
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.meetingList,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) return;
                        Log.i("公司会议记录列表"+"公司会议记录列表", responseInfo.result.toString());
                        // The footer and refresh spinner are hidden whatever code the server
                        // returns.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Hands the array to the handler, which does the parsing and
                                // adapter updates.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                // On an error code page is left unchanged, so the next scroll to
                                // the bottom retries the same page.
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (seq != requestSeq) return;
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<MeetBean> mDataList = gson.fromJson(data.toString(),
                            new TypeToken<List<MeetBean>>() {
                            }.getType());
                    Log.d("公司会议大小", mDataList.size() + "");
                    //判断是否还有更多数据
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    //首次加载或下拉刷新
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        // Clearing first means a refresh does not keep the rows from earlier
                        // pages.
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    public void initData() {
        // A new adapter over adapterList is created on every first load or refresh.
        adapter = new CommonAdapter<MeetBean>(this, adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, MeetBean item, int position) {
                helper.setText(R.id.name, item.getSpeaker());
                helper.setText(R.id.time, item.getMeetDate());
                helper.setText(R.id.from, item.getType());
            }
        };
        lv_income.setAdapter(adapter);
        // The empty view is updated only here, so appending a page never changes it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            MeetBean bean = adapterList.get(position);
            startActivity(new Intent(this, MeetDetailActivity.class).putExtra("bean", bean));
        }
    }
}
