/*
 * Lists the user's work summaries page by page and opens a detail screen when a row is tapped; the
 * stored "zongjie" flag chooses the list endpoint and the detail screen. getData posts one page
 * request, and its success callback forwards the "info" array to handler. The handler parses that
 * array into SummaryBean items, advances page or ends paging, and then replaces or appends rows.
 * The right-hand title button opens MemberSummaryActivity and is shown according to the stored
 * "shenfeng" value.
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

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SummaryBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonSummaryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private LoadMoreListView lv_income;
    private View nodata;
    private CommonAdapter adapter;
    /**
     * rows is both the requested page size and the full-page threshold that keeps paging going;
     * page is 1-based.
     */
    private int rows = 20, page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * True from the start of a request until its page is handled or it fails; it keeps the scroll
     * listener from starting overlapping loads.
     */
    private boolean isLoading;
    private List<SummaryBean> adapterList = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read once when the activity object is constructed, so later changes to the stored value
     * apply only to a new instance; 0 selects UrlUtil.myzyzj, and any other value selects
     * UrlUtil.myjlzj.
     */
    private int zongjie = SpUtil.getInt(this, "zongjie", 0);
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("我的总结", "组员总结");
        initView();
        getData();
    }

    public void initView() {
        // shenfeng defaults to 1, and 1 makes the right button INVISIBLE, which keeps its space in
        // the title bar; any other value shows it.
        int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        if (sf == 1) {
            tv_right.setVisibility(View.INVISIBLE);

        } else {
            tv_right.setVisibility(View.VISIBLE);
        }
        // The listener is set in either case; an invisible view receives no clicks, so it only
        // acts when the button is shown.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonSummaryActivity.this, MemberSummaryActivity.class));
            }
        });
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    // 当滚动到最后一行
                    int lasPos = view.getLastVisiblePosition();
                    // The next page loads only when the last item is visible, no request is
                    // pending and the previous page was full.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();

                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        //设置下拉刷新的监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and makes the next response replace the list instead
                // of appending to it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();

            }
        });
    }

    private void getData() {
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        String url;
        // The same page and rows parameters go to either endpoint; only the URL depends on
        // zongjie.
        if (zongjie == 0) {
            url = UrlUtil.myzyzj;
        } else {
            url = UrlUtil.myjlzj;
        }
        http.send(HttpRequest.HttpMethod.POST, url,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("个人总结个人总结", responseInfo.result.toString());
                        // The footer and spinner are cleared before parsing, so they stop even if
                        // parsing fails or the code is not 1.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);// 取消刷新
                        try {
                            JSONObject jsonObj = new JSONObject(
                                    responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Only code 1 passes the array on; any other code shows msg and
                            // releases isLoading.
                            if (code == 1) {
                                JSONArray js = jsonObj
                                        .getJSONArray("info");
                                handler.obtainMessage(100, js).sendToTarget();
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
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);// 取消刷新
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<SummaryBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<SummaryBean>>() {
                    }.getType());
                    Log.d("个人总结大小", mDataList.size() + "");
                    // With rows at 20, a page of 20 moves page forward, while a page of 5 turns
                    // paging off until a refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load or refresh replaces the list and rebuilds the adapter; later
                    // pages are appended.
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

        ;
    };

    /**
     * Builds the adapter over adapterList and sets the no-data view from the size of the first
     * page.
     */
    public void initData() {
        adapter = new CommonAdapter<SummaryBean>(this, adapterList,
                R.layout.gj_item_mainlv) {

            @Override
            public void convert(ViewHolder helper, SummaryBean item, int position) {
                TextView time = (TextView) helper.getView(R.id.time);
                TextView from = (TextView) helper.getView(R.id.from);
                // Every row has the same title and an empty source; only the time text differs,
                // and DateUtils.chams produces it from createTime.
                helper.setText(R.id.name, "工作总结");
                time.setText(DateUtils.chams(item.getCreateTime()));
                from.setText("");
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
        if (adapterList != null) {
            SummaryBean bean = adapterList.get(i);
            // A zongjie of 1 opens ZongjiejlDetailActivity with msId; every other value opens
            // NewZongjieDetailActivty with wsId, and in both cases the id is passed as a string
            // extra named "id".
            if (zongjie == 1) {
                Intent intent = new Intent();
                intent.setClass(this, ZongjiejlDetailActivity.class);
                intent.putExtra("id", bean.getMsId() + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(this, NewZongjieDetailActivty.class);
                intent.putExtra("id", bean.getWsId() + "");
                startActivity(intent);
            }
        }
    }
}
