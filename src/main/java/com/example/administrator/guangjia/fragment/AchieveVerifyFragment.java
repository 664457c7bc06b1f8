/*
 * Shows a paged, pull-to-refresh list of performance records filtered by the status given in the
 * fragment arguments, with no time range. getData posts the paging and status fields through
 * OkGoUtil, using requestSeq as the request code, and this fragment receives the reply as the
 * HttpCallback. onSuccess forwards the info array to the handler, which maps it to entities,
 * advances or ends paging, and rebuilds or extends the adapter. The paging flags are shared by the
 * scroll listener, refresh, both callbacks and the handler.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.Gerenyeji;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.YejidsInfos;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AchieveVerifyFragment extends BaseFragment implements AdapterView.OnItemClickListener,HttpCallback{

    /**
     * Replaced by the "type" argument in onCreate before the first request.
     */
    private String type="verify";
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    private int rows =20;
    private int page=1;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isFirstLoading = true;
    private boolean isLoading;
    private int requestSeq;//最近一次请求的序号，用作请求码
    private boolean hasMoreData = true;
    private List<YejidsInfos.InfoEntity> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        type=getArguments().getString("type");
        Log.i("VerifyFragment", "" + type);
        // Calls refresh rather than getData, so the first load explicitly starts at page 1 and
        // replaces the list.
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    public void initView(){
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu, null,
                false);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        // Loads the next page only after scrolling stops with the last position visible, no
        // request running and more data expected.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == (lv_income.getCount() - 1)) {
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

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Resets paging to the first page so that the next applied reply replaces the list, then
     * requests it; onCreate and pull-to-refresh share it.
     */
    private void refresh(){
        page =1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }
/**
 * One map reused by every request; getData clears it first so that no entry from an earlier
 * request is sent.
 */
Map<String, String> map = new HashMap<>();
    private void getData(){
        isLoading= true;
        map.clear();
        String id = SpUtil.getString(getActivity(), "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", ""+page);
        map.put("rows", ""+rows);
        map.put("status", type);
        // The request code is the request's number; onSuccess drops a reply to an older request.
        OkGoUtil.postHttp(++requestSeq, UrlUtil.verifyTreatRecord, map, this);
    }

    public void initData(){
        // A new adapter is created for each first-page load, and later pages are appended with
        // addData. createTime must parse as a long number of milliseconds, or Long.parseLong
        // throws while the row is bound.
        adapter = new CommonAdapter<YejidsInfos.InfoEntity>(getContext(),adapterList,R.layout.item_achieve_verified){
            @Override
            public void convert(ViewHolder helper,YejidsInfos.InfoEntity item,int position) {
                helper.setText(R.id.tv_name,item.getPatientName());
                helper.setText(R.id.tv_creatTime,"提交时间: "+dateFormater.format(new Date(Long.parseLong((item.getCreateTime())))));
                // The label is cleared when empty, so a recycled row does not keep the previous
                // item's verify time.
                if(!TextUtils.isEmpty(item.getVerifyTime())){
                    helper.setText(R.id.tv_verifiedTime,"审核时间: "+dateFormater.format(new Date(Long.parseLong((item.getVerifyTime())))));
                }else{
                    helper.setText(R.id.tv_verifiedTime,"");
                }
                helper.setText(R.id.tv_paid,item.getPaidMoney()+"");
                // Shows the user name alone when the real name is empty; otherwise the two are
                // joined directly.
                helper.setText(R.id.tv_user,TextUtils.isEmpty(item.getRealName())?item.getUserName():(item.getRealName()+item.getUserName()));
                helper.setText(R.id.tv_account_name,"收款账户: "+item.getAccountName());
                ImageView head=(ImageView)helper.getView(R.id.iv_head);
                GlideUtil.GlideImage(item.getHeadImage(),head,R.drawable.oa9);
                if (item.getSName()!=null&&!item.getSName().equals("")){
                    helper.setText(R.id.tv_message_name,"信息来源："+item.getSName());
                }else {
                    helper.setText(R.id.tv_message_name,"没有信息来源");
                }
            }
        };
        lv_income.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position indexes adapterList, and the record id as a string and the status
        // are passed to Gerenyeji.
        if(adapterList!=null){
            YejidsInfos.InfoEntity bean = adapterList.get(i);
            startActivity(new Intent(getActivity(), Gerenyeji.class).putExtra("yejiid", bean.getRecordId()+"")
                    .putExtra("status", bean.getStatus()));
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // A reply with an older request code belongs to a superseded request and is ignored,
        // leaving isLoading for the newer request to clear.
        if (requestCode != requestSeq) {
            return;
        }
        Log.i("获取审核业requestCode", json);
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
       try {
           JSONObject jsonObj = new JSONObject(json);
           int code = jsonObj.getInt("code");
           String msg = jsonObj.getString("msg");
           // On code 1 the info array goes to the handler with the request code in arg1, and
           // isLoading stays true until the handler has applied it.
           if(code==1){
               // A parse failure here is reported and clears isLoading, so scroll paging can
               // continue.
               JSONArray js = jsonObj.getJSONArray("info");
               handler.obtainMessage(100, requestCode, 0, js).sendToTarget();
           }else{
               // Other codes show the server's msg and unblock scroll paging.
               ToastUtil.showToast(msg);
               isLoading = false;
           }
       }catch (JSONException e) {
           // The parse error is reported with PgyCrashManager before the generic toast is shown.
           PgyCrashManager.reportCaughtException(getActivity(),e);
           e.printStackTrace();
           isLoading = false;
           ToastUtil.showToast("有误");
       }

    }

    @Override
    public void onFail(Throwable throwable) {
        // A failure unblocks paging, hides the footer, stops the refresh spinner and shows a
        // generic error toast.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("有误");
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // Checked again because a refresh can start after onSuccess has posted this
                    // message.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data=(JSONArray) msg.obj;
                    List<YejidsInfos.InfoEntity> mDataList =  new Gson().fromJson(data.toString(), new TypeToken<List<YejidsInfos.InfoEntity>>() {}.getType());
                    Log.d("待审业绩大小",mDataList.size()+"");
                    // With rows at 20, a full reply of 20 advances to the next page, while 12
                    // items end paging.
                    if(mDataList.size() >= rows){
                        page++;
                    }else{
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        // Cleared and refilled in place, so positions in onItemClick index the
                        // same list the adapter shows.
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

}
