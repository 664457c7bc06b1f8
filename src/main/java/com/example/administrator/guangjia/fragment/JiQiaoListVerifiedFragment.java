/*
 * Shows a pull-to-refresh list of records fetched page by page from UrlUtil.jiqiao_list with type
 * 1, and opens JiQiaoDetailActivity with a tapped row's fields. onCreate calls initView, which
 * inflates the layout, sets the scroll, refresh and click listeners and fires the first getData.
 * Each reply with code 1 goes through the handler, which decodes it with Gson, updates page or
 * hasMoreData, and either rebuilds the adapter or appends. The counter requestSeq stamps every
 * request, so a refresh that overlaps a load-more leaves only the newest reply able to touch the
 * list, spinner, footer or isLoading.
 */
package com.example.administrator.guangjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.JiQiaoDetailActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.JiQiaoListBean;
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

public class JiQiaoListVerifiedFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    private LoadMoreListView lv_income;
    /**
     * Page size sent to the server, and also the threshold for deciding whether another page may
     * exist.
     */
    private int rows = 20;
    /**
     * Next page number, starting at 1; refresh sets it back to 1 and a full reply moves it on by
     * one.
     */
    private int page = 1;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set at start and on refresh, so the next applied reply replaces adapterList instead of
     * appending to it.
     */
    private boolean isFirstLoading = true;
    private boolean isLoading;//防止重复加载
    /**
     * Incremented by every getData; replies and messages carrying an older value are dropped.
     */
    private int requestSeq;
    /**
     * Turned off by a short page and back on only by pull-to-refresh.
     */
    private boolean hasMoreData = true;
    private String taskId;
    private CommonAdapter adapter;
    /**
     * Shared by the adapter and onItemClick, so positions in the list map straight to entries
     * here.
     */
    private List<JiQiaoListBean.InfoBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts inside initView, before taskId is read; taskId appears only in the
        // success log.
        initView();
        taskId=getArguments().getString("taskId");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hands back the view created in onCreate, so the same list and adapter are reused instead
        // of re-inflated.
        return view;
    }

    public  void initView(){
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu, null, false);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {//加载更多
                    // Guards the empty case, where getLastVisiblePosition returns -1 and would
                    // equal getCount() - 1.
                    if (lv_income.getCount() == 0) return;
                    int lasPos = view.getLastVisiblePosition();
                    // Shows the footer and asks for the next page only if the list has stopped on
                    // its last row, hasMoreData is true and nothing is loading.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {//加载更多
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        //下拉刷新
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        // 设置下拉圆圈上的颜色，蓝色、绿色、橙色、红色
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and sends a new request without waiting on isLoading; the new
                // requestSeq makes an older in-flight reply be ignored.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
        getData();
    }
    private void getData() {
        // Set before the request and cleared when the current reply is handled or fails.
        isLoading = true;
        // Stamp for this request, compared with requestSeq in both callbacks and in the handler.
        final int seq = ++requestSeq;
        final String id=SpUtil.getString(getActivity(),"userId","");
        SpUtil.getInt(getActivity(),"infoId",0);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);//用户ID
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page",page +"");
        params.addBodyParameter("rows",rows +"");
        params.addBodyParameter("type","1");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.jiqiao_list, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A newer request has been sent, so this reply must not change the footer,
                        // the spinner or isLoading.
                        if (seq != requestSeq) return;
                        Log.i("获取审核业绩获取审核业绩no22",taskId+"---"+responseInfo.result.toString());
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        JSONObject jsonObj;
                        try {
                            jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Any code other than 1 shows msg and stops here with page,
                            // hasMoreData and the list untouched.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                    // Passes the stamp in arg1 so the handler can drop the data if
                                    // a refresh began meanwhile.
                                    handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            // Unlike a failure, a parse error shows no toast; it only clears
                            // isLoading, as the footer and spinner were already hidden.
                            isLoading = false;
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Drops failures of superseded requests so they cannot cut short a newer
                        // request's spinner.
                        if (seq != requestSeq) return;
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }
    /**
     * Uses the creating thread's looper; case 100 is the only message it reacts to.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Second stamp check, covering a refresh started between posting and handling.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();// 需要用到Gson的包
                    // The TypeToken supplies the List element type so Gson can build InfoBean
                    // items.
                    List<JiQiaoListBean.InfoBean> mDataList = gson.fromJson(data.toString(),
                            new TypeToken<List<JiQiaoListBean.InfoBean>>() {
                            }.getType());
                    Log.d("未通过业绩大小", mDataList.size() + "");
                    // A reply of 20 or more advances page; for example, 12 items sets hasMoreData
                    // false and ends scroll loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first applied reply after start or refresh swaps in the new list and
                    // creates the adapter through initData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Appends through the adapter created by an earlier initData call.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * Replaces any adapter with a new one bound to adapterList and sets it on the list. Each row
     * shows the name, submit time, task name and opinion.
     */
    public void initData(){
        adapter = new CommonAdapter<JiQiaoListBean.InfoBean>(getContext(),
                adapterList, R.layout.item_list_jiqiao) {
            @Override
            public void convert(ViewHolder helper, JiQiaoListBean.InfoBean item,int position) {
                helper.setText(R.id.tv_name,String.valueOf(item.getRealName()));
                // The time is read as decimal epoch milliseconds through Long.parseLong and shown
                // to the minute; a non-numeric value throws here.
                helper.setText(R.id.tv_creatTime,"提交时间: "+ dateFormater.format(new Date(Long.parseLong
                        (String.valueOf(item.getCreateTime())))));
                helper.setText(R.id.tv_taskName,item.getTaskName());
                helper.setText(R.id.tv_account_name,"技巧:"+item.getOpinion());
            }
        };
        lv_income.setAdapter(adapter);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // Indexes adapterList with the clicked position, matching the rows the adapter built.
            JiQiaoListBean.InfoBean bean = adapterList.get(position);
            // Sends opinionId as a string and createTime already formatted, along with the
            // opinion, realName and type, to the detail screen.
            startActivity(new Intent(getActivity(), JiQiaoDetailActivity.class)
                    .putExtra("opinionId", "" + bean.getOpinionId())
                    .putExtra("opinion",bean.getOpinion())
                    .putExtra("createTime",dateFormater.format(new Date(Long.parseLong(String.valueOf(bean.getCreateTime())))))
                    .putExtra("realName",String.valueOf(bean.getRealName()))
                    .putExtra("type",bean.getType())
            );
        }
    }
}
