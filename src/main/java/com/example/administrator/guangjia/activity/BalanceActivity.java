/*
 * Shows a paged list of income and expense records from UrlUtil.listBalanceDetail, with income and
 * expense totals in a header view above the list, optionally limited to a picked start and end
 * time. onResume calls refresh, so the first page is fetched when the screen appears and again
 * each time it returns to the foreground. getData posts the request. On success it fills the
 * totals and hands the info array to the handler as message 100, which parses it with Gson,
 * updates paging, and either rebuilds the adapter or appends to it. requestSeq drops replies that
 * belong to an earlier request, both in the callback and in the handler.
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
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.BalanceBean;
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
 * Acts as the shared picker's OnDateSetListener and as the click listener for tv_right, both time
 * fields and the query button.
 */
public class BalanceActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {
    /**
     * Set in onClick when the picker opens, and read in onDateSet to choose which field a
     * confirmed time fills.
     */
    private boolean isStart;
    private CommonAdapter adapter;
    /**
     * Stays true from sending until the reply is handled or fails, and blocks scroll-triggered
     * loads meanwhile.
     */
    private boolean isLoading;
    /**
     * Raised by every getData call; a reply is used only while the number it captured still equals
     * this value.
     */
    private int requestSeq;
    private int rows=20;
    /**
     * Reset to 1 by refresh, and advanced only after a page of rows (20) items arrives.
     */
    private int page=1;
    /**
     * While true, the next page replaces adapterList through initData; otherwise it is appended
     * with adapter.addData.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared by a short page, which stops scroll-triggered loads until refresh.
     */
    private boolean hasMoreData = true;
    private List<BalanceBean> adapterList = new ArrayList<>();
    private LoadMoreListView lv_income;
    private View nodata;
    private String date;
    /**
     * tv_income and tv_expend live in the list's header view, not in the activity layout.
     */
    private TextView tv_income,tv_start,tv_end,tv_expend;
    private String startTime,endTime;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TimePickerDialog mDialogAll;
    /**
     * Picked times in epoch milliseconds, 0 until picked; query compares them to reject a start
     * later than the end.
     */
    private long startMillseconds,endMillseconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("收支记录","添加");
        initView();
    }

    /**
     * dateFormater formats the picked times and each record's createTime; dateFormat gives the
     * yyyy-MM month sent as searchDate.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    public void initView()
    {
        initTimePicker();

        // tv_right gets the click listener, but it is hidden unless sf equals 5.
        tv_right.setOnClickListener(this);
        if (sf!=5)
        {
            tv_right.setVisibility(View.GONE);
        }
        date = dateFormat.format(new Date());
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        // The header is inflated without a parent and added before any adapter is set, which older
        // Android versions require for addHeaderView.
        View headView = getLayoutInflater().inflate(R.layout.balance_head, null, false);
        tv_income = (TextView) headView.findViewById(R.id.tv_income);
        tv_expend = (TextView) headView.findViewById(R.id.tv_expend);

        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.addHeaderView(headView);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount() includes the header view, so with 20 records loaded the count is at
                // least 21, and that last position must be visible before page 2 is requested.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0)
                {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1)
                    {
                        // The footer spinner shown here is hidden again by either callback of
                        // getData.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // isLoading is set before sending to block scroll loads, and seq captures this request's
        // number for the staleness checks.
        isLoading = true;//正在获取数据
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params =new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchDate",date);
        params.addBodyParameter("starTime",startTime);
        params.addBodyParameter("endTime",endTime);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        // All parameters go in the POST body; page and rows are sent as decimal strings such as
        // "1" and "20".
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listBalanceDetail,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A reply to an older request returns before touching views or flags.
                if (seq != requestSeq) return;
                Log.i("收支记录收支记录",responseInfo.result.toString());
                // The spinners are stopped for every current reply before parsing, even if parsing
                // then fails.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj=new JSONObject(responseInfo.result.toString());
                    int code=jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");
                    if (code==1)
                    {
                        // The totals are shown as the text received, and every page's reply
                        // rewrites them. They are read before info, so a reply without info
                        // updates the totals but leaves the list unchanged.
                        String incomeMoney=jsonObj.getString("incomeMoney");
                        String expendMoney=jsonObj.getString("expendMoney");
                        tv_income.setText("收入:"+incomeMoney);
                        tv_expend.setText("支出:"+expendMoney);
                        JSONArray js=jsonObj.getJSONArray("info");
                        // seq travels in arg1 so the handler can check it again; isLoading stays
                        // set until the handler runs.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    }
                    else
                    {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // A JSON error here only logs and unblocks loading; no toast is shown.
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Same staleness check as onSuccess, so an outdated failure leaves the current
                // request's state alone.
                if (seq != requestSeq) return;
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity object is built, so it runs on
     * the main thread, where the adapter can be changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may have started after the message was
                    // posted.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    List<BalanceBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<BalanceBean>>() {
                            }.getType());
                    Log.i("收支大小", "" + mDataList.size());
                    // With rows at 20, a reply of 20 items moves page from 1 to 2; a reply of 5
                    // clears hasMoreData and leaves page as it is.
                    if (mDataList.size() >= rows) {
                        page+= 1;
                    } else {
                        hasMoreData = false;
                    }
                    // The first page after a refresh replaces the list and builds a new adapter;
                    // later pages are appended.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else
                        adapter.addData(mDataList);
                    // Cleared only after the rows are in the adapter, so the next scroll load uses
                    // the updated page.
                    isLoading = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * initdate
     */
    public void initData()
    {
        // Runs only for the first page after a refresh; nodata is toggled only here and is not
        // updated as later pages append.
        adapter = new CommonAdapter<BalanceBean>(this, adapterList, R.layout.item_balance) {
            @Override
            public void convert(ViewHolder helper, BalanceBean item, int position) {
                // Only "income" and "expend" set the type label and sign, so a money value of 50
                // shows as +50 or -50; other types leave tv_type and tv_money untouched.
                switch (item.getType())
                {
                    case "income":
                        helper.setText(R.id.tv_type, "收入");
                        helper.setText(R.id.tv_money, "+"+item.getMoney());
                        break;
                    case "expend":
                        helper.setText(R.id.tv_type, "支出");
                        helper.setText(R.id.tv_money, "-"+item.getMoney());
                        break;
                }
                helper.setText(R.id.tv_detail, item.getDetail());
                // createTime is read as epoch milliseconds and shown in yyyy-MM-dd HH:mm form.
                helper.setText(R.id.tv_time, dateFormater.format(new Date(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size()>0)
        {
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initTimePicker() {
        // Ten 365-day years in milliseconds: 10 × 365 × 24 × 60 × 60 × 1000 = 315,360,000,000. The
        // 10L keeps the product in long arithmetic, since it exceeds the int range.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;

        // Allows any date and time within ten years of now in either direction and starts at the
        // current time; setCallBack(this) sends a confirmed choice to onDateSet.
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
            // A click on the view with id tv_baseright opens AddBalanceActivity; when the user
            // comes back, onResume reloads the list.
            case R.id.tv_baseright:
                startActivity(new Intent(this,AddBalanceActivity.class));
                break;
            case R.id.tv_start:
                // Both time fields share one dialog; isStart is set right after show, before the
                // user can confirm, so onDateSet knows which field to fill.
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
     * 查询
     */

    private void query() {
        // The trimmed field texts become the starTime and endTime sent by getData.
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime))
        {
            ToastUtil.showToast("开始结束时间不能为空");
        }
        else
        {
            // Compares the stored millis, not the texts; equal times are accepted.
            if (startMillseconds>endMillseconds){
                ToastUtil.showToast("开始时间不能大于结束时间");
            }
            else {
                refresh();
            }
        }
    }

    /**
     * 刷新
     */
    private void refresh()
    {
        // Restores page 1, the first-load flag and hasMoreData before fetching, so the reply
        // replaces the list rather than appending to it.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the foreground, so this call
        // provides the first load and later reloads from page 1.
        refresh();
    }

    /**
     * 时间选择
     * @param timePickerView
     * @param millseconds
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats the picked time as the text that query later sends, and keeps the raw millis for
        // the order check.
        String text = dateFormater.format(new Date(millseconds));
        if (isStart){
            tv_start.setText(text);
            startMillseconds = millseconds;
        }
        else{
            tv_end.setText(text);
            endMillseconds = millseconds;
        }
    }

}
