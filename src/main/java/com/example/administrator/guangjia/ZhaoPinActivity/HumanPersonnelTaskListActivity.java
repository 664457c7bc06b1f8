/*
 * Loads and shows one member's personnel tasks for a chosen day, and in personnel mode lets the
 * user publish tasks. Opening the screen or pressing OK triggers the refresh layout, whose
 * listener calls getData to post the inherited map with request code 0. The publish button posts
 * with request code 1. onSuccess routes each reply by that code: code 0 fills QuickAdapter, and a
 * successful code 1 triggers another refresh. The date label is shared state: the intent sets it
 * first, the custom picker can replace it, and getData reads it again for every query.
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
import com.example.administrator.guangjia.bean.HumanPersonnelTaskBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HumanPersonnelTaskListActivity extends BaseActivity implements HttpCallback {

    /**
     * Intent extra key for the screen mode, 0 or 1. A missing extra reads as -1, which sets no
     * title and leaves memberId out of the query.
     */
    public static final String TYPE = "type";
    private static final int TYPE_PERSONNEL = 0;
    private static final int TYPE_CHECK = 1;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_selectTime)
    TextView mTvSelectTime;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    private QuickAdapter mAdapter;
    private TimePickerView pvCustomTime;
    private int type;
    private String selectTime;
    private String memberId;
    private HumanPersonnelTaskBean mBean;
    private SuccessBean successBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_human_personnel_task_list);
        ButterKnife.bind(this);

        // selectTime and memberId are read with no default, so a missing selectTime leaves the
        // date label empty until a date is picked.
        type = getIntent().getIntExtra(TYPE, -1);
        selectTime = getIntent().getStringExtra("selectTime");
        memberId = getIntent().getStringExtra("memberId");
        mTvSelectTime.setText(selectTime);
        switch (type) {
            case TYPE_PERSONNEL:
                // Only personnel mode gives the right-hand button the label "发布", which opens the
                // publish request wired in setListener.
                setTitle("个人人事任务列表", "发布");
                break;
            case TYPE_CHECK:
                setTitle("个人人事任务列表", "");
                break;
        }
        initCustomTimePicker();
        mAdapter = new QuickAdapter();
        // The empty view appears whenever the adapter holds no rows, for example when the server
        // code is not 1 on the first load.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        setListener();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are cleared before the query so they are not kept if the request
                // fails, and a successful reply replaces the data through setNewData.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // autoRefresh plays the refresh animation and fires the listener above. The first load
        // therefore takes the same path as pull-to-refresh, and finishRefresh in onSuccess or
        // onFail ends it.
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
                // An empty label means no date was passed in or picked. The toast stops the
                // refresh, so no query is sent without a searchDate.
                if (mTvSelectTime.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请选择时间");
                    return;
                }
                map.put("searchDate",mTvSelectTime.getText().toString().trim());
                refreshLayout.autoRefresh(0, 250, 1);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed in the code 1 branch of onSuccess or in onFail.
                showProgressDialog("加载中...");
                Map<String, String> mapIssue = new HashMap<>();
                mapIssue.put("deviceToken", device_token);
                mapIssue.put("deviceType", "android");
                mapIssue.put("userId", userId);
                mapIssue.put("verCode", UrlUtil.code);
                mapIssue.put("userId",""+userId);
                // Request code 1 sends the reply to the publish branch of onSuccess rather than
                // the list branch.
                OkGoUtil.postHttp(1, UrlUtil.UrlIssuePersonnelTaskList, mapIssue, HumanPersonnelTaskListActivity.this);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // tdId is turned into a string and the mode is passed on, so the detail screen
                // gets the same 0 or 1 this list was opened with.
                startActivity(new Intent(HumanPersonnelTaskListActivity.this, PersonnelTaskDetailActivity.class)
                        .putExtra("tdId", ""+mAdapter.getData().get(position).getTdId())
                        .putExtra("type", type));
            }
        });
    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        // Both replies touch views, so the parsing and updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        mBean = new Gson().fromJson(json, HumanPersonnelTaskBean.class);
                        // The refresh is ended before the code check, so the spinner stops even
                        // when the server reports a failure.
                        refreshLayout.finishRefresh();
                        if (mBean.getCode()==1){
                            mAdapter.setNewData(mBean.getInfo());
                        }else {
                            ToastUtil.showToast(mBean.getMsg());
                        }
                        break;
                    case 1:
                        dismissProgressDialog();
                        successBean = new Gson().fromJson(json, SuccessBean.class);
                        if (successBean.getCode()==1){
                            // After a successful publish the list is reloaded through the refresh
                            // path, so new tasks show up.
                            refreshLayout.autoRefresh(0, 250, 1);
                        }
                        // The server message is shown both when the publish succeeds and when it
                        // fails.
                        ToastUtil.showToast(successBean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // onFail gets no request code, so it closes the dialog and marks the refresh as failed,
        // whichever request failed.
        Log.e("tttttttt", "onFail: " + throwable.toString());
        dismissProgressDialog();
        refreshLayout.finishRefresh(false);
    }

    /**
     * Binds one task per row using item_human_personnel_task_list.
     */
    public class QuickAdapter extends BaseQuickAdapter<HumanPersonnelTaskBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_human_personnel_task_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, HumanPersonnelTaskBean.InfoBean item) {
            helper.setText(R.id.tv_taskName, item.getTaskName());
            helper.setText(R.id.tv_taskNum, "任务数量：" + item.getTaskNum());
            helper.setText(R.id.tv_finishNum, "完成数量：" + item.getFinishNum());
            ImageView iv = helper.getView(R.id.iv_good);
            // A good value of 0 shows the incomplete icon, and any other value shows the complete
            // icon.
            if (item.getGood()==0) {
                iv.setImageResource(R.drawable.task_uncomplete);
            } else {
                iv.setImageResource(R.drawable.task_complete);
            }
        }
    }

    /**
     * Fills the inherited map, which the OK button also writes to. Values from earlier calls stay
     * in it until they are overwritten.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        // In personnel mode the query targets the logged-in user. In check mode it targets the
        // memberId from the intent.
        if (type == TYPE_PERSONNEL) {
            map.put("memberId", "" + userId);
        } else if (type == TYPE_CHECK) {
            map.put("memberId", memberId);
        }
        // searchDate is read from the label every time, so the list always matches the date on
        // screen, whether it came from the intent or the picker.
        map.put("searchDate", mTvSelectTime.getText().toString());
        OkGoUtil.postHttp(0, UrlUtil.UrlHumanPersonnelTaskList, map, this);
    }

    private void initCustomTimePicker() {

        // The picker opens on today's date, within the fixed start and end bounds below.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so each month argument is one less than the calendar
        // month it selects.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("xxxxxxxxx", "onTimeSelect: " + date);

                // The label changes only here, after the custom submit button calls returnData.
                // The next OK press or refresh then queries this date.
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
                                // returnData runs first so onTimeSelect receives the chosen date
                                // before the picker is dismissed.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling returnData, so the
                                // label keeps its previous date.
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



}
