/*
 * Shows a paged, pull-to-refresh list of medicine supply records for the hospital passed in by the
 * starting Intent, optionally filtered by a start and end time chosen in a wheel date picker.
 * getData posts the page, row count, hospital id and time range to the server, and a successful
 * reply goes through the handler. The handler either rebuilds the adapter for the first page or
 * appends later pages. refresh resets the paging state before loading, and runs on pull-down, on
 * the query button and on every resume after the first. Tapping a row opens MedMoneyCheckActivity for that record.
 */
package com.example.administrator.guangjia.price;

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
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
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

/**
 * 药厂的明细订单
 */

public class MedMoneyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;

    private CommonAdapter adapter;
    private View nodata;
    /**
     * Page size sent as rows; a reply with at least this many items is taken to mean another page
     * may follow.
     */
    private int rows = 20;
    /**
     * 1-based page number for the next request; it advances only after a full page arrives and
     * refresh resets it to 1.
     */
    private int page = 1;
    /**
     * When true, the next successful reply replaces the list and rebuilds the adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Set while a request is outstanding so the scroll listener does not start a second load for
     * the same page.
     */
    private boolean isLoading;
    private int requestSeq;
    private HospitalBean hospitalBean;
    private TextView tv_start;
    private TextView tv_end;
    /**
     * endTime and startTime hold the trimmed texts of the two time fields; they are copied only in
     * query and stay null until it runs.
     */
    private String endTime;
    private String startTime;

    private List<MedMoneyBean> adapterList = new ArrayList<>();

    /**
     * Formats record dates in the rows as day only, while the picker writes full date and time
     * into the fields.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerView pvCustomTime;
    /**
     * Tells the picker callback which field to fill; onClick sets it each time a field is tapped.
     */
    private boolean isStart;
    /**
     * True until the first onResume, whose load onCreate has already started.
     */
    private boolean isFirstResume = true;


    /**
     * Receives the JSONArray that getData posts with what 100 and turns it into list rows.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;

                    // Gson maps each object of the info array to a MedMoneyBean.
                    List<MedMoneyBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken< List<MedMoneyBean>>(){}.getType());
                    Log.d("药厂进药明细", mDataList.size()+"");
                    // Paging example: with rows 20, a reply of 20 items moves page from 1 to 2 for
                    // the next scroll load, while a reply of 7 sets hasMoreData false so the
                    // scroll listener stops loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // On the first page, whether the initial load or after refresh, adapterList is
                    // replaced and initData builds a new adapter and updates the empty view; later
                    // pages go to adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }

                    // Cleared here after a successful load so the scroll listener may request the
                    // next page.
                    isLoading = false;
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_money);

        // Required extra: both the title and the hospId request parameter read it.
        hospitalBean = (HospitalBean) getIntent().getSerializableExtra("HospitalBean");
        
        setTitle(hospitalBean.getHospName()+"药品金额记录", "");

        initView();

        getData();

    }

    public void initView() {
        // The picker is built before the time fields get click listeners, so it exists whenever
        // they are tapped.
        initCustomTimePicker();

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
                //当滚动到最底部时，显示footview，自动加载数据
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    // The next page loads only when scrolling has stopped, the list is not empty,
                    // more data is expected, no request is running and the last row is visible.
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == (lv_income.getCount() - 1)) {
                        // The footer is shown here and hidden again in both callbacks of getData.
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void getData() {
        // Set before sending; it is reset in the handler, on an error code, on a bad reply and on
        // network failure.
        isLoading = true;
        final int seq = ++requestSeq;
        // An empty string is sent if no user id is stored.
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("rows", rows+"");
        params.addBodyParameter("hospId", hospitalBean.getHospId()+"");
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);


        // The reply is read as code, msg and info; only code 1 passes info on to the handler, and
        // any other code shows msg.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listMedSuppleRecord, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.i("药厂进药明细", responseInfo.result.toString());
                        // Both load indicators are hidden on any reply, before parsing, so they do
                        // not stay on when the request ends.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");

                            if (code == 1) {

                                JSONArray js = jsonObj.getJSONArray("info");

                                // Hands the array to handler message 100 instead of building the
                                // list here.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();

                            }else {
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


        // The adapter is built over adapterList, so the list must be filled before initData runs,
        // as the handler does.
        adapter = new CommonAdapter<MedMoneyBean>(this, adapterList, R.layout.item_med_money) {

            @Override
            public void convert(ViewHolder helper, MedMoneyBean item, int position) {
                // createTime and checkTime are epoch milliseconds given to Date and shown as
                // yyyy-MM-dd.
                helper.setText(R.id.tv_time, dateFormater.format(new Date(item.getCreateTime())));
                helper.setText(R.id.tv_money, item.getMedMoney()+"");
                helper.setText(R.id.tv_supp, item.getSupplyName());
                // Maps the server status strings to labels: paid becomes 已结账 and unpaid becomes
                // 未结账.
                switch (item.getStatus()){
                    case "paid":
                        helper.setText(R.id.tv_status, "已结账");
                        break;
                    case "unpaid":
                        helper.setText(R.id.tv_status, "未结账");
                        break;
                }
                // A checkTime of 0 means there is no check time, and the field is written empty so
                // every row sets it.
                if (item.getCheckTime()!=0) {
                    helper.setText(R.id.tv_check_time, dateFormater.format(new Date(item.getCheckTime())));
                }else{
                    helper.setText(R.id.tv_check_time, "");
                }
                helper.setText(R.id.tv_remark, item.getRemark());

            }
        };

        lv_income.setAdapter(adapter);
        // The empty view is updated only here, so it reflects the first page of each load.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 弹出选择时间的控件
     */
    private void initCustomTimePicker() {


        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        // The callback fills whichever field isStart names with getTime's yyyy-MM-dd HH:mm:ss
        // text, and query later sends that text as the time range.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if (isStart){
                    tv_start.setText(getTime(date));
                }else{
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
                                // returnData passes the wheel value to onTimeSelect before the
                                // dialog closes; cancel only dismisses and writes no field.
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
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    private void query() {
        // Both fields must be non-empty, and only then does refresh reload page 1 with the new
        // range.
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            ToastUtil.showToast("开始结束时间不能为空");
        }else{
            refresh();
        }

    }

    /**
     * Resets paging so the next reply replaces the list, then starts a load even if one is already
     * running; the reply of that older load is then ignored.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity comes back to the front, for example after
        // MedMoneyCheckActivity closes, so changed records show.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            refresh();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            // Position i indexes adapterList directly, and the bean is passed as a Serializable
            // extra under the key MedMoneyCheckActivity reads.
            MedMoneyBean medMoneyBean = adapterList.get(i);

            startActivity(new Intent(this, MedMoneyCheckActivity.class).putExtra("MedMoneyBean", medMoneyBean));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
                // The dialog opens first and isStart is set right after; the flag is read only
                // when the user confirms a time.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    isStart = true;
                }
                break;
            case R.id.tv_end:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    isStart = false;
                }
                break;


        }
    }
}
