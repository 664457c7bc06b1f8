/*
 * Shows a paged list of the records for the patient whose id comes in the intent extra "id", with
 * pull-to-refresh and load-more on scroll. getData POSTs the page request to UrlUtil.a1. On code 1
 * it hands the "info" array to the main-thread handler as message 100. The handler parses it with
 * Gson into Jilus items, then either advances page or clears hasMoreData, and either rebuilds the
 * adapter through initData (first load) or appends to it. The scroll listener, refresh listener,
 * request callbacks and handler coordinate through the shared fields page, isLoading,
 * isFirstLoading and hasMoreData.
 */
package com.example.administrator.guangjia.Yishawn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.Jilus;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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

/*
 * 患者的医疗记录列表页面，支持下拉刷新与上拉加载更多
 */
public class RecordActivity extends BaseActivity {
    /**
     * Created only in initData, which runs on the first load after start or refresh; the append
     * branch in the handler relies on it already existing.
     */
    private CommonAdapter adapter;
    private View nodata;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True from the moment getData starts until the handler finishes, an error code arrives or the
     * request fails; it stops the scroll listener from sending a second request for the same page.
     */
    private boolean isLoading;
    private String patientid;
    /**
     * Sent to the server as the page size and also used as the end test: a response with fewer
     * than rows items is treated as the last page.
     */
    private int rows = 20;//每页数据的条数
    private int page = 1;//请求的页码
    /**
     * While true, the next successful response replaces adapterList and recreates the adapter
     * instead of appending to it.
     */
    private boolean isFirstLoading = true;//是否是第一次加载
    private boolean hasMoreData = true; //默认还有更多数据
    private List<Jilus> adapterList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        patientid = getIntent().getStringExtra("id");
        setTitle("记录详情", "");
        initView();
        // The first request goes out with page 1 and isFirstLoading true, so its result builds the
        // adapter.
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Fires only when scrolling stops on a non-empty list; an empty list never
                // triggers load-more, so only pull-to-refresh can reload it.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {//空闲时如果索引是listView最后一个时
                    // With 20 rows, a load starts only when position 19 is the last visible one,
                    // more data is expected and no request is in flight.
                    int lasPos = absListView.getLastVisiblePosition();
                    //判断是否需要加载数据
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // 为SwipeRefreshLayout的圆形进度条设置颜色资源 BLUE,GREEN,ORANGE,RED
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // All three resets must happen before getData. Otherwise the response would be
                // appended to old rows, or hasMoreData would stay false after the end was reached.
                page = 1;//重置页码
                isFirstLoading = true;//重置是否是第一次加载为true
                hasMoreData = true;//重置hasMoreData为true
                getData();//刷新数据
            }
        });
    }

    private void getData() {
        // Set before the request is built so a scroll that settles during the request cannot start
        // another one.
        isLoading = true;
        String id = SpUtil.getString(RecordActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("patientId", patientid);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        // Asynchronous POST; the list and flags change only in the callbacks or the handler, never
        // here.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取医疗记录获取医疗记录", responseInfo.result.toString());
                // The footer and refresh spinner are hidden for every response, whatever its code.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        // A non-1 code shows the server's msg and leaves page and the list
                        // unchanged, so the same page is requested again next time.
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failure keeps page and the flags as they were, so the next scroll to the end or
                // a refresh retries the same page.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {
        // Each row shows the treat name, createTime formatted by DateUtils.longtoData, and the
        // total and paid amounts.
        adapter = new CommonAdapter<Jilus>(this, adapterList, R.layout.jiluxiangqings) {
            @Override
            public void convert(final ViewHolder helper, Jilus item, int position) {
                helper.setText(R.id.name, item.getTreatName());
                helper.setText(R.id.from, DateUtils.longtoData(item.getCreateTime()));
                helper.setText(R.id.time, "总金额: " + item.getTotalMoney());
                helper.setText(R.id.times, "支付金额: " + item.getPaidMoney());
            }
        };
        lv_income.setAdapter(adapter);
        // The nodata view is decided only here, so it reflects the first page only; appended pages
        // do not update it.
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
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<Jilus> mDataList = gson.fromJson(data.toString(), new TypeToken<List<Jilus>>() {
                    }.getType());
                    Log.d("医疗记录大小医疗记录大小", "" + mDataList.size());
                    //判断是否还有数据
                    if (mDataList.size() >= rows) {
                        page++;//还有更多数据，将请求页数page++
                    } else {
                        hasMoreData = false;//没有更多数据
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;//第一次加载完成后将isFirstLoading设置为false
                        // Clearing before adding makes a refresh discard all previously shown
                        // rows.
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the data is in the adapter, so the scroll listener sees
                    // the new count before it can load again.
                    isLoading = false;
                    break;
            }

        }
    };
}
