/*
 * Shows a paged list of tasks for the role passed in the "roleId" extra, and lets the user open or
 * delete them. getData posts page, rows, roleId and the stored userId. A successful response goes
 * as a JSON array to handler, which parses it into TaskBean objects, then advances page or clears
 * hasMoreData. It then either rebuilds the adapter through initData or appends to it. page,
 * isFirstLoading, hasMoreData, isLoading and requestSeq are shared by the resume, pull-to-refresh,
 * scroll-to-bottom and delete paths, and each restart path resets the first three before calling
 * getData.
 */
package com.example.administrator.guangjia.manageTask;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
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
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

    private CommonAdapter<TaskBean> adapter;
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent to the server; a response with at least this many items means another page
     * may follow.
     */
    private int rows = 20;
    /**
     * 1-based number of the next page to request; handler advances it only after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * When true, the next handled response replaces adapterList and builds a new adapter instead
     * of appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Keeps the scroll listener from starting a second load while one is still running.
     */
    private boolean isLoading;
    /**
     * Raised by every getData call; a response is applied only while its number still matches this
     * value.
     */
    private int requestSeq;
    /**
     * Cleared once a short page arrives, which stops scroll-triggered loads until a restart path
     * sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list given to the adapter in initData, and the list that item clicks and long
     * presses index by position.
     */
    private List<TaskBean> adapterList = new ArrayList<>();
    /**
     * Holds only the most recently parsed page, not the whole list.
     */
    private List<TaskBean> mDataList = new ArrayList<>();
    /**
     * createTime is read as milliseconds since the epoch and shown as a day in the device's
     * default time zone.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private String roleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bossfabu);
        // roleId must be present, because initView switches on it and a switch on a null String
        // throws NullPointerException.
        roleId = getIntent().getStringExtra("roleId");
        initView();
    }

    public void initView() {
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        TextView tv_basetitle = (TextView) findViewById(R.id.tv_basetitle);
        // A value other than 1 to 4 leaves the layout's own title text in place.
        switch (roleId){
            case "1":
                tv_basetitle.setText("组员任务列表");
                break;
            case "2":
                tv_basetitle.setText("科长任务列表");
                break;
            case "3":
                tv_basetitle.setText("经理任务列表");
                break;
            case "4":
                tv_basetitle.setText("总经理任务列表");
                break;
        }

        View tv_baseright = findViewById(R.id.tv_baseright);
        tv_baseright.setOnClickListener(this);

        nodata = findViewById(R.id.nodata);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnItemLongClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if (lv_income.getCount() == 0) return;
                    int lasPos = view.getLastVisiblePosition();
                    // Loads the next page only when the last row is visible, more data is expected
                    // and no load is running; the footer is hidden again by the request's
                    // callbacks.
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
                        // Restarts paging so the response replaces the list instead of being
                        // appended to it.
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    }
                });
    }
    public void getData(){
        // Set before the request and cleared in every outcome. Responses to an older request are
        // ignored once a newer one has been sent.
        isLoading = true;
        final int seq = ++requestSeq;
        // The userId comes from SpUtil storage; an empty string is sent when none is saved.
        String id = SpUtil.getString(TaskActivity.this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("roleId",roleId);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getRoleTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A newer getData call has moved requestSeq on, so this result is dropped; the
                // newer request owns isLoading and the indicators.
                if (seq != requestSeq) return;
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("获取科长，经理，总经理任务",response);
                // Both indicators are reset before parsing, so they stop in the success,
                // error-code and parse-failure branches alike.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The page is not applied here. It is posted with seq as arg1, and
                        // isLoading stays true until handleMessage finishes with it.
                        handler.obtainMessage(100,seq,0,js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据解析失败");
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

    /**
     * It is built without a Looper argument, so it is bound to the thread that constructs the
     * activity (the main thread), and pages are applied there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // This is checked again because another getData call may start between posting
                    // this message and handling it.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(),new TypeToken<List<TaskBean>>(){}.getType());
                    Log.d("获取科长，经理，总经理任务大小",""+mDataList.size());
                    // With rows 20, a page of 20 items moves page from 1 to 2, and a page of 13
                    // keeps page and clears hasMoreData. A last page of exactly 20 leads to one
                    // more request, which returns fewer items and then stops paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On a restart, adapterList is refilled in place and a new adapter is built on
                    // it, which also updates the empty view. Later pages go through
                    // adapter.addData and leave the empty view as it was.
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
     * Builds a fresh adapter over adapterList and shows the no-data view only when that list is
     * empty.
     */
    public void initData(){
        adapter = new CommonAdapter<TaskBean>(getApplicationContext(),adapterList, R.layout.item_fabu) {
            @Override
            public void convert(ViewHolder helper, TaskBean item, int position) {
                TextView view = (TextView) helper.getView(R.id.name);
                helper.setText(R.id.name,item.getTaskName());
                // A createTime of 0 clears the time view, so a recycled row does not keep the
                // previous item's date.
                if (item.getCreateTime() != 0){
                    helper.setText(R.id.time,dateFormater.format(new Date(item.getCreateTime())));
                } else {
                    helper.setText(R.id.time,"");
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes back, including right after onCreate, so returning from
        // BossSettingActivity reloads the list from page 1.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:
                Intent it = new Intent(this,BossSettingActivity.class);
                it.putExtra("roleId",roleId);
                startActivity(it);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (adapterList != null){
                // The position indexes adapterList directly; the TaskBean is passed as an Intent
                // extra under the key TaskBean.
                TaskBean taskBean = adapterList.get(i);
                startActivity(new Intent(this,BossSettingActivity.class).putExtra("TaskBean",taskBean));
            }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

            if (adapterList != null){
                // Final, so the confirm button deletes the row that was pressed.
                final TaskBean info = adapterList.get(i);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("友情提示");
                builder.setMessage("你确定要删除这条任务吗？");
                // A null listener makes the cancel button just close the dialog.
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delData(info);
                    }
                });
                builder.show();
            }
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }
    /**
     * Deletes one task by taskId. page and rows are sent as well. A confirmed delete reloads the
     * list from page 1.
     */
    public void delData(final TaskBean info){
        String id = SpUtil.getString(TaskActivity.this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Only taskId identifies the task; the role is not sent with the delete.
        params.addBodyParameter("taskId",""+info.getTaskId());
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.delRoleTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i("李总删除科长，经理，总经理任务",response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        // Removes by equals from the local list only after the server confirms
                        // with code 1, then reloads from page 1 so later pages stay aligned.
                        adapterList.remove(info);
                        if (adapterList.size() == 0){
                            nodata.setVisibility(View.VISIBLE);
                        }
                        // Shows the removal at once; the getData call that follows then replaces
                        // the whole list with the server's page 1.
                        adapter.notifyDataSetChanged();
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed delete leaves the local list and the adapter untouched.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
