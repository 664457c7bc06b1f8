/*
 * Shows a paged list of performance-ratio detail rows for one treatment id and time range taken
 * from the launching intent. initPager reads the extras, builds the adapter over dataList and
 * sends the first request. getData sends the query through OkGoUtil with this activity as
 * callback, and onSuccess parses the reply into dataList and switches the state layout between
 * content, empty and error. Pull-to-refresh and the two retry buttons restart at page 1, while the
 * adapter's load-more hook advances page until it reaches the total reported in the reply. map,
 * token, page and rows are inherited from BaseActivity.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_bili;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_bili.adapter.YeJiBiLiDetailAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_bili.bean.YeJiBiLiDetailBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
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
 * 业绩比例详情
 */
public class YeJiBiLiDetailActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HttpCallback {


    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private View mBtnRefreshError;
    private View mBtnRefreshEmpty;
    private StateLayout mLayoutState;
    private SwipeRefreshLayout mRefreshTongyong;
    private RecyclerView mRecyclerTongyong;
    private boolean isRefresh;
    private YeJiBiLiDetailAdapter yeJiBiLiDetailAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private List<YeJiBiLiDetailBean.DataEntity.ListEntity> dataList = new ArrayList<>();

    private String starTime;
    private String endTime;
    /**
     * Holds the reply's total field and is compared against page to decide whether another page
     * exists. It stays 0 until the first successful reply, so a load-more before then ends the
     * list.
     */
    private int page_total;
    private String treatId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView finds the views that initPager fills, and initPager creates the
        // adapter that setClickListener registers load-more on, so swapping these calls would
        // dereference null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ye_ji_bi_li_detail);
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mRefreshTongyong.setOnRefreshListener(this);
        mRefreshTongyong.setDistanceToTriggerSync(500); //手指移动的距离触发刷新
        mLinTitleLeft.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
        yeJiBiLiDetailAdapter.setOnLoadMoreListener(this);
    }

    private void initPager() {
        mTvTitleName.setText("业绩比例详情");
        if (getIntent() != null) {
            // A missing extra leaves its field null, and the field is still put into the request
            // map.
            starTime = getIntent().getStringExtra(AppConfig.starTime);
            endTime = getIntent().getStringExtra(AppConfig.endTime);
            treatId = getIntent().getStringExtra("id");
        }

        yeJiBiLiDetailAdapter = new YeJiBiLiDetailAdapter(R.layout.item_yejibilidetail_layout, dataList);
        mRecyclerTongyong.setAdapter(yeJiBiLiDetailAdapter);
        getData();
    }

    private void getData() {
        // The shared map is cleared so parameters from a previous request do not carry into this
        // one. Numbers are sent as strings, so page 2 becomes "2".
        map.clear();
        map.put(AppConfig.starTime, starTime);
        map.put(AppConfig.endTime, endTime);
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        map.put("treatId", treatId);
        // Request code 200 is passed along, though onSuccess does not branch on it. The reply
        // arrives in onSuccess or onFail on this activity.
        OkGoUtil.getHttp1(200, UrlUtil.url_yeJiBiLiDetail, map, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_title_left:
                finish();
                break;
            // The retry buttons of both the empty and the error state reload from page 1 through
            // onRefresh.
            case R.id.btn_status_layout_empty_refresh:
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        // With page at 1, onSuccess clears dataList before adding rows. The list is also emptied
        // and redrawn here, so old rows disappear while the request is pending.
        page = 1;
        dataList.clear();
        yeJiBiLiDetailAdapter.notifyDataSetChanged();
        getData();
        // The spinner stops as soon as the request is sent, not when the reply arrives.
        mRefreshTongyong.setRefreshing(false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {

        // The check runs 100 ms later on the RecyclerView's message queue. With page_total 3 and
        // page 2, page becomes 3 and that page is requested. With page 3, the toast shows and the
        // adapter stops offering load-more.
        mRecyclerTongyong.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page_total > page) {
                    page += 1;
                    getData();
                    // loadMoreComplete runs right after the request is sent; onSuccess adds the
                    // new rows later.
                    yeJiBiLiDetailAdapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    yeJiBiLiDetailAdapter.loadMoreEnd();
                }
            }
        }, 100);
    }


    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mLayoutState = (StateLayout) findViewById(R.id.layout_state);
        mRefreshTongyong = (SwipeRefreshLayout) findViewById(R.id.refresh_tongyong);
        mRecyclerTongyong = (RecyclerView) findViewById(R.id.recycler_tongyong);
        mRecyclerTongyong.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerTongyong.setLayoutManager(new LinearLayoutManager(this));
        // The retry buttons sit inside the state layout's empty and error views, so they are
        // looked up through mLayoutState.
        mBtnRefreshError = mLayoutState.findViewById(R.id.btn_status_layout_error_refresh);
        mBtnRefreshEmpty = mLayoutState.findViewById(R.id.btn_status_layout_empty_refresh);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // These casts expect code and total to be JSON integers and message to be a string.
            // Any other type throws, and the catch below shows the error state.
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            if (code == 1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                page_total = (int) data.get(AppConfig.total);
                JSONArray arrayList = (JSONArray) data.get("list");
                List<YeJiBiLiDetailBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(), new TypeToken<List<YeJiBiLiDetailBean.DataEntity.ListEntity>>() {
                }.getType());
                // New rows are appended across pages; a page-1 answer replaces the list, so a
                // refresh sent again before the last one answered does not show its rows twice.
                // The EMPTY state is shown only when no page so far has returned any rows.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(list);
                if (dataList.size() == 0) {
                    mLayoutState.switchState(StateLayout.State.EMPTY);
                } else {
                    mLayoutState.switchState(StateLayout.State.CONTENT);
                }
                // The adapter is given the same dataList again, so it keeps sharing this list with
                // the activity.
                yeJiBiLiDetailAdapter.setNewData(dataList);
            } else {
                ToastUtil.showToast(msg);
                mLayoutState.switchState(StateLayout.State.ERROR);
            }
        } catch (Exception e) {
            // Parse failures are reported to the Pgyer crash manager before the error state is
            // shown.
            PgyCrashManager.reportCaughtException(getApplication(), e);
            mLayoutState.switchState(StateLayout.State.ERROR);
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // A network failure is logged and a load-more page is stepped back so it can be requested
        // again. The state layout and the list stay as they were.
        throwable.printStackTrace();
        if (page > 1) {
            page -= 1;
        }
    }
}
