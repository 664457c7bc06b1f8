/*
 * Lists the user's payment accounts page by page, with pull-to-refresh and load-more on scroll.
 * Tapping an account opens addAccountActivity for that account. getDate posts the user and device
 * identifiers with page and rows to UrlUtil.list_pay. onSuccess forwards the raw JSON to handler,
 * which parses it into Beans, advances page or ends paging, and either rebuilds or appends to the
 * adapter. The first fetch comes from onResume rather than onCreate, so the list is requested
 * again each time the activity returns to the foreground.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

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
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.Beans;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class listAccountPayActivity extends BaseActivity implements HttpCallback, AdapterView.OnItemClickListener {
    /**
     * Holds the request parameters and is cleared and refilled by every getDate call.
     */
    Map<String,String> map=new HashMap<>();
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    String tag="意见箱";
    //adapter
    private CommonAdapter adapter;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Sent as "rows" on each request. handler also uses it as the threshold for a full page.
     */
    private int rows=10;
    /**
     * Sent as "page". It starts at 1, handler increments it after a full batch, and Refresh resets
     * it.
     */
    private int page=1;
    /**
     * Tells handler to replace adapterList and build a new adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Checked by the scroll listener before fetching, and cleared by onFail, by a response code
     * other than 1, and by handler.
     */
    private boolean isLoading;
    /**
     * Once false, reaching the last row no longer triggers a fetch, until Refresh sets it back.
     */
    private boolean hasMoreData = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swith_list);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("支出账户列表","");
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops on a non-empty list with the last row visible.
                // For example, with 20 rows, lasPos 19 equals getCount() - 1.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {//如果是最后一个item
                            // Shows the footer loading view before requesting the next page.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getDate();
                        }
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        // A pull gesture resets page, isFirstLoading and hasMoreData, then fetches page 1 again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });
    }

    private void getDate() {
        isLoading = true;
        map.clear();
        // Falls back to "" when no userId is stored.
        String id= SpUtil.getString(this,"userId","");
        map.put("deviceToken", device_token);
        map.put("deviceType","android");
        map.put("userId",id);
        map.put("verCode", UrlUtil.code);
        // page and rows are sent as strings. Together they select the slice returned, for example
        // page 2 with rows 10.
        map.put("page",""+page);
        map.put("rows",""+rows);
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.list_pay, map, this);
    }

    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json + "  code  " + requestCode);
        dismissProgressDialog();
        // Parsed only to check code and show the server message on failure. handler parses the
        // same JSON again.
        Beans bean = new Gson().fromJson(json, Beans.class);
        if (bean.getCode() == 1) {

        } else {
            ToastUtil.showToast(bean.getMsg());
            isLoading = false;
        }
        // The spinner is stopped and the JSON forwarded whatever the code.
        swipeRefreshLayout.setRefreshing(false);
        handler.obtainMessage(100, json).sendToTarget();
    }

    @Override
    public void onFail(Throwable throwable) {
        // Leaves page unchanged, so the next scroll or pull requests the same page again.
        isLoading = false;
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }
    private List<Beans.InfoBean> adapterList = new ArrayList<>();
    private List<Beans.InfoBean> mDataList = new ArrayList<>();
    /**
     * Runs on the main thread's looper, so adapter and view updates are made where Android
     * requires them.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String json = (String) msg.obj;
                    Beans bean=new Gson().fromJson(json,Beans.class);
                    if (bean.getInfo() == null) {
                        isLoading = false;
                        break;
                    }
                    mDataList = bean.getInfo();
                    // A batch of rows or more, for example 10, moves to the next page. A smaller
                    // one, for example 4, marks the end of the data.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response after start or Refresh replaces the list. Later responses
                    // are appended to the existing adapter through addData.
                    if(isFirstLoading) {
                        isFirstLoading= false;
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Object item = adapterView.getItemAtPosition(i);
        if(item instanceof Beans.InfoBean){
            // Passes the account's payId as a string under "change". Position i is looked up in
            // the list view's adapter, which holds every loaded page.
            startActivity(new Intent(this,addAccountActivity.class).putExtra("change",((Beans.InfoBean) item).getPayId()+""));
        }
    }
    /**
     * Builds a new adapter over adapterList that shows each account's payAccount. The nodata image
     * is visible when the list is empty.
     */
    public void initData(){
        adapter=new CommonAdapter<Beans.InfoBean>(this, adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, Beans.InfoBean item, int position) {
                helper.setText(R.id.tv_name, item.getPayAccount());

            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is the only initial fetch, and it repeats on every resume, for example after returning
     * from addAccountActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }
}
