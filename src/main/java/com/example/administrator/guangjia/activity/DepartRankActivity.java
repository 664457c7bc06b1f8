/*
 * Shows a paged ranking of departments fetched by POST from the server for a start and end time
 * picked in a date-time dialog. getData numbers each request, and its callback hands the JSON
 * "info" array to the handler. The handler drops stale replies, parses the array into DepartBean
 * objects, and either replaces the list (rebuilding the adapter through initData) or appends a
 * page. refresh resets paging state before fetching, and is triggered by the query button and by
 * swipe-to-refresh. Scrolling to the last row while idle loads the next page, and isLoading,
 * hasMoreData and requestSeq keep these paths from overlapping or mixing results.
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
import com.example.administrator.guangjia.Yishawn.DepartAchieveActivity;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

public class DepartRankActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {

    private LoadMoreListView lv_income;
    /**
     * Sent as the page size and also used as the end-of-data test: a reply shorter than rows means
     * the server has no further pages.
     */
    private int rows = 20;// 每次请求的数据条数
    private int page = 1;
    private View nodata;
    private TextView tv_start;
    private TextView tv_end;
    /**
     * While true, the next accepted reply replaces adapterList instead of appending; refresh sets
     * it and the handler clears it.
     */
    private boolean isFirstLoading = true;// 是否是第一次加载
    /**
     * Set in getData and cleared on every outcome (handler, non-1 code, JSON error, network
     * failure), so the scroll listener can only start one page request at a time.
     */
    private boolean isLoading;// 是否正在加载
    /**
     * Number of the latest request; replies to earlier requests are ignored.
     */
    private int requestSeq;
    private boolean hasMoreData = true;// 是否有更多个数据
    private List<DepartBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;// listview的数据适配器
    private String startTime;// 开始时间
    private String endTime;// 结束时间
    /**
     * Picked times in epoch millis, stored by onDateSet and used only by query to check the order;
     * both stay 0 until a time is picked.
     */
    private long startMillseconds;
    private long endMillseconds;
    private TimePickerDialog mDialogAll;
    /**
     * Records which text view opened the shared dialog, so onDateSet knows which field to fill.
     */
    private boolean isStart;
    private String date;// 查询数据是 当前时间 的年月。格式：2017-05
    /**
     * A value of 3 shows each department's money in the list and allows opening its detail screen.
     */
    private int sf = SpUtil.getInt(this, "shenfeng", -1);
    /**
     * Formats the picked time for display; that text is read back in query and sent to the server
     * as the time range.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");// 查询数据的年月
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created during activity construction, so it runs on that thread's looper, and list and
     * adapter changes happen there.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // arg1 carries the request number; a mismatch means a newer request (for
                    // example a refresh during a load-more) has started, so this page is dropped.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<DepartBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<DepartBean>>() {
                    }.getType());
                    Log.d("科室排行大小科室排行大小", mDataList.size() + "");
                    // For example, with rows 20, a reply of 20 items moves page to 2 for the next
                    // scroll load, while a reply of 7 sets hasMoreData false and stops further
                    // loads.
                    if (mDataList.size() >= rows) {// 后台最多返回rows条数据，此处的判断是看是否有更多数据
                        page++;
                    } else {// 已加载到最后了，没有更多数据了
                        hasMoreData = false;
                    }
                    // A first load clears old rows and builds a new adapter through initData,
                    // which also toggles the no-data view; later pages are appended to the
                    // existing adapter.
                    if (isFirstLoading) {// 初次加载要清除原来的数据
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
    String tag = "科室";
    private String jfid = SpUtil.getString(this, "jfid", "");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("科室排行榜", "");
        // Nothing is fetched here; the list stays empty until the user queries or pulls to
        // refresh.
        initView();
    }

    public void initView() {
        initTimePicker();
        // Current year and month, fixed once at creation and sent with every request as
        // searchDate.
        date = dateFormat.format(new Date());

        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        // 列表
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Requires a non-empty list, so paging can only continue after a first load has
                // shown rows.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) { // 滑动停止时并且有数据时
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData) { // 有更多数据
                        // The isLoading check stops repeated idle events on the last row from
                        // requesting the same page twice.
                        if (!isLoading && lasPos == (lv_income.getCount() - 1)) { // 没有处于正在加载状态并且已经划到最后一个Item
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void getData() {
        isLoading = true;
        // Pre-increment gives each request a new number; the callbacks and handler compare their
        // captured copy with requestSeq to tell whether they are still current.
        final int seq = ++requestSeq;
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

        Log.i(tag, "startTime  " + startTime + " endTime " + endTime + " date " + date);
        // 发送请求
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.baseUrl + "user/departRankList.do", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns before touching the footer, the refresh spinner or
                // isLoading, which now belong to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("科室排行科室排行", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObj;
                JSONArray js;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 is success; any other code shows the server message and leaves
                    // the list unchanged. A missing code, msg or info key raises JSONException and
                    // is handled below.
                    if (code == 1) {// 处理成功
                        js = jsonObj.getJSONArray("info");
                        // The request number travels in arg1 so the handler can repeat the
                        // staleness check when the message is processed.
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

    // 初始化数据
    public void initData() {
        // Rebuilt on each first load over the shared adapterList. Rank is position plus one, so
        // the first row shows 1; the avatar is always hidden and the money is filled only when sf
        // is 3.
        adapter = new CommonAdapter<DepartBean>(this, adapterList, R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, DepartBean item, int position) {
                ImageView imageView = helper.getView(R.id.iv_head);
                imageView.setVisibility(View.GONE);
                helper.setText(R.id.tv_rank, (position + 1) + "");
                helper.setText(R.id.tv_name, item.getDepartName());
                if (sf == 3) {
                    helper.setText(R.id.tv_money, item.getAchieveMoney() + "");
                }
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化时间选择
     */
    private void initTimePicker() {
        // Ten 365-day years in millis: 10 × 365 × 86,400,000 = 315,360,000,000. The leading 10L
        // makes the product long, because it exceeds the int range.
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
            case R.id.bt_query:// 查询
                query();
                break;

            case R.id.tv_start:
                // Both time fields share one dialog; isStart is set here, and the confirmed time
                // arrives later in onDateSet.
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
     * Both text fields must be non-empty and the start must not come after the end; the order
     * check uses the millis stored by onDateSet, not the text.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("开始结束时间不能为空");
        } else if (startMillseconds > endMillseconds) {
            ToastUtil.showToast("开始时间不能大于结束时间");
        } else {
            refresh();
        }

    }

    /**
     * Resets page, first-load and more-data state so the reply is treated as page 1 of a new
     * result.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes adapterList directly. Detail opens only when sf is 3 or jfid
        // matches one of the two listed values, and the whole DepartBean is passed as an extra.
        if (adapterList != null && (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376"))) {
            DepartBean departBean = adapterList.get(position);
            startActivity(new Intent(this, DepartAchieveActivity.class).putExtra("DepartBean", departBean));
        }
    }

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
}
