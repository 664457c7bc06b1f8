/*
 * Shows one user's withdrawal performance records as a paged list, fetched from the server, with
 * pull-to-refresh, load-more paging and a title popup that switches between pending and withdrawn
 * records. The current page, the total, the dataList the adapter was built on and the
 * isWithdrawals filter are shared by every path, and each path ends in getData, which rebuilds the
 * request from them. A page-1 answer replaces the list, a later page appends to it, and the
 * answer's code or a parse failure decides whether the state layout shows content, empty or error.
 * Views must be found before the adapter is built, and the adapter must exist before listeners are
 * attached.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian.adapter.TiXianListAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian.bean.TiXianListBean;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail.YeJiDetailActivity;
import com.example.administrator.guangjia.base.BaseActivity;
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
 * Paged list of withdrawal performance records; the title popup switches between pending
 * (isWithdrawals "0") and withdrawn (isWithdrawals "1") records, and each switch reloads from
 * page 1.
 */
public class TiXianYeJiListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvTitleRight;
    private StateLayout mLayoutState;
    private SwipeRefreshLayout mRefreshTongyong;
    private RecyclerView mRecyclerTongyong;
    private boolean isRefresh;
    private TiXianListAdapter adapter;
    private List<TiXianListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    /**
     * Value of "total" from the last good answer; load-more compares it with page, so it is
     * treated as a page count.
     */
    private int page_total;
    private View mBtnRefreshEmpty;
    private View mBtnRefreshError;
    private PopUtil popUtil;
    /**
     * Popup labels, whose index chooses the filter: index 0 sends "0", index 1 sends "1".
     */
    private List<String> popList = new ArrayList<>();
    /**
     * Sent as the isWithdrawals query parameter; starts at "0", the pending list.
     */
    private String isWithdrawals = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_ye_ji_list);
        // initView must run first, since initPager and setClickListener use the views it finds,
        // and setClickListener needs the adapter that initPager creates.
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        // The rows register no child view, so a tap on the row itself opens the detail.
        adapter.setOnItemClickListener((a, v, position) -> onItemChildClick(a, v, position));
        adapter.setOnLoadMoreListener(this);
        mRefreshTongyong.setOnRefreshListener(this);
        // A long pull of 800 pixels is needed before a refresh fires.
        mRefreshTongyong.setDistanceToTriggerSync(800);
        mLinTitleLeft.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
    }

    private void initPager() {
        initPop();
        mTvTitleName.setText("提现业绩列表");
        // The adapter is given dataList itself, so changes to dataList followed by a notify show
        // up in the rows.
        adapter = new TiXianListAdapter(R.layout.item_tixian_layout, dataList);
        mRecyclerTongyong.setAdapter(adapter);
        getData();
    }

    private void initPop() {
        popList.add("待提现业绩");
        popList.add("已提现记录");
        popUtil = new PopUtil(this, popList);
        popUtil.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 0 or 1 keeps the current filter and title but still
                // reloads page 1.
                switch (position) {
                    case 0:
                        isWithdrawals = "0";
                        mTvTitleName.setText(popList.get(position));
                        break;
                    case 1:
                        isWithdrawals = "1";
                        mTvTitleName.setText(popList.get(position));
                        break;
                    default:
                        break;
                }
                // page is reset on a switch, so the new list starts from page 1.
                page = 1;
                popUtil.dismiss();
                dataList.clear();
                getData();
            }
        });
    }

    private void getData() {
        // Cleared first so that parameters from an earlier request in the shared map are not sent
        // again.
        map.clear();
        map.put(AppConfig.token, token);
        map.put("isWithdrawals", isWithdrawals);
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        // Request code 200 is passed through to onSuccess as requestCode, which this callback
        // ignores.
        OkGoUtil.getHttp1(200, UrlUtil.TiXianYeJiList, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The direct casts need "code" to be a JSON integer and "message" a string;
                    // any other type throws and lands in the catch below as the error state.
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("message");
                    if (code == 1) {
                        JSONObject data = (JSONObject) jsonObject.get("data");
                        // Example: with total 3 and page 2, one more page can still be requested
                        // by load-more.
                        page_total = (int) data.get(AppConfig.total);
                        JSONArray jsonArray = (JSONArray) data.get("list");
                        // Gson turns the list array into row beans through a TypeToken, since a
                        // generic List type can't be passed as a class.
                        List<TiXianListBean.DataEntity.ListEntity> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<TiXianListBean.DataEntity.ListEntity>>() {
                        }.getType());
                        // Appends instead of replacing so that load-more pages build on earlier
                        // ones; a page-1 answer replaces the list, so a refresh or switch sent
                        // again before the last one answered does not show its rows twice.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        /*-----------------------页面状态--------------------------*/
                        if (dataList.size() == 0) {
                            mLayoutState.switchState(StateLayout.State.EMPTY);
                        } else {
                            mLayoutState.switchState(StateLayout.State.CONTENT);
                        }
                        adapter.setNewData(dataList);
                    } else {
                        // Any code other than 1 shows the server message and the error view, whose
                        // button calls onRefresh.
                        ToastUtil.showToast(msg);
                        mLayoutState.switchState(StateLayout.State.ERROR);
                    }
                } catch (Exception e) {
                    // Parse or cast failures are reported to the crash service and also show the
                    // error view.
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    mLayoutState.switchState(StateLayout.State.ERROR);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A network failure logs and steps back a load-more page so it is requested
                // again; the state layout keeps whatever it showed before.
                if (page > 1) {
                    page--;
                }
                throwable.printStackTrace();
            }
        });
    }


    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mLayoutState = (StateLayout) findViewById(R.id.layout_state);
        mRefreshTongyong = (SwipeRefreshLayout) findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) findViewById(R.id.recycler_tongyong);
        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(this));
        // The retry buttons live inside the state layout's empty and error views, so they are
        // looked up there.
        mBtnRefreshError = mLayoutState.findViewById(R.id.btn_status_layout_error_refresh);
        mBtnRefreshEmpty = mLayoutState.findViewById(R.id.btn_status_layout_empty_refresh);
    }

    @Override
    public void onClick(View v) {
        // Both retry buttons behave like a pull-down refresh.
        switch (v.getId()) {
            case R.id.lin_title_left:
                finish();
                break;
            case R.id.btn_status_layout_empty_refresh:
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        // Clearing the list and notifying empties the rows at once, before the new request starts.
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
        // The spinner is stopped here rather than in the callback.
        mRefreshTongyong.setRefreshing(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, YeJiDetailActivity.class);
        // Position indexes dataList directly, which matches the rows because the adapter shows
        // that same list.
        intent.putExtra(AppConfig.recordId, dataList.get(position).getRecordId() + "");
        intent.putExtra("isWithdrawals", dataList.get(position).getIsWithdrawals() + "");
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs 100 ms after the adapter asks for more.
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: total 3, page 2 gives page 3 and a request; at page 3 the list reports
                // that all was loaded and load-more stops.
                if (page_total > page) {
                    page++;
                    getData();
                    // Called right after getData is issued, not when its answer arrives.
                    adapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    adapter.loadMoreEnd();
                }
            }
        },100);
    }
}
