/*
 * Shows a paged ranking of users by appointment count for a chosen time range, with
 * pull-to-refresh and load-more on scroll. Times come from one shared TimePickerDialog, whose
 * result goes to the start or end field depending on isStart. The query button checks the two
 * times and calls refresh, which resets paging and calls getData. getData posts the filters with
 * xUtils and passes a successful reply's info array to handler. handler parses it with Gson,
 * advances page or clears hasMoreData, and either rebuilds the adapter for a first page or appends
 * to it. isLoading stays set for the whole request and stops the scroll listener from starting a
 * second one.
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

import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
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
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约排行榜
 */
public class AppointRankActivity extends com.example.administrator.guangjia.base.BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {
    private TextView tv_start;
    private TextView tv_end;
    private TimePickerDialog mDialogAll;
    private String startTime, endTime;
    private String date;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Tells onDateSet which field the shared picker is filling: true for start, false for end.
     */
    private boolean isStart;

    private View nodata;
    /**
     * Page size sent to the server, and the threshold for deciding whether another page may exist.
     */
    private int rows = 20;
    private int page = 1;
    private boolean isLoading;
    private int requestSeq;
    /**
     * When true, the next parsed page replaces adapterList and rebuilds the adapter instead of
     * appending to it; refresh sets it back to true.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<UserRankBean> adapterList = new ArrayList<>();
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.administrator.guangjia.R.layout.activity_depart_rank);
        setTitle("预约排行榜", "");
        initView();

    }

    public void initView() {
        initTimePicker();
        // searchDate is the current year and month, fixed when the view is set up and never
        // updated afterwards.
        date = dateFormat.format(new Date());
        tv_start = (TextView) findViewById(com.example.administrator.guangjia.R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(com.example.administrator.guangjia.R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(com.example.administrator.guangjia.R.id.bt_query).setOnClickListener(this);

        nodata = findViewById(com.example.administrator.guangjia.R.id.nodata);

        lv_income = (LoadMoreListView) findViewById(com.example.administrator.guangjia.R.id.lv);
        lv_income.setOnItemClickListener(this);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling settles and only on a non-empty list, so an empty
                // result never triggers load-more.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // 还有更多数据且未在加载时,滑到底部自动加载下一页
                    if (hasMoreData && !isLoading) {
                        // The next page loads only when the last position the list reports is
                        // visible.
                        if (lasPos == lv_income.getCount() - 1) {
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
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(com.example.administrator.guangjia.R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(com.example.administrator.guangjia.R.color.holo_blue_bright,
                com.example.administrator.guangjia.R.color.holo_green_light, com.example.administrator.guangjia.R.color.holo_orange_light,
                com.example.administrator.guangjia.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 using whatever startTime and endTime the
                // last query stored.
                refresh();
            }
        });
    }

    private void getData() {
        // Set before the request so the scroll listener cannot start another one; it is cleared on
        // failure, on a code other than 1, on an unparsable reply, or after handler has applied the page.
        isLoading = true;
        final int seq = ++requestSeq;

        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // starTime and endTime carry the picked text in yyyy-MM-dd HH:mm form, as stored by query.
        params.addBodyParameter("searchDate", date);
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a3, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("预约排行预约排行", responseInfo.result.toString());
                // The footer and refresh spinner are hidden before parsing, so they clear even
                // when the code is not 1.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The info array is not parsed here; it is sent as message 100 to handler,
                        // which does the Gson conversion and updates the list.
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
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }


    public void initData() {
        // A new adapter over adapterList is created each time a first page arrives, so a refresh
        // replaces the previous adapter.
        adapter = new CommonAdapter<UserRankBean>(this, adapterList, com.example.administrator.guangjia.R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, UserRankBean item, int position) {
                ImageView iv_head = (ImageView) helper.getView(com.example.administrator.guangjia.R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, com.example.administrator.guangjia.R.drawable.me_3, 90);
                //排名
                helper.setText(com.example.administrator.guangjia.R.id.tv_rank, "" + (position + 1));
                // Shows realName, falling back to userName when realName is null or empty.
                helper.setText(com.example.administrator.guangjia.R.id.tv_name, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName());
                helper.setText(com.example.administrator.guangjia.R.id.tv_money, item.getAppointNum()+"");
            }
        };
        lv_income.setAdapter(adapter);

        // nodata is updated only here, so it reflects the first page of each refresh; appended
        // pages do not change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    // Gson converts the array text into UserRankBean objects using a TypeToken,
                    // because the element type of a generic List is not otherwise available at run
                    // time.
                    List<UserRankBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<UserRankBean>>() {
                    }.getType());
                    Log.i("预约排行大小", mDataList.size() + "");
                    //满一页则页码加1,否则标记没有更多数据
                    if (mDataList.size() >= rows) {
                        // With rows 20, a full page of 20 moves page from 1 to 2 for the next
                        // request; 7 results leave page unchanged and stop further loading.
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // adapterList is cleared and refilled in place because the adapter created in
                    // initData is built over this same list.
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


    /**
     * Picker text format; query later sends this text, while the start-before-end check uses the
     * raw millisecond values kept by onDateSet.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Month format for searchDate; it is assigned in the field initializers, so it is ready before
     * initView uses it.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");


    private void initTimePicker() {
        // Ten years in milliseconds, 315,360,000,000; the long literals keep the product from
        // overflowing int, which would otherwise happen at the second multiplication by 60.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The range is ten years on either side of now, with the wheels starting at the current
        // time; setCallBack(this) routes the confirmed time to onDateSet.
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
                .setThemeColor(getResources().getColor(com.example.administrator.guangjia.R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(com.example.administrator.guangjia.R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(com.example.administrator.guangjia.R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case com.example.administrator.guangjia.R.id.tv_start:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    // isStart is set after show is called; onDateSet runs only later, when the
                    // user confirms, so it still sees the right value.
                    isStart = true;

                }
                break;
            case com.example.administrator.guangjia.R.id.tv_end:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = false;
                }

                break;
            case com.example.administrator.guangjia.R.id.bt_query:
                query();

                break;
        }
    }

    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        // Both fields must hold text; they are filled only by onDateSet, so text being present
        // means the matching millisecond value was stored too.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("开始结束时间不能为空");
        } else {

            // Equal times pass; only a start strictly after the end is rejected.
            if (startMillseconds > endMillseconds) {
                ToastUtil.showToast("开始时间不能大于结束时间");
            } else {
                refresh();
            }
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resetting page, isFirstLoading and hasMoreData before getData makes the reply replace
        // the list rather than add to it.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private long startMillseconds;
    private long endMillseconds;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            UserRankBean userRankBean = adapterList.get(position);
            // Opens AchieveSearchActivity with the clicked user's id as a string under "mid" and
            // type "appoint".
            startActivity(new Intent(this, AchieveSearchActivity.class).putExtra("mid", "" + userRankBean.getUserId()).putExtra("type", "appoint"));
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked time is shown as yyyy-MM-dd HH:mm, and its milliseconds are kept for the
        // start-before-end check in query.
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
