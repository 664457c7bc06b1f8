/*
 * Shows the user's red-packet income and withdrawal records as a paged list, with the balance
 * above it and a button that opens the withdrawal screen. onCreate builds the views and asks for
 * page 1; the scroll listener asks for the next page once the last row is visible, and
 * pull-to-refresh resets paging and asks for page 1 again. Each request gets a sequence number,
 * and the HTTP callback parses the reply and passes the record array to the handler. The handler
 * turns the array into beans and either rebuilds the adapter or appends to it. The fields page,
 * isLoading, isFirstLoading, hasMoreData and requestSeq are shared by all of these paths.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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

/**
 * 信息红包的界面
 */
public class RedPacketActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**每页容量*/
    private int rows = 20;
    private TextView tv_money;
    private View nodata;


    /**当前页*/
    private int page = 1;

    /**上拉刷新*/
    private boolean isLoading;
    /**最近一次请求的序号*/
    private int requestSeq;
    /**是否第一次进入*/
    private boolean isFirstLoading = true;
    /**列表没有更多数据了*/
    private boolean hasMoreData = true;


    /**
     * Backing list handed to the adapter in initData; it is cleared and refilled only on a first
     * load or a refresh.
     */
    private List<PersonAchieveBean> adapterList = new ArrayList<PersonAchieveBean>();
    /**
     * Used to show each record's createTime, taken as milliseconds, in minute precision, e.g.
     * 2-digit month, day, hour and minute.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        setTitle("信息红包", "");
        initView();
        getData();
    }
    public void initView(){
        findViewById(R.id.tv_with).setOnClickListener(this);
        tv_money = (TextView) findViewById(R.id.tv_money);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if(scrollState == SCROLL_STATE_IDLE){
                    // An empty list never triggers paging from scrolling, so the first page must
                    // come from onCreate or a refresh.
                    if(lv_income.getCount()==0)
                        return;

                    int lasPos = absListView.getLastVisiblePosition() ;
                    if (hasMoreData) { // 加载更多
                        // Loads more only when no request is running and the last row is visible;
                        // with 20 rows, lastVisiblePosition must be 19.
                        boolean readyToload = !isLoading
                                && (lasPos == lv_income.getCount() - 1);
                        if (readyToload) {
                            lv_income.footLoadingLayout
                                    .setVisibility(View.VISIBLE);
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 and marks the next result as a first load, so
                // the handler replaces the list instead of appending to it.
                page=1;
                isFirstLoading = true;
                hasMoreData=true;
                getData();
            }
        });
    }
    private void getData() {
        isLoading = true;
        // Raising requestSeq here makes the replies of any earlier, still running request count as
        // stale, e.g. a load-more reply arriving after a refresh has started.
        final int seq = ++requestSeq;
        // The stored user id, or an empty string if none is saved, is sent both as userId and as
        // memberId.
        final String id = SpUtil.getString(RedPacketActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("memberId",id);
        // page is 1-based and is advanced only by the handler after a full page has arrived.
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("rows",rows+"");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listPatientAward, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns before touching the views or isLoading, which now belong
                // to the newer request.
                if (seq != requestSeq) return;
                Log.i("获取信息红包获取信息红包",responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success; any other code shows the server's msg and
                    // releases isLoading so that scrolling can retry.
                    if(code == 1){
                        // The balance text is set from the reply on every successful page, not
                        // only on the first one.
                        String money = jsonObj.optString("money");
                        tv_money.setText(money);
                        JSONArray js=jsonObj.getJSONArray("info");
                        // The sequence number travels in arg1 so that the handler can check it
                        // again when the message is processed.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    }else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed request also clears the footer and the refresh spinner so that both can
                // be shown again by the next try.
                if (seq != requestSeq) return;
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // Checked again because a new request may have started after this message was
                    // posted.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<PersonAchieveBean> mDataList = gson.fromJson(data.toString(),new TypeToken<List<PersonAchieveBean>>(){}.getType());
                    Log.d("获取信息红包大小获取信息红包大小",mDataList.size()+"");
                    // A full page means more may follow, so the next request asks for page+1; e.g.
                    // with rows 20, 20 records move page from 1 to 2, while 7 records stop further
                    // paging.
                    if(mDataList.size()>=rows){
                        page++;
                    }else {
                        hasMoreData=false;
                    }
                    // The first load after start or refresh builds a new adapter over adapterList;
                    // later pages are appended through the existing adapter.
                    if(isFirstLoading){
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    }else {
                        adapter.addData(mDataList);
                    }
                    // isLoading is released only after the records are in the list, so a scroll in
                    // between cannot ask for the same page twice.
                    isLoading = false;
                    break;
            }
        }
    };

    /**
     * Rebuilt on each first load, then set on the list, and the empty-view visibility is decided
     * here from adapterList.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonAchieveBean>(RedPacketActivity.this, adapterList,
                R.layout.item_per_achieve) {
            @Override
            public void convert(ViewHolder helper, PersonAchieveBean item,int position) {
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_treat = helper.getView(R.id.tv_treat);
                TextView tv_status = helper.getView(R.id.tv_status);
                TextView tv_money = helper.getView(R.id.tv_money);
                // A reused row view starts blank, so a null status or an unknown type shows no
                // values of an earlier item.
                tv_name.setText("");
                tv_status.setText("");
                tv_money.setText("");
                if(item.getType().equals("withdraw")){
                    tv_name.setText("提现");
                    tv_treat.setVisibility(View.GONE);
                    if (item.getStatus() != null) {
                        // Maps the status text to an index; unknown text keeps -1 and ends in the
                        // default branch with blank status and amount.
                        int index = -1;
                        switch (item.getStatus()) {
                            case "verify":
                                index = 0;
                                break;
                            case "transfer":
                                index = 1;
                                break;
                            case "notverify":
                                index = 2;
                                break;
                            case "back":
                                index = 3;
                                break;
                        }
                        // Only an approved transfer shows a minus sign and a refund shows a plus
                        // sign with the name changed to refund; pending and rejected withdrawals
                        // show the bare amount.
                        switch (index) {
                            case 0:// 待审核
                                tv_status.setText("待审核");
                                tv_money.setText("" + item.getMoney());
                                break;
                            case 1:// 已通过
                                tv_status.setText("已通过");
                                tv_money.setText("-" + item.getMoney());
                                break;
                            case 2:// 未通过
                                tv_status.setText("未通过");
                                tv_money.setText("" + item.getMoney());
                                break;
                            case 3: //退款
                                tv_name.setText("退款");
                                tv_status.setText("已退款");
                                tv_money.setText("+" + item.getMoney());
                                break;
                            default:
                                tv_status.setText("");
                                tv_money.setText("");
                                break;
                        }
                    }
                }
                else if(item.getType().equals("redBonus")){
                    tv_name.setText(item.getPatientName()+"");
                    tv_treat.setVisibility(View.GONE);
                    if (item.getStatus() != null) {
                        switch (item.getStatus()){
                            case "add":
                                tv_status.setText("添加");
                                tv_money.setText("+"+item.getMoney());
                                break;
                            default:
                                tv_status.setText("");
                                tv_money.setText("");
                                break;
                        }
                    }
                }
                // Time is set for every row whatever its type or status.
                helper.setText(R.id.tv_time,
                        dateFormater.format(new Date(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            PersonAchieveBean bean = adapterList.get(i);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_with:
                // The balance text set from the last successful reply is parsed as a number, so it
                // has to be numeric text at this point.
                String money = tv_money.getText().toString().trim();
                Double moneyDouble=Double.parseDouble(money);
                // A zero balance only shows a toast; any other value opens the withdrawal screen
                // with the balance text and closes this screen.
                if (moneyDouble==0){
                    ToastUtil.showToast("余额为0");
                }else {
                    Intent it = new Intent(this, Tixiansweixin.class);
                    it.putExtra("money",""+money);
                    startActivity(it);
                    finish();
                }
                break;
        }
    }
}
