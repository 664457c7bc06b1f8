/*
 * Shows a paged, pull-to-refresh list of performance records filtered by the status in the
 * fragment arguments, and opens a detail screen when a row is tapped. getData posts the page
 * number, row count and status to the record endpoint, and a JSON reply with code 1 goes to the
 * handler. The handler parses it with Gson, advances the page or marks the end, and then either
 * rebuilds the adapter or appends to it. Each request gets a sequence number, and only replies
 * that match the newest one are used. Scrolling to the bottom loads the next page, while a swipe
 * resets paging to page one.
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

/**
 * 未通过审核业绩
 */

public class AchieveNotVerifyFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;//收入明细列表
    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Default status; onCreate replaces it with the "type" argument before the first request is
     * sent.
     */
    private String type = "notverify";// 审核类型
    /**
     * Also the paging threshold: a reply with at least this many items means another page may
     * exist.
     */
    private int rows = 20;//一页数据个数
    /**
     * Starts at 1, is reset to 1 by a swipe refresh, and is raised only after a full page arrives.
     */
    private int page =1 ;//第几页
    /**
     * Set by getData and cleared only when the newest request finishes or fails, so the scroll
     * listener cannot start overlapping page loads.
     */
    private boolean isLoading;//是否在加载中
    /**
     * Incremented by getData; callbacks and handler messages that carry an older value are
     * ignored, so a refresh started during a page load wins.
     */
    private int requestSeq;//最近一次请求的序号
    /**
     * When true, the next accepted reply replaces the list and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;// 是否是第一次加入数据
    private boolean hasMoreData = true;//是否有跟多数据
    /**
     * Holds the rows from the first accepted reply; onItemClick indexes into it by row position.
     */
    private List<YejidsInfos.InfoEntity> adapterList = new ArrayList<>();
    /**
     * Shared by all row binds, which run on the main thread.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getData, because the callbacks touch the list view and swipe
        // layout it creates; the fragment must be created with arguments, since getArguments is
        // read without a null check.
        initView();
        type = getArguments().getString("type");
        Log.i("VerifyFragment", "" + type);
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreate instead of inflating here, so the request started in
        // onCreate can already update it.
        return view;
    }
    //初始化
    public void initView(){
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu,null,false);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //下拉加载
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {// 当底部无数据时，加载数据
                        if (lasPos == lv_income.getCount() - 1) {
                            //显示加载更多
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,R.color.holo_green_light,R.color.holo_orange_light,R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next accepted reply replaces the list; the new sequence
                // number taken in getData makes any page load still in flight be dropped.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }
    private void getData(){
        isLoading = true;
        // Taken before sending, so this request's callbacks can tell whether a later request has
        // replaced it.
        final int seq = ++requestSeq;
        // An empty id is sent if no user id is stored.
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("status", type);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyTreatRecord, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns without touching the footer or the refresh spinner; the
                // newer request's callbacks reset them.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("获取审核业绩获取审核业绩", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On code 1, isLoading stays true until the handler has applied the data,
                    // which blocks another scroll load in the meantime.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // arg1 carries the sequence number so the handler can check it again.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // On malformed JSON isLoading is cleared so scroll loading can try again.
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
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may have started after the message was
                    // posted.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<YejidsInfos.InfoEntity> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<YejidsInfos.InfoEntity>>() {
                            }.getType());
                    Log.d("未通过业绩大小",""+mDataList.size());
                    // With rows at 20, a reply of 20 moves page 1 to 2, and a reply of 7 stops
                    // further loads. If the last page holds exactly 20, one more request follows,
                    // and its shorter reply ends loading.
                    if (mDataList.size() >= rows) {
                        page++; //可以加载数据
                    } else {
                        hasMoreData = false;// 没有数据了，此后不再加载
                    }

                    // The first accepted reply, or the first one after a refresh, rebuilds the
                    // adapter over adapterList; later replies go through adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false; //不是第一次加载了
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
     * 初始化数据
     */
    public void initData() {
        // A new adapter is built each time, so a refresh replaces the whole list shown.
        adapter =new CommonAdapter<YejidsInfos.InfoEntity>(getContext(),adapterList,R.layout.item_achieve_verified) {
            @Override
            public void convert(ViewHolder helper, YejidsInfos.InfoEntity item,int position) {
                helper.setText(R.id.tv_name,item.getPatientName());
                // createTime is a string of epoch milliseconds; a non-numeric value makes
                // parseLong throw here.
                helper.setText(R.id.tv_creatTime,"提交时间: "+dateFormater.format(new Date(Long.parseLong(item.getCreateTime()))));
                // An empty verify time clears the text view so a reused row shows no old value.
                if (!TextUtils.isEmpty(item.getVerifyTime())){
                    helper.setText(R.id.tv_verifiedTime,"审核时间: "+dateFormater.format(Long.valueOf(Long.parseLong(item.getVerifyTime()))));
                } else {
                    helper.setText(R.id.tv_verifiedTime,"");
                }
                helper.setText(R.id.tv_paid,""+item.getPaidMoney());
                // Without a real name only the user name shows; otherwise both are joined with no
                // separator, so real name A and user name b give "Ab".
                helper.setText(R.id.tv_user,TextUtils.isEmpty(item.getRealName())?item.getUserName():item.getRealName()+item.getUserName());
                helper.setText(R.id.tv_account_name,"收款账户: "+item.getAccountName());
                ImageView head = (ImageView) helper.getView(R.id.iv_head);
                GlideUtil.GlideImage(item.getHeadImage(),head,R.drawable.oa9);
                // A null or empty source name shows the fallback text instead.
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
        // Row position i is used directly as the index into adapterList, and the record id is
        // passed as a string together with the record status.
        if (adapterList != null) {
            YejidsInfos.InfoEntity bean = adapterList.get(i);
            startActivity(new Intent(getActivity(), Gerenyeji.class).putExtra("yejiid", "" + bean.getRecordId())
                    .putExtra("status", bean.getStatus()));
        }
    }
}
