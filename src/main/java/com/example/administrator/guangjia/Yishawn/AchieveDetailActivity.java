/*
 * Shows a paged, pull-to-refresh list of achievement records for one statistic category passed in
 * the launching intent. getData posts the user, device and paging fields to the server and tags
 * each request with a sequence number; the success callback forwards the parsed "info" array
 * through the handler, which drops replies from superseded requests, advances the page and either
 * rebuilds the adapter or appends rows. Scrolling to the last row loads the next page, and a swipe
 * refresh resets paging and reloads from page 1. isLoading, hasMoreData, page and isFirstLoading
 * are shared by the scroll listener, the refresh listener, the callbacks and the handler.
 */
package com.example.administrator.guangjia.Yishawn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.AchieveDetailBean;
import com.example.administrator.guangjia.Yishawn.beans.AchievePropBean;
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
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AchieveDetailActivity extends BaseActivity {
    private LoadMoreListView lv_income;
    private View nodata;
    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoading;
    /**
     * Incremented by every getData call; only the reply whose captured sequence equals the current
     * value may touch the UI or the list, so a refresh started while a page load is in flight
     * discards the older reply.
     */
    private int requestSeq;
    /**
     * Page size sent to the server; a reply shorter than this marks the end of the data.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * True for the first load and after each swipe refresh; it tells the handler to replace the
     * list and rebuild the adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<AchieveDetailBean> adapterList = new ArrayList<>();
    /**
     * Sent unchanged as the "times" filter on every request.
     */
    private String times = "all";
    String type;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Runs on the main thread, so the list update and the flag changes happen in the same place as
     * the scroll checks that read them.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // msg.arg1 carries the sequence of the request that produced this data; a
                    // newer getData may have started after this message was posted, so the check
                    // is repeated here as well as in the callback.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    List<AchieveDetailBean> mDataList;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<AchieveDetailBean>>() {}.getType());
                    Log.d("业绩分类型详情大小业绩分类型详情大小",mDataList.size()+"");
                    // With rows = 20, a reply of 20 items moves page from 1 to 2 so the next
                    // scroll asks for page 2; a reply of 7 items leaves page unchanged and stops
                    // further scroll loads until a refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // Clearing and refilling adapterList before initData builds a new adapter
                    // means a refresh shows only the fresh first page instead of adding to the old
                    // rows.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the rows are in place, so the scroll listener cannot
                    // request the next page while this one is still being applied.
                    isLoading = false;
                    break;
            }
        }
    };
    private AchievePropBean propBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // The intent must carry this extra; the title and the non-"2" request type both read from
        // it.
        propBean = (AchievePropBean) getIntent().getSerializableExtra("propBean");
        setTitle(propBean.getStatisKey(), "");
        initView();
        showProgressDialog("正在加载");
        getData();
    }

    public void initView(){
        type = getIntent().getStringExtra("type");
        nodata = (View)findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops on a non-empty list whose last visible position
                // is the final row, and only if more pages remain and no request is in flight.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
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
                // Resets the paging state before the request so the reply is treated as a fresh
                // first page.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }
    private void getData() {
        isLoading = true;
        // Captured in a final local so both callbacks can compare it with the field after the
        // request returns.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(AchieveDetailActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("times", times);
        // A "type" extra of "2" always sends category 100; any other value sends the category from
        // propBean. The extra must be present, since equals is called on it.
        if (type.equals("2")){
            params.addBodyParameter("type","100");
        }else{
            params.addBodyParameter("type",propBean.getType());
        }
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.achieveByType, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // A superseded request leaves the spinner, footer and loading flag to the newer
                // one.
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("业绩分类型详情业绩分类型详情",responseInfo.result.toString());
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");

                        // The sequence travels in arg1 so the handler can make its own staleness
                        // check; isLoading stays true until the handler has applied the rows.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // Server-reported errors and unparsable replies end the load here, since
                        // no message reaches the handler.
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }
        });
    }

    public void initData(){
        // Binds each row to fields of AchieveDetailBean; the adapter works over adapterList, which
        // later pages extend through addData.
        adapter = new CommonAdapter<AchieveDetailBean>(AchieveDetailActivity.this,adapterList,R.layout.item_achieve_detail) {
            @Override
            public void convert(ViewHolder helper, AchieveDetailBean item,int position) {
                ImageView iv_head = (ImageView)helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.oa9, 90);
                helper.setText(R.id.tv_name,"姓名: "+item.getRealName());
                helper.setText(R.id.tv_type,"类型: "+item.getTreatName());
                helper.setText(R.id.tv_id,"业绩ID: "+item.getRecordId());
                helper.setText(R.id.tv_money,"总金额: "+item.getTotalMoney());
                helper.setText(R.id.tv_paymoney,"支付金额: "+item.getPaidMoney());
                helper.setText(R.id.tv_commission,"提成: "+item.getRewardMoney());
                // The creation time goes into a Date and is shown with minute precision, for
                // example "2020-01-05 14:30".
                helper.setText(R.id.tv_time,dateFormater.format(new Date(item.getCreateTime())));

            }
        };
        lv_income.setAdapter(adapter);
        // The empty-data view is updated only when the adapter is rebuilt, that is after the first
        // load or a refresh, not on later pages.
        if (adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }
    }

}
