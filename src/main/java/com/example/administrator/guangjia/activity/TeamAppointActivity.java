/*
 * Shows a paged, pull-to-refresh list of members for the team id passed in the launching intent,
 * limited to the startTime–endTime window that is also passed in. getData posts one page request.
 * A code-1 reply hands the info array to the handler, which decodes it, advances page or clears
 * hasMoreData, and then either rebuilds the adapter after a first load or refresh, or appends to
 * it. isLoading, isFirstLoading, hasMoreData and page are shared by the scroll listener, the
 * refresh listener and the handler, and together they keep only one page request in flight.
 * Tapping a row opens MemberInfoActivity for that member.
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
import com.example.administrator.guangjia.bean.MemberBean;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamAppointActivity extends BaseActivity implements AdapterView.OnItemClickListener{


    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    /**
     * Page size, and also the threshold for deciding whether another page may exist.
     */
    private int rows = 30;
    /**
     * One-based number of the next page to request; it advances only after a full page arrives.
     */
    private int page = 1;
    /**
     * Set while a request is in flight, so scrolling cannot start a second one.
     */
    private boolean isLoading;
    /**
     * Raised by every request; a reply to an older request (a page load overtaken by a refresh)
     * is dropped.
     */
    private int requestSeq;
    private View nodata;
    /**
     * When true, the next decoded page replaces the list instead of being appended to it.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a page comes back shorter than rows, which stops further scroll loading until a
     * refresh.
     */
    private boolean hasMoreData = true;

    /**
     * Backing list handed to the adapter; onItemClick also indexes it by row position.
     */
    private List<MemberBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    String startTime;
    String endTime;
    private  String tid;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_verify);

        setTitle("战区详情", "");

        // The extras are passed to the request unchanged; getStringExtra yields null for a missing
        // key.
        startTime  = getIntent().getStringExtra("startTime");
        endTime  = getIntent().getStringExtra("endTime");
        Log.i("测试","start   "+startTime+"   end  "+endTime);
        tid = getIntent().getStringExtra("tid");
        initView();
        getData();
    }


    public void initView() {

        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);


        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Loads only when scrolling has stopped, the list is non-empty, more data may
                // exist, nothing is loading, and the last row is visible.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == (lv_income.getCount() - 1)) {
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
                // A refresh restarts from page 1 and marks the load as first, so the reply
                // replaces the list rather than extending it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });


    }


    // ListView拉动加载数据的情况
    private void getData() {


        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("starTime",   startTime);
        params.addBodyParameter("endTime",  endTime);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId",tid);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        Log.i(tag, "startTime " + startTime + "" + " endTime  " + endTime + " verCode " + UrlUtil.code + "  teamId "
                + tid + "  page  " + page + " rows " + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTeamAppoint, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) return;
                Log.i("战区预约战区预约战区预约", responseInfo.result.toString());
                // Both loading indicators are hidden before the reply is parsed, whatever code it
                // carries.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {

                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array goes through the handler, where decoding, page bookkeeping and
                        // adapter updates all happen together.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // Without this, a non-1 code would leave isLoading set and block every
                        // later scroll load.
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) return;
                // Clears the in-flight flag so the user can retry by scrolling or refreshing.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");

            }
        });

    }

    String tag = "战区";


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    List<MemberBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<MemberBean>>() {
                    }.getType());
                    Log.d("战区预约大小", "" + mDataList.size());
                    // With rows at 30, a reply of 30 items moves page to 2, while a reply of 12
                    // items marks the end of the data.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or refresh builds a new adapter over the replaced list; later
                    // pages are appended to the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the list has been updated, so a scroll event cannot
                    // request the same page twice.
                    isLoading = false;
                    break;
            }
        }
    };


    public void initData() {

        adapter = new CommonAdapter<MemberBean>(this, adapterList, R.layout.item_jingli) {
            @Override
            public void convert(ViewHolder helper, MemberBean item, int position) {

                ImageView head = (ImageView) helper.getView(R.id.head);
                TextView name = (TextView) helper.getView(R.id.name);
                TextView num = (TextView) helper.getView(R.id.num);
                // Role id 2 gets a label suffix after the name; every other role shows the name
                // alone.
                if (item.getRoleId() == 2) {
                    name.setText(item.getRealName() + "  (战区经理)");
                } else {
                    name.setText("" + item.getRealName());
                }

                num.setText("共" + item.getCount() + "条数据");
                GlideUtil.GlideImageForYuan(item.getHeadImage(), head, R.drawable.me_3, 90);
            }
        };

        lv_income.setAdapter(adapter);

        // The empty-state view is updated only here, when a new adapter is built; appended pages
        // do not change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        if(adapterList!=null){
            // The row position is used directly as the index into adapterList, and the member id
            // is passed as a string extra named "id".
            MemberBean  bean =  adapterList.get(position);
            startActivity(new Intent(TeamAppointActivity.this, MemberInfoActivity.class).putExtra("id",""+bean.getMemberId()));
        }

    }



}
