/*
 * Shows a paged, pull-to-refresh list of performance records, filtered by a status from the
 * fragment arguments and by a start and end time picked in a wheel dialog. getData posts the
 * paging, status and time fields to the verifyTreatRecord endpoint. A successful reply goes to the
 * handler, which turns the info array into entities, advances the page or ends paging, and either
 * rebuilds the adapter or appends to it. The page, isFirstLoading, hasMoreData, isLoading and
 * requestSeq fields are shared by the scroll listener, refresh, the network callbacks and the
 * handler; requestSeq numbers each request so that a reply to a superseded request is ignored.
 */
package com.example.administrator.guangjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.Gerenyeji;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AchieveVerifiedFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener{

    /**
     * Default status, replaced in onCreate by the "type" argument before the first request is
     * sent.
     */
    private String type="verify";
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    /**
     * Page size sent as rows; a reply with fewer items than this marks the last page.
     */
    private int rows =20;
    /**
     * One-based page number of the next request; refresh resets it to 1, and it is incremented
     * only after a full page arrives.
     */
    private int page=1;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When true, the next applied reply replaces the list and rebuilds the adapter instead of
     * appending to it.
     */
    private boolean isFirstLoading = true;
    /**
     * Set while a request is outstanding, so the scroll listener does not start a second page
     * load.
     */
    private boolean isLoading;
    private int requestSeq;//最近一次请求的序号
    private boolean hasMoreData = true;
    private List<YejidsInfos.InfoEntity> adapterList = new ArrayList<>();
    /**
     * Formats the millisecond timestamps in each row to the minute, unlike the seconds format that
     * getTime writes into the time fields.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before getData runs, because the reply callbacks touch the list
        // footer and the refresh layout; the view is built here and onCreateView only returns it.
        initView();
        type=getArguments().getString("type");
        // The first request goes straight to getData: page is still 1 and isFirstLoading still
        // true from their initializers, and no time range has been chosen yet.
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built by initView in onCreate, so no new layout is inflated when the
        // fragment's view is recreated.
        return view;
    }

    public void initView(){
        // The picker is built before the time fields get their click listeners; onClick still
        // checks it for null before showing it.
        initCustomTimePicker();
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_achieve_verify, null,
                false);
        tv_start=(TextView)view.findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end =(TextView)view.findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        view.findViewById(R.id.bt_query).setOnClickListener(this);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging starts only when scrolling stops on a non-empty list whose last position
                // is visible, more data is expected and no request is running; with a count of 20,
                // lasPos must be 19.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == (lv_income.getCount() - 1)) {
                        // Both network callbacks hide this footer spinner again.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //对应重新刷新事件
                refresh();
            }
        });

    }

    private TextView tv_start;
    private TextView tv_end;
    private TimePickerView pvCustomTime;
    private boolean isStart;

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // onClick sets isStart when a time field opens the picker, and it decides which
                // field receives the chosen time.
                if(isStart){
                    // This field text is what query later sends as beginTime or finishTime.
                    tv_start.setText(getTime(date));
                }else{
                    tv_end.setText(getTime(date));
                }

            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        // The finish button passes the wheel selection to onTimeSelect through
                        // returnData and then dismisses; the cancel icon dismisses without setting
                        // either field.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //返回数据
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    private void getData(){
        isLoading= true;
        // Each call takes a new number. A reply whose number no longer matches requestSeq belongs
        // to a superseded request and is dropped without touching the UI.
        final int seq = ++requestSeq;
        // The userId saved in preferences, or an empty string if none is stored.
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", ""+page);
        params.addBodyParameter("rows", ""+rows);
        params.addBodyParameter("status", type);
        // startTime and endTime stay null until query has run; after that they hold the text of
        // the two time fields.
        params.addBodyParameter("beginTime", startTime);
        params.addBodyParameter("finishTime", endTime);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyTreatRecord, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns early and leaves isLoading as the newer request set it, so
                // the newer request's own callback clears it.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("获取审核业绩获取审核业绩", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 means success. The info array is posted to the handler with this
                    // request's number in arg1, and isLoading stays set until the handler has
                    // applied the page.
                    if(code==1){
                        JSONArray js = jsonObj.getJSONArray("info");
                        // If the "info" parse throws, the catch below clears isLoading.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    }else{
                        // For any other code the server's msg is shown and scroll paging is
                        // unblocked.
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
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData(){
        // Builds a new adapter over adapterList on every first load; later pages go through
        // adapter.addData instead. Each row needs createTime to be a numeric millisecond string,
        // because Long.parseLong throws on anything else.
        adapter = new CommonAdapter<YejidsInfos.InfoEntity>(getContext(),adapterList,R.layout.item_achieve_verified){
            @Override
            public void convert(ViewHolder helper,YejidsInfos.InfoEntity item,int position) {
                helper.setText(R.id.tv_name,item.getPatientName());
                helper.setText(R.id.tv_creatTime,"提交时间: "+dateFormater.format(new Date(Long.parseLong((item.getCreateTime())))));
                // The verify time label is filled only when present, and cleared otherwise.
                if(!TextUtils.isEmpty(item.getVerifyTime())){
                    helper.setText(R.id.tv_verifiedTime,"审核时间: "+dateFormater.format(new Date(Long.parseLong((item.getVerifyTime())))));
                }else{
                    helper.setText(R.id.tv_verifiedTime,"");
                }
                helper.setText(R.id.tv_paid,item.getPaidMoney()+"");
                // Without a real name only the user name is shown; otherwise the two are joined
                // with no separator, so real name A and user name b show as Ab.
                helper.setText(R.id.tv_user,TextUtils.isEmpty(item.getRealName())?item.getUserName():(item.getRealName()+item.getUserName()));
                helper.setText(R.id.tv_account_name,"收款账户: "+item.getAccountName());
                ImageView head=(ImageView)helper.getView(R.id.iv_head);
                // The image_in animation restarts each time a row is bound, including rows reused
                // while scrolling.
                Animation mAnimation = AnimationUtils.loadAnimation(mContext,R.anim.image_in);
                head.startAnimation(mAnimation);
                GlideUtil.GlideImage(item.getHeadImage(),head,R.drawable.oa9);
                // A null or empty source name shows a fixed no-source text instead.
                if (item.getSName()!=null&&!item.getSName().equals("")){
                    helper.setText(R.id.tv_message_name,"信息来源："+item.getSName());
                }else {
                    helper.setText(R.id.tv_message_name,"没有信息来源");
                }
            }
        };
        lv_income.setAdapter(adapter);
    }

    private String startTime;
    private String endTime;

    private void query(){
        // The range comes from the field text, which onTimeSelect fills in yyyy-MM-dd HH:mm:ss
        // form.
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        // Only a complete range starts a new first-page load; otherwise a toast is shown and any
        // running refresh spinner is stopped.
        if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
            refresh();
        }else{
            ToastUtil.showToast("开始结束时间不能为空");
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Resets paging so that the next applied reply replaces the list from page 1, then requests
     * it; pull-to-refresh and query both use it.
     */
    private void refresh(){
        page =1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private String getTime(Date date) {
        // Seconds are kept because the picker shows a seconds column.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // The number is checked again because a refresh can start between posting this
                    // message and handling it; a page from the older request is then discarded.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data=(JSONArray) msg.obj;
                    // Gson maps the info array onto a list of InfoEntity objects.
                    List<YejidsInfos.InfoEntity> mDataList =  new Gson().fromJson(data.toString(), new TypeToken<List<YejidsInfos.InfoEntity>>() {}.getType());
                    Log.d("通过业绩大小",mDataList.size()+"");
                    // With rows at 20, a reply of 20 items moves on to the next page, while a
                    // reply of 7 items marks the last page and stops scroll paging.
                    if(mDataList.size() >= rows){
                        page++;
                    }else{
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        // The list is cleared and refilled in place, so adapterList keeps matching
                        // the rows that onItemClick indexes.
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position is used directly as an index into adapterList, the list the adapter
        // shows.
        if(adapterList!=null){
            YejidsInfos.InfoEntity bean = adapterList.get(i);
            // Opens the detail screen with the record id as a string under yejiid, together with
            // the record's status.
            startActivity(new Intent(getActivity(), Gerenyeji.class).putExtra("yejiid", bean.getRecordId()+"")
                    .putExtra("status", bean.getStatus()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
                if(pvCustomTime!=null){
                    pvCustomTime.show();
                    // isStart is read only when a time is confirmed, so setting it just after show
                    // still sends the result to the tapped field.
                    isStart =true;
                }
                break;
            case R.id.tv_end:
                if(pvCustomTime!=null){
                    pvCustomTime.show();
                    isStart =false;
                }
                break;
        }

    }
}
