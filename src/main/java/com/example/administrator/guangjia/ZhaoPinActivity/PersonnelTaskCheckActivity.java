/*
 * Shows a paged list of staff with their task counts and a completed or not-completed icon for a
 * date the user picks. `getData` posts the shared `map` with request code 0, and `onSuccess`
 * parses the reply and appends rows to `QuickAdapter`. Pull-down refresh, load-more, the OK button
 * and the first load all go through the `SmartRefreshLayout` listener, which sets `page` before
 * calling `getData`. Tapping a row opens `HumanPersonnelTaskListActivity` with the chosen date and
 * that member's id.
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
import com.example.administrator.guangjia.bean.PersonnelTaskCheckBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;

public class PersonnelTaskCheckActivity extends BaseActivity implements HttpCallback{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.tv_selectTime)
    TextView mTvSelectTime;
    @BindView(R.id.tv_ok)
    TextView mTvOk;

    /**
     * Holds the most recently parsed response; it is replaced on every successful request.
     */
    private PersonnelTaskCheckBean mBean;
    private TimePickerView pvCustomTime;
    private QuickAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_list);
        ButterKnife.bind(this);
        setTitle("任务检查", "");
        // Builds the picker before `setListener` runs, because the select-time click handler calls
        // `pvCustomTime.show()`.
        initCustomTimePicker();
        mAdapter = new QuickAdapter();
        // Parented to the RecyclerView's container only for layout params and not attached, so the
        // adapter can show this view whenever its data list is empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Must run after `mAdapter` is created, since it registers the item click listener on it.
        setListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page; `onSuccess` rolls this back when the server returns
                // an empty later page.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the adapter's backing list so page 1 replaces the rows rather than being
                // appended after them.
                mAdapter.setNewData(null);
                page = 1;
                getData();
            }
        });
        // Triggers the refresh animation with no delay, which calls `onRefresh`, so the first load
        // takes the same path as a pull-down.
        refreshLayout.autoRefresh(0, 250, 1);
    }

    private void setListener() {
        mTvSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomTime.show();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is only filled by the picker's select callback, so empty means no date
                // has been chosen yet.
                if (mTvSelectTime.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请选择时间");
                } else {
                    // The key stays in the inherited `map` for all later refreshes and load-mores,
                    // because `getData` overwrites only its own keys.
                    map.put("searchDate", mTvSelectTime.getText().toString().trim());
                    refreshLayout.autoRefresh(0, 250, 1);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes type 1, the displayed date (possibly empty if none was picked) and the
                // row's member id as a string.
                startActivity(new Intent(PersonnelTaskCheckActivity.this, HumanPersonnelTaskListActivity.class).putExtra("type", 1).putExtra("selectTime", mTvSelectTime.getText().toString().trim()).putExtra("memberId", mAdapter.getData().get(position).getMemberId()+""));
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // Parsing and view updates are posted to the UI thread so widgets are touched only there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        mBean = new Gson().fromJson(json, PersonnelTaskCheckBean.class);
                        // Both spinners are stopped whichever action started the request, since
                        // one handler serves refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mBean.getCode() == 1) {
                            // An empty page when there is more than one page means load-more ran
                            // past the end: for example `page` 3 returns nothing, `page` goes back
                            // to 2, and the next load-more asks for 3 again. An empty first page
                            // still goes to `addData`, leaving the empty view.
                            if (mBean.getPageCount() != 1 && mBean.getInfo().size() == 0) {
                                page -= 1;
                            } else {
                                mAdapter.addData(mBean.getInfo());
                            }
                        } else {
                            ToastUtil.showToast(mBean.getMsg());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        Log.e("tttttttt", "onFail: " + throwable.toString());
        if (page > 1) {
            page -= 1;
        }
        // Passing false marks the refresh or load-more as failed rather than finished.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    public class QuickAdapter extends BaseQuickAdapter<PersonnelTaskCheckBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_personnel_task_check);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonnelTaskCheckBean.InfoBean item) {
            helper.setText(R.id.tv_realName, item.getRealName());
            helper.setText(R.id.tv_taskCount, "任务数量：" + item.getTaskCount());
            ImageView iv = helper.getView(R.id.iv_good);
            // A `goods` value of 0 selects the incomplete icon; any other value shows the complete
            // one.
            if (item.getGoods() == 0) {
                iv.setImageResource(R.drawable.task_uncomplete);
            } else {
                iv.setImageResource(R.drawable.task_complete);
            }
        }
    }

    private void getData() {
        // These keys are rewritten on every call, so each request carries the current page
        // alongside any `searchDate` already stored in the shared map.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        // Request code 0 is the only case `onSuccess` handles.
        OkGoUtil.postHttp(0, UrlUtil.UrlCheckPersonnelTaskDetail, map, this);
    }

    private void initCustomTimePicker() {
        //時間選擇器
        Calendar selectedDate = Calendar.getInstance();//系統當前時間
        // `selectedDate` opens the picker at the current time, while the start and end calendars
        // bound the selectable range.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("xxxxxxxxx", "onTimeSelect: " + date);
                // `DateUtils.dateToDay` produces the text that the OK button later sends as
                // `searchDate`.
                mTvSelectTime.setText(DateUtils.dateToDay(date));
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
                                // `returnData` fires `onTimeSelect` with the current wheel values,
                                // so the text is updated before the picker closes; cancel only
                                // dismisses without writing anything.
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
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }
}
