/*
 * Shows one group's teams and their performance totals in a list that pages from the server. A
 * team can be opened for detail, and the results can be filtered by a start and end time. getData
 * posts the group id, the time range and the page position. Its reply sets the summary line and
 * passes the "info" array to the handler, which either replaces the list through initData or
 * appends to the adapter. The fields page, isLoading, isFirstLoading and hasMoreData are shared by
 * the scroll listener, refresh() and the handler, and they decide which page is fetched next and
 * whether a fetch may start.
 */
package com.example.administrator.guangjia.activity;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.TeamAchieveActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.theaterWork.TheateBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupTeamActivity2 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {


    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent as "rows"; a reply with fewer items than this is taken as the last page.
     */
    private int rows = 20;
    /**
     * 1-based number of the next page to request; it only advances after a full page arrives and
     * is reset to 1 by refresh().
     */
    private int page = 1;
    private boolean isLoading;
    /**
     * When true, the next reply replaces the whole list and rebuilds the adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Becomes false after a short page, which stops the scroll listener from asking for more until
     * refresh() resets it.
     */
    private boolean hasMoreData = true;
    private List<TeamBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    private View nodata;
    private DatePickerDialog datePickerDialog;
    private String date;
    private TextView tv_start, tv_end;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private TimePickerDialog mDialogAll;
    /**
     * Raw picker values kept alongside the formatted text so query() can compare start and end
     * numerically; both stay 0 until a time is picked.
     */
    private long startMillseconds;
    private long endMillseconds;
    /**
     * Tells onDateSet which text view to fill, because the start and end fields share one picker
     * dialog.
     */
    private boolean isStart;
    /**
     * Stay null until query() copies them from the text views, so the first loads are sent without
     * a time range.
     */
    private String startTime, endTime;
    String groupids;

    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.people_number)
    TextView peopleNumber;
    TheateBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        // Binding must happen before initView, which registers a listener on btQuery.
        ButterKnife.bind(this);
        setTitle("集团军业绩", "");
        initView();
        // The "bean" extra is required: without it, getGroupId() on the null result would throw
        // before any request is sent.
        bean = (TheateBean) getIntent().getSerializableExtra("bean");
        groupids=bean.getGroupId()+"";
        Log.i(tag, "group  " + groupids);
        // The first request runs only after initView, because the reply callbacks use lv_income
        // and swipeRefreshLayout.
        getData();
    }

    public void initView() {
        initDatePicker();
        initTimePicker();
        tv_right.setVisibility(View.GONE);
        tv_right.setOnClickListener(this);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        btQuery.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only loads more once scrolling stops on a non-empty list, when the last visible
                // position equals getCount() - 1 and no request is already running.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {
                            // 滑到底部自动加载数据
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
        //设置进度条的颜色，主要颜色会被应用，其他用作补间动画的过渡
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through refresh(), so it is ignored while a request is
                // running.
                refresh();
            }
        });
    }

    /**
     * The Handler is created on the activity's main thread, so message 100 updates the list and
     * adapter on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<TeamBean> mDataList = new Gson().fromJson(data.toString(),new TypeToken<List<TeamBean>>(){}.getType());
                    Log.d("集团军业绩大小集团军业绩大小", mDataList.size() + "");
                    // For example, with rows = 20, a reply of 20 items moves page from 1 to 2,
                    // while a reply of 13 items leaves page unchanged and sets hasMoreData to
                    // false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first reply after onCreate or refresh() swaps the whole list in, and
                    // later replies append to the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // isLoading is cleared only after the list has been updated, so a scroll event
                    // cannot request the same page again.
                    isLoading = false;
                    break;
            }
        }
    };
    String tag = "集团军";

    private void getData() {
        // Set before sending so the scroll listener and refresh() skip overlapping requests; every
        // reply path clears it again.
        isLoading = true;
        // Both the user id and the device token travel with each request, together with the
        // current paging and time range.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", groupids + "");
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        Log.i(tag, "groupId " + groupids + " userId " + userId + " page " + page + " rows " + rows + " " + startTime + "  endtime " + endTime);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url30, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("集团军业绩集团军业绩", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                // The footer spinner and refresh indicator are hidden before parsing, so they also
                // go away when parsing fails.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // userCount and allMoney are read with getInt/getDouble before the code check,
                    // so a reply missing either one throws and skips the error toast; isLoading
                    // is then cleared in the catch below.
                    int peopleNum=jsonObj.getInt("userCount");
                    double money=jsonObj.getDouble("allMoney");
                    peopleNumber.setText("总人数："+peopleNum+",业绩："+money);
                    if (code == 1) {
                        // The server's "searchTime" replaces any month that was picked earlier,
                        // and it is shown in tv_right.
                        date = jsonObj.optString("searchTime");
                        tv_right.setText(date);
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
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
            public void onFailure(HttpException error, String msg) {
                // A network failure keeps page and the list as they are, so the next scroll or
                // refresh retries the same page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("有误");
            }
        });
    }


    /**
     * Builds a new adapter over adapterList on each first-page load, so the list view always shows
     * the shared list. The no-data view is updated only here, not when later pages are appended.
     */
    public void initData() {

        adapter = new CommonAdapter<TeamBean>(this, adapterList, R.layout.item_group_team) {
            @Override
            public void convert(ViewHolder helper, TeamBean item, int position) {
                helper.setText(R.id.tv_name, item.getTeamName());
                // The amount is shown exactly as the bean returns it, after a "￥ " prefix, with no
                // formatting.
                helper.setText(R.id.tv_money, "￥ " + item.getTotalMoney());
                ImageView iv_head = helper.getView(R.id.iv_head);
                // The team image and R.drawable.me_3 are passed to GlideUtil for iv_head.
                GlideUtil.GlideImage(item.getTeamImage(), iv_head, R.drawable.me_3);
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    //重新加载第一页
    private void refresh() {
        // A refresh requested while a load is running is dropped, not queued.
        if (!isLoading) {
            page = 1;
            // Resetting all three paging flags makes the next reply replace the list instead of
            // being appended to it.
            isFirstLoading = true;
            hasMoreData = true;
            getData();
        }
    }

    //选择年月
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Acts only while the picker view is shown, so a callback that arrives after the
                // picker is hidden does not reload.
                if (view.isShown()) {
                    // The picker's month is 0-based: month 8 becomes "09" and month 9 becomes
                    // "10", which gives a "year-MM" string.
                    date = year + "-" + (month + 1 > 9 ? month + 1 + "" : "0" + (month + 1));
                    tv_right.setText(date);
                    refresh();
                }
            }
        };
        datePickerDialog = new DatePickerDialog(this, onDateSetListener, currentYear, currentMonth, currentDay);
    }

    //时间选择器
    private void initTimePicker() {
        // Ten 365-day years in milliseconds, 315,360,000,000, which ignores leap days; it bounds
        // the wheel to about ten years either side of now.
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
            //查询
            case R.id.bt_query:
                query();
                break;
            // The month picker opens only for a view with this id; in initView, tv_right is hidden
            // and its listener is set.
            case R.id.tv_baseright:
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
            //开始结束时间选择
            case R.id.tv_start:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    // The flag is set right after show(), which is still before the user can
                    // confirm, so onDateSet reads the right value.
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

    /**
     * Checks that both time fields hold text and that start is not after end before reloading from
     * page 1. For example, startMillseconds 2000 against endMillseconds 1000 shows the ordering
     * toast and sends nothing.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("开始结束时间不能为空");
        } else {
            // The comparison uses the picked millisecond values, not the text, so it relies on
            // each field having been filled through onDateSet.
            if (startMillseconds > endMillseconds) {
                ToastUtil.showToast("开始时间不能大于结束时间");
            } else {
                refresh();
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats to minute precision for display, while the full millisecond value is kept for
        // the ordering check in query().
        String text = dateFormater.format(new Date(millseconds));
        if (isStart) {
            tv_start.setText(text);
            startMillseconds = millseconds;
        } else {
            tv_end.setText(text);
            endMillseconds = millseconds;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // The position indexes adapterList directly, and the chosen team's id is passed as the
            // "teamid" extra.
            TeamBean bean = adapterList.get(position);
            Intent intent = new Intent(this, TeamAchieveActivity.class);
            intent.putExtra("teamid", bean.getTeamId());
            startActivity(intent);
        }
    }

}
