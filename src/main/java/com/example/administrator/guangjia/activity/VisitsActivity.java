/*
 * Lists the follow-up visit records of the patient whose id arrives as the `pid` extra, loading
 * them from the server one page at a time. `getData` posts the current page. A successful reply
 * passes its `info` array to the handler as message 100, which parses it with Gson. The first load
 * or a pull-to-refresh replaces the list and builds a new adapter, and later pages are appended.
 * The flags `isLoading`, `isFirstLoading` and `hasMoreData` coordinate these paths. Scrolling to
 * the last row while idle requests the next page only when more data may exist and no request is
 * running.
 */
package com.example.administrator.guangjia.activity;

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
import com.example.administrator.guangjia.bean.VisitBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private LoadMoreListView lv_income;

    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set at the start of every request. It is cleared on failure, on a non-1 code, or after the
     * handler has processed a page. While it is true, scrolling does not start another load.
     */
    private boolean isLoading;
    /**
     * Raised by every request; a reply to an older request (a page load overtaken by a refresh)
     * is dropped.
     */
    private int requestSeq;
    /**
     * Page size sent to the server. A reply with fewer than `rows` items ends paging.
     */
    private int rows = 20;
    /**
     * 1-based page number sent with each request. It advances only after a full page arrives, and
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Decides whether the next reply replaces the list and builds a new adapter, or is appended to
     * the existing adapter.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Backing list handed to each new adapter. It is cleared and refilled on the first load and on
     * refresh.
     */
    private List<VisitBean> adapterList = new ArrayList();
    private View nodata;
    private String pid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        pid = getIntent().getStringExtra("pid");
        initView();
        // The first page loads right away. Because `isFirstLoading` starts true, this reply builds
        // the adapter.
        getData();
    }

    public void initView() {
        setTitle("回访列表", "");
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops and the list is not empty. An empty list never
                // triggers paging, and only pull-to-refresh reloads it.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // With 20 rows loaded, stopping with last visible position 19 (20 - 1) shows
                    // the footer spinner and requests the next page.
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resets paging so the reply replaces the list: page 1, first-load mode, more data
                // assumed.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * Reads `page` when the request is built, so the page sent is the one current at that moment.
     */
    private void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("patientId", pid);
        // The request is a POST to `UrlUtil.getVisitList` carrying the device data, user id,
        // `verCode`, paging values and `patientId`. The reply is delivered as a `String`.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getVisitList, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) return;
                        Log.i("回访列表回访列表", responseInfo.result.toString());
                        // The footer and refresh spinners are hidden before parsing, so they stop
                        // whatever the reply contains.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Only code 1 forwards the `info` array, as message 100, to
                                // `handler`, which updates the list. Any other code shows the
                                // server's `msg` in a toast and clears `isLoading`.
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
                        if (seq != requestSeq) return;
                        // On a transport failure the page number stays the same, so the next
                        // scroll or refresh asks for the same page again.
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Formats each record's `createTime` as a year-month-day string in the list rows.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    final Gson gson = new Gson();
                    List<VisitBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<VisitBean>>() {
                    }.getType());
                    Log.d("回访列表大小", "" + mDataList.size());
                    // With `rows` 20, a reply of 20 items moves `page` forward. A reply of 7 items
                    // sets `hasMoreData` to false, and scroll loading stops until a refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On the first load or after a refresh, the list is replaced and `initData`
                    // builds and sets a new adapter. Later pages go to `adapter.addData` instead.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the list is updated, so no new scroll load starts while
                    // this page is being applied.
                    isLoading = false;
                    break;
            }
        };
    };
    /**
     * Runs on every first load or refresh and replaces the list's adapter with a new one over
     * `adapterList`.
     */
    public void initData() {
        adapter = new CommonAdapter<VisitBean>(this, adapterList, R.layout.item_cfmx) {
            @Override
            public void convert(ViewHolder helper, VisitBean item, int position) {
                // `createTime` is passed to `new Date(long)`, which treats it as epoch
                // milliseconds before formatting.
                helper.setText(R.id.num, dateFormater.format(new Date(item.getCreateTime())));
                helper.setText(R.id.intro, item.getVisitContent());
            }
        };
        lv_income.setAdapter(adapter);
        // The no-data view is updated only here, on the first load or refresh. Appending later
        // pages never changes it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {

        }
    }
}
