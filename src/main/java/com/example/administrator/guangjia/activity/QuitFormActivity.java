/*
 * Shows a paged list of team retention figures fetched by POST, plus totals for entries and
 * departures. The "type" intent extra picks the endpoint and which JSON key and item field are
 * shown: "1" uses the user-rate endpoint with leave counts, and anything else uses the leave-rate
 * endpoint with allNum and entry counts. getData sends the current page, and its callback updates
 * the totals and passes the "info" array to the handler. The handler parses the array, advances
 * paging and either rebuilds the adapter or appends to it. Scrolling to the end loads the next
 * page, pull-to-refresh restarts at page one, and isLoading stops a second request while one is
 * running.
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
import com.example.administrator.guangjia.bean.QuitFormBean;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuitFormActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;

    private CommonAdapter adapter;
    private boolean isLoading;
    /**
     * Page size sent to the server, and also the threshold the handler uses to decide that another
     * page exists.
     */
    private int rows = 20;
    /**
     * 1-based page number of the next request; only the handler advances it and only a refresh
     * resets it.
     */
    private int page = 1;
    /**
     * True means the next successful response replaces the list and builds a new adapter instead
     * of appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;//加载更多数据
    private List<QuitFormBean> adapterList = new ArrayList<QuitFormBean>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit_form);
        type = getIntent().getStringExtra("type");
        // Requires the intent to carry a "type" extra; the same string is read again when parsing
        // the totals and when binding every row.
        if (type.equals("1")){
            setTitle("账号人员留存率","");
            uri = UrlUtil.listUserRate;
        }else {
            setTitle("人事人员留存率","");
            uri = UrlUtil.leaveRate;
        }
        Log.i(tag,"  uri  "+uri);

        initView();
        getData();
    }
    private View nodata;
    private TextView tv_entry,tv_leave;
    //百分比显示格式,
    DecimalFormat percentFormat=new DecimalFormat("0.00%");
    String type,uri;
    String tag = "组员留存率列表";
    public void initView() {

        tv_entry = (TextView) findViewById(R.id.tv_entry);
        tv_leave = (TextView) findViewById(R.id.tv_leave);
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling has stopped, the list is not empty, the
                // last position is visible, more data is expected and no request is running.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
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
                // Resetting these three makes the next response start over at page one and replace
                // the list rather than append to it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData() {
        // Cleared by the handler, by a non-1 code, by a parse error and by a network failure,
        // which lets the scroll listener start the next load.
        isLoading = true;
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("组员留存率列表",responseInfo.result.toString());
                // Both loading indicators are cleared before parsing, so they stop even when the
                // body turns out to be invalid.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success; any other code shows the server's msg and
                    // keeps the current list.
                    if (code==1) {
                        int allEntry = jsonObj.getInt("allEntry");
                        int allLeave;
                        // The departure total comes from "allLeave" for type "1" and from "allNum"
                        // otherwise; a missing key throws JSONException and ends in the generic
                        // toast below.
                        if (type.equals("1")){
                            allLeave = jsonObj.getInt("allLeave");
                        }else {
                            allLeave = jsonObj.getInt("allNum");
                        }
                        Log.i(tag,"ppp  "+allLeave);
                        tv_entry.setText("入职人数("+allEntry+")");
                        tv_leave.setText("离职人数("+allLeave+")");
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Parsing, paging and adapter changes all happen in the handler; message
                        // 100 is its only case.
                        handler.obtainMessage(100, js).sendToTarget();
                    }else{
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
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                ToastUtil.showToast("网络偷懒了");
            }

        });
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Log.d(tag,"--3----"+data);
                    Gson gson = new Gson();
                    List<QuitFormBean> mDataList = gson.fromJson(data.toString(),
                            new TypeToken<List<QuitFormBean>>() {
                            }.getType());
                    Log.d(tag,"------"+mDataList.size());
                    // A full page advances paging and a short one ends it: with rows 20, a reply
                    // of 20 items moves page from 1 to 2, while 13 items set hasMoreData to false
                    // and scrolling stops requesting.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first response after start or refresh clears the list and rebuilds the
                    // adapter; later pages append, which relies on the adapter made by that first
                    // pass.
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
     * Builds a new adapter over adapterList each time it runs, and sets the empty view from that
     * first page only.
     */
    public void initData(){
        Log.i(tag,"type----"+type);
        adapter = new CommonAdapter<QuitFormBean>(this,adapterList,R.layout.item_activity_quit) {

            @Override
            public void convert(ViewHolder helper, QuitFormBean item, int position) {
                if (type.equals("1")){
                    helper.setText(R.id.tv_teamName,item.getTeamName());
                    helper.setText(R.id.tv_jobNum,""+item.getAllNum());
                    helper.setText(R.id.tv_quitNum,""+item.getLeaveNum());
                    // The format multiplies by 100 and keeps two decimals, so a rate of 0.1234
                    // shows as "12.34%"; the *100.0/100.0 leaves the value unchanged.
                    helper.setText(R.id.tv_prop,percentFormat.format(item.getRate()*100.0/100.0));
                }else {
                    helper.setText(R.id.tv_teamName,item.getTeamName());
                    helper.setText(R.id.tv_jobNum,""+item.getAllNum());
                    // For the other type the third column shows entry counts instead of leave
                    // counts.
                    helper.setText(R.id.tv_quitNum,""+item.getEntryNum());
                    helper.setText(R.id.tv_prop,percentFormat.format(item.getRate()*100.0/100.0));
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
    public void onItemClick(AdapterView<?> adapterView, View view, int idx,
                            long l) {
        if (adapterList != null) {
        }
    }
}
