/*
 * Shows a paged list of patient records for one member and task, loaded by POST from the
 * member-appointment endpoint and filtered by an optional start and end time chosen with a wheel
 * time picker. onCreate reads the intent extras, wires the views, then sends the first request;
 * swipe-to-refresh, the query button and scrolling to the bottom of the list all go back through
 * getData. Each request bumps requestSeq, and replies or handler messages carrying an older number
 * are dropped, so only the latest request updates the screen. The shared fields page,
 * isFirstLoading, hasMoreData and isLoading decide whether a result replaces the list or is
 * appended to it.
 */
package com.example.administrator.guangjia.workTask;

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
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PatientBean;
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

public class PatientActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private TextView tv_start, tv_end, tv_head;
    private LoadMoreListView lv_income;
    private boolean isLoading;
    /**
     * Incremented once per getData call; each callback compares its captured copy against this to
     * tell whether a newer request has since been sent.
     */
    private int requestSeq;
    private String mid,date;
    private int tdId;
    private View nodata;

    /**
     * Page size sent to the server; a reply with fewer items than this is taken as the last page.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * While isFirstLoading is true, the next reply replaces the list and rebuilds the adapter;
     * hasMoreData turns false after a short page and blocks load-more until refresh sets it back.
     */
    private boolean isFirstLoading = true, hasMoreData = true;
    private CommonAdapter adapter;
    private List<PatientBean> adapterList = new ArrayList<PatientBean>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set when a time field is tapped and read when the picker returns a value, to route that
     * value to the start or the end field.
     */
    private boolean isStart;
    /**
     * Sent with every request; only query() assigns these, so swipe-refresh and load-more reuse
     * the last queried range, and before any query they are still unset.
     */
    private String startTime;
    private String endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient);
        getIntentData();
        initView();
        getData();
    }

    private void getIntentData() {
        mid = getIntent().getStringExtra("mid");
        tdId = getIntent().getIntExtra("tdId",0);
        date = getIntent().getStringExtra("date");
        setTitle("留信息任务", "新增");
        // The add button in the title bar is shown only when a nonzero tdId arrived and the member
        // id equals the logged-in user id stored in preferences; a missing extra gives tdId 0 and
        // hides it.
        if (tdId != 0 && SpUtil.getString(this, "userId", "").equals(mid)) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }
        tv_right.setOnClickListener(this);
    }

    public void initView() {
        initCustomTimePicker();
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        tv_head = (TextView) findViewById(R.id.tv_head);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {// 当停止滚动时
                    int lasPos = view.getLastVisiblePosition();
                    // Load-more starts only when the last row is visible, no short page has ended
                    // the list, and no request is in flight; page already points to the next page
                    // because the handler advanced it after a full page.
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
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private TimePickerView pvCustomTime;

    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate  = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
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
                                // returnData delivers the wheel selection to onTimeSelect above,
                                // so it runs before dismiss; the cancel icon below only dismisses,
                                // leaving the field unchanged.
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
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();
    }
    private void getData() {
        isLoading = true;
        // Captured per request; for example, if a refresh starts while page 2 is loading,
        // requestSeq moves from 2 to 3 and the page-2 reply, still carrying 2, is ignored.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(PatientActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // page starts at 1 and is reset to 1 by refresh; both paging values are sent as strings.
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("memberId", "" + mid);
        params.addBodyParameter("tdId", "" + tdId);
        params.addBodyParameter("searchDate", date);
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        Log.i("TAG123", "s: "+startTime+"e:" +endTime);
        Log.i("TAG123", "me: "+mid);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getMemberAppoint, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns before touching the footer, the spinner or isLoading,
                // since the newer request now owns them.
                if (seq != requestSeq) return;
                Log.i("组员留信息组员留信息", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        String hostoryCount = jsonObj.optString("hostoryCount");
                        String searchDate = jsonObj.optString("searchDate");
                        String patCount = jsonObj.optString("patCount");
                        // The summary header is rewritten from every successful reply, including
                        // load-more pages.
                        tv_head.setText("上月"+hostoryCount+"条数据，所选日期"+searchDate+"共"+patCount+"条数据");
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array goes to the handler with seq in arg1, so the list update runs
                        // in handleMessage, which repeats the staleness check.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or lacks code, msg or info, lands here and leaves
                    // the list as it was.
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) return;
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
                    // Checked again because another getData can start between posting this message
                    // and handling it.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    List<PatientBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PatientBean>>() {}.getType());
                    Log.d("组员留信息大小组员留信息大小", mDataList.size() + "");
                    // With rows at 20, a reply of 20 items moves page forward by one; a reply of
                    // 7, or of 0, marks the end so the scroll listener stops requesting.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // The first reply after a refresh replaces adapterList and builds a new
                    // adapter through initData; later pages go to adapter.addData instead.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // isLoading is cleared here, in onFailure, on a non-1 code and on a JSON
                    // parse error.
                    isLoading = false;
                    break;


            }
        }
    };

    /**
     * Creates the adapter over adapterList and binds each row's name, source name, and submit and
     * review times formatted to the minute with dateFormater. The empty-state view is toggled only
     * here, so it reflects just the first page of each refresh.
     */
    public void initData() {
        adapter = new CommonAdapter<PatientBean>(this, adapterList, R.layout.item_patient) {

            @Override
            public void convert(ViewHolder helper, PatientBean item, int position) {
                helper.setText(R.id.tv_name, item.getPatientName());
                helper.setText(R.id.tv_from, item.getSName());
                helper.setText(R.id.tv_creatTime, "提交时间: "+dateFormater.format(new Date(item.getCreateTime())));
                helper.setText(R.id.tv_passTime, "审核时间: "+dateFormater.format(new Date(item.getVerifyTime())));


            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }
    private void query(){
        // startTime and endTime are assigned before the check, so a later swipe refresh sends
        // whatever was read here even when the check below fails and no request is made now.
        startTime =tv_start.getText().toString().trim();
        endTime =tv_end.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            refresh();
        }else{
            ToastUtil.showToast("开始结束时间不能为空");
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Resets paging so the next reply replaces the list; it does not check isLoading, and relies
     * on requestSeq to drop any reply still in flight.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    /**
     * Formats to the second, so a pick at 9:05 ends in 09:05:00, while list rows show only
     * minutes.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            // Position i indexes adapterList directly; the patient id is passed as a string extra
            // named id.
            PatientBean bean = adapterList.get(i);
            startActivity(new Intent(PatientActivity.this, HzDetailActivity.class).putExtra("id", "" + bean.getPatientId()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_baseright:
                // tdId goes to AddPatientActivity as a string, although this screen received it as
                // an int extra.
                startActivity(new Intent(this,AddPatientActivity.class).putExtra("tdId",""+tdId));
                break;
            case R.id.tv_start:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    // isStart can be set after show because onTimeSelect runs only later, when the
                    // finish button is tapped.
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
