/*
 * Shows a tracking list page by page for the userId stored through SpUtil. getData posts the
 * current page and page size to UrlUtil.mygz; the xUtils callback checks the reply and passes the
 * JSON array to handler, which converts it with Gson and either rebuilds the adapter or appends to
 * it. Pull-to-refresh resets paging and reloads page 1, and stopping a scroll on the last row
 * fetches the next page. page, isFirstLoading, hasMoreData and isLoading are shared by these
 * paths, and requestSeq tags each request so that replies from superseded requests are dropped.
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

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ShenhelInfo;
import com.example.administrator.guangjia.util.DateUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息跟踪
 */
public class FollowActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Empty-state view, toggled only in initData, so it reflects the result of the latest
     * first-page load.
     */
    private View nodata;
    private LoadMoreListView lv_income;

    private CommonAdapter adapter;
    /**
     * Blocks scroll-triggered loads while a request or its handler message is pending; refresh
     * does not check it and relies on requestSeq instead.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies to earlier requests are ignored.
     */
    private int requestSeq;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 一页显示的条数
     */
    private int rows = 20;
    /**
     * 当前第几页
     */
    private int page = 1;
    /**
     * 是否是第一次加载
     */
    private boolean isFirstLoading = true;
    /**
     * 是否还有更多数据
     */
    private boolean hasMoreData = true;
    /**
     * 数据源
     */
    private List<ShenhelInfo.InfoBean> adapterList = new ArrayList<>();


    /**
     * initView has to run before getData because the reply callbacks use lv_income and
     * swipeRefreshLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("跟踪列表", "");
        initView();
        getData();
    }


    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        // The footer spinner starts hidden; it is shown when a next-page load begins and hidden
        // again by either callback.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        lv_income.setOnItemClickListener(this);
        //加载更多
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//如果停止滚动了
                    // Before any rows exist there is nothing to page past; the first page comes
                    // from onCreate or from a refresh.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        // lasPos must equal getCount() - 1, so with a count of 20 the scroll has
                        // to stop with position 19 visible.
                        if (lasPos == lv_income.getCount() - 1) {//如果最后一个可见的Item是整个listView的最后一个Item，才加载
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();//加载更多
                        }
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
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and isFirstLoading makes the handler replace the list rather than
                // append to it, and hasMoreData is re-enabled so paging works again after the end
                // was reached. isLoading is not checked, so a refresh during a load supersedes
                // that load through requestSeq.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData() {
        // isLoading stays true on success until the handler has applied the page; a JSON error
        // clears it.
        isLoading = true;
        // Example: a page-2 load gets seq 2; a refresh started before it returns gets seq 3, so
        // the page-2 reply fails the seq check and is discarded.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        // The same stored id is sent as both userId and memberId; page and rows decide which slice
        // the server returns.
        params.addBodyParameter("memberId", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.mygz, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("信息跟踪信息跟踪", responseInfo.result.toString());
                // The spinners are cleared for every current reply, whatever its code.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {   /*  成功    */
                        int total = jsonObj.getInt("total");
                        // Stores total through SpUtil under gengzhengnum; this class never reads
                        // it back.
                        SpUtil.putInt(FollowActivity.this, "gengzhengnum", total);
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The seq travels in arg1 so handleMessage can check it again, because a
                        // refresh may start between posting and handling.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {  /*  失败    */
                        ToastUtil.showToast(msg);
                        // Clearing isLoading lets a later scroll retry the same page, since page
                        // only advances in the handler.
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
                // A failed current request releases isLoading and leaves page unchanged, so the
                // next scroll to the end retries.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");

            }
        });
    }

    /**
     * Called only for a first-page load, after handler has refilled adapterList; each such load
     * sets a fresh adapter, and an empty result shows nodata.
     */
    public void initData() {
        adapter = new CommonAdapter<ShenhelInfo.InfoBean>(this, adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, ShenhelInfo.InfoBean item, int position) {
                helper.setText(R.id.name, item.getPatientName());
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from, item.getsName());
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
     * Created with no Looper argument, so it handles messages on the thread that built the
     * activity, where the list views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Second staleness check: a request started after this message was posted
                    // makes it obsolete.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<ShenhelInfo.InfoBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<ShenhelInfo.InfoBean>>() {
                    }.getType());

                    Log.d("信息跟踪大小信息跟踪大小", mDataList.size() + "");


                    // With rows at 20, a reply of 20 items moves page to 2 for the next scroll
                    // load, while a reply of 7 items sets hasMoreData false. If the last page
                    // holds exactly 20, one more request returns an empty list and ends paging.
                    if (mDataList.size() >= rows) {   /*  满一页则还有下一页*/
                        ++page;
                    } else {
                        hasMoreData = false;
                    }
                    // isFirstLoading is cleared here so later pages append through adapter.addData
                    // instead of replacing adapterList.
                    if (isFirstLoading) {   /*  如果第一次加载*/
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // On success, isLoading is released only here, after the data is in place.
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {

    }

    /**
     * The position indexes adapterList directly, and the patient id goes to HzDetailActivity as a
     * string extra named id.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            ShenhelInfo.InfoBean bean = adapterList.get(position);
            startActivity(new Intent(FollowActivity.this,HzDetailActivity.class).putExtra("id",bean.getPatientId()+""));
        }
    }
}
