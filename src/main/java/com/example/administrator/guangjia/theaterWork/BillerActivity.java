/*
 * Shows a paged list of team entries, each labelled with a weekday, and lets a user edit one
 * entry's weekday. getData posts page and rows to UrlUtil.biller. A reply with code 1 is passed to
 * the handler as message 100, carrying the request number in arg1. The handler parses the reply
 * with Gson, moves page forward or stops paging, and then either rebuilds the adapter or appends
 * to it. Pull-to-refresh, the search button and scrolling to the bottom all start getData, sharing
 * page, rows, isFirstLoading, hasMoreData, isLoading and requestSeq. A full reload sets page to 1
 * and both isFirstLoading and hasMoreData to true before calling getData.
 */
package com.example.administrator.guangjia.theaterWork;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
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
 * 会计  排班表
 */
public class BillerActivity extends BlowActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.line_time)
    RelativeLayout lineTime;

    // 筛选 的布局选中时间段
    @BindView(R.id.seachline)
    LinearLayout seachline;
    // 时间  开始 结束
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;

    //list .适配器
    @BindView(R.id.lv)
    LoadMoreListView lv;
    // 刷新
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;

    private LoadMoreListView lv_income;
    /**
     * Blocks the scroll trigger from starting a second page load. It is set when a request starts
     * and cleared on failure, on a non-1 code, on a parse error, or once the handler has placed
     * the page in the list.
     */
    private boolean isLoading;
    /**
     * Number of the latest list request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page size sent as "rows", and also the test for more pages: a reply with at least this many
     * items means another page may follow. refresh() lowers it to 20.
     */
    private int rows = 30;
    /**
     * 1-based page number to request next; it only advances when a full page arrives.
     */
    private int page = 1;
    /**
     * Entry returned by the edit screen; getData2 sends its vdId.
     */
    private TheateBean theateBean;
    /**
     * When true, the next page replaces adapterList and gets a new adapter; otherwise the page is
     * appended.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Backs the adapter; onItemClick looks up the tapped row in it by position.
     */
    private List<TheateBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Most recent page parsed by the handler; reassigned on every message 100.
     */
    private List<TheateBean> mDataList = new ArrayList<>();


    /**
     * Weekday number 0–6 that Change works out from a label.
     */
    int WeekType = 0;
    String week = "";
    /**
     * A field initialiser, so the value is read once, when the activity object is constructed.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up the bound views in
        // it.
        setContentView(R.layout.activity_med_store);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        setTitle("出诊列表", "添加");
        View tv_ss = findViewById(R.id.tv_ss);
        tv_ss.setOnClickListener(this);

        // Hides the filter row, the time row and the right title button, so this screen shows only
        // the list.
        seachline.setVisibility(View.GONE);
        lineTime.setVisibility(View.GONE);
        tvBaseright.setVisibility(View.GONE);
        // Same view as the bound lv field, since both use R.id.lv.
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling stops on the last row of a non-empty
                // list. Example: 30 rows shown, last visible position 29, hasMoreData true and no
                // load running, so getData asks for the page already advanced by the handler.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading
                            && lasPos == lv_income.getCount() - 1) {
                        // The footer spinner is hidden again by whichever callback handles this
                        // request.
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });


    }

    @Override
    public void getData() {
        isLoading = true;
        // Each call takes a new number. Example: request 3 is still pending when a refresh starts
        // request 4; the reply to 3 is then dropped here and again in the handler.
        final int seq = ++requestSeq;

        String teamId = SpUtil.getString(this, "teamId", "");
        // Reads the stored user values; groupId falls back to 1 and the strings to empty.
        int groupId = SpUtil.getInt(this, "groupId", 1);
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("verCode", UrlUtil.code);

        params.addBodyParameter("userId", id);
        params.addBodyParameter("teamId", teamId + "");


        // A superseded request returns without touching the dialog, so it is closed by the
        // callback of the newest request.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.biller, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissProgressDialog();
                        String response = responseInfo.result.toString();
                        Log.i("会计", " 总response" + response);

                        // Stops both loading indicators whatever the reply contains.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            Log.i("会计", "000000code " + code + "  msg " + msg);

                            // Only code 1 counts as success. The "info" array goes to the
                            // main-thread handler with seq so it can be checked again there, and
                            // isLoading stays set until the handler has used it.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                // Any other code shows the server's msg and allows loading again.
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not JSON or lacks code, msg or info.
                            e.printStackTrace();
                            Log.i("会计", "000000");
                            isLoading = false;
                            ToastUtil.showToast("数据异常");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissProgressDialog();
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);

                        // Network failures clear isLoading so scrolling or refresh can try again.
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Sends the chosen weekday for the edited entry (its vdId) to UrlUtil.theaterList, then
     * reloads the list from page 1 whether the server accepts it or not. Its replies carry no
     * request number.
     */
    public void getData2(int weekType) {
        isLoading = true;
        String teamId = SpUtil.getString(this, "teamId", "");
        // With no stored teamId nothing is sent; the list is reloaded from page 1 instead, and
        // that getData clears isLoading when it completes.
        if (TextUtils.isEmpty(teamId)) {
            ToastUtil.showToast("战区不能为空");
            page = 1;
            isFirstLoading = true;
            hasMoreData = true;
            getData();
        } else {
            isLoading = true;
            int groupId = SpUtil.getInt(this, "groupId", 1);
            String id = SpUtil.getString(this, "userId", "");

            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("groupId", groupId + "");
            params.addBodyParameter("isSimple", UrlUtil.isSample);
            params.addBodyParameter("userId", id);
            // theateBean is assigned in onActivityResult before Change calls this method.
            params.addBodyParameter("vdId", theateBean.getVdId() + "");
            params.addBodyParameter("teamId", teamId + "");

            params.addBodyParameter("verCode", UrlUtil.code);
            // weekType is the 0–6 value from Change.
            params.addBodyParameter("weekDay", weekType + "");

            showProgressDialog("正在加载");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.theaterList, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            dismissProgressDialog();
                            String response = responseInfo.result.toString();
                            Log.i("会计", " 总 改变" + response);
                            lv_income.footLoadingLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                int code = jsonObj.getInt("code");
                                String msg = jsonObj.getString("msg");
                                Log.i("会计", " 444总 code" + code + "  msg  " + msg);

                                if (code == 1) {
                                    // Message 101 shows the server's confirmation text on the main
                                    // thread. The list is then requested again starting at page 1.
                                    handler.obtainMessage(101, msg).sendToTarget();
                                    page = 1;
                                    mDataList.clear();
                                    getData();
                                } else {
                                    // On a rejected change the server's msg is shown and a full
                                    // reload from page 1 follows.
                                    Log.i("会计", " 777总 code" + code + "  msg  " + msg);

                                    ToastUtil.showToast(msg);
                                    page = 1;
                                    isFirstLoading = true;
                                    hasMoreData = true;
                                    getData();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed reply ends the change without a reload and allows
                                // loading again.
                                isLoading = false;
                                ToastUtil.showToast("数据异常");
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            dismissProgressDialog();
                            isLoading = false;
                            lv_income.footLoadingLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);

                            ToastUtil.showToast("网络偷懒了");
                        }
                    });

        }
    }

    /**
     * Created by a field initialiser, so it is bound to the looper of the thread that constructs
     * the activity, the main thread. Both network callbacks hand their results to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A refresh may have begun between posting this message and handling it; a
                    // page from an older request is thrown away.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;

                    Gson gson = new Gson();
                    // Maps each element of "info" to a TheateBean.
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<TheateBean>>() {
                    }.getType());
                    Log.i("会计", "" + mDataList.size());
                    // Example with rows 30: a reply of 30 items moves page from 1 to 2. A reply of
                    // 12 leaves page unchanged and turns off further paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    Log.i("会计", "page  " + page + "  row  " + rows);

                    // The first page after a reset replaces the list contents and builds a fresh
                    // adapter. Later pages are handed to adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the page is in the list, so the scroll trigger cannot ask
                    // for the same page twice.
                    isLoading = false;

                    break;

                case 101:
                    ToastUtil.showToast((String) msg.obj);
                    Log.i("会计", "第二次" + msg.obj);
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // Binds each TheateBean to R.layout.item_med_store, with adapterList as the data.
        adapter = new CommonAdapter<TheateBean>(getApplicationContext(), adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder viewHolder, TheateBean item, int position) {
                // Turns weekDay into a label: 0 becomes 周末, 1–6 become 周一 to 周六, and any other
                // value becomes 暂未设置. Example: weekDay 3 gives 周三. Change applies the reverse
                // mapping.
                if (item.getWeekDay() == 0) {
                    // 周日
                    week = "周末";
                } else if (item.getWeekDay() == 1) {
                    // 周一
                    week = "周一";
                } else if (item.getWeekDay() == 2) {
                    // 周二
                    week = "周二";
                } else if (item.getWeekDay() == 3) {
                    week = "周三";
                } else if (item.getWeekDay() == 4) {
                    // 周四
                    week = "周四";
                } else if (item.getWeekDay() == 5) {
                    // 周五
                    week = "周五";
                } else if (item.getWeekDay() == 6) {
                    week = "周六";
                } else {
                    week = "暂未设置";
                }

                Log.i("max", "会计出诊日 week--  week  " + week);

                // tv_status shows the weekday label and tv_name shows the team name.
                viewHolder.setText(R.id.tv_status, week);
                viewHolder.setText(R.id.tv_name, item.getTeamName());

            }
        };


        lv_income.setAdapter(adapter);
        // The empty-state image only changes here, so only when a first page builds a new adapter.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Full reload from page 1 with a page size of 20. Example: a 20-item reply then moves page to
     * 2.
     */
    private void refresh() {
        page = 1;
        rows = 20;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The search button performs the same reset as pull-to-refresh.
            case R.id.tv_ss:
                refresh();
                break;


        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // Position indexes adapterList directly.
            TheateBean theateBean = adapterList.get(position);
            index = position;
            Log.i("会计出诊日", "jfid   " + jfid);

            // The edit screen opens only when the stored jfid equals this fixed value; anyone else
            // sees a no-permission message. Request code 101 is matched in onActivityResult.
            if ("scss31376".equals(jfid)) {
                startActivityForResult(new Intent(this, VisitingSaveActivity.class)
                        .putExtra("TheateBean", theateBean), 101);

            } else {
                ToastUtil.showToast("抱歉，您没有操作权限");
            }

        }
    }

    @Override
    @OnClick({R.id.tv_endtime, R.id.tv_starttime, R.id.tv_baseright})
    public void onViewClicked(View view) {
        // The start and end time views do nothing on click. The right title button reloads from
        // page 1 and keeps the current rows.
        switch (view.getId()) {
            case R.id.tv_endtime:
                break;
            case R.id.tv_starttime:
                break;


            case R.id.tv_baseright:
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();


                break;
        }
    }

    int index = 0;

    // 改变
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is handled, and it must carry a Bundle.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 101:
                    Log.i("会计出诊日", " theateBean 1" + theateBean);
                    // The edited entry comes back as a Serializable extra. The list is emptied,
                    // and its getChangStr label is turned into a weekday and sent to the server.
                    theateBean = (TheateBean) bundle.getSerializable("TheateBean");
                    Log.i("会计出诊日", " theateBean " + theateBean.getChangStr());
                    adapterList.clear();
                    Change(theateBean.getChangStr());
                    break;


            }
        }

    }

    /**
     * Reverse of the labels in convert, for example 周三 gives 3. A label not in the list leaves
     * WeekType at its previous value, which starts at 0, and that value is sent anyway.
     */
    private void Change(String week) {

        if (week.equals("周末")) {
            WeekType = 0;
        } else if (week.equals("周一")) {
            WeekType = 1;
        } else if (week.equals("周二")) {
            WeekType = 2;
        } else if (week.equals("周三")) {
            WeekType = 3;
        } else if (week.equals("周四")) {
            WeekType = 4;
        } else if (week.equals("周五")) {
            WeekType = 5;
        } else if (week.equals("周六")) {
            WeekType = 6;
        }

        getData2(WeekType);
    }

}
