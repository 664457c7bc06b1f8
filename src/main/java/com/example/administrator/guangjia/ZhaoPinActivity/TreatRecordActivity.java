/*
 * Lists a patient's 治疗记录 page by page, with pull-to-refresh and load-more driving a shared page
 * counter. Refresh clears the rows and restarts at page 1, load-more advances the page, and both
 * call getData, which posts the form with the current page. onSuccess parses the reply on the UI
 * thread, closes whichever animation is running and appends that page's rows. The empty view shows
 * while the adapter holds no rows.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TreatRecordBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/*
*  治疗记录
* */
public class TreatRecordActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    /**
     * Read from the "patientId" extra and sent with every page request.
     */
    private String patientId;
    private TreatRecordBean mBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_record);
        ButterKnife.bind(this);
        setTitle("治疗记录", "");
        patientId = getIntent().getStringExtra("patientId");
        mAdapter = new QuickAdapter();
        // Inflated against the RecyclerView's parent for layout params, but not attached to it.
        // The adapter shows it while its data list is empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);



        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is not declared here, so it is inherited from BaseActivity and shared by
                // both callbacks and getData.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first means page 1's rows are appended to an empty list instead of
                // after the old ones.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        // Triggers onRefresh programmatically, so page 1 loads when the screen opens without any
        // user gesture.
        refreshLayout.autoRefresh();

    }

    private void getData() {
        // map is also inherited and reused. Each put overwrites the same keys, so every request
        // carries the current page.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        // Ten records per page.
        map.put("rows", "10");
        map.put("patientId", patientId);
        OkGoUtil.postHttp(0, UrlUtil.UrlTreatRecord, map, this);
    }


    @Override
    public void onSuccess(int requestCode, String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                mBean = new Gson().fromJson(json, TreatRecordBean.class);
                // Both are closed because the reply does not say whether it answered a refresh or
                // a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    // When pageCount is not 1 and the page came back empty, page is rolled back so
                    // the next load-more asks for it again. For example, an empty reply at page 4
                    // with pageCount 3 sets page to 3. With pageCount 1, the empty list is added
                    // and the empty view stays visible.
                    if (mBean.getPageCount() != 1 && mBean.getInfo().size() == 0) {
                        page = page - 1;
                    } else
                        mAdapter.addData(mBean.getInfo());

                } else {
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        Log.e("tttttttt", "onFail: " + throwable.toString());
        // Passing false ends the refresh or load-more animation as failed instead of successful.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    public class QuickAdapter extends BaseQuickAdapter<TreatRecordBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_treat_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, TreatRecordBean.InfoBean item) {
            helper.setText(R.id.tv_name, "患者姓名:" + item.getPatientName());
            helper.setText(R.id.tv_phone, item.getPatientPhone());
            // Money fields are prefixed with their labels. For example, a paidMoney of 100 shows
            // as "实付款:100".
            helper.setText(R.id.tv_paidMoney, "实付款:" + item.getPaidMoney());
            helper.setText(R.id.tv_totalMoney, "总付款:" + item.getTotalMoney());
            helper.setText(R.id.tv_rewardMoney, "提成:" + item.getRewardMoney());
            helper.setText(R.id.tv_treatName, item.getTreatName());
            // createTime is formatted for display by DateUtils.longtoData2.
            helper.setText(R.id.tv_createTime, DateUtils.longtoData2(item.getCreateTime()));
        }
    }
}
