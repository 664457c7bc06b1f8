/*
 * Shows a paged, pull-to-refresh list of records from UrlUtil.zhiLiaoZhong, filtered by the group,
 * team or member id passed in the intent. onCreate turns the intent's type into a filter key in
 * the shared request map. Every refresh or load-more then adjusts page and calls getData, which
 * adds the other parameters and posts the map with this activity as the callback. onSuccess and
 * onFail move to the UI thread and stop the refresh animation. onSuccess then either replaces the
 * list (page 1) or appends to it, and QuickAdapter renders each InfoBean as a row.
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
import com.example.administrator.guangjia.bean.ZhiLiaoZhongBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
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

public class ZLZActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String type;
    private String id;
    /**
     * One map is reused for every request, so the filter key put in onCreate stays for the
     * activity's life, and getData only overwrites the keys it sets.
     */
    private Map<String, String> map = new HashMap<>();
    private QuickAdapter mAdapter;
    private ZhiLiaoZhongBean bean;
    /**
     * After setNewData this is the adapter's backing list; on page 1 it is swapped for the list in
     * the response.
     */
    private List<ZhiLiaoZhongBean.InfoBean> list = new ArrayList<>();
    /**
     * Pages are 1-based: a refresh resets page to 1, a load-more increments it before the request,
     * and an empty or failed page rolls it back.
     */
    private int page = 1;
    Gson gson=new Gson();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiliaozhong);
        ButterKnife.bind(this);
        setTitle("治疗中", "");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // The type extra picks the filter key: "group" gives groupId, "team" gives teamId and
        // "staff" gives memberId, while any other value adds no filter key. For example, type
        // "team" with id "7" puts teamId=7.
        switch (type) {
            case "group":
                map.put("groupId", id);
                break;

            case "team":

                map.put("teamId", id);

                break;
            case "staff":
                map.put("memberId", id);

                break;
        }
        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // autoRefresh fires onRefresh, so page 1 loads without the user pulling.
        refreshLayout.autoRefresh();
    }

    /**
     * 获取治疗中信息
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        // The same id is also sent as userId, so the chosen group, team or member id goes out
        // under two keys.
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows per request.
        map.put("rows", "10");
        // The request code is 0; onSuccess receives it but does not check it.
        OkGoUtil.postHttp(0, UrlUtil.zhiLiaoZhong, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {

        // Parsing and list updates run inside runOnUiThread because they touch the adapter and the
        // refresh layout.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: "+json );
                // Both finish calls are made because this one callback serves refresh and
                // load-more; only the running one has anything to stop.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                bean=gson.fromJson(json, ZhiLiaoZhongBean.class);
                // Only code 1 updates the list; any other code toasts the server's msg, leaves
                // the rows unchanged and steps a load-more's page back.
                if (bean.getCode() == 1) {
                    if (page == 1) {
                        list.clear();
                        list = bean.getInfo();
                        Log.e("ffffffff", "run: "+list.size() );
                        mAdapter.setNewData(list);
                    } else {
                        // If a load-more page comes back empty, page is decremented so the next
                        // load-more asks for the same page. For example, page goes 2→3, page 3 is
                        // empty, page drops back to 2, and the next pull requests 3 again.
                        if (bean.getInfo().size() != 0) {
                            list.addAll(bean.getInfo());
                            mAdapter.setNewData(list);
                        }else {
                            page=page-1;
                        }
                    }
                } else {
                    ToastUtil.showToast(bean.getMsg());
                    if (page > 1) {
                        page--;
                    }
                }
                // The progress dialog is dismissed whatever the outcome.
                dismissProgressDialog();

            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Adapter that binds each InfoBean to an item_zhiliaozhong row.
     */
    public class QuickAdapter extends BaseQuickAdapter<ZhiLiaoZhongBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_zhiliaozhong);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZhiLiaoZhongBean.InfoBean item) {
            helper.setText(R.id.in_treatment_name, "姓名:" + item.getPatientName());
            helper.setText(R.id.in_treatment_submit, "提交人:" + item.getRealName());

            // The contact line shows the phone number if it is non-empty. Otherwise it shows the
            // wx value if that is non-empty. If both are empty, the view is cleared for this row.
            String phone = item.getPatientPhone();
            if (phone != null && !phone.equals("")) {
                helper.setText(R.id.in_treatment_phone, "电话:" + phone);
            } else {
                String WXName = item.getWx();
                if (WXName != null && !WXName.equals("")) {
                    helper.setText(R.id.in_treatment_phone, "微信:" + WXName);

                } else {
                    helper.setText(R.id.in_treatment_phone, "");
                }
            }
            // createTime is formatted through DateUtils.longtoData2 before display.
            helper.setText(R.id.in_treatment_time, "时间：" + DateUtils.longtoData2(item.getCreateTime()));
        }
    }
}
