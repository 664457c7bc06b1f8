/*
 * Shows a paged list fetched from UrlUtil.cnkiList for the "prId" passed in the Intent, with
 * pull-to-refresh and load-more on scroll. getData posts the current page and rows and sends the
 * "info" array to the Handler as message 100. The Handler parses it with Gson, moves the page
 * counter forward or clears hasMoreData, and then builds the adapter on the first page or appends
 * to it. The isLoading, isFirstLoading, hasMoreData and page fields are shared by the scroll
 * listener, the refresh listener, getData and the Handler. Together they keep one request in
 * flight at a time.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.RenwuDetailBean;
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

public class cnkiActivity extends BaseActivity {

    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;
    private View nodata;
    private TextView tv_time;

    private String date="";
    // 每页条数
    private int rows = 10 ;
    // 默认从第一页开始
    private int page = 1;
    // 判断是否已经加载过一页，默认为第一次 第一次 true
    private boolean isFirstLoading = true;
    // 正在加载时 在获取到数据之前 不让多次加载
    private boolean isLoading;
    // 开始时默认还有更多数据
    private boolean hasMoreData = true;
    // Raised by each refresh; replies to requests sent before the latest refresh are dropped.
    private int requestSeq;

    // 最终适配器的list数据集合
    private List<RenwuDetailBean> adapterList = new ArrayList<RenwuDetailBean>();

    // 每次返回数据的时候应该是一个新的集合
    private List<RenwuDetailBean> mDataList = new ArrayList<RenwuDetailBean>();

    /**
     * Created as a field initialiser on the main thread, so its messages are handled there and it
     * can update the list views.
     */
    @SuppressWarnings("unchecked")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    // Gson builds a new list on every page; the adapter list only gets a copy of
                    // its items.
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<RenwuDetailBean>>() {}.getType());

                    // With rows = 10, a page of 10 items moves page to 2 for the next request. A
                    // page of 7 clears hasMoreData, so the scroll listener stops asking for more.
                    if(mDataList.size()>=rows){//本页已满 可能还有更多数据
                        page++;//下次从下一页加载 默认从第一页开始
                    }else{
                        hasMoreData=false;//修改标记 再也不加载更多了 一直停留到最后一条
                    }

                    // isFirstLoading is true on the first request and again after a
                    // pull-to-refresh. That page replaces the list's contents instead of being
                    // appended.
                    if(isFirstLoading){// mDataList 中是第一页数据
                        isFirstLoading=false;

                        adapterList.clear();
                        adapterList.addAll(mDataList);

                        // Builds a new adapter around adapterList and sets it on the list; this
                        // runs after the first page and again after every refresh.
                        initData();
                    }else{// mDataList 中是第二页 第三页 。。。 的数据

                        //适配器更新数据 追加更多的数据
                        adapter.addData(mDataList);
                    }

                    // Cleared only after the data is in the list, so a scroll cannot start the
                    // next page while this one is being applied.
                    isLoading=false;
                    break;

            }
        };
    };



    String prid="";
    String tag="查重";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun2);
        initView();
        showProgressDialog("正在加载");

        getData();

    }
    /**
     * Formats each item's creation time as the date, the day-of-week name and the AM/PM marker,
     * with no hour or minute.
     */
    SimpleDateFormat dateFormater=new SimpleDateFormat("yyyy-MM-dd E a");
    private void initView(){
        setTitle("查重列表","");
        prid=getIntent().getStringExtra("prId");
        Log.i(tag,"-- prid---"+prid);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more is only considered once scrolling stops and the list already holds
                // rows, so an empty list never pages on its own.
                if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&lv_income.getCount()!=0){//空闲状态 并且有数据
                    int lasPos = view.getLastVisiblePosition();
                    // Asks for the next page only when the last row is in view, the last reply was
                    // a full page and no request is running.
                    if(hasMoreData&&!isLoading&&lasPos==lv_income.getCount()-1){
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
                // Resets the paging state so the next reply is treated as a new first page: page 1
                // is fetched, the list is replaced, and load-more is enabled again. A reply to a
                // request sent before the refresh is dropped.
                requestSeq++;
                page=1;//page设置为1 从第一页开始默认加载
                isFirstLoading=true;//第一次进来 true 清除数据后 赋值成false
                hasMoreData=true;//有数据
                getData();
            }
        });
    }

    private void getData() {
        // Set before the request goes out so that scroll events during the network call do not
        // start a second fetch.
        isLoading=true;
        final int seq = requestSeq;

        String id = SpUtil.getString(this,"userId", "");
        HttpUtils http=new HttpUtils();
        RequestParams params=new RequestParams();
        // The page and rows sent here are what the Handler compares the reply against; it assumes
        // the server returns at most rows items per page.
        params.addBodyParameter("page", ""+page);
        params.addBodyParameter("rows", ""+rows);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("prId", prid);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.cnkiList, params,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                // Every outcome hides the first-load dialog, the footer spinner and the refresh
                // spinner, whichever of them started the request.
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                String response=responseInfo.result.toString();
                Log.i(tag,"-----"+response);
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries an "info" array. For any other code the server's msg is
                    // shown and isLoading is cleared, so the user can scroll or refresh to try
                    // again.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Handing the array to the Handler as message 100 makes all changes to the
                        // list state go through handleMessage.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading=false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading=false;
                    ToastUtil.showToast("网络偷懒了");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                // A failed request clears isLoading and leaves page, hasMoreData and the list as
                // they were, so the same page is asked for again next time.
                isLoading=false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    /**
     * Each row shows the item's prUrl, channel and realName in tv_num, tv_message1 and tv_name,
     * and its formatted creation time in tv_usercount.
     */
    public void initData(){
        adapter = new CommonAdapter<RenwuDetailBean>(getApplicationContext(), adapterList,
                R.layout.item_team) {
            @Override
            public void convert(ViewHolder helper, RenwuDetailBean item, int position) {
                helper.setText(R.id.tv_num, item.getPrUrl());
                helper.setText(R.id.tv_message1, item.getChannel());
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_usercount, dateFormater.format(new Date(item.getCreateTime())));
            }
        };
        // Setting a new adapter redraws the list from adapterList; later pages reach the list
        // through adapter.addData instead.
        lv_income.setAdapter(adapter);
    }

}
