/*
 * Shows a paged list of per-department totals for one team, fetched by POST with a start and end
 * time chosen in a shared time picker. onCreate reads the team id, wires the views and fetches
 * page 1. Scrolling to the last row fetches the next page, while pull-to-refresh and the query
 * button reset paging and refetch. Every request carries a sequence number, and replies that are
 * no longer the newest are dropped both in the HTTP callback and in the Handler. A successful
 * reply travels as a Handler message that parses the rows, advances paging, and either rebuilds
 * the adapter or appends. Tapping a row opens DepartAchieveActivity for that department.
 */
package com.example.administrator.guangjia.Yishawn;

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
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 科室业绩
 */
public class TeamAchieveActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {

    private TextView tv_start;
    private TextView tv_end;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    /**
     * Page size sent to the server; a reply shorter than this ends paging.
     */
    private int rows = 20;
    /**
     * One-based page number; it advances only when a full page arrives, and refresh resets it to
     * 1.
     */
    private int page = 1;
    /**
     * True while a request is in flight; the scroll listener will not start another fetch while it
     * is set.
     */
    private boolean isLoading;
    /**
     * Increased by each getData call. A reply is applied only if its captured number still equals
     * this value.
     */
    private int requestSeq;
    /**
     * When true, the next accepted reply replaces the list and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<DepartBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Null until query copies the picker text, so a swipe refresh before any query sends both
     * times as they stand.
     */
    private String startTime;
    private String endTime;
    private TimePickerDialog mDialogAll;
    /**
     * Set by onClick to tell onDateSet whether the chosen time belongs to the start field or the
     * end field.
     */
    private boolean isStart;
    /**
     * Picker times in epoch milliseconds, 0 until chosen; query compares these, not the displayed
     * text.
     */
    private long startMillseconds;
    private long endMillseconds;
    /**
     * Also fixes the text format of the times sent to the server, because query reads them back
     * from the TextViews.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * -1 means no extra was passed; getData then falls back to the stored "teamId" preference.
     */
    private int teamid;
    private String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        getIntentData();
        setTitle("科室业绩汇总", "");
        initView();
        getData();
    }

    private void getIntentData() {
        teamid = getIntent().getIntExtra("teamid", -1);
    }


    public void initView() {
        initTimePicker();
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops on a non-empty list. If getCount() is 21, a
                // fetch starts only when the last visible position is 20.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    //当前最后一条数据位置和ListView加载的最后位置一致时才加载数据
                    int lasPos = view.getLastVisiblePosition(); //ListView加载的最后位置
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
        //设置下拉进度的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Applies parsed results on the thread that created the activity, which is where the list and
     * adapter are touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // arg1 holds the request's sequence number; a refresh started after this
                    // message was queued makes it stale, so it is skipped.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<DepartBean> mDataList = (List<DepartBean>) new Gson().fromJson(
                            data.toString(), new TypeToken<List<DepartBean>>() {
                            }.getType()); //数据源
                    Log.d("科室业绩汇总大小", "" + mDataList.size());
                    // With rows = 20, a reply of 20 items moves page to 2 for the next fetch,
                    // while a reply of 7 leaves page unchanged and stops further scroll loads.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList); //分页加载就添加数据源
                    }
                    // Cleared only after page and the list are updated, so a scroll cannot request
                    // the same page twice.
                    isLoading = false;
                    break;
            }
        }
    };


    private void getData() {
        isLoading = true;
        // Captured per request so both callbacks and the Handler can tell whether a newer request
        // has started since.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        if (teamid != -1) {
            params.addBodyParameter("teamId", teamid + "");
        } else {
            params.addBodyParameter("teamId", SpUtil.getString(this, "teamId", ""));
        }
        // The server expects the key spelled "starTime"; the value is null until query has run.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.treatGroupByDepartUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns before hiding the footer or the refresh spinner, leaving
                // those to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("科室业绩汇总", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        jsonObj.optString("allMoney");
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The sequence number rides along as arg1 because a newer request can
                        // start between posting this message and handling it.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // On a nonzero code, loading is released here; on a JSONException it is
                        // released in the catch block.
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String message) {
                // A stale failure is ignored entirely, so it neither shows a toast nor releases
                // isLoading for the newer request.
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    /**
     * Called only on a first load. It builds a fresh adapter over adapterList and shows the empty
     * view when that list has no rows.
     */
    public void initData() {
        adapter = new CommonAdapter<DepartBean>(this, adapterList, R.layout.item_team_achieve) {
            @Override
            public void convert(ViewHolder helper, DepartBean item, int position) {
                helper.setText(R.id.tv_name, item.getDepartName());
                helper.setText(R.id.tv_cost, "成本: " + item.getCostFee());
                helper.setText(R.id.tv_money, "" + item.getTotalMoney());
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
     * Needs both time fields filled; equal start and end times pass, and only a start later than
     * the end is rejected.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime)
                && !TextUtils.isEmpty(endTime)) {
            if (startMillseconds > endMillseconds) {
                ToastUtil.showToast("开始时间不能大于结束时间");
            } else {
                refresh();
            }
        } else {
            ToastUtil.showToast("开始结束时间不能为空");
        }

    }

    /**
     * Resets paging state before fetching. The old rows stay on screen until the reply arrives and
     * the Handler replaces them.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }


    private void initTimePicker() {
        // The L suffix forces long arithmetic: 10·365 days is 315,360,000,000 ms, which would
        // overflow int. Leap days are ignored, and the picker allows this span on each side of
        // now.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this) //回调接口
                .setCancelStringId("取消") // 取消文字
                .setSureStringId("确定") //确定文字
                .setTitleStringId("时间选择") //标题
                .setYearText("年") //年文字
                .setMonthText("月") //月文字
                .setDayText("日") //天文字
                .setHourText(":") //小时文字
                .setMinuteText("") //分钟文字
                .setCyclic(true) //循环
                .setMinMillseconds(System.currentTimeMillis() - tenYears) //最小时间
                .setMaxMillseconds(System.currentTimeMillis() + tenYears) //最大时间
                .setCurrentMillseconds(System.currentTimeMillis()) //当前选择时间
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg)) //主题颜色
                .setType(Type.ALL) //日期显示模式
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color)) //其他文字颜色
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg)) //选中文字颜色
                .setWheelItemTextSize(14) //文字大小
                .build();
    }

    @Override
    public void onClick(View view) {
        // Both time fields open the same dialog; isStart is set right after show, before the user
        // can confirm a time.
        switch (view.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = true;
                }
                break;
            case R.id.tv_end:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = false;
                }
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The row position is used directly as an index into adapterList, and the bean goes into
        // the Intent as an extra for the next screen.
        if (adapterList != null) {
            DepartBean bean = adapterList.get(position);
            startActivity(new Intent(TeamAchieveActivity.this, DepartAchieveActivity.class)
                    .putExtra("DepartBean", bean)
                    .putExtra("date",date));
        }
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Stores both the formatted text and the raw milliseconds in the field chosen by isStart,
        // so query can compare the times exactly.
        String text = dateFormater.format(new Date(millseconds));
        if (isStart) {
            tv_start.setText(text);
            startMillseconds = millseconds;
        } else {
            tv_end.setText(text);
            endMillseconds = millseconds;
        }
    }
}
