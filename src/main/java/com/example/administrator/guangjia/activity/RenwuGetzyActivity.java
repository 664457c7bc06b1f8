/*
 * Shows a pageable list of team members fetched from the server, and a tap either opens
 * RenwuListActivity or returns the member to the caller. onCreate reads the "type" extra, wires
 * the list and pull-to-refresh, then calls getData, which posts the stored userId and teamId with
 * the current page and rows. A successful reply is passed to the Handler, which parses it,
 * advances page or clears hasMoreData, and then either rebuilds the adapter on a first load or
 * appends to it. The flags isLoading, isFirstLoading and hasMoreData are shared by the scroll
 * listener, the refresh listener and the handler, and they decide when another page may be
 * requested.
 */
package com.example.administrator.guangjia.activity;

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

public class RenwuGetzyActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    /**
     * Created only in initData on a first load; appends from later pages go through it, so it must
     * exist before any non-first reply arrives.
     */
    private CommonAdapter adapter;
    /**
     * Page size sent to the server; a reply with fewer items than this is taken as the last page.
     */
    private int rows = 20;
    /**
     * 1-based page number for the next request, advanced only after a full page arrives.
     */
    private int page = 1;
    /**
     * True while a request is in flight, so the scroll listener cannot fire a second getData.
     */
    private boolean isLoading;
    /**
     * Numbers each request; only the reply of the latest one is applied, so a page reply that
     * comes after a pull-to-refresh is dropped.
     */
    private int requestSeq;
    /**
     * When true, the next reply replaces the list and builds a new adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;

    /**
     * Taken from the "type" extra; onItemClick uses it to choose between opening RenwuListActivity
     * and returning a result.
     */
    private String type;

    /**
     * Backing list handed to the adapter; onItemClick indexes into it by list position.
     */
    private List<MemberBean> adapterList = new ArrayList<MemberBean>();
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * 当前对象Handler
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Message 100 carries the "info" JSONArray from getData's success callback, so
                // parsing and list updates run on the main thread.
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<MemberBean>>() {}.getType();
                    List<MemberBean> mDataList = gson.fromJson(data.toString(), type);
                    Log.d("组员列表大小组员列表大小",mDataList.size()+"");
                    // With rows 20, a reply of 20 members moves page from 1 to 2, while a reply of
                    // 7 keeps page and sets hasMoreData false, so scrolling stops requesting.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load (startup or pull-to-refresh) clears the old items and rebuilds
                    // the adapter; later pages are appended through the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared here on success, so the next idle scroll at the bottom may load
                    // again.
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getzy);
        setTitle("选择组员","");
        // Order matters: initView must bind lv_income and swipeRefreshLayout before getData's
        // callbacks touch them.
        getIntentData();
        initView();
        getData();
    }

    private void getIntentData() {
        type = getIntent().getStringExtra("type");
    }

    public void initView() {

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling has stopped, the list is not empty, more
                // data is expected, no request is running and the last visible position equals
                // count - 1.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {//设置在静止时拉动加载更多的，最后一个可见item为position=count-1
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // Shows the footer spinner; both request callbacks hide it again.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and marks the next reply as a first load, so it
                // replaces the list.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * 获取组员列表
     * */
    private void getData() {
        // Set before sending so overlapping scroll events cannot issue a duplicate request; the
        // handler clears it on code 1, and this method's callbacks clear it on other codes and on
        // network failure.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        String teamId = SpUtil.getString(RenwuGetzyActivity.this, "teamId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId", teamId);
        // page and rows are sent as strings alongside the ids, which come from SpUtil with "" as
        // the default.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getzy, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) return;
                Log.i("组员列表组员列表", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success and its "info" array goes to the handler;
                    // otherwise the server's msg is shown.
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
        // Built over adapterList itself, so later addData calls and onItemClick see the same
        // items.
        adapter = new CommonAdapter<MemberBean>(getApplicationContext(), adapterList, R.layout.item_renwulist) {
            @Override
            public void convert(ViewHolder helper, MemberBean item, int position) {
                TextView name = (TextView) helper.getView(R.id.name);
                // Shows "realName(userName)" when a real name is present and just the user name
                // otherwise; real name "A" with user name "b" renders "A(b)".
                if (item.getRealName() != null && item.getRealName().length() > 0) {
                    name.setText(item.getRealName() + "(" + item.getUserName() + ")");
                } else {
                    name.setText(item.getUserName());
                }
            }
        };
        lv_income.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Guarded against an empty list; position indexes adapterList directly.
        if (adapterList != null && adapterList.size() > 0) {
            MemberBean bean = adapterList.get(position);
            // "link", "sq" and "tx" all open RenwuListActivity with the type and the member id as
            // the string extra "mid".
            if (type.equals("link")) {
                Log.i("TAG11", "onItemClick: "+bean.getMemberId());
                startActivity(new Intent(this, RenwuListActivity.class)
                        .putExtra("type", type)
                        .putExtra("mid", bean.getMemberId() + ""));
            } else if (type.equals("sq")) {
                startActivity(new Intent(this, RenwuListActivity.class)
                        .putExtra("type", type)
                        .putExtra("mid", bean.getMemberId() + ""));
            } else if (type.equals("tx")) {
                startActivity(new Intent(this, RenwuListActivity.class)
                        .putExtra("type", type)
                        .putExtra("mid", bean.getMemberId() + ""));
            } else {
                // Any other type returns id, name and head image to the caller with result code
                // 200 and closes this screen.
                setResult(200, new Intent()
                        .putExtra("id", bean.getMemberId() + "")
                        .putExtra("name", bean.getRealName())
                        .putExtra("head",bean.getHeadImage()));
                finish();
            }
        }
    }
}
