/*
 * Shows a paged list of groups fetched from the server and hands the one the user taps back to the
 * calling activity. Loading runs as a cycle: getDataList posts a form request with the current
 * page and rows, a reply with code 1 passes its info array to handler, and handler parses it into
 * TheateBean items, advances page, and then either builds the adapter or appends to it. Scrolling
 * to the last row while the list is idle fetches the next page. Pull-to-refresh resets page and
 * the flags, so the next reply replaces the list. isLoading, hasMoreData and isFirstLoading are
 * shared by the scroll listener, the request callbacks and handler.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.theaterWork.TheateBean;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupTeanActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Page size sent to the server; a reply with fewer than this many items is taken as the last
     * page.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * Set before each request and cleared once the reply is handled or fails, so an idle scroll
     * cannot start a second request for the same page.
     */
    private boolean isLoading;
    /**
     * Counts requests; a reply whose number is not the latest one is ignored.
     */
    private int requestSeq;
    /**
     * Decides whether handler rebuilds the adapter from scratch (true) or appends a page to it
     * (false).
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    private List<TheateBean> adapterList = new ArrayList<>();
    /**
     * Holds only the most recent page and is replaced on every reply; the rows on screen live in
     * adapterList.
     */
    private List<TheateBean> mDataList = new ArrayList<>();
    String tag = "集团军";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("集团军", "");
        // Assigns again the view that ButterKnife already bound from the same id.
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // An empty list stops here: getLastVisiblePosition returns -1 on an empty
                    // list, which would equal getCount() - 1 and start a fetch.
                    if (lv_income.getCount() == 0) return;
                    int lasPos = view.getLastVisiblePosition();
                    // Example: with 20 rows loaded, count is 20, and seeing index 19 requests the
                    // current page value, which handler has already moved to 2.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDataList();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // First load runs with page 1 and isFirstLoading true, so its reply builds the adapter.
        getDataList();

    }

    public void getDataList() {
        isLoading = true;
        final int seq = ++requestSeq;
        // groupId falls back to 0 when nothing was stored and is sent as text like every other
        // parameter.
        int groupId = SpUtil.getInt(this, "groupId", 0);
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", "" + groupId);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.groupListAltUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) return;
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i(tag, " getDataList response" + response);
                // The footer spinner and refresh indicator are hidden on every reply, whatever its
                // code.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);


                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    Log.i("添加集团军", "getDataList code " + code + " msg  " + msg);
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // isLoading stays true here; handler clears it after the page is merged.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        // On a non-1 code the server message is shown and the list is left
                        // unchanged.
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }

                } catch (JSONException e) {
                    // Malformed JSON is reported to PgyCrashManager instead of crashing the
                    // callback.
                    PgyCrashManager.reportCaughtException(GroupTeanActivity.this.getApplication(), e);
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("有误：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) return;
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // The failure text from the HTTP layer is appended to a fixed prefix.
                ToastUtil.showToast("有误：" + s);

            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    //处理数据
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<TheateBean>>() {
                    }.getType());
                    Log.i(tag, "listsize  " + mDataList.size());
                    // A full page means more may follow. For example, 20 items move page from 1 to
                    // 2, while 7 items set hasMoreData false, and scrolling stops fetching until a
                    // refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After start or refresh the list is copied into adapterList and a new adapter
                    // is built; later pages go through adapter.addData.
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

    /**
     * Builds an adapter over adapterList in which each row shows the group name, and shows the
     * nodata image when the first page came back empty.
     */
    public void initData() {
        adapter = new CommonAdapter<TheateBean>(getApplicationContext(), adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, final TheateBean item, int position) {
                helper.setText(R.id.tv_name, item.getGroupName());
            }
        };
        lv_income.setAdapter(adapter);

        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Resets the paging state so the next reply replaces the list from page 1 and scroll loading
     * is allowed again.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDataList();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes adapterList directly; the chosen bean goes back as "groupBean" with
        // RESULT_OK and the activity closes.
        if (adapterList != null) {
            TheateBean teamBean = adapterList.get(position);
            Intent intent = new Intent();
            intent.putExtra("groupBean", teamBean);
            setResult(RESULT_OK, intent);
            finish();

        }

    }
}
