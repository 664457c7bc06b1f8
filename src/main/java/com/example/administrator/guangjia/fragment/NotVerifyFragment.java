/*
 * Shows a paged list of review records whose status is "notverify", fetched by POST from
 * UrlUtil.shenheheji, with pull-to-refresh and loading of more rows when the user scrolls to the
 * end. onCreate inflates the layout in initView and then starts the first getData. The HTTP
 * callback checks the response and posts the "info" array to handler, which parses it with Gson,
 * then either advances page or clears hasMoreData. It then rebuilds the adapter on a first load or
 * refresh, or appends to it otherwise. The scroll listener, refresh listener, callbacks and
 * handler all share page, isFirstLoading, hasMoreData, isLoading and requestSeq, so a reply only
 * applies if its sequence number is still the latest; tapping a row opens HzDetailActivity for
 * that patient.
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
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.ShenhelInfo;
import com.example.administrator.guangjia.util.DateUtils;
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

public class NotVerifyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private int mTag;
    private CommonAdapter adapter;
    private ImageView nodata;
    /**
     * Sent as the "status" body parameter; onCreate replaces the "verify" default with "notverify"
     * before the first request.
     */
    private String type="verify";
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;

    /**
     * Page size sent as "rows"; a reply with fewer items than this marks the last page.
     */
    private int rows=20;
    private int page=1;
    private boolean isFirstLoading=true;
    private boolean hasMoreData=true;
    private boolean isLoading;
    /**
     * Incremented by every getData call; callbacks and the handler drop any result whose captured
     * number no longer equals it, so a reply to a request superseded by a refresh cannot touch the
     * list or reset the flags.
     */
    private int requestSeq;


    /**
     * Backing list the adapter is built on and that onItemClick indexes into; it is cleared and
     * refilled on a first load or refresh.
     */
    private List<ShenhelInfo.InfoBean> adapterList=new ArrayList<>();
    private List<ShenhelInfo.InfoBean> mDataList=new ArrayList<>();




    public NotVerifyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before getData runs, because the callbacks use the footer and the
        // swipe layout.
        initView();

        type="notverify";
        Log.i("VerifyFragment",""+type);
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the tree inflated in initView during onCreate instead of inflating one from the
        // given inflater.
        return view;
    }

    public static NotVerifyFragment newInstance(int position) {
        NotVerifyFragment f = new NotVerifyFragment();
        f.mTag = position;
        return f;
    }

    public void initView(){
        // Inflated with a null parent, so the layout root gets no layout params from a container
        // at this point.
        view=getActivity().getLayoutInflater().inflate(R.layout.fragment_verify3,null,false);
        nodata= (ImageView) view.findViewById(R.id.nodata);
        lv_income= (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only once scrolling stops with the last row visible; with 20
                // rows loaded, position 19 must be the last visible one, and the hasMoreData and
                // isLoading checks block a repeat request while one is pending or after the final
                // page.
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
                // Refresh returns to page 1 and sets isFirstLoading so the handler replaces the
                // list instead of appending; any older pending request is ignored because getData
                // bumps requestSeq.
                page=1;
                isFirstLoading=true;
                hasMoreData=true;
                getData();
            }
        });
    }

    private void getData() {
        // Set before sending. Every exit path must clear it: the handler on success, the non-1
        // code branch, a malformed body, or onFailure.
        isLoading=true;
        // Captured as a final local so the anonymous callback can compare it with requestSeq when
        // the reply arrives.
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
        params.addBodyParameter("status", type);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.shenheheji, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stale replies return here before touching the footer or spinner, leaving those
                // to the newer request.
                if(seq!=requestSeq) return;
                Log.i("未通过",responseInfo.result.toString());
                // Both indicators are hidden before parsing, so they clear whatever the body
                // holds.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // A code of 1 means success and "info" holds the array. Any other code shows
                    // the server msg as a toast. A malformed body prints a stack trace, clears
                    // isLoading and shows a toast.
                    int code = jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js=jsonObj.getJSONArray("info");
                        // Passes the array to the handler with seq in arg1; the list itself is
                        // only changed in handleMessage.
                        handler.obtainMessage(100,seq,0,js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading=false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading=false;
                    ToastUtil.showToast("网络偷懒了");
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
        // A fresh adapter is built over adapterList on each first load or refresh; convert fills
        // one row with the patient name, the formatted creation time and the source text.
        adapter=new CommonAdapter<ShenhelInfo.InfoBean>(getContext(),adapterList,R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, ShenhelInfo.InfoBean item,int position) {
                helper.setText(R.id.name,item.getPatientName());
                helper.setText(R.id.time,DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from,item.getsName());
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-data image is only updated here, so it reflects first loads and refreshes, not
        // appended pages.
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Created with the no-argument constructor, so messages are handled on the looper of the
     * thread that built the fragment.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // Checked again because a refresh may start after the message was posted but
                    // before it is handled.
                    if(msg.arg1!=requestSeq) break;
                    JSONArray data= (JSONArray) msg.obj;
                    List<ShenhelInfo.InfoBean> mDataList=new Gson().fromJson(data.toString(),
                            new TypeToken<List<ShenhelInfo.InfoBean>>(){}.getType());
                    Log.d("未通过大小",mDataList.size()+"");
                    // With rows 20, a reply of 20 items moves page from 1 to 2 and keeps scroll
                    // loading on; a reply of 7 sets hasMoreData false, so the scroll listener
                    // stops requesting until a refresh.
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
                    // Cleared only after the list is updated, so a scroll in between cannot
                    // request the same page twice.
                    isLoading=false;
                    break;

            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapterList!=null) {
            // Position i indexes adapterList directly; the patient id goes to HzDetailActivity as
            // the string extra "id".
            ShenhelInfo.InfoBean bean=adapterList.get(i);
            startActivity(new Intent(getActivity(), HzDetailActivity.class).
                    putExtra("id",bean.getPatientId()+""));
        }
    }
}
