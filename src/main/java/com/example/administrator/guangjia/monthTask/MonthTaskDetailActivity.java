/*
 * Shows a paged list of monthly performance task rows for a team and lets the user act on a row.
 * getData posts the page request and checks the reply's sequence number against requestSeq. It
 * hands the info array to handler, which converts it with Gson and then either rebuilds the
 * adapter through initData on the first page or appends on later pages. Pull-to-refresh resets
 * paging, and scrolling to the last row loads the next page. The sf value picks both the teamId
 * sent and what a row click does: a 7-day extension confirmation for 2, or MonthTaskSelfActivity
 * for 3 and 5.
 */
package com.example.administrator.guangjia.monthTask;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthTaskDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Page size sent as rows. A reply with fewer items than this ends paging: 20 items keep
     * paging, while 13 items stop it.
     */
    private int rows=20;
    /**
     * The 1-based page to request next. It only advances after a full page arrives, and refresh
     * resets it to 1.
     */
    private int page=1;
    /**
     * True until the first reply of a load cycle is handled. It decides whether the handler
     * replaces the list and rebuilds the adapter, or appends to it.
     */
    private boolean isFirstLoading=true;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Cleared once a short page arrives, which stops the scroll listener from asking for more;
     * refresh sets it back.
     */
    private boolean hasMoreData=true;
    private View nodata;
    private ImageView iswrong;
    /**
     * Set when a request starts and cleared on every handled outcome of the current request. This
     * keeps the scroll listener from starting a second page load while one is pending.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * Backs the adapter built in initData, and onItemClick indexes it by the clicked position.
     */
    private List<MonthTaskDetailBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    /**
     * Formats starTime and endTime, which are longs, so SimpleDateFormat reads them as epoch
     * milliseconds.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Passed in by the launching screen; its team id is sent with the request when sf is 3 or 5.
     */
    private MonthTaskBadBean monthTaskBadBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // Must be read before getData runs, because getData may call getTeamId on it. For sf 3 or
        // 5 the intent needs this extra, or that call fails on null.
        monthTaskBadBean = (MonthTaskBadBean) getIntent().getSerializableExtra("MonthTaskBadBean");
        setTitle("月业绩任务详情", "");
        initView();
        // Dismissed by getData's success or failure callback for the matching request.
        showProgressDialog("正在加载");
        getData();
        Log.i("max", "----");
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        iswrong = findViewById(R.id.iswrong);
        lv_income = findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//状态停用
                    // An empty list has no last row to reach, so scrolling loads nothing.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        // Loads more only when the final row is visible, e.g. position 19 of 20
                        // rows. Either callback hides the footer spinner again.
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
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Resetting these before getData makes the next reply replace the list from page 1. The new
     * sequence number that getData takes also causes any in-flight page reply to be dropped.
     */
    private void refresh() {
        page=1;
        isFirstLoading=true;
        hasMoreData=true;
        getData();
    }

    private void getData() {
        isLoading=true;
        // Each call gets a new number. The callbacks and the handler compare it with requestSeq,
        // so only the newest request's reply is applied.
        final int seq = ++requestSeq;
        Log.i("max", "----getData");
        String id = SpUtil.getString(MonthTaskDetailActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // sf 2 sends the team id stored in preferences, 3 or 5 sends the one from
        // monthTaskBadBean, and any other value sends no teamId.
        if(sf==2){
            params.addBodyParameter("teamId",SpUtil.getString(MonthTaskDetailActivity.this,"teamId",""));
        }else if(sf==3||sf==5){
            params.addBodyParameter("teamId",""+monthTaskBadBean.getTeamId());
        }
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url11, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("月业绩任务详情", responseInfo.result.toString());
                // A stale reply returns before touching the views or isLoading, since the newer
                // request owns that state.
                if (seq != requestSeq) {
                    return;
                }
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries data. The info array is posted to handler with the
                    // sequence number in arg1, and isLoading stays set until the handler finishes.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // Clearing isLoading here and in the catch keeps a rejected or unparsable
                        // reply from blocking further scroll loads.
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
                isLoading=false;
                dismissProgressDialog();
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
                    // Checked again because a refresh may start between posting this message and
                    // handling it.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<MonthTaskDetailBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<MonthTaskDetailBean>>() {
                    }.getType());
                    Log.d("月业绩任务详情大小",mDataList.size()+"");
                    // A full page means more may follow, so the next request asks for the
                    // following page; a short page, including an empty one, ends paging. With
                    // exactly 20 rows in total, one more request returns 0 rows, and only then
                    // does paging stop.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first reply of a cycle copies the rows into adapterList and builds a new
                    // adapter; later replies are appended through the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading=false;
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
     * Creates the adapter over adapterList and attaches it to the list. It is called only for the
     * first page of a load cycle, so the nodata view is updated only then.
     */
    public void initData() {
        Log.i("max", "initData  ");
        adapter = new CommonAdapter<MonthTaskDetailBean>(MonthTaskDetailActivity.this, adapterList, R.layout.item_month_task_detail) {
            @Override
            public void convert(ViewHolder helper, MonthTaskDetailBean item,  int position) {
                String name;
                // TextUtils.isEmpty is true for null or empty, so userName is shown whenever
                // realName is missing.
                if (TextUtils.isEmpty(item.getRealName())){
                    name=item.getUserName();
                }else {
                    name=item.getRealName();
                }

                helper.setText(R.id.tv_name, "姓名: " + name);
                // Shows the finished amount over the target amount, e.g. 3000.0/5000.0.
                helper.setText(R.id.tv_amount, "金额: " + item.getFinishAmount()+"/"+ item.getTaskAmount());
                helper.setText(R.id.tv_time, "时间: " + dateFormater.format(item.getStarTime())+"--"+dateFormater.format(item.getEndTime()));
                // Only isGood equal to 1 shows the right icon; any other value shows the wrong
                // icon.
                if (item.getIsGood()==1){
                    helper.setImageResource(R.id.iswrong,R.drawable.right);
                }else {
                    helper.setImageResource(R.id.iswrong,R.drawable.wrong);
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
     * Asks for confirmation before extending the member's task by 7 days. Cancel just closes the
     * dialog; only confirm calls extendTime.
     */
    private void showExtendTimeDialog(final MonthTaskDetailBean  monthTaskDetailBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        builder.setMessage("你确定此组员要延长7天吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                extendTime(monthTaskDetailBean);
            }
        });
        builder.show();
    }
    /**
     * Posts the row's detailId to url12 and shows the server's msg whatever the code. On code 1 it
     * closes this screen, returning to the one that launched it.
     */
    private void extendTime(MonthTaskDetailBean monthTaskDetailBean) {
        String id = SpUtil.getString(MonthTaskDetailActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("detailId",""+monthTaskDetailBean.getDetailId());
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url12, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("战区经理延长7天", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast( "网络偷懒了");
            }
        });
    }

    /**
     * A click's effect depends on sf: 2 opens the extend dialog, and 3 or 5 opens
     * MonthTaskSelfActivity with the clicked row as a Serializable extra. Other values do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList!=null){
            MonthTaskDetailBean  monthTaskDetailBean = adapterList.get(i);
            switch (sf) {
                case 2:
                    showExtendTimeDialog(monthTaskDetailBean);
                    break;
                case 3:
                case 5:
                    startActivity(new Intent(MonthTaskDetailActivity.this, MonthTaskSelfActivity.class).putExtra("MonthTaskDetailBean",monthTaskDetailBean));
                    break;
            }
        }
    }
}
