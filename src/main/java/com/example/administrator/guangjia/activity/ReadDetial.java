/*
 * Lists who has or has not read a given notice, one page at a time. The notice id arrives as the
 * "id" intent extra and is sent as mId, together with the isRead filter, page and rows. The
 * response's "info" array goes to a handler that parses it, advances paging and either rebuilds or
 * extends the list. The title bar's right label switches the filter between "1" and "0" and
 * restarts from page one, as pull-to-refresh does. Reaching the end of the list while idle
 * requests the next page.
 */
package com.example.administrator.guangjia.activity;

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

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.NoticeBean;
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

public class ReadDetial extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;

    private CommonAdapter adapter;
    private boolean isLoading;
    /**
     * Sent as the page size only; whether another page exists depends on the handler's check, not
     * on this value.
     */
    private int rows = 30;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;//加载更多数据
    private List<NoticeBean> adapterList = new ArrayList<NoticeBean>();

    /**
     * Empty until onCreate reads the extra; every request, including later pages and refreshes,
     * sends the same value.
     */
    String oid ="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // the first request needs the message id
        oid = getIntent().getStringExtra("id");
        initView();
        getData();
        Log.i(tag,"阅读  oid "+oid);
    }
    private View nodata;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    // 初始化布局
    public void initView() {
        // The label names the filter a click will switch to: it reads "未读" while isRead is "1",
        // and onClick keeps that pairing.
        setTitle("阅读详情","未读");
        SpUtil.getInt(MyApplication.getMyContext(),"shenfeng",1);
        tv_right.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Requests the next page only when scrolling has stopped, the list is not empty,
                // the last position is visible, more data is expected and no request is running.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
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
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as refresh() below: the next response replaces the list from page
                // one.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }
    String tag = "详情";
    /**
     * Filter value sent with each request; it starts at "1" and only onClick changes it.
     */
    String isRead = "1";
    private void getData() {
        // Cleared by the handler, by a non-1 code and by a network failure, which lets the scroll
        // listener start the next load.
        isLoading = true;
        new NoticeBean();

        String id = SpUtil.getString(this,"userId","");
        Log.i(tag,"isRead   "+isRead);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("isRead",isRead);
        params.addBodyParameter("mId",oid);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",""+id);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.readdetail, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag,responseInfo.result.toString());
                // Indicators are cleared before parsing so they stop whatever the body contains.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 is the only success; other codes show msg and leave the list as it
                    // is.
                    if (code==1) {
                        /* json数组 */
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    }else{
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                ToastUtil.showToast("网络偷懒了");
            }

        });
    }
    /**
     * Runs on the looper of the thread that constructs the activity; message 100 is the only case
     * and carries the raw "info" array.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<NoticeBean> mDataList = gson.fromJson(data.toString(),
                            new TypeToken<List<NoticeBean>>() {
                            }.getType());
                    Log.i("公司通知大小",""+mDataList.size());
                    // Any non-empty page advances paging and only an empty one stops it: 30 items
                    // move page from 1 to 2, 5 items move it to 3, and a later 0 sets hasMoreData
                    // to false, so paging ends with one request that returns nothing.
                    if (mDataList.size() >= 1) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response after start, refresh or a filter switch replaces the list
                    // and rebuilds the adapter; later responses append to that adapter.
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
     * Creates a fresh adapter over adapterList on each first load and shows the empty view when
     * that first page has no rows.
     */
    public void initData(){
        adapter = new CommonAdapter<NoticeBean>(this,adapterList,R.layout.item_tongzhi) {

            @Override
            public void convert(ViewHolder helper, NoticeBean item, int position) {
                ImageView head = helper.getView(R.id.head);
                TextView name = helper.getView(R.id.name);
                TextView title = helper.getView(R.id.title);

                TextView time = helper.getView(R.id.time);
                // Falls back to the user name when the real name is null or empty.
                if (item.getRealName()!=null&&item.getRealName().length()>0){
                    name.setText(item.getRealName());
                }else {
                    name.setText(item.getUserName());
                }
                // The row's title text shows the item's isRead value.
                title.setText(item.getIsRead());
                // createTime is treated as milliseconds since the epoch and shown as a day in the
                // device's default time zone.
                time.setText(dateFormater.format(new Date(item.getCreateTime()))+"");
                GlideUtil.GlideImageForYuan(item.getHeadImage(),head, R.drawable.me_3,90);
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
    public void onItemClick(AdapterView<?> adapterView, View view, int idx,
                            long l) {
        if (adapterList != null) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:

                // The label doubles as state: text "未读" switches to isRead "0" and relabels to
                // "已读", and the reverse; any other label does nothing.
                if (tv_right.getText().toString().trim().equals("未读")){

                    isRead = "0" ;
                    // refresh() sends the request before the label changes; the new label only
                    // matters for the next click.
                    refresh();
                    tv_right.setText("已读");
                }else if (tv_right.getText().toString().trim().equals("已读")){
                    isRead = "1" ;
                    refresh();
                    tv_right.setText("未读");
                }
                break;
        }
    }
    /**
     * Shared reset for a filter switch: back to page one, replace rather than append, and allow
     * further pages again.
     */
    private void refresh(){
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

}
