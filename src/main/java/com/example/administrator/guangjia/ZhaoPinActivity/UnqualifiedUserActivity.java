/*
 * Shows a paged list of monthly assessment records and lets the user open a record to set its
 * time. onCreate wires a SmartRefreshLayout whose refresh and load-more callbacks adjust the
 * inherited page counter and call getData. getData builds the shared inherited request map and
 * posts it to one of four endpoints chosen by the "type" extra. onSuccess parses the reply on the
 * UI thread and appends rows to QuickAdapter. Returning from MonthScoreSetTimeActivity triggers a
 * fresh reload.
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
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.UnqualifiedUserBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 月考核不合格列表Activity
 *
 * type：0=按teamId查询，1=按groupId查询，2=按armyId查询，3=不带分组条件查询
 */

public class UnqualifiedUserActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    private UnqualifiedUserBean mBean;
    private static final int REQUEST_CODE_SET_TIME = 1000;
    /**
     * Filled from the "type" intent extra; -1 matches no case in getData, so no request is sent.
     */
    private int type = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unqualified_user);
        ButterKnife.bind(this);
        setTitle("月考核不合格列表", "");
        // map, page, device_token, userId, teamId, groupId and armyId are not declared in this
        // class, so they come from BaseActivity.
        type = getIntent().getIntExtra("type", -1);
        mAdapter = new QuickAdapter();
        // Inflated against the RecyclerView's parent without attaching it, so it takes the
        // parent's layout params; the adapter shows it while it has no rows.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        setListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the adapter's list before page 1 is requested, because onSuccess only
                // appends and would otherwise duplicate rows.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
        // Starts a refresh at once (250 ms animation), so the first page loads through onRefresh
        // rather than a separate call.
        refreshLayout.autoRefresh(0, 250, 1);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's detailId and tags the launch with REQUEST_CODE_SET_TIME
                // so onActivityResult can recognise the return.
                startActivityForResult(new Intent(UnqualifiedUserActivity.this, MonthScoreSetTimeActivity.class).putExtra("detailId", mAdapter.getData().get(position).getDetailId()), REQUEST_CODE_SET_TIME);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SET_TIME:
                // Reloads whatever the resultCode is, so edits made on the time screen show
                // without a manual pull.
                refreshLayout.autoRefresh(0, 250, 1);
                break;
        }
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(20));
        // Each type adds its own filter id and endpoint; type 3 sends only the common paging
        // fields.
        switch (type) {
            case 0:
                map.put("teamId", "" + teamId);
                OkGoUtil.postHttp(0, UrlUtil.UrlMonthScoreTeam, map, this);
                break;
            case 1:
                map.put("groupId", "" + groupId);
                OkGoUtil.postHttp(0, UrlUtil.UrlMonthScoreGroup, map, this);
                break;
            case 2:
                map.put("armyId", "" + armyId);
                OkGoUtil.postHttp(0, UrlUtil.UrlMonthScoreArmy, map, this);
                break;
            case 3:
                OkGoUtil.postHttp(0, UrlUtil.UrlUnqualifiedUser, map, this);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // The reply is handled inside runOnUiThread because it parses the JSON and then changes
        // the refresh layout and adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                mBean = new Gson().fromJson(json, UnqualifiedUserBean.class);
                // Both finish calls run because one callback serves both refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    // Rows are appended when the server reports a single page or returns rows.
                    // Otherwise the page number is stepped back, so a load-more of page 3 that
                    // comes back empty resets page to 2 and the next load-more asks for 3 again.
                    if (mBean.getPageCount() == 1 || mBean.getInfo().size() != 0) {
                        mAdapter.addData(mBean.getInfo());
                    } else {
                        page--;
                    }
                } else {
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    public class QuickAdapter extends BaseQuickAdapter<UnqualifiedUserBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_unqualified_user);
        }

        @Override
        protected void convert(BaseViewHolder helper, UnqualifiedUserBean.InfoBean item) {
            helper.setText(R.id.tv_realName, item.getRealName());
            // isGood 0 is shown in opaque red, any other value in opaque blue.
            if (item.getIsGood() == 0) {
                helper.setTextColor(R.id.tv_isGood, 0xffff0000);
                helper.setText(R.id.tv_isGood, "未完成");
            } else {
                helper.setTextColor(R.id.tv_isGood, 0xff0000ff);
                helper.setText(R.id.tv_isGood, "完成");
            }
            helper.setText(R.id.tv_teamName, item.getTeamName());
            helper.setText(R.id.tv_taskAmount, "任务总额" + item.getTaskAmount());
            helper.setText(R.id.tv_finishAmount, "完成总额" + item.getFinishAmount());
            // Both timestamps are formatted with DateUtils.longtoData and joined as a range.
            helper.setText(R.id.tv_time, DateUtils.longtoData(item.getStarTime()) + " ———— " + DateUtils.longtoData(item.getEndTime()));
        }
    }
}
