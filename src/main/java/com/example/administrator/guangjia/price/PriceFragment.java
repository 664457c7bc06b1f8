/*
 * Shows a paged list of records for one hospital and status, fetched by POST, and opens
 * PriceDetailActivity for a tapped row. onCreate reads the status and HospitalBean arguments,
 * builds the view and requests page 1; onCreateView only returns that view. Each getData call tags
 * its request with requestSeq, and replies are dropped unless they carry the latest number. A
 * successful reply's info array goes through a Handler, which parses it with Gson and either
 * rebuilds the adapter on a first or refreshed load or appends a page, advancing page only when a
 * full page arrived.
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
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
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

public class PriceFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Replaced in onCreate by the "status" argument; if that key is missing, Bundle.getString
     * yields null and null is what gets posted.
     */
    private String status = "verify";
    /**
     * Checked only by the scroll listener; refresh starts a request even while this is true.
     */
    private boolean isLoading; //分段加载的时候是否正在加载数据
    /**
     * page is 1-based and grows by one only when a reply holds at least rows items: with rows 30,
     * a reply of 30 moves page 1 to 2, while a reply of 12 leaves page alone and clears
     * hasMoreData.
     */
    private int rows = 30, page = 1;
    /**
     * While true, the next accepted reply replaces adapterList and builds a new adapter instead of
     * appending; it starts true, is set again by refresh and is cleared by the handler.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Raised by every getData call; replies carrying an older value are ignored.
     */
    private int requestSeq;
    /**
     * The same list object is handed to the adapter in initData and indexed by position in
     * onItemClick, so it is cleared and refilled rather than reassigned.
     */
    private List<PriceBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private HospitalBean hospitalBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so that lv_income, the footer and the refresh
        // layout exist before getData's callbacks touch them.
        initView();
        // getArguments must be non-null and carry a HospitalBean, since getData dereferences
        // hospitalBean straight away.
        Bundle arguments = getArguments();
        status = arguments.getString("status");
        hospitalBean = (HospitalBean) arguments.getSerializable("HospitalBean");
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
                // The count check matters for an empty list: there getLastVisiblePosition and
                // getCount() - 1 would both be -1, and without it an idle scroll could start a
                // request.
                if (scrollState == 0 && lv_income.getCount() != 0) { //将滚动状态集state设为0意味着滚动停止
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE); //目前正显示到了最后一条数据，而且没有在加载中，也有更多数据，那么开始加载
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        /**
         * 设置刷新控件颜色
         */
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light
                , R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Cleared by the handler after success, by a non-1 code, by a JSONException, or by
        // onFailure.
        isLoading = true;
        // Captured before sending so both callbacks and the handler can compare it with
        // requestSeq; a refresh that starts during a page load makes the older reply's seq stale.
        final int seq = ++requestSeq;
        // Falls back to an empty string when no userId is stored; the same value is sent as both
        // userId and memberId.
        final String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", id);
        params.addBodyParameter("hospId", hospitalBean.getHospId() + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("status", status);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listMecineRecord, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns before touching the footer, spinner or isLoading, so
                // isLoading stays true until the newer request finishes.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("处方单列表", responseInfo.result.toString());
                // Footer and spinner are hidden before parsing so they disappear on error codes
                // and parse failures too.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success; any other code shows the server's msg and
                    // leaves the list unchanged.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // seq rides along in arg1 because another getData can run between posting
                        // this message and handling it.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据解析失败");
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
     * 刷新数据
     */
    private void refresh() {
        // Resets paging to the first page; the reply then replaces the list because isFirstLoading
        // is true again.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Second staleness check, for messages queued before a newer request began.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<PriceBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<PriceBean>>() {
                    }.getType());
                    Log.d("处方单列表大小", "" + mDataList.size());
                    if (mDataList.size() >= rows) { //分段加载的时候，只有请求的数据等于设置的分段大小，才认为还有更多数据
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    if (isFirstLoading) { //如果是第一次加载数据
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        // Creates a fresh adapter over adapterList and updates the empty-state
                        // view; appended pages skip this, so nodata only changes on first or
                        // refreshed loads.
                        initData();
                    } else {
                        adapter.addData(mDataList); //如果不是第一次加载，只要将加载进来的数据添加到adapter中，然后刷新数据就行
                    }
                    isLoading = false;//一次加载结束后进行标记
                    break;
            }
        }
    };


    public void initData() {
        adapter = new CommonAdapter<PriceBean>(getContext(), adapterList,
                R.layout.item_med_order) {
            @Override
            public void convert(ViewHolder helper, PriceBean item, int position) {
                helper.setText(R.id.tv_name, item.getPatientName());
                // createTime is read as epoch milliseconds and shown in the device's default time
                // zone.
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
            // position is used as an index into adapterList; putExtra accepts a PriceBean only
            // because that type is Serializable or Parcelable.
            PriceBean bean = adapterList.get(position);
            startActivity(new Intent(getActivity(), PriceDetailActivity.class).putExtra("PriceBean", bean));
        }
    }
}
