/*
 * Shows the user's own meeting records in a paged list, requested by POST from UrlUtil.meetingList
 * with "isSelf" set to "1", with pull-to-refresh and loading of more rows on scroll. onCreate
 * builds the views in initView and then calls getData. The callback checks the response and hands
 * the "info" array to handler, which parses it with Gson into MeetBean items, updates page and
 * hasMoreData, and then either rebuilds the adapter or appends to it. The listeners, callbacks and
 * handler share the paging fields and requestSeq, so only the reply to the latest request changes
 * the list; tapping a row opens MeetDetailActivity with the selected bean.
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
import com.example.administrator.guangjia.activity.MeetDetailActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.MeetBean;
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

public class PerMeetFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View view;
    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;

    /**
     * Page size of 10; a reply shorter than this is treated as the last page.
     */
    private int rows=10;
    private int page=1;
    private boolean isFirstLoading=true;
    private boolean hasMoreData=true;
    private boolean isLoading;
    /**
     * Bumped on each getData call; replies and handler messages carrying an older number are
     * ignored.
     */
    private int requestSeq;


    /**
     * Holds the rows the adapter is built on, which onItemClick reads by position.
     */
    private List<MeetBean> adapterList=new ArrayList<>();
    private List<MeetBean> mDataList=new ArrayList<>();




    public PerMeetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up first because the request callbacks use the footer and the swipe
        // layout.
        initView();

        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the tree inflated in onCreate rather than using the supplied inflater.
        return view;
    }

    public void initView(){
        view=getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu,null,false);
        lv_income= (LoadMoreListView) view.findViewById(R.id.lv);
        // The footer starts hidden; the scroll listener shows it only when a next-page request
        // starts.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A next page is fetched only when scrolling stops with the final row visible,
                // more data remains and no request is pending.
                if(scrollState==SCROLL_STATE_IDLE&&lv_income.getCount()!=0){
                    int lasPos=view.getLastVisiblePosition();
                    if(hasMoreData&&!isLoading&&lasPos==lv_income.getCount()-1){
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout= (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes back to the first page and marks the next result as a replacement of the
                // list, not an append.
                page=1;
                isFirstLoading=true;
                hasMoreData=true;
                getData();
            }
        });
    }

    private void getData() {
        // Must be cleared on every outcome, or scroll loading stops for good.
        isLoading=true;
        final int seq=++requestSeq;
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("rows", rows+"");
        params.addBodyParameter("isSelf", "1");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.meetingList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Outdated replies return here, leaving the indicators and flags to the newer
                // request.
                if(seq!=requestSeq) return;
                Log.i("个人会议记录列表会议记录列表",responseInfo.result.toString());
                // Indicators are hidden before parsing, so they clear on any body, well-formed or
                // not.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js=jsonObj.getJSONArray("info");
                        handler.obtainMessage(100,seq,0,js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading=false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading=false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if(seq!=requestSeq) return;
                isLoading=false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData(){
        // A new adapter is built for each first load or refresh; each row shows the speaker,
        // meeting date and type.
        adapter=new CommonAdapter<MeetBean>(getContext(),adapterList,R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, MeetBean item,int position) {
                helper.setText(R.id.name,item.getSpeaker());
                helper.setText(R.id.time,item.getMeetDate());
                helper.setText(R.id.from,item.getType());
            }
        };
        lv_income.setAdapter(adapter);
    }


    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created the fragment.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // A refresh started after this message was posted makes it stale, so it is
                    // skipped.
                    if(msg.arg1!=requestSeq) break;
                    JSONArray data= (JSONArray) msg.obj;
                    List<MeetBean> mDataList=new Gson().fromJson(data.toString(),
                            new TypeToken<List<MeetBean>>(){}.getType());
                    Log.d("个人会议记录大小",mDataList.size()+"");
                    // With rows 10, a reply of 10 items moves page from 1 to 2, while a reply of 4
                    // sets hasMoreData false and ends scroll loading until the next refresh.
                    if(mDataList.size()>=rows){
                        page++;
                    }else{
                        hasMoreData=false;
                    }
                    if(isFirstLoading){
                        isFirstLoading=false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    }else{
                        adapter.addData(mDataList);
                    }
                    // Cleared last, so a scroll cannot request again until the list holds the new
                    // page.
                    isLoading=false;
                    break;

            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapterList!=null) {
            // Position i indexes adapterList directly; the whole MeetBean is passed to
            // MeetDetailActivity as the "bean" extra.
            MeetBean bean=adapterList.get(i);
            startActivity(new Intent(getActivity(), MeetDetailActivity.class).
                    putExtra("bean",bean));
        }
    }

}
