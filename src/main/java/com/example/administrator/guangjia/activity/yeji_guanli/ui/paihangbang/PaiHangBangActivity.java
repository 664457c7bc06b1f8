/*
 * Shows a paged ranking list whose kind is chosen by the title string passed in the launching
 * intent. onCreate wires the views, reads the title, creates the adapter and sends the first
 * request. getData rebuilds the request map from the title, the optional date range and the page,
 * then calls one of three endpoints under a request code. Answers arrive in onSuccess or onFail,
 * which fill dataList and switch the StateLayout between content, empty and error. Refresh, search
 * and the retry buttons restart at page 1, load-more moves to the next page, and the date picker
 * fills the two time fields that the next request reads.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.paihangbang;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.YeJiPaiHangBangAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiTongJiBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.stateswitch.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaiHangBangActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HttpCallback, OnDateSetListener {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private Button mBtnSearchPaihangbang;
    private RecyclerView mRecyclerPaihangbang;
    private SwipeRefreshLayout mRefreshPaihangbang;
    private String titleName;
    /**
     * The same list instance is handed to the adapter in initPager, so clearing it and calling
     * notifyDataSetChanged empties the visible list at once.
     */
    private List<YeJiTongJiBean.DataEntity.ListEntity> dataList=new ArrayList<>();
    private String startTime;
    private CharSequence endTime;
    private StateLayout mStateLayout;
    private Button mBtnRefreshEmpty;
    private Button mBtnRefreshError;
    /**
     * Taken from the total field of each successful answer and compared against page in
     * onLoadMoreRequested to decide whether another page exists.
     */
    private int page_total;
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_hang_bang);
        // Order matters: initView must find the views before initPager uses them, and initPager
        // must create the adapter before setClickListener registers the load-more listener on it.
        initView();
        initPager();
        setClickListener();
    }
    /**
     * Set by the time-field click just before the picker opens; onDateSet reads it to decide which
     * of the two fields gets the chosen date.
     */
    private boolean isStartTime=true;
    private void setClickListener() {
        mRefreshPaihangbang.setOnRefreshListener(this);
        // The user must drag 500 pixels before a refresh fires.
        mRefreshPaihangbang.setDistanceToTriggerSync(500);
        mLinTitleLeft.setOnClickListener(this);
        adapter.setOnLoadMoreListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mBtnSearchPaihangbang.setOnClickListener(this);
        mBtnRefreshEmpty.setOnClickListener(this);
        mBtnRefreshError.setOnClickListener(this);

    }

    private YeJiPaiHangBangAdapter adapter;
    private void initPager() {
        if (getIntent()!=null){
            titleName=getIntent().getStringExtra(AppConfig.titleName);
        }
        // The same title both labels the screen and, in getData, picks the request flag and
        // endpoint.
        mTvTitleName.setText(titleName);
        adapter = new YeJiPaiHangBangAdapter(R.layout.item_manager_yeji_layout,dataList);
        mRecyclerPaihangbang.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // The map is rebuilt on every call, so page and date values from an earlier request never
        // linger.
        map.clear();
        // Each of the eight titles listed here sets exactly one flag to "1". The personal and
        // new-member titles match no case and send no flag; they are told apart by the endpoint
        // chosen below.
        switch (titleName){
            case "方面军排行榜":
                map.put(AppConfig.isArmy,"1");
                break;
            case "集团军排行榜":
                map.put(AppConfig.isGroup,"1");
                break;
            case "战区排行榜":
                map.put(AppConfig.isTeam,"1");
                break;
            case "科室排行榜":
                map.put(AppConfig.isDepart,"1");
                break;
            case "提现排行榜":
                map.put(AppConfig.isSalaryDetails,"1");
                break;
            case "预约排行榜":
                map.put(AppConfig.isComeToCourt,"1");
                break;
            case "远程排行榜":
                map.put(AppConfig.isRemote,"1");
                break;
            case "医助排行榜":
                map.put(AppConfig.isDoctHelp,"1");
                break;
        }
        map.put(AppConfig.token,token);
        // The date range is sent only when both fields hold text; with one date picked, neither is
        // sent.
        if(!TextUtils.isEmpty(mTvStartTime.getText().toString())&&!TextUtils.isEmpty(mTvEndTime.getText().toString())){
            map.put(AppConfig.starTime,mTvStartTime.getText().toString());
            map.put(AppConfig.endTime,mTvEndTime.getText().toString());
        }
        map.put(AppConfig.rows, rows + "");
        map.put(AppConfig.page, page + "");
        // The request code passed along comes back as requestCode in onSuccess, which uses it to
        // mark the rows of the two member rankings.
        if (titleName.equals("个人排行榜")){
            OkGoUtil.getHttp1(PAIHANGBNAG_ZUYUAN, UrlUtil.url_paiHangBang_zuyuan,map,this);
        }else if (titleName.equals("新人排行榜")){
            OkGoUtil.getHttp1(PAIHANGBNAG_NewPersonal, UrlUtil.NewPersonalBang,map,this);
        }else {
            OkGoUtil.getHttp1(PAIHANGBNAG_TONGYONG, UrlUtil.url_paiHangBang,map,this);
        }
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mTvStartTime = (TextView) findViewById(R.id.tv_startTime);
        mTvEndTime = (TextView) findViewById(R.id.tv_endTime);
        mBtnSearchPaihangbang = (Button) findViewById(R.id.btn_search_paihangbang);
         mRecyclerPaihangbang = (RecyclerView) findViewById(R.id.recycler_paihangbang);
        mRecyclerPaihangbang.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerPaihangbang.setLayoutManager(new LinearLayoutManager(this));
        mRefreshPaihangbang = (SwipeRefreshLayout) findViewById(R.id.refresh_paihangbang);
        mStateLayout = (StateLayout) findViewById(R.id.layout_state);
        // The retry buttons live inside the state layout's empty and error views, so they are
        // looked up there.
        mBtnRefreshEmpty = (Button) mStateLayout.findViewById(R.id.btn_status_layout_empty_refresh);
        mBtnRefreshError = (Button) mStateLayout.findViewById(R.id.btn_status_layout_error_refresh);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                isStartTime=true;
                if (isStartTime){
                    choosePayTime();
                    // A fresh dialog is built on each tap, so the picker opens at the current
                    // time.
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }
                break;
            case R.id.tv_endTime:
                isStartTime=false;
                if (!isStartTime) {
                    choosePayTime();
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }
                break;
            case R.id.btn_search_paihangbang:
                // A search starts again from page 1 with an empty list, using whatever dates the
                // two fields show now.
                page=1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getData();
                break;
            case R.id.lin_title_left:
                 finish();
                break;
            // Both retry buttons behave exactly like a pull-to-refresh.
            case R.id.btn_status_layout_empty_refresh:
                onRefresh();
                break;
            case R.id.btn_status_layout_error_refresh:
                onRefresh();
                break;
        }
    }

    /**
     * Request codes for the general, personal and new-member ranking endpoints.
     */
    private  final int PAIHANGBNAG_TONGYONG=200;
    private  final int PAIHANGBNAG_ZUYUAN=201;
    private  final int PAIHANGBNAG_NewPersonal=202;


    @Override
    public void onRefresh() {
        isRefresh=true;
        page=1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
        // The spinner is hidden right after the request is sent, not when its answer arrives.
        mRefreshPaihangbang.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs after a 100 ms delay. With page_total 3 and page 2, page becomes 3 and is fetched;
        // with page_total 3 and page 3, the toast shows and loading is marked as ended.
        mRecyclerPaihangbang.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page_total>page){
                    page++;
                    getData();
                    adapter.loadMoreComplete();
                }else {
                    ToastUtil.showToast("全部加载完毕");
                    adapter.loadMoreEnd();
                }
            }
        }, 100);

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The direct casts throw if code, message or total is missing or not of the cast type;
            // the catch below then shows the error state.
            int code = (int) jsonObject.get("code");
            String msg= (String)jsonObject.get("message");
            if (code==1){
                JSONObject data=(JSONObject) jsonObject.get("data");
                page_total = (int) data.get(AppConfig.total);
                JSONArray arrayList =(JSONArray) data.get("list");
                Gson gson=new Gson();
                List<YeJiTongJiBean.DataEntity.ListEntity>list=  gson.fromJson(arrayList.toString(), new TypeToken<List<YeJiTongJiBean.DataEntity.ListEntity>>() {
                }.getType());
                // New rows are appended to the rows already loaded, so paging builds one growing
                // list. A page-1 answer replaces the list, so a refresh or search sent again before
                // the last one answered does not show its rows twice.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(list);
                // The check runs on the combined list, so an empty later page still shows content
                // as long as earlier rows exist.
                if (dataList.size() == 0) {
                    mStateLayout.switchState(StateLayout.State.EMPTY);
                } else {
                    mStateLayout.switchState(StateLayout.State.CONTENT);
                }
                // Flags are set again over the whole list on every answer. When sf is 5 or 3,
                // every row gets setKuaiJi(true); otherwise only indices 0 to 4 do. For example,
                // with sf 2 and 8 rows, rows 0 to 4 are flagged and rows 5 to 7 are left as they
                // are.
                for (int i=0;i<dataList.size();i++){
                    if (sf == 5||sf == 3) {
                        dataList.get(i).setKuaiJi(true);
                    }else {
                        if (i<5){
                            dataList.get(i).setKuaiJi(true);
                        }
                    }
                    if (requestCode==PAIHANGBNAG_ZUYUAN||requestCode==PAIHANGBNAG_NewPersonal){
                        dataList.get(i).setZuYuanPaiHangBang(true);
                    }
                }
                // dataList is passed back to the adapter so it redraws the full combined list.
                adapter.setNewData(dataList);
            }else {
                // A non-1 code shows the error view, which offers the retry button, and shows the
                // server's message.
                mStateLayout.switchState(StateLayout.State.ERROR);
                ToastUtil.showToast(msg);
            }
        } catch (Exception e) {
            // Parse failures are reported to the crash manager but do not crash the screen.
            PgyCrashManager.reportCaughtException(getApplication(), e);
            mStateLayout.switchState(StateLayout.State.ERROR);
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
        // Network failures also show the error view, with no toast.
        mStateLayout.switchState(StateLayout.State.ERROR);

    }
    private TimePickerDialog mDialogAll;

    private void  choosePayTime() {
        // The leading 10L makes the whole product long: 10 × 365 × 86,400,000 = 315,360,000,000
        // ms. In int arithmetic this would overflow.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // setCallBack(this) sends the picked time to onDateSet. Type.ALL shows year through minute
        // wheels, and the latest selectable time is ten years from now.
        mDialogAll = new TimePickerDialog.Builder()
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
                .setWheelItemTextSize(12)
                .build();
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Only one field is written per pick, chosen by isStartTime. The text is formatted by
        // DateUtils.timedate, and getData later sends it unchanged as the start or end time.
        if (isStartTime){
            startTime = DateUtils.timedate(millseconds + "");
            mTvStartTime.setText(startTime);
        }
        if (!isStartTime) {
            endTime = DateUtils.timedate(millseconds + "");
            mTvEndTime.setText(endTime);
        }
     }
}
