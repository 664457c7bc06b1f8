/*
 * Shows a paged list of team members with their pvCount for one date, starting with today.
 * Pull-to-refresh resets page to 1 and load-more increments it. Both then call getData, which
 * posts the current date and page to UrlUtil.huiFangInspect. onSuccess replaces or extends list
 * and hands it to QuickAdapter. Tapping the title's right text opens a DatePickerDialog, and a
 * picked date resets page to 1 and reloads. page, date and list are shared by all these paths.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.DatePickerDialog;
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
import com.example.administrator.guangjia.bean.InspectHuiFangBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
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

/*
* 回访检查界面
 */
public class HuiFangInspectActivity extends BaseActivity implements HttpCallback, View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Gives yyyy-MM-dd, the same shape onDateSet builds by hand, so searchDate keeps one format.
     */
    private SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    private DatePickerDialog datePickerDialog;
    private Map<String, String> map = new HashMap<>();
    private String id;
    /**
     * Sent as searchDate; today's date from onCreate until the picker replaces it.
     */
    private String date;
    private InspectHuiFangBean bean;
    private List<InspectHuiFangBean.InfoBean> list = new ArrayList<>();
    private QuickAdapter mAdapter;
    /**
     * One-based; load-more increments it before the request, and an empty page steps it back.
     */
    private int page = 1;
    Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_inspect);
        ButterKnife.bind(this);
        // Created before the click listener is set, so onClick normally finds the dialog ready.
        initDatePickerDialog();
        date = dateFormater.format(new Date());
        setTitle("检查回访", date);
        // onClick only reacts to the id tv_baseright.
        tv_right.setOnClickListener(this);

        id = SpUtil.getString(this, "userId", "");

        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        // Goes through onRefresh, so the first load takes the page 1 path.
        refreshLayout.autoRefresh();

    }

    /**
     * The map is refilled on each call with the current date and page; rows is fixed at 10.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("searchDate", date);
        map.put("page", String.valueOf(page));
        map.put("rows", "10");

        OkGoUtil.postHttp(0, UrlUtil.huiFangInspect, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // The UI changes and list edits are posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                // Both finish calls run so that the refresh indicator and the load-more indicator
                // both stop.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                bean = gson.fromJson(json, InspectHuiFangBean.class);
                if (bean.getCode() == 1) {
                    // Page 1 swaps in the server's list, and later pages append to that same list.
                    // Example: page 2 with 10 items grows the list from 10 to 20. An empty page 3
                    // drops page back to 2, so the next load-more asks for 3 again.
                    if (page == 1) {
                        // This clears the old list the adapter still holds; list then points at
                        // the new page's list.
                        list.clear();
                        list = bean.getInfo();
                        Log.e("ffffffff", "run: " + list.size());
                        mAdapter.setNewData(list);
                    } else {
                        if (bean.getInfo().size() != 0) {
                            list.addAll(bean.getInfo());
                            mAdapter.setNewData(list);
                        } else {
                            page--;
                        }

                    }
                } else {
                    ToastUtil.showToast(bean.getMsg());
                }
                // Closes the dialog opened when a date is picked.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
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

    private void initDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // Only acts while the picker view is shown.
                if (view.isShown()) {
                    // month is zero-based, so 1 is added; month and day are padded to two digits.
                    // Example: month 2, day 5 gives -03-05.
                    date = year + "-" + ((month + 1) > 9 ? ("" + (month + 1)) : ("0" + (month + 1))) + "-" + (dayOfMonth > 9 ? ("" + dayOfMonth) : ("0" + dayOfMonth));

                    // The right text shows the picked date.
                    tv_right.setText(date);
                    page = 1;
                    showProgressDialog("加载中");
                    getData();
                }

            }
        };
        // The dialog opens on today's date.
        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }

    /**
     * Binds each row to the team name, the real name and the pvCount as text.
     */
    public class QuickAdapter extends BaseQuickAdapter<InspectHuiFangBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_huifang_inspect);
        }

        @Override
        protected void convert(BaseViewHolder helper, InspectHuiFangBean.InfoBean item) {
            helper.setText(R.id.tv_team, item.getTeamName());
            helper.setText(R.id.tv_name, item.getRealName());
            helper.setText(R.id.tv_pvCount, String.valueOf(item.getPvCount()));
        }
    }


}
