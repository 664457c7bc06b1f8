/*
 * Shows the approved performance records for one member and one detail entry, with pull-to-refresh
 * and load-more paging. The member and detail ids come from the launching Intent as mid and
 * detailId and are sent with status verified on every request. getData posts the request, the
 * success callback forwards the info array to the main-thread handler, and the handler converts it
 * to YejidsInfo.InfoBean objects. It then advances page and hasMoreData and either rebuilds the
 * adapter through initData or appends to it. The isLoading and hasMoreData flags decide when
 * scrolling to the bottom may ask for the next page.
 */
package com.example.administrator.guangjia.activity;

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
import com.example.administrator.guangjia.Yishawn.Gerenyeji;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.YejidsInfo;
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

/**
 * 通过业绩
 */

public class AchieveVerifiedActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True from the start of getData until a result is handled or fails, which keeps the scroll
     * listener from stacking requests.
     */
    private boolean isLoading;
    /**
     * Page size sent to the server and compared with each result's size to decide whether more
     * pages remain.
     */
    private int rows = 20;
    /**
     * 1-based page number for the next request.
     */
    private int page = 1;
    /**
     * When true, the next result replaces adapterList and creates a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Number of the latest request; replies from older requests are ignored.
     */
    private int requestSeq;
    private List<YejidsInfo.InfoBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Formats the server's millisecond timestamps as "yyyy-MM-dd HH:mm" for the submit and review
     * times.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    /**
     * Member id taken from the launching Intent and sent as memberId on every request. It is null
     * if the extra was not supplied.
     */
    private String mid;
    private String detailId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // The Intent extras are read before getData runs, because every request includes them.
        mid = getIntent().getStringExtra("mid");
        detailId = getIntent().getStringExtra("detailId");
        setTitle("通过业绩", "");
        initView();
        // The first page is loaded once here, with no reload in onResume. Afterwards only
        // pull-to-refresh and scrolling to the bottom fetch data.
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more runs only when scrolling stops with the last row visible on a
                // non-empty list, and only if more data may exist and no request is pending. For
                // example, with 40 rows loaded it fires at last visible position 39.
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
                // Pull-to-refresh rewinds to page 1 and re-arms hasMoreData, so a list that ended
                // early can page again. It does not check isLoading.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }


    /**
     * Posts the user, device, paging, member, detail and status fields to UrlUtil.getSelfTreat.
     * The fixed status value verified limits results to approved records.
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
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("memberId", mid);
        params.addBodyParameter("detailId", detailId);
        params.addBodyParameter("status", "verified");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getSelfTreat, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("获取个人业绩通过获取个人业绩通过", responseInfo.result.toString());
                //关闭上拉刷新view
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                //关闭下拉刷新view
                swipeRefreshLayout.setRefreshing(false);
                // Parsing happens after both refresh indicators have already been hidden.
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 passes the info array to the handler. Other codes show the
                    // server's msg and release isLoading, leaving page and the list as they were.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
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
                // A failed request keeps the page unchanged, so the next attempt asks for the same
                // page again.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Built on the UI thread at construction time, so list and adapter updates in handleMessage
     * run on the main thread.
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
                    Gson gson = new Gson();
                    List<YejidsInfo.InfoBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<YejidsInfo.InfoBean>>() {
                    }.getType());
                    Log.i("获取个人业绩通过大小", "" + mDataList.size());
                    // Exactly 20 or more items advances page, for example from 2 to 3. Fewer items
                    // marks the end, so no further load-more requests are made.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first result after a refresh replaces the data and rebuilds the adapter.
                    // Later pages are handed to adapter.addData.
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
     * Attaches a new adapter over adapterList and toggles the nodata view according to whether
     * adapterList has any rows.
     */
    public void initData() {

        adapter = new CommonAdapter<YejidsInfo.InfoBean>(this, adapterList, R.layout.item_achieve_verified) {
            @Override
            public void convert(ViewHolder helper, YejidsInfo.InfoBean item, int position) {
                helper.setText(R.id.tv_name, item.getPatientName());
                // createTime and verifyTime are expected as decimal millisecond strings.
                // Long.parseLong throws NumberFormatException for null or non-numeric values.
                helper.setText(R.id.tv_creatTime, "提交时间: " + dateFormater.format(new Date(Long.parseLong(item.getCreateTime()))));
                helper.setText(R.id.tv_verifiedTime, "审核时间: " + dateFormater.format(new Date(Long.parseLong(item.getVerifyTime()))));
                helper.setText(R.id.tv_paid, item.getPaidMoney() + "");
                // Shows only the user name when realName is empty, and otherwise realName directly
                // followed by userName. For example, realName "Li" and userName "li01" display as
                // "Li01" wait, as "Lili01".
                helper.setText(R.id.tv_user, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName() + item.getUserName());
                helper.setText(R.id.tv_account_name, "收款账户: " + item.getAccountName());
                ImageView head = (ImageView) helper.getView(R.id.iv_head);
                // Loads the head image through GlideUtil, with oa9 as the default drawable.
                GlideUtil.GlideImage(item.getHeadImage(), head, R.drawable.oa9);
            }
        };
        lv_income.setAdapter(adapter);

        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes adapterList directly, so row order must match the list.
        if (adapterList != null) {
            YejidsInfo.InfoBean bean = adapterList.get(i);
            // Opens Gerenyeji with the record id turned into a string under the yejiid extra.
            startActivity(new Intent(this,Gerenyeji.class).putExtra("yejiid",bean.getRecordId()+""));
        }
    }
}
