/*
 * Shows a paged list of performance records fetched by POST, with pull-to-refresh and load-more on
 * scroll, and on an item tap checks that patient's details before opening the add-performance
 * screen. getData sends a page request tagged with a sequence number; the reply's JSON array goes
 * through the Handler, which parses it, advances paging and either rebuilds the adapter or appends
 * to it. The fields page, isLoading, isFirstLoading, hasMoreData and requestSeq carry the paging
 * state shared by the scroll listener, the refresh listener, the callbacks and the Handler.
 * Tapping an item starts a second request whose reply sends the user either to UpdataActivity or
 * to Guanli.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.Guanli;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.HZdetailInfo;
import com.example.administrator.guangjia.bean.MedataInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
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
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：业绩信息
 */
public class YejixinxiActiviy extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView tv_basetitle;
    private View nodata;
    private LoadMoreListView lv_income;
    /**
     * Sent as the "condition" body parameter; nothing in this class assigns it another value.
     */
    private String ssword = "";//查询关键字
    private int rows = 20;//每页显示条目数量
    /**
     * Next page number to request; starts at 1, reset to 1 by refresh, and raised by the Handler
     * only when a full page arrives.
     */
    private int page = 1;
    /**
     * Set at the start of each request and cleared on failure, on a non-1 code, on a JSON error,
     * or after the Handler applies the data; the scroll listener will not start another page while
     * it is true.
     */
    private boolean isLoading;//是否正在加载
    /**
     * Raised by every request; a reply to an older request (a page load overtaken by a refresh)
     * is dropped.
     */
    private int requestSeq;
    /**
     * While true, the next accepted reply replaces adapterList and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true; //是否第一次加载
    /**
     * Cleared when a reply holds fewer than rows items; only a pull-to-refresh sets it back to
     * true.
     */
    private boolean hasMoreData = true; //是否还有更多数据
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    /**
     * Backing list given to the adapter; onItemClick indexes it directly by click position.
     */
    private List<MedataInfo.InfoBean> adapterList = new ArrayList<>();//适配Adapter的list
    private List<MedataInfo.InfoBean> mDataList = new ArrayList<>();//集合数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiyeds);
        // initView must run first, since the request callbacks use lv_income and
        // swipeRefreshLayout.
        initView();
        getData();//网络请求数据
    }

    public void initView() {
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        View tv_baseright = findViewById(R.id.tv_baseright);
        tv_baseright.setVisibility(View.INVISIBLE);
        tv_baseright.setOnClickListener(this);
        View tv_baseright1 = findViewById(R.id.tv_baseright1);
        tv_baseright1.setOnClickListener(this);
        tv_basetitle = (TextView) findViewById(R.id.tv_basetitle);
        tv_basetitle.setText("业绩信息");
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);

        lv_income.setOnItemClickListener(this);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops on a non-empty list, so a fling triggers at most
                // one load-more check.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();//获取最后可见的位置
                    // Loads the next page only when the last row is visible, more data is expected
                    // and no request is in flight.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // The footer is hidden again in both request callbacks.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //SwipeRefreshLayout控件
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });

    }

    private void getData() {
        isLoading = true;//正在加载
        // Example: page 2 is in flight as seq 3 and the user pulls to refresh, making seq 4 for
        // page 1; the seq 3 reply then fails the check below and is ignored.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("condition", ssword);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        // The server parameter names are fixed by this request, so page and rows are sent as
        // decimal strings.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.yejixinxi, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale reply returns without touching indicators or isLoading, which now belong
                // to the newer request.
                if (seq != requestSeq) return;
                Log.i("业绩信息业绩信息",responseInfo.result.toString());
                // Footer and refresh spinner are stopped before parsing, so they stop even when
                // the code is not 1 or the JSON is malformed.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);//结束刷新
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array and this request's seq go to the Handler; isLoading stays true
                        // until the Handler has applied the data.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();//发消息到主线程更新
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;//停止加载
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;//停止加载
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) return;
                isLoading = false;//停止加载
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * 更新主线程UI更新ListView
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 100 is handled; other messages are ignored.
            switch (msg.what) {
                case 100:
                    // Checked again because a newer request can start between posting the message
                    // and handling it.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data1 = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<MedataInfo.InfoBean> mDataList = gson.fromJson(data1.toString(), new TypeToken<List<MedataInfo.InfoBean>>() {}.getType());
                    Log.d("业绩信息大小业绩信息大小","" + mDataList.size());
                    // Example with rows 20: 20 items move page from 1 to 2 for the next scroll; 7
                    // items clear hasMoreData and stop further loads.
                    if (mDataList.size() >= rows) page++;//还有下一页;没有更多数据了
                    else hasMoreData = false;
                    // The first reply after start or refresh copies the items into adapterList and
                    // calls initData to build the adapter.
                    if (isFirstLoading) {//如果是第一次加载
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages are handed to the existing adapter built by initData.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;//停止加载
                    break;
            }
        }
    };

    /**
     * Builds a new adapter over adapterList each time a first page arrives, and sets the no-data
     * view from that page only; later appended pages do not change it.
     */
    public void initData() {
        adapter = new CommonAdapter<MedataInfo.InfoBean>(this, adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, MedataInfo.InfoBean item, int position) {
                helper.setText(R.id.name, item.getPatientName());//患者姓名
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));//日期
                // Appending "" turns a null sName into the text "null" rather than passing null.
                helper.setText(R.id.from, item.getSName() + "");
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            // Opens the same Guanli screen as goAddYeji, but with empty pid and sname because no
            // patient is chosen.
            case R.id.tv_baseright1:
                //上传管理
                Intent intent = new Intent();
                intent.setClass(this, Guanli.class);
                intent.putExtra("pid", "");//patientId
                intent.putExtra("sname", "");
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            // Uses the click position as an index into adapterList, so positions must line up with
            // the adapter's rows.
            MedataInfo.InfoBean bean = adapterList.get(i);
            getData("" + bean.getPatientId(), bean.getPatientName());//网络请求
        }
    }

    //查询患者，获取患者相关信息
    public void getData(String pid, final String name) {
        // Fetches the tapped patient's details; only a complete record leads to goAddYeji,
        // otherwise the user is sent to fill in the gap.
        String id = SpUtil.getString(this, "userId", "");
        OkHttpClientManager.Param param1 = new OkHttpClientManager.Param("verCode", UrlUtil.code);
        OkHttpClientManager.Param param2 = new OkHttpClientManager.Param("userId", id);//userId
        OkHttpClientManager.Param param3 = new OkHttpClientManager.Param("patientId", pid);//patientId
        OkHttpClientManager.Param param5 = new OkHttpClientManager.Param("deviceToken", device_token);
        OkHttpClientManager.Param param4 = new OkHttpClientManager.Param("deviceType", "android");
        OkHttpClientManager.postAsyn(UrlUtil.hzdetail, new OkHttpClientManager.Param[]{param1, param2, param3, param5, param4},
                new OkHttpClientManager.ResultCallback<HZdetailInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a request error only a toast is shown and no screen is opened.
                        ToastUtil.showToast("有误");
                    }

                    @Override
                    public void onResponse(HZdetailInfo response) {
                        // Fields are checked in a fixed order and the first one judged missing
                        // decides; for example an age of 0 shows the age toast and opens
                        // UpdataActivity without checking marital status or later fields.
                        if (response.getCode() == 1) {
                            if (TextUtils.isEmpty(response.getInfo().getAge() + "") || response.getInfo().getAge() == 0) {
                                ToastUtil.showToast("请补全信息 （年龄）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getmName())) {
                                ToastUtil.showToast("请补全信息 （婚姻状态）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getPrName())) {
                                ToastUtil.showToast("请补全信息 （与患者关系）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getHeight() + "") || response.getInfo().getHeight() == 0) {//身高信息
                                ToastUtil.showToast("请补全信息 （身高信息）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getWeight() + "") || response.getInfo().getWeight() == 0) {//体重信息
                                ToastUtil.showToast("请补全信息 （体重信息）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getCity())) {//城市信息
                                ToastUtil.showToast("请补全信息 （城市信息）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getSickness() + "")) {//以前得病信息
                                ToastUtil.showToast("请补全信息 （以前得病信息）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getSickTimes() + "")) {//发病时间信息
                                ToastUtil.showToast("请补全信息 （发病时间信息）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getTreatHistory() + "")) {//病史，治疗信息
                                ToastUtil.showToast("请补全信息 （病史，治疗信息）");
                                buchongInfo(pid, response.toString());
                            } else if (TextUtils.isEmpty(response.getInfo().getEmergencyContact() + "")) {//紧急联系人电话信息
                                ToastUtil.showToast("请补全信息 （紧急联系人电话信息）");
                                buchongInfo(pid, response.toString());
                            } else {
                                goAddYeji(pid, name);
                            }

                        } else {
                            // A code other than 1 shows the server's msg and opens no screen.
                            ToastUtil.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens UpdataActivity with the patient id and the response's toString() text under the key
     * "json".
     */
    private void buchongInfo(String pid, String rejson) {
        startActivity(new Intent(YejixinxiActiviy.this, UpdataActivity.class)
                .putExtra("pid", pid)
                .putExtra("json", rejson));
    }

    //添加业绩
    public void goAddYeji(String pid, String sname) {
        // Passes the patient id and name to Guanli under the keys "pid" and "sname".
        Intent intent = new Intent();
        intent.setClass(this, Guanli.class);
        intent.putExtra("pid", pid);//patientId
        intent.putExtra("sname", sname);
        startActivity(intent);
    }

}
