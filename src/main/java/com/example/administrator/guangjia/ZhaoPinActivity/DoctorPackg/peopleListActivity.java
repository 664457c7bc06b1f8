/*
 * Shows a paged list of team members for the team id kept in preferences, with pull-to-refresh,
 * scroll-to-bottom paging and a title button that switches to a task list. Each load refills the
 * shared map and posts it through OkGoUtil. The reply arrives in onSuccess, which posts the raw
 * JSON to the handler. The handler advances page, updates hasMoreData, and either rebuilds the
 * adapter through initData or appends to the current one. isLoading stops the scroll listener from
 * starting overlapping requests.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_doctorTeam;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医来伸手人员列表
 */
public class peopleListActivity extends BaseActivity implements HttpCallback, AdapterView.OnItemClickListener {

    private CommonAdapter adapter;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.search_line)
    LinearLayout searchLine;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    Map<String, String> map = new HashMap<>();
    private boolean isLoading;
    /**
     * Page size sent to the server and also the paging threshold: a reply with at least rows items
     * means another page may exist.
     */
    private int rows = 10;
    /**
     * Next page to request, starting at 1; it moves forward only after a full page arrives, e.g.
     * 10 items on page 1 move it to 2.
     */
    private int page = 1;
    /**
     * True when the next reply should replace the list and build a fresh adapter instead of
     * appending to the current one.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private List<A_doctorTeam.InfoBean> adapterList = new ArrayList<>();
    private List<A_doctorTeam.InfoBean> mDataList = new ArrayList<>();
    String date = "";
    /**
     * Read once in the field initializer when the activity object is created, with 0 if nothing is
     * stored; every request sends this value.
     */
    int ylssTeamId = SpUtil.getInt(this, "ylssTeamId", 0);
    String tag = "列表";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_recy);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("医来伸手人员列表", "");
        SimpleDateFormat dateFormater = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date d = new Date();
        date = dateFormater.format(d);
searchLine.setVisibility(View.GONE);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging fires only when scrolling has stopped, the list is not empty, the last
                // row is visible, no request is in flight and the last reply was a full page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //有数据并且滑到底部
                    if (lv_income.getCount() != 0) {
                        int lasPos = view.getLastVisiblePosition();
                        if (hasMoreData && !isLoading && lasPos == (lv_income.getCount() - 1)) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            if (tvBaseright.getText().toString().contains("所有")) {
                                task();
                            } else {
                                getDate();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });
        getDate();
    }

    /**
     * Requests the current member page with request code 0, though onSuccess handles both request
     * codes the same way. isLoading is set first so that the scroll listener cannot send a
     * duplicate request before the reply comes back.
     */
    private void getDate() {
        isLoading = true;
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("ylssTeamId", ylssTeamId + "");
        map.put("page", page + "");
        map.put("rows", rows + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.doctotUserList, map, this);
    }

    /**
     * Requests today's task list (searchTime is the yyyy-MM-dd date set in intview) for the same
     * team with request code 1. It leaves page and isFirstLoading unchanged, so the handler
     * appends the reply unless isFirstLoading is still true.
     */
    private void task() {
        isLoading = true;
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("memberId", "" + id);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("searchTime", date);
        map.put("verCode", UrlUtil.code);
        map.put("ylssTeamId", ylssTeamId + "");
        map.put("page", page + "");
        map.put("rows", rows + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(1, UrlUtil.doctotMakeTaskList, map, this);
    }

    /**
     * Pull-to-refresh entry point: it resets the paging state so that the next reply replaces the
     * list, then requests page 1.
     */
    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json + "  code  " + requestCode);
        dismissProgressDialog();
        A_doctorTeam bean = new Gson().fromJson(json, A_doctorTeam.class);
        ToastUtil.showToast(bean.getMsg());
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // For any code other than 1, only isLoading is cleared; page and the list stay as they
        // were, so the same page can be requested again.
        if (bean.getCode() != 1) {//失败
            isLoading = false;
        } else {
            handler.obtainMessage(100, json).sendToTarget();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Clearing isLoading lets a later scroll or refresh retry the same page, because page was
        // not advanced.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    String result = (String) msg.obj;
                    A_doctorTeam bean = new Gson().fromJson(result, A_doctorTeam.class);
                    mDataList = bean.getInfo();
                    // A full page, e.g. 10 items with rows at 10, moves page forward; a shorter
                    // page, e.g. 7 items, sets hasMoreData to false and ends paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first reply after a reset is copied into adapterList and shown through a
                    // new adapter built by initData; later replies are added to the adapter
                    // already on screen.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                }
                break;
            }
        }
    };

    private void reFresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    @OnClick({R.id.tv_baseright, R.id.tv_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // The button's own label records the mode. While it reads 做任务, the member list is
                // showing, so a tap loads tasks and relabels the button 所有. Otherwise a tap
                // reloads members from page 1 and restores the label.
                if (tvBaseright.getText().toString().contains("做任务")) {
                    page = 1;
                    isFirstLoading = true;
                    hasMoreData = true;
                    task();
                    tvBaseright.setText("所有");
                } else {
                    reFresh();
                    tvBaseright.setText("做任务");
                }

                break;
            case R.id.tv_account:
                break;
        }
    }

    /**
     * Builds a new adapter over adapterList and attaches it, so this runs on every first load
     * after a reset. The empty-state image shows only when that first page has no rows.
     */
    public void initData() {
        adapter = new CommonAdapter<A_doctorTeam.InfoBean>(this, adapterList, R.layout.item_kqxq3) {
            @Override
            public void convert(ViewHolder helper, A_doctorTeam.InfoBean item, int position) {
                TextView yy = (TextView) helper.getView(R.id.yy);
                TextView data = (TextView) helper.getView(R.id.data);
                yy.setText(item.getTeamName());
                ImageView pic = (ImageView) helper.getView(R.id.headpic);
                Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_in);
                pic.startAnimation(mAnimation);
                GlideUtil.GlideImage(item.getHeadImage(), pic, R.drawable.me_3);
                // Shows realName, falling back to userName when realName is null or empty.
                if (TextUtils.isEmpty(item.getRealName())) {
                    data.setText(item.getUserName());
                } else {
                    data.setText(item.getRealName());
                }
            }
        };

        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }
}
