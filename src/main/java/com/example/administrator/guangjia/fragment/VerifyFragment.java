/*
 * Shows a paged list of records fetched by POST with status "verify", 20 rows per page. onCreate
 * builds the view through initView and starts the first fetch. Both scrolling idle at the last row
 * and pull-to-refresh also call getData. Each request is tagged with an increasing sequence
 * number, and callbacks or handler messages that carry an older number are dropped, so only the
 * newest request changes the list. The handler parses the JSON array with Gson, advances page or
 * clears hasMoreData, and either refills the list and builds a new adapter or appends to the
 * current one. Tapping a row opens HzDetailActivity with that row's patient id.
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

public class VerifyFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener {

    private int mTag;
    /**
     * Sent as the status body parameter in getData; onCreate assigns the same value again.
     */
    private String type = "verify";// 审核状态 type不同
    private ImageView nodata;// 空布局
    private LoadMoreListView lv_income;// 数据列表
    private CommonAdapter adapter;// 数据适配器
    /**
     * 分页查询
     */
    private int rows = 20;
    /**
     * One-based page number. The handler increments it only after a full page arrives, and refresh
     * puts it back to 1.
     */
    private int page = 1;
    /**
     * Chooses replace or append in the handler. It is true before the first load and after each
     * refresh, and false once a page has been shown.
     */
    private boolean isFirstLoading = true;// 第一次加载
    private boolean hasMoreData = true;// 是否还有更多数据 true表示还有
    private boolean isLoading;// 是否正在加载中
    /**
     * Incremented by each getData call. If a scroll load takes seq 3 and a refresh then takes seq
     * 4, the seq 3 response is ignored both in the callback and in the handler.
     */
    private int requestSeq;

    /**
     * The list the adapter displays and onItemClick indexes. It is only cleared and refilled here;
     * appended pages go through adapter.addData.
     */
    private List<ShenhelInfo.InfoBean> adapterList = new ArrayList<>();// 改变后的适配器数据
    /**
     * Replaced with a new Gson-built list for every accepted page.
     */
    private List<ShenhelInfo.InfoBean> mDataList = new ArrayList<>();// 网络返回数据

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The view is built here, so onCreateView only returns it. The first request starts before the
     * view is attached.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        type="verify";
        Log.i("VerifyFragment",""+type);
        getData();
    }
    public static VerifyFragment newInstance(int position){
        VerifyFragment fragment = new VerifyFragment();
        fragment.mTag = position;
        return fragment;
    }
    /**
     * Returns the inherited view field that initView filled in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    public void initView() {

        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_verify3, null, false);
        nodata = (ImageView) view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView)view. findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 is AbsListView's idle state, so the check runs only when
                // scrolling stops, not on every scroll frame.
                if (scrollState == 0) {
                    // An empty list never triggers load-more. Only onCreate or a refresh can fetch
                    // the first page.
                    if(lv_income.getCount()==0)
                        return;
                    int lasPos = view.getLastVisiblePosition();
                    // With 20 rows loaded, the last visible position 19 equals getCount() - 1,
                    // which loads the next page. isLoading blocks a second request while one is
                    // pending, and hasMoreData stops loading after a short page.
                    if (hasMoreData && !isLoading && (lasPos == lv_income.getCount() - 1)) {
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and isFirstLoading makes the handler replace the rows instead of
                // appending them. The new sequence number taken in getData makes any in-flight
                // scroll load stale.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();// 获取消息数据
            }
        });
    }
    private void getData() {
        // isLoading is cleared in onFailure, on a non-1 code, on a JSONException in onSuccess, or
        // after the handler consumes the page.
        isLoading = true;
        // Captured in the callback so it can be compared with requestSeq when the response
        // arrives.
        final int seq = ++requestSeq;
        // Falls back to an empty user id when none is stored.
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("status", type);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.shenheheji, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale response returns before it touches the footer, the spinner or isLoading.
                // The newer request owns those.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("待审信息待审信息待审信息", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // arg1 carries the sequence number because another getData call can run
                        // between posting and handling. The handler checks it again.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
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
                    // A page whose request became stale while queued is dropped, and isLoading
                    // stays as the newer request left it.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<ShenhelInfo.InfoBean>>() {
                    }.getType());
                    Log.d("待审信息大小", "" + mDataList.size());
                    // With rows at 20, 20 items move page to 2. 13 items set hasMoreData to false,
                    // which disables scroll loading until a refresh resets it.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;// 没有更多数据
                    }
                    // First load or refresh: the rows are replaced in place and a new adapter is
                    // built. Otherwise the page is appended to the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();// 清空适配器数据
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
     * Builds a new adapter over adapterList each time it is called. It shows the nodata image when
     * the list is empty and hides it otherwise.
     */
    public void initData() {
        adapter = new CommonAdapter<ShenhelInfo.InfoBean>(getContext(), adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, ShenhelInfo.InfoBean item,final int position) {

                helper.setText(R.id.name,item.getPatientName());
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from,item.getsName());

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

        // The tapped position is used directly as an index into adapterList.
        if (adapterList != null) {
            ShenhelInfo.InfoBean bean = adapterList.get(position);
            // The patient id is passed as a String extra under "id".
            startActivity(new Intent(getActivity(), HzDetailActivity.class).putExtra("id", ""+bean.getPatientId()));
        }
    }
}
