/*
 * Shows the signed-in user's performance tasks as a paged list. The list loads more rows when
 * scrolled to its end and reloads on a pull-down refresh. getData posts the stored userId with
 * page and rows, and a successful reply's info array is sent to the handler. The handler parses
 * the array with Gson, then advances page or clears hasMoreData, and either rebuilds the adapter
 * or appends to it. The scroll listener, refresh listener, HTTP callbacks and handler share the
 * paging fields and requestSeq. Tapping a row opens AchieveVerifiedActivity for that task.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.example.administrator.guangjia.bean.AchieveBean;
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

/**
 * @name AchieveActivity
 * 个人业绩任务
 */
public class AchieveActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * List whose footer loading view is shown before a load-more request and hidden by the reply
     * to the latest request, whether it succeeds or fails.
     */
    private LoadMoreListView lv_income;
    private View nodata;// 无数据视图
    /**
     * Page size sent to the server; a reply with at least this many items is taken to mean another
     * page may follow.
     */
    private int rows = 20;
    /**
     * 1-based number of the next page to request; refresh resets it to 1, and it is advanced only
     * after a full page has been parsed.
     */
    private int page = 1;
    /**
     * True until the first page of a load or refresh is applied; it decides whether the handler
     * replaces the list and rebuilds the adapter or appends to it.
     */
    private boolean isFirstLoading = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoading;//是否正在加载数据
    /** Number of the latest request; replies of older requests are ignored. */
    private int requestSeq;
    /**
     * Cleared when a page comes back shorter than rows, which stops load-more until a refresh sets
     * it again.
     */
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter; cleared and refilled in place on each first load.
     */
    private List<AchieveBean> adapterList = new ArrayList<AchieveBean>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("个人业绩任务", "");
        initView();
        getData();
    }

    /**
     * 初始化
     */
    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // With an empty list the count is 0 and the last visible position can be -1,
                    // which would equal count minus one; returning here keeps that case from
                    // starting a load.
                    if (lv_income.getCount() == 0)
                        return;
                    int lasPos = view.getLastVisiblePosition();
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getData takes a new sequence number, so a load-more reply still in flight is
                // dropped and the first page replaces the list.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * Each call takes a new sequence number, so only the reply to the latest call is applied,
     * whether it succeeds or fails.
     */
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
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.selfTaskScore, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("个人业绩任务个人业绩任务", responseInfo.result.toString());
                // A reply to an older request returns here without touching the views or
                // isLoading, because a newer request is in progress and will reset them itself.
                if (seq != requestSeq)
                    return;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // A malformed reply or a missing key lands in the catch. In that case isLoading
                // is cleared and a message is shown.
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On success isLoading stays set until the handler has applied the page, so
                    // load-more cannot start another request in between.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The sequence number travels in arg1, so the handler can drop the page if
                        // a newer request started after this message was posted.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq)
                    return;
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
                    //传递一个TypeToken给Gson的fromJson方法，Gson可以知道集合里的条目类型。
                    List<AchieveBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<AchieveBean>>() {
                    }.getType());
                    Log.d("个人业绩任务大小个人业绩任务大小", mDataList.size() + "");
                    // With rows 20, a reply of 20 items moves page from 1 to 2 and keeps loading
                    // enabled; a reply of 7 leaves page unchanged and clears hasMoreData.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or refresh copies the items into adapterList and rebuilds the
                    // adapter, which also sets the no-data view; later pages are appended through
                    // the existing adapter.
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
     * 初始化数据
     */
    public void initData() {
        // Each row shows finished against target count and amount, the start and end days, the
        // task type and a completion icon.
        adapter = new CommonAdapter<AchieveBean>(this, adapterList, R.layout.item_achieve) {
            @Override
            public void convert(ViewHolder helper, AchieveBean item, int position) {
                helper.setText(R.id.tv_num, "笔数: " + item.getFinishNum() + "/" + item.getTaskNum());
                helper.setText(R.id.tv_amount, "金额: " + item.getFinishAmount() + "/" + item.getTaskAmount());
                // Both times go to new Date, which reads them as milliseconds since the epoch, and
                // are printed as yyyy-MM-dd.
                helper.setText(R.id.tv_time, "时间: " + dateFormater.format(new Date(item.getStarTime())) + "--" + dateFormater.format(new Date(item.getEndTime())));

                TextView tv_type = helper.getView(R.id.tv_type);
                // Only the types num, money and all set a label; any other value leaves the view's
                // text as it was.
                switch (item.getType()) {
                    case "num":
                        tv_type.setText("按笔数");
                        break;
                    case "money":
                        tv_type.setText("按金额");
                        break;
                    case "all":
                        tv_type.setText("按笔数和金额");
                        break;
                }
                ImageView iv_complete = helper.getView(R.id.iv_complete);
                // An isGood of 0 shows the unfinished icon; every other value shows the finished
                // one.
                if (item.getIsGood() == 0) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                } else {
                    iv_complete.setImageResource(R.drawable.task_complete);
                }
            }
        };
        lv_income.setAdapter(adapter);
        // The no-data view is set only here, so it reflects the first page of the latest load or
        // refresh.
        if (adapterList.size() > 0)
            nodata.setVisibility(View.GONE);
        else
            nodata.setVisibility(View.VISIBLE);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            // The tapped position indexes adapterList directly; the user and detail ids are passed
            // as strings under mid and detailId.
            AchieveBean bean = adapterList.get(i);
            startActivity(new Intent(this, AchieveVerifiedActivity.class).putExtra("mid", "" + bean.getUserId()).putExtra("detailId", "" + bean.getDetailId()));
        }
    }
}
