/*
 * Shows a paged performance-statistics list of accounts and totals, which can be filtered by start
 * and end time picked on a date-time wheel. Picking a time only writes it into the start or end
 * text view; the query button copies both texts into startTime and endTime and then reloads from
 * page 1 through refresh. getData posts the filter and paging state, and the callback forwards the
 * "info" array to the handler, which rebuilds the adapter or appends a page. Swipe-refresh and the
 * scroll-to-bottom listener share the same page, isFirstLoading, isLoading and hasMoreData fields.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class AchieveCountActivity extends BaseActivity implements View.OnClickListener {
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    private View nodata;
    //刷新
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Formats picked times to the second; that text is also what query later reads back as the
     * filter value.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Page size sent as "rows" and used by the handler's full-page test.
     */
    private int rows = 30;
    private int page = 1;
    //是不是第一次进入页面
    private boolean isFirstLoading = true;
    private boolean isLoading;
    /** Number of the latest request; replies of older requests are ignored. */
    private int requestSeq;
    //是否还有数据
    private boolean hasMoreData = true;
    private List<BankAcountBean> adapterList = new ArrayList<>();
    /**
     * Both stay null until the first query, so the initial load in onCreate sends no time filter
     * values.
     */
    private String startTime,  endTime;
    private TimePickerView pvCustomTime;
    /**
     * Tells the picker callback which text view to write the chosen time into; set by the tv_start
     * and tv_end clicks.
     */
    private boolean isStart;
    private TextView  tv_end,tv_start;
    /**
     * Sent as "type" on every request; nothing in this class changes it.
     */
    private String type="all";//按什么统计


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        ButterKnife.bind(this);
        setTitle("业绩统计", "");
        initView();
        getData();
    }

    public void initView() {
        // The picker is built before the click listeners are attached, so the null checks in
        // onClick pass on the first tap.
        initCustomTimePicker();
        //筛选
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);


        nodata = findViewById(R.id.nodata);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // Loads the next page only when the last row is visible, the last page was
                    // full and no request is pending.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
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
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current startTime and endTime, so a pull reloads the last
                // queried range, not the texts currently on screen.
                refresh();
            }
        });

    }


    private void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("type", type);
        // The filter strings are sent exactly as held, i.e. yyyy-MM-dd HH:mm:ss text after a
        // query, or null before one.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.accountStatistic, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("业绩统计业绩统计", responseInfo.result.toString());
                if (seq != requestSeq)
                    return;
                // Both loading indicators are hidden on every successful response, whatever its
                // code.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 is success; otherwise the server's msg is toasted and the list
                    // is left unchanged.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // Cleared here because this path never reaches the handler, which clears
                        // it on success.
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据异常");
                    if (adapterList.isEmpty()) {
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq)
                    return;
                // Cleared so the same page can be retried by a later scroll or refresh.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq)
                        break;
                    JSONArray data = (JSONArray) msg.obj;
                    List<BankAcountBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<BankAcountBean>>() {
                    }.getType());
                    Log.d("业绩统计大小", mDataList.size() + "");
                    // With rows 30, a reply of 30 items advances page from 1 to 2; 12 items set
                    // hasMoreData false so scrolling stops requesting.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After opening, a query or a refresh, the reply replaces adapterList and a
                    // new adapter is built; later pages are appended.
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


    public void initData() {
        // Each row shows the account name and its total money; the no-data view below is updated
        // only when the adapter is rebuilt.
        adapter = new CommonAdapter<BankAcountBean>(AchieveCountActivity.this, adapterList, R.layout.item_achieve_count) {
            @Override
            public void convert(ViewHolder helper, BankAcountBean item, int position) {
                helper.setText(R.id.tv_name, item.getAccountName());
                helper.setText(R.id.tv_patmoney, item.getAllMoney() + "");

            }

        };
        lv_income.setAdapter(adapter);

        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }



    private void initCustomTimePicker() {
        // The wheel opens at the current time, limited to the range between startDate and endDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February and month 2 below is March.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the text view is updated; startTime and endTime change only when the query
                // button is pressed.
                if (isStart) {
                    tv_start.setText(dateFormater.format(date));

                } else {
                    tv_end.setText(dateFormater.format(date));

                }


            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report the current wheel value to
                                // onTimeSelect, and dismiss then closes it.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling closes the picker without calling onTimeSelect, so
                                // the text views keep their old values.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true,true, true})
                .setLabel("年", "月", "日","时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Reads trimmed texts, so an untouched field sends whatever text the layout gives that view.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        refresh();

    }
    /**
     * Shared by swipe-refresh and query: page 1, replace the list, allow scroll loading again,
     * then request.
     */
    private void refresh(){
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
                // isStart is set right after show; it is only read when a time is confirmed, so
                // setting it after the picker opens still selects the right view.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    isStart = true;
                }
                break;
             // Same as tv_start, but a confirmed time is written to tv_end.
             case R.id.tv_end:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    isStart = false;
                }
                break;

            default:
                break;
        }
    }
}
