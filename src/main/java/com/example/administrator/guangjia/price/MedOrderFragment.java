/*
 * Shows a paged, pull-to-refresh list of medicine orders filtered by the status given in the
 * fragment arguments, and opens the order detail screen for a tapped row. getData posts the
 * current page and page size to the order-list endpoint. A successful reply goes as a JSON array
 * to the handler, which parses MedOrderBean objects, advances the page and either rebuilds the
 * adapter (first load or refresh) or appends to it. isLoading, hasMoreData, page and
 * isFirstLoading are shared by the scroll listener, refresh and the handler. requestSeq lets only
 * the newest request's reply change them.
 */
package com.example.administrator.guangjia.price;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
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
 * 门诊添加药品订单列表
 */
public class MedOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;
    private View nodata;
    private CommonAdapter adapter;
    //分页加载相关参数
    private boolean isLoading;
    /**
     * Each getData call increments this and tags its callbacks with the new number, and any reply
     * or message with an older number is dropped. For example, a load-more sent as 3 followed by a
     * pull-to-refresh sent as 4 means the late reply for 3 is ignored.
     */
    private int requestSeq;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String status="verify";
    /**
     * Serves both as the page size sent to the server and as the test for whether another page
     * exists: a reply with 30 or more items means more may follow.
     */
    private int rows = 30;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Backs the adapter and is indexed by position in onItemClick; it is cleared and refilled on
     * every first load or refresh.
     */
    private List<MedOrderBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Built with the no-argument constructor, so messages run on the thread that created the
     * fragment; onSuccess posts the array here with arg1 set to the request number.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may start after the reply arrived but before
                    // this message is handled.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<MedOrderBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<MedOrderBean>>() {
                    }.getType());
                    Log.d("门诊添加药品订单列表大小", mDataList.size() + "");
                    // With rows 30, a reply of 30 items moves page from 1 to 2 so the next scroll
                    // asks for page 2, while a reply of 12 marks the end and stops further
                    // loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or refresh replaces the list contents and builds a new adapter
                    // so old rows disappear and the empty view is updated.
                    if (isFirstLoading) {//第一次加载
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {//加载更多
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the rows are applied, so the scroll listener cannot
                    // request the same page again in between.
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Arguments must be set when the fragment is created, or this call throws; the value
        // replaces the default before the first request is sent.
        status=getArguments().getString("status");
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view already inflated by initView in onCreate instead of inflating a new one
        // here.
        return view;
    }

    public void initView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu, null, false);
        nodata = view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling stops, the list is non-empty, more data
                // may exist, no request is in flight and the last row is visible. With 30 rows
                // shown, last visible position 29 triggers the page-2 request.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();//最后一个可视位置
                    if (hasMoreData && !isLoading) {//判断应该加载，并且不处于加载状态
                        if (lasPos == lv_income.getCount() - 1) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Marks loading and numbers the request before sending so the callbacks and handler can
     * recognise their own reply; the stored userId is sent as both userId and memberId.
     */
    private void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("status", status);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listMedicineOrder, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply changes nothing, leaving the footer and spinner to the newer
                // request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("门诊添加药品订单列表", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries data; any other code shows the server's message and
                    // clears isLoading so a later scroll can retry.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // A reply that is not the expected JSON is handled like a failure: loading is
                    // cleared and a generic toast is shown.
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // Page is left unchanged on failure, so the next qualifying scroll retries the
                // same page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Resetting these makes the next reply count as a first load, replacing the list from page 1
     * and re-enabling load-more.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    /**
     * Creates a fresh adapter over adapterList each time and toggles the empty view; it is called
     * only from the handler on a first load or refresh.
     */
    public void initData() {
        adapter = new CommonAdapter<MedOrderBean>(getActivity(), adapterList, R.layout.item_med_order) {
            @Override
            public void convert(ViewHolder helper, MedOrderBean item, int position) {
                helper.setText(R.id.tv_name, item.getRealName());
                // createTime goes to Date(long), so it is read as milliseconds since the epoch and
                // shown to the minute.
                helper.setText(R.id.tv_time, dateFormater.format(new Date(item.getCreateTime())));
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // The position indexes adapterList directly, and the chosen bean travels to
            // OrderDetailActivity as the MedOrderBean extra.
            MedOrderBean bean = adapterList.get(position);
            startActivity(new Intent(getActivity(),OrderDetailActivity.class).putExtra("MedOrderBean",bean));
        }
    }

}
