/*
 * Shows a pull-to-refresh list that also loads more rows on scroll, and hands the tapped item back
 * to the calling activity as its result. getDate posts the user and device ids, type, page and rows
 * to UrlUtil.list_item, with this activity as the HttpCallback. onSuccess checks the response
 * code, stops the spinner and passes the raw JSON to handler. handler parses it again, updates the
 * paging flags, and then either builds a new adapter or appends to the current one. isLoading,
 * isFirstLoading and hasMoreData are shared by the scroll listener, the refresh path and handler.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_kj_koukuan;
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

public class getListViolist extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {
    /**
     * Holds the request parameters and is reused by every call. getDate clears it first so no key
     * from an earlier request is carried over.
     */
    Map<String,String> map=new HashMap<>();

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    String tag = "列表";
    //adapter
    private CommonAdapter adapter;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    /**
     * Both are sent with each request; rows is also the page size that handler compares each
     * response against. page is advanced by handler and set back to 1 by Refresh.
     */
    private int rows = 10;
    private int page =1;
    /**
     * When true, the next parsed response replaces adapterList and a new adapter is built. When
     * false, the response is appended to the current adapter.
     */
    private boolean isFirstLoading = true;
    /**
     * Blocks the scroll listener from starting a second fetch while one is still pending.
     */
    private boolean isLoading;
    /**
     * Cleared once a response holds fewer than rows items. After that, scrolling to the end no
     * longer fetches.
     */
    private boolean hasMoreData = true;

    @BindView(R.id.nodata)
    ImageView nodata;

    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    /**
     * Index-aligned with typeName: typeStr[i] is the code for typeName[i].
     */
    final String[] typeStr={"0","1","2"};
    final String[] typeName={"纪委扣款","教导扣款","财务扣款"};
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swith_list);
        ButterKnife.bind(this);
        intview();
        // Read before getDate so the first request carries the caller's type. If the Intent has no
        // "type" extra, the default "0" is overwritten with null.
        type=getIntent().getStringExtra("type");
    }

    private void intview() {
        setTitle("扣款项目列表", "");
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Reacts only when scrolling stops on a non-empty list. With 10 rows, a last
                // visible position of 9 equals getCount() - 1 and starts the next fetch.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {//如果是最后一个item
                            // Shows the list's footer loading view before the request goes out.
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
        // A pull gesture goes through Refresh, which resets the paging state so the response
        // replaces the list instead of being appended.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });
    }

    private void getDate() {
        // Set before posting, then cleared by onFail, by a non-1 response code, or by handler once
        // the data is applied.
        isLoading = true;
        map.clear();
        // The user id is read from SpUtil on every call; it falls back to "" when none is stored.
        String id= SpUtil.getString(this,"userId","");
        map.put("deviceToken", device_token);
        map.put("deviceType","android");
        map.put("userId",id);
        map.put("verCode", UrlUtil.code);
        map.put("type",type);
        map.put("page",""+page);
        map.put("rows",""+rows);
        // The dialog is dismissed in both onSuccess and onFail.
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.list_item, map, this);
    }

    private void Refresh() {
        page=1;
        isFirstLoading=true;
        hasMoreData=true;
        getDate();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json + "  code  " + requestCode);
        dismissProgressDialog();
        // Parsed here only to check code and show the server message. handler parses the same JSON
        // again.
        A_kj_koukuan bean=new Gson().fromJson(json,A_kj_koukuan.class);
        // Only a code of 1 forwards the JSON to handler; what = 100 matches the only case there.
        if(bean.getCode()==1){
            handler.obtainMessage(100,json).sendToTarget();
        }else {
            ToastUtil.showToast(bean.getMsg());
            isLoading = false;
        }
        // The spinner is stopped whatever the code.
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onFail(Throwable throwable) {
        // Clears isLoading so a later scroll or pull can retry. page and the other flags stay as
        // they were.
        isLoading = false;
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }

    private List<A_kj_koukuan.InfoBean> adapterList = new ArrayList<>();
    private List<A_kj_koukuan.InfoBean> mDataList = new ArrayList<>();
    /**
     * Created without an explicit Looper, so messages run on the thread that builds the activity,
     * which is the main thread. That is why list and adapter updates are safe to make here.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String json = (String) msg.obj;
                    A_kj_koukuan bean=new Gson().fromJson(json,A_kj_koukuan.class);
                    mDataList = bean.getInfo();
                    // A full batch, for example 10 items of 10, advances page. A short one, for
                    // example 7, clears hasMoreData.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response after launch or Refresh copies into the cleared
                    // adapterList and rebuilds the adapter. Later responses go to the existing
                    // adapter through addData.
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
    String type="0";
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i is looked up through the list's adapter, which holds every loaded batch.
        // setResult(-1) is RESULT_OK, and finish delivers the item to the activity that started this one.
        Object item = adapterView.getItemAtPosition(i);
        if(item instanceof A_kj_koukuan.InfoBean){
            Intent intent = new Intent();
            intent.putExtra("item",(A_kj_koukuan.InfoBean) item);
            setResult(-1,intent);
            finish();
        }
    }
    /**
     * Each call builds a new adapter over adapterList, drawing only the item name per row. The
     * nodata image shows when adapterList is empty.
     */
    public void initData(){
        adapter=new CommonAdapter<A_kj_koukuan.InfoBean>(this, adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, A_kj_koukuan.InfoBean item, int position) {
                helper.setText(R.id.tv_name, item.getItemName());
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
     * onResume runs after onCreate too, so it makes the first load and each reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }

    @OnClick(R.id.iv_baseleft)
    public void onClick() {
    }
    private void reFresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }
}
