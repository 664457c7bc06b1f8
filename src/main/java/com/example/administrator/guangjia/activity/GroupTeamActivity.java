/*
 * Shows a paged list of team performance totals for the stored group, fetched by POST from the
 * server, with an optional start/end time filter, pull-to-refresh and load-more on scroll. getData
 * sends the current page, the filter and the stored user and group ids. A reply with code 1 passes
 * its "info" array to the handler, which parses it into TeamBean objects, advances page or clears
 * hasMoreData, and then either rebuilds the adapter or appends to it. refresh resets the paging
 * state before fetching. isLoading keeps scrolling and refreshing from starting a second request
 * while one is pending.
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
import android.widget.RelativeLayout;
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

public class GroupTeamActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {

    private LoadMoreListView lv_income;

    /**
     * Page size sent to the server; a reply with fewer rows than this is taken as the last page.
     */
    private int rows = 20;
    /**
     * One-based number of the next page to request; the handler advances it only after a full page
     * arrives.
     */
    private int page = 1;

    /**
     * True from the start of getData until its reply is handled or fails; both the scroll listener
     * and refresh check it before fetching.
     */
    private boolean isLoading;
    /**
     * When true, the next parsed reply replaces adapterList and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<TeamBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    private View nodata;
    private String date;
    private DatePickerDialog datePickerDialog;
    private String startTime;
    private String endTime;
    private long startMillseconds;
    private long endMillseconds;
    private TimePickerDialog mDialogAll;
    /**
     * Says which text view the shared time picker result belongs to; set when tv_start or tv_end
     * is tapped.
     */
    private boolean isStart = false;
    private TextView tv_start, tv_end;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.people_number)
    TextView peopleNumber;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    /**
     * Format of the chosen start and end times; the resulting text is also what query sends as
     * startTime and endTime.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    TheateBean bean;
    String groupids;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        ButterKnife.bind(this);
        setTitle("集团军业绩", "");
        initView();
        // Loads the first page at once, with startTime and endTime still unset because query has
        // not run yet.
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
                // Only acts once scrolling stops on a non-empty list, so a fling triggers at most
                // one check.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // Fetches the next page only when the last row is visible, more pages may
                    // exist and no request is pending.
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


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    String tag = "集团军";

    private void getData() {
        // Set before the request is sent so that a scroll or refresh during the round trip does
        // not send a duplicate.
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");
        // The group id comes from stored preferences and defaults to 0 when none was saved.
        int groupId = SpUtil.getInt(this, "groupId", 0);
        groupids = groupId + "";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        Log.i(tag, "groupId " + groupId);
        Log.i(tag, "groupId " + groupId + " userId " + userId + " page " + page + " rows " + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url30, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("集团军业绩集团军业绩", responseInfo.result.toString());
                // The footer and refresh spinner are hidden on any reply, even one whose code is
                // not 1.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // userCount and allMoney are read before the code check, so the header updates
                    // for any reply that has them; if a key is missing, getString or getDouble
                    // throws and the catch below clears isLoading.
                    String peopleNum = jsonObj.getString("userCount");
                    double money = jsonObj.getDouble("allMoney");
                    peopleNumber.setText("总人数：" + peopleNum + ",总业绩：" + money);
                    if (code == 1) {

                        date = jsonObj.optString("searchTime");


                        tv_right.setText(date);
                        JSONArray js = jsonObj.getJSONArray("info");

                        // Parsing and list changes go through message 100; isLoading stays true
                        // until the handler finishes.
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // A reply with an error code never reaches the handler, so the flag must
                        // be cleared here or paging would stay blocked.
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Clearing the flag lets a later scroll or pull-to-refresh retry the same page,
                // because page was not advanced.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("有误");
            }
        });
    }

    /**
     * Handles message 100 only. It turns the JSON array into a TeamBean list and applies it to the
     * adapter.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<TeamBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<TeamBean>>(){}.getType());
                    Log.d("集团军业绩大小集团军业绩大小", mDataList.size() + "");
                    // A full page means more may follow. For example, 20 items move page from 1 to
                    // 2, while 7 items set hasMoreData to false and stop further scroll loads.
                    if (mDataList.size() >= rows) {
                        page += 1;
                    } else {
                        hasMoreData = false;
                    }
                    // After a refresh or on the first load, the list is rebuilt from this reply.
                    // Otherwise the new rows go through the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;

                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared last, after the page number and data are updated, so the next
                    // load-more asks for the right page.
                    isLoading = false;
                    break;
            }
        }

        ;
    };

    /**
     * Creates a new adapter over adapterList on each first load or refresh, binding name, total
     * money and head image per row. The empty-state view is decided only here, so later appended
     * pages do not change it.
     */
    public void initData() {
        adapter = new CommonAdapter<TeamBean>(this, adapterList, R.layout.item_group_team) {
            @Override
            public void convert(ViewHolder helper, TeamBean item, int position) {
                helper.setText(R.id.tv_name, item.getTeamName());
                helper.setText(R.id.tv_money, "￥ " + item.getTotalMoney());
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.GlideImage(item.getTeamImage(), iv_head, R.drawable.me_3);
            }
        };
        lv_income.setAdapter(adapter);
        // Shows the no-data view when the refreshed first page is empty.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Restarts paging from page 1 and marks the next reply as a replacement; it does nothing while
     * a request is pending, so a pull-to-refresh then just waits for that reply to hide the
     * spinner.
     */
    private void refresh() {
        if (!isLoading) {
            page = 1;
            isFirstLoading = true;
            hasMoreData = true;
            getData();
        }
    }


    /**
     * Prepares the month picker opened from the title bar's right view, starting at today's date;
     * a picked month updates the label and reloads.
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (view.isShown()) {
                    // DatePicker months are zero-based, so month 2 becomes "03" and month 10
                    // becomes "11"; only the year and month are kept.
                    date = year + "-" + (month + 1 > 9 ? (month + 1) + "" : "0" + (month + 1));
                    tv_right.setText(date);
                    refresh();
                }
            }
        };
        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }


    private void initTimePicker() {
        // Ten years of 365 days in milliseconds, which is 315,360,000,000; the leading 10L keeps
        // the product in long range. The picker is limited to that span before and after now.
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
            // Opens the month picker if it was built; initDatePicker runs in initView, so it
            // exists after onCreate.
            case R.id.tv_baseright:
                if (null != datePickerDialog) {
                    datePickerDialog.show();
                }
                break;
            case R.id.tv_start:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    // isStart is set after show, which works because the picker reports its result
                    // later, when the user confirms.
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
     * Reads the filter from the two labels and reloads only when both are filled and the start is
     * not later than the end; equal times are accepted.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();

        endTime = tv_end.getText().toString().trim();

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Compares the stored millisecond values rather than the label text.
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
     * One dialog serves both labels; isStart routes the picked time to the start or the end label
     * and its millisecond field.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = dateFormater.format(new Date(millseconds));

        if (isStart) {
            tv_start.setText(text);
            startMillseconds = millseconds;
        } else {
            tv_end.setText(text);
            endMillseconds = millseconds;
        }

    }

    /**
     * Opens the team detail screen for the tapped row, passing that team's id under the "teamid"
     * key.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            TeamBean bean = adapterList.get(i);

            Intent it = new Intent(this, TeamAchieveActivity.class);
            it.putExtra("teamid", bean.getTeamId());
            startActivity(it);

        }
    }
}
