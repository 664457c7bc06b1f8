/*
 * Shows a paged list of work summaries for the logged-in user, whose id is read from SpUtil.
 * getData posts the page and row count, and the handler parses the "info" array with Gson,
 * advancing the page or ending paging. The first page after a reset rebuilds the adapter, while
 * later pages are appended. Scrolling to the last row fetches more, pull-to-refresh restarts at
 * page 1, and tapping a row opens one of two detail screens chosen by the item's label.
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
import com.example.administrator.guangjia.bean.SummaryBean;
import com.example.administrator.guangjia.util.MyTextUtil;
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
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberSummaryActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    /**
     * The page size sent to the server, and also the threshold for deciding whether another page
     * is requested.
     */
    private int rows = 20;
    private int page = 1;
    private boolean isLoading;
    /**
     * Decides whether the handler replaces the list and rebuilds the adapter, or appends to the
     * existing one.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Backs the adapter and is indexed by onItemClick. It is replaced only on the first page after
     * a reset.
     */
    private List<SummaryBean> adapterList = new ArrayList<SummaryBean>();
    private View nodata;
    /**
     * Used in convert to show each summary's creation day without a time of day.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private LoadMoreListView lv_income;

    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;

    /**
     * Handles message 100, which getData posts after a successful reply. Messages with any other
     * what are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<SummaryBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<SummaryBean>>() {
                            }.getType());
                    Log.d("组员总结大小",mDataList.size() + "");
                    // With rows at 20, a full page of 20 moves page forward for the next scroll
                    // load. A shorter page, such as 12, sets hasMoreData to false and stops
                    // further scroll loads.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first page replaces the old rows and initData creates a new adapter.
                    // Later pages are appended through adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the list is updated, so the scroll listener cannot fetch
                    // the same page twice.
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("工作总结表", "");
        initView();
        getData();
    }

    public void initView() {
        nodata = (View) findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Fetches more only when scrolling stops on the last row, more pages
                        // remain, and no request is in flight.
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            // No rows means there is nothing to page from.
                            if (lv_income.getCount() == 0) {
                                return;
                            }
                            int lasPos = view.getLastVisiblePosition();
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
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Does the same reset as a refresh: back to page 1, the next reply
                        // replaces the list, and paging is re-enabled.
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    }
                });
    }

    /**
     * Unlike the member records screen, no member id or time range is sent, so only userId decides
     * whose summaries are returned.
     */
    private void getData() {
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getMemberSummary,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("组员总结组员总结", responseInfo.result.toString());
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        // Both indicators stop before parsing, so they also stop when the reply
                        // carries an error code.
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Parsing and list updates happen in the handler, not in this
                                // callback.
                                handler.obtainMessage(100, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                // The handler never runs on an error code, so the flag is cleared
                                // here to allow later loads.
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
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Rebuilt on each first page over adapterList. It shows the no-data view when the list is
     * empty and hides it otherwise.
     */
    public void initData() {
        adapter = new CommonAdapter<SummaryBean>(this, adapterList, R.layout.item_tongzhi) {
            @Override
            public void convert(ViewHolder helper, SummaryBean item, int position) {
                final TextView name = (TextView) helper.getView(R.id.name);
                final TextView time = (TextView) helper.getView(R.id.time);
                final TextView title = (TextView) helper.getView(R.id.title);
                // The real name is shown when MyTextUtil.isEmpty reports it present. Otherwise the
                // user name is shown.
                if (MyTextUtil.isEmpty(item.getRealName())) {
                    name.setText(item.getUserName());
                } else {
                    name.setText(item.getRealName());
                }
                title.setText("工作总结");
                // createTime is passed to new Date and formatted as yyyy-MM-dd, so only the day
                // appears.
                time.setText(dateFormater.format(new Date(item.getCreateTime())));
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
            SummaryBean bean  = adapterList.get(i);
            // A label of 0 opens NewZongjieDetailActivty with the item's wsId. Any other label
            // opens ZongjiejlDetailActivity with its msId. Both ids are sent as a string "id"
            // extra.
            if (bean.getLabel() == 0) {
                //总结详情
                Intent intent = new Intent();
                intent.setClass(this,NewZongjieDetailActivty.class);
                intent.putExtra("id",bean.getWsId()+"");
                startActivity(intent);
            } else {
                //总结详情
                Intent intent = new Intent();
                intent.setClass(this,ZongjiejlDetailActivity.class);
                intent.putExtra("id",bean.getMsId()+"");
                startActivity(intent);
            }

        }
    }
}
