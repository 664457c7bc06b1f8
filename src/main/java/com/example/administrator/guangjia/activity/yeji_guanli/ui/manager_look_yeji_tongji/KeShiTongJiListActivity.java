/*
 * Shows a paged, date-filtered list of performance statistics, one row per war zone, for the id
 * and time range passed in by the caller. onCreate finds the views, reads the intent, binds the
 * adapter to dataList and requests the first page, in that order. Refresh, load-more and picking a
 * date change the inherited page field and call getData; every response returns to onSuccess or
 * onFail, which append rows or step the page back. Tapping a row opens the statistics screen that
 * matches the row's type and passes on the same time range.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.manager_look_yeji_tongji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.YeJiTongJiAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiTongJiBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, refresh, load-more, picked dates, HTTP results and
 * row taps. All of these callbacks share the fields below and the inherited page, rows, map and
 * token.
 */
public class KeShiTongJiListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnDateSetListener, HttpCallback, BaseQuickAdapter.OnItemChildClickListener {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private SwipeRefreshLayout mRefreshTongjiJituanjun;
    private RecyclerView mRecyclerviewTongjiJituanjun;
    /**
     * The adapter is built over this same list. Clearing it and calling notifyDataSetChanged
     * therefore empties the screen, and onSuccess appends to it.
     */
    private List<YeJiTongJiBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private YeJiTongJiAdapter yeJiTongJiAdapter;
    /**
     * Set from the response's total and compared with page. Load-more keeps fetching while it is
     * larger than the current page number.
     */
    private int page_total = 0;
    /**
     * A new dialog is built on every date click, so this holds only the latest one.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Records which field opened the picker, so onDateSet knows whether to fill the start or the
     * end.
     */
    private boolean isStartTime = true;
    private boolean isRefresh;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private String startTime;
    private String endTime;
    /**
     * The parent row's id from the intent. It is sent with each request as the "id" parameter.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_tuan_jun_ye_ji_tong_ji_list);
        // initView must run first because initPager writes to the views. initPager creates the
        // adapter that setClickListener then registers on, so the order cannot change without a
        // null adapter.
        initView();
        initPager();
        setClickListener();
    }


    private void setClickListener() {
        mRefreshTongjiJituanjun.setOnRefreshListener(this);
        mRefreshTongjiJituanjun.setDistanceToTriggerSync(500);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mLinTitleLeft.setOnClickListener(this);
        yeJiTongJiAdapter.setOnLoadMoreListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        yeJiTongJiAdapter.setOnItemChildClickListener(this);
    }

    private void initPager() {
        mTvTitleName.setText("各科室业绩列表");
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra(AppConfig.starTime);
            endTime = getIntent().getStringExtra(AppConfig.endTime);
            id = getIntent().getStringExtra("id");

        }

        // The labels are filled only when both bounds arrived. Otherwise they keep their layout
        // text, although the fields may still hold one bound.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mTvStartTime.setText(startTime);
            mTvEndTime.setText(endTime);
        }
        yeJiTongJiAdapter = new YeJiTongJiAdapter(R.layout.item_manager_yeji_layout, dataList);
        mRecyclerviewTongjiJituanjun.setAdapter(yeJiTongJiAdapter);
        // Requests the first page at once, using the range and id from the intent.
        getData();
    }

    /**
     * Overwrites the same keys in the inherited map on each call, so every request carries the
     * current range, page and id. The result goes to onSuccess or onFail.
     */
    private void getData() {
        map.put(AppConfig.starTime, startTime);
        map.put(AppConfig.endTime, endTime);
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, "" + page);
        map.put("id", id);
        map.put(AppConfig.rows, "" + rows);
        // Request code 200 is passed, but onSuccess does not read it, so any response is treated
        // as a department list.
        OkGoUtil.getHttp1(200, UrlUtil.url_keShiYeJiList, map, this);
    }


    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mRefreshTongjiJituanjun = (SwipeRefreshLayout) findViewById(R.id.refresh_tongji_jituanjun);
        mRefreshTongjiJituanjun.setDistanceToTriggerSync(500);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mRecyclerviewTongjiJituanjun = (RecyclerView) findViewById(R.id.recyclerview_tongji_jituanjun);
        // Adds a vertical divider between rows.
        mRecyclerviewTongjiJituanjun.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerviewTongjiJituanjun.setLayoutManager(new LinearLayoutManager(this));
        mTvStartTime = (TextView) findViewById(R.id.tv_startTime);
        mTvEndTime = (TextView) findViewById(R.id.tv_endTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime://开始时间
                // The flag is set before the dialog opens because onDateSet reads it later, when
                // the user confirms a date.
                isStartTime = true;
                if (isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }

                break;

            case R.id.tv_endTime://结束时间
                isStartTime = false;
                if (!isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }

                break;
            case R.id.lin_title_left:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh() {
        //下拉刷新
        isRefresh = true;
        // Starts again from page 1 with an empty list, so the response rebuilds the rows from the
        // beginning.
        page = 1;
        dataList.clear();
        yeJiTongJiAdapter.notifyDataSetChanged();
        getData();
        // The spinner is hidden straight away instead of waiting for the response.
        mRefreshTongjiJituanjun.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        //上拉加载更多
        mRecyclerviewTongjiJituanjun.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with page_total 3 and page 1, page becomes 2 and is fetched. Once page
                // reaches 3, the "all loaded" toast shows and load-more ends.
                if (page_total > page) {
                    page++;
                    getData();
                    // The loading footer is cleared as soon as the request is sent, not when rows
                    // arrive.
                    yeJiTongJiAdapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    yeJiTongJiAdapter.loadMoreEnd();
                }
            }
        }, 100);


    }


    private void choosePayTime() {
        // 10 × 365 × 24 × 3600 × 1000 = 315,360,000,000 ms, which lets the picker reach ten years
        // past now.
        long tenYears = 315360000000L;
        // Type.ALL gives wheels for year, month, day, hour and minute, which matches the suffix
        // texts set here. Cyclic wheels wrap around, and the picker opens at the current time.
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
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (isStartTime) {
            // The picked milliseconds are formatted by DateUtils.timedate. The same string is
            // shown in the label and sent to the server.
            startTime = DateUtils.timedate("" + millseconds);
            mTvStartTime.setText(startTime);
            // Reloads from page 1 only when the other bound is already set. Picking only a start
            // date updates the label and sends no request.
            if (!TextUtils.isEmpty(endTime)) {
                page = 1;
                dataList.clear();
                yeJiTongJiAdapter.notifyDataSetChanged();
                getData();
            }
        }

        if (!isStartTime) {
            endTime = DateUtils.timedate("" + millseconds);
            mTvEndTime.setText(endTime);

            if (!TextUtils.isEmpty(startTime)) {
                page = 1;
                dataList.clear();
                yeJiTongJiAdapter.notifyDataSetChanged();
                getData();
            }

        }


    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {

            JSONObject jsonObject = new JSONObject(json);
            // A code that is not an int, or a message that is not a string, throws a
            // ClassCastException. The catch below reports it and the list stays unchanged.
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            // Only code 1 carries data. Any other code shows the server's message as a toast.
            if (code == 1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                // Each response overwrites page_total, so the latest page decides when load-more
                // stops.
                page_total = (int) data.get(AppConfig.total);
                JSONArray arrayList = (JSONArray) data.get("list");
                Gson gson = new Gson();
                // Gson maps the "list" array onto the row entity type.
                List<YeJiTongJiBean.DataEntity.ListEntity> list = gson.fromJson(arrayList.toString(), new TypeToken<List<YeJiTongJiBean.DataEntity.ListEntity>>() {
                }.getType());
                dataList.addAll(list);
                // Rows are appended rather than replacing the list. Refresh and date changes clear
                // the list first, so they start over.
                yeJiTongJiAdapter.setNewData(dataList);

            } else {
                ToastUtil.showToast(msg);
            }
        } catch (Exception e) {
            // Parse errors are sent to the crash reporter as well as printed, and are not shown to
            // the user.
            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
        }

    }

    /**
     * Failures are only logged. Nothing is shown to the user and the list is left unchanged. A
     * failed later page steps page back, so the next load-more asks for it again.
     */
    @Override
    public void onFail(Throwable throwable) {
        if (page > 1) {
            page--;
        }
        throwable.printStackTrace();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra(AppConfig.starTime, startTime);
        intent.putExtra(AppConfig.endTime, endTime);
        // The child screen receives this row's id and the current range, not the one this screen
        // started with.
        intent.putExtra("id", "" + dataList.get(position).getId());
        // The row type chooses the target screen. A type not listed here starts nothing.
        switch (dataList.get(position).getType()) {
            case "users"://  成员业绩统计
                intent.setClass(this, ZuYuanYeJiListActivity.class);
                startActivity(intent);

                break;

            case "teams"://各科室业绩 统计
                // "teams" opens another instance of this activity on top, scoped to the tapped
                // row's id.
                intent.setClass(this, KeShiTongJiListActivity.class);
                startActivity(intent);
                break;

            case "group"://各战区业绩统计
                intent.setClass(this, ZhanQuTongJiListActivity.class);
                startActivity(intent);
                break;

            case "army": //各集团军业绩统计
                intent.setClass(this, JiTuanJunYeJiTongJiListActivity.class);
                startActivity(intent);
                break;

            case "departments"://各组员业绩统计
                intent.setClass(this, ZuYuanTongJiListActivity.class);
                startActivity(intent);

                break;
        }

    }
}
