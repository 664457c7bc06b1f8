/*
 * Shows a paged list of rows for the role in the "roleId" extra on one chosen day. Each row has an
 * avatar, a name and a finished/total task count, and a tapped row opens ManageTaskActivity. date
 * starts as today in yyyy-MM-dd form and is sent as searchDate; picking another day in the date
 * dialog rewrites it and restarts loading through refresh. getData numbers each request, and a
 * matching success posts the JSON array to handler, which parses TaskCheckBean objects and
 * rebuilds or extends the adapter. Loads start in onCreate, on pull-to-refresh, on scrolling to
 * the last row and on a date change.
 */
package com.example.administrator.guangjia.manageTask;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.GlideUtil;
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

public class TaskCheckActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private CommonAdapter<TaskCheckBean> adapter;
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size; a response with at least this many items lets paging continue.
     */
    private int rows = 20;
    private int page = 1;
    private boolean isFirstLoading = true;
    /**
     * Blocks scroll-triggered loads while a request is running.
     */
    private boolean isLoading;
    /**
     * Raised on each getData call, so responses to older requests or older dates are dropped.
     */
    private int requestSeq;
    private boolean hasMoreData = true;
    private List<TaskCheckBean> adapterList = new ArrayList<>();
    private List<TaskCheckBean> mDataList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private String roleId;
    /**
     * Built once in initView and preset to the current day.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * The day sent as searchDate, always in yyyy-MM-dd form, whether it is set by dateFormater or
     * built in onDateSet.
     */
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        roleId = getIntent().getStringExtra("roleId");
        initView();
        // The dialog is closed by the callbacks of the current request; a dropped stale response
        // leaves it for the newer one.
        showProgressDialog("正在加载");
        getData();
    }
    public void initView(){
        // The dialog must exist before any click reaches onClick, which skips showing it when it
        // is null.
        initDatePickerDialog();
        date = dateFormater.format(new Date());
        switch (roleId){
            case "1":
                // The title's second argument is today's date, the same value first sent as
                // searchDate.
                setTitle("组员任务列表", date);
                break;
            case "2":
                setTitle("科长任务列表", date);
                break;
            case "3":
                setTitle("经理任务列表", date);
                break;
            case "4":
                setTitle("总经理任务列表", date);
                break;
        }

        // tv_right is inherited from BaseActivity; onClick acts only on a view whose id is
        // tv_baseright.
        tv_right.setOnClickListener(this);

        nodata = findViewById(R.id.nodata);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if (lv_income.getCount() == 0) return;
                    int lasPos = view.getLastVisiblePosition();
                    // Same end-of-list rule as the other list screens: at the last row, with more
                    // data expected and nothing loading.
                    if (hasMoreData
                            && !isLoading
                            && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout); // 等同于android.support.v4.widget.SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);

        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });
    }
    public void getData(){
        // Set before the request and cleared by each outcome of the current request.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(TaskCheckActivity.this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("roleId",roleId);
        // Results are filtered to one day. A date change resets paging before loading, so pages of
        // different days are never mixed.
        params.addBodyParameter("searchDate",date);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.roleTaskResult, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A newer request has been sent, so this response is ignored and the newer one
                // handles the indicators.
                if (seq != requestSeq) return;
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("李总查科长，经理，总经理任务结果",response);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // isLoading stays true until handleMessage has applied this page.
                        handler.obtainMessage(100,seq,0,js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // A parse failure only logs and clears isLoading; no message is shown.
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) return;
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // This is rechecked because a date change or refresh may send a newer request
                    // before this message is handled.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(),new TypeToken<List<TaskCheckBean>>(){}.getType());
                    Log.d("获取科长，经理，总经理任务大小",""+mDataList.size());
                    // With rows 20, 20 items move page from 1 to 2; 8 items keep page and clear
                    // hasMoreData until the next refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After a refresh, the list is replaced and a new adapter with the empty-view
                    // check is built; later pages are handed to adapter.addData.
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
        adapter = new CommonAdapter<TaskCheckBean>(getApplicationContext(),adapterList, R.layout.item_task_check) {
            @Override
            public void convert(ViewHolder helper, TaskCheckBean item, int position) {
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(),iv_head,R.drawable.me_3,90);
                // A non-empty realName is shown with userName right after it, so "X" and "y7" give
                // "Xy7"; an empty or null realName shows userName alone.
                helper.setText(R.id.tv_name,TextUtils.isEmpty(item.getRealName())?item.getUserName():(item.getRealName()+item.getUserName()));
                helper.setText(R.id.tv_count,item.getFinishCount()+"/"+item.getTaskCount());
                ImageView iv_finsh = (ImageView) helper.getView(R.id.iv_finsh);
                // When finished is at least total, the complete icon is shown, so 5/5 and also 0/0
                // count as complete and 3/5 does not. Both branches set an image, so a recycled
                // row never keeps the old icon.
                if (item.getFinishCount() >= item.getTaskCount()){
                    iv_finsh.setImageResource(R.drawable.task_complete);
                }else{
                    iv_finsh.setImageResource(R.drawable.task_uncomplete);
                }
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0){
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by pull-to-refresh and date changes: it restarts from page 1 so the next response
     * replaces the list.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onResume() {
        // Nothing is reloaded here, so returning to this screen keeps the rows already shown.
        super.onResume();

    }

    private void initDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, which is what DatePickerDialog expects.
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // The callback acts only while the picker view is on screen; otherwise date and
                // the list stay unchanged.
                if (view.isShown()) {
                    // month is 0-based, so 1 is added, and month and day under 10 get a leading
                    // zero: month 2 with day 7 yields the -03-07 part, matching dateFormater's
                    // yyyy-MM-dd.
                    date = new StringBuilder().append(year).append("-").append((month + 1) > 9 ? "" + (month + 1) : "0" + (month + 1)).append("-").append((dayOfMonth > 9 ? "" + dayOfMonth : "0" + dayOfMonth)).toString();
                    tv_right.setText(date);
                    showProgressDialog("正在加载");
                    // The progress dialog shown just before is closed by the callbacks of the
                    // request that refresh starts.
                    refresh();
                }
            }
        };
        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_baseright:
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null){
            // The position indexes adapterList directly; the bean is passed as an Intent extra
            // under the key TaskCheckBean.
            TaskCheckBean bean = adapterList.get(i);
            startActivity(new Intent(this,ManageTaskActivity.class).putExtra("TaskCheckBean",bean));
        }
    }
}
