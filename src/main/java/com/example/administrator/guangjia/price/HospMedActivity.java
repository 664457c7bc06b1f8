/*
 * Shows a paged list of medicine stock records for one hospital, which arrives as a HospitalBean
 * extra. getData posts the current page and row count, and a reply with code 1 passes its info
 * array to the handler. The handler turns the array into HospMedBean items, advances page or
 * clears hasMoreData, and then either rebuilds the adapter or appends the items. Scrolling to the
 * last row fetches the next page, and a swipe refresh resets the paging fields so the next reply
 * replaces the list. The scroll listener, the refresh listener, the request callback and the
 * handler all share isLoading, page, hasMoreData and isFirstLoading.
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
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospMedActivity extends BaseActivity {

    private HospitalBean hospitalBean;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True from the moment a request is sent until its reply is handled or fails; the scroll
     * listener checks it so that a second fetch does not start while one is in flight.
     */
    private boolean isLoading;
    /**
     * Page size sent to the server, and also the threshold for deciding whether another page
     * exists.
     */
    private int rows = 20;
    private int page = 1;
    private int requestSeq;
    /**
     * When true, the next successful page replaces adapterList and builds a new adapter instead of
     * appending. It starts true and a pull to refresh sets it again.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    private View nodata;
    private List<HospMedBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // The HospitalBean extra must be present, because initView and every request read from it.
        hospitalBean = (HospitalBean) getIntent().getSerializableExtra("HospitalBean");
        initView();
        // The first request runs with page 1 and isFirstLoading true, so its reply builds the
        // adapter.
        getData();
    }

    public void initView() {
        setTitle(hospitalBean.getHospName()+"药品明细", "");
        nodata= (View) findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Reacts only when scrolling stops, and returns early on an empty list so the
                // last-position test below is never made against a count of zero.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if(lv_income.getCount()==0){
                        return;
                    }
                    int lasPos=view.getLastVisiblePosition();
                    // Fetches the next page only when the last row is visible, more data is
                    // expected and no request is pending. For example, with 20 rows loaded, the
                    // last visible position must be 19.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount()-1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting these three fields makes the reply start again at page 1 and replace
                // the current rows instead of appending to them.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }


    private void getData() {
        // Set before sending, so scroll events that arrive during the request do not queue another
        // one.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        // page and rows select the slice, and hospId picks which hospital's records come back.
        params.addBodyParameter("hospId", hospitalBean.getHospId() + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.hospMedDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) return;
                Log.i("医院药品明细医院药品明细", responseInfo.result.toString());
                // The footer and the refresh spinner are hidden on both the success and failure
                // paths, so neither stays visible after a request ends.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Parsing and list updates happen in the handler, and isLoading is cleared
                        // there rather than here.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        // A code other than 1 shows the server's msg and clears isLoading, so the
                        // user can scroll or refresh to try again.
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    isLoading = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) return;
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Handles what-100 messages that carry the info JSONArray from a successful reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gs = new Gson();
                    List<HospMedBean> mDataList = gs.fromJson(data.toString(), new TypeToken<List<HospMedBean>>() {
                    }.getType());
                    Log.d("医院药品明细大小",mDataList.size()+"");
                    // A full page means more may follow. With rows at 20, a 20-item reply moves
                    // page from 1 to 2, while a 7-item reply sets hasMoreData false and stops
                    // further fetches. If the last page holds exactly 20 items, the following
                    // request returns fewer and paging ends then.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first or refreshed load replaces adapterList and rebuilds the adapter;
                    // later pages are handed to adapter.addData.
                    if(isFirstLoading){
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    }else{
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    /**
     * Builds a new adapter over adapterList and updates the empty view. It is called only for the
     * first or refreshed page, so nodata is not re-evaluated after appends.
     */
    public void initData() {
        adapter = new CommonAdapter<HospMedBean>(this, adapterList, R.layout.item_hosp_med) {
            @Override
            public void convert(ViewHolder helper, HospMedBean item, int position) {
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_grams = helper.getView(R.id.tv_grams);
                TextView tv_sales = helper.getView(R.id.tv_sales);
                TextView tv_money = helper.getView(R.id.tv_money);
                TextView tv_type = helper.getView(R.id.tv_type);
                TextView tv_time = helper.getView(R.id.tv_time);
                String type=item.getType();
                // Rows typed reduce show sold grams and sold amount and are labelled as sales,
                // while rows typed add are labelled as stock intake. Any other type matches no
                // case and leaves the row's views unchanged.
                switch (type){
                    case "reduce":
                        tv_name.setText(item.getMedicineName());
                        tv_grams.setText("克数:"+item.getGrams());
                        tv_sales.setText("已售克数:"+item.getSales());
                        tv_money.setText("已售金额:"+item.getMedMoney());
                        tv_type.setText("售药");
                        tv_time.setText(dateFormater.format(new Date(item.getCreateTime())));
                        break;
                    case "add":
                        tv_name.setText(item.getMedicineName());
                        tv_grams.setText("克数:"+item.getGrams());
                        // Sales and money are blanked so that a reused row view does not keep text
                        // from an earlier reduce row.
                        tv_sales.setText("");
                        tv_money.setText("");
                        tv_type.setText("进药");
                        tv_time.setText(dateFormater.format(new Date(item.getCreateTime())));
                        break;
                }
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }
}
