/*
 * Shows a paged list of balance-detail entries from UrlUtil.listBalanceDetail, with
 * pull-to-refresh and load-more on scroll. Tapping an entry returns it to the calling activity as
 * the result. getDate posts the user and device identifiers, a fixed type of 100, page and rows.
 * onSuccess forwards the JSON to handler only when the response code is 1, and handler parses it,
 * moves the paging state, and builds or extends the adapter. Each row shows the entry's detail,
 * amount, type text and creation time. The first request comes from onResume.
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
import android.widget.RelativeLayout;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class payItem extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {
    /**
     * Holds the request parameters and is cleared and refilled on every getDate call.
     */
    Map<String,String> map=new HashMap<>();

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    String tag = "列表";
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    //adapter
    private CommonAdapter adapter;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    /**
     * Sent as "rows" and also used by handler to decide whether another page exists.
     */
    private int rows = 10;
    private int page =1;
    /**
     * Makes the next parsed response replace the list instead of being appended.
     */
    private boolean isFirstLoading = true;
    /**
     * Set in getDate and cleared by onFail, by a response code other than 1, or by handler, so
     * only one fetch runs from scrolling at a time.
     */
    private boolean isLoading;
    /**
     * Once false, scrolling to the end stops fetching until Refresh resets it.
     */
    private boolean hasMoreData = true;

    @BindView(R.id.nodata)
    ImageView nodata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swith_list);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("扣款项目列表", "");
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Triggers only on an idle, non-empty list whose last visible position is the
                // final row. For example, with 30 rows, position 29.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {//如果是最后一个item
                            // Shows the footer loading view before the next page is requested.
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
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });
    }

    String type="0";
    /**
     * Assigned once, when the activity object is constructed, and reused for every request.
     */
    String id= SpUtil.getString(this,"userId","");
    private void getDate() {
        // Set before the dialog and the request so the scroll listener skips further fetches until
        // this one settles.
        isLoading = true;
        showProgressDialog("正在加载");
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType","android");
        map.put("userId",id);
        map.put("verCode", UrlUtil.code);
        // The type is always sent as the string "100", and page and rows as strings too.
        map.put("type",100+"");
        map.put("page",""+page);
        map.put("rows",""+rows);
        OkGoUtil.postHttp(0, UrlUtil.listBalanceDetail, map, this);
    }

    /**
     * Resets paging so the next response replaces the list, starting again from page 1.
     */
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
        A_kj_koukuan bean=new Gson().fromJson(json,A_kj_koukuan.class);
        // The server message is shown for every response, not only for failures.
        ToastUtil.showToast(bean.getMsg());
        // Only a code of 1 passes the JSON to handler. For any other code, isLoading is cleared
        // and the spinner is stopped.
        if(bean.getCode()==1){
            swipeRefreshLayout.setRefreshing(false);
            handler.obtainMessage(100,json).sendToTarget();
        }else {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onFail(Throwable throwable) {
        // Leaves page as it was, so a retry asks for the same page.
        isLoading = false;
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }

    private List<A_kj_koukuan.InfoBean> adapterList = new ArrayList<>();
    private List<A_kj_koukuan.InfoBean> mDataList = new ArrayList<>();
    /**
     * Runs on the main thread's looper, where the list views may be changed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String json = (String) msg.obj;
                    A_kj_koukuan bean=new Gson().fromJson(json,A_kj_koukuan.class);
                    mDataList = bean.getInfo();
                    // A batch of rows or more, for example 10, advances page. A smaller one, for
                    // example 3, ends paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response after launch or Refresh rebuilds the adapter. Later
                    // responses append through addData.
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
    /**
     * Formats each row's creation time to minute precision in 24-hour form.
     * DateFormat.format(Object) accepts a Date or a Number of milliseconds and throws
     * IllegalArgumentException for anything else.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Looks up position i in adapterList, every loaded row. setResult(-1) is RESULT_OK, and
        // finish delivers the entry to the caller.
        if(i<adapterList.size()){
            Intent intent = new Intent();
            intent.putExtra("item",adapterList.get(i));
            setResult(-1,intent);
            finish();
        }
    }
    /**
     * Builds a new adapter over adapterList that renders detail, money, sType and the formatted
     * createTime for each row. The nodata image is visible when the list is empty.
     */
    public void initData(){
        adapter=new CommonAdapter<A_kj_koukuan.InfoBean>(this, adapterList, R.layout.item_money) {
            @Override
            public void convert(ViewHolder helper, A_kj_koukuan.InfoBean item, int position) {
                helper.setText(R.id.detail,item.getDetail());
                helper.setText(R.id.money,item.getMoney()+"");
                helper.setText(R.id.sType,item.getSType());
                helper.setText(R.id.time,dateFormater.format(item.getCreateTime()));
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
     * onResume also runs right after onCreate, so it makes the first load and each reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }
    @OnClick(R.id.iv_baseleft)
    public void onClick() {
    }
}
