/*
 * Shows a paged ranking list loaded from the server, filtered by the current month and by a start
 * and end time the user picks in a date-time dialog. A refresh, from the swipe gesture or a valid
 * query, resets paging and calls getData, which posts the request; a successful reply's info array
 * goes through the handler, which parses it with Gson, advances the page and either rebuilds the
 * adapter or appends to it. Scrolling to rest on the last row loads the next page. The flags
 * isLoading, hasMoreData and isFirstLoading, the page counter and requestSeq are shared by the
 * scroll listener, the callbacks and the handler and must stay in step.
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
import com.example.administrator.guangjia.bean.TeamBean;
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

public class InforRankActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener ,OnDateSetListener {
    /**
     * Page size sent to the server and also the threshold in the handler: a reply with fewer items
     * than this marks the last page.
     */
    private int rows = 20;
    /**
     * Starts at 1, is reset to 1 by refresh and is incremented only after a full page arrives.
     */
    private int page = 1;
    private LoadMoreListView lv_income;
    private TimePickerDialog mDialogAll;
    /**
     * While true, the next accepted reply replaces the list and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Blocks scroll-triggered loads while a request is outstanding; cleared on each failure path
     * or after the handler consumes a reply.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies to earlier requests are ignored.
     */
    private int requestSeq;
    private boolean hasMoreData = true;
    private View nodata;
    private CommonAdapter adapter;
    private List<TeamBean> adapterList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tv_start,tv_end;
    private String startTime,endTime;
    /**
     * Raw picker values used only for the ordering check in query; the server receives the
     * formatted text from the two fields instead.
     */
    private long startMillseconds,endMillseconds;
    /**
     * Chooses which field the next onDateSet writes to; set when the dialog is opened from either
     * field.
     */
    private boolean isStart;
    /**
     * The first format gives minute precision for the picked times; the second gives year and
     * month only, for searchDate.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private String date;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("信息排行榜","");
        initView();
    }

    public void initView(){
        initTimePicker();
        // Computed once here and sent as searchDate on every request; nothing in this class
        // changes it afterwards.
        date = dateFormat.format(new Date());
        tv_start = (TextView)findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView)findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);

        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView)findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A load starts only when scrolling stops with the last position visible, no load
                // is running and more pages may exist.
                if (scrollState == SCROLL_STATE_IDLE&& lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });




        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });


    }

    private void getData(){
        isLoading = true;
        // Each call bumps the counter and keeps its own number, so if a refresh starts while page
        // 2 is in flight (seq 2, requestSeq now 3), the older callbacks return early and only the
        // newer reply touches the list.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(InforRankActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // startTime and endTime are only set by query, so until a query passes they are still null
        // when a swipe refresh sends them.
        params.addBodyParameter("searchDate", date);
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        showProgressDialog("正在加载");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.baseUrl + "user/getRankList.do", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("信息排行信息排行", responseInfo.result.toString());
                // The footer, spinner and dialog are cleared before parsing, so they go away even
                // when the code is not 1 or the JSON fails to parse.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // A code of 1 means success; the array goes to the handler with seq in arg1,
                    // and isLoading stays true until the handler has applied it.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // Also reached when the reply lacks the code, msg or info key; isLoading is
                    // cleared so a later scroll can retry.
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
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Second staleness check: a request started after this message was posted
                    // makes it outdated, so it is dropped.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<TeamBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<TeamBean>>() {
                    }.getType());
                    Log.d("信息排行大小信息排行大小",""+mDataList.size());
                    // With rows = 20, a reply of 20 items moves to the next page, while 19 items
                    // sets hasMoreData false and stops scroll loading until the next refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // After a refresh the list is replaced and a new adapter built, which also
                    // updates the empty view; later pages are appended through addData and leave
                    // the empty view as it is.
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

    public void initData(){
        adapter = new CommonAdapter<TeamBean>(this, adapterList, R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, TeamBean item, int position) {
                ImageView iv_head =helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getTeamImage(), iv_head, R.drawable.me_3,90);
                // Ranks are position plus one, so the first row shows 1; the number comes from
                // list order, not from the server.
                helper.setText(R.id.tv_rank,""+(position+1));
                helper.setText(R.id.tv_name, item.getTeamName());
                helper.setText(R.id.tv_money,""+ item.getCount());
            }

        };
        lv_income.setAdapter(adapter);
        // The empty view shows only when the first page after a refresh has no items.
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initTimePicker() {
        // 10 × 365 days in milliseconds is 315,360,000,000, ignoring leap days; the L suffixes
        // keep the product in long arithmetic so it does not overflow int.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // One dialog is built and reused for both fields, limited to ten years either side of the
        // moment it was built.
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
                .setType(Type.ALL)//年月日时分
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_query://查询
                query();
                break;
            case R.id.tv_start://开始时间
                if(mDialogAll!=null){
                    mDialogAll.show(getSupportFragmentManager(),"all");
                    // The dialog reports back only when the user confirms, so isStart is already
                    // set when onDateSet reads it.
                    isStart = true;
                }
                break;
            case R.id.tv_end://结束时间
                if(mDialogAll!=null){
                    mDialogAll.show(getSupportFragmentManager(),"all");
                    isStart = false;
                }
                break;
        }
    }


    /**
     * Both fields must hold text, and the start may equal the end but not be later; only then does
     * a refresh start.
     */
    private void query(){
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
            ToastUtil.showToast("开始结束时间不能为空");
        }else{
            if(startMillseconds>endMillseconds){
                ToastUtil.showToast("开始时间不能大于结束时间");
            }else{
                refresh();
            }
        }
    }

    /**
     * Resets paging so the next accepted reply replaces the list rather than appending to it.
     */
    private void refresh(){
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(adapterList!=null){

        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = dateFormater.format(new Date(millseconds));
        if(isStart){
            tv_start.setText(text);
            startMillseconds = millseconds;
        }else{
            tv_end.setText(text);
            endMillseconds = millseconds;
        }

    }
}
