/*
 * Shows one member's paged performance records, optionally limited to a time range, and opens a
 * record's detail on tap. The depart id and member id from the launching intent go with a fixed
 * status of "2" on each request to UrlUtil.selectYeJiByUser, and onSuccess appends the parsed rows
 * to dataList, which backs the adapter. Refresh, date picks, resume and load-more set the
 * inherited page counter before calling getData. The time pickers work as on the group-member list
 * screen: isStartTime, set in onClick, decides which end onDateSet fills, and a reload starts only
 * once both ends are set.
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
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.ZuYuanYeJiListAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.GeRenYeJiListBean;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail.YeJiDetailActivity;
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
 * Every listener and the HTTP callback is this instance, so page, map and dataList are shared by
 * all callbacks; map, page, rows and token come from BaseActivity.
 */
public class ZuYuanYeJiListActivity extends BaseActivity implements View.OnClickListener, HttpCallback, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, OnDateSetListener {
    private SwipeRefreshLayout mRefreshGerenyeji;
    private RecyclerView mRecyclerGerenyeji;
    private List<String> list = new ArrayList<>();
    private List<GeRenYeJiListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    /**
     * Sent unchanged as AppConfig.status in every request; nothing here changes it.
     */
    private String status = "2";
    /**
     * Counts onResume calls so the first one, which follows onCreate's own fetch, can be skipped.
     */
    private int tag = 0;
    /**
     * From data.total in each successful response; load-more fetches another page only while this
     * is greater than page.
     */
    private int page_total;
    private boolean isStartTime = true;
    private TimePickerDialog mDialogAll;
    private boolean isRefresh;
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private String startTime;
    private String endTime;
    /**
     * Read from the AppConfig.departId extra; the group-member list fills it with its own id.
     */
    private String getDepartId;
    private ZuYuanYeJiListAdapter zuYuanYeJiListAdapter;
    /**
     * Read from the "id" extra and sent as AppConfig.userId.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_yuan_ye_ji_list);
        initView();
        // initPager creates the adapter, so it must run before setClickListener registers
        // listeners on it.
        initPager();
        setClickListener();

    }

    private void setClickListener() {
        mRefreshGerenyeji.setOnRefreshListener(this);
        mRefreshGerenyeji.setDistanceToTriggerSync(500);
        zuYuanYeJiListAdapter.setOnLoadMoreListener(this);
        zuYuanYeJiListAdapter.setOnItemChildClickListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
    }

    private void initPager() {

        mTvTitleName.setText("组员业绩列表");
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra(AppConfig.starTime);
            endTime = getIntent().getStringExtra(AppConfig.endTime);
            getDepartId = getIntent().getStringExtra(AppConfig.departId);
            id = getIntent().getStringExtra("id");
        }
        // When opened from the group-member list neither time extra is set, so the labels keep
        // their layout text and requests go out without a range.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mTvStartTime.setText(startTime);
            mTvEndTime.setText(endTime);
        }

        // The adapter is given dataList itself, so clearing or appending to dataList changes what
        // it shows once it is notified.
        zuYuanYeJiListAdapter = new ZuYuanYeJiListAdapter(R.layout.item_zuyuan_yejilist_layout, dataList);
        mRecyclerGerenyeji.setAdapter(zuYuanYeJiListAdapter);
        getData();
    }

    private void getData() {
        // map is not declared in this class and may hold keys from earlier requests. Clearing it
        // first means only the keys below are sent.
        map.clear();
        map.put(AppConfig.token, token);
        map.put(AppConfig.status, status + "");
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        map.put(AppConfig.departId, getDepartId);
        // The start and end time are sent only when both ends of the range are set.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            map.put(AppConfig.starTime, startTime);
            map.put(AppConfig.endTime, endTime);
        }
        map.put(AppConfig.userId, id);
        // Request code 200; the reply arrives in onSuccess or onFail.
        OkGoUtil.getHttp1(200, UrlUtil.selectYeJiByUser, map, this);
    }

    private void initView() {
        mRefreshGerenyeji = (SwipeRefreshLayout) findViewById(R.id.refresh_gerenyeji);
        mRecyclerGerenyeji = (RecyclerView) findViewById(R.id.recycler_gerenyeji);
        mRecyclerGerenyeji.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerGerenyeji.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mTvStartTime = (TextView) findViewById(R.id.tv_startTime);
        mTvEndTime = (TextView) findViewById(R.id.tv_endTime);

        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The flag is set before the dialog is built so that onDateSet fills the start time;
            // tv_endTime clears it for the end time.
            case R.id.tv_startTime:
                isStartTime = true;
                if (isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }
                break;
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
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            // Only code 1 counts as success; any other code shows the server message and leaves
            // the list untouched. A non-int code, a non-string message or a missing key throws and
            // is reported through PgyCrashManager instead.
            if (code == 1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                // Updated on every success, so load-more always compares against the latest total
                // the server sent.
                page_total = (int) data.get(AppConfig.total);
                JSONArray arrayList = (JSONArray) data.get("list");
                java.lang.reflect.Type type = new TypeToken<List<GeRenYeJiListBean.DataEntity.ListEntity>>() {
                }.getType();
                List<GeRenYeJiListBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(), type);
                // Appended, not replaced, so later pages add to the rows already shown; refresh,
                // date changes and resume clear dataList first.
                dataList.addAll(list);
                if (isRefresh) {
                    zuYuanYeJiListAdapter.setNewData(dataList);
                    isRefresh = false;
                } else {
                    zuYuanYeJiListAdapter.setNewData(dataList);

                }


            } else {
                ToastUtil.showToast(msg);
            }
        } catch (Exception e) {
            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // A failed later page steps page back, so the next load-more asks for it again.
        if (page > 1) {
            page--;
        }
        throwable.printStackTrace();

    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 with an empty list, so the reply becomes the whole list; the
        // spinner is hidden at once, not when the reply arrives.
        isRefresh = true;
        page = 1;
        dataList.clear();
        zuYuanYeJiListAdapter.notifyDataSetChanged();
        getData();
        mRefreshGerenyeji.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs after 100 ms. Example: with page_total 2 and page 1, page becomes 2 and that page
        // is fetched; on the next request 2 > 2 is false, so the all-loaded toast shows and
        // load-more ends.
        mRecyclerGerenyeji.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (page_total > page) {
                    page++;
                    getData();
                    zuYuanYeJiListAdapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    zuYuanYeJiListAdapter.loadMoreEnd();
                }

            }
        }, 100);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only taps on the row's content view open the detail, which gets the row's record id
            // and the "managerCheck" value in the isWithdrawals extra.
            case R.id.content:
                Intent intent_detail = new Intent(ZuYuanYeJiListActivity.this, YeJiDetailActivity.class);
                intent_detail.putExtra(AppConfig.recordId, dataList.get(position).getRecordId() + "");
                intent_detail.putExtra("isWithdrawals", "managerCheck");
                startActivity(intent_detail);

                break;

        }

    }

    private void choosePayTime() {

        // 10L keeps the product in long range: 10 × 365 × 86,400,000 ms = 315,360,000,000 ms, the
        // latest time past now that the picker offers.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // Rebuilt on every tap with this activity as the callback, opening at the current time.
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
        // Example: picking a start while endTime is still empty only updates the label; picking
        // the end next resets to page 1, clears the list and fetches, and getData then includes
        // both times.
        if (isStartTime) {

            startTime = DateUtils.timedate(millseconds + "");
            mTvStartTime.setText(startTime);
            if (!TextUtils.isEmpty(endTime)) {
                page = 1;
                dataList.clear();
                zuYuanYeJiListAdapter.notifyDataSetChanged();
                getData();
            }
        }
        if (!isStartTime) {
            endTime = DateUtils.timedate(millseconds + "");
            mTvEndTime.setText(endTime);

            if (!TextUtils.isEmpty(startTime)) {
                page = 1;
                dataList.clear();
                zuYuanYeJiListAdapter.notifyDataSetChanged();
                getData();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // reload the list when coming back from the detail page
        if (tag > 0) {
            page = 1;
            dataList.clear();
            getData();
        }
        tag++;
    }
}
