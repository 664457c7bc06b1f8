/*
 * Shows a paged list of entries fetched by POST from UrlUtil.Checksummary for the team id stored
 * in SpUtil. It supports pull-to-refresh, a search button that restarts from page one, and loading
 * the next page when the list is scrolled to the bottom. getData sends the request and tags it
 * with a sequence number. The callback parses the JSON and posts the "info" array to the handler,
 * which converts it with Gson, advances the page or stops paging, and then either builds the
 * adapter or appends to it. The flags isLoading, hasMoreData and isFirstLoading coordinate these
 * steps.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* 出诊汇总 */
public class Checksummary extends BaseActivity implements  AdapterView.OnItemClickListener, View.OnClickListener{
    /**
     * rows is also the threshold for paging: a reply with fewer items than rows ends paging.
     */
    private int rows = 20;//每页加载20行
    /**
     * The page sent in the next request; it is raised only after a full page arrives and is reset
     * to 1 by refresh.
     */
    private int page = 1;//页码
    private  String medicineName;


    @BindView(R.id.seachline)
    LinearLayout seachline;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    /*初次 加载数据*/
    private boolean isFirstLoading = true;
    /**
     * Cleared once a short page arrives, which stops the scroll listener from requesting more
     * until refresh sets it back to true.
     */
    private boolean hasMoreData = true; // 是否有更多的数据

    private EditText ed_ss;
    private LoadMoreListView lv_income;//上下几个加载界面
    /** true 表示正在加载数据，false 反之*/
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    TheateBean theateBean;
    /**
     * Backing list handed to the adapter in initData; it is refilled from the first page after
     * each refresh.
     */
    private List<TheateBean> adapterList = new ArrayList<>();//上下几个加载数据源
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;

    private View nodata;
    /**
     * Holds only the most recent page parsed by the handler and is replaced on every accepted
     * reply.
     */
    private List<TheateBean> mDataList = new ArrayList<>();


    /**
     * Binding must run before initView, because initView uses seachline and tvBaseright; the first
     * page is requested right after the views are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_store);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    public void initView() {
        setTitle("出诊汇总","不合格列表");
        ed_ss = (EditText) findViewById(R.id.ed_ss);
        View tv_ss = findViewById(R.id.tv_ss);
        tv_ss.setOnClickListener(this);

        seachline.setVisibility(View.GONE);

        nodata = findViewById(R.id.nodata);



        tvBaseright.setOnClickListener(this);



        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        // A next-page fetch starts only when scrolling stops with the last row visible, the list
        // is non-empty, more data is expected and no request is in flight.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading)
                        if (lasPos == lv_income.getCount() - 1) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }

                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //下拉控件
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // A pull-down goes through the same reset as the search button, so it reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });



    }

    /*出诊汇总查询*/
    public void getData() {
        isLoading = true;
        String teamId = SpUtil.getString(this,"teamId","");
        // With no teamId, no request is sent and the loading flag and indicators are cleared.
        if (TextUtils.isEmpty(teamId)){
            ToastUtil.showToast("战区名不能为空");
            isLoading = false;
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }else {
            isLoading = true;
            // Each request takes a new number. A later request, for example a refresh while a page
            // is loading, makes the earlier callback and its handler message drop out.
            final int seq = ++requestSeq;
            // groupId falls back to 1 when nothing is stored.
            int  groupId = SpUtil.getInt(this,"groupId",1);
            String id = SpUtil.getString(this,"userId","");
            HttpUtils http=new HttpUtils();
            RequestParams params=new RequestParams();

        /*请求参数*/
            params.addBodyParameter("deviceToken",device_token); //设备token
            params.addBodyParameter("deviceType","android");//设备类型
            params.addBodyParameter("groupId",""+groupId);//大群组
            params.addBodyParameter("isSimple", UrlUtil.isSample);//是否简易
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("page", page+"");
            params.addBodyParameter("rows", rows+"");
            params.addBodyParameter("userId",id);
            params.addBodyParameter("teamId",""+teamId);
            params.addBodyParameter("verCode",UrlUtil.code);
            // The dialog is dismissed by whichever callback still matches the latest sequence
            // number.
            showProgressDialog("正在加载");
            http.send(HttpRequest.HttpMethod.POST,
                    UrlUtil.Checksummary,
                    params,
                    new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // A reply for a superseded request is ignored entirely, leaving the
                            // dialog, indicators and flags to the newer request.
                            if (seq != requestSeq) {
                                return;
                            }
                            dismissProgressDialog();
                            String response=responseInfo.result.toString();
                            Log.i("汇总"," response "+response);
                            lv_income.footLoadingLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                            try {
                                JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                                int code = jsonObj.getInt("code");
                                String msg = jsonObj.getString("msg");
                                Log.i("汇总","code  "+code + " msg "+msg);

                                // Code 1 means success here. The info array goes to the UI handler
                                // with its sequence number in arg1, and isLoading stays true until
                                // the handler finishes.
                                if (code == 1) {
                                    JSONArray js = jsonObj.getJSONArray("info");
                                    handler.obtainMessage(100, seq, 0, js).sendToTarget();

                                } else {
                                    // On a non-success code, loading stops with the server's msg
                                    // shown, and the list and page stay unchanged.
                                    ToastUtil.showToast(msg);
                                    isLoading = false;
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed reply, or one missing code, msg or info, lands here
                                // and only clears the loading flag.
                                isLoading = false;
                                ToastUtil.showToast("数据解析失败");
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            if (seq != requestSeq) {
                                return;
                            }
                            dismissProgressDialog();
                            // 新内容加载失败
                            isLoading = false;

                            lv_income.footLoadingLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                            ToastUtil.showToast("网络偷懒了");
                        }
                    }
            );


        }
    }

    /**
     * Created during field initialisation of the activity, so it handles messages on the main
     * thread where the adapter and views are touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may start after the message is posted but
                    // before it is handled.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<TheateBean>>() {
                    }.getType
                            ());

                    Log.i("汇总","size  "+ mDataList.size());
                    for ( int i = 0; i<mDataList.size();i++){
                        Log.i("汇总","item  "+ mDataList.get(i).getWeekDay());
                    }
                    // With rows = 20, a reply of 20 items moves page from 1 to 2. A reply of 7
                    // leaves page at 1 and sets hasMoreData false, so scrolling no longer loads.
                    if(mDataList.size() >= rows){
                        page++;
                    }else{
                        hasMoreData = false;
                    }

                    // On a first load, or after a refresh, the list is replaced and a new adapter
                    // is built; otherwise the page is appended to the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;



            }

        }
    };

    /**
     * Builds a new adapter over adapterList on each call, so a refresh replaces the previous
     * adapter. The empty view is toggled only here, so later appends never change it.
     */
    public void initData() {
        adapter = new CommonAdapter<TheateBean>(getApplicationContext(), adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, TheateBean item, int position) {
//                0: Sunday
//                1: Monday
//                2: Tuesday
//                3: Wednesday
//                4: Thursday
//                5: Friday
//                6: Saturday
                String week;
                // Values 0 to 6 map to the labels 周末 and 周一 to 周六; any other value shows 无.
                if (item.getWeekDay()==0){
                    week ="周末";
                }else if (item.getWeekDay() ==1 ){
                    week ="周一";
                }else if (item.getWeekDay() ==2 ){
                    week ="周二";
                }else if (item.getWeekDay() ==3 ){
                    week ="周三";
                }else if (item.getWeekDay() ==4 ){
                    week ="周四";
                }else if (item.getWeekDay() ==5 ){
                    week ="周五";
                }else if (item.getWeekDay() ==6 ){
                    week ="周六";
                }else {
                    week ="无";
                }

                Log.i("max", "week---" + week+" item.getTeamName() "+item.getTeamName());
                // Each row shows the weekday label in tv_name and the team name in tv_status.
                helper.setText(R.id.tv_name,week);
                helper.setText(R.id.tv_status,item.getTeamName());


            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList !=null){
            TheateBean item= adapterList.get(i);
        }

    }
    @Override
    public void onClick(View view) {
        // The right title button opens BlowActivity, and the search button reloads from page 1.
        switch (view.getId()) {
            case R.id.tv_baseright :
                startActivity(new Intent(this, BlowActivity.class));
                break;
            case R.id.tv_ss:
                refresh();

                break;


        }


    }
    /**
     * Resets paging so that the next reply is handled as a first load: page 1, list replaced and
     * paging re-enabled, before a new request is sent.
     */
    private void refresh(){
        // Trimmed search text is stored in medicineName each time.
        medicineName = ed_ss.getText().toString().trim();
        page=1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }




}
