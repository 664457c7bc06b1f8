/*
 * Shows one person's performance-award amount and a paged list of withdrawal and bonus records
 * loaded from the server. onCreate reads the person passed in the intent, initView wires the list
 * and pull-to-refresh, and getData posts one page request. onSuccess shows the total and passes
 * the record array to the handler, which parses it with Gson and either replaces the list and
 * builds the adapter (first load) or appends to it (later pages). page, hasMoreData,
 * isFirstLoading and isLoading are shared by the scroll listener, the refresh listener and the
 * reply path, and requestSeq ties each reply to the latest request.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
import com.example.administrator.guangjia.bean.Persona;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人页面的业绩金额
 */

public class PersonAchieveActivity2 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback {

    /**
     * May be null; initView checks for that, and getData reads it when the "typesa" extra is 1.
     */
    private Persona.InfoEntity bean;//个人信息
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tv_money;
    /**
     * Page size sent as "rows"; a reply with fewer items than this ends paging.
     */
    private int rows = 100;
    /**
     * One-based page number sent with each request, advanced by the handler only after a full page
     * arrives.
     */
    private int page = 1;

    private boolean isLoading;
    /** Numbers each request (sent as its request code); only the latest one's reply is applied. */
    private int requestSeq;
    /**
     * While true, the next parsed reply replaces adapterList and rebuilds the adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Set false by the handler after a short page, which stops the scroll listener from asking for
     * more; pull-to-refresh sets it true again.
     */
    private boolean hasMoreData = true;
    private View nodata;
    private List<PersonAchieveBean> adapterList = new ArrayList<>();
    /**
     * Used for both createTime and verifyTime in the rows.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_achieve);
        bean = (Persona.InfoEntity) getIntent().getSerializableExtra("PersonAchieveBean");
        setTitle("个人业绩金额","");
        initView();
        getData();
    }

    public void initView() {
        findViewById(R.id.tv_hint).setVisibility(View.GONE);
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        if (bean!=null){
        tv_name.setText(bean.getRealName());}
        tv_money = (TextView) findViewById(R.id.tv_money);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        // Loads the next page when scrolling stops with the last row visible. For example, with
        // 100 rows loaded, last visible position 99 equals getCount() - 1, so page 2 is requested
        // if more data is expected and no request is in flight.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && (lasPos == lv_income.getCount() - 1)) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // 顶部刷新的样式
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Resets paging so the reply replaces the list rather than appending. isLoading is not
        // reset here, and requestSeq makes any older in-flight reply get dropped.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    String inFord = "";
    /**
     * Read once when the activity object is constructed; getData rereads the stored value into
     * inFord each time.
     */
    int infold = SpUtil.getInt(this, "userInfoId", 0);
    String tag = "业绩提现";
    /**
     * Reused for every request and cleared at the start of each one.
     */
    Map<String, String> map = new HashMap<>();



    /**
     * Sends one page request to UrlUtil.listAchieveAward. It only toasts and stops the refresh
     * spinner when both the "infold" extra is empty and the stored userInfoId is 0. Callers rely
     * on isLoading being set here, so a scroll event cannot fire a second request for the same page.
     */
    private void getData() {
        // The "infold" extra only decides whether a request is sent; it is overwritten below
        // before it is sent.
        inFord = getIntent().getStringExtra("infold");
        // A value of 1 makes the request use the passed-in person's member and info ids instead of
        // the current user's stored id.
        int KinfoId=getIntent().getIntExtra("typesa",0);
        if (TextUtils.isEmpty(inFord) && infold == 0) {
            ToastUtil.showToast("请绑定人事档案");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            Log.i(tag, "infold---  " + inFord);
            isLoading = true;
            requestSeq++;
            map.clear();
            String id = SpUtil.getString(this, "userId", "");
            map.put("deviceToken", device_token);
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            // From here inFord holds the stored userInfoId as text, for example "0" when nothing
            // is stored.
            inFord = SpUtil.getInt(this, "userInfoId", 0) + "";

            // This branch dereferences bean, so it needs the "PersonAchieveBean" extra to be
            // present.
            if (KinfoId==1){
                map.put("memberId", bean.getMemberId() + "");
                map.put("userId", id + "");
                map.put("infoId", bean.getMemberInfoId() + "");
            }else {
                if (TextUtils.isEmpty(inFord)){
                    if (bean!=null){
                        map.put("memberId", "" + bean.getMemberId());
                    }else {
                        map.put("memberId", id);
                    }
                }
                // infoId is the stored user info id; any memberId set just above goes along with
                // it.
                map.put("infoId", inFord);//当前用户ID
            }
            // Page and rows are added last so both branches send the same paging values.
            map.put("page", page + "");
            map.put("rows", rows + "");

            Log.i(tag,"infold  "+inFord);
            // Prints every request parameter to standard output.
            for(Map.Entry<String, String> entry : map.entrySet()){
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                System.out.println(mapKey+":"+mapValue);
            }
            // requestSeq goes out as the request code and comes back in onSuccess, which compares
            // it with the current value.
            OkGoUtil.postHttp(requestSeq, UrlUtil.listAchieveAward, map, this);
        }
    }

    public void initData() {
        // Only called on a first or refreshed load, so every refresh creates a new adapter over
        // the same adapterList.
        adapter = new CommonAdapter<PersonAchieveBean>(this, adapterList, R.layout.item_per_achieve) {
            @Override
            public void convert(ViewHolder helper, PersonAchieveBean item, int position) {
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_treat = helper.getView(R.id.tv_treat);
                TextView tv_status = helper.getView(R.id.tv_status);
                TextView tv_money = helper.getView(R.id.tv_money);
                TextView tv_tongguo = helper.getView(R.id.tv_shenhe);
                // The row views are reused through ViewHolder, so the texts are cleared first;
                // otherwise a status or review time from an earlier item could remain visible.
                tv_name.setText("");
                tv_status.setText("");
                tv_money.setText("");
                tv_tongguo.setText("");
                Log.i("提现"," status "+item.getStatus());
                Log.i("wift提现"," status "+item.getRealName());
                Log.i("提现"," 时间 "+dateFormater.format(new Date(item.getVerifyTime())));
                // "awithdraw" rows are withdrawals and hide the treatment line. A null status
                // leaves the row showing only its time.
                if (item.getType().equals("awithdraw")){//提现
                    tv_treat.setVisibility(View.GONE);
                    if (item.getStatus()!=null){
                    // Only "notverify" also shows the review time, in tv_shenhe; unknown statuses
                    // show dashes.
                    switch (item.getStatus()){
                        case "verify":
                            tv_name.setText("提现");
                            tv_status.setText("待审核");
                            tv_money.setText(item.getMoney()+"");
                            break;
                        case "transfer":
                            tv_name.setText("提现");
                            tv_status.setText("已通过");
                            tv_money.setText(item.getMoney()+"");
                            break;
                        case "notverify":
                            tv_name.setText("业绩未通过扣除");
                            tv_status.setText("未通过");
                            tv_tongguo.setText(dateFormater.format(new Date(item.getVerifyTime())));
                            tv_money.setText(item.getMoney()+"");
                            break;
                        case "back":
                            tv_name.setText("退款");
                            tv_status.setText("已退款");
                            tv_money.setText(item.getMoney()+"");
                            break;
                        default:
                            tv_name.setText("---");
                            tv_status.setText("---");
                            tv_money.setText("---");
                            break;
                    }

                    }
                }else if (item.getType().equals("achieveBonus")){
                    // Bonus rows show the patient and the treatment. Unknown statuses still show
                    // the amount, labelled as not passed.
                    tv_name.setText(item.getPatientName());
                    tv_treat.setVisibility(View.VISIBLE);
                    tv_treat.setText(item.getTreatName());
                    if (item.getStatus()!=null){
                    switch (item.getStatus()){
                        case "verify":
                            tv_status.setText("提现已申请");
                            tv_money.setText(item.getMoney()+"");
                            break;
                        case "notverify":
                            tv_status.setText("未通过");
                            tv_tongguo.setText("--------");
                            tv_money.setText(item.getMoney()+"");
                            break;
                        case "add":
                            tv_status.setText("添加");
                            tv_money.setText(item.getMoney()+"");
                            break;
                        case "transfer":
                            tv_status.setText("已转");
                            tv_money.setText(item.getMoney()+"");
                            break;
                        default:
                            tv_status.setText("业绩未通过");
                            tv_money.setText(item.getMoney()+"");
                            break;
                    }
                    }
                }
                // Every row shows its creation time, for example as 2020-05-01 14:30.
                helper.setText(R.id.tv_time, dateFormater.format(new Date(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view is only updated here, that is, after a first or refreshed load.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList!=null){
            PersonAchieveBean bean=adapterList.get(position);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Created on the main thread, so parsing and adapter updates run there. Message 100 carries
     * the record array in obj and its request code in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Drops the page if a newer request started after this message was posted.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    // The TypeToken keeps the element type so Gson builds PersonAchieveBean
                    // objects rather than maps.
                    Type type = new TypeToken<List<PersonAchieveBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<PersonAchieveBean> mDataList = gson.fromJson(data.toString(), type);
                    Log.d("业绩提现大小业绩提现大小", mDataList.size() + "");
                    // A full page of 100 advances page to 2 for the next scroll load. A reply of
                    // 37 sets hasMoreData false and keeps page unchanged.
                    if (mDataList.size() >= rows) {
                        page += 1;
                    } else {
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages go to the adapter's addData, which it uses to extend its
                        // data.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onSuccess(int requestCode, String json) {
        // A page reply that comes after a pull-to-refresh has started a newer request is dropped.
        if (requestCode != requestSeq) return;
        // The footer and the refresh spinner are stopped before parsing, so they also stop when
        // the reply is an error.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        Log.e("提现", json);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // A code of 1 means success. The total is read with optString, so a missing "money"
            // shows as empty text, while a missing "info" array throws and is caught below.
            if (code == 1) {
                String money = jsonObj.optString("money");
                tv_money.setText(money);
                JSONArray js = jsonObj.getJSONArray("info");
                // Parsing and list updates are handed to the handler along with the request code,
                // which is checked again when the message is handled.
                handler.obtainMessage(100, requestCode, 0, js).sendToTarget();
            } else {
                ToastUtil.showToast(msg);
                isLoading = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isLoading = false;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Carries no request code, so any failure clears the loading state and the spinners,
        // whichever request it belongs to.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }
}
