/*
 * Shows the signed-in user's performance assessment tasks as a paged list, with pull-to-refresh
 * and load-more. getData posts the page and rows counters to the server, and the response array is
 * handed through the main-thread handler. The handler turns it into AchieveTaskBean objects, moves
 * the paging flags forward, and either builds the adapter with initData or appends to it. The
 * shared flags isLoading, page, isFirstLoading and hasMoreData stop scroll events from sending
 * overlapping or pointless requests. Every onResume resets them through refresh, so the list is
 * reloaded from page 1 each time the screen comes back.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AchieveTaskBean;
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

/**
 * 业绩任务
 */

public class AchieveTaskActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set when a request starts and cleared when its result is handled or fails, so the scroll
     * listener never sends a second load-more while one is in flight.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; results of any earlier request are ignored.
     */
    private int requestSeq;
    /**
     * Page size sent to the server, and also the threshold the handler uses to decide whether a
     * further page may exist.
     */
    private int rows = 20;
    /**
     * 1-based page number for the next request; it only moves forward after a full page arrives.
     */
    private int page = 1;
    /**
     * When true, the next result replaces the list and rebuilds the adapter instead of being
     * appended.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared as soon as a page comes back shorter than rows, which stops the list from asking for
     * more pages.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list for the adapter; onItemClick indexes it directly by row position.
     */
    private List<AchieveTaskBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("业绩考核任务", "");
        initView();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more fires only once scrolling has stopped on a non-empty list. For
                // example, with 20 rows loaded it fires when the last visible position is 19,
                // provided another page may exist and no request is already running.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // Shows the list's footer spinner; both callbacks of getData hide it
                        // again.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Resets the paging state and reloads on every return to this screen, including the first one
     * after onCreate, so onCreate does not load anything itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Used by both onResume and pull-to-refresh: it goes back to page 1 and marks the next result
     * as a replacement. It does not check isLoading, so it can start a request while another is
     * still running.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    /**
     * Posts the user id from SpUtil, the device fields, the version code and the current paging
     * values to UrlUtil.getTreatTask. The response arrives asynchronously in the callback.
     */
    private void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTreatTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) return;
                Log.i("业绩任务业绩任务", responseInfo.result.toString());
                //关闭上拉刷新view
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                //关闭下拉刷新view
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // A code of 1 means success, and the info array is forwarded to the handler.
                    // Any other code shows the server's msg and frees isLoading without touching
                    // the page or the list.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Message 100 carries the raw JSONArray. Conversion and all list changes
                        // happen in handleMessage.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    isLoading = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) return;
                // On a network failure the paging state is unchanged, so the next scroll to the
                // bottom or pull-to-refresh retries the same page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Created during construction on the UI thread, so handleMessage runs there and can safely
     * change the adapter and the paging fields.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<AchieveTaskBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<AchieveTaskBean>>() {
                    }.getType());
                    Log.d("业绩任务大小业绩任务大小", "" + mDataList.size());
                    // A full page suggests more may follow. For example, 20 items moves page from
                    // 1 to 2, while 7 items leaves page alone and sets hasMoreData to false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After a refresh the first result clears adapterList and builds a new
                    // adapter. Later results are passed to adapter.addData.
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
                default:
                    break;
            }
        }
    };


    /**
     * Creates a new adapter over adapterList and attaches it to the list, then shows the nodata
     * view only when the list is empty.
     */
    public void initData() {

        adapter = new CommonAdapter<AchieveTaskBean>(this, adapterList, R.layout.item_achieve_task) {
            @Override
            public void convert(ViewHolder helper, AchieveTaskBean item, int position) {
                helper.setText(R.id.tv_role, item.getRoleName());
                helper.setText(R.id.tv_num, "笔数: " + item.getTaskNum());
                helper.setText(R.id.tv_amount, "金额: " + item.getTaskAmount());
                helper.setText(R.id.tv_day, item.getDays() + "天");
                TextView tv_type = (TextView) helper.getView(R.id.tv_type);
                // Maps the server's type code to a label: num, amount, or all for both. Any other
                // value leaves tv_type's text as it is.
                if (item.getType().equals("num")) {
                    tv_type.setText("按笔数");
                } else if (item.getType().equals("amount")) {
                    tv_type.setText("按金额");
                } else if (item.getType().equals("all")) {
                    tv_type.setText("笔数和金额");
                }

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
        // Position i indexes adapterList directly, so list rows and adapterList entries must stay
        // in the same order.
        if (adapterList != null) {
            AchieveTaskBean achieveTaskBean = adapterList.get(i);
            // The whole bean is passed to AchieveSetActivity as an extra, which needs
            // AchieveTaskBean to be Serializable or Parcelable.
            startActivity(new Intent(this, AchieveSetActivity.class).putExtra("achieveTaskBean", achieveTaskBean));
        }

    }
}
