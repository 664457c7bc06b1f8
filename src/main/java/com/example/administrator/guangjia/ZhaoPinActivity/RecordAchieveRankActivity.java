/*
 * Shows a ranking of achievement totals for a chosen date range, capped at the first five entries.
 * onCreate builds the date picker, turns off pull-to-refresh and load-more, sends the first
 * request and attaches the adapter. The start and end labels open one shared picker, and a flag
 * set by whichever label was tapped decides which label receives the picked day. The confirm
 * button checks both labels, empties the list and requests again with the new range. Replies
 * arrive through the HttpCallback methods and are parsed on the UI thread before rows are
 * appended.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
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
import com.example.administrator.guangjia.bean.RecordAchieveRankBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordAchieveRankActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TimePickerView pvCustomTime;
    private QuickAdapter mAdapter;
    /**
     * Set by the start and end label listeners just before the picker opens, and read in
     * onTimeSelect to choose the label that gets the date; starts as true.
     */
    private boolean isStartTime=true;
    /**
     * Holds the last parsed reply and is replaced on every successful response.
     */
    private RecordAchieveRankBean mBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve_rank);
        ButterKnife.bind(this);
        setTitle("档案业绩排行榜","");
        initCustomTimePicker();
        if (sf==1){
            refreshLayout.setEnableLoadMore(false);
        }
        // Both gestures are disabled unconditionally, so the list changes only through the first
        // load in onCreate and the confirm button.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The first request carries whatever text the date labels hold before any date has been
        // picked.
        getData();
        mAdapter = new QuickAdapter();
        // Shown by the adapter whenever it has no rows; it is inflated against the RecyclerView's
        // parent but not attached to it.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        setListener();
    }

    private void setListener() {
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime=true;
                pvCustomTime.show();
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime=false;
                pvCustomTime.show();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a label holding only spaces counts as unselected and
                // blocks the request.
                if (mTvStartTime.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast("请选择开始时间");
                }else if (mTvEndTime.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast("请选择结束时间");
                }else{
                    // Drop the previous ranking before loading the one for the new date range
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    getData();
                }
            }
        });
    }


    @Override
    public void onSuccess(int requestCode, final String json) {
        // The callback thread is not fixed, so parsing and every view update are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                mBean = new Gson().fromJson(json, RecordAchieveRankBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mBean.getCode() == 1) {
                    // An empty page that is not the only page means the request went past the end,
                    // so page is stepped back. For example, page 3 returning no entries sets page
                    // to 2, and nothing is added.
                    if (mBean.getPageCount()!=1&&mBean.getInfo().size() == 0) {
                        page=page-1;
                    } else {
                        // Only the top five entries are shown
                        if (mBean.getInfo().size()>5){
                            // Copies indices 0 to 4 into a new list. For example, 8 returned
                            // entries give 5 rows and the other 3 are dropped. addData appends, so
                            // the confirm button clears old rows first.
                            List<RecordAchieveRankBean.InfoBean> list=new ArrayList<>();
                            for (int i = 0; i <5 ; i++) {
                                list.add(mBean.getInfo().get(i));
                            }
                            mAdapter.addData(list);
                        }else{
                            mAdapter.addData(mBean.getInfo());
                        }
                    }
                }else{
                    // A code other than 1 only shows the server message, and the current rows stay
                    // as they are.
                    ToastUtil.showToast(mBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable Throwable) {
        Log.e("tttttttt", "onFail: " + Throwable.toString());
        // Passing false ends any running refresh or load-more animation in its failed state.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Writes every key into the inherited shared map on each call, so values from the last call
     * are overwritten. Rows are fixed at 20, and request code 0 is the only code this screen
     * sends.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows","20");
        map.put("starTime",mTvStartTime.getText().toString().trim());
        map.put("endTime",mTvEndTime.getText().toString().trim());
        OkGoUtil.postHttp(0, UrlUtil.UrlachieveRank, map, this);
    }

    private void initCustomTimePicker() {
        // The picker opens on the current day, and its wheels are bounded by startDate and
        // endDate. Calendar months are zero-based, so the middle argument of set is one less than
        // the calendar month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStartTime){
                    mTvStartTime.setText(DateUtils.dateToDay(date));
                }else{
                    mTvEndTime.setText(DateUtils.dateToDay(date));
                }
            }

        }).setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current value to onTimeSelect
                                // before the dialog closes. The cancel icon below only dismisses,
                                // so neither label changes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Binds each ranking entry into one row of the item layout; the row count is whatever
     * onSuccess appended.
     */
    public class QuickAdapter extends BaseQuickAdapter<RecordAchieveRankBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_record_achieve_rank);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecordAchieveRankBean.InfoBean item) {
            helper.setText(R.id.tv_realName, item.getRealName());
            helper.setText(R.id.tv_teamName, item.getTeamName());
            // Concatenating with an empty string turns the total into text for setText.
            helper.setText(R.id.tv_totalMoney,item.getTotalMoney()+"");
         }
    }
}
