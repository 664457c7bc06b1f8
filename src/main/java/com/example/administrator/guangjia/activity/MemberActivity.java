/*
 * Shows a paged list of the members of the stored team and opens an accounts screen for the tapped
 * member. getData posts userId, teamId, page and rows; a successful reply's info array goes to the
 * handler as message 100, which parses it with Gson, advances page or clears hasMoreData, and then
 * rebuilds or appends the list. Each request takes a new number from requestSeq, and callbacks or
 * messages carrying an older number are dropped. A refresh started while a page load is in flight
 * therefore decides what the list shows.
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
import com.example.administrator.guangjia.bean.MemberBean;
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
 * Item clicks pass the tapped member's id to AcountsActivity.
 */
public class MemberActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private CommonAdapter adapter;
    private LoadMoreListView lv_income;

    /**
     * Page size sent to the server and the threshold for deciding whether another page may exist.
     */
    private int rows = 20;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Blocks scroll-triggered loads while a request is running; it is cleared on failure, on an
     * error code or after the handler updates the list.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies to older requests are ignored.
     */
    private int requestSeq;

    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private List<MemberBean> adapterList = new ArrayList<>();
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // arg1 carries the request number. If scroll request 3 is still running when a
                    // refresh sends request 4, the reply to 3 is dropped here, so it cannot append
                    // to the refreshed list.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    List<MemberBean> mDataList = new Gson().fromJson(data.toString(),
                                new TypeToken<List<MemberBean>>() {
                                }.getType());

                    Log.d("组员列表大小组员列表大小",""+mDataList.size());
                    // With rows = 20, 20 items advance page from 1 to 2, and fewer than 20 end
                    // paging until the next refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else hasMoreData = false;

                    // A first load replaces adapterList and rebuilds the adapter through initData;
                    // later pages are appended through the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else adapter.addData(mDataList);

                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        setTitle("组员列表", "");
        initView();
        getData();
    }

    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // A new page is requested only when the last row is visible, more data may
                    // exist and no load is running.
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 in replace mode; the new request number makes any reply still
                // due from an earlier request stale.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }


    /**
     * 获取全部组员
     */
    private void getData() {
        isLoading = true;
        // Pre-increment, so the first request is number 1 and each later call supersedes every
        // earlier one.
        final int seq = ++requestSeq;

        String id = SpUtil.getString(this, "userId", "");
        // Falls back to an empty string when no team id has been stored.
        String teamId = SpUtil.getString(this, "teamId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId",id);
        params.addBodyParameter("teamId",teamId);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getzy,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A stale reply returns before touching the footer or spinner, so the
                        // newer request's loading indicators stay as they are.
                        if (seq != requestSeq) return;
                        Log.i("组员列表组员列表", responseInfo.result.toString());
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            //解析json
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code =jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                               JSONArray js = jsonObj.getJSONArray("info");
                                // The request number travels as arg1 so the handler can check it
                                // again before changing the list.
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
                        if (seq != requestSeq) return;
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    public void initData() {
        // Builds the adapter over adapterList itself, so appended pages and onItemClick's lookups
        // use the same list.
        adapter = new CommonAdapter<MemberBean>(this, adapterList, R.layout.item_renwulist) {
            @Override
            public void convert(ViewHolder helper, MemberBean item, final int position) {
                TextView name = helper.getView(R.id.name);
                // With a non-empty real name the row shows the real name followed by the user name
                // in parentheses; otherwise it shows the user name alone.
                if (item.getRealName() != null && item.getRealName().length() > 0) {
                    name.setText(item.getRealName()+"("+item.getUserName()+")");
                }else {
                    name.setText(item.getUserName());
                }
            }
        };

        lv_income.setAdapter(adapter);
        // The no-data view is only updated here, on a first load or a refresh, and not when a page
        // is appended.
        if (adapterList.size()>0) nodata.setVisibility(View.GONE);
        else nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterList != null) {
            MemberBean bean = adapterList.get(position);
            // The click position is used directly as an index into adapterList, and the member id
            // is passed as a string extra.
            startActivity(new Intent(MemberActivity.this, AcountsActivity.class).putExtra("memberId", bean.getMemberId()+""));
        }
    }
}
