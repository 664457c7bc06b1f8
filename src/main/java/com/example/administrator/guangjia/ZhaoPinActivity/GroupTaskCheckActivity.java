/*
 * Shows a paged list of teams for a chosen day and opens each team's task screen for that day.
 * onCreate sets the day to yesterday and starts a refresh. Each refresh or load-more calls
 * getData, which posts the shared request map, and the reply comes back through onSuccess or
 * onFail. Those callbacks move the shared page counter back when a later page fails or comes back
 * empty. The date picker from the title bar changes the day and refreshes. Item clicks read the
 * team from list, so list must stay the same object the adapter shows.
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

public class GroupTaskCheckActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.recyclerView)
    RecyclerView rv;
    private ArmyTeamListBean bean;
    private ArmyTaskCheckAdapter mAdapter;
    /**
     * Holds the rows on screen. On page 1 the field is pointed at the response's own list, and
     * that same object goes to the adapter, so the position of a click indexes rows the adapter
     * actually shows.
     */
    private List<ArmyTeamListBean.InfoBean> list=new ArrayList<>();
    /**
     * A yyyy-MM-dd string shown in the title and sent to the team task screen. It starts as
     * yesterday and is replaced by the picker.
     */
    private String date;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The title-bar right button opens a date picker preset to today's year, month and day from
     * Calendar.
     */
    @OnClick({R.id.tv_baseright})
    void btnClick(View view){
        switch (view.getId()){
            case R.id.tv_baseright:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener listener=new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The new date is applied only while the picker view is on screen.
                        if (view.isShown()) {
                            //选择好日期的日历
                            date=year+"-"+(month+1>9?""+(month+1):"0"+(month+1))+"-"+(dayOfMonth>9?""+dayOfMonth:"0"+dayOfMonth);
                            setTitle("集团军任务检查",date);
                            // Reloads from page 1. The request built in getData sends no date, so
                            // the chosen date reaches the next screen only through the click
                            // extras.
                            refreshLayout.autoRefresh(0,250,1);
                        }
                    }
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(this, listener, year, month, day);
                datePickerDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_army_task_check);
        ButterKnife.bind(this);
        setTitle("集团军任务检查","");
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        // default to yesterday
        Date d=new Date(new Date().getTime()-1000*60*60*24);
        date = dateFormater.format(d);
        setTitle("集团军任务检查",date);
        mAdapter =new ArmyTaskCheckAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Load-more moves the page forward one step and refresh resets it to 1. Both paths end in
        // onSuccess or onFail, which close the indicators.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                getData();
            }
        });
        // Triggers the refresh listener above for the first load, so the first request is always
        // page 1.
        refreshLayout.autoRefresh(0,250,1);
        setListener();
    }


    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked team's id as a string, the day currently selected, and type
                // "0".
                startActivity(new Intent(GroupTaskCheckActivity.this,TeamTaskActivity.class).
                        putExtra("tid",""+list.get(position).getTeamId())
                        .putExtra("date",date)
                        .putExtra("type","0"));
            }
        });
    }

    /**
     * Fills the shared map again on every call, so the page and rows values always match the
     * current counter. The reply is posted with request code 0 to this activity's callbacks.
     */
    private void getData() {
        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("userId",userId);
        map.put("verCode",UrlUtil.code);
        map.put("groupId",""+groupId);
        map.put("page",String.valueOf(page));
        map.put("rows","20");
        OkGoUtil.postHttp(0,UrlUtil.UrlArmyTaskCheck,map,this);

    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // Switches to the UI thread before touching the refresh layout and adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: "+json );
                // Both indicators are closed first, whether or not the server reports success.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                bean=new Gson().fromJson(json,ArmyTeamListBean.class);
                if(bean.getCode()==1){
                    // Page 1 replaces the whole list. Later pages append to it.
                    if (page == 1) {
                        list.clear();
                        list=bean.getInfo();
                        Log.e("ffffffff", "run: "+list.size() );
                        mAdapter.setNewData(list);
                    } else {
                        // An empty later page means there is no more data, so the page goes back
                        // one. For example, if page 3 is empty the counter returns to 2, and the
                        // next load-more asks for page 3 again.
                        if(bean.getInfo().size()!=0){
                            list.addAll(bean.getInfo());
                            mAdapter.setNewData(list);
                        }else
                            page--;

                    }
                }else {
                    // On an error code only pages after the first are rolled back. The server's
                    // message is then shown.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.showToast(bean.getMsg());
                }
                // Runs on every parsed reply, success or error.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A network failure undoes the page increment made by load-more. Page 1 stays at
                // 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Binds only the team name into each row.
     */
    public class ArmyTaskCheckAdapter extends BaseQuickAdapter<ArmyTeamListBean.InfoBean,BaseViewHolder>{

        public ArmyTaskCheckAdapter() {
            super(R.layout.item_army_task_check);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArmyTeamListBean.InfoBean item) {
               helper.setText(R.id.tv_teamName,item.getTeamName());
        }
    }
}
