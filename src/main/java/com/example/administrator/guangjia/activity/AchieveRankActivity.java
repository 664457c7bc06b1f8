/*
 * Shows a ranked list of team performance that is fetched page by page by POST, with
 * pull-to-refresh, load-more when the list is scrolled to the end, and a start/end time filter. A
 * query or a pull resets paging and calls getData. A successful response posts its "info" array to
 * the handler, which parses it with Gson. The handler then either rebuilds the adapter (first
 * load) or appends to it. The paging flags page, isFirstLoading, hasMoreData and isLoading are
 * shared by the scroll listener, the request callbacks and the handler. One picker dialog serves
 * both time fields, and isStart chooses which one receives the picked value.
 */
package com.example.administrator.guangjia.activity;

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
import com.example.administrator.guangjia.bean.TeamRankBean;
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

public class AchieveRankActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        OnDateSetListener {

    private View nodata;
    /**
     * Page size sent as "rows", and also the threshold for paging: a response with fewer items
     * than this ends paging.
     */
    private int rows = 20;
    /**
     * One-based page number, advanced only after a full page arrives.
     */
    private int page = 1;
    /**
     * When true, the next successful response replaces the whole list and builds a new adapter;
     * refresh() sets it.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Backing list handed to the adapter; it is cleared and refilled only on a first load.
     */
    private List<TeamRankBean> adapterList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;

    /**
     * Guards against overlapping requests. It is set in getData() and cleared in the handler, on a
     * non-1 code, on a JSONException in onSuccess or on failure.
     */
    private boolean isLoading;
    /**
     * Formats picked times to the minute; these texts are what query() later sends as the start
     * and end times.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String jfid = SpUtil.getString(this, "jfid", "");

    private TextView tv_start, tv_end;
    /**
     * Raw picker values, used only for the ordering check in query(); both start at 0 until a date
     * is picked.
     */
    private long startMillseconds;
    private long endMillseconds;
    /**
     * Tells onDateSet which of the two text fields the shared dialog is writing for.
     */
    private boolean isStart;
    private String startTime;
    private String endTime;
    private TimePickerDialog mDialogAll;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Current month as "yyyy-MM", computed once in initView and sent as searchDate on every
     * request.
     */
    private String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("业绩排行榜", "");
        initView();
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
        // Loads the next page only when scrolling stops with the last row visible, more data
        // expected and no request in flight.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // An empty list never triggers paging here, so the first data comes from a
                    // pull or a query.
                    if (lv_income.getCount() != 0) {
                        int lasPos = view.getLastVisiblePosition();
                        if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                            // The footer is shown before the request and hidden again in both
                            // callbacks.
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // A pull gesture resets paging and reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    /**
     * Builds the request body from the stored user id, the month, the time filter and the paging
     * values, then posts it.
     */
    private void getData() {
        // Set before sending, so the scroll listener cannot start a second request meanwhile.
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchDate", date);
        // startTime and endTime hold whatever query() last read, and are null until query() has
        // run.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        if (sf == 2 && grade == 3) {
            params.addBodyParameter("page", "" + page);
        }
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a6, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("业绩排行业绩排行", responseInfo.result.toString());
                // Both loading indicators are hidden before parsing, so they clear even when the
                // code is not 1 or parsing fails.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // A code of 1 means success; isLoading then stays true until the handler has
                    // merged the rows.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("有误");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("有误");
            }
        });
    }

    /**
     * Runs on the main thread and does the Gson parsing and list update for message 100.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<TeamRankBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<TeamRankBean>>() {
                    }.getType());
                    Log.d("业绩排行大小业绩排行大小",""+mDataList.size());
                    // With rows 20: a reply of 20 items moves page from 1 to 2; a reply of 7 items
                    // sets hasMoreData false and leaves page unchanged.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load replaces the list and builds a fresh adapter; later pages are
                    // appended through addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the list is updated, so a scroll cannot ask for the same
                    // page twice.
                    isLoading = false;
                    break;
            }
        }
    };


    /**
     * Creates a new adapter over adapterList. The no-data view is toggled only here, so appended
     * pages never change it.
     */
    public void initData() {
        adapter = new CommonAdapter<TeamRankBean>(this, adapterList, R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, TeamRankBean item, int position) {
                ImageView iv_head = helper.getView(R.id.iv_head);
                // Loads the avatar with me_3 as fallback.
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.me_3, 90);
                // The name line prefers realName, then userName, each followed by a space and the
                // team name; with neither it shows the team name alone.
                if (!TextUtils.isEmpty(item.getRealName())) {
                    helper.setText(R.id.tv_name, item.getRealName() + " " + item.getTeamName());
                } else if (!TextUtils.isEmpty(item.getUserName())) {
                    helper.setText(R.id.tv_name, item.getUserName() + " " + item.getTeamName());
                } else {
                    helper.setText(R.id.tv_name, item.getTeamName());
                }

                // The amount is shown with the default locale's number grouping only when sf is 3
                // or jfid matches one of the four listed values; otherwise "无" is shown.
                if (sf == 3 || jfid.equals("demo10001") || jfid.equals("demo10002") || jfid.equals("demo10003") || "demo10004".equals(jfid)) {
                    helper.setText(R.id.tv_money, "" + NumberFormat.getInstance().format(item.getAchieve()));
                } else {
                    helper.setText(R.id.tv_money, "无");
                }
                // Rank is the one-based list position, so it follows the order the server
                // returned.
                helper.setText(R.id.tv_rank, "" + (position + 1));

            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initTimePicker() {
        // 10 × 365 days in milliseconds, which is 315,360,000,000 and ignores leap days. The
        // leading long literal keeps the product from overflowing int.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_query://查询按钮
                query();
                break;
            case R.id.tv_start:
                if (mDialogAll != null) {
                    // The flag is set when the dialog opens, before the user confirms, so
                    // onDateSet sees the right target.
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
     * Both fields must be filled, and the start must not come after the end. For example, a start
     * of 10:00 and an end of 09:00 shows a toast and sends nothing. Equal times pass.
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
     * Resets all paging state and fetches page 1, which will replace the current list.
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

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The text drops seconds, but the stored milliseconds keep the exact picked value for the
        // ordering check.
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
