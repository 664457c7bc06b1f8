/*
 * Lists doctors in pages of 30, with pull-to-refresh and loading of the next page when the user
 * scrolls to the bottom. A tapped doctor is either returned to the caller or opened in
 * DoctorPlanActivity. getData posts the current page and rows. A successful info array reaches the
 * handler, which advances page or clears hasMoreData. It then either rebuilds the list through
 * initData on a first load or appends through adapter.addData. The scroll listener, the refresh
 * listener and the handler share isLoading, hasMoreData, page and isFirstLoading, and together
 * these decide whether another page may be fetched.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

/******
 * 选择医生的页面
 */

public class DoctorActivity extends BaseActivity  implements AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;//医生列表
    private SwipeRefreshLayout swipeRefreshLayout;//刷新控件
    private View nodata;//没有数据
    private boolean isLoading;//是否在获取数据
    private int requestSeq;//最近一次请求的序号

    /**
     * Page size sent to the server. A reply shorter than this marks the last page.
     */
    private int rows = 30;
    /**
     * The 1-based page number for the next request. It only advances when a full page comes back.
     */
    private int page = 1;
    /**
     * True for the first load and after every refresh. It tells the handler to replace the list
     * instead of appending.
     */
    private boolean isFirstLoading = true;//是否第一页
    private boolean hasMoreData = true;//是否有更多数据

    private CommonAdapter adapter;
    private List<DoctorBean> adapterList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<DoctorBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<DoctorBean>>() {
                    }.getType());
                    Log.d("获取医生大小获取医生大小", mDataList.size() + "");
                    // Example: with rows at 30, a reply of 30 doctors moves page from 1 to 2. A
                    // reply of 12 sets hasMoreData to false, which stops scroll loading until the
                    // next refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load builds a new adapter over the replaced list. Later pages go to
                    // the existing adapter, so initData must already have run once.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the rows are in place, so the scroll listener cannot ask
                    // for the same page twice.
                    isLoading = false;
                    break;

            }
        }
    };
    private String flg;//为"0"时跳转DoctorPlanActivity，为空时返回所选医生

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        flg = getIntent().getStringExtra("flg");
        setTitle("选择医生", "");
        initView();

        getData();
    }


    /**
     * 初始化控件
     */
    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//当停止滑动
                    // Nothing is requested while the list is empty, for example before the first
                    // reply or after an empty one.
                    if (lv_income.getCount() == 0) {
                        // 数据为空~~
                        return;
                    }
                    int lasPos = absListView.getLastVisiblePosition();
                    // The next page loads only when the last row is visible, more pages are
                    // expected and no request is open. The footer spinner stays visible until the
                    // reply or a failure hides it.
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

        //下拉刷新控件
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging to page 1 and turns scroll loading back on. The handler
                // will then replace the list rather than append to it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Set before sending. It is cleared by the handler, by a non-1 code or by a failure.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // page and rows are sent as decimal strings, for example "2" and "30".
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getDoctor, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("获取医生获取医生获取医生", responseInfo.result.toString());
                // Both loading indicators are hidden on every reply, before the body is checked.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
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

    /**
     * 适配
     */
    public void initData() {
        // A new adapter is built over adapterList on every first load, including after each
        // refresh. The empty-state view depends only on the size of the list at that moment.
        adapter = new CommonAdapter<DoctorBean>(this, adapterList, R.layout.item_teamtask) {

            @Override
            public void convert(ViewHolder helper, DoctorBean item, int position) {
                helper.setText(R.id.name, item.getDoctorName());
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (null != adapterList) {
            DoctorBean bean = adapterList.get(i);
            // When flg is "0", DoctorPlanActivity opens with the doctor, and any other non-null
            // value does nothing. When flg is null, the doctor is returned as RESULT_OK under
            // "DoctorBean" and the screen closes.
            if (flg != null) {
                switch (flg) {
                    case "0":
                        startActivity(new Intent(this, DoctorPlanActivity.class).putExtra("DoctorBean",bean));
                        break;
                    default:
                        break;
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("DoctorBean", bean);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }
}
