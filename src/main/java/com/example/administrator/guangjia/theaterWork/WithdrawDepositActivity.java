/*
 * Shows a paged ranking of withdrawal amounts from a server, filtered by a start and end time that
 * the user picks in a date-time dialog. getData posts the current page, the page size and the time
 * range, and its callback writes the server's start and end times back into the two text views. It
 * passes the "info" array to the handler, tagged with the request's sequence number. The handler
 * parses the array into TeamRankBean items, moves page forward after a full page, and either
 * rebuilds the adapter (first load) or appends rows. Scrolling to the last row loads the next
 * page, while pull-to-refresh and the query button restart from page one.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamRankBean;
import com.example.administrator.guangjia.tool.ButtonUtils;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDepositActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {

    /**
     * Page size sent as "rows", and also the threshold the handler uses to decide whether another
     * page exists.
     */
    private int rows = 20;
    /**
     * One-based page number: refresh resets it to 1, and the handler increments it only after a
     * full page arrives.
     */
    private int page = 1;
    /**
     * Set in getData and checked by the scroll listener so that only one page load runs at a time.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * While true, the next accepted reply replaces the list and rebuilds the adapter through
     * initData instead of appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared when a page comes back shorter than rows, which stops further scroll loads until
     * refresh sets it again.
     */
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    private List<TeamRankBean> adapterList = new ArrayList<>();
    private View nodata;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    //    搜索布局里的内容
    @BindView(R.id.search)
    LinearLayout search;
    private TextView tv_start;
    private TextView tv_end;
    /**
     * startTime and endTime stay null until query copies them from the text views; date is the
     * current month as "yyyy-MM", set once in initView.
     */
    private String startTime, endTime, date;

    private TimePickerDialog mDialogAll;
    /**
     * Tells onDateSet which text view and millisecond field the shared dialog's result belongs to.
     */
    private boolean isStart;
    private long startMillseconds;
    private long endMillseconds;

    /**
     * Format of the text that onDateSet writes into tv_start and tv_end, which query later sends
     * back as the time range.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    //上面就年月部分解析

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        ButterKnife.bind(this);
        setTitle("提现排行榜", "");
        initView();
        // Runs after initView because the request callbacks touch lv_income, swipeRefreshLayout
        // and the two text views.
        getData();
    }

    public void initView() {
        initTimePicker();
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
                // A scrollState of 0 is the idle state, so loading is checked only after scrolling
                // stops. For example, with a count of 20 and the last visible position at 19, the
                // next page is requested.
                if (scrollState == 0 && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && (lasPos == lv_income.getCount() - 1)) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });


    }

    //拿数据
    private void getData() {
        isLoading = true;
        // Each request takes a new number, and replies that find requestSeq has moved on return at
        // once. For example, if a scroll load (3) is still pending when the user refreshes (4),
        // the reply to 3 leaves the screen to the reply to 4.
        final int seq = ++requestSeq;

        String id = SpUtil.getString(WithdrawDepositActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        final RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchDate", date);
        // The key is "starTime" both here and in the reply parsed below.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        // The dialog is shown for every request, scroll loads included, and only the callback of
        // the newest request dismisses it.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.withdrawRankListUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // The server's times overwrite the text views, so the next query sends them
                    // unless the user picks new ones. A missing key makes getString throw, which
                    // lands in the catch with the list unchanged.
                    tv_start.setText(jsonObj.getString("starTime"));
                    tv_end.setText(jsonObj.getString("endTime"));
                    Log.i("提现排行", "start  " + jsonObj.getString("starTime") + " end " + jsonObj.getString("endTime"));
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // isLoading stays true until the handler has applied the page; arg1
                        // carries the sequence number so the handler can check it again.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    isLoading = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {

        // A new adapter is built on every first load over the shared adapterList; later pages go
        // through addData on this same adapter.
        adapter = new CommonAdapter<TeamRankBean>(this, adapterList, R.layout.item_rank) {

            @Override
            public void convert(ViewHolder helper, TeamRankBean item, int position) {
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.me_3, 90);
                Log.i("提现排行榜", " name " + item.getRealName());
                // The rank is the row position plus one, so the ranking follows the order the
                // server returned.
                helper.setText(R.id.tv_rank, "" + (position + 1));

                // Falls back to the user name when the real name is null or empty.
                if (item.getRealName() != null && !item.getRealName().isEmpty()) {
                    helper.setText(R.id.tv_name, item.getRealName());
                } else {
                    helper.setText(R.id.tv_name, item.getUserName());
                }

                //四舍五入小数点两位
                BigDecimal bd = new BigDecimal(item.getMoney() + "");
                // Half-up rounding to two places, for example 12.345 becomes 12.35 and 12.344
                // becomes 12.34.
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

                helper.setText(R.id.tv_money, bd + "");

            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view is updated only here, that is, only after a first-page load.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {

            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initTimePicker() {
        /**
         *
         *
         * 注意这里的初始化可只用设置 setType(Type.ALL)即可
         * 后面的设置主要是：
         * 1.统一对话框的样式 例如标题、颜色
         *
         * 2.修改后面的滚轮单位
         *
         * 3.设置label是否显示
         *
         * 默认时间是当前时间，也可进行修改
         * 最小时间，最大时间可以自己设置
         * 四种状态可随意选择
         *
         */
        final long TEN_YEARS = 10L * 365 * 1000 * 60 * 60 * 24L;

        // One dialog serves both time fields; its result arrives in onDateSet, routed by isStart.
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
                .setMinMillseconds(System.currentTimeMillis() - TEN_YEARS)
                .setMaxMillseconds(System.currentTimeMillis() + TEN_YEARS)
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
                // Shows a toast instead of querying when the click counts as too soon after the
                // previous one.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    query();
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.tv_start:
                if (mDialogAll != null) {
                    // isStart is set right after show, which is before the user can confirm a
                    // time, so onDateSet sees the right flag.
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
        // The displayed text is copied here, so a later pull-to-refresh reuses these times even if
        // new ones are picked without pressing query.
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        refresh();
    }


    /**
     * The list is not cleared here: old rows stay visible until the first-page reply replaces
     * them.
     */
    private void refresh() {

        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {

        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A second staleness check, because a newer request may have started after
                    // this message was posted.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<TeamRankBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<TeamRankBean>>() {
                    }.getType());
                    Log.d("提现排行榜", "" + mDataList.size());


                    // For example, 20 items with rows at 20 make the next load ask for page 2,
                    // while 7 items end paging.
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
                        adapter.addData(mDataList);
                    }
                    // Cleared here, on failure, on a non-1 code and when the JSON parse throws
                    // in onSuccess.
                    isLoading = false;
                    break;
            }
        }
    };

    //保留三位小数的百分比格式
    DecimalFormat percentFormat = new DecimalFormat("0.000%");

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked moment is formatted as "yyyy-MM-dd HH:mm" and kept both as text and as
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
