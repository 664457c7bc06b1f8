/*
 * Shows a paged list of withdrawal performance records, filtered between pending withdrawals and
 * withdrawal records. A popup filter sets isWithdrawals to "0" or "1", and getData sends it with
 * the token and paging values from the shared map. An inline callback handles the reply, appends
 * rows to dataList and switches the StateLayout. Refresh, the retry buttons and a filter change
 * reset page to 1 and clear the list before fetching, while load-more steps page forward. Tapping
 * a row opens YeJiDetailActivity with that row's record id and withdrawal flag.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian.adapter.TiXianListAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian.bean.TiXianListBean;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail.YeJiDetailActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.PopUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提现列表fragment
 */
public class TiXianListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRecyclerTongyong;
    private SwipeRefreshLayout mRefreshTongyong;
    private TextView mTvTiXianShaiXuan;
    private View mBtnRefreshEmpty;
    private View mBtnRefreshError;
    private StateLayout mLayoutState;

    private boolean isRefresh;
    private List<TiXianListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private TiXianListAdapter adapter;
    /**
     * Built once by initPop over popList; its item clicks drive the filter.
     */
    private PopUtil popUtil;
    private int page_total;

    private List<String> popList = new ArrayList<>();
    /**
     * "0" selects pending withdrawals and "1" selects withdrawal records; the list starts on "0".
     */
    private String isWithdrawals = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ti_xian_list, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        adapter.setOnItemClickListener(this);//点击事件
        adapter.setOnLoadMoreListener(this);//加载更多事件
        mRefreshTongyong.setOnRefreshListener(this);//刷新事件
        // Pull distance in pixels, double the 400 used by the manager performance list.
        mRefreshTongyong.setDistanceToTriggerSync(800);//刷新范围
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
        mTvTiXianShaiXuan.setOnClickListener(this);
    }

    private void initPager() {
        // The popup and its list are built before any tap on the filter title can show it.
        initPop();
        //设置默认标题
        mTvTiXianShaiXuan.setText("提现业绩列表");
        // The adapter shares dataList, so changes to the list are what it displays.
        adapter = new TiXianListAdapter(R.layout.item_tixian_layout, dataList);
        mRecyclerTongyong.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // The shared map is cleared so keys from an earlier request do not leak into this one.
        map.clear();
        map.put(AppConfig.token, token);
        // The current filter goes with every page, so paging stays within one filter.
        map.put("isWithdrawals", isWithdrawals);
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        // The response has the same shape as the other lists: code 1, then data.total and
        // data.list. A parse failure switches to ERROR. A network failure on the first page switches
        // to ERROR; on a later page the page counter steps back, so the next load-more asks for
        // that page again.
        OkGoUtil.getHttp1(200, UrlUtil.TiXianYeJiList, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        // Stored for onLoadMoreRequested, which compares it with the page number.
                        page_total = (int) data.get(AppConfig.total);
                        JSONArray arrayList = (JSONArray) data.get("list");
                        List<TiXianListBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(), new TypeToken<List<TiXianListBean.DataEntity.ListEntity>>() {
                        }.getType());
                        // Appended, so after a reset the list holds page 1 only and each load-more
                        // adds below it.
                        dataList.addAll(list);
                        // EMPTY is judged on all rows so far, so an empty later page keeps the
                        // earlier rows shown.
                        if (dataList.size() == 0) {
                            mLayoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            mLayoutState.switchState(StateLayout.State.CONTENT);
                        }
                        adapter.setNewData(dataList);
                    } else {
                        ToastUtil.showToast(msg);
                        mLayoutState.switchState(StateLayout.State.ERROR);
                    }
                } catch (Exception e) {
                    mLayoutState.switchState(StateLayout.State.ERROR);
                    e.printStackTrace();
                    PgyCrashManager.reportCaughtException(getActivity(), e);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                throwable.printStackTrace();
                if (page > 1) {
                    page--;
                } else {
                    mLayoutState.switchState(StateLayout.State.ERROR);
                }
            }
        });
    }

    private void initPop() {
        // Cleared before filling so the two entries are not duplicated if this runs again.
        popList.clear();
        popList.add("待提现业绩");
        popList.add("提现记录");
        popUtil = new PopUtil(getActivity(), popList);
        popUtil.setItemClickListener(new AdapterView.OnItemClickListener() {
            //筛选条件点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 or 1 sets the filter and shows the chosen label; any other position
                // leaves the filter unchanged but still reloads.
                switch (position) {
                    case 0:
                        isWithdrawals = "0";
                        mTvTiXianShaiXuan.setText(popList.get(position));
                        break;
                    case 1:
                        isWithdrawals = "1";
                        mTvTiXianShaiXuan.setText(popList.get(position));
                        break;
                }
                // After the popup closes the list restarts at page 1 so rows from the old filter
                // are not mixed with the new ones.
                popUtil.dismiss();
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }


    private void initView(View v) {
        mTvTiXianShaiXuan = (TextView) v.findViewById(R.id.tv_tixian_shaixuan);
        mLayoutState = (StateLayout) v.findViewById(R.id.layout_state);
        mRefreshTongyong = (SwipeRefreshLayout) v.findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) v.findViewById(R.id.recycler_tongyong);
        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both retry buttons belong to the state layout's error and empty views and are found
        // inside it.
        mBtnRefreshError = mLayoutState.findViewById(R.id.btn_status_layout_error_refresh);
        mBtnRefreshEmpty = mLayoutState.findViewById(R.id.btn_status_layout_empty_refresh);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tixian_shaixuan:
                // Opens the filter popup anchored to the title it updates.
                popUtil.show(mTvTiXianShaiXuan, 1);
                break;
            case R.id.btn_status_layout_empty_refresh:
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting page and clearing the rows before fetching keeps the reply from being appended
        // to the old rows.
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
        // The spinner stops as soon as getData returns; the StateLayout shows the outcome.
        mRefreshTongyong.setRefreshing(false);

    }

    @Override
    public void onLoadMoreRequested() {
        // Deferred by 100 ms on the recycler's message queue before deciding.
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                //验证是否全部加载完毕
                if (page_total > page) {
                    // Example: with page_total 2 and page 1, page becomes 2 and is fetched; on the
                    // next request the else branch ends loading.
                    page++;
                    getData();
                    // Marked complete right after the request is issued, before its reply arrives.
                    adapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    adapter.loadMoreEnd();
                }
            }
        }, 100);
    }

    /**
     * recycler条目点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), YeJiDetailActivity.class);
        // The record id and the row's own withdrawal flag are passed as strings, so the detail
        // screen gets the row's state rather than the current filter.
        intent.putExtra(AppConfig.recordId, dataList.get(position).getRecordId() + "");
        intent.putExtra("isWithdrawals", dataList.get(position).getIsWithdrawals() + "");
        startActivity(intent);
    }
}
