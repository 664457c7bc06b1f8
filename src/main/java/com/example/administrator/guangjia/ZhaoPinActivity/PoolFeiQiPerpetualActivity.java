/*
 * Shows a paged list from UrlUtil.poolFeiQiPerPetual with pull to refresh and load more, with no
 * search box or row selection. onRefresh resets page to 1, onLoadMore increments it, and getData
 * posts the request with request code 0. onSuccess runs on the UI thread and either replaces the
 * list for page 1 or appends for later pages. When a later page comes back empty, it steps page
 * back.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PoolZiYuanBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoolFeiQiPerpetualActivity extends BaseActivity implements HttpCallback, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Reused for each request; every key is rewritten, so earlier values never leak into a new
     * page.
     */
    private Map<String, String> map = new HashMap<>();
    private String id;
    /**
     * Comes from SpUtil in onCreate and falls back to -1 when nothing is stored.
     */
    private int groupId;

    /**
     * 1-based; for example, two load mores after a refresh ask for pages 2 and 3, and an empty
     * page 3 sets it back to 2.
     */
    private int page = 1;
    private List<PoolZiYuanBean.InfoBean> list = new ArrayList<>();
    Gson gson = new Gson();
    private PoolZiYuanBean poolBean;
    private QuickAdapter mAdapter2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_feiqi_perpetual);
        ButterKnife.bind(this);
        setTitle("永久废弃池", "");
        id = SpUtil.getString(this, "userId", "");
        groupId = SpUtil.getInt(this, "groupId", -1);

        mAdapter2 = new QuickAdapter();
        mAdapter2.setOnItemClickListener(this);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter2);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before getData so the request carries the next page number.
                page++;
                getData();
                refreshLayout.finishRefresh(200);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        // Starts the first load through onRefresh, which also sets page to 1.
        refreshLayout.autoRefresh();
    }

    private void getData() {

        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("groupId", String.valueOf(groupId));
        map.put("page", String.valueOf(page));
        // Each page holds up to 10 rows; there is no phoneNo key, so the list is never filtered.
        map.put("rows", "10");
        // Request code 0 sends the reply to the list branch of onSuccess.
        OkGoUtil.postHttp(0, UrlUtil.poolFeiQiPerPetual, map, this);

    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        // The reply is handled on the UI thread through runOnUiThread, because it touches views
        // and the adapter.
        PoolFeiQiPerpetualActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        // Both indicators are stopped, since the request may have come from either
                        // a refresh or a load more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        poolBean = gson.fromJson(json, PoolZiYuanBean.class);
                        if (poolBean.getCode() == 1) {
                            // Page 1 takes the server's list object as the new data; later pages
                            // are appended to it.
                            if (page == 1) {
                                list.clear();
                                list = poolBean.getInfo();
                                mAdapter2.setNewData(list);
                                mAdapter2.notifyDataSetChanged();
                            } else {
                                // An empty later page means nothing more to load, so the step made
                                // in onLoadMore is undone.
                                if (poolBean.getInfo().size() != 0) {
                                    list.addAll(poolBean.getInfo());
                                    mAdapter2.notifyDataSetChanged();
                                } else {
                                    page--;
                                }
                            }
                        } else {
                            ToastUtil.showToast(poolBean.getMsg());
                        }
                        break;
                    case 1:
                        Log.e("eeeeeeee", "run: " + json);
                        // Code 1 replies are parsed as SuccessBean; on success the ticks are
                        // cleared and the list reloads from page 1.
                        SuccessBean successBean = gson.fromJson(json, SuccessBean.class);
                        if (successBean.getCode() == 1) {
                            ToastUtil.showToast("指派成功");
                            mapChecked.clear();
                            refreshLayout.autoRefresh();
                        } else {
                            ToastUtil.showToast(successBean.getMsg());
                        }
                        break;
                }
            }

        });
    }

    @Override
    public void onFail(Throwable error) {
        PoolFeiQiPerpetualActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private Map<Integer, Boolean> mapChecked = new HashMap<>();


    /**
     * Binds each record to item_pool_feiqi_perpetual; unlike the other pool screen's adapter, it
     * has no checkbox.
     */
    public class QuickAdapter extends BaseQuickAdapter<PoolZiYuanBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_pool_feiqi_perpetual);
        }

        @Override
        protected void convert(final BaseViewHolder helper, PoolZiYuanBean.InfoBean item) {
            // The submitter's real name is shown with no label prefix, unlike the other fields.
            helper.setText(R.id.discard, item.getRealName());
            helper.setText(R.id.tv_name, "姓名:" + item.getPatientName());
            String phone = item.getPatientPhone();

            // The phone number is shown when present; the WeChat name is used only when the phone
            // is null or empty. If both are empty, tv_phone is not set.
            if (phone != null && !phone.equals("")) {
                helper.setText(R.id.tv_phone, "电话:" + item.getPatientPhone());
            } else {
                String WXname = item.getWx();
                if (WXname != null && !WXname.equals("")) {
                    helper.setText(R.id.tv_phone, "微信:" + WXname);
                }
            }
        }
    }
}
