/*
 * Shows a paged list of dispensing records fetched by POST from UrlUtil.listMedInvoice, with
 * pull-to-refresh and load-more at the bottom. getData sends the current page and row count, and
 * the success callback passes the JSON info array to the handler. The handler parses it into
 * PriceBean items, advances the page or marks the end, and then either rebuilds the adapter or
 * appends to it. The flags isLoading, isFirstLoading and hasMoreData are shared by the scroll
 * listener, refresh and the handler; they prevent overlapping requests and decide between
 * replacing and appending. Tapping a row opens its detail, and a hospital returned from another
 * screen triggers a fresh reload.
 */
package com.example.administrator.guangjia.price;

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

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发药记录
 */
public class MedInvoiceActivity2 extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_med_invoice)
    TextView tvMedInvoice;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    private String status = "";

    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    /**
     * Page size sent to the server, and also the threshold for deciding whether another page
     * exists.
     */
    private int rows = 30;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-based number of the next page to request; it grows only after a full page arrives, and
     * refresh resets it to 1.
     */
    private int page = 1;
    /**
     * True while a request is in flight, so scrolling to the bottom cannot fire a second request
     * for the same page.
     */
    private boolean isLoading;
    private int requestSeq;
    /**
     * When true, the next response replaces the list and recreates the adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a response returns fewer than rows items; it stops further load-more requests
     * until refresh sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Backing rows for the adapter, and the list that item taps index into.
     */
    private List<PriceBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private HospitalBean hospitalBean;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_verified);
        // Binding must happen before initView, which uses the bound tvMedInvoice.
        ButterKnife.bind(this);
        initView();
        // The first request runs with page 1 and isFirstLoading true, so its result builds the
        // adapter.
        getData();
    }

    public void initView() {
        setTitle("发药记录", "筛选");
        tvMedInvoice.setOnClickListener(this);
        // tv_right comes from BaseActivity; its clicks are handled in onClick under the
        // tv_baseright id.
        tv_right.setOnClickListener(this);
        // This is the same view as the bound field lv, looked up again by id.
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // An empty list has no last row to compare against, so load-more is
                        // skipped.
                        if (lv_income.getCount() == 0) {
                            return;
                        }
                        // 判断是否滚动到底部
                        int lasPos = view.getLastVisiblePosition();
                        // Example: with 30 rows loaded, position 29 visible and hasMoreData still
                        // true, page 2 is requested; isLoading blocks a duplicate request while it
                        // is in flight.
                        if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                            // 加载更多
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void getData() {
        // Set before sending; it is cleared in onFailure, on a non-1 code, or by the handler after
        // the items are applied.
        isLoading = true;
        final int seq = ++requestSeq;
        // Missing preferences fall back to groupId 0 and an empty userId.
        int groupId = SpUtil.getInt(this, "groupId", 0);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        // page and rows are sent as decimal strings, for example "2" and "30".
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("status", "verify");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listMedInvoice, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("发药列表", responseInfo.result.toString());
                // Closes the dialog that onActivityResult opens before a filtered reload;
                // onFailure closes it as well.
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries an info array; any other code shows msg to the user.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Parsing and list updates are handed to the handler, with what set to 100
                        // and the raw array as obj.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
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
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private void refresh() {
        // Resetting these three makes the next response replace the list starting from page 1
        // rather than append to it.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    public void initData() {
        // A new adapter is built over adapterList; each row shows the patient name in tv_name and
        // the hospital name in tv_time.
        adapter = new CommonAdapter<PriceBean>(this, adapterList, R.layout.item_med_order) {
            @Override
            public void convert(ViewHolder helper, PriceBean item, int position) {
                helper.setText(R.id.tv_name, item.getPatientName());
                helper.setText(R.id.tv_time, item.getHospName());
            }
        };
        lv_income.setAdapter(adapter);
        // The nodata image is shown only when the first page came back empty.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that built the activity, so the list
     * and adapter are changed on that thread.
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
                    List<PriceBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<PriceBean>>() {
                    }.getType());
                    Log.d("处方单列表大小", mDataList.size() + "");
                    // Example: 30 items with rows at 30 moves page to 2; 12 items means the last
                    // page was reached, so hasMoreData becomes false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or a refresh replaces the list and rebuilds the adapter; later
                    // pages are appended through adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the data is applied, so the scroll listener cannot
                    // request the next page early.
                    isLoading = false;
                    break;
            }
        }
    };


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes adapterList directly; the chosen bean is sent to
        // MedInvoiceDetailActivity under the key MedInvoiceBean.
        if (adapterList != null) {
            PriceBean medInvoiceBean = adapterList.get(position);
            startActivity(new Intent(MedInvoiceActivity2.this, MedInvoiceDetailActivity.class).putExtra("MedInvoiceBean", medInvoiceBean));
        }
    }

    @Override
    public void onClick(View view) {
        // tv_baseright opens MedInvoiceActivity; tv_med_invoice opens PriceVerifiedActivity with
        // type 0.
        switch (view.getId()) {
            case R.id.tv_baseright:
                startActivity(new Intent(this, MedInvoiceActivity.class));
                break;
            case R.id.tv_med_invoice:
                startActivity(new Intent(this, PriceVerifiedActivity.class).putExtra("type", 0));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 100 is handled. The chosen HospitalBean's name
        // becomes the right-hand title text, a progress dialog is shown, and the list reloads from
        // page 1.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 100:// 筛选医院列表
                    hospitalBean = (HospitalBean) bundle.getSerializable("HospitalBean");
                    tv_right.setText(hospitalBean.getHospName());
                    showProgressDialog("正在加载");
                    refresh();
                    break;
            }
        }
    }
}
