/*
 * Shows a paged list fetched by POST from UrlUtil.jiqiao_list, with pull-to-refresh and loading of
 * the next page when the list is scrolled to its end. onCreate calls initView, which inflates the
 * layout, wires the listeners and sends the first request. getData posts the current page and
 * rows. Its callback drops stale replies by sequence number, then hands the "info" array to the
 * handler with the sequence in arg1. The handler parses the array with Gson, advances page or ends
 * paging, and either rebuilds the adapter or appends to it. The scroll listener, refresh listener,
 * callbacks and handler share isLoading, page, hasMoreData, isFirstLoading and requestSeq, and an
 * item tap opens JiQiaoDetailActivity with that item's fields.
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

public class JiQiaoListVerifyFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    /**
     * True from the start of getData until the handler finishes, the server returns a code other
     * than 1, the JSON fails to parse, or the request fails; while it is true the scroll listener
     * starts no new fetch.
     */
    private boolean isLoading;
    private  String taskId;
    /**
     * Page size sent to the server, and also the threshold for paging: a reply of 20 or more items
     * advances page, and a shorter one ends paging.
     */
    private int rows = 20;
    /**
     * One-based page number sent with each request; it only grows in the handler after a full
     * page, and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * True when the next accepted reply should replace the list and build a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Incremented once per request; replies carrying an older number are dropped. Example: a
     * load-more sends 3, then a refresh sends 4; the reply for 3 is ignored in both the callback
     * and the handler.
     */
    private int requestSeq;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backs the adapter built in initData, and onItemClick indexes it by position.
     */
    private List<JiQiaoListBean.InfoBean> adapterList = new ArrayList<JiQiaoListBean.InfoBean>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here means view exists before onCreateView returns it; initView also sends the
        // first request, and taskId is only read later, for logging in the reply.
        initView();
        taskId=getArguments().getString("taskId");
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }
    public void initView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu, null, false);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                    // With an empty list, scrolling never pages; the first data comes from
                    // initView or a refresh.
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();

                    // Fetches only when the last visible position is the final one. Example: with
                    // 20 rows, lasPos 19 equals 20 - 1, so the next page is requested if no load
                    // is running and more data is expected.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        });
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                Log.e("rrrrrrrr", "onRefresh: " );

                // Resetting these makes the reply replace the list, and the new sequence number in
                // getData discards any load-more still in flight.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();

            }
        });

        getData();

    }

    private void getData() {
        isLoading = true;
        // Captured so each callback can tell whether a newer request was started after this one.
        final int seq = ++requestSeq;
        //请求传参
        String id = SpUtil.getString(getActivity(), "userId", "");
        SpUtil.getInt(getActivity(),"infoId",0);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("type", "0");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.jiqiao_list, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply leaves the footer and the refresh spinner to the newer request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("获取审核业绩获取审核业绩no111", taskId+"---"+responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // getInt and getString throw JSONException when a key is missing, which is
                    // handled by the catch below.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The sequence travels as arg1 so the handler can check again, because a
                        // newer request may start before the message is handled.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        // page is left unchanged, so the next scroll to the end asks for the same
                        // page again.
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // A malformed reply lands here and clears isLoading so scroll paging can
                    // continue.
                    isLoading = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // As with a rejected code, page stays the same and the next scroll retries that
                // page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {
        // A new adapter over adapterList is created on each first load and after each refresh.
        adapter = new CommonAdapter<JiQiaoListBean.InfoBean>(getContext(), adapterList, R.layout.item_list_jiqiao) {
            @Override
            public void convert(ViewHolder helper, JiQiaoListBean.InfoBean item,int position) {
                helper.setText(R.id.tv_name, "" + item.getRealName());
                // createTime is turned into text, parsed as epoch milliseconds and shown in the
                // "yyyy-MM-dd HH:mm" pattern.
                helper.setText(R.id.tv_creatTime, "提交时间: " + dateFormater.format(new Date(Long.parseLong(String.valueOf(item.getCreateTime())))));
                helper.setText(R.id.tv_taskName,item.getTaskName());
                helper.setText(R.id.tv_account_name, "技巧:"+item.getOpinion());


            }
        };
        lv_income.setAdapter(adapter);
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Second staleness check, covering a request started after the callback posted
                    // this message.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<JiQiaoListBean.InfoBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<JiQiaoListBean.InfoBean>>() {}.getType());
                    Log.d("未通过业绩大小",mDataList.size()+"");
                    // Example with rows 20: a reply of 20 moves page from 1 to 2; a reply of 7
                    // sets hasMoreData false, and scrolling stops fetching.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first load, and the first load after a refresh, clears and refills
                    // adapterList and rebuilds the adapter; later pages go through
                    // adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the list is updated, so the scroll listener cannot start
                    // another fetch in the middle of the update.
                    isLoading = false;

                    break;
            }
        }
    };
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(adapterList!=null){
            // The tapped position indexes adapterList directly.
            JiQiaoListBean.InfoBean bean=adapterList.get(position);
            // The extras are sent as strings, except type, and createTime is formatted the same
            // way as in the list row.
            startActivity(new Intent(getActivity(), JiQiaoDetailActivity.class)
            .putExtra("opinionId",""+bean.getOpinionId())
            .putExtra("opinion",bean.getOpinion())
            .putExtra("createTime",dateFormater.format(new Date(Long.parseLong(String.valueOf(bean.getCreateTime())))))
            .putExtra("realName", String.valueOf(bean.getRealName()))
            .putExtra("type",bean.getType()));
        }
    }
}
