/*
 * Shows a paged list of patient records from the dishonestyPatient endpoint for the stored user
 * and group, with pull-to-refresh and load-more. Both gestures set page and call getData, which
 * posts the request with code 0. onSuccess parses the reply on the UI thread and either replaces
 * the adapter data (page 1) or appends the new page. An empty later page rolls page back, so the
 * next load-more asks for the same page again. Each row shows the name, the submitter, and either
 * a phone number or a 微信 id.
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

public class DishonestPatientActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reused for every request; getData puts all seven keys each time, so the previous request's
     * values are always overwritten.
     */
    private Map<String, String> map = new HashMap<>();
    private QuickAdapter mAdapter2;
    /**
     * One-based page index. onRefresh resets it to 1, onLoadMore increments it before requesting,
     * and an empty or failed non-first page undoes the increment.
     */
    private int page = 1;
    private String id;

    private List<PoolZiYuanBean.InfoBean> list = new ArrayList<>();
    Gson gson = new Gson();
    private PoolZiYuanBean poolBean;
    private Map<Integer, Boolean> mapChecked = new HashMap<>();
    /**
     * Falls back to -1 when nothing is stored, and is then sent as the string "-1".
     */
    private int groupId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishonest_patient);
        ButterKnife.bind(this);
        setTitle("非诚信患者", "");
        // The user id falls back to an empty string when none is stored.
        id = SpUtil.getString(DishonestPatientActivity.this, "userId", "");
        groupId = SpUtil.getInt(this, "groupId", -1);
        mAdapter2 = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter2);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载的内容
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
        // Triggers onRefresh, so the first page loads as soon as the screen opens.
        refreshLayout.autoRefresh();

    }

    /**
     * Builds the request from the current page and sends it; the result arrives in onSuccess or
     * onFail through this activity's HttpCallback.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("groupId", String.valueOf(groupId));
        map.put("page", String.valueOf(page));
        // Fixed page size of 10 rows.
        map.put("rows", "10");
        // Request code 0 routes the reply to case 0 in onSuccess.
        OkGoUtil.postHttp(0, UrlUtil.dishonestyPatient, map, this);

    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        // View and adapter updates are posted with runOnUiThread, so they run on the UI thread
        // whatever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        // Both indicators are stopped because the reply may answer either a
                        // refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        poolBean = gson.fromJson(json, PoolZiYuanBean.class);
                        // A code of 1 means success; any other code shows the server's msg and
                        // leaves the list unchanged.
                        if (poolBean.getCode() == 1) {
                            // On the first page, setNewData makes the fetched list the adapter's
                            // data, replacing the old rows.
                            if (page == 1) {
                                list.clear();
                                list = poolBean.getInfo();
                                mAdapter2.setNewData(list);
                            } else {
                                if (poolBean.getInfo().size() != 0) {
                                    // list is the adapter's own data list, so only the new page is appended
                                    mAdapter2.addData(poolBean.getInfo());
                                } else {
                                    // Example: if load-more raised page to 3 and page 3 came back
                                    // empty, page returns to 2, and the next load-more requests 3
                                    // again.
                                    page = page - 1;
                                }
                            }
                        } else {
                            if (page > 1) {
                                page = page - 1;
                            }
                            ToastUtil.showToast(poolBean.getMsg());
                        }
                        break;
                    case 1:
                        Log.e("eeeeeeee", "run: " + json);
                        SuccessBean successBean = gson.fromJson(json, SuccessBean.class);
                        if (successBean.getCode() == 1) {
                            ToastUtil.showToast("指派成功");
                            mapChecked.clear();
                            // After a success reply, the checked-row map is cleared and
                            // autoRefresh reloads the list from page 1.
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
        // On failure, a load-more's page is stepped back and the refresh and load-more indicators
        // are stopped, so the layout does not keep spinning.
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

    /**
     * Binds each InfoBean to an item_dishones_patient row.
     */
    public class QuickAdapter extends BaseQuickAdapter<PoolZiYuanBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_dishones_patient);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PoolZiYuanBean.InfoBean item) {
            helper.setText(R.id.dishonesty_name, "姓名:" + item.getPatientName());
            helper.setText(R.id.dishonesty_submit, "提交人:" + item.getRealName());
            String phone = item.getPatientPhone();
            // The phone number wins when it is non-null and non-empty; otherwise the 微信 id is
            // used. If both are empty, dishonesty_time is cleared.
            if (phone != null && !phone.equals("")) {
                helper.setText(R.id.dishonesty_time, "电话:" + phone);
            } else {
                String WXname = item.getWx();
                if (WXname != null && !WXname.equals("")) {
                    helper.setText(R.id.dishonesty_time, "微信:" + WXname);
                } else {
                    helper.setText(R.id.dishonesty_time, "");
                }
            }

        }
    }
}
