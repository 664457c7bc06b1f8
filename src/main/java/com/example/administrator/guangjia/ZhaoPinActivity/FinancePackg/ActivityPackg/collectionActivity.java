/*
 * Shows a paged list of verified collection records fetched from the server, with pull-to-refresh
 * and load-on-scroll. getDate posts a request for the current page with request code 0. onSuccess
 * then passes the JSON to the handler, which parses it, moves to the next page when a full page
 * arrived, and either rebuilds the adapter or appends to it. The flags page, isFirstLoading,
 * isLoading and hasMoreData are shared across these steps and decide whether the next fetch
 * replaces or extends the list. Refresh resets them to page 1, and picking an account in
 * BankAcountActivity triggers that reset.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.BankAcountActivity;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_kj_koukuan;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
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

public class collectionActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {

    /**
     * Shared by getDate and postDate; each clears it first so parameters from one request never
     * leak into the other.
     */
    Map<String, String> map = new HashMap<>();
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;

    /**
     * Page size sent to the server, and also the threshold the handler uses to decide whether
     * another page exists.
     */
    private int rows = 10;
    private int page = 1;

    private CommonAdapter adapter;
    /**
     * True until the first page of a load cycle arrives; Refresh sets it back so the next result
     * replaces the list instead of appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Set before a page request and cleared on response or failure, so the scroll listener never
     * fires a second page request while one is pending.
     */
    private boolean isLoading;
    private boolean hasMoreData = true;
    /**
     * adapterList backs the adapter, while mDataList only ever holds the most recently received
     * page.
     */
    private List<A_kj_koukuan.InfoBean> adapterList = new ArrayList<>();
    private List<A_kj_koukuan.InfoBean> mDataList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Example: with rows 10, a reply of 10 items moves page from 1 to 2, while a reply
                // of 7 sets hasMoreData false, so scrolling stops asking for more.
                case 100:
                    String result = (String) msg.obj;
                    A_kj_koukuan bean = new Gson().fromJson(result, A_kj_koukuan.class);
                    mDataList = bean.getInfo();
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
                    break;
            }
        }
    };
    String tag = "签收";
    /**
     * Read once when the activity is constructed; the row button later compares it against a fixed
     * value to decide whether the user may receive a record.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    @BindView(R.id.search_line)
    LinearLayout searchLine;
    BankAcountBean bankAcountBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_recy);
        ButterKnife.bind(this);
        intview();
    }

    /**
     * Formats both the submit and the verify timestamps in each row.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private void intview() {

        setTitle("会计代收", "");
        lv_income.setOnItemClickListener(this);
        searchLine.setVisibility(View.GONE);
        rlAccount.setVisibility(View.VISIBLE);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 is idle; a new page is requested only after scrolling stops on
                // the last row while more data exists and no request is pending.
                if (scrollState == 0 && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            reFresh();
                        }

                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });
        getDate();

    }


    /**
     * Requests the current page of records of the picked account (accountId 21 until one is
     * picked), status verified and receive 0. It sets isLoading before posting, which blocks
     * duplicate requests from the scroll listener.
     */
    private void getDate() {
        isLoading = true;
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("accountId", bankAcountBean == null ? "21" : bankAcountBean.getAccountId() + "");
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("type", "");
        map.put("status", "verified");
        map.put("receive", "0");

        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.verifyTreatRecord, map, this);
    }


    /**
     * Marks one record as received by sending receive=1 with request code 1. onSuccess only toasts
     * a non-1 code for it and does not reload the list.
     */
    private void postDate(A_kj_koukuan.InfoBean item) {

        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("recordId", item.getRecordId() + "");
        map.put("receive", "1");

        showProgressDialog("正在加载");
        OkGoUtil.postHttp(1, UrlUtil.receiveTreat, map, this);

    }

    /**
     * Resets paging so the handler treats the next reply as a fresh first page and rebuilds the
     * adapter.
     */
    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();

    }

    /**
     * The JSON is parsed here for the status code, then parsed again in the handler; only request
     * code 0 reaches the list-building path.
     */
    @Override
    public void onSuccess(int requestCode, String json) {

        Log.i(tag, "json  " + json + "  code  " + requestCode);
        dismissProgressDialog();
        A_kj_koukuan bean = new Gson().fromJson(json, A_kj_koukuan.class);
        if (bean.getCode() != 1) {
            ToastUtil.showToast(bean.getMsg());
            isLoading = false;
        }

        switch (requestCode) {
            case 0:
                swipeRefreshLayout.setRefreshing(false);
                if (bean.getCode() == 1) {
                    handler.obtainMessage(100, json).sendToTarget();
                }
                break;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Clearing isLoading lets a later scroll retry the same page, since page was not advanced.
        isLoading = false;
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mDataList.size() > 0) {
        }
    }

    /**
     * Builds a new adapter over adapterList on each first load. The empty-state image shows only
     * when that list has no rows.
     */
    public void initData() {

        adapter = new CommonAdapter<A_kj_koukuan.InfoBean>(this, adapterList, R.layout.item_achieve_verified2) {
            @Override
            public void convert(com.example.administrator.guangjia.adpater.ViewHolder helper, A_kj_koukuan.InfoBean item, int position) {

                final Button btn = helper.getView(R.id.post);
                // The post button is made visible only for rows whose account name contains 代收签收.
                if (item.getAccountName().contains("代收签收")) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The receive request is sent only when jfid equals the fixed value; every
                        // other user gets a no-permission toast.
                        if (!jfid.equals("scss31376")) {
                            ToastUtil.showToast("无权限");
                        } else {
                            postDate(item);
                        }
                    }
                });
                helper.setText(R.id.tv_name, item.getPatientName());
                helper.setText(R.id.tv_creatTime, "提交时间: " + dateFormater.format(item.getCreateTime()));
                helper.setText(R.id.tv_verifiedTime, "审核时间: " + dateFormater.format(item.getVerifyTime()));
                helper.setText(R.id.tv_paid, "" + item.getPaidMoney());
                // Shows the real name joined directly to the username, or just the username when
                // the real name is empty; for example "A" and "b" give "Ab".
                helper.setText(R.id.tv_user, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName() + item.getUserName());
                helper.setText(R.id.tv_account_name, "收款账户: " + item.getAccountName());
                ImageView head = helper.getView(R.id.iv_head);
                GlideUtil.GlideImage(item.getHeadImage(), head, R.drawable.oa9);
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);

        }
    }

    // Loads the next page; page was already advanced after the previous load
    private void reFresh() {
        getDate();
    }

    /**
     * Both the title-bar view and the account label open BankAcountActivity with request code 2.
     */
    @OnClick({R.id.tv_baseright, R.id.tv_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                startActivityForResult(new Intent(this, BankAcountActivity.class), 2);
                break;
            case R.id.tv_account:
                startActivityForResult(new Intent(this, BankAcountActivity.class), 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The chosen BankAcountBean is read from the extras, its name
        // is shown, and the list reloads from page 1.
        switch (resultCode) {
            case RESULT_OK:
                Bundle bundle = data.getExtras();
                switch (requestCode) {

                    case 2:
                        bankAcountBean = (BankAcountBean) bundle.getSerializable("BankAcountBean");
                        tvAccount.setText(bankAcountBean.getAccountName());
                        Refresh();
                        break;
                }
                break;
        }
    }
}
