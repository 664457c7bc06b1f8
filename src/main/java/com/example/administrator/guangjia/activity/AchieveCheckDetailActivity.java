/*
 * Shows one team's performance-check detail list for the date and team id passed in the launching
 * Intent, fetched page by page from a server endpoint. getData posts the request, the callback
 * passes the parsed "info" array to the handler, and the handler either rebuilds the adapter
 * through initData or appends a page. The page, isFirstLoading, isLoading and hasMoreData fields
 * are shared by the scroll listener, the swipe-refresh listener and the handler. Tapping a row
 * opens AchieveVerifiedActivity for that row's user and detail id.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AchieveBean;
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

public class AchieveCheckDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    private View nodata;
    //刷新
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent as "rows"; the handler also compares each response's length with it to decide
     * whether more pages exist.
     */
    private int rows = 20;
    /**
     * One-based number of the next page to request; it only advances after a full page arrives.
     */
    private int page = 1;
    //是不是第一次进入页面
    private boolean isFirstLoading = true;
    /**
     * True while a request is in flight, so the scroll listener does not start a second load for
     * the same page.
     */
    private boolean isLoading;
    //是否还有数据
    private boolean hasMoreData = true;
    //每次下拉刷新递增，用于丢弃刷新前发出的请求的响应
    private int requestSeq;
    private List<AchieveBean> adapterList = new ArrayList<>();
    /**
     * Date-only pattern used to render each row's start and end time.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private String teamId;
    /**
     * Sent unchanged as "searchDate"; it comes from the launching Intent and may be null if the
     * extra is absent.
     */
    String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // Both extras must be read before getData runs, because it copies date and teamId into the
        // request.
        date=getIntent().getStringExtra("date");
        Log.i(tag,"date---dd  "+date);
        teamId=getIntent().getStringExtra("teamId");
        setTitle("业绩考核详情", "");
        initView();
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops on a non-empty list; an empty list can only be
                // reloaded by swipe-refresh.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // Loads the next page only when the last row is visible, e.g. with 20 rows
                    // that is position 19, and only if the previous page was full and no request
                    // is pending.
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
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting these three makes the next response replace the list and rebuild the
                // adapter instead of appending.
                requestSeq++;
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });

    }

    private void getData() {
        // Set before the request is sent so that further scrolls are ignored until the handler or
        // an error clears it.
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchDate",date );
        // page and rows go as strings; with rows 20, page 2 asks for the second block of 20.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("teamId", teamId);
        final int seq = requestSeq;
        Log.i(tag, "datebb     " + date);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.badTaskDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) return;
                Log.i("王总获取战区业绩考核列表详情", responseInfo.result.toString());
                // Both the footer spinner and the pull-refresh spinner are hidden whatever the
                // server code is.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success; any other code shows the server's msg and
                    // leaves the list unchanged.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array is handed to the handler, which does the parsing and the
                        // adapter update.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // Cleared here because the handler, which normally clears it, is not
                        // reached on this path.
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) return;
                // Cleared so a later scroll or refresh can retry the same page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * The only message handled is what 100, carrying the JSONArray from getData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    List<AchieveBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<AchieveBean>>() {
                    }.getType());
                    Log.i("王总获取战区业绩考核列表详情大小", mDataList.size() + "");
                    // A full page means more may follow: with rows 20, 20 items move page from 1
                    // to 2, while 7 items set hasMoreData false and stop scroll loading until a
                    // refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response after opening or refreshing replaces adapterList and
                    // builds a new adapter; later pages go to the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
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
    String tag = "业绩详情";

    public void initData() {
        // A new adapter is built each time, bound to adapterList; the no-data view is updated only
        // here, not when pages are appended.
        adapter = new CommonAdapter<AchieveBean>(AchieveCheckDetailActivity.this, adapterList, R.layout.item_achieve) {
            @Override
            public void convert(ViewHolder helper, AchieveBean item, int position) {
                // Without a real name only the user name is shown; with one, the two names are
                // joined with no separator.
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName() + item.getUserName());
                helper.setText(R.id.tv_num, "笔数: " + item.getFinishNum() + "/" + item.getTaskNum());
                helper.setText(R.id.tv_amount, "金额: " + item.getFinishAmount() + "/" + item.getTaskAmount());
                // Start and end times are passed to Date(long), i.e. treated as epoch
                // milliseconds, and shown as yyyy-MM-dd.
                helper.setText(R.id.tv_time, "时间: " + dateFormater.format(new Date(item.getStarTime())) + "--" + dateFormater.format(new Date(item.getEndTime())));
                TextView tv_type = (TextView) helper.getView(R.id.tv_type);
                // Only "num", "money" and "all" set a label; any other value sets nothing.
                switch (item.getType()) {
                    case "num":
                        tv_type.setText("按笔数");
                        break;
                    case "money":
                        tv_type.setText("按金额");
                        break;
                    case "all":
                        tv_type.setText("按笔数和金额");
                        break;
                }

                ImageView iv_complete = (ImageView) helper.getView(R.id.iv_complete);

                // An isGood of 0 shows the uncompleted icon; every other value shows the completed
                // one.
                if (item.getIsGood() == 0) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                } else {
                    iv_complete.setImageResource(R.drawable.task_complete);
                }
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position is used directly as an index into adapterList; the user id and
        // detail id are sent as strings.
        if (adapterList != null) {
            AchieveBean bean = adapterList.get(i);
            startActivity(new Intent(this, AchieveVerifiedActivity.class).putExtra("mid", "" + bean.getUserId())
                    .putExtra("detailId", "" + bean.getDetailId()));
        }
    }
}
