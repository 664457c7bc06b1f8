/*
 * Shows a paged list of records from the UrlFaHuoDanList endpoint, filtered by the patient name
 * and phone passed in the intent; each row shows the patient name and hospital name. Refresh
 * clears the adapter and sets page to 1, load-more increments page, and both call getData with
 * request code 0. onSuccess always appends the returned rows, so refresh behaves as a replace only
 * because the data was cleared first. An empty page, when pageCount is not 1, rolls page back.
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
import com.example.administrator.guangjia.bean.FaHuoDanBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FaHuoDanListActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FaHuoDanBean mBean;
    private QuickAdapter mAdapter;
    private String patientName;
    private String patientPhone;
    private String patientId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahuodan_list);
        ButterKnife.bind(this);
        patientName = getIntent().getStringExtra("patientName");
        patientPhone = getIntent().getStringExtra("patientPhone");
        setTitle("发货单列表", "");
        patientId = getIntent().getStringExtra("patientId");
        mAdapter = new QuickAdapter();
        // The empty view appears whenever the adapter holds no rows, including after a refresh
        // that returns nothing.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载的内容
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the fetch lets onSuccess simply append page 1 without keeping
                // the old rows.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                mBean = new Gson().fromJson(json, FaHuoDanBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    if (mBean.getPageCount() != 1) {
                        if (mBean.getInfo().size() == 0) {
                            page = page - 1;
                        } else {
                            mAdapter.addData(mBean.getInfo());
                        }
                    } else {
                        mAdapter.addData(mBean.getInfo());
                    }
                } else {
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        Log.e("tttttttt", "onFail: " + throwable.toString());
        // Passing false reports the refresh and load-more as failed to the layout.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        // Fixed page size of 10 rows.
        map.put("rows", "10");
        map.put("patientName", patientName);
        map.put("patientPhone", patientPhone);
        // Request code 0 is always used, and onSuccess does not check it.
        OkGoUtil.postHttp(0, UrlUtil.UrlFaHuoDanList, map, this);
    }

    /**
     * Binds each InfoBean to an item_med_order row, showing the patient name and hospital name.
     */
    public class QuickAdapter extends BaseQuickAdapter<FaHuoDanBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_med_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, FaHuoDanBean.InfoBean item) {
            helper.setText(R.id.tv_name, item.getPatientName());
            helper.setText(R.id.tv_time, item.getHospName());
        }
    }
}
