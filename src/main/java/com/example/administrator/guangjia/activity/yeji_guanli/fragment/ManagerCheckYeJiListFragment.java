/*
 * Loads a paged performance list for the signed-in user's role level and lets the user filter it
 * by a start and end time. getData picks the endpoint and id from the role string. It adds the
 * time range, token, page and rows to the shared map and sends one request whose reply comes back
 * to onSuccess, which appends rows to dataList and switches the StateLayout between empty, content
 * and error. Pull-to-refresh, the two retry buttons and a completed time range all reset page to 1
 * and clear the list before fetching again, while load-more steps page up. Tapping a row opens the
 * drill-down activity that matches the row's type, carrying the same time range.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.YeJiTongJiAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiTongJiBean;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.manager_look_yeji_tongji.JiTuanJunYeJiTongJiListActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.manager_look_yeji_tongji.KeShiTongJiListActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.manager_look_yeji_tongji.ZhanQuTongJiListActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.manager_look_yeji_tongji.ZuYuanTongJiListActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.manager_look_yeji_tongji.ZuYuanYeJiListActivity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.renwupandaun.RenWuPanDuanUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查看业绩列表fragment
 * 集团军页面
 */
public class ManagerCheckYeJiListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HttpCallback, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, OnDateSetListener {
    private SwipeRefreshLayout mRefreshJiTuanJunYeJi;
    private RecyclerView mRecyclerJiTuanJunYeJi;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private Button mBtnRefreshEmpty;
    private Button mBtnRefreshError;
    /**
     * Wraps the list with empty and error views; the two refresh buttons are looked up inside it,
     * not in the fragment root.
     */
    private StateLayout mStateLayout;

    /**
     * Chosen by getData from the role string before each request and used for every page of that
     * list.
     */
    private String url;
    private boolean isRefresh;
    /**
     * Accumulates rows across pages; the adapter is built on this same list object, so clearing it
     * and calling notifyDataSetChanged empties the screen.
     */
    private List<YeJiTongJiBean.DataEntity.ListEntity> dataList = new ArrayList<>();
    private YeJiTongJiAdapter yeJiTongJiAdapter;
    /**
     * Read only by onLoadMoreRequested, where it is compared directly with the current page
     * number.
     */
    private int page_total;//总数量
    /**
     * Both bounds hold the text from DateUtils.timedate and stay null until the user picks a time;
     * they go into every request and every drill-down intent as they are.
     */
    private String startTime;
    private String endTime;
    /**
     * Tells onDateSet which bound a picked time belongs to; onClick sets it just before the dialog
     * opens.
     */
    private boolean isStartTime = true;
    /**
     * Rebuilt by choosePayTime on every tap, so each dialog opens at the current time.
     */
    private TimePickerDialog mDialogAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_fangmianjunyeji, container, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initPager must run before setClickListener, because setClickListener registers listeners
        // on the adapter that initPager creates; in the other order yeJiTongJiAdapter would still
        // be null.
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mRefreshJiTuanJunYeJi.setOnRefreshListener(this);
        // The pull distance is given in pixels; 400 is half the distance used by the withdrawal
        // list.
        mRefreshJiTuanJunYeJi.setDistanceToTriggerSync(400);
        yeJiTongJiAdapter.setOnLoadMoreListener(this);
        yeJiTongJiAdapter.setOnItemChildClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);
    }

    private void initPager() {
        // The adapter shares dataList, so later changes to the list are what it displays.
        yeJiTongJiAdapter = new YeJiTongJiAdapter(R.layout.item_manager_yeji_layout, dataList);
        mRecyclerJiTuanJunYeJi.setAdapter(yeJiTongJiAdapter);
        getData();
    }

    private void getData() {
        // The map is shared state and is cleared first so no key from an earlier role, page or
        // range carries over into this request.
        map.clear();
        String renwuLv = RenWuPanDuanUtil.LvPanDaun(getActivity());
        // Maps the role string to an endpoint and an id: the top role sends no id, and the two
        // manager roles both ask for the department list using teamId.
        switch (renwuLv) {
            case "dongShiZhang":
                url = UrlUtil.url_fangMianJunYeJiList;
                break;
            case "dongShi":
                url = UrlUtil.url_jiTuanJunYeJiList;
                map.put("id", armyId);
                break;
            case "zongJingLi":
                url = UrlUtil.url_zhanQuYeJiList;
                map.put("id", groupId + "");
                break;
            case "zhanQujingLi":
                url = UrlUtil.url_keShiYeJiList;
                map.put("id", teamId + "");
                break;
            case "menZhenjingLi":
                url = UrlUtil.url_keShiYeJiList;
                map.put("id", teamId + "");
                break;
            case "keZhang":
                url = UrlUtil.url_zuYuanYeJiList;
                map.put("id", departId + "");
                break;
        }
        // The time range, token and paging keys are added after the role branch, so every role
        // sends them the same way.
        map.put(AppConfig.starTime, startTime);
        map.put(AppConfig.endTime, endTime);
        map.put(AppConfig.token, token);
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");
        // Request code 200 is passed along; the reply arrives in this fragment's onSuccess or
        // onFail.
        OkGoUtil.getHttp1(200, url, map, this);
    }


    private void initView(View v) {
        mRefreshJiTuanJunYeJi = (SwipeRefreshLayout) v.findViewById(R.id.refresh_JiTuanJunYeJi);
        mRecyclerJiTuanJunYeJi = (RecyclerView) v.findViewById(R.id.recycler_JiTuanJunYeJi);
        mRecyclerJiTuanJunYeJi.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerJiTuanJunYeJi.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mTvStartTime = (TextView) v.findViewById(R.id.tv_startTime);
        mTvEndTime = (TextView) v.findViewById(R.id.tv_endTime);
        mStateLayout = (StateLayout) v.findViewById(R.id.layout_state);
        mBtnRefreshEmpty = (Button) mStateLayout.findViewById(R.id.btn_status_layout_empty_refresh);
        mBtnRefreshError = (Button) mStateLayout.findViewById(R.id.btn_status_layout_error_refresh);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting page and clearing the rows before fetching keeps the reply from being appended
        // to the old rows.
        page = 1;
        dataList.clear();
        yeJiTongJiAdapter.notifyDataSetChanged();
        getData();
        // The spinner is cleared as soon as getData returns, not when the reply arrives; the
        // StateLayout shows the outcome instead.
        mRefreshJiTuanJunYeJi.setRefreshing(false);

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            // A successful response has code 1 and a data object holding total and list. A missing
            // key or a non-integer code throws here and lands in the catch below. The catch shows
            // the error state.
            JSONObject jsonObject = new JSONObject(json);
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            if (code == 1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                // Kept for onLoadMoreRequested to decide whether another page exists.
                page_total = (int) data.get(AppConfig.total);
                JSONArray arrayList = (JSONArray) data.get("list");
                List<YeJiTongJiBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(), new TypeToken<List<YeJiTongJiBean.DataEntity.ListEntity>>() {
                }.getType());
                // Rows are appended, so after a reset the list holds page 1 only, and each
                // load-more adds its page below.
                dataList.addAll(list);
                // EMPTY depends on the accumulated list, so an empty later page keeps the earlier
                // rows and the CONTENT state.
                if (dataList.size() == 0) {
                    mStateLayout.switchState(StateLayout.State.EMPTY);
                } else {
                    mStateLayout.switchState(StateLayout.State.CONTENT);
                }
                // The same list object is passed back to the adapter, which then redraws it.
                yeJiTongJiAdapter.setNewData(dataList);
            } else {
                ToastUtil.showToast(msg);
                mStateLayout.switchState(StateLayout.State.ERROR);
            }
        } catch (Exception e) {
            PgyCrashManager.reportCaughtException(getActivity(), e);
            e.printStackTrace();
            mStateLayout.switchState(StateLayout.State.ERROR);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
        // Any failure, on any page, switches to ERROR; page is left unchanged here.
        mStateLayout.switchState(StateLayout.State.ERROR);
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs 100 ms after the adapter asks, on the recycler's message queue.
        mRecyclerJiTuanJunYeJi.postDelayed(new Runnable() {
            @Override
            public void run() {
                //验证是否全部加载完毕
                if (page_total > page) {
                    // Example: with page_total 3 and page 1, page becomes 2 and that page is
                    // fetched; once page reaches 3 the else branch ends loading.
                    page++;
                    getData();
                    // loadMoreComplete is called right after the request is issued, not when its
                    // reply arrives.
                    yeJiTongJiAdapter.loadMoreComplete();
                } else {
                    ToastUtil.showToast("全部加载完毕");
                    yeJiTongJiAdapter.loadMoreEnd();
                }
            }
        }, 100);
    }

    /**
     * recycler条目点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The chosen time range and the row id, sent as a string, go to every drill-down screen so
        // it shows the same period.
        Intent intent = new Intent();
        intent.putExtra(AppConfig.starTime, startTime);
        intent.putExtra(AppConfig.endTime, endTime);
        intent.putExtra("id", dataList.get(position).getId() + "");
        // The row's type picks the next screen; a type not listed here opens nothing.
        switch (dataList.get(position).getType()) {
            case "army":
                intent.setClass(getActivity(), JiTuanJunYeJiTongJiListActivity.class);
                getActivity().startActivity(intent);
                break;
            case "group":
                intent.setClass(getActivity(), ZhanQuTongJiListActivity.class);
                getActivity().startActivity(intent);
                break;
            case "teams":
                intent.setClass(getActivity(), KeShiTongJiListActivity.class);
                getActivity().startActivity(intent);
                break;
            case "departments":
                intent.setClass(getActivity(), ZuYuanTongJiListActivity.class);
                getActivity().startActivity(intent);
                break;
            case "users":
                intent.setClass(getActivity(), ZuYuanYeJiListActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                //开始时间弹出层
                isStartTime = true;
                if (isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getActivity().getSupportFragmentManager(), "all");
                }
                break;
            case R.id.tv_endTime:
                //结束时间
                isStartTime = false;
                if (!isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getActivity().getSupportFragmentManager(), "all");
                }
                break;
            case R.id.btn_status_layout_empty_refresh:
                //空视图点击
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh:
                //错误视图点击
                onRefresh();
                break;
        }
    }

    /**
     * 选择时间弹出层
     */
    private void choosePayTime() {
        // The leading 10L makes the product long: 10 × 365 × 86,400,000 ms = 315,360,000,000 ms,
        // larger than an int can hold.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The dialog reports back to this fragment's onDateSet, can be scrolled up to ten years
        // ahead and opens at the current moment.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText(":")
                .setMinuteText("")
                .setCyclic(true)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override//时间选择器
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        //开始时间
        if (isStartTime) {
            // The picked milliseconds go to DateUtils.timedate as a string, and the result is both
            // shown and kept for requests.
            startTime = DateUtils.timedate(millseconds + "");
            mTvStartTime.setText(startTime);
            // Reload only once both bounds are set: picking the start first fetches nothing, and
            // picking the end afterwards reloads from page 1 with the new range.
            if (!TextUtils.isEmpty(endTime)) {
                page = 1;
                dataList.clear();
                yeJiTongJiAdapter.notifyDataSetChanged();
                getData();
            }
        }
        //结束时间
        if (!isStartTime) {
            endTime = DateUtils.timedate(millseconds + "");
            mTvEndTime.setText(endTime);
            // Mirrors the start branch: an end time alone does not reload, only the second bound
            // completes the range.
            if (!TextUtils.isEmpty(startTime)) {
                page = 1;
                dataList.clear();
                yeJiTongJiAdapter.notifyDataSetChanged();
                getData();
            }
        }
    }
}
