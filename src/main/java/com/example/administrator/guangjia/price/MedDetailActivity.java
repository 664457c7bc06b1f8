/*
 * Shows the paged stock records of one medicine at one hospital, taken from a MedicineBean extra.
 * getData posts the page, row count, hospId and mhId, and a code 1 reply passes its info array to
 * the handler. The handler turns the array into HospMedBean rows, moves page forward or clears
 * hasMoreData, and then either rebuilds the adapter or appends. A scroll to the last row loads the
 * next page, and pull to refresh resets paging so the next reply replaces the list. The scroll
 * listener, refresh listener, request callback and handler all share isLoading, page, hasMoreData
 * and isFirstLoading.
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

public class MedDetailActivity extends BaseActivity {

    private MedicineBean medicineBean;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Held true while a request is outstanding, and checked before any scroll-triggered fetch. The
     * handler, a code other than 1, or a failure clears it.
     */
    private boolean isLoading;
    /**
     * Requested page size; a reply at least this long is taken as a sign that another page may
     * exist.
     */
    private int rows = 20;
    private int page = 1;
    private int requestSeq;
    /**
     * Decides whether the next parsed page replaces the list and builds a fresh adapter (true) or
     * is appended (false).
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
        // initView and getData both dereference medicineBean, so the MedicineBean extra is
        // required.
        medicineBean = (MedicineBean) getIntent().getSerializableExtra("MedicineBean");
        initView();
        getData();
    }

    public void initView() {
        setTitle(medicineBean.getMedicineName()+"明细", "");
        nodata= (View) findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Ignores events until scrolling settles, and an empty list returns before the
                // last-row comparison.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if(lv_income.getCount()==0){
                        return;
                    }
                    int lasPos=view.getLastVisiblePosition();
                    // For example, with 40 rows loaded, the next page is fetched only when
                    // position 39 is the last visible one, more data is expected and nothing is
                    // loading.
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
                // Setting page back to 1 and isFirstLoading to true makes the reply overwrite the
                // current rows; hasMoreData is restored so that paging can resume.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }


    private void getData() {
        // Raised before the request goes out, so the scroll listener cannot start a duplicate.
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
        // hospId and mhId narrow the records to this medicine at this hospital, on top of the page
        // and rows slice.
        params.addBodyParameter("hospId",""+medicineBean.getHospId());
        params.addBodyParameter("mhId", ""+medicineBean.getMhId());
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.hospMedDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) return;
                Log.i("医院药品明细医院药品明细", responseInfo.result.toString());
                // Hidden here on success just as on failure, so the footer and the refresh
                // indicator end with the request.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array goes to the handler, which parses it and clears isLoading.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        // Shows the server's msg and frees isLoading, so another scroll or refresh
                        // can retry.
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
     * Processes what-100 messages whose obj is the info array from a successful reply.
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
                    // With rows at 20, a 20-item reply moves page to the next number, while a
                    // 12-item reply sets hasMoreData false and ends scroll fetching. When the
                    // final page holds exactly 20 items, the next request returns fewer and paging
                    // ends then.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // For the first or a refreshed page, adapterList is cleared and refilled and
                    // the adapter is rebuilt; later pages go to adapter.addData.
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
     * Creates the adapter over adapterList and sets the empty view from its size. It runs only for
     * the first or refreshed page, so appended pages never change nodata.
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
                // while rows typed add are labelled as stock intake. Other types match no case,
                // and the row is left as it was.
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
                        // Cleared so that a reused row view does not show leftover sales figures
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
