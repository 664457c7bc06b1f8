/*
 * Lists the members of the user's team or group page by page and returns the tapped member to the
 * calling screen. The intent's type extra decides once, in onCreate, whether teamId or groupId
 * goes into the parameter map. loadData adds the remaining keys to that same map and posts it, and
 * onSuccess merges the reply into list, which backs the adapter. onItemClick reads from that same
 * list, so its contents must stay aligned with the rows shown.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GroupStaffBean;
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

public class GroupStaffListActivity extends BaseActivity implements HttpCallback, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    /**
     * This class keeps its own page counter and parameter map; the filter key put in onCreate
     * stays in map for every later request.
     */
    private int page = 1;
    private QuickAdapter mAdapter;
    private Gson gson = new Gson();
    private Map<String, String> map = new HashMap<>();
    private GroupStaffBean groupStaffBean;
    /**
     * Rows shown by the adapter and the source for onItemClick; it is replaced on page 1 and
     * extended on later pages.
     */
    private List<GroupStaffBean.InfoBean> list = new ArrayList<>();
    private String id;
    private String groupId;
    private String teamId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_staff);
        setTitle("选择组员","");
        ButterKnife.bind(this);
        id=SpUtil.getString(this,"userId","");
        // A missing groupId is stored as -1, so the request would carry "-1"; a missing teamId
        // becomes an empty string.
        groupId = String.valueOf(SpUtil.getInt(this,"groupId",-1));
        teamId = String.valueOf(SpUtil.getString(this,"teamId",""));
        // A type other than team or group, or no type at all, adds neither key, so the request
        // carries no team or group filter.
        if (getIntent().getStringExtra("type") != null) {
            switch (getIntent().getStringExtra("type")) {
                case "team":

                    Log.e("rrrrrrrrrr", "onCreate1111: ");
                    map.put("teamId", String.valueOf(teamId));
                    break;
                case "group":
                    Log.e("rrrrrrrrrr", "onCreate1111: ");
                    map.put("groupId", String.valueOf(groupId));
                    break;
            }
        }
        mAdapter = new QuickAdapter();
        mAdapter.setOnItemClickListener(this);
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request; onSuccess steps it back if the page comes back
                // empty.
                page++;
                loadData();
                // Closes any refresh indicator after 200 ms; the load-more indicator itself is
                // finished in the callbacks.
                refreshlayout.finishRefresh(200);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
        // Triggers onRefresh at once, which loads page 1.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        OkGoUtil.postHttp(0, UrlUtil.getzy, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                groupStaffBean = gson.fromJson(json, GroupStaffBean.class);
                if (groupStaffBean.getCode() == 1) {
                    // Page 1 empties the old list and takes the reply's list as the new backing
                    // list. Later pages are appended, and the whole list is handed to the adapter
                    // again.
                    if (page == 1) {
                        list.clear();
                        list = groupStaffBean.getInfo();
                        mAdapter.setNewData(list);
                    } else {
                        if (groupStaffBean.getInfo().size() != 0) {
                            list.addAll(groupStaffBean.getInfo());
                            mAdapter.setNewData(list);
                        } else {
                            // An empty later page means there is no more data; stepping back makes
                            // the next load-more ask for the same page.
                            page--;
                        }
                    }

                } else {
                    ToastUtil.showToast(groupStaffBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("请求失败");
        // Both indicators are finished on the UI thread so neither spinner stays active after a
        // failure.
        runOnUiThread(new Runnable() {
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

    public class QuickAdapter extends BaseQuickAdapter<GroupStaffBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_group_staff);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupStaffBean.InfoBean item) {
            // Shows the real name, with the user name in the second field.
            helper.setText(R.id.tv_name, item.getRealName());
            helper.setText(R.id.tv_jobNum, item.getUserName());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list, which holds the same rows in the same order as the adapter.
        GroupStaffBean.InfoBean g = list.get(position);
        // Returns result code 300 with the chosen member under the key groupStaffBean, so the
        // caller must check for that code. putExtra accepts the bean only because it is
        // Serializable or Parcelable.
        setResult(300,new Intent().putExtra("groupStaffBean",g));
        finish();
    }
}
