/*
 * Shows a ranked list of teams, each with a name and a round image, fetched from the performance
 * endpoint for a start/end time range and loaded 20 rows at a time. refresh() resets paging and
 * reads the range from the two time labels, then getData() posts the request. A successful reply
 * sends the info array to the handler, which parses it and either builds a new adapter on the
 * first page or appends later pages. Scrolling to the bottom loads the next page, swiping down
 * reloads from page 1, and every onResume reloads too. One shared time-picker dialog fills both
 * labels, and isStart records which one it is editing.
 */
package com.example.administrator.guangjia.theaterWork;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewTeamActivity extends BaseActivity implements OnDateSetListener {
    /**
     * Formats picked times into the text shown on the time labels, and refresh() sends that same
     * text to the server.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Kept in step with the label text in onDateSet; the request itself uses the label strings.
     */
    private long startMillseconds;
    private long endMillseconds;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private CommonAdapter adapter;
    /**
     * Built once in initTimePicker() and shown for both the start and the end label.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Tells onDateSet which label to fill; it is set when the dialog is opened, before the user
     * can confirm a time.
     */
    private boolean isStart;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.query)
    Button query;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Page size sent to the server; a reply shorter than this means the last page has been
     * reached.
     */
    private int rows = 20;
    /**
     * 1-based page number for the next request; the handler advances it only after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * True until the first page of a refresh arrives; that page replaces the list and rebuilds the
     * adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<TheateBean> adapterList = new ArrayList<>();
    private List<TheateBean> mDataList = new ArrayList<>();
    /**
     * True while a request is in flight, so a second scroll to the bottom does not fire a
     * duplicate page request.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies that carry an older number are ignored.
     */
    private int requestSeq;
    private String medicineName;
    private DatePickerDialog datePickerDialog;
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);

        intview();

    }

    /**
     * Only wires up the list and refresh gestures; no data is requested here, because onResume
     * calls refresh() right after onCreate.
     */
    private void intview() {
        initTimePicker();
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        // 加载更多
        lv_income
                .setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {
                        // Only checks once scrolling stops, and skips an empty list so the initial
                        // empty state does not trigger paging.
                        if (scrollState == SCROLL_STATE_IDLE
                                && lv_income.getCount() != 0) {
                            int lasPos = view.getLastVisiblePosition();
                            // Loads the next page only when the last row is visible, more pages
                            // may exist and no request is running.
                            if (hasMoreData && !isLoading
                                    && lasPos == lv_income.getCount() - 1) {
                                lv_income.footLoadingLayout
                                        .setVisibility(View.VISIBLE);
                                getData();
                            }
                        }
                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                         int totalItemCount) {

                    }
                });
        // Pull-to-refresh restarts from page 1 through the same path as the query button.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });


    }

    @OnClick({R.id.starttime, R.id.endtime, R.id.query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.starttime:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    // Setting the flag after show() still works, because onDateSet only runs later
                    // when the user confirms.
                    isStart = true;
                }
                break;
            case R.id.endtime:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = false;
                }
                break;
            case R.id.query:
                // Query reloads from page 1 using whatever text the two time labels currently
                // hold.
                refresh();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Receives the info array from getData() and does the parsing and list updates on the thread
     * that created it, the activity's main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq)
                        break;
                    JSONArray data = (JSONArray) msg.obj;
                    // Replaces mDataList with just this page; adapterList holds the rows already
                    // shown.
                    mDataList = new Gson().fromJson(data
                                    .toString(),
                            new TypeToken<List<TheateBean>>() {
                            }.getType());
                    Log.i("会计药品列表大小", "" + mDataList.size());

                    // Example: 20 rows returned means page goes from 1 to 2; 7 rows means
                    // hasMoreData becomes false and scrolling stops fetching.
                    if (mDataList.size() >= rows)
                        page++;
                    else
                        hasMoreData = false;
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        // Clearing first drops the rows from the previous time range before the
                        // new first page is shown.
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else
                        adapter.addData(mDataList);
                    // Released only after the rows are added, so the scroll listener cannot
                    // request the same page twice.
                    isLoading = false;
                    break;
            }
        }
    };

    /**
     * Creates a fresh adapter over adapterList on each first-page load. The empty-state image is
     * updated only here, so later appended pages do not change it.
     */
    public void initData() {
        adapter = new CommonAdapter<TheateBean>(getApplicationContext(), adapterList, R.layout.item_supplier) {
            @Override
            public void convert(ViewHolder helper, TheateBean item, int position) {
                TextView view = (TextView) helper.getView(R.id.tv_name);
                helper.setText(R.id.tv_name, item.getTeamName());
                ImageView iv_head = (ImageView) helper.getView(R.id.teampic);
                // Loads the team image rounded with radius 90, showing the default head drawable
                // until it loads or if it fails.
                GlideUtil.GlideImageForYuan(item.getTeamImage(), iv_head, R.drawable.me_3, 90);
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one page request using the current page, rows and time strings. The reply goes to the
     * handler on success; on failure or a non-1 code, the loading flags are cleared so the user
     * can retry.
     */
    public void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The parameter key is starTime, as the server expects; the value is the trimmed start
        // label text.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        Log.i("战区排行榜", "startTime " + startTime + " endTime " + endTime);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.performance, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                if (seq != requestSeq)
                    return;
                String response = responseInfo.result.toString();
                Log.i("战区排行榜", response);
                lv_income.footLoadingLayout
                        .setVisibility(View.GONE);
                // Both the footer spinner and the pull-to-refresh spinner stop before parsing,
                // whatever the reply contains.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(
                            response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries an info array; any other code shows the server's msg and
                    // keeps the current rows.
                    if (code == 1) {
                        JSONArray js = jsonObj
                                .getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js)
                                .sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(),e);
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                }
            }

            // On a network failure nothing changes in the list, so page and hasMoreData stay as
            // they were and a retry fetches the same page.
            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                if (seq != requestSeq)
                    return;
                isLoading = false;
                lv_income.footLoadingLayout
                        .setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens, at the cost of
        // resetting to page 1.
        refresh();
    }

    /**
     * Resets paging before the request so the reply replaces the list. Going back to page 1 is
     * what makes a changed time range take effect.
     */
    private void refresh() {
        startTime = starttime.getText().toString().trim();
        endTime = endtime.getText().toString().trim();
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private void initTimePicker() {
        // 10 × 365 days in milliseconds, 315,360,000,000; leap days are ignored.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The wheels show year through minute (Type.ALL) and are cyclic. The allowed range is
        // fixed at build time to ten years either side of that moment.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText(":")
                .setMinuteText("")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Example: a pick of 9:05 on the 3rd of March is shown as "yyyy-MM-dd HH:mm", with
        // two-digit month, day, hour and minute.
        String text = dateFormater.format(new Date(millseconds));
        if (isStart) {
            starttime.setText(text);
            startMillseconds = millseconds;
        } else {
            endtime.setText(text);
            endMillseconds = millseconds;
        }
    }

    /**
     * Handles the back arrow, which is not among the ids bound to the other click handler.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
