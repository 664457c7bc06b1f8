/*
 * Shows a paged list of people with their task counts for one search date, and opens that person's
 * task screen on tap. onCreate reads the role id from the launching intent and the stored user id.
 * It sets the date to today, wires pull-to-refresh to reset page to 1 and load-more to advance it,
 * then starts an automatic refresh. Every fetch goes through getData, which posts the shared map
 * with request code 0. onSuccess parses the reply on the UI thread and either replaces or appends
 * to list, which the adapter and the click handler both read. Picking a date in the dialog resets
 * paging and reloads for that date.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ManageTaskCheckBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.manageTask.ManageTaskActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageTaskCheckActivity extends BaseActivity implements HttpCallback, View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last parsed response; overwritten by every successful reply.
     */
    private ManageTaskCheckBean bean;
    /**
     * Zero-padded year-month-day, the same shape the picker listener builds by hand, so searchDate
     * looks alike whichever path set it.
     */
    private SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private QuickAdapter mAdapter;
    /**
     * One map is reused for every request; getData rewrites all eight keys each time, so no value
     * from an earlier call survives.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Backs the adapter and is indexed by click position, so it must stay the same list the
     * adapter shows.
     */
    private List<ManageTaskCheckBean.InfoBean> list = new ArrayList<>();
    private String id;
    /**
     * One-based page number: raised before a load-more request and lowered again when that page
     * comes back empty.
     */
    private int page = 1;
    Gson gson = new Gson();

    private DatePickerDialog datePickerDialog;
    /**
     * Sent as searchDate; starts as today and is replaced by the picker.
     */
    private String date;
    private String roleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_task_check);
        ButterKnife.bind(this);
        // Put into the request map as-is, including null when the extra is absent.
        roleId = getIntent().getStringExtra("roleId");
        initDatePickerDialog();
        // Formatted before setTitle so the right-hand title text starts out showing the current
        // search date.
        date = dateFormater.format(new Date());//日期

        setTitle("管理任务检查", date);

        // onClick only acts when the clicked view's id is tv_baseright.
        tv_right.setOnClickListener(this);

        id = SpUtil.getString(this, "userId", "");

        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the fetch; onSuccess steps it back if the page is
                // empty.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Triggers onRefresh, so the first load always asks for page 1.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("6666666", "onItemClick: " + list.get(position).getUserId());
                // The row's userId goes to the task screen as the string extra "mid"; position
                // indexes list directly.
                ManageTaskCheckActivity.this.startActivity(new Intent(ManageTaskCheckActivity.this, ManageTaskActivity.class).putExtra("mid", String.valueOf(list.get(position).getUserId())));
            }
        });

    }

    /**
     * rows is fixed at 10, and request code 0 is the only code this screen sends, so onSuccess
     * does not check it.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("searchDate", date);
        map.put("roleId", roleId);
        map.put("page", String.valueOf(page));
        map.put("rows", "10");
        OkGoUtil.postHttp(0, UrlUtil.checkManageTask, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {

        // Parsing and all view updates run on the UI thread because they touch the refresh layout
        // and adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                // Both indicators are stopped whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                bean = gson.fromJson(json, ManageTaskCheckBean.class);
                if (bean.getCode() == 1){
                    // Page 1 replaces list with the server's info, so the adapter and the click
                    // handler share that same reference.
                    if (page==1){
                        list.clear();
                        list = bean.getInfo();
                        Log.e("ffffffff", "run: "+list.size() );
                        mAdapter.setNewData(list);
                    }else {
                        // An empty later page means no more data; e.g. page 3 empty sets page back
                        // to 2, so the next load-more asks for 3 again.
                        if (bean.getInfo().size()!=0){
                            list.addAll(bean.getInfo());
                            mAdapter.setNewData(list);
                        }else {
                            page--;
                        }
                    }
                }else {
                    // Any code other than 1 only shows the server message and leaves list
                    // unchanged.
                    ToastUtil.showToast(bean.getMsg());
                }
                // Closes the dialog shown when a date is picked; also reached after plain
                // refreshes.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // Failure stops the indicators and steps a load-more page back; list is left as it was.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_baseright:
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;

        }
    }

    /**
     * The dialog opens on today's date; Calendar and DatePicker both use zero-based months.
     */
    private void initDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The reload runs only while the picker's view is shown.
                if (view.isShown()) {
                    // Converts the zero-based month and pads to two digits: month 2 becomes 3 and
                    // then "03"; day 12 stays "12".
                    String month1 = month + 1 > 9 ? "" + (month + 1) : ("0" + (month + 1));
                    String day = dayOfMonth > 9 ? "" + dayOfMonth : ("0" + dayOfMonth);
                    date = year + "-" + month1 + "-" + day;
                    tv_right.setText(date);
                    // Resetting to page 1 makes onSuccess replace the list instead of appending.
                    page = 1;
                    showProgressDialog("加载中");
                    getData();
                }
            }
        };

        datePickerDialog = new DatePickerDialog(this, onDateSetListener, year, month, dayOfMonth);
    }

    /**
     * Each row shows the person's real name and task count.
     */
    public class QuickAdapter extends BaseQuickAdapter<ManageTaskCheckBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_manage_task_check);
        }

        @Override
        protected void convert(BaseViewHolder helper, ManageTaskCheckBean.InfoBean item) {
            helper.setText(R.id.tv_name, item.getRealName());
            helper.setText(R.id.tv_count, "任务数量：" + String.valueOf(item.getTaskCount()));

        }
    }
}
