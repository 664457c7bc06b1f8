/*
 * Shows a paged ranking of users by achievement for a chosen time range, fetched from the server
 * as JSON. The Query button, pull-to-refresh and scrolling to the list's end all go through
 * getData(), which posts the shared map through OkGoUtil with this activity as the callback.
 * onSuccess hands the "info" array to the handler, which turns it into UserRankBean objects and
 * either rebuilds the adapter or appends a page. The fields page, isFirstLoading, hasMoreData and
 * isLoading are shared by these steps: refresh() resets the first three before a load, and the
 * handler updates them when a page arrives. The start and end times come from one shared
 * TimePickerDialog, and isStart records which field it was opened for.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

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
import com.example.administrator.guangjia.activity.AchieveSearchActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.UserRankBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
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
import com.lidroid.xutils.http.RequestParams;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class peopleRank extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener, HttpCallback {

    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;
    private TextView tv_end, tv_start;
    private String startTime, endTime;
    private View nodata;
    /**
     * Set when a request starts and cleared when its page is handled or it fails, so the scroll
     * listener does not start a second load while one is running.
     */
    private boolean isLoading;
    private CommonAdapter adapter;
    /**
     * Page size sent to the server; a reply with fewer rows than this is taken as the last page.
     */
    private int rows = 20;
    /**
     * One-based page number for the next request; refresh() sets it back to 1.
     */
    private int page = 1;
    private long startMillseconds;
    private long endMillseconds;
    private String date;
    /**
     * True when the next reply should replace the list and build a new adapter rather than append
     * to the current one.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared on the first short page; the scroll listener then stops loading until refresh() sets
     * it again.
     */
    private boolean hasMoreData = true;
    private TimePickerDialog mDialogAll;
    /**
     * Tells onDateSet whether the picker was opened from the start field or the end field.
     */
    private boolean isStart;
    /**
     * Backing list passed to the adapter; the handler fills it, and onItemClick reads from it by
     * position.
     */
    private List<UserRankBean> adapterList = new ArrayList<>();
    /**
     * Format of the times shown in tv_start and tv_end, which query() later sends as startTime and
     * endTime.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Read after initView(), which is safe because no request is sent until the user queries or
     * refreshes.
     */
    String roleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("业绩排行榜", "");
        initView();
        roleId = getIntent().getStringExtra("roleId");

    }

    public void initView() {
        initTimePicker();
        // Current month, fixed when the screen is built and sent as searchDate with every request.
        date = dateFormat.format(new Date());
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
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The count check keeps an empty list from matching getCount() - 1.
                    if (lv_income.getCount() != 0) {
                        int lasPos = view.getLastVisiblePosition(); //位置
                        // Loads the next page only when the last row is visible, no request is
                        // running and the last reply was a full page.
                        if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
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
                refresh();
            }
        });
    }

    int groupID = SpUtil.getInt(peopleRank.this, "groupId", 0);

    private void getData() {
        // Set before the request is sent so that an idle scroll event arriving during the request
        // does not start another one.
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // The map is a shared field, so it is cleared first to drop any keys left from the
        // previous request.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("searchDate", date);
        // These hold the times last accepted by query(); on a pull-to-refresh before any query
        // they are still null.
        map.put("starTime", startTime);
        map.put("endTime", endTime);
        map.put("roleId", roleId);
        map.put("page", "" + page);
        map.put("rows", "" + rows);

        // The current requestSeq is the request code, with this activity as the callback, so
        // the reply arrives in onSuccess or onFail.
        OkGoUtil.postHttp(requestSeq, UrlUtil.url3, map, this);

    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<UserRankBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<UserRankBean>>() {
                    }.getType());
                    Log.d("业绩排行大小业绩排行大小",mDataList.size()+"");
                    // With rows 20, a reply of 20 rows moves page from 1 to 2, while a reply of 7
                    // rows stops further scroll loading.
                    if (mDataList.size() >= rows) page++;
                    else hasMoreData = false;
                    // The first page after a refresh replaces the list and builds a new adapter;
                    // later pages are appended to the existing adapter.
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

    public void initData() {
        adapter = new CommonAdapter<UserRankBean>(this, adapterList, R.layout.item_rank) {

            @Override
            public void convert(com.example.administrator.guangjia.adpater.ViewHolder helper, UserRankBean item, int position) {
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.me_3, 90);
                // The rank is the row position plus one, so the list order from the server is the
                // ranking.
                helper.setText(R.id.tv_rank, "" + (position + 1));
                // The name shown falls back from real name to team name to user name, whichever is
                // first non-empty.
                if (!TextUtils.isEmpty(item.getRealName()))
                    helper.setText(R.id.tv_name, item.getRealName());
                else if (!TextUtils.isEmpty(item.getTeamName()))
                    helper.setText(R.id.tv_name, item.getTeamName());
                else helper.setText(R.id.tv_name, item.getUserName());
                // Formatted with the default locale's NumberFormat, which adds grouping, for
                // example 1234567 as 1,234,567 in an English locale.
                helper.setText(R.id.tv_money, "" + NumberFormat.getInstance().format(item.getAchieve()));
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view shows only when the first page came back with no rows.
        if (adapterList.size() > 0) nodata.setVisibility(View.GONE);
        else nodata.setVisibility(View.VISIBLE);
    }

    private void initTimePicker() {
        // Ten years of 365 days in milliseconds (315,360,000,000), used to let the picker range
        // ten years before and after now.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    // The flag is set right after show(); onDateSet reads it later, when a time is
                    // chosen, to decide which field to fill.
                    isStart = true;
                }
                break;
            case R.id.tv_end:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = false;
                }
                break;
            default:
                break;
        }
    }

    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        // Both fields must hold a picked time before any request is sent.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))
            ToastUtil.showToast("开始结束时间不能为空");
        else {
            // Compares the millisecond values stored by onDateSet, not the displayed text.
            if (startMillseconds > endMillseconds)
                ToastUtil.showToast("开始时间不能大于结束时间");
            else refresh();
        }
    }

    private void refresh() {
        // Resets paging so that the next reply replaces the list instead of being appended.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        requestSeq++;
        getData();
    }

    String tag = "排行榜";

    private String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * Raised by refresh(); replies to requests sent before the latest refresh are ignored.
     */
    private int requestSeq;
    Map<String, String> map = new HashMap<>();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // Opening a person's details needs sf equal to 3 or a stored jfid equal to this exact
            // value; otherwise a toast is shown.
            if (sf == 3 || jfid.equals("scss31376")) {
                UserRankBean userRankBean = adapterList.get(position);
                startActivity(new Intent(this, AchieveSearchActivity.class)
                        .putExtra("mid", "" + userRankBean.getUserId()));
            } else ToastUtil.showToast("不好意思，不能查询");
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = dateFormater.format(new Date(millseconds));
        // Stores both the display text and the raw milliseconds; query() checks the text and
        // compares the milliseconds.
        if (isStart) {
            tv_start.setText(text);
            startMillseconds = millseconds;
        } else {
            tv_end.setText(text);
            endMillseconds = millseconds;
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {

        Log.i(tag, "json  " + json);
        if (requestCode != requestSeq) return;
        // The footer and refresh spinner are hidden first, so they clear whatever the reply holds.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObj = new JSONObject(json);
            // A missing "code" or "msg" key throws JSONException, which is caught and reported
            // through PgyCrashManager.
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            if (code == 1) {
                JSONArray js = jsonObj.getJSONArray("info");
                // Message 100 carries the "info" array to the handler, which parses it and updates
                // the list.
                handler.obtainMessage(100, js).sendToTarget();
            } else {
                ToastUtil.showToast(msg);
                isLoading = false;
            }
        } catch (JSONException e) {
            isLoading = false;
            PgyCrashManager.reportCaughtException(this.getApplication(), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Cleared so that scrolling can try the same page again after a failed request.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }
}
