/*
 * Shows a paged, date-filterable list of group-member performance statistics and opens a member's
 * record list on tap. onCreate finds the views, reads the time range, id and depart id from the
 * launching intent, binds the adapter and fetches page 1. Each request goes through OkGoUtil with
 * this activity as the HttpCallback, and onSuccess appends the parsed rows to dataList, which the
 * adapter displays. Pull-to-refresh, a new date pick and load-more all set the inherited page
 * counter before calling getData. The two time labels share one dialog field and the isStartTime
 * flag, which tells onDateSet which end of the range to fill.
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
 * Every listener and the HTTP callback is this one instance, so all callbacks share its fields;
 * map, page, rows and token used below come from BaseActivity.
 */
public class ZuYuanTongJiListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnDateSetListener, HttpCallback, BaseQuickAdapter.OnItemChildClickListener {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private SwipeRefreshLayout mRefreshTongjiJituanjun;
    private RecyclerView mRecyclerviewTongjiJituanjun;
    private TimePickerDialog mDialogAll;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private YeJiTongJiAdapter yeJiTongJiAdapter;
    private List<YeJiTongJiBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    /**
     * Taken from data.total in each successful response; load-more fetches another page only while
     * this is greater than page.
     */
    private int page_total = 0;
    /**
     * Set by onClick before the picker is shown; onDateSet reads it to decide whether the picked
     * time is the start or the end of the range.
     */
    private boolean isStartTime = true;
    private String startTime;
    private String endTime;
    /**
     * Set by onRefresh and cleared again by the next successful response.
     */
    private boolean isRefresh=false;
    private String getDepartId;
    /**
     * Read from the "id" extra, sent as "id" in every request and handed on as the depart id when
     * a row is tapped.
     */
    private String id;
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_tuan_jun_ye_ji_tong_ji_list);
        // initView must run first so initPager can fill the views, and initPager must run before
        // setClickListener because it creates the adapter that setClickListener registers
        // listeners on.
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mRefreshTongjiJituanjun.setOnRefreshListener(this);
        mRefreshTongjiJituanjun.setDistanceToTriggerSync(500);
        mLinTitleLeft.setOnClickListener(this);
        yeJiTongJiAdapter.setOnLoadMoreListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        yeJiTongJiAdapter.setOnItemChildClickListener(this);
    }

    private void initPager() {
        mTvTitleName.setText("各组员业绩列表");

        if (getIntent() != null) {
            startTime = getIntent().getStringExtra(AppConfig.starTime);
            endTime = getIntent().getStringExtra(AppConfig.endTime);
            id = getIntent().getStringExtra("id");
            getDepartId = getIntent().getStringExtra(AppConfig.departId);
        }
        // The date labels are filled only when both ends came in; if only one did, the field keeps
        // it but the labels keep their layout text.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mTvStartTime.setText(startTime);
            mTvEndTime.setText(endTime);
        }
        // The adapter is given dataList itself, so clearing or appending to dataList changes what
        // it shows once it is notified.
        yeJiTongJiAdapter = new YeJiTongJiAdapter(R.layout.item_manager_yeji_layout, dataList);
        mRecyclerviewTongjiJituanjun.setAdapter(yeJiTongJiAdapter);
        getData();
    }

    /**
     * Puts the range, token, id, page and rows into map and requests UrlUtil.url_zuYuanYeJiList
     * with request code 200; the reply arrives in onSuccess or onFail. Keys already in map are not
     * removed here.
     */
    private void getData() {
        map.put(AppConfig.starTime, startTime);
        map.put(AppConfig.endTime, endTime);
        map.put(AppConfig.token, token);
        map.put("id", id);
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        OkGoUtil.getHttp1(200, UrlUtil.url_zuYuanYeJiList, map, this);
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mRefreshTongjiJituanjun = (SwipeRefreshLayout) findViewById(R.id.refresh_tongji_jituanjun);
        mRefreshTongjiJituanjun.setDistanceToTriggerSync(500);
        mRecyclerviewTongjiJituanjun = (RecyclerView) findViewById(R.id.recyclerview_tongji_jituanjun);
        mRecyclerviewTongjiJituanjun.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerviewTongjiJituanjun.setLayoutManager(new LinearLayoutManager(this));

        mTvStartTime = (TextView) findViewById(R.id.tv_startTime);
        mTvEndTime = (TextView) findViewById(R.id.tv_endTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The flag is set before the dialog is built so that onDateSet fills the start time.
            case R.id.tv_startTime:
                isStartTime = true;
                if (isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }

                break;
            // Clearing the flag makes onDateSet fill the end time instead.
            case R.id.tv_endTime:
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
        // Starts over at page 1 with an empty list, so the reply becomes the whole list; the
        // spinner is hidden right away, not when the reply arrives.
        isRefresh = true;
        page = 1;
        dataList.clear();
        yeJiTongJiAdapter.notifyDataSetChanged();
        getData();
        mRefreshTongjiJituanjun.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Checks after a 100 ms delay. Example: with page_total 3 and page 2, page becomes 3 and
        // that page is fetched; on the next request 3 > 3 is false, so the all-loaded toast shows
        // and load-more ends.
        mRecyclerviewTongjiJituanjun.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (page_total > page) {
                    page++;
                    getData();
                    yeJiTongJiAdapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    yeJiTongJiAdapter.loadMoreEnd();
                }

            }
        }, 100);
    }

    private void choosePayTime() {

        // 10L makes the product a long, so it cannot overflow int: 10 × 365 × 86,400,000 ms =
        // 315,360,000,000 ms, the latest time past now that the picker offers.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // A new dialog is built on every tap, calling back to onDateSet and opening at the current
        // time, with wheel labels for year, month, day, hour and minute.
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
        // The list reloads from page 1 only once both ends are set. Example: picking a start while
        // endTime is empty just shows the start; picking an end afterwards clears the list and
        // fetches page 1 with both times.
        if (isStartTime) {

            startTime = DateUtils.timedate(millseconds + "");
            mTvStartTime.setText(startTime);
            if (!TextUtils.isEmpty(endTime)) {
                page = 1;
                dataList.clear();
                yeJiTongJiAdapter.notifyDataSetChanged();
                getData();
            }
        }
        if (!isStartTime) {
            endTime = DateUtils.timedate(millseconds + "");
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
            // The casts expect code as an int and message as a string; another type or a missing
            // key throws, lands in the catch and is reported through PgyCrashManager without
            // touching the list.
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            if (code == 1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                // Updated on every success, so load-more always compares against the latest total
                // the server sent.
                page_total = (int) data.get(AppConfig.total);
                JSONArray arrayList = (JSONArray) data.get("list");
                java.lang.reflect.Type type = new TypeToken<List<YeJiTongJiBean.DataEntity.ListEntity>>() {
                }.getType();
                List<YeJiTongJiBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(), type);
                // Rows are appended, so each later page adds to those already shown; setNewData
                // then hands the adapter this same dataList.
                dataList.addAll(list);


                if (isRefresh) {
                    yeJiTongJiAdapter.setNewData(dataList);
                    isRefresh=false;
                } else {
                    yeJiTongJiAdapter.setNewData(dataList);
                }

            } else {
                // Any code other than 1 shows the server's message and leaves the list as it is.
                ToastUtil.showToast(msg);
            }
        } catch (Exception e) {
            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
        }

    }

    @Override
    public void onFail(Throwable throwable) {
        // A failure only logs: there is no toast, a failed later page steps page back, and the
        // list is left as it is.
        if (page > 1) {
            page--;
        }
        throwable.printStackTrace();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Opens the member's record list, passing the tapped row's id as "id" and this screen's
        // own id as the depart id; no time range extras are passed.
        Intent intent = new Intent(ZuYuanTongJiListActivity.this, ZuYuanYeJiListActivity.class);
        intent.putExtra("id", dataList.get(position).getId() + "");
        intent.putExtra(AppConfig.departId, id + "");
        startActivity(intent);
    }
}
