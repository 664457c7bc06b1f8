/*
 * Shows a paged ranking of users by appointment count for a time range the user picks, and opens a
 * detail screen when a row is tapped. The query button or a pull-to-refresh calls refresh(), which
 * resets paging and calls getData(); scrolling to the bottom calls getData() again for the next
 * page. getData() posts a form request, and a successful reply is passed as a JSON array to the
 * handler, which parses it with Gson and either rebuilds the adapter (first page) or appends to
 * it. The flags isLoading, isFirstLoading and hasMoreData, together with page and requestSeq, are
 * shared by the scroll listener, the network callbacks and the handler, all on the main thread.
 */
package com.example.administrator.guangjia.activity;

import android.annotation.SuppressLint;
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

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComeRankActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    /**
     * Set when a request starts and cleared on a failure, a non-1 code, a parse error or after the
     * handler applies a page, so the scroll listener cannot start a second load while one is
     * pending.
     */
    private boolean isLoading;
    /**
     * Page size sent to the server; a reply with fewer items than this marks the end of the data.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * True when the next reply replaces the list instead of being appended; refresh() sets it and
     * the handler clears it.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Incremented by refresh(). A reply is handled only while it still matches the value captured
     * when its request was sent.
     */
    private int requestSeq;
    private View nodata;
    private List<UserRankBean> adapterList = new ArrayList<UserRankBean>();
    private TimePickerView pvCustomTime;
    private TimePickerDialog mDialogAll;
    private TextView tv_start;
    private TextView tv_end;
    /**
     * Tells the two picker callbacks which field the chosen time belongs to; set by onClick just
     * before the dialog is shown.
     */
    private boolean isStart;
    /**
     * Filled only by onDateSet and compared in query(); it stays 0 until the dialog sets it.
     */
    private long startMillseconds;
    private long endMillseconds;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Current month as "yyyy-MM", taken once in initView and sent with every request as
     * searchDate.
     */
    private String date;//月份
    /**
     * Copied from the text fields by query(), even when validation then fails; null until query()
     * runs, and reused by later refreshes and page loads.
     */
    private String startTime;
    private String endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("来院排行榜", "");
        initView();
    }


    /**
     * The list starts empty: no request is sent here, so the first data comes from the query
     * button or a pull-to-refresh.
     */
    public void initView() {
        initTimePicker();
        initCustomTimePicker();
        date = dateFormat.format(new Date());
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        //设置滑动停止监听事件
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging starts only when the list already has rows and the last visible row is
                // the last index, e.g. with 20 rows, once position 19 is shown.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // The footer is hidden again in both network callbacks.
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });
    }


    /**
     * Does not change requestSeq, so every page load in a series shares the number captured here
     * with the refresh that started it.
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
        params.addBodyParameter("searchDate", date);
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url13, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A reply from before the latest refresh is dropped without touching the footer,
                // spinner or isLoading, which now belong to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("来院排行来院排行", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array is passed on with its sequence number in arg1 so the handler
                        // can drop it if a refresh happened after it was posted.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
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

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 100:
                    // Checked again because a refresh can run between onSuccess posting the
                    // message and the message being handled.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<UserRankBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<UserRankBean>>() {
                    }.getType());
                    Log.i("来院排行大小", mDataList.size()+"");
                    // With rows = 20, a page of 20 moves page from 1 to 2 and keeps paging on; a
                    // page of 7 sets hasMoreData false and leaves page unchanged.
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
                        // The adapter exists here only because an earlier first-page reply ran
                        // initData().
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * A new adapter is built over adapterList on each first-page reply; the no-data view is
     * updated only here, so appended pages never change it.
     */
    public void initData() {
        adapter = new CommonAdapter<UserRankBean>(this, adapterList, R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, UserRankBean item, int position) {
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.me_3, 90);
                // Rank comes from list position, so position 0 shows "1".
                helper.setText(R.id.tv_rank, "" + (position + 1));
                // TextUtils.isEmpty also covers null, so the user name is used whenever the real
                // name is missing or blank.
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRealName())?item.getUserName():item.getRealName());
                helper.setText(R.id.tv_money, "" + item.getAppointNum());
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    private void initTimePicker() {//Dialog 模式
        // 控制时间范围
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
                .setMinMillseconds(System.currentTimeMillis()-tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }


    /**
     * Builds a six-wheel picker with a custom layout; whichever of the start or end field isStart
     * points to receives the selected time, formatted by getTime.
     */
    private void initCustomTimePicker() {

        // Calendar的月份是从0-11的
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 here is the second month and 2 in endDate is the
        // third.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(ComeRankActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStart) {
                    tv_start.setText(getTime(date));
                } else {
                    tv_end.setText(getTime(date));
                }

            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() delivers the wheel values to onTimeSelect before
                                // the picker is closed; the cancel icon only closes it.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)//滚轮文字大小
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)//行间距
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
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
                    // The flag can be set after show() because onDateSet runs only when the user
                    // confirms a time.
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
     * Sends a new query only when both fields have text and the start time is not after the end
     * time.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("开始结束时间不能为空");
        } else {
            // Only values set by onDateSet take part in this check; text set by the six-wheel
            // picker does not change these numbers.
            if (startMillseconds > endMillseconds) {
                ToastUtil.showToast("开始时间不能大于结束时间");
            } else {
                refresh();
            }
        }
    }

    private void refresh() {
        // Incrementing first makes every pending reply stale; the paging state is then reset so
        // the reply replaces the list.
        requestSeq++;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's user id is passed as a string under "mid", together with the fixed type
        // "hospNew".
        if (null != adapterList) {
            UserRankBean userRankBean = adapterList.get(position);
            startActivity(new Intent(this, AchieveSearchActivity.class).putExtra("mid", "" + userRankBean.getUserId()).putExtra("type", "hospNew"));
        }
    }

    /**
     * Second precision, unlike dateFormater, which the dialog path uses with minutes.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The text shown and the millisecond value are stored together, so query() compares the
        // same times that the fields display.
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
