/*
 * Lists pricing records (划价单, PriceBean) from UrlUtil.listMecineRecord, a page of rows at a time
 * with pull-to-refresh and load-more, as MedInvoiceActivity2 lists dispensing records.
 * The "type" extra picks the list:
 *   1 (领导审批, from the home screen): records still to verify ("verify"); a tap opens
 *     PriceDetailActivity with status "verify", whose bottom bar passes the record;
 *   0 (from 发药记录): verified records ("verified"); a tap opens SendMedActivity, which turns the
 *     record into a dispensing order.
 * The right title "筛选" picks a hospital (HospitalActivity, request 100) and reloads that
 * hospital's records; until then no hospId is sent.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PriceVerifiedActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private CommonAdapter<PriceBean> adapter;
    private List<PriceBean> adapterList = new ArrayList<>();
    private int rows = 30;
    private int page = 1;
    private boolean isLoading;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private int requestSeq;
    private int type;
    /**
     * "verify" for type 1, "verified" for type 0; sent as the list's status and handed to the
     * detail screen.
     */
    private String status;
    private HospitalBean hospitalBean;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_verified);
        type = getIntent().getIntExtra("type", 0);
        status = type == 1 ? "verify" : "verified";
        setTitle(type == 1 ? "领导审批" : "已审核划价单", "筛选");
        initView();
        getData();
    }

    public void initView() {
        tv_right.setOnClickListener(this);
        // The layout is shared with MedInvoiceActivity2, whose tv_med_invoice entry leads here.
        findViewById(R.id.tv_med_invoice).setVisibility(View.GONE);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void getData() {
        isLoading = true;
        final int seq = requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", id);
        if (hospitalBean != null) {
            params.addBodyParameter("hospId", hospitalBean.getHospId() + "");
        }
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("status", status);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listMecineRecord, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("划价审批列表", responseInfo.result);
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    if (jsonObj.getInt("code") == 1) {
                        handler.obtainMessage(100, seq, 0, jsonObj.getJSONArray("info")).sendToTarget();
                    } else {
                        ToastUtil.showToast(jsonObj.getString("msg"));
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
        requestSeq++;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100 && msg.arg1 == requestSeq) {
                JSONArray data = (JSONArray) msg.obj;
                List<PriceBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PriceBean>>() {
                }.getType());
                // A full page means another may follow.
                if (mDataList.size() >= rows) {
                    page++;
                } else {
                    hasMoreData = false;
                }
                if (isFirstLoading) {
                    isFirstLoading = false;
                    adapterList.clear();
                    adapterList.addAll(mDataList);
                    initData();
                } else {
                    adapter.addData(mDataList);
                }
                isLoading = false;
            }
        }
    };

    public void initData() {
        adapter = new CommonAdapter<PriceBean>(this, adapterList, R.layout.item_med_order) {
            @Override
            public void convert(ViewHolder helper, PriceBean item, int position) {
                helper.setText(R.id.tv_name, item.getPatientName());
                helper.setText(R.id.tv_time, item.getHospName() + "  " + dateFormater.format(new Date(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        nodata.setVisibility(adapterList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= adapterList.size()) {
            return; // the load-more footer
        }
        PriceBean bean = adapterList.get(position);
        if (type == 1) {
            startActivity(new Intent(this, PriceDetailActivity.class).putExtra("PriceBean", bean).putExtra("status", status));
        } else {
            startActivity(new Intent(this, SendMedActivity.class).putExtra("PriceBean", bean));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_baseright) {
            startActivityForResult(new Intent(this, HospitalActivity.class), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            hospitalBean = (HospitalBean) data.getSerializableExtra("HospitalBean");
            tv_right.setText(hospitalBean.getHospName());
            showProgressDialog("正在加载");
            refresh();
        }
    }
}
