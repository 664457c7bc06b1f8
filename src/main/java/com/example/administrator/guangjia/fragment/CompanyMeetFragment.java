/*
 * Shows a paged list of meeting records fetched by POST from UrlUtil.meetingList, with
 * pull-to-refresh and load-more on scroll. onCreate builds the view and sends the first request.
 * getData posts page and rows, and its success callback hands the info array to the handler. The
 * handler parses the array with Gson, advances the page or ends paging, and then either rebuilds
 * the adapter or appends to it. The scroll and refresh listeners, the callbacks and the handler
 * share page, isFirstLoading, hasMoreData, isLoading and requestSeq. Each request's sequence
 * number travels into the handler message, so replies that a newer request has superseded are
 * dropped.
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

public class CompanyMeetFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private CommonAdapter adapter;

    private LoadMoreListView lv_income;
    /**
     * Page size sent to the server; a reply with at least this many rows is taken to mean another
     * page may follow.
     */
    private int rows = 10;
    /**
     * 1-based page number for the next request; the handler raises it after a full page and a
     * refresh resets it to 1.
     */
    private int page = 1;
    //记录是否第一次加载
    private boolean isFirstLoading = true;
    /**
     * Once false, the scroll listener stops requesting pages; only a pull-to-refresh sets it back
     * to true.
     */
    private boolean hasMoreData = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View view;

    /**
     * Keeps the scroll listener from starting a second load-more while a request is in flight.
     */
    private boolean isLoading;
    /**
     * Raised by each getData call; callbacks and handler messages carrying an older value are
     * ignored, so a refresh started during a load-more discards the load-more reply.
     */
    private int requestSeq;

    /**
     * Backing list given to the adapter in initData and read by onItemClick to find the tapped
     * item.
     */
    private List<MeetBean> adapterList = new ArrayList<MeetBean>();
    private List<MeetBean> mDataList = new ArrayList<MeetBean>();


    /**
     * Handles message 100 from getData's success callback, where arg1 holds the request's sequence
     * number and obj holds the info JSON array.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                        // Drops this page if another getData call started after this request was
                        // sent.
                        if (msg.arg1 != requestSeq) break;
                        JSONArray data = (JSONArray) msg.obj;
                        List<MeetBean> mDataList = new Gson().fromJson(data.toString(),new TypeToken<List<MeetBean>>(){}.getType());
                        Log.d("公司会议记录大小",""+mDataList.size());
                        // Example with rows = 10: ten items move page from 1 to 2, while four
                        // items mean the last page was reached and hasMoreData becomes false.
                        if (mDataList.size() >= rows) {
                            page++;
                        } else {
                            hasMoreData = false;
                        }

                        // On the first load or a refresh, the whole list is replaced and a fresh
                        // adapter is built; otherwise the new page is handed to the existing
                        // adapter's addData.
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getData, because getData's callbacks use lv_income and
        // swipeRefreshLayout.
        initView();
        getData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the view already inflated in onCreate; nothing is inflated here.
        return view;
    }

    public void initView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu, null, false);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checks only when scrolling stops. An empty list never triggers a load, and a
                // load starts only if more data may exist, none is running, and the last row is
                // visible. Example: with 10 rows, last visible position 9 equals getCount() - 1,
                // so the next page is requested.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (!hasMoreData) {
                        return;
                    } else if(!isLoading && lasPos == lv_income.getCount() - 1){

                        // Shows the footer spinner; both request callbacks hide it again.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // These resets make the handler treat the reply as a first load, so it replaces
                // the list instead of appending, and they re-enable load-more.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });

    }
    private void getData() {
        // Set before the request is sent; every path that ends the request (handler, server error,
        // network failure, JSON parse error) clears it.
        isLoading = true;
        final int seq = ++requestSeq;

        // The user id comes from shared preferences and defaults to an empty string if none was
        // stored.
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("isSelf", "0");

        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.meetingList,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A stale reply returns here before touching the indicators, so it doesn't
                        // stop the spinner of the newer request.
                        if (seq != requestSeq) return;
                        Log.i("公司会议记录列表公司会议记录列表", responseInfo.result.toString());
                        // The indicators are cleared before parsing, so they stop even when the
                        // code isn't 1 or the body isn't valid JSON.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if(code == 1){
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Parsing and list updates happen in the handler; the sequence
                                // number goes along as arg1 for its staleness check.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            }else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String message) {
                        if (seq != requestSeq) return;
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Builds a new adapter over adapterList and attaches it; this runs on the first load and after
     * each refresh. Each row shows the speaker, the meeting date and the type.
     */
    public void initData() {

        adapter = new CommonAdapter<MeetBean>(getContext(),adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, final MeetBean item, int position) {
                helper.setText(R.id.name, item.getSpeaker());
                helper.setText(R.id.time, item.getMeetDate());
                helper.setText(R.id.from, item.getType());

            }
        };

        lv_income.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //跳转到会议记录详情界面
        if (adapterList != null){
            // Position i indexes adapterList directly. The MeetBean travels as an Intent extra, so
            // it must be Serializable or Parcelable, and isFromPersonal is always sent as true.
            MeetBean bean = adapterList.get(i);
            startActivity(new Intent(getActivity(),MeetDetailActivity.class).putExtra("bean",bean).putExtra("isFromPersonal",true));
        }

    }

}
