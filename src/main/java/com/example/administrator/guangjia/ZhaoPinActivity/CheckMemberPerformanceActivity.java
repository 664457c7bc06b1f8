/*
 * Shows a paged list of one member's performance records: patient, contact, payment, times and
 * withdrawal state. Pull-down refresh clears the adapter and requests page 1. Pull-up load-more
 * increments page and requests the next 20 rows, and onSuccess appends whatever comes back. The
 * page counter is the only state shared by the two gestures, so every path that changes it must
 * keep it equal to the last page actually shown. The member comes from the managerInfoId intent
 * extra when present, otherwise from infoId.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.CheckMemberPerformanceBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CheckMemberPerformanceActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    private CheckMemberPerformanceBean mBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_member_performance);
        ButterKnife.bind(this);
        setTitle("个人业绩", "");
        mAdapter = new QuickAdapter();
        // Inflated against the RecyclerView's parent without attaching it, so the adapter can show
        // this view instead of rows when its data is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false);
        mAdapter.setEmptyView(view);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        setListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request; onSuccess steps it back when a later page comes
                // back empty.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing first and resetting page to 1 makes refresh a full reload; without the
                // clear, addData would append page 1 after the old rows.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        // Triggers onRefresh when the screen opens, so the first page loads without a gesture.
        refreshLayout.autoRefresh(0, 250, 1);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void getData() {
        // 0 is the default when the extra is absent, and 0 means no member was passed in, so the
        // request falls back to infoId.
        int managerInfoId = getIntent().getIntExtra("managerInfoId", 0);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        // Fixed page size of 20 rows per request.
        map.put("rows", "20");
        if (managerInfoId != 0) {
            map.put("userInfoId", managerInfoId + "");
        } else {
            map.put("userInfoId", infoId + "");
        }
        OkGoUtil.postHttp(0, UrlUtil.UrlCheckMemberPerformance, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                mBean = new Gson().fromJson(json, CheckMemberPerformanceBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    // An empty page when pageCount is not 1 means the end was passed. For example,
                    // if load-more asks for page 3 and gets no rows, page drops back to 2, and the
                    // next load-more asks for 3 again. When pageCount is 1, the empty list is
                    // appended, which adds nothing, and the empty view can show.
                    if (mBean.getPageCount() != 1 && mBean.getInfo().size() == 0) {
                        page--;
                    } else {
                        mAdapter.addData(mBean.getInfo());
                    }
                } else {
                    // Any code other than 1 shows the server message and leaves the rows as they
                    // were.
                    ToastUtil.showToast(mBean.getMsg());
                }

            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // Passing false ends both the refresh and the load-more animations as failed rather than
        // successful.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // A failed load-more leaves page one past the last page shown, so step it back.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Binds one performance record per row using the item_check_member_performance layout.
     */
    public class QuickAdapter extends BaseQuickAdapter<CheckMemberPerformanceBean.InfoEntity, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_check_member_performance);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckMemberPerformanceBean.InfoEntity item) {
            helper.setText(R.id.tv_patientName, "患者姓名：" + item.getPatientName());
            // A null phone or WeChat value shows the 没有录入 text instead of the word null.
            if (item.getPatientPhone() == null) {
                helper.setText(R.id.tv_patientPhone, "患者电话：" + "没有录入");
            } else {
                helper.setText(R.id.tv_patientPhone, "患者电话：" + item.getPatientPhone());
            }
            if (item.getWx() == null) {
                helper.setText(R.id.tv_wx, "患者微信：" + "没有录入");
            } else {
                helper.setText(R.id.tv_wx, "患者微信：" + item.getWx());
            }
            helper.setText(R.id.tv_verifyTime, "审核时间：" + DateUtils.longtoData2(item.getVerifyTime()));
            helper.setText(R.id.tv_paidMoney, "实付款：" + item.getPaidMoney());
            helper.setText(R.id.tv_createTime, "创建时间：" + DateUtils.longtoData2(item.getCreateTime()));
            // Withdrawal state: 0 shows 未提现, 1 shows 已提现 and 2 shows 待审. Any other value sets no
            // text, so the view keeps whatever it last displayed.
            switch (item.getIsWithdrawals()) {
                case 0:
                    helper.setText(R.id.is_submit_money, "是否提现：" + "未提现");
                    break;
                case 1:
                    helper.setText(R.id.is_submit_money, "是否提现：" + "已提现");
                    break;
                case 2:
                    helper.setText(R.id.is_submit_money, "是否提现：" + "待审");
                    break;
            }


        }
    }
}
