/*
 * Lists patients whose medication is discontinued in a paged, pull-to-refresh RecyclerView.
 * Refresh resets page to 1 and load-more increments it; both call getData, which posts the shared
 * parameter map with request code 0. Results come back through the HttpCallback methods and are
 * applied on the UI thread. A first page replaces the adapter's data, later pages are appended,
 * and an empty later page rolls the page counter back. A reply with request code 1 reports an
 * assignment and triggers a fresh refresh.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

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

public class DiscontinueMedicineActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reused for every request; each getData call overwrites all of its keys, so no value from an
     * earlier page survives.
     */
    private Map<String, String> map = new HashMap<>();
    private String id;
    private int groupId;
    private QuickAdapter mAdapter2;
    /**
     * One-based page number sent to the server; rows per page is fixed at 10.
     */
    private int page = 1;
    private PoolZiYuanBean poolBean;
    private List<PoolZiYuanBean.InfoBean> list = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Cleared after a successful reply with request code 1.
     */
    private Map<Integer, Boolean> mapChecked = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discontinue_medicine);
        ButterKnife.bind(this);
        setTitle("停药中", "");
        id = SpUtil.getString(this, "userId", "");
        // groupId falls back to -1 when none is stored, and that -1 is sent to the server as is.
        groupId = SpUtil.getInt(this, "groupId", -1);
        mAdapter2 = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter2);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; it is stepped back if that page turns out
                // to be empty or the request does not succeed.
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
        // autoRefresh starts the first load through onRefresh, so the first request always asks
        // for page 1.
        refreshLayout.autoRefresh();
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("groupId", String.valueOf(groupId));
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        // Request code 0 selects the list branch in onSuccess.
        OkGoUtil.postHttp(0, UrlUtil.discontinueMedicine, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // The reply is handled inside runOnUiThread so that the refresh layout and the adapter are
        // only touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        // Both indicators are stopped, whether the request came from a refresh or
                        // from a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        poolBean = gson.fromJson(json, PoolZiYuanBean.class);
                        if (poolBean.getCode() == 1) {
                            // Page 1 replaces everything: the adapter receives the server's list,
                            // which also becomes the list field.
                            if (page == 1) {
                                list.clear();
                                list = poolBean.getInfo();
                                mAdapter2.setNewData(list);
                            } else {
                                if (poolBean.getInfo().size() != 0) {
                                    // the adapter already holds the list, so only the new page is appended
                                    mAdapter2.addData(poolBean.getInfo());
                                } else {
                                    // Example: page is 3 after a load-more and the reply has no
                                    // items, so page returns to 2 and the next load-more asks for
                                    // page 3 again.
                                    page = page - 1;
                                }
                            }
                        } else {
                            // Any code other than 1 leaves the current rows in place and shows the
                            // server's msg.
                            if (page > 1) {
                                page = page - 1;
                            }
                            ToastUtil.showToast(poolBean.getMsg());
                        }

                        break;
                    case 1:
                        Log.e("eeeeeeee", "run: " + json);
                        // Code 1 parses a plain SuccessBean. On success the checked map is cleared
                        // and the list is reloaded from page 1 through autoRefresh.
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
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page > 1) {
                    page = page - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public class QuickAdapter extends BaseQuickAdapter<PoolZiYuanBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_discontinue_medicine);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoolZiYuanBean.InfoBean item) {
            helper.setText(R.id.stop_supply_name, "姓名:" + item.getPatientName());
            helper.setText(R.id.stop_supply_submit, "提交人:" + item.getRealName());
            String phone = item.getPatientPhone();
            if (phone == null || phone.equals("")) {
                String WXname = item.getWx();
                if (WXname != null && !WXname.equals("")) {
                    helper.setText(R.id.stop_supply_time, "微信:" + WXname);
                } else {
                    helper.setText(R.id.stop_supply_time, "");
                }
            } else {
                helper.setText(R.id.stop_supply_time, "电话:" + phone);
            }
        }
    }
}
