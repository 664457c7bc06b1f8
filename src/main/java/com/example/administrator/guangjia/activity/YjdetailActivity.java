/*
 * Shows a paged list of records for the member id passed in the "id" extra, optionally filtered by
 * a start and end time picked in a date-time dialog. getData posts page, rows, memberId and the
 * time range, and on code 1 sends the response's info array to the handler. The handler parses
 * that array with Gson, then either advances the page or stops paging, and either rebuilds the
 * adapter or appends to it. Scroll-to-end, pull-to-refresh and the query button all call getData;
 * refresh and query first reset page, isFirstLoading and hasMoreData. Tapping a row opens
 * YjhzActivity with that row's member and treat ids.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.YjdetailInfo;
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
 * 业绩明细
 */
public class YjdetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnDateSetListener {

    /**
     * Paged list whose footLoadingLayout footer is shown while a next page loads and hidden when
     * any response comes back.
     */
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    /**
     * Page size sent to the server; a page with fewer items than this marks the end of the data.
     */
    private int rows = 20;
    /**
     * One-based number of the next page to request; the handler increments it only after a full
     * page arrives.
     */
    private int page = 1;
    /**
     * While true, the next successful response replaces the list and rebuilds the adapter instead
     * of appending; refresh and query set it back to true.
     */
    private boolean isFirstLoading = true;   // 是否是第一次进来
    /**
     * Blocks a second scroll-triggered request while one is in flight; set in getData and cleared
     * by the handler or the failure paths.
     */
    private boolean isLoading;    // 是否正在下载
    /**
     * Raised by refresh and query; replies to requests sent before the latest one are ignored.
     */
    private int requestSeq;
    /**
     * Cleared once a page returns fewer than rows items, which stops scroll loading until a
     * refresh or query resets it.
     */
    private boolean hasMoreData = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    /**
     * Backing list handed to the adapter in initData; the handler clears and refills it on each
     * first load.
     */
    private List<YjdetailInfo.InfoBean> adapterList = new ArrayList<>();
    private List<YjdetailInfo.InfoBean> mDataList = new ArrayList<>();
    /**
     * Receives message 100 carrying the response's info array and applies it to the list on the
     * main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    // This local list shadows the field of the same name, so only adapterList and
                    // the adapter receive the parsed rows.
                    List<YjdetailInfo.InfoBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<YjdetailInfo.InfoBean>>() {
                    }.getType());
                    Log.d("业绩明细大小业绩明细大小", mDataList.size() + "");
                    // Example: with rows 20, a 20-item page moves page from 1 to 2 and keeps
                    // loading enabled, while a 7-item page sets hasMoreData false and leaves page
                    // unchanged.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On the first load, after a refresh or after a query, the adapter is
                    // recreated, so the empty view is checked again against the new data.
                    if (isFirstLoading) {   // 如果是第一次进来
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();

                    } else {
                        // Later pages are appended through the adapter and leave the empty-view
                        // state as it was.
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the rows are applied, so a scroll event cannot request
                    // the same page twice.
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * Member id from the launching intent's "id" extra, sent as memberId.
     */
    private String mid;
    /**
     * One picker shared by both time fields; isStart records which field the next onDateSet result
     * belongs to.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Time range sent with every request; it is set only when the query button passes validation,
     * so loads before the first query carry it unset.
     */
    private String startTime;
    String tag = "组员";
    private String endTime;
    /**
     * Minute-precision format for the text shown in both time fields, which is also the text sent
     * to the server.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Raw picker value of the start field, compared with endMillseconds before a query; it stays 0
     * until a start time is picked.
     */
    private long startMillseconds;
    @BindView(R.id.tv_rutime)
    TextView tvRutime;
    @BindView(R.id.tv_leavetime)
    TextView tvLeavetime;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.line_query)
    LinearLayout lineQuery;
    /**
     * True when the picker was opened from the start field, false when it was opened from the end
     * field.
     */
    private boolean isStart;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        ButterKnife.bind(this);
        mid = getIntent().getStringExtra("id");
        setTitle("业绩明细", "");
        initView();
        getData();
    }

    /**
     * Builds the picker before any click can show it, shows the query bar in this shared layout,
     * and wires the scroll and refresh triggers.
     */
    public void initView() {
        initTimePicker();
        nodata = findViewById(R.id.nodata);
        lineQuery.setVisibility(View.VISIBLE);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when scrolling stops on a non-empty list with the last row
                // visible, more data possible and no request pending; e.g. with 20 rows loaded,
                // lasPos must be 19.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition(); // 最后一个可见item的位置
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

        // 下拉刷新
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 with the current time range, and the response then
                // replaces the list.
                requestSeq++;
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * Marks a request in flight and posts the current page and filters; parsing and list updates
     * happen later in the handler.
     */
    private void getData() {
        isLoading = true;
        final int seq = requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("endTime", endTime);
        // The start time goes under the key starTime.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("memberId", mid);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        Log.i(tag, "endTime " + endTime + "  startTime " + startTime + " memberId  " + mid);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.yejidetail1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i(tag, "业绩明细-" + responseInfo.result.toString());
                // Both loading indicators are hidden on every successful response, whatever its
                // code.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 is success; any other code shows the server's msg and leaves the list
                    // as it was.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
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
                if (seq != requestSeq) {
                    return;
                }
                // Clearing isLoading lets a later scroll retry the same page, because page was not
                // advanced.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Creates a new adapter over adapterList each time a first page arrives and toggles the empty
     * view by that list's size.
     */
    public void initData() {

        adapter = new CommonAdapter<YjdetailInfo.InfoBean>(this, adapterList, R.layout.item_zyyjdetail1) {
            @Override
            public void convert(ViewHolder helper, YjdetailInfo.InfoBean item, int position) {
                helper.setText(R.id.name, item.getTreatName());
                // Each row shows the treat name, the achieve value after a yuan sign, and the
                // count after an x.
                helper.setText(R.id.num, "￥" + item.getAchieve());
                helper.setText(R.id.count, "x"+item.getCount());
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            YjdetailInfo.InfoBean bean = adapterList.get(position);
            Intent intent = new Intent();
            intent.setClass(this, YjhzActivity.class);
            intent.putExtra("mid", bean.getMemberId() + "");
            intent.putExtra("tid", bean.getTreatId() + "");
            startActivity(intent);
        }
    }
    @OnClick({R.id.tv_rutime, R.id.tv_leavetime, R.id.bt_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rutime:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart=true;
                }
                break;
            case R.id.tv_leavetime:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart=false;
                }
                break;
            case R.id.bt_query:
               // The range is read from the displayed text, so it is sent in the dateFormater
               // format rather than as milliseconds.
               startTime =tvRutime.getText().toString().trim();
               endTime=tvLeavetime.getText().toString().trim();
                if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
              // Compares the raw picker values; e.g. a start of 1000 and an end of 500 shows a
              // toast and sends no request.
              if(startMillseconds>endMillseconds){
                  ToastUtil.showToast("开始时间不能大于结束时间");
                  return;
              }
                    requestSeq++;
                    page = 1;
                    isFirstLoading = true;
                    hasMoreData = true;

                    getData();

                }else{
                  ToastUtil.showToast("开始结束时间不能为空");
              }
                break;
        }
    }
    private void initTimePicker() {
        // Ten 365-day years in milliseconds, 315,360,000,000; the picker allows this span before
        // and after the current time.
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
    private long endMillseconds;
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = dateFormater.format(new Date(millseconds));
        if(isStart){
            tvRutime.setText(text);
            startMillseconds=millseconds;
        }else{
            tvLeavetime.setText(text);
            endMillseconds=millseconds;
        }

    }
}
