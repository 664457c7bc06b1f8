/*
 * Shows the pricing records for the patient whose phone number arrives in the Intent. The record
 * opens in PriceDetailActivity by its mrId. Refresh clears the current rows and fetches page 1.
 * Load-more does not change the page. It raises the rows count by 20, so the same first page is
 * fetched again with more rows. Every successful reply builds a new adapter from the response list
 * and installs it on the RecyclerView. The click listener and the list field both point at that
 * response.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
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
import com.example.administrator.guangjia.bean.HuaJiaRecordBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.price.PriceDetailActivity;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HuaJiaRecordActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    private HuaJiaRecordBean mBean;
    /**
     * All three values come from the Intent extras, but only patientPhone goes into the request.
     * patientName and patientId are only stored.
     */
    private String patientId,patientName,patientPhone;
    /**
     * Set to the latest response's list, which is also the adapter's data, so click positions line
     * up with the rows shown.
     */
    private List<HuaJiaRecordBean.InfoBean> list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huajia_record);
        ButterKnife.bind(this);
        rv.addItemDecoration(new DividerItemDecoration(HuaJiaRecordActivity.this, DividerItemDecoration.VERTICAL));
        patientName = getIntent().getStringExtra("patientName");
        patientPhone = getIntent().getStringExtra("patientPhone");
        setTitle("划价记录", "");
        patientId = getIntent().getStringExtra("patientId");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for 20 more rows from the same page. The whole larger result then replaces
                // the list rather than being appended.
                rows+=20;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the current adapter's data before the request. It only applies once an
                // adapter exists, which is after the first successful reply.
                if (mAdapter != null
                        && mAdapter.getData().size() > 0
                        && mAdapter.getData() != null) {
                    mAdapter.getData().clear();
                }
                // The page resets to 1 but rows does not, so after a load-more a refresh still
                // asks for the enlarged row count.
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
                mBean = new Gson().fromJson(json, HuaJiaRecordBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    Log.e("tttttttt", "size:" + mBean.getInfo().size());
                    list = mBean.getInfo();
                    // A fresh adapter is created on every success, so the rows shown are always
                    // exactly the latest response.
                    mAdapter = new QuickAdapter(R.layout.item_med_order, mBean.getInfo());
                    // The empty view is inflated against the RecyclerView's parent for its layout
                    // params without being attached. The adapter shows it when the response list
                    // is empty.
                    mAdapter.setEmptyView(getLayoutInflater()
                            .inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
                    rv.setLayoutManager(new LinearLayoutManager(HuaJiaRecordActivity.this));
                    rv.setAdapter(mAdapter);
                    // The listener must be set again here because each success replaces the
                    // adapter.
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(new Intent(HuaJiaRecordActivity.this, PriceDetailActivity.class).putExtra("mrId", list.get(position).getMrId()));
                        }
                    });
                }else {
                    // On an error code only the message is shown, and the previous adapter stays
                    // in place.
                    ToastUtil.showToast(mBean.getMsg());
                }

            }
        });
    }

    /**
     * Unlike onSuccess, this callback does not post to the UI thread. It closes both indicators as
     * failed without changing rows or page.
     */
    @Override
    public void onFail(Throwable throwable) {
        Log.e("tttttttt", "onFail: " + throwable.toString());
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if ("".equals(throwable.getMessage())) {
        }
    }

    /**
     * groupId and teamId are read from SharedPreferences on every call, so their latest stored
     * values are always sent. The user id goes out as userId, as memberId, and inside the
     * "android_" token, while the phone number selects the patient.
     */
    private void getData() {
        int groupId = SpUtil.getInt(HuaJiaRecordActivity.this, "groupId", 0);
        String  teamId = SpUtil.getString(HuaJiaRecordActivity.this, "teamId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("token", "android_" + userId);
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("groupId", "" + groupId);
        map.put("page", String.valueOf(page));
        map.put("phoneNo", patientPhone);
        map.put("memberId", ""+userId);
        map.put("rows", ""+rows);
        map.put("teamId", "" +teamId);
        OkGoUtil.postHttp(0, UrlUtil.UrlHuaJiaList, map,this);
    }

    /**
     * Binds each row's patient name, the realName value into the status view, and createTime
     * formatted through DateUtils.longtoData2.
     */
    public class QuickAdapter extends BaseQuickAdapter<HuaJiaRecordBean.InfoBean, BaseViewHolder> {
        public QuickAdapter(@LayoutRes int layoutResId, @Nullable List<HuaJiaRecordBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HuaJiaRecordBean.InfoBean item) {
            helper.setText(R.id.tv_name, item.getPatientName());
            helper.setText(R.id.tv_status, item.getRealName());
            helper.setText(R.id.tv_time, DateUtils.longtoData2(item.getCreateTime()));
        }
    }
}
