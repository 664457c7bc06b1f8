/*
 * Shows a paged ranking list of users from the server for a chosen start and end time, with
 * pull-to-refresh and load-more on scroll. Tapping the start or end field opens a date-time dialog
 * whose result fills that field and records its millisecond value. The query button checks both
 * values and calls refresh, which resets paging and calls getData. getData posts the filters and
 * page number, and a successful reply goes as a JSON array to the handler, which parses it, moves
 * the page on or marks the end, then rebuilds or appends the list. The isLoading, hasMoreData and
 * isFirstLoading flags shared by these steps keep one scroll request at a time and decide replace
 * versus append.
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

public class RemoteRankActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    /**
     * Page size sent as rows. A reply with fewer items than this is taken as the last page.
     */
    private int rows = 20;
    /**
     * 1-based page index sent with each request. refresh resets it to 1, and the handler advances
     * it only after a full page arrives.
     */
    private int page = 1;
    /**
     * Set at the start of getData and cleared when the reply is handled, rejected or fails. The
     * scroll listener checks it so no second page request starts while one is pending.
     */
    private boolean isLoading;
    private boolean hasMoreData = true;
    /**
     * When true, the next parsed result replaces adapterList and a new adapter is built. When
     * false, rows are appended to the existing adapter.
     */
    private boolean isFirstLoading = true;
    private List<UserRankBean> adapterList = new ArrayList<>();
    private View nodata;
    private TextView tv_start, tv_end;

    /**
     * startTime and endTime hold the trimmed field texts read by query. date holds the current
     * year and month as yyyy-MM, set once in initView.
     */
    private String startTime, endTime, date;
    private TimePickerDialog mDialogAll;
    private TimePickerView pvCustomTime;
    /**
     * Formats the text put into the start and end fields by onDateSet, so the times sent to the
     * server have minute precision.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Set by onClick so the pickers' callbacks know which field and which millisecond value to
     * fill.
     */
    private boolean isStart;
    /**
     * Millisecond values of the picked start and end times. Both stay 0 until onDateSet fills
     * them, and query compares them rather than the field texts.
     */
    private long startMillseconds, endMillseconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("远程排行榜", "");
        // No request is sent here. The list has no adapter until data arrives, so the first load
        // comes from pull-to-refresh or the query button.
        initView();
    }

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
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // The next page loads only when scrolling stops, the list is not empty, its last
                // row is visible, more data is expected and no request is pending. The footer
                // spinner shown here is hidden again in both callbacks of getData.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() != 0) {
                        int lasPos = view.getLastVisiblePosition();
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
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pull-to-refresh skips query's checks and sends whatever startTime and endTime query last
        // read, which stay unset until query has run once.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Posts the user, date filters and current page. It does not change page itself; only the
     * handler advances it after a full page.
     */
    private void getData() {
        isLoading = true;
        // User id saved in shared preferences, or an empty string when none is stored.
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
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url6, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("远程排行远程排行", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    // A code of 1 means success. The info array goes to the handler as message 100
                    // rather than being parsed here.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // No handler message follows in this branch, so the loading flag is
                        // cleared here.
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Clearing the flag lets a later scroll or refresh try again.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Builds a new adapter over adapterList; the handler calls this only on a first load. The rank
     * shown is position + 1, and the name falls back to the user name when the real name is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<UserRankBean>(this, adapterList, R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, UserRankBean item, int position) {
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.me_3, 90);
                helper.setText(R.id.tv_rank, "" + (position + 1));
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName());
                helper.setText(R.id.tv_money, "" + item.getTotalMoney());
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-data view is updated only here, so appended pages never change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Message 100 carries the JSON array from getData; Gson turns it into UserRankBean items.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<UserRankBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<UserRankBean>>() {
                    }.getType());
                    Log.i("远程排行大小", mDataList.size() + "");
                    // With rows = 20, a reply of 20 items moves page from 1 to 2 and keeps loading
                    // on. A reply of 7 sets hasMoreData false and leaves page as it is. A last
                    // page of exactly 20 costs one more request that returns fewer items.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load after refresh clears the old rows before adding the new ones
                    // and rebinding the list.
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

    private void initTimePicker() {
        // Ten years of 365 days in milliseconds, 315,360,000,000, ignoring leap days. The dialog's
        // range is now minus and plus this span.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // setCallBack(this) routes the confirmed time to onDateSet. Type.ALL shows year through
        // minute wheels.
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

    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so month 1 is February and 2 is March.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    tv_start.setText(getTime(date));
                } else {
                    tv_end.setText(getTime(date));
                }
            }
        })
                .setDate(selectedDate)//系统时间
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel value to onTimeSelect before the
                                // picker is closed.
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
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    @Override
    public void onClick(View view) {
        // Both fields open the same dialog. isStart is set right after show, before the user
        // confirms, so onDateSet fills the matching field.
        switch (view.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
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

    /**
     * Both texts must be non-empty. The start time may equal the end time but not be later,
     * comparing the values saved by onDateSet.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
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
     * Resets paging so the handler replaces the list instead of appending, then sends the first
     * page.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // Position indexes adapterList directly. The user id is passed as a string with type
            // "online".
            UserRankBean userRankBean = adapterList.get(position);
            startActivity(new Intent(this, AchieveSearchActivity.class).putExtra("mid", userRankBean.getUserId() + "").putExtra("type", "online"));
        }
    }

    private String getTime(Date date) {
        // Seconds precision, unlike dateFormater, which stops at minutes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Stores both the minute-precision text and the raw milliseconds. query later compares the
        // milliseconds.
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
