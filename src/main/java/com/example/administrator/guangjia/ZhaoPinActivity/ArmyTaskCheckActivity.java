/*
 * Lists the teams of the user's army in pages of 20, with pull-to-refresh and load-more, and opens
 * a team's task screen when a row is tapped. onRefresh and onLoadMore set the inherited page
 * counter and call getData, which posts to UrlArmyTaskCheck. onSuccess then merges the reply into
 * list, which is also the adapter's data. A date, yesterday by default or picked from the title's
 * right button, is shown in the title and passed to TeamTaskActivity along with the tapped team's
 * id.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ArmyTeamListBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.workTask.TeamTaskActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArmyTaskCheckActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ArmyTaskCheckAdapter mAdapter;
    private ArmyTeamListBean bean;
    /**
     * Handed to the adapter as its data, so a row position maps directly to list.get(position).
     */
    private List<ArmyTeamListBean.InfoBean> list = new ArrayList<>();
    /**
     * Holds the date as yyyy-MM-dd text; onCreate sets it first, and the date dialog may change
     * it.
     */
    private String date;


    @OnClick({R.id.tv_baseright})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // The dialog opens on today. Calendar.MONTH is 0-based, which is what
                // DatePickerDialog expects.
                Calendar mycalendar = Calendar.getInstance();//获取现在时间
                int year = mycalendar.get(Calendar.YEAR);//获取年份
                int month = mycalendar.get(Calendar.MONTH);//获取月份
                int day = mycalendar.get(Calendar.DATE);//获取日
                DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Acts only while the picker is still shown, so a callback that arrives
                        // after the dialog is gone leaves date unchanged.
                        if (datePicker.isShown()) {
                            // month is 0-based, so 1 is added, and single digits get a leading
                            // zero: month 2, day 5 becomes year-03-05.
                            date = new StringBuilder().append(year).append("-")
                                    .append(((month + 1) > 9) ? (month + 1) : "0" + (month + 1)).append("-")
                                    .append(day > 9 ? day : "0" + day).toString();
                            setTitle("方面军任务检查", date);
                            // Starts a refresh, which goes through onRefresh and reloads from page
                            // 1.
                            refreshLayout.autoRefresh(0, 250, 1);
                        }

                    }
                };
                DatePickerDialog dialog = new DatePickerDialog(this, mdateListener, year, month, day);//绑定监听器
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_army_task_check);
        ButterKnife.bind(this);
        setTitle("方面军任务检查", "");
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        // 1000 * 3600 * 24 is 86,400,000 ms, one day, which still fits in an int. Subtracting it
        // gives yesterday at the current time of day.
        Date d1 = new Date(new Date().getTime() - 1000 * 3600 * 24);//当前日期减一天
        date = dateFormater.format(d1);
        setTitle("方面军任务检查", date);
        mAdapter = new ArmyTaskCheckAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page; onSuccess rolls this back if that page comes back empty.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before fetching, so onSuccess replaces the list rather than appending to
                // it.
                page = 1;
                getData();
            }
        });
        // Fires onRefresh for the first load instead of calling getData directly, so the refresh
        // header is shown while loading.
        refreshLayout.autoRefresh(0, 250, 1);
        setListener();
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // tid and type are sent as strings, together with the current date.
                startActivity(new Intent(ArmyTaskCheckActivity.this, TeamTaskActivity.class).putExtra("tid", list.get(position).getTeamId() + "").putExtra("date", date).putExtra("type", "0"));
            }
        });
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("armyId",armyId+"");
        // page is the inherited counter set by the refresh listeners, and each page asks for 20
        // rows.
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        OkGoUtil.postHttp(0, UrlUtil.UrlArmyTaskCheck, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                // Both finish calls run whatever the outcome, so neither the header nor the footer
                // keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                bean = new Gson().fromJson(json, ArmyTeamListBean.class);
                if (bean.getCode() == 1) {
                    // Page 1 takes the reply's list as the new data; later pages are appended to
                    // it.
                    if (page == 1) {
                        list.clear();
                        list = bean.getInfo();
                        Log.e("ffffffff", "run: " + list.size());
                        mAdapter.setNewData(list);
                    } else {
                        if (bean.getInfo().size() != 0) {
                            list.addAll(bean.getInfo());
                            mAdapter.setNewData(list);
                        } else {
                            // An empty later page undoes the increment from onLoadMore, so the
                            // next load-more asks for the same page again.
                            page -= 1;
                        }
                    }
                } else {
                    if (page > 1) {
                        page -= 1;
                    }
                    ToastUtil.showToast(bean.getMsg());
                }
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // Posted to the UI thread because it touches the refresh layout and the dialog. A failed
        // load-more undoes its page increment.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page > 1) {
                    page -= 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Each row shows only the team name.
     */
    public class ArmyTaskCheckAdapter extends BaseQuickAdapter<ArmyTeamListBean.InfoBean, BaseViewHolder> {

        public ArmyTaskCheckAdapter() {
            super(R.layout.item_army_task_check);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArmyTeamListBean.InfoBean item) {
            helper.setText(R.id.tv_teamName, item.getTeamName());
        }
    }
}
