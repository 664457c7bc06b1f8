/*
 * Shows a paged, pull-to-refresh list of assigned performance records, fetched from one of three
 * endpoints chosen by the stored hospital id, group id, team id and the sf value. onCreateView
 * binds the views. onActivityCreated then builds the adapter over dataList, sends the first
 * request, and attaches listeners. Each request goes through getData, which sends the shared page
 * and rows values; onSuccess appends the returned list to dataList and switches the state layout
 * between content, empty and error. Refresh, the empty and error buttons, and every later resume
 * clear dataList and restart at page 1; load-more moves page forward until it reaches page_total.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.ZhiPaiYeJiListAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.ZhiPaiYeJiListBean;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail.YeJiZhiPaiListActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;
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

public class YeJiZhiPaiListFragment extends BaseFragment implements HttpCallback, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    private View inflate;
    private StateLayout mStateLayout;
    private int tag = 0;
    private int hospId, groupId;
    private int page_total;//总页数
    private String teamId;
    /**
     * Passed as the request code, but onSuccess never checks which request answered.
     */
    private final int YEJILIST = 200;
    private boolean isRefresh;
    private SwipeRefreshLayout mRefreshYeji;
    private RecyclerView mRecyclerYeji;
    /**
     * The adapter shows this list, and onItemChildClick reads it by adapter position, so the two
     * must stay in step.
     */
    private List<ZhiPaiYeJiListBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private ZhiPaiYeJiListAdapter zhiPaiYeJiListAdapter;
    private StateLayout mLayoutState;
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvTip;
    private TextView mTvTitleRight;
    private String RenWuType = "";//门诊、集团还是战区
    /**
     * Set by whichever getData branch matches, and then used for the request.
     */
    private String YeJiZhiPaiListUrl;
    private Button mBtnRefresh;
    private Button mBtnRefreshError,mBtnRefreshEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_ye_ji_zhi_pai_list, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPage();
        setClickListener();
    }

    /**
     * Runs after initPage because the adapter is created there; attaching the load-more and
     * child-click listeners earlier would hit a null adapter.
     */
    private void setClickListener() {
        mRefreshYeji.setOnRefreshListener(this);
        // A refresh starts only after a 500 pixel pull.
        mRefreshYeji.setDistanceToTriggerSync(500);
        zhiPaiYeJiListAdapter.setOnLoadMoreListener(this);
        zhiPaiYeJiListAdapter.setOnItemChildClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mBtnRefreshError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    private void initPage() {
        //初始化数据
        hospId = SpUtil.getInt(getActivity(), AppConfig.hospId, 0);
        groupId = SpUtil.getInt(getActivity(), AppConfig.groupId, 0);

        zhiPaiYeJiListAdapter = new ZhiPaiYeJiListAdapter(R.layout.item_yejiliebiao, dataList);
        mRecyclerYeji.setAdapter(zhiPaiYeJiListAdapter);
        getData();

    }

    /**
     * 获取数据
     */
    private void getData() {
        // The shared map is cleared first, so a parameter from another branch, such as hospId,
        // never reaches a different endpoint.
        map.clear();
        // Branches are tried in order. sf above 1 with a hospital id picks the clinic list. Any
        // positive group id picks the group list, whatever sf is. sf above 1 alone picks the team
        // list. Example: sf 2, hospId 0, groupId 3 sends groupId "3" to the group URL.
        if (sf > 1 && hospId > 0) {
            RenWuType = "门诊经理";
            YeJiZhiPaiListUrl = UrlUtil.url_menZhen_ZhiPai_YejiList;
            map.put(AppConfig.hospId, hospId + "");
        } else if ((groupId > 0)) {
            RenWuType = "集团经理";
            YeJiZhiPaiListUrl = UrlUtil.url_jiTuanJun_ZhiPai_YejiList;
            map.put(AppConfig.groupId, groupId + "");
        } else if (sf > 1) {
            RenWuType = "战区经理";
            YeJiZhiPaiListUrl = UrlUtil.url_zhanQu_ZhiPai_YejiList;
            teamId = SpUtil.getString(getActivity(), AppConfig.teamId, "");
            map.put(AppConfig.teamId, teamId + "");
        } else {
            // No branch matched, for example sf 1 with groupId 0. The tip and the empty state are
            // shown, no request is sent, and page and dataList are left as they are.
            mTvTip.setVisibility(View.VISIBLE);
            mStateLayout.switchState(StateLayout.State.EMPTY);
            return;
        }
        map.put(AppConfig.token, token + "");
        map.put(AppConfig.isArmy, "1");
        map.put(AppConfig.token,token+"");
        map.put(AppConfig.rows, rows + "");
        // page is 1 after a refresh or resume; onLoadMoreRequested raises it before calling here.
        map.put(AppConfig.page, page + "");
        OkGoUtil.getHttp1(YEJILIST, YeJiZhiPaiListUrl, map, this);
    }

    private void initView(View v) {
        mLinTitleLeft = (LinearLayout) v.findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) v.findViewById(R.id.tv_title_name);
        mTvTip = (TextView) v.findViewById(R.id.tv_zuyuan_tip);
        mTvTitleRight = (TextView) v.findViewById(R.id.tv_title_right);
        mRefreshYeji = (SwipeRefreshLayout) v.findViewById(R.id.refresh_zhipaiyeji);
        mRecyclerYeji = (RecyclerView) v.findViewById(R.id.recycler_zhipaiyeji);
        mRecyclerYeji.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerYeji.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        mStateLayout = (StateLayout) v.findViewById(R.id.layout_state);
        // The refresh buttons are looked up inside the state layout, whose empty and error views
        // hold them.
        mBtnRefreshEmpty = (Button) mStateLayout.findViewById(R.id.btn_status_layout_empty_refresh);
        mBtnRefreshError = (Button) mStateLayout.findViewById(R.id.btn_status_layout_error_refresh);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // These casts throw if a field has another type, and the catch below turns that into
            // the error state.
            int code = (int) jsonObject.get("code");
            String message = (String) jsonObject.get("message");
            if (code == 1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                // Kept so onLoadMoreRequested can compare it with page.
                page_total = (int) data.get(AppConfig.total);
                JSONArray listArray = (JSONArray) data.get("list");
                List<ZhiPaiYeJiListBean.DataEntity.ListEntity> list = new Gson().fromJson(listArray.toString(), new TypeToken<List<ZhiPaiYeJiListBean.DataEntity.ListEntity>>() {
                }.getType());
                // Appended rather than replaced, so load-more pages add up; every path that
                // restarts at page 1 clears dataList first.
                dataList.addAll(list);
                // Empty only when this page and every earlier page returned no items.
                if (dataList.size() == 0) {
                    mStateLayout.switchState(StateLayout.State.EMPTY);
                } else {
                    mStateLayout.switchState(StateLayout.State.CONTENT);
                }

                zhiPaiYeJiListAdapter.setNewData(dataList);
            } else {
                // Any code other than 1 shows the error state, whose button calls onRefresh.
                mStateLayout.switchState(StateLayout.State.ERROR);
            }
        } catch (Exception e) {
            //状态页显示数据异常
            mStateLayout.switchState(StateLayout.State.ERROR);
            PgyCrashManager.reportCaughtException(getActivity(), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
        //显示网络错误
        mStateLayout.switchState(StateLayout.State.ERROR);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        dataList.clear();
        getData();
        // The spinner is hidden as soon as getData returns, without waiting for onSuccess or
        // onFail.
        mRefreshYeji.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page check runs 100 ms later, on the RecyclerView's message queue.
        mRecyclerYeji.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: page_total 3 and page 1 requests page 2. Once page reaches 3, the toast
                // shows and loadMoreEnd marks the list as ended.
                if (page_total > page) {
                    page++;
                    getData();
                    // Called right after the request is sent, before onSuccess has added that
                    // page.
                    zhiPaiYeJiListAdapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    zhiPaiYeJiListAdapter.loadMoreEnd();
                }
            }
        }, 100);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a click on the child with id content opens the detail screen.
        if(view.getId()==R.id.content){
            Intent intent = new Intent(getActivity(),YeJiZhiPaiListActivity.class);
            // position indexes dataList, and the record id is sent as a string extra.
            intent.putExtra(AppConfig.recordId,dataList.get(position).getRecordId()+"");
            startActivity(intent);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
        // tag skips the first resume, since initPage already loaded the data. Every later resume
        // clears the list and reloads it. Paging restarts at 1, so the list is rebuilt from the
        // first page.
        if (tag > 0) {
            page = 1;
            dataList.clear();
            getData();
        }
        tag++;
    }
}
