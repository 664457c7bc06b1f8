/*
 * Shows a paged list of sign-in records from getSignList, filtered by the infold, type and date
 * intent extras. getData builds the request and posts it through OkGoUtil, with this activity as
 * the HttpCallback. onSuccess checks the code and passes the info array to the handler. The
 * handler parses it with Gson, advances the page or clears hasMoreData, and either rebuilds the
 * adapter on a first load or appends. Pull-to-refresh restarts paging, and scrolling to the bottom
 * fetches the next page. The flags isLoading, isFirstLoading and hasMoreData coordinate both
 * triggers.
 */
package com.example.administrator.guangjia.activity;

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
import com.example.administrator.guangjia.bean.SignDetailBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {
    private LoadMoreListView lv_income;
    private android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * rows is the page size sent on every request. page starts at 1 and only moves on after a full
     * page comes back.
     */
    private int rows = 30, page = 1;
    private boolean isLoading;//是否正在加载，请求网络中
    private boolean isFirstLoading = true; //是否是首次加载，初始页面
    private boolean hasMoreData = true; //更多页
    private CommonAdapter adapter;
    private List<SignDetailBean> adapterList = new ArrayList<SignDetailBean>();//列表数据
    /**
     * Sent to the server as status, and also chooses the row text in convert.
     */
    private String type;
    private String mid;
    private String date;
    private View nodata;
    String owner;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // The field's initial "" is replaced here; if the extra is missing, getStringExtra gives
        // null.
        infold = getIntent().getStringExtra("infold");
        type = getIntent().getStringExtra("type");
        mid = getIntent().getStringExtra("mid");
        date = getIntent().getStringExtra("date");
        owner = getIntent().getStringExtra("owner");


        initView();
    }

    public void initView() {

        setTitle("考勤详情", "");
        nodata = findViewById(R.id.nodata);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);

        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checks only when scrolling stops, so one fling triggers at most one load.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部并且有数据

                    if (lv_income.getCount() == 0)
                        return;


                    int lasPos = view.getLastVisiblePosition();

                    // Fires when the last row is visible: with 30 rows loaded, lasPos must be 29.
                    // isLoading keeps a second request from starting while one is in flight.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        //显示出加载的页面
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
        // 设置进度条颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {//下拉刷新动作
                // Starting again from page 1 with isFirstLoading set makes the result replace the
                // list instead of being appended. Resetting hasMoreData turns scroll loading back
                // on.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });


        getData();//获取数据


    }

    private void getData() {
        isLoading = true;//表示此时数据正在加载，直到加载结束才将其置为false
        // map is a shared field reused for every request, so it is cleared first to drop the
        // previous entries.
        map.clear();
        String  id = SpUtil.getString(this, "userId", "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");
        map.put("infoId", infold);
        map.put("rows", rows + "");
        map.put("status", type);
        map.put("searchDate", date);
        // Request code 0 is the only one used, and onSuccess does not read it.
        OkGoUtil.postHttp(0, UrlUtil.getSignList, map, this);

    }

    /**
     * Row date line: date, weekday name and AM/PM marker in the default locale; dateFormater2
     * gives the time of day.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd E a");
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("HH:mm:ss");

    /**
     * Runs only on a first load. It builds a new adapter over adapterList and sets the empty view.
     * Later pages are appended through addData and do not touch nodata.
     */
    public void initData() {

        adapter = new CommonAdapter<SignDetailBean>(this, adapterList, R.layout.item_kqxq) {
            @Override
            public void convert(ViewHolder helper, SignDetailBean item, int position) {


                TextView yy = (TextView) helper.getView(R.id.yy);
                TextView result = (TextView) helper.getView(R.id.result);
                TextView data = (TextView) helper.getView(R.id.data);
                // Exactly one of these branches matches a known type; any other type sets no text
                // on yy. getSignTime is passed to Date as milliseconds since the epoch.
                if (type.equals("early")) {
                    yy.setText(dateFormater2.format(new Date(item.getSignTime())) + " 早退" + item.getTimes());
                }
                if (type.equals("late")) {
                    yy.setText(dateFormater2.format(new Date(item.getSignTime())) + " 迟到" + item.getTimes());
                }
                if (type.equals("outrange")) {
                    yy.setText(dateFormater2.format(new Date(item.getSignTime())) + " 在范围外签到:" + item.getAddress());
                }
                if (type.equals("success")) {
                    yy.setText(dateFormater2.format(new Date(item.getSignTime())) + " 正常签到");
                }
                // An empty reason shows the time followed by " 无".
                if (MyTextUtil.isEmpty(item.getReason()) ){
                    result.setText(dateFormater2.format(new Date(item.getSignTime())) + " 无");
                }else {
                    result.setText(dateFormater2.format(new Date(item.getSignTime())) + " " +item.getReason());
                }

                data.setText(dateFormater.format(new Date(item.getSignTime())));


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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        if (adapterList != null) {


        }


    }

    String infold = "";
    String tag = "考勤";
    Map<String, String> map = new HashMap<>();

    @Override
    public void onSuccess(int requestCode, String json) {

        Log.i(tag, "详情  "+ json);

        // The footer and refresh spinner are hidden for every response, before the body is parsed.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);

            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            // On code 1, isLoading stays true until the handler has merged the page. Any other
            // code toasts msg and releases the flag.
            if (code == 1) {
                JSONArray js = jsonObj.getJSONArray("info");
                handler.obtainMessage(100, js).sendToTarget();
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
    public void onFail(Throwable throwable) {
        // page is left unchanged, so the next scroll or refresh asks for the same page again.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }


    /**
     * Created while the activity is being built on the main thread, so handleMessage runs there
     * and may touch the list views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<SignDetailBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<SignDetailBean>>() {
                            }.getType());
                    Log.d("考勤详情大小", "" + mDataList.size());
                    // With rows 30, a page of 30 items sets the next request to page 2. A page of
                    // 12 sets hasMoreData false, which stops scroll loading until a refresh.
                    if (mDataList.size() >= rows)
                        // 本页已满，可能还有下一页
                        page++;
                    else
                        // 停止加载更多
                        hasMoreData = false;

                    // 加载页面数据
                    if (isFirstLoading) { // 首次加载
                        // A first load, including one after refresh, replaces the list contents
                        // and rebuilds the adapter. Later pages are appended to the existing
                        // adapter.
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();//初始化数据列表
                    } else {
                        adapter.addData(mDataList);//添加data数据
                    }

                    // Cleared only after the list is updated, so a scroll can start the next
                    // request only once this page is in place.
                    isLoading = false;
                    break;

            }
        }

    };
}
