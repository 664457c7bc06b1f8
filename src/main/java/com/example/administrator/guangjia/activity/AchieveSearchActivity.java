/*
 * Shows a paged, pull-to-refresh list of treatment performance records fetched by POST from
 * UrlUtil.verifyTreatRecord and narrowed by filters saved by FilterActivity. getData builds the
 * request from the current page and filter fields, and a successful response's info array is
 * posted to the handler. The handler parses it with Gson, advances page or clears hasMoreData, and
 * either builds the adapter on a first load or appends rows. Scrolling to the bottom loads the
 * next page, with isLoading blocking overlapping requests, and refresh resets paging so the next
 * response replaces the list. Returning from the filter screen either reloads with new filters or
 * trims the already loaded rows by source name without a request.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.Gerenyeji;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.Yishawn.beans.TreatWayBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.MemberBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.bean.YejidsInfos;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AchieveSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;
    private View nodata;
    /**
     * Page size, sent as "rows" and also used as the threshold in the handler: a response with at
     * least this many items means another page may exist.
     */
    private int rows = 20;//每页多少条数据
    /**
     * One-based page number sent with each request; it is incremented only after a full page
     * arrives and is reset to 1 by refresh.
     */
    private int page = 1;
    /**
     * Set when a request starts and cleared when its response is applied or fails; the scroll
     * listener starts no new request while it is true.
     */
    private boolean isLoading;
    /**
     * When true, the next successful response replaces adapterList and rebuilds the adapter
     * instead of appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a page comes back shorter than rows, which stops scroll-triggered loading until
     * refresh sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list handed to the adapter; onItemClick reads it by the clicked position.
     */
    private List<YejidsInfos.InfoEntity> adapterList = new ArrayList<>();
    /**
     * Scratch list that collects rows matching a chosen source name before they replace
     * adapterList.
     */
    private List<YejidsInfos.InfoEntity> multiplexingadapterList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Formats the record timestamps, which arrive as epoch-millisecond strings.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Sent as the "status" parameter on every request; nothing in this class changes it.
     */
    private String status = "verified";
    /**
     * Taken from the "mid" intent extra; when non-empty the request also carries isRank=1.
     */
    private String mid;
    private String type;
    /**
     * This and the following text filters are null until getFilterValue first runs, then hold the
     * strings saved by the filter screen, or "" when none was saved.
     */
    private String startTime;

    private String endTime;

    private String patientName;

    private String appointName;

    private String payMoney;

    /**
     * Each bean is null when its filter is unset, and its id parameter is then left out of the
     * request.
     */
    private DoctorBean doctorBean;
    private BankAcountBean bankAcountBean;
    private TeamBean teamBean;
    private DepartBean departBean;
    private MemberBean memberBean;
    private HospitalBean hospitalBean;
    private TreatWayBean treatWayBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        mid = getIntent().getStringExtra("mid");
        type = getIntent().getStringExtra("type");
        initView();
        getData();
    }

    /**
     * Wires the title's right button to the filter screen, bottom-of-list paging and
     * pull-to-refresh.
     */
    public void initView() {
        setTitle("业绩搜索","筛选");
        tv_right.setOnClickListener(this);
        nodata =  findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging is checked only once scrolling stops, so a fling triggers at most one
                // request.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // An empty list has nothing to page past.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        // Loads only when the last visible position equals the list's final index,
                        // i.e. the bottom row is on screen.
                        if (lasPos == lv_income.getCount() - 1) {
                            // The footer spinner stays visible until either callback in getData
                            // hides it.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Marks a request in flight, then sends the user id from SpUtil, the paging values, the text
     * filters and any set filter-bean ids as POST body parameters.
     */
    private void getData() {
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("beginTime", startTime);
        params.addBodyParameter("finishTime", endTime);
        params.addBodyParameter("patientName", patientName);
        params.addBodyParameter("appointName", appointName);
        params.addBodyParameter("payMoney", payMoney);
        params.addBodyParameter("memberId", mid);
        // isRank is added only when an intent member id was passed.
        if(mid != null && mid.length() > 0){
            params.addBodyParameter("isRank", "1");
        }
        params.addBodyParameter("type",type);
        params.addBodyParameter("status", status);
        // Each optional filter contributes its id parameter only when its bean was restored from
        // saved JSON.
        if(doctorBean != null){
            params.addBodyParameter("doctorId", doctorBean.getDoctorId()+"");
        }
        if(bankAcountBean != null){
            params.addBodyParameter("accountId", bankAcountBean.getAccountId()+"");
        }
        if(teamBean != null){
            params.addBodyParameter("teamId",teamBean.getTeamId()+"");
        }
        if(departBean != null){
            params.addBodyParameter("departId",departBean.getDepartId()+"");
        }
        if(hospitalBean != null){
            params.addBodyParameter("hospId",hospitalBean.getHospId()+"");
        }
        if(memberBean != null){
            params.addBodyParameter("memberId",memberBean.getMemberId()+"");
        }
        if(treatWayBean != null){
            params.addBodyParameter("treatId",treatWayBean.getTreatId()+"");
        }

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyTreatRecord,params,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取审核业绩获取审核业绩",responseInfo.result.toString());
                // Footer and refresh spinner are cleared before parsing, so they stop whatever the
                // response holds.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String  msg = jsonObj.getString("msg");
                    // Code 1 means success; the info array goes to the handler, which clears
                    // isLoading after applying it, while any other code shows the server message
                    // and clears isLoading here.
                    if(code == 1){
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    }else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Clearing isLoading lets a later scroll or refresh retry the same page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Runs on each replacing load: builds a fresh adapter over adapterList, attaches it, and shows
     * the nodata view when the list is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<YejidsInfos.InfoEntity>(this, adapterList,
                R.layout.item_achieve_verified) {
            @Override
            public void convert(ViewHolder helper, YejidsInfos.InfoEntity item, int position) {
                helper.setText(R.id.tv_name, item.getPatientName());
                // createTime is parsed with Long.parseLong as epoch milliseconds and shown as
                // "yyyy-MM-dd HH:mm".
                helper.setText(R.id.tv_creatTime, "提交时间: " + dateFormater.format(new Date(Long.parseLong(item.getCreateTime()))));
                // Verify time is optional; when it is empty the view's text is cleared.
                if(!TextUtils.isEmpty(item.getVerifyTime())) {
                    helper.setText(R.id.tv_verifiedTime, "审核时间: " + dateFormater.format(new Date(Long.parseLong(item.getVerifyTime()))));
                } else {
                    helper.setText(R.id.tv_verifiedTime, "");
                }
                helper.setText(R.id.tv_paid,item.getPaidMoney()+"");
                // Shows realName followed directly by userName when realName is present, otherwise
                // userName alone; realName "A" with userName "b" gives "Ab".
                helper.setText(R.id.tv_user,TextUtils.isEmpty(item.getRealName())?item.getUserName():item.getRealName()+item.getUserName());
                helper.setText(R.id.tv_account_name,"收款账户: "+item.getAccountName());
                ImageView head = (ImageView) helper.getView(R.id.iv_head);
                GlideUtil.GlideImage(item.getHeadImage(),head,R.drawable.oa9);
                // A null or empty source name shows a placeholder label instead.
                if(item.getSName() != null && !item.getSName().equals("")){
                    helper.setText(R.id.tv_message_name,item.getSName());
                }else{
                    helper.setText(R.id.tv_message_name,"没有信息来源");
                }
            }
        };
        lv_income.setAdapter(adapter);
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies message 100, whose obj is the info JSONArray from getData.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<YejidsInfos.InfoEntity> mDataList = gson.fromJson(data.toString(), new TypeToken<List<YejidsInfos.InfoEntity>>() {
                    }.getType());
                    Log.d("业绩大小",mDataList.size()+"");
                    // With rows 20, a response of 20 items moves page from 1 to 2, while 7 items
                    // leave page at 1 and set hasMoreData false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response after start or refresh replaces the list; later ones are
                    // appended through adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    }
                    else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the rows are applied, so scrolling cannot request the
                    // next page early.
                    isLoading = false;
                    break;
            }
        }
    };

    /**
     * Resets paging and the replace flag, then reloads; the old rows stay on screen until the new
     * response replaces them.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(adapterList != null){
            YejidsInfos.InfoEntity bean = adapterList.get(position);
            startActivity(new Intent(this,Gerenyeji.class).putExtra("yejiid", bean.getRecordId()+"").putExtra("status", bean.getStatus()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // Request code 200 is the one onActivityResult acts on.
                startActivityForResult(new Intent(this,FilterActivity.class), 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(resultCode)
        {
            case RESULT_OK:

                switch (requestCode){
                    case 200:
                        String sName = data.getStringExtra("sName");
                        // With no source name chosen, every saved filter is reread and the list
                        // reloads from page 1.
                        if(sName == null||sName.equals("")) {
                            getFilterValue();
                            refresh();
                        }
                        else{
                                // With a source name, only rows already loaded are kept when their
                                // sName equals it, and rows with a null or empty sName are
                                // dropped; later pages still append unfiltered.
                                if(adapterList!=null&&adapterList.size()>0) {
                                    multiplexingadapterList.clear();
                                    for (int i = 0; i < adapterList.size(); i++) {
                                        if ( adapterList.get(i).getSName() != null && !adapterList.get(i).getSName().equals("") && adapterList.get(i).getSName().equals(sName)) {
                                            multiplexingadapterList.add(adapterList.get(i));
                                        }
                                    }
                                    // The list is refilled in place because the adapter holds this
                                    // same list object.
                                    adapterList.clear();
                                    adapterList.addAll(multiplexingadapterList);

                                    adapter.notifyDataSetChanged();
                                }
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the saved text filters, defaulting to "", and restores each filter bean from its saved
     * JSON with Gson, setting it to null when nothing was saved so that filter leaves the next
     * request.
     */
    private void getFilterValue() {
        //筛选条件传值
        startTime = SpUtil.getString(this,"filterStartTime","");
        endTime = SpUtil.getString(this,"filterEndTime","");
        patientName = SpUtil.getString(this,"filterPatient","");
        appointName = SpUtil.getString(this,"filterAppoint","");
        payMoney = SpUtil.getString(this, "filterPay", "");

        Gson gson = new Gson();

        String filterDoctorJson = SpUtil.getString(this,"filterDoctorJson","");
        if(!filterDoctorJson.equals("")){
            doctorBean = gson.fromJson(filterDoctorJson,DoctorBean.class);
        }else{
            doctorBean = null;
        }

        String filterBankJson = SpUtil.getString(this,"filterBankJson","");
        if(!filterBankJson.equals("")){
            bankAcountBean = gson.fromJson(filterBankJson,BankAcountBean.class);
        }else{
            bankAcountBean = null;
        }
        String filterTeamJson = SpUtil.getString(this,"filterTeamJson","");
        if(!filterTeamJson.equals("")){
            teamBean = gson.fromJson(filterTeamJson,TeamBean.class);
        }else{
            teamBean = null;
        }
        String filterDepartJson = SpUtil.getString(this,"filterDepartJson","");
        if(!filterDepartJson.equals("")){
            departBean  = gson.fromJson(filterDepartJson,DepartBean.class);
        }else{
            departBean = null;
        }

        String filterMemberJson = SpUtil.getString(this,"filterMemberJson","");
        if(!filterMemberJson.equals("")){
            memberBean = gson.fromJson(filterMemberJson,MemberBean.class);
        }else{
            memberBean = null;
        }

        String filterHospitalJson = SpUtil.getString(this,"filterHospitalJson","");
        if(!filterHospitalJson.equals("")){
            hospitalBean = gson.fromJson(filterHospitalJson,HospitalBean.class);
        }else{
            hospitalBean = null;
        }
        String filterWayJson = SpUtil.getString(this,"filterWayJson","");
        if(!filterWayJson.equals("")){
            treatWayBean = gson.fromJson(filterWayJson,TreatWayBean.class);
        }else{
            treatWayBean = null;
        }
    }
}
