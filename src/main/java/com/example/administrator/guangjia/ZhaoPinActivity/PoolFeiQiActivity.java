/*
 * Shows a paged, searchable list of records from UrlUtil.poolFeiQi and lets the user tick rows and
 * send the ticked patient ids to UrlUtil.recoveryZiYuan. A pull to refresh or a search resets page
 * to 1 and posts getData; a load more increments page first. Both requests report back through
 * onSuccess with a request code, 0 for the list and 1 for the assignment, and the result is
 * handled on the UI thread. Ticked rows live in mapChecked, keyed by adapter position. This map is
 * shared by the adapter's checkbox listener, btnClick and the assignment success path, which
 * clears it and refreshes.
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
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoolFeiQiActivity extends BaseActivity implements HttpCallback, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ed_ss)
    EditText mEdSs;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Reused for every getData call; all its keys are overwritten each time, so no value from an
     * earlier page is carried over.
     */
    private Map<String, String> map = new HashMap<>();
    private String id;
    /**
     * Read from SpUtil in onCreate; -1 when nothing is stored, and it is then sent as "-1".
     */
    private int groupId;

    /**
     * A 1-based page number sent to the server. For example, if page 3 comes back empty, onSuccess
     * sets page back to 2, so the next load more asks for page 3 again.
     */
    private int page = 1;
    private List<PoolZiYuanBean.InfoBean> list = new ArrayList<>();
    Gson gson = new Gson();
    private PoolZiYuanBean poolBean;
    private QuickAdapter mAdapter2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_feiqi);
        ButterKnife.bind(this);
        setTitle("废弃池", "指派到资源池");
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
                // Incremented before the request so that getData sends the next page number.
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

        // Triggers onRefresh, so the first page loads without a separate getData call.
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
        // The search text is sent on every request, load more included, so paging stays within the
        // current search; an empty box sends an empty string.
        map.put("phoneNo", mEdSs.getText().toString());
        // Request code 0 tells onSuccess to treat the reply as a list page.
        OkGoUtil.postHttp(0, UrlUtil.poolFeiQi, map, this);

    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        // runOnUiThread makes the view and list changes run on the UI thread, whichever thread
        // delivers the callback.
        PoolFeiQiActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {

                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        // Both indicators are stopped because the code does not record whether a
                        // refresh or a load more started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        poolBean = gson.fromJson(json, PoolZiYuanBean.class);
                        if (poolBean.getCode() == 1) {
                            // Page 1 swaps in the server's list object as the data; later pages
                            // add to it.
                            if (page == 1) {
                                list.clear();
                                list = poolBean.getInfo();
                                mapChecked.clear();
                                mAdapter2.setNewData(list);
                            } else {
                                // An empty later page means there is no more data, so the page
                                // step taken in onLoadMore is undone.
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
                        SuccessBean successBean = gson.fromJson(json, SuccessBean.class);
                        if (successBean.getCode() == 1) {
                            ToastUtil.showToast("指派成功");
                            // The ticks are cleared before the refresh so that positions from the
                            // old list do not stay ticked on the new one.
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
        PoolFeiQiActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
    /**
     * Keys are the layout positions of ticked rows, and every value is true. Because btnClick uses
     * these keys as indexes into list, they are only meaningful for the list that was on screen
     * when the rows were ticked.
     */
    private Map<Integer, Boolean> mapChecked = new HashMap<>();
    @OnClick({R.id.tv_search, R.id.tv_baseright})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // A delay of 0 starts a refresh at once, which runs onRefresh, so a search always
                // starts again from page 1.
                refreshLayout.autoRefresh(0, 250, 1);

                break;
            case R.id.tv_baseright:
                // Builds a comma-joined id string; for example, rows holding ids 7 and 9 give
                // "7,9,", and the trailing comma is removed before sending.
                String patientIds = "";
                for (Integer key : mapChecked.keySet()) {
                    patientIds += list.get(key).getPatientId() + ",";
                }
                Log.e("eeeeeeeee", "btnClick: " + patientIds);
                // nothing selected
                if (patientIds.isEmpty()) {
                    break;
                }
                Map<String, String> map = new HashMap<>();
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", id);
                map.put("verCode", UrlUtil.code);
                // patientIds is not empty here, so it ends with a comma and this substring drops
                // exactly that one character.
                map.put("patientIds", patientIds.substring(0, patientIds.length() - 1));
                // Request code 1 sends the reply to the assignment branch of onSuccess.
                OkGoUtil.postHttp(1, UrlUtil.recoveryZiYuan, map, this);
                break;
        }
    }

    /**
     * Binds each record to item_pool_feiqi and keeps each row's checkbox in step with mapChecked.
     */
    public class QuickAdapter extends BaseQuickAdapter<PoolZiYuanBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_pool_feiqi);
        }

        @Override
        protected void convert(final BaseViewHolder helper, PoolZiYuanBean.InfoBean item) {
            helper.setText(R.id.pool_name, "姓名:" + item.getPatientName());
            helper.setText(R.id.pool_submit, "提交人:" + item.getRealName());
            String phone = item.getPatientPhone();
            // The phone number is preferred; the WeChat name is used only when the phone is null
            // or empty, and pool_time is not set when both are empty.
            if (phone != null && !phone.equals("")) {
                helper.setText(R.id.pool_time, "电话:" + item.getPatientPhone());
            } else {
                String wx = item.getWx();
                if (wx != null && !wx.equals("")) {
                    helper.setText(R.id.pool_time, "微信:" + item.getWx());
                }
            }
            // A new listener is set on every bind, and it reads the holder's current position when
            // it fires, so a reused row updates the entry for the position it now shows.
            helper.setOnCheckedChangeListener(R.id.cb, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mapChecked.put(helper.getLayoutPosition(), true);
                    } else {
                        mapChecked.remove(helper.getLayoutPosition());
                    }
                }
            });
            // Restores the tick from mapChecked because row views are reused for other positions.
            // The listener set above fires here too, but it only writes back the state already
            // stored for this position.
            if (mapChecked != null && mapChecked.containsKey(helper.getLayoutPosition())) {
                helper.setChecked(R.id.cb, true);
            } else {
                helper.setChecked(R.id.cb, false);
            }
        }
    }
}
