/*
 * Shows one medicine order's line items and lets the user approve or reject it. The order arrives
 * as a serialized MedOrderBean extra, and onCreate builds the views and then calls getData.
 * getData posts the order id to the detail endpoint and passes the parsed "info" object to the
 * main-thread handler, tagged with the request's sequence number. The handler fills in the total
 * and the time, parses the embedded detail JSON into DetailBean rows and builds the adapter.
 * Pull-to-refresh runs the fetch again through refresh, and the two buttons call verifyOrder,
 * which closes the screen when the server accepts the decision.
 */
package com.example.administrator.guangjia.price;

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
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built fresh by initData on the first load and on each refresh; any later load appends to it
     * through addData.
     */
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    private View nodata;
    /**
     * True from the start of getData until a response is handled or fails, so the scroll listener
     * does not start a second fetch in the meantime.
     */
    private boolean isLoading;
    /**
     * Counts fetches: each getData takes the next value, and any callback or handler message
     * tagged with an older value is dropped, so only the newest request updates the screen.
     */
    private int requestSeq;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int rows = 30;
    private int page = 1;

    /**
     * Tells the handler to replace the list and rebuild the adapter instead of appending; refresh
     * sets it, and the first handled response clears it.
     */
    private boolean isFirstLoading = true;
    /**
     * Starts false, so reaching the list end before any refresh never triggers a load; refresh
     * sets it true and the handler clears it again.
     */
    private boolean hasMoreData = false;
    private TextView tv_total_money, tv_time;
    /**
     * Read from the intent extra in onCreate and then used by initView, getData and verifyOrder,
     * so the activity needs that extra to be present.
     */
    private MedOrderBean medOrderBean;
    /**
     * Backing list shared with the adapter; on a first load it is cleared and refilled in place.
     */
    private List<OrderDetailBean.DetailBean> adapterList = new ArrayList<>();
    /**
     * Formats the order creation time to minute precision on a 24-hour clock.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情", "");
        medOrderBean = (MedOrderBean) getIntent().getSerializableExtra("MedOrderBean");
        initView();
        getData();
    }

    public void initView() {
        tv_total_money = (TextView) findViewById(R.id.tv_total_money);
        tv_time = (TextView) findViewById(R.id.tv_time);
        View bottom = findViewById(R.id.bottom);
        // The approve/reject bar becomes visible only for orders whose status is exactly "verify";
        // calling equals on the literal also copes with a null status.
        if ("verify".equals(medOrderBean.getStatus())) {
            bottom.setVisibility(View.VISIBLE);
        }
        View tv_not = findViewById(R.id.tv_not);
        tv_not.setOnClickListener(this);
        View tv_pass = findViewById(R.id.tv_pass);
        tv_pass.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops, so the check runs once per gesture rather than
                // on every frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition(); //获得当前已经可以看到的ListView中最后一个Item的位置
                    // Loads when the last visible position is the final index (with 30 rows that
                    // is index 29), more data is expected and no fetch is running.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Resets the paging flags so the next handled response rebuilds the list; the handler undoes
     * hasMoreData = true once that response arrives.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private void getData() {
        // Set before the request is sent, so scroll events during the network call cannot start
        // another one.
        isLoading = true;
        // Captured per request: a refresh during the first load makes requestSeq 2, so the first
        // load's response, tagged 1, is ignored.
        final int seq = ++requestSeq;
        // The stored user id, or empty if none was saved; it is sent along with the device fields
        // and the order id.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("moId", "" + medOrderBean.getMoId());
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.medOrderDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Drops responses from superseded requests before any view or flag is touched.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("订单详情订单详情", responseInfo.result.toString());
                // Both loading indicators are hidden before parsing, so they clear whether the
                // server reports success or an error.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 means success, and the info object goes to the handler with this
                    // request's sequence in arg1; any other code shows the server message and
                    // releases isLoading.
                    if (code == 1) {
                        JSONObject js = jsonObj.getJSONObject("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String message) {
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


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a new fetch may have started after this message was
                    // queued.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONObject data = (JSONObject) msg.obj;
                    OrderDetailBean orderDetailBean = new Gson().fromJson(data.toString(), OrderDetailBean.class);
                    tv_total_money.setText("合计: " + orderDetailBean.getTotalMoney());
                    tv_time.setText(dateFormater.format(new Date(orderDetailBean.getCreateTime())));

                    // The line items arrive as JSON text inside the info object rather than as a
                    // nested array.
                    String detail = orderDetailBean.getDetail();
                    // Removes every backslash so escaped quotes become plain ones; for example
                    // [{\"grams\":5}] turns into [{"grams":5}], which parses as an array.
                    String detail2 = detail.replace("\\", "");
                    try {
                        JSONArray array = new JSONArray(detail2);
                        // JSONArray throws on text that is not an array, and the catch then skips
                        // the list update; otherwise Gson maps each element to a DetailBean.
                        List<OrderDetailBean.DetailBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<OrderDetailBean.DetailBean>>() {
                        }.getType());
                        Log.i("订单详情大小", mDataList.size() + "");
                        // On the first load or after a refresh, the list is rebuilt along with a
                        // new adapter. Because the detail is not paged, hasMoreData is cleared
                        // here, so scrolling to the end never appends the same items again.
                        if (isFirstLoading) {
                            isFirstLoading = false;
                            hasMoreData = false;
                            adapterList.clear();
                            adapterList.addAll(mDataList);
                            initData();
                        } else {
                            // Appends the new rows to the existing adapter; reached only when a
                            // load is handled while isFirstLoading is already false.
                            adapter.addData(mDataList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Released after parsing, including when the detail text threw a
                    // JSONException.
                    isLoading = false;
                    break;
            }
        }
    };

    /**
     * Binds each DetailBean to a row showing its name, buy price, sale price and grams, then shows
     * or hides the empty view depending on whether adapterList has rows.
     */
    public void initData() {
        adapter = new CommonAdapter<OrderDetailBean.DetailBean>(OrderDetailActivity.this
                , adapterList, R.layout.item_order_detail) {
            @Override
            public void convert(ViewHolder helper, OrderDetailBean.DetailBean item, int position) {
                helper.setText(R.id.tv_name, item.getMedicineName());
                helper.setText(R.id.tv_buy, "进价:" + item.getBuyPrice() + "");
                helper.setText(R.id.tv_sale, "售价:" + item.getSalePrice() + "");
                helper.setText(R.id.tv_gram, "克数:" + item.getGrams() + "");
            }
        };
        lv_income.setAdapter(adapter);
        // An empty detail array leaves the list blank and shows the nodata view instead.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // tv_not sends isPass 2 and tv_pass sends isPass 1.
        switch (view.getId()) {
            case R.id.tv_not:
                verifyOrder("2");
                break;
            case R.id.tv_pass:
                verifyOrder("1");
                break;
        }
    }

    /**
     * 1同意；2不同意
     */
    private void verifyOrder(String passCode) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("isPass", passCode);//1同意；2不同意
        params.addBodyParameter("moId", "" + medOrderBean.getMoId());
        // The server message is shown whatever the code; only code 1 closes the screen, so after
        // any other code the buttons stay available for another try.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyHospMedicine, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("会计审核添加药品订单", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String message) {
                // A failure only shows a toast, and the activity stays open.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
