/*
 * Shows a paged list of a department's verified performance records with a total amount, filtered
 * by an optional date passed in and a start/end time the user picks. getData posts the page,
 * department, date and time range. Its callback writes the total into tv_money and hands the info
 * array to handler. handler parses the array with Gson, advances page or clears hasMoreData, and
 * either rebuilds the adapter or appends to it. Swipe-to-refresh and the query button reset paging
 * through refresh, scrolling to the bottom fetches the next page, and requestSeq tags each request
 * so only the latest response is applied.
 */
package com.example.administrator.guangjia.Yishawn;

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
import com.example.administrator.guangjia.Yishawn.beans.DepartAchieveBean;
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

public class DepartAchieveActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    private View nodata;
    //数据处理
    private int rows = 20;
    /**
     * Next page number to request; starts at 1, is reset by refresh and is incremented only when a
     * full page of rows arrives.
     */
    private int page = 1;
    /**
     * While true, the next parsed response replaces adapterList and builds a new adapter instead
     * of appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Set at the start of each request and cleared when it finishes or fails, so the scroll
     * listener won't start a second page load meanwhile.
     */
    private boolean isLoading;
    private List<DepartAchieveBean> adapterList = new ArrayList<>();
    /**
     * Incremented per request; each callback compares its captured seq with this value and drops
     * the reply if a newer request has started, e.g. a refresh sent while page 3 is loading makes
     * the page-3 reply be ignored.
     */
    private int requestSeq;

    private TextView tv_start,tv_end;
    private TextView tv_money;
    private TimePickerView pvCustomTime;
    /**
     * Set by the tv_start/tv_end clicks to tell the picker callback which field receives the
     * chosen time.
     */
    private boolean isStart;
    /**
     * Copied from the two text fields only by query, so a swipe refresh reuses the last queried
     * range.
     */
    private String startTime,endTime;
    private String date;
    private DepartBean departBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_achieve);
        getIntentData();
        // Falls back to a fixed title when no DepartBean extra was passed, and to a fixed label
        // when no date extra was passed.
        setTitle(departBean != null? departBean.getDepartName():"科室业绩", TextUtils.isEmpty(date)?"日期":date);
        initView();
        getData();
    }
    private void getIntentData() {
        departBean = (DepartBean) getIntent().getSerializableExtra("DepartBean");
        date = getIntent().getStringExtra("date");
    }

    public void initView() {
        initCustomTimePicker();
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        tv_money = (TextView) findViewById(R.id.tv_money);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    //触底 并且有更多数据 并且不处于加载状态 请求下一页数据
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // Show the footer spinner before requesting; both callbacks hide it again.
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

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // isStart was set when the picker was opened, so the picked time, in getTime's
                // yyyy-MM-dd HH:mm:ss form, goes to the field that was tapped.
                if(isStart){
                    tv_start.setText(getTime(date));
                }else {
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
                                // returnData fires the OnTimeSelectListener with the wheels'
                                // current value before the dialog closes; the cancel icon only
                                // dismisses.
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

    private void getData() {
        isLoading = true;
        // Capture this request's number before sending; both callbacks compare it against
        // requestSeq.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchTime",date);
        // A DepartBean from the intent wins; otherwise the department saved in preferences is
        // used, with 0 when none is stored.
        if(departBean != null){
            params.addBodyParameter("departId", "" + departBean.getDepartId());
        }else {
            params.addBodyParameter("departId", ""+SpUtil.getInt(this,"departId",0));
        }

        params.addBodyParameter("status", "verified");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        // startTime and endTime stay null until query has run once.
        params.addBodyParameter("startTime",startTime);
        params.addBodyParameter("endTime",endTime);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a8 , params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stale reply from an older request: the spinners and isLoading are left to the
                // newer one.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("科室业绩科室业绩",responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        String departMoney = jsonObj.optString("departMoney");
                        // optString gives an empty string for a missing key and the text null for
                        // a JSON null, and both show as 共 0.0.
                        if(TextUtils.isEmpty(departMoney)|| departMoney.equals("null")){
                            tv_money.setText("共 0.0");
                        }else {
                            tv_money.setText("共 "+departMoney);
                        }
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Parsing and the list update happen in handler, which also clears
                        // isLoading.
                        handler.obtainMessage(100, js).sendToTarget();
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

    /**
     * Receives the info array as message 100; other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<DepartAchieveBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<DepartAchieveBean>>() {
                    }.getType());
                    Log.d("科室业绩大小",mDataList.size()+"");
                    // A full page means more may follow. With rows at 20, a reply of 20 items
                    // moves page from 1 to 2, while 7 items leaves page unchanged and stops
                    // further scroll loads.
                    if(mDataList.size()>=rows)
                        page ++;
                    else
                        hasMoreData = false;
                    // After refresh the list is replaced and a fresh adapter built, which also
                    // sets the empty view; later pages are appended to the existing adapter.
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
                default:
                    break;
            }
        }
    };
    /**
     * Month-day hour:minute format for each row's createTime.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Builds a new adapter over adapterList and shows nodata only when the list is empty; the
     * handler calls it only for the first load after a refresh.
     */
    public void initData() {
        adapter = new CommonAdapter<DepartAchieveBean>(this,
                adapterList, R.layout.item_depart_achieve) {

            @Override
            public void convert(ViewHolder helper, DepartAchieveBean item, int position) {
                helper.setText(R.id.tv_name,"科室名称: " +item.getDepartName());
                helper.setText(R.id.tv_money,"业绩金额: " +item.getPaidMoney());
                helper.setText(R.id.tv_time, dateFormater.format(new Date(item.getCreateTime())));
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
     * Reads both picker fields into the request range and reloads from page 1; if either field is
     * empty it shows a toast and stops any swipe spinner without sending a request.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            ToastUtil.showToast("开始结束时间不能为空");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        refresh();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Reset paging so the next response replaces the list rather than being appended.
     */
    private void refresh() {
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
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    // isStart is read only when the user confirms a time, so setting it after show
                    // is early enough.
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapterList != null){
            // Position i indexes adapterList directly; the record's getRecordId value is passed
            // under the key departId.
            DepartAchieveBean bean = adapterList.get(i);
            Intent it = new Intent(this, Jingliyejixiangqing.class);
            it.putExtra("departId",bean.getRecordId());
            startActivity(it);
        }
    }

}
