/*
 * Lists performance statistics page by page for a chosen date range and, on a tap of a row's child
 * view, moves to a more detailed statistics screen. Start time, end time and id arrive as intent
 * extras, and getData sends them with the inherited token, page and rows. onSuccess appends each
 * page to dataList, which the adapter shares. A refresh or a new date puts page back to 1 and
 * empties the list before requesting again. Load-more asks for the next page only while the last
 * reply's total is greater than page.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.manager_look_yeji_tongji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.YeJiTongJiAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiTongJiBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 集团军业绩统计
 */

public class JiTuanJunYeJiTongJiListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnDateSetListener, HttpCallback,BaseQuickAdapter.OnItemChildClickListener {
    private TextView mTvTitleName,mTvStartTime,mTvEndTime;
    private LinearLayout mLinTitleLeft;
    private SwipeRefreshLayout mRefreshTongjiJituanjun;
    private RecyclerView mRecyclerviewTongjiJituanjun;
    /**
     * Also the adapter's own data, so anything added here shows in the list; pages keep piling up
     * until a refresh or a date change clears it.
     */
    private List<YeJiTongJiBean.DataEntity.ListEntity> dataList=new ArrayList<>();
    private YeJiTongJiAdapter yeJiTongJiAdapter;
    private boolean isRefresh;
    /**
     * Set from the total in each successful reply and compared with page on load-more; before the
     * first reply it is 0, so load-more ends at once.
     */
    private int page_total=0;
    private TimePickerDialog mDialogAll;
    /**
     * Filter values from the intent or the picker; a missing extra leaves the matching value null.
     */
    private String startTime,endTime,id;
    /**
     * Chooses the bound that onDateSet updates; set in onClick before the dialog opens.
     */
    private boolean isStartTime=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_tuan_jun_ye_ji_tong_ji_list);
        // initView has to come before initPager, which fills its views, and initPager before
        // setClickListener, which uses the adapter.
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mRefreshTongjiJituanjun.setOnRefreshListener(this);
        // Takes over from the 500 set in initView, so the pull distance in use is 350.
        mRefreshTongjiJituanjun.setDistanceToTriggerSync(350);
        mLinTitleLeft.setOnClickListener(this);
        yeJiTongJiAdapter.setOnLoadMoreListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        yeJiTongJiAdapter.setOnItemChildClickListener(this);

    }

    private void initPager() {
        mTvTitleName.setText("各集团军业绩列表");
        if (getIntent()!=null){
            startTime=getIntent().getStringExtra(AppConfig.starTime);
            endTime=getIntent().getStringExtra(AppConfig.endTime);
            id=getIntent().getStringExtra("id");

        }
        // The dates are shown only when both are present, yet the first request below goes out
        // either way.
        if (!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
            mTvStartTime.setText(startTime);
            mTvEndTime.setText(endTime);

        }
        yeJiTongJiAdapter=new YeJiTongJiAdapter(R.layout.item_manager_yeji_layout,dataList);
        mRecyclerviewTongjiJituanjun.setAdapter(yeJiTongJiAdapter);
        getData();
    }

    /**
     * Fills the inherited map again, replacing the last call's values; callers set page first,
     * because it is read here. The reply handler does not check requestCode.
     */
    private void getData() {
        map.put(AppConfig.starTime,startTime);
        map.put(AppConfig.endTime,endTime);
        map.put(AppConfig.token,token);
        map.put("id",id);
        map.put(AppConfig.page,page+"");
        map.put(AppConfig.rows,rows+"");
        OkGoUtil.getHttp1(200, UrlUtil.url_jiTuanJunYeJiList,map,this);
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mRefreshTongjiJituanjun = (SwipeRefreshLayout) findViewById(R.id.refresh_tongji_jituanjun);
        mRefreshTongjiJituanjun.setDistanceToTriggerSync(500);
        mRecyclerviewTongjiJituanjun = (RecyclerView) findViewById(R.id.recyclerview_tongji_jituanjun);
        mRecyclerviewTongjiJituanjun.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mRecyclerviewTongjiJituanjun.setLayoutManager(new LinearLayoutManager(this));
        mTvStartTime = (TextView) findViewById(R.id.tv_startTime);
        mTvEndTime = (TextView) findViewById(R.id.tv_endTime);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_startTime:
                isStartTime=true;
                if (isStartTime){
                    // The dialog is rebuilt on every tap, so it opens at the current time each
                    // time.
                    choosePayTime();
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }


                break;
            case R.id.tv_endTime:
                isStartTime=false;
                if (!isStartTime){
                    choosePayTime();
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }

                break;
            case R.id.lin_title_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh=true;
        // Starting over at page 1 with an empty list means the reply replaces the rows instead of
        // adding to them; the spinner stops as soon as the request is sent.
        page=1;
        dataList.clear();
        yeJiTongJiAdapter.notifyDataSetChanged();
        getData();
        mRefreshTongjiJituanjun.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Delayed 100 ms. If page_total is 2, one load-more fetches page 2; the next finds 2 > 2
        // false and ends loading with a toast.
        mRecyclerviewTongjiJituanjun.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page_total>page){
                    page++;
                    getData();
                    yeJiTongJiAdapter.loadMoreComplete();
                }else {
                    ToastUtil.showToast("全部加载完毕");
                    yeJiTongJiAdapter.loadMoreEnd();
                }
            }
        },100);
    }
    private void choosePayTime() {
        // 10 × 365 days in milliseconds, 315,360,000,000; the leading 10L keeps the math in long,
        // which it needs, as the value is far beyond the int range.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        //底部弹出的时间
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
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
                .setWheelItemTextSize(12);
        mDialogAll = builder.build();
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

            // A new start time reloads from page 1 only once an end time exists, and the end-time
            // branch does the same the other way round; otherwise only the label changes.
            if (isStartTime){
                startTime= DateUtils.timedate(millseconds+"");
                mTvStartTime.setText(startTime);
                if (!TextUtils.isEmpty(endTime)){
                    page=1;
                    dataList.clear();
                    yeJiTongJiAdapter.notifyDataSetChanged();
                    getData();
                }
            }
        if (!isStartTime) {

            endTime = DateUtils.timedate(millseconds + "");
            mTvEndTime.setText(endTime);
            if (!TextUtils.isEmpty(startTime)) {
                page=1;
                dataList.clear();
                yeJiTongJiAdapter.notifyDataSetChanged();
                getData();
            }

        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject=new JSONObject(json);
            // A missing code, message, data, total or list, or a value of another type, throws
            // into the catch, and the list stays as it was.
            int code= (int) jsonObject.get("code");
            String msg= (String) jsonObject.get("message");
            if (code==1){
                JSONObject data = (JSONObject) jsonObject.get("data");
                page_total= (int) data.get(AppConfig.total);
                JSONArray arrayList= (JSONArray) data.get("list");
                // Gson turns only the list array into row objects; total is taken straight from
                // the JSON.
                List<YeJiTongJiBean.DataEntity.ListEntity> list = new Gson().fromJson(arrayList.toString(), new TypeToken<List<YeJiTongJiBean.DataEntity.ListEntity>>() {
                }.getType());
                dataList.addAll(list);
                // Hands dataList, now with the new page after the old ones, back to the adapter so
                // it redraws.
                yeJiTongJiAdapter.setNewData(dataList);

            }else {
                ToastUtil.showToast(msg);
            }

        }catch (Exception e){
            // Unlike onFail, nothing here moves page back, and the error is only printed.
            e.printStackTrace();
        }

    }

    @Override
    public void onFail(Throwable throwable) {
        // A failed request is only logged, and rows already shown are kept. A failed later page
        // steps page back, so the next load-more asks for it again.
        if (page>1){
            page--;
        }
        throwable.printStackTrace();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's id and the current range are passed under the same keys this screen
        // reads in initPager.
        Intent intent=new Intent();
        intent.putExtra(AppConfig.starTime,startTime);
        intent.putExtra(AppConfig.endTime,endTime);
        intent.putExtra("id",dataList.get(position).getId()+"");
        switch (dataList.get(position).getType()){
            case "army":
                // An "army" row opens this same activity again, one level down, with the row's id
                // as the new filter.
                intent.setClass(this,JiTuanJunYeJiTongJiListActivity.class);
                startActivity(intent);
                break;
            case "group":
                intent.setClass(this,ZhanQuTongJiListActivity.class);
                startActivity(intent);

                break;
            case "teams":
                intent.setClass(this,KeShiTongJiListActivity.class);
                startActivity(intent);
                break;
            case "departments":
                intent.setClass(this,ZuYuanTongJiListActivity.class);
                startActivity(intent);
                break;
            // Any other type, including an unknown one, opens nothing, and a null type throws on
            // the switch.
            case "users":
                intent.setClass(this,ZuYuanYeJiListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
