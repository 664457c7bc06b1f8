/*
 * Shows a paged list of groups with their achievement amounts between a start date and an end date
 * picked with a date wheel. The refresh and load-more gestures adjust the inherited page counter
 * and call getData, which fills the inherited parameter map and posts it. The reply comes back
 * through onSuccess or onFail; onSuccess parses it with Gson and appends rows to QuickAdapter. The
 * isStartTime flag, set by whichever date field was tapped, tells the shared picker which field to
 * fill. The list refreshes once automatically when the screen opens, before any date has been
 * chosen.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GroupRankingBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GroupRankingActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    /**
     * Set by a tap on a date field just before the picker opens; the picker's callback reads it to
     * choose which field receives the date.
     */
    private boolean isStartTime = true;
    /**
     * 自定义一个刷新时间选择器
     */
    private TimePickerView pvCustomTime;
    /**
     * Latest parsed reply, replaced on every successful response.
     */
    private GroupRankingBean mBean;
    private QuickAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve_rank);
        ButterKnife.bind(this);
        setTitle("档案业绩排行榜", "");
        initCustomTimePicker();
        // sf comes from the base class; when it equals 1 the load-more gesture is turned off,
        // leaving only pull-to-refresh.
        if (sf == 1) {
            refreshLayout.setEnableLoadMore(false);
        }
        mAdapter = new QuickAdapter();
        // The empty view is inflated against the list's parent without being attached, so the
        // adapter can show it in place of rows when there is no data.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        setListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onSuccess steps it back if that
                // page comes back empty.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are cleared before the request because onSuccess always appends and
                // never replaces.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        // Starts a refresh with no delay, which runs onRefresh and loads page 1 with whatever the
        // date fields hold, possibly empty text.
        refreshLayout.autoRefresh(0, 250, 1);
    }

    private void setListener() {
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = true;
                pvCustomTime.show();
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = false;
                pvCustomTime.show();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A query needs both dates; an empty field stops here with a toast.
                if (mTvStartTime.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast("请选择开始时间");
                    return;
                }
                if (mTvEndTime.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast("请选择结束时间");
                    return;
                }
                // Like onRefresh, the query starts again at page 1 in place of the rows shown.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // UI work is posted with runOnUiThread so it runs on the main thread whatever thread
        // delivers the reply.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                mBean = new Gson().fromJson(json, GroupRankingBean.class);
                // Both indicators are finished whichever gesture started the request, so neither
                // spinner stays active.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    // An empty page when pageCount is not 1 means load-more went past the end, so
                    // page is stepped back and the next load-more asks for it again. When
                    // pageCount is 1, an empty list falls through to the last branch and adds
                    // nothing.
                    if (mBean.getPageCount() != 1 && (mBean.getInfo().size() == 0)) {
                        page--;
                    } else if (mBean.getInfo().size() > 5) {
                        List<GroupRankingBean.InfoBean> list = new ArrayList<>();
                        for (int i = 0; i < mBean.getInfo().size(); i++) {
                            list.add(mBean.getInfo().get(i));
                        }
                        mAdapter.addData(list);
                    } else {
                        mAdapter.addData(mBean.getInfo());
                    }
                } else {
                    // Any code other than 1 shows the server's message and leaves the rows
                    // unchanged.
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(final Throwable throwable) {
        Log.e("tttttttt", "onFail: " + throwable.toString());
        // Passing false marks both the refresh and the load-more as failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    private void getData() {
        // map is inherited and reused, so every key is overwritten on each call instead of being
        // built fresh.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        // The dates are sent exactly as the picker wrote them into the text fields; on the
        // automatic first refresh they are empty strings.
        map.put("starTime", mTvStartTime.getText().toString().trim());
        map.put("endTime", mTvEndTime.getText().toString().trim());
        OkGoUtil.postHttp(0, UrlUtil.UrlGroupRanking, map, this);
    }

    /**
     * 选择开始结束时间
     */
    private void initCustomTimePicker() {

        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStartTime) {
                    mTvStartTime.setText(DateUtils.dateToDay(date));
                } else {
                    mTvEndTime.setText(DateUtils.dateToDay(date));
                }
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delivers the current wheel values to onTimeSelect, then closes
                                // the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling onTimeSelect, so the
                                // field keeps its old text.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每item项都显示label
                .setDividerColor(0xff24ad9d)
                .build();
    }

    /**
     * Binds each group row to the item layout; rows are added only from onSuccess.
     */
    public class QuickAdapter extends BaseQuickAdapter<GroupRankingBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_group_ranking);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupRankingBean.InfoBean item) {
            helper.setText(R.id.tv_groupName, item.getGroupName());
            // Appending "" turns the amount into text, so setText gets a CharSequence.
            helper.setText(R.id.tv_achieveMoney, item.getAchieveMoney() + "");
        }
    }
}
