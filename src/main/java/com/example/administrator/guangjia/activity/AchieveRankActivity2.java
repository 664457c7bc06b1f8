/*
 * Shows a paged ranking of people by achieved amount for a chosen start and end time, and can open
 * a detail screen for a tapped entry. A refresh, started by pulling down or by a valid query,
 * resets paging and calls getData, which posts the search month, the time range, the page and the
 * page size to the server. A successful reply's "info" array goes through the handler, which
 * parses it, advances the page or ends paging, and either rebuilds the adapter or appends to it.
 * Scrolling to the last row while idle loads the next page. The isLoading, hasMoreData,
 * isFirstLoading and page fields are shared between the scroll listener, getData and the handler.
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
import com.example.administrator.guangjia.bean.UserRankBean;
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

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业绩排行榜
 * 2
 */
public class AchieveRankActivity2 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {
    private String date;
    private TextView tv_start;
    private TextView tv_end;
    private LoadMoreListView lv_income;
    /**
     * Page size sent as "rows"; the handler also uses it to decide whether another page may exist.
     */
    private int rows = 20;
    /**
     * One-based page number sent with each request; refresh resets it to 1 and the handler
     * increments it only after a full page arrives.
     */
    private int page = 1;
    private CommonAdapter adapter;
    /**
     * When true, the next parsed page replaces adapterList and a new adapter is built instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<UserRankBean> adapterList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoading;
    private View nodata;
    //开始、结束
    private String startTime, endTime;
    /**
     * Format shown in the start and end fields and sent as startTime and endTime, e.g. "2020-03-05
     * 14:30".
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private TimePickerDialog mDialogAll;
    /**
     * Picked instants kept in milliseconds so query can compare start and end without parsing the
     * displayed text.
     */
    private long startMillseconds;
    private long endMillseconds;
    /**
     * Records which field the single shared picker dialog should fill when onDateSet fires.
     */
    private boolean isStart;
    /**
     * Month-only format used for the "searchDate" parameter.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("业绩排行榜", "");
        initView();
    }

    public void initView() {
        //初始化时间选择器
        initTimePicker();
        // The search month is fixed to the current month when the screen is set up and is not
        // changed later.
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
                // Paging is checked only when scrolling stops, so one fling triggers at most one
                // request.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    // All three conditions are needed: without isLoading, a second stop at the
                    // bottom would request the same page twice before the handler advances it.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        //刷新控件
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Sends one page request; the result reaches the list only through the handler, never directly
     * from the callback.
     */
    private void getData() {
        // isLoading is cleared on failure, on a non-1 code, on an unparsable reply and in the
        // handler.
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchDate", date);
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("rows", rows+"");
        // The "starTime" key and the field values are sent exactly as held, so they can be null
        // before the first query.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url25,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        Log.i("业绩排行业绩排行", responseInfo.result.toString());
                        // The footer spinner and the pull indicator are hidden as soon as any
                        // reply arrives, whether or not it parses.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Parsing and list changes are handed to the handler, which
                                // delivers them on the thread that created it.
                                handler.obtainMessage(100, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                            ToastUtil.showToast("网络偷懒了");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Handler created in a field initializer, so it uses the looper of the thread that constructs
     * the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<UserRankBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<UserRankBean>>() {
                    }.getType());
                    Log.d("业绩排行大小业绩排行大小", "" + mDataList.size());
                    // A full page means more may follow; for example, with rows 20, a reply of 20
                    // moves page from 1 to 2, while a reply of 7 sets hasMoreData to false and
                    // leaves page unchanged.
                    if(mDataList.size()>=rows){
                        page++;
                    }else{
                        hasMoreData = false;
                    }
                    // After a refresh the list is replaced and the adapter rebuilt; later pages go
                    // through adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared last, after the list has been updated, so the scroll listener cannot
                    // start the next page too early.
                    isLoading = false;
                    break;
            }
        }
    };


    int groupID = SpUtil.getInt(this, "groupId", 0);
    String tag = "排行榜";
    /**
     * Read once when the activity instance is created and compared in onItemClick to decide
     * whether a tap may open the detail screen.
     */
    private String jfid= SpUtil.getString(this,"jfid","");
    public void initData() {
        // Builds a new adapter over adapterList each time the first page of a refresh arrives.
        adapter = new CommonAdapter<UserRankBean>(AchieveRankActivity2.this, adapterList, R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, UserRankBean item, final int position) {
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.me_3, 90);
                // The rank shown is the row position plus one, so it depends on the server's
                // ordering of the returned pages.
                helper.setText(R.id.tv_rank, (position + 1) + "");
                // The displayed name falls back in order: real name, then team name, then user
                // name.
                if (!TextUtils.isEmpty(item.getRealName())) {
                    helper.setText(R.id.tv_name, item.getRealName());
                } else {
                    if (!TextUtils.isEmpty(item.getTeamName())) {
                        helper.setText(R.id.tv_name, item.getTeamName());
                    } else {
                        helper.setText(R.id.tv_name, item.getUserName());
                    }
                }
                // Uses the default locale's grouping, so 12345.6 shows as "12,345.6" in an English
                // locale.
                helper.setText(R.id.tv_money, NumberFormat.getInstance().format(item.getAchieve()) + "");
            }

        };
        lv_income.setAdapter(adapter);
        // The empty-data view is updated only when the adapter is rebuilt, so appended pages never
        // change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化时间控件
     */
    private void initTimePicker() {
        // Ten years of 365 days in milliseconds (315,360,000,000); the long literals keep the
        // product from overflowing int.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // One dialog instance serves both fields; isStart decides which field the chosen time goes
        // to.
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

    //按钮点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
                // The flag is set when the dialog is shown, so the callback later knows this pick
                // belongs to the start field.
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

    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        // Both fields must have text; an empty field stops the query before any request is sent.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("开始结束时间不能为空");
            return;
        }
        // The comparison uses the values stored by onDateSet rather than the displayed text.
        if (startMillseconds > endMillseconds) {
            ToastUtil.showToast("开始时间不能大于结束时间");
            return;
        }
        refresh();

    }

    /**
     * Resets the paging state so that the next reply replaces the list instead of appending to it.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList != null) {
            // The detail screen opens only when sf equals 3 or jfid equals "user00001"; otherwise
            // a message is shown.
            if (sf==3 || jfid.equals("user00001")){
                // The tapped position indexes adapterList directly and matches the rank shown as
                // position plus one.
                UserRankBean userRankBean = adapterList.get(position);
                startActivity(new Intent(
                        this, AchieveSearchActivity.class
                ).putExtra("mid", "" + userRankBean.getUserId()));
            }else {
                ToastUtil.showToast("不好意思，不能查询");
            }

        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The chosen instant is shown in minute precision, but the full milliseconds are kept for
        // the order check in query.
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
