/*
 * Shows a paged list of records fetched by POST from UrlUtil.lizhipostdata, with pull-to-refresh
 * and loading more when the list is scrolled to its end. onCreate inflates the layout and wires
 * the listeners in initView, then requests page 1 through getData. The network callback posts the
 * parsed info array to the handler, which converts it with Gson, advances paging, and then either
 * builds the adapter through initData or appends to the existing one. The fields isLoading, page,
 * hasMoreData and isFirstLoading are shared by the scroll listener, the refresh listener and the
 * handler. requestSeq tags each request so that only the newest response is applied.
 */
package com.example.administrator.guangjia.fragment;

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

public class LzinfoFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView textView_lef;
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    /**
     * True while a request is in flight; while it is set, the scroll listener will not start
     * another load.
     */
    private boolean isLoading;
    /**
     * rows is the page size sent to the server and also the threshold for a full page; page is the
     * next page number to request, starting at 1.
     */
    private int rows = 20, page = 1;
    private View nodata;
    /**
     * When true, the next applied response replaces adapterList and rebuilds the adapter instead
     * of appending; it starts true and is set again on each refresh.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared when a response returns fewer than rows items, which stops scroll-triggered loading
     * until a refresh sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list for the adapter built in initData; on a first load it is cleared and refilled
     * in place.
     */
    private List<ShenhelInfo.InfoBean> adapterList = new ArrayList<ShenhelInfo.InfoBean>();
    private List<ShenhelInfo.InfoBean> mDataList = new ArrayList<ShenhelInfo.InfoBean>();
    private int mTag;
    /**
     * Incremented by each getData call; callbacks and handler messages that carry an older value
     * are dropped.
     */
    private int requestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here rather than in onCreateView, which only returns it, so the first
        // request starts before onCreateView runs.
        initView();
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    public static LzinfoFragment newInstance(int tag) {
        LzinfoFragment f = new LzinfoFragment();
        f.mTag = tag;
        return f;
    }

    public void initView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_verify, null, false);
        setTitle("离职信息");
        textView_lef = (ImageView) view.findViewById(R.id.iv_baseleft);
        textView_lef.setVisibility(View.VISIBLE);
        textView_lef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        nodata = (View) view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only checks once scrolling stops on a non-empty list: if getCount is 20,
                // lastIndex is 19, so a load starts once position 19 is the last visible one, no
                // load is running and more data is expected.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        int lastIndex = lv_income.getCount() - 1;
                        if (lasPos == lastIndex) {
                            // The footer is shown before the request starts; both callbacks hide
                            // it again for the current request.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting these three makes the response replace the list from page 1. There is
                // no isLoading check here, but the new sequence number from getData makes any
                // older pending response be ignored.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData() {
        isLoading = true;
        // Captured by the callback so a response can tell whether a newer request has started
        // since it was sent.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Both numbers are sent as strings in the POST body.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.lizhipostdata, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale response returns without touching isLoading, the footer or the spinner;
                // the newer request's callback handles those.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("离职信息离职信息", responseInfo.result.toString());
                // The footer and refresh spinner are cleared before parsing, so they stop even
                // when the body carries an error code or is malformed.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 carries data: the info array goes to the handler with seq in
                    // arg1. Any other code shows the server's msg and ends the load without
                    // changing page or the list.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // On malformed JSON isLoading is reset so later page loads are not blocked.
                    isLoading = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                // Resets the guard so the user can retry by scrolling or refreshing; page is
                // unchanged, so the same page is requested again.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {
        // A new adapter is made on each first load and reads from adapterList; each row shows the
        // patient name, the create time formatted by DateUtils.chams, and the sName value.
        adapter = new CommonAdapter<ShenhelInfo.InfoBean>(getContext(), adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, ShenhelInfo.InfoBean item, int position) {
                helper.setText(R.id.name, item.getPatientName());
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from, item.getsName());
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view is shown only when the first page had no rows.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again here because a newer request may have started between posting
                    // this message and handling it.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<ShenhelInfo.InfoBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<ShenhelInfo.InfoBean>>() {
                            }.getType());
                    Log.d("离职信息大小", mDataList.size() + "");
                    // A full page means more may follow: with rows 20, receiving 20 items moves
                    // page from 1 to 2, while receiving 12 leaves page at 1 and sets hasMoreData
                    // to false.
                    if (mDataList.size() >= rows) {
                        page = page + 1;
                    } else {
                        hasMoreData = false;
                    }
                    // On the first page or after a refresh the old rows are replaced; later pages
                    // are appended through the existing adapter.
                    if (isFirstLoading) {//第一次加载
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Only now is the next scroll-triggered load allowed.
                    isLoading = false;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            ShenhelInfo.InfoBean bean = adapterList.get(i);
        }
    }
}
