/*
 * Shows a pull-to-refresh list of records fetched page by page from UrlUtil.jiqiao_list with type
 * 2, and opens JiQiaoDetailActivity when a row is tapped. onCreate calls initView, which builds
 * the layout, wires the listeners and sends the first request. getData posts page and rows, and
 * its callback passes the info array to the handler. The handler decodes the array, advances
 * paging, and then either rebuilds the adapter through initData or appends to it. The fields page,
 * hasMoreData, isFirstLoading, isLoading and requestSeq link these steps, and requestSeq lets only
 * the latest request change the list.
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

public class JiQiaoListNoVerifyFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    private LoadMoreListView lv_income;
    /**
     * Page size sent to the server; a reply holding at least this many items is taken to mean
     * another page may follow.
     */
    private int rows = 20;
    /**
     * One-based page to ask for next; pull-to-refresh resets it to 1, and it only advances after a
     * full page has been applied.
     */
    private int page = 1;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True while the next applied reply should replace the whole list and build a new adapter
     * rather than append.
     */
    private boolean isFirstLoading = true;
    private boolean isLoading;//防止重复加载
    /**
     * Cleared when a reply holds fewer than rows items, which stops scroll-triggered loads until a
     * refresh sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Counter stamped on each request; a reply or queued message whose stamp no longer matches is
     * ignored, so a refresh started during a load-more discards the older page.
     */
    private int requestSeq;
    private String taskId;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter and indexed by position in onItemClick.
     */
    private List<JiQiaoListBean.InfoBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before taskId is read, so the first request is already sent when taskId is
        // set; taskId is only used in the reply's log line.
        initView();
        taskId=getArguments().getString("taskId");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view already inflated in onCreate, with its listeners and adapter attached;
        // nothing is inflated here.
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
                    // Without this guard an empty list would match below, since
                    // getLastVisiblePosition gives -1 and getCount() - 1 is also -1.
                    if (lv_income.getCount() == 0) return;
                    int lasPos = view.getLastVisiblePosition();
                    // A load-more needs three things: scrolling has stopped on the final row, more
                    // data is expected, and no request is pending. For example, after a full first
                    // page of 20, page is 2, so stopping on the last row requests page 2.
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
                // Refresh skips the isLoading check. getData bumps requestSeq, so any load-more
                // still in flight is dropped when its reply arrives.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
        getData();
    }
    private void getData() {
        // Cleared on failure, on a non-1 code, on an unparsable reply and after the handler
        // applies data.
        isLoading = true;
        // Captured per request so the callbacks can tell whether a newer request has been sent
        // since.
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
        params.addBodyParameter("type","2");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.jiqiao_list, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Stale reply: a newer request now owns the footer, the spinner and
                        // isLoading, so none of them is touched.
                        if (seq != requestSeq) return;
                        Log.i("获取审核业绩获取审核业绩no333",taskId+"---"+responseInfo.result.toString());
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        JSONObject jsonObj;
                        try {
                            jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Only code 1 carries data; any other code shows the server's msg and
                            // leaves page and the list unchanged.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // The request stamp travels in arg1 so it can be checked again
                                // when the message is processed.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            // Also reached when code, msg or info is missing, not only when the
                            // text is not JSON; the footer and spinner were already hidden above.
                            e.printStackTrace();
                            isLoading = false;
                            ToastUtil.showToast("网络偷懒了");
                        }
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Same stale check as in onSuccess, so an old failure cannot hide a newer
                        // request's spinner or clear its isLoading.
                        if (seq != requestSeq) return;
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * the fragment; only message 100 is handled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may start after the message was queued but
                    // before it runs.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();// 需要用到Gson的包
                    // The TypeToken keeps the generic element type, which Gson needs to build
                    // InfoBean objects.
                    List<JiQiaoListBean.InfoBean> mDataList = gson.fromJson(data.toString(),
                            new TypeToken<List<JiQiaoListBean.InfoBean>>() {
                            }.getType());
                    Log.d("未通过业绩大小", mDataList.size() + "");
                    // For example, 20 items moves page to 2, while 7 items marks the end, so no
                    // further scroll load is sent.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or a refresh replaces the list and builds a new adapter; later
                    // pages are appended through addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // adapter exists only once initData has run on an earlier applied reply in
                        // this fragment.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * Builds a new adapter over adapterList, replacing any earlier one. Each row shows the name,
     * the formatted submit time, the task name and the opinion.
     */
    public void initData(){
        adapter = new CommonAdapter<JiQiaoListBean.InfoBean>(getContext(),
                adapterList, R.layout.item_list_jiqiao) {
            @Override
            public void convert(ViewHolder helper, JiQiaoListBean.InfoBean item,int position) {
                helper.setText(R.id.tv_name,String.valueOf(item.getRealName()));
                // createTime is turned into text and parsed as a long, so it must be decimal epoch
                // milliseconds; any other value makes Long.parseLong throw while the row is bound.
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
            // position is used directly as an index into adapterList, the same list the adapter
            // displays.
            JiQiaoListBean.InfoBean bean = adapterList.get(position);
            // opinionId is sent as text, and createTime is formatted the same way as in the row,
            // so the detail screen receives display-ready strings.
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
