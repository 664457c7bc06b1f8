/*
 * Shows a paged, pull-to-refresh list of collection records. The list can be filtered by
 * collection type, review status and a chosen month, and is scoped by the army, group and team ids
 * passed in the launching intent. Every filter change, refresh or month pick resets to page 1,
 * clears the shared dataList and calls getData. getData posts the current filters and tags each
 * request with a sequence number so that only the newest query's responses reach onSuccess or
 * onFail. Those callbacks append the parsed rows to dataList, switch the StateLayout between
 * content, empty and error, and read the total that load-more checks before asking for the next
 * page.
 */
package com.example.administrator.guangjia.activity.daishou_liebiao;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.daishou_liebiao.adapter.DaiShouAdapter;
import com.example.administrator.guangjia.activity.daishou_liebiao.bean.DaiShouListBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own refresh, click, date-picker, HTTP and load-more listener, so every callback
 * works on the same page, filter and dataList fields.
 */
public class DaiShouLieBiaoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, OnDateSetListener, HttpCallback, BaseQuickAdapter.RequestLoadMoreListener {

    private TextView mTvTitleName;
    private LinearLayout mLinTitleLeft;
    private StateLayout mLayoutState;
    private SwipeRefreshLayout mRefreshTongyong;
    private RecyclerView mRecyclerTongyong;
    private TextView mTvStartTimeDs;
    private Button mBtnRefreshError;
    private Button mBtnRefreshEmpty;
    private TextView mTvTitleRight;
    private TimePickerDialog mDialogAll;
    private NiceSpinner mSpinnerStatus;
    private NiceSpinner mSpinnerShenHeStatus;
    /**
     * Sent as the start-time parameter exactly as written here until the user picks a month in
     * onDateSet.
     */
    private String startTime = "   ";
    private boolean isRefresh;
    /**
     * Backing list handed to the adapter; pages are appended here and cleared whenever a query
     * restarts at page 1.
     */
    private List<DaiShouListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    /**
     * Raised each time a query starts again from page 1; responses of earlier queries are dropped.
     */
    private int requestSeq;
    private DaiShouAdapter daiShouAdapter;
    /**
     * Holds the data.total value from the latest successful response, and onLoadMoreRequested
     * compares it with page to decide whether another page exists.
     */
    private int page_total;
    private String choose_armyId, choose_groupId, choose_teamId;//人员

    /**
     * initView must run before initPager, which uses the views. initPager must run before
     * setClickListener, because it creates daiShouAdapter, and setClickListener registers the
     * load-more listener on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_shou_lie_biao);
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mRefreshTongyong.setOnRefreshListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
        daiShouAdapter.setOnLoadMoreListener(this);
        mTvStartTimeDs.setOnClickListener(this);
    }

    private void initPager() {
        mTvTitleName.setText("代收列表");
        if (getIntent() != null) {
            choose_armyId = getIntent().getStringExtra(AppConfig.armyId);
            choose_groupId = getIntent().getStringExtra(AppConfig.groupId);
            choose_teamId = getIntent().getStringExtra(AppConfig.teamId);
        }
        List<String> statusList = new ArrayList<>();
        statusList.add("代收");
        statusList.add("已收加代收");
        // Picking a type restarts the query from page 1 with the matching type value, e.g.
        // position 1 sends paidAndDreceive.
        mSpinnerStatus.addOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0://代收
                    page = 1;
                    type = DAISHOU;
                    dataList.clear();
                    getData();
                    break;
                case 1://已收代收
                    page = 1;
                    type = YISHOUDAISHOU;
                    dataList.clear();
                    getData();
                    break;
            }
        });
        // Only attaches the items after the click listener is registered.
        if (statusList.size() > 0) {
            mSpinnerStatus.attachDataSource(statusList);
        }
        List<String> ShenHeStatusList = new ArrayList<>();
        ShenHeStatusList.add("全部");
        ShenHeStatusList.add("需要审核");
        ShenHeStatusList.add("审核通过");
        ShenHeStatusList.add("审核未通过 ");
        ShenHeStatusList.add("审核异常");
        // Position 0 ("all") sends an empty status; positions 1 to 4 send verify, verified,
        // notverify and error.
        mSpinnerShenHeStatus.addOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    page = 1;
                    status = "";
                    dataList.clear();
                    getData();
                    break;
                case 1:
                    page = 1;
                    status = "verify";
                    dataList.clear();
                    getData();
                    break;
                case 2:
                    page = 1;
                    status = "verified";
                    dataList.clear();
                    getData();
                    break;
                case 3:
                    page = 1;
                    status = "notverify";
                    dataList.clear();
                    getData();
                    break;
                case 4:
                    page = 1;
                    status = "error";
                    dataList.clear();
                    getData();
                    break;
            }
        });
        if (ShenHeStatusList.size() > 0) {
            mSpinnerShenHeStatus.attachDataSource(ShenHeStatusList);
        }
        // The adapter shares the dataList instance, and the first query is sent with empty type
        // and status.
        daiShouAdapter = new DaiShouAdapter(R.layout.item_daishou_list, dataList);
        mRecyclerTongyong.setAdapter(daiShouAdapter);
        getData();

    }
    /**
     * Query filters sent by getData; the spinner handlers overwrite type and status before
     * re-querying.
     */
    private String type = "";
    private final String DAISHOU = "dreceive";
    private final String JUSHOU = "rejection";
    private final String JIANGJIA = "cutprice";
    private final String YISHOUDAISHOU = "paidAndDreceive";
    private String status = "";
    private final String SHENHE_XUAYAO = "verify";
    private final String SHENHE_TONGGUO = "verified";
    private final String SHENHE_WEITONGGUO = "notverify";
    private final String SHENHE_YICHANG = "error";

    private void getData() {
        // The shared map is cleared and rebuilt on each call, so no parameter from an earlier
        // query carries over. Each value is concatenated with an empty string, so a null id is
        // sent as the text null.
        map.clear();
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        map.put(AppConfig.token, token + "");
        map.put(AppConfig.teamId, choose_teamId + "");
        map.put(AppConfig.groupId, choose_groupId + "");
        map.put("type", type + "");
        map.put("status", status + "");
        map.put(AppConfig.armyId, choose_armyId + "");
        map.put(AppConfig.starTime, startTime + "");
        // Only a page-1 query starts a new sequence; load-more requests reuse the current number
        // so their pages are still accepted. Example: page 1 is in flight with seq 3 and the user
        // changes a spinner, so seq becomes 4 and the late seq 3 response is dropped.
        if (page == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
        // Wraps the activity's own callbacks so a stale response never appends rows to a list that
        // was cleared for a newer query.
        OkGoUtil.getHttp1(200, UrlUtil.url_daiShouList, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                if (seq == requestSeq) {
                    DaiShouLieBiaoActivity.this.onSuccess(requestCode, json);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                if (seq == requestSeq) {
                    DaiShouLieBiaoActivity.this.onFail(throwable);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime_ds:
                choosePayTime();
                break;
            case R.id.lin_title_left:
                finish();
                break;
            // Both retry buttons inside the state layout run the same full refresh.
            case R.id.btn_status_layout_empty_refresh:
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;
        }
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mLayoutState = (StateLayout) findViewById(R.id.layout_state);
        mRefreshTongyong = (SwipeRefreshLayout) findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) findViewById(R.id.recycler_tongyong);
        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(this));
        mTvStartTimeDs = (TextView) findViewById(R.id.tv_startTime_ds);
        mSpinnerStatus = (NiceSpinner) findViewById(R.id.spinner_status);
        // The retry buttons are looked up inside the state layout, which holds the empty and error
        // views.
        mBtnRefreshError = (Button) mLayoutState.findViewById(R.id.btn_status_layout_error_refresh);
        mBtnRefreshEmpty = (Button) mLayoutState.findViewById(R.id.btn_status_layout_empty_refresh);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mSpinnerShenHeStatus = (NiceSpinner) findViewById(R.id.spinner_shenHe_status);
    }

    /*选择时间*/
    private void choosePayTime() {
        // Ten 365-day years in milliseconds, 315,360,000,000. It starts from a long literal so the
        // product never overflows int. It caps the picker at ten years after now.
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
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Whatever DateUtils.timedateYM returns becomes both the label text and the start-time
        // filter, and the query restarts from page 1.
        startTime = DateUtils.timedateYM(millseconds + "");
        mTvStartTimeDs.setText(startTime);
        page = 1;
        dataList.clear();
        getData();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The casts assume code and data.total arrive as JSON integers. A missing key or
            // another type throws and is handled by the catch below.
            int code = (Integer) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            if (code == 1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                page_total = (Integer) data.get(AppConfig.total);
                JSONArray list = (JSONArray) data.get("list");
                List<DaiShouListBean.DataEntity.ListEntity> data_list = new Gson().fromJson(list.toString(), new TypeToken<List<DaiShouListBean.DataEntity.ListEntity>>() {
                }.getType());
                // Rows are appended, so the empty check covers every page loaded so far, not only
                // this response.
                dataList.addAll(data_list);
                if (dataList.size() == 0) {
                    mLayoutState.switchState(StateLayout.State.EMPTY);
                } else {
                    mLayoutState.switchState(StateLayout.State.CONTENT);
                }
                daiShouAdapter.setNewData(dataList);
            } else {
                // Any code other than 1 shows the server message and the error view, and leaves
                // dataList unchanged.
                ToastUtil.showToast(msg);
                mLayoutState.switchState(StateLayout.State.ERROR);

            }
        } catch (Exception e) {
            // Parse failures are reported to the Pgyer crash manager before the error view is
            // shown.
            PgyCrashManager.reportCaughtException(getApplication(), e);
            mLayoutState.switchState(StateLayout.State.ERROR);
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
        mLayoutState.switchState(StateLayout.State.ERROR);
    }

    @Override
    public void onRefresh() {
        // isRefresh is only assigned in this class.
        isRefresh = true;
        page = 1;
        dataList.clear();
        // Tells the adapter right away that the list was emptied, so it shows no stale rows while
        // the new page 1 loads.
        daiShouAdapter.notifyDataSetChanged();
        getData();
        // The spinner is stopped as soon as the request is sent, not when the response arrives.
        mRefreshTongyong.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs the check 100 ms later, after the adapter's load-more callback has returned.
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Compares the response's total with the current page. Example: with total 3 and
                // page 2, page becomes 3 and is fetched; with page 3, loading ends and the toast
                // shows.
                if (page_total > page) {
                    page += 1;
                    getData();
                    // Load-more is marked complete as soon as the next request is sent; the new
                    // rows arrive later through onSuccess and setNewData.
                    daiShouAdapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    daiShouAdapter.loadMoreEnd();
                }
            }
        }, 100);
    }

}
