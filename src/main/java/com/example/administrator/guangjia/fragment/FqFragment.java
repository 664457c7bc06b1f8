/*
 * Shows a paged, pull-to-refresh list of records that it fetches by POST from UrlUtil.myfq for the
 * stored user, and opens HzDetailActivity with the patient id of a tapped row. onCreate builds the
 * view and starts the first request. Scrolling to the last row while idle requests the next page,
 * and a pull-down resets paging and requests page 1 again. Each getData call takes a new
 * requestSeq number, and both HTTP callbacks and the handler drop any result whose number is no
 * longer the latest. A successful response is passed to the handler, which parses it with Gson,
 * advances paging, and either replaces the list or appends to the adapter.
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

public class FqFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Page size sent to the server; the handler also compares the returned count with it to decide
     * whether another page exists.
     */
    private int rows = 20;
    /**
     * Page number sent with the next request, starting at 1. Only the handler advances it, after a
     * full page arrives, and a pull-to-refresh resets it to 1.
     */
    private int page = 1;
    private int mTag;
    /**
     * While true, the next accepted result replaces adapterList and builds a new adapter instead
     * of appending.
     */
    private boolean isFirstLoading = true;// 用来判断是否第一次加载数据

    /**
     * Cleared once a page returns fewer than rows items; the scroll listener then stops requesting
     * until a refresh sets it back.
     */
    private boolean hasMoreData = true;// 用来判断是否加载更多数据
    private boolean isLoading;// 用来判断是否正在加载数据（为了防止加载数据时用户手指滑屏）
    /**
     * Incremented by every getData call. A refresh can start a request while a load-more is still
     * pending, and the older response then no longer matches and is ignored.
     */
    private int requestSeq;// 只处理最近一次请求的返回

    /**
     * Creates the fragment and records position in mTag.
     */
    public static FqFragment newInstance(int position) {
        FqFragment f = new FqFragment();
        f.mTag = position;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built and the first request sent here rather than in onCreateView, so
        // loading starts before the view is attached; onCreateView just returns this prebuilt
        // view.
        initView();
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returns the view already inflated by initView during onCreate.
        return view;
    }

    private LoadMoreListView lv_income;
    private View nodata;
    private ImageView textView_lef;

    public void initView() {
        // Inflates with no parent; the result goes into the inherited view field that onCreateView
        // returns.
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_verify, null, false);
        setTitle("放弃信息");
        textView_lef = (ImageView) view.findViewById(R.id.iv_baseleft);
        textView_lef.setVisibility(View.VISIBLE);
        textView_lef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        nodata = view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        // The footer stays hidden until the scroll listener shows it for a load-more; the latest
        // request's callbacks hide it again.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Checks only when scrolling stops and the list has rows, so an empty list never
                // triggers a load-more.
                if (scrollState== AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&lv_income.getCount()!=0){
                    int lasPos = absListView.getLastVisiblePosition();
                    // Loads more when the last position is visible, more data is expected and no
                    // request is in flight; with 20 rows, last visible position 19 requests the
                    // current page value.
                    if (hasMoreData&&!isLoading&&lasPos == lv_income.getCount()-1){
                        //已经到底部
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_layout);

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
//设置顶部刷新的按钮
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next accepted result replaces the list from page 1; any
                // request still in flight is superseded by the new requestSeq.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sets isLoading before sending so the scroll listener cannot start a second request for the
     * same page. Every path that ends the request must clear it again, including a JSONException.
     */
    private void getData() {
        isLoading = true;
        // Numbers this request; the callbacks and the handler compare it with requestSeq and
        // return early once a newer request has started.
        final int seq = ++requestSeq;
        // User id from shared preferences, empty if none is stored; it is sent as both userId and
        // memberId.
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("memberId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // page is read when the request is built, so a later page++ does not change what this
        // request asked for.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.myfq, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stale response: a newer request owns the footer, spinner and isLoading, so this
                // one must not touch them.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("我的放弃我的放弃", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                // Footer and spinner are stopped before parsing, so they end up off whatever the
                // outcome below.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // code 1 means success. The info array is passed to the handler with seq as
                    // arg1 so it can be checked again there, and isLoading stays true until the
                    // handler finishes.
                    if (code==1){
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    }else {
                        // Shows the server's msg. page and hasMoreData are unchanged, so a later
                        // scroll requests the same page again.
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when code or msg is missing or info is not an array; isLoading is
                    // cleared so scrolling can retry.
                    isLoading = false;
                    ToastUtil.showToast("网络偷懒了");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failure of a superseded request is ignored for the same reason as a stale
                // success.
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

    /**
     * Created when the fragment is constructed, so it runs on that thread's looper. Message 100
     * carries the JSONArray in obj and its request number in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Rechecked because a refresh may start between posting and handling; a stale
                    // message leaves isLoading to the newer request.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<ShenhelInfo.InfoBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<ShenhelInfo.InfoBean>>() {
                    }.getType());
                    Log.d("我的放弃信息大小", mDataList.size() + "");
                    //根据返回结果的集合大小来判断是否还有可以加载的更多数据
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // The first load after creation or refresh replaces adapterList and rebuilds
                    // the adapter; later pages are appended through the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;//改变isFirstLoading的值
                        adapterList.clear();// 清除没上拉之前的数据源
                        adapterList.addAll(mDataList);
                        initData();// 更新数据

                    } else {

                        adapter.addData(mDataList);// 给adapter更新数据
                    }
                    // Cleared only after the list is updated, so the scroll listener cannot
                    // request a page before page has been advanced.
                    isLoading = false;
                    break;
            }
        }
    };


    /**
     * Backing list handed to the adapter built in initData; a refresh clears and refills it in
     * place.
     */
    private List<ShenhelInfo.InfoBean> adapterList = new ArrayList<ShenhelInfo.InfoBean>();
    private List<ShenhelInfo.InfoBean> mDataList = new ArrayList<ShenhelInfo.InfoBean>();

    private CommonAdapter adapter;

    /**
     * Builds a new adapter over adapterList whenever a first page is accepted and sets the
     * empty-state view from its size. Load-more pages bypass this, so nodata changes only on a
     * first load.
     */
    public void initData() {
        adapter = new CommonAdapter<ShenhelInfo.InfoBean>(getContext(), adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, ShenhelInfo.InfoBean item, int position) {
                helper.setText(R.id.name, item.getPatientName());
                // createTime is formatted with DateUtils.chams before display.
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from, item.getsName());
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // Uses position as an index into adapterList and sends the patient id as a string
            // extra named id.
            ShenhelInfo.InfoBean bean = adapterList.get(position);
            startActivity(new Intent(getActivity(), HzDetailActivity.class).putExtra("id", "" + bean.getPatientId()));
        }
    }

}
