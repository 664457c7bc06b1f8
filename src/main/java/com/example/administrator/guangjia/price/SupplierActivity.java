/*
 * Shows a paged list of suppliers fetched by POST, with pull-to-refresh, load-more on scroll and
 * delete on long press. Both onResume and the swipe gesture call refresh, which resets paging and
 * then calls getData. A successful reply goes to the handler, which turns the info array into
 * beans, advances the page, and either rebuilds the adapter or appends to it. The shared flags
 * isLoading, hasMoreData and isFirstLoading decide when another page may be requested and whether
 * results replace or extend the list.
 */
package com.example.administrator.guangjia.price;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  药厂列表
 *
 * */
public class SupplierActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private CommonAdapter adapter;
    /**
     * Set true when a request starts and cleared after the reply is applied or fails, so scrolling
     * to the end cannot start a second request for the same page.
     */
    private boolean isLoading;
    private int requestSeq;
    /**
     * Page size sent to the server, and the threshold for deciding whether another page exists.
     */
    private int rows = 20;
    /**
     * One-based number of the next page to request; refresh resets it to 1, and it only advances
     * when a full page arrives.
     */
    private int page = 1;
    /**
     * When true, the next reply replaces the list and rebuilds the adapter instead of appending to
     * it.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a reply returns fewer than rows items, which stops further load-more requests
     * until the next refresh.
     */
    private boolean hasMoreData = true;
    private List<SupplierBean> adapterList = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so messages are handled on the thread that
     * constructs the activity, where the list and views are updated.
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
                    List<SupplierBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<SupplierBean>>() {
                    }.getType());
                    Log.d("药厂列表大小",mDataList.size()+"");
                    // Example with rows 20: a reply of 20 items moves page from 1 to 2 for the
                    // next request, while a reply of 7 leaves page alone and marks the end. A last
                    // page of exactly 20 therefore still allows one more request, which comes back
                    // short and ends paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After a refresh the old entries are dropped and a fresh adapter is built
                    // over adapterList, which also updates the empty-state view.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the data is applied, so the next scroll to the bottom
                    // fetches the following page.
                    isLoading = false;
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bossfabu);
        initView();

    }


    public void initView() {
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        TextView tv_basetitle = (TextView) findViewById(R.id.tv_basetitle);
        tv_basetitle.setText("药厂列表");
        View tv_baseright = findViewById(R.id.tv_baseright);
        tv_baseright.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemLongClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checks only once scrolling has stopped (state 0 is idle) and the list has rows.
                if (scrollState == 0 && lv_income.getCount() != 0) {
                    // 得到最后一个可见Item的位置
                    int lasPos = view.getLastVisiblePosition();
                    // Loads more only when the last visible row is the final one, more pages
                    // remain, and no request is in flight.
                    if (hasMoreData&&!isLoading && lasPos == lv_income.getCount() - 1) {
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    // 联网查询列表信息
    private void getData() {
        // Set before the asynchronous send so that a scroll event arriving in the meantime is
        // ignored.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The page and rows pair tells the server which slice of the list to return.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        Log.i("药品列表","device_token "+device_token+" id  "+id+" page "+page+" rows  ");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.medicineSupplier, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("药厂列表药厂列表", responseInfo.result.toString());

                // Both progress indicators are hidden whatever the reply says, covering both
                // load-more and pull-to-refresh.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject obj = new JSONObject(responseInfo.result.toString());
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // Code 1 means success, and the info array is passed to the handler as what
                    // 100, the only case it handles. Any other code shows the server's msg and
                    // re-enables loading without touching the list.
                    if (code == 1) {
                        JSONArray js = obj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {// 访问出现错误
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
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Builds a new adapter on every call, binds each row's tv_name to the supplier name, and shows
     * the nodata view when the list is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<SupplierBean>(this, adapterList, R.layout.item_supplier) {
            @Override
            public void convert(ViewHolder helper, SupplierBean item, int position) {
                helper.setText(R.id.tv_name, item.getSupplyName());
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
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen becomes visible, including on return from the
        // add screen, so new entries appear.
        refresh();
    }

    /**
     * Resets paging state before fetching so the reply is treated as a first load and replaces the
     * current rows.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.tv_baseright:

                // The right header button opens the add screen, and onResume refreshes the list on
                // return.
                startActivity(new Intent(this, AddSuppActivity.class));

                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // The bean is captured before the dialog opens, so confirming deletes the entry that
            // was pressed.
            final SupplierBean info = adapterList.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("友情提示");
            builder.setMessage("你确定要删除这个药厂吗？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    delData(info);
                }
            });
            builder.show();
        }
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }

    /**
     * 删除药厂
     */
    public void delData(final SupplierBean info) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The server identifies the entry to delete by its msId.
        params.addBodyParameter("msId", info.getMsId()+"");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.delMedSupplier, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i("删除药厂删除药厂", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    if (code == 1) {
                        // SupplierBean does not override equals, so this removes by reference; it
                        // matches because info was taken from adapterList itself.
                        adapterList.remove(info);
                        if (adapterList.size() == 0) {
                            nodata.setVisibility(View.VISIBLE);
                        }
                        // The row is removed locally only after the server confirms; if more
                        // pages remain, the list is reloaded from page 1.
                        adapter.notifyDataSetChanged();
                        if (hasMoreData) {
                            refresh();
                        }
                    } else {// 访问出现错误
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String arg1) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

}
