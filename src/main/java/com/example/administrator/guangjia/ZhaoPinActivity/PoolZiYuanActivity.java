/*
 * Shows a paged list of pooled patient resources from the server, lets the user tick rows, and
 * batch-assigns the ticked patients to a staff member picked on another screen. Pull-to-refresh
 * resets page to 1 and load-more increments it. Both then call getData, which posts request code
 * 0, and onSuccess replaces or appends the list depending on page. The assign action opens
 * GroupStaffListActivity with request code 100. onActivityResult turns the ticked positions in
 * mapChecked into a patientIds string and posts request code 1; when that succeeds, the ticks are
 * cleared and the list refreshes again.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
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
import com.example.administrator.guangjia.bean.GroupStaffBean;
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

public class PoolZiYuanActivity extends BaseActivity implements HttpCallback, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.ed_ss)
    EditText mEdSs;

    /**
     * Logged-in user id read from SpUtil once in onCreate and sent as userId with every request.
     */
    private String id;
    /**
     * Group id from SpUtil, -1 when none is stored; it is sent as a string, so that case goes out
     * as "-1".
     */
    private int groupId;
    private PoolZiYuanBean poolBean;
    private QuickAdapter mAdapter2;
    /**
     * Parameter map reused by every getData call; each key is overwritten, so the same entries are
     * resent with the current page and search text.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * 1-based page number: reset to 1 on refresh, incremented on load-more, and stepped back when
     * a later page comes back empty.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter; the keys of mapChecked index into this list when patientIds is
     * built.
     */
    private List<PoolZiYuanBean.InfoBean> list = new ArrayList<>();
    private List<Boolean> booleanlist = new ArrayList<>();
    Gson gson=new Gson();
    /**
     * Ticked rows keyed by adapter layout position; only the keys matter, since values are always
     * true. Its size gates the assign action, and it is cleared after a successful assignment.
     */
    private Map<Integer, Boolean> mapChecked = new HashMap<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_ziyuan);
        ButterKnife.bind(this);
        setTitle("资源池","指派");
        id = SpUtil.getString(this, "userId", "");
        groupId = SpUtil.getInt(this, "groupId", -1);
        mAdapter2 =new QuickAdapter();
        mAdapter2.setOnItemClickListener(this);
        rv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter2);
        // Both callbacks share page and go through getData; the reply handler decides whether to
        // replace or append by checking whether page is 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载
                page++;
                getData();
                refreshlayout.finishRefresh(200);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                page = 1;
                getData();
            }
        });
        // Starts the first load: autoRefresh fires onRefresh, so page 1 is fetched without any
        // user gesture.
        refreshLayout.autoRefresh();
    }
    @OnClick({R.id.tv_baseright,R.id.tv_search})
    public void btClick(View view){
        switch (view.getId()){
            case R.id.tv_baseright:
                // With nothing ticked, only a toast is shown and no staff picker opens, so
                // onActivityResult is never reached from here with an empty selection.
                if(mapChecked.size() == 0) {
                    ToastUtil.showToast("请选择人员");
                }else {
                    // Request code 100 is the one onActivityResult checks before reading the
                    // chosen staff member.
                    startActivityForResult(new Intent(this,GroupStaffListActivity.class).putExtra("type","group"),100);
                }
                break;
            case R.id.tv_search:
                // Search reuses the refresh path, so page resets to 1 and the current text of
                // mEdSs goes out as phoneNo; an empty field sends an empty phoneNo.
                refreshLayout.autoRefresh(0,250,1.0f);
                break;
        }
    }

    /**
     * Fills the shared map with the current page, 10 rows per page, and posts it with request code
     * 0; the reply arrives in onSuccess or onFail.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("groupId", String.valueOf(groupId));
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        map.put("phoneNo", mEdSs.getText().toString());
        OkGoUtil.postHttp(0, UrlUtil.poolZiYuan, map, this);
    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        // List and view updates run on the UI thread through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: "+json);
                switch (requestCode){
                    case 0:
                        // Both finish calls run for either gesture, so whichever animation started
                        // the request is stopped.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        poolBean = gson.fromJson(json,PoolZiYuanBean.class);
                        if(poolBean.getCode()==1){
                            // Page 1 replaces the contents with the server list, while later pages
                            // append. Example: page 2 returning 10 rows grows a 10-row list to 20.
                            if (page==1){
                                mapChecked.clear();
                                list.clear();
                                list = poolBean.getInfo();
                                mAdapter2.setNewData(list);
                            }else {
                                if (poolBean.getInfo().size()!=0){
                                    list.addAll(poolBean.getInfo());
                                    mAdapter2.setNewData(list);
                                }else {
                                    // An empty page steps page back, so the next load-more asks
                                    // for the same number again: page 3 stays 3 instead of moving
                                    // on to 4.
                                    --page;
                                }
                            }
                        }else {
                            ToastUtil.showToast(poolBean.getMsg());
                        }
                        break;
                    // Reply to the batch assignment posted from onActivityResult.
                    case 1:
                        SuccessBean successBean = gson.fromJson(json,SuccessBean.class);
                        // On success the ticks are cleared and autoRefresh reloads from page 1, so
                        // the list reflects the assignment.
                        if (successBean.getCode()==1){
                            dismissProgressDialog();
                            mapChecked.clear();
                            refreshLayout.autoRefresh();
                        }else {
                            dismissProgressDialog();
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
                if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                    --page;
                }
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    /**
     * Binds each InfoBean to item_pool_ziyuan and mirrors the checkbox state into mapChecked by
     * layout position.
     */
    public class QuickAdapter extends BaseQuickAdapter<PoolZiYuanBean.InfoBean ,BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_pool_ziyuan);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PoolZiYuanBean.InfoBean item) {
            helper.setText(R.id.resources_name,"姓名:"+item.getPatientName());
            helper.setText(R.id.resources_submit,"提交人:"+item.getRealName());
            // The contact line prefers the phone, and the Wx value shows only when the phone is
            // null or empty. If both are empty, resources_time keeps whatever text the row view
            // already held.
            String phone = item.getPatientPhone();
            if (phone!=null && !phone.equals("")) {
                helper.setText(R.id.resources_time,"电话:"+phone);
            }else {
                String WXname = item.getWx();
                if (WXname!=null && !WXname.equals("")){
                    helper.setText(R.id.resources_time,"微信:"+WXname);
                }
            }
            // The listener is set before the setChecked call below, so restoring the state also
            // reaches it when the state changes: true re-puts the same key and false removes an
            // absent one.
            helper.setOnCheckedChangeListener(R.id.cb, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        mapChecked.put(helper.getLayoutPosition(),true);
                    }
                    else {
                        mapChecked.remove(helper.getLayoutPosition());
                    }
                }
            });
            // State is restored from mapChecked because recycled row views otherwise keep the
            // checkbox of the row they showed before.
            if (mapChecked != null && mapChecked.containsKey(helper.getLayoutPosition())) {
                helper.setChecked(R.id.cb, true);
            }else {
                helper.setChecked(R.id.cb, false);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is no staff member to assign to, so nothing is sent.
        if(data == null) {
            return ;
        }
        if(requestCode == 100) {
            GroupStaffBean.InfoBean g = (GroupStaffBean.InfoBean) data.getSerializableExtra("groupStaffBean");
            String mid = String.valueOf(g.getMemberId());
            String patientIds = "";
            // Joins the patient ids of ticked rows, each followed by a comma. Example: ticks at
            // positions 0 and 2 with ids 5 and 9 give "5,9,"; HashMap key order is not sorted, so
            // the order can differ.
            for (Integer key : mapChecked.keySet()) {
                patientIds = patientIds + list.get(key).getPatientId() + ",";
            }
            Map<String, String> map1 = new HashMap<>();
            map1.put("deviceToken", device_token);
            map1.put("deviceType", "android");
            map1.put("userId", id);
            map1.put("verCode", UrlUtil.code);
            // Drops the last character, the trailing comma, giving "5,9"; this relies on at least
            // one tick, which btClick checks before opening the picker.
            map1.put("patientIds", patientIds.substring(0,patientIds.length()-1));
            map1.put("memberId", mid);
            Log.e("uuuuuuuu", "onActivityResult: "+"id:" +id+mid+
                "----" +patientIds);
            showProgressDialog("提交中");
            // Request code 1 routes the reply to the assignment branch of onSuccess.
            OkGoUtil.postHttp(1, UrlUtil.batchAssignPatient, map1, this);

        }

    }

}
