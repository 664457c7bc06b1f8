/*
 * Shows a paged list of price records for the hospital passed in the starting Intent, fetching 20
 * rows per POST request and opening a detail screen when a row is tapped. getData sends the
 * current page; a code-1 reply hands its "info" array to the handler as message 100. The handler
 * parses it into PriceBean objects, then either advances the page or ends paging, and either
 * rebuilds the adapter or appends to it. Scrolling to the last row while idle fetches the next
 * page, and pull-to-refresh resets the paging flags before fetching page 1 again.
 */
package com.example.administrator.guangjia.price;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 划价记录
 */
public class PriceCheckActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    String tag = "划价记录";
    /**
     * Built in initData on the first load or after a refresh; later pages are appended through
     * addData instead.
     */
    private CommonAdapter adapter;    // 数据适配器
    private HospitalBean hospitalBean;
    /**
     * Checked by the scroll listener so that a page is not requested while one is in flight;
     * cleared after a reply is handled or fails.
     */
    private boolean isLoading;//是否正在加载
    private int requestSeq;
    /**
     * Sent as the page size and also used as the test for more data: a page of 20 or more items
     * keeps paging open.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * While true, the next parsed page replaces the list instead of being appended.
     */
    private boolean isFirstLoading = true;//判断是否是第一次加载

    private boolean hasMoreData = true;//判断是否还有更多数据可以加载
    /**
     * adapterList backs the adapter and is indexed by onItemClick; mDataList holds only the most
     * recently parsed page.
     */
    private List<PriceBean> adapterList = new ArrayList<>();
    private List<PriceBean> mDataList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Receives the "info" array that the request callback posts as message 100.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 100 is handled; any other what value is ignored.
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gn = new Gson();
                    mDataList = gn.fromJson(data.toString(),
                            new TypeToken<List<PriceBean>>() {
                            }.getType());
                    Log.i(tag,"size  "+mDataList);
                    // With rows 20, a 20-item page moves page from 1 to 2 and leaves paging open;
                    // a 7-item page sets hasMoreData false and leaves page unchanged, so scrolling
                    // stops fetching.
                    if (mDataList.size()>=rows) {//表示还有更多数据可以加载
                        page++;
                    } else
                        hasMoreData = false;//关闭加载更多

                    if (isFirstLoading) {//第一次加载
                        isFirstLoading = false;
                        // Clearing first makes a refresh replace the old rows rather than
                        // duplicate them.
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        // Builds a new adapter over adapterList and sets the no-data image from
                        // its size.
                        initData();
                    } else {
                        // Appended pages do not update the no-data image.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        // The caller must supply this extra; its name gives the title and its hospId goes into
        // every request.
        hospitalBean = (HospitalBean) getIntent().getSerializableExtra("HospitalBean");
        Log.i(tag,"name  "+hospitalBean.getHospName());
        // Binding must come before initView, which uses lv_income and nodata.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        setTitle(hospitalBean.getHospName()+"划价记录", "");
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acting only when scrolling stops means a fling cannot fire a request on every
                // frame.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // An empty list has no bottom to reach, so nothing is fetched.
                    if (lv_income.getCount() == 0)
                        return;
                    //判断是否是滑到底端时,并且没有再加载数据。
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {//滑倒底部
                            // The footer is hidden again in both the success and the failure
                            // callbacks.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            isLoading = true;
                            getData();
                        }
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
        // Initial fetch, with page 1 and isFirstLoading true.
        getData();
    }
    //刷新
    private void refresh() {
        // Resetting all three flags makes the reply take the first-load path, which replaces the
        // list and re-opens paging.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }


    public void initData() {
        adapter = new CommonAdapter<PriceBean>(this, adapterList, R.layout.item_med_order) {
            @Override
            public void convert(ViewHolder helper, PriceBean item, int position) {
                helper.setText(R.id.tv_name,item.getRealName());
                helper.setText(R.id.tv_status,item.getPatientName());
                // createTime is taken as epoch milliseconds and shown as, for example, 2020-01-05
                // 14:30.
                helper.setText(R.id.tv_time,dateFormater.format(new Date(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        // An empty first page shows the no-data image in place of the list.
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds a POST request for the current page and rows. User and group come from SpUtil, with
     * defaults of an empty string and 0, and status is always "verify".
     */
    public void getData() {
        final int seq = ++requestSeq;

        String id = SpUtil.getString(this, "userId", "");

        int groupId = SpUtil.getInt(this, "groupId",0);

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId",groupId+"");
        params.addBodyParameter("hospId",hospitalBean.getHospId()+"");
        params.addBodyParameter("isSimple",UrlUtil.isSample);
        params.addBodyParameter("memberId", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("status", "verify");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        Log.i(tag,
                "groupId "+groupId+" hospit "+hospitalBean.getHospId()+
                        "memberId "+id+
                        " page "+page+ " rows "+rows+" userid "+id);

        Log.i(tag, "uri  " + UrlUtil.priceDetial);
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.priceDetial,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissProgressDialog();
                        String response = responseInfo.result.toString();
                        Log.i(tag, " response " + response);
                        // The footer and the refresh spinner are cleared before parsing, so they
                        // hide even if the reply is malformed.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);

                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            Log.i(tag, "code  " + code + " msg " + msg);
                            // Only code 1 counts as success; parsing into beans happens later in
                            // the handler.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();

                            } else {
                                // Any other code shows the server's msg, and the lists stay
                                // unchanged.
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                            ToastUtil.showToast( "网络偷懒了");
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A network failure unblocks paging and clears both loading indicators
                        // before the toast.
                        dismissProgressDialog();
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);//刷新完成
                        Log.i(tag, " ss  " + s);
                        ToastUtil.showToast( "网络偷懒了");
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // The tapped position indexes adapterList directly, and the bean is passed to the
            // detail screen under the key "PriceBean".
            PriceBean bean = adapterList.get(position);
            startActivity(new Intent(PriceCheckActivity.this, PriceDetailActivity.class)
                .putExtra("PriceBean",bean));
        }
    }
}
