/*
 * Lists task records of one type for one member on one date, page by page, and lets the user pick
 * another date, delete the record, add one, or open a row's detail. onCreate binds views, reads
 * the stored job type and the intent extras (type, mid, tdId, optional date), then initView sets
 * the title, toggles the add button and wires paging, and getData posts the query. Replies pass
 * through the Handler: a first load rebuilds the adapter and later ones append. Date changes,
 * pull-to-refresh and delete results all go through refresh, which resets paging before reloading.
 * Deletion goes through OkGoUtil with this activity as the HttpCallback and request code 1.
 */
package com.example.administrator.guangjia.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.RenwuBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RenwuListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback {

    /**
     * Query date in yyyy-MM-dd; it defaults to today and is replaced by a "date" extra or by the
     * date picker.
     */
    private String date = "";
    private String type = "";
    private String mid = "";
    /**
     * Record id from the intent, 0 when absent; it is sent with every list query and used by
     * delete and add.
     */
    private int tdId = 0;

    private CommonAdapter adapter;
    /**
     * Page size of 10; a reply shorter than this ends paging.
     */
    private int rows = 10;
    private int page = 1;
    private boolean isLoading;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private int requestSeq;
    /**
     * Read from SpUtil key "jobTyp" with default 0; the values 20, 21 and 22 hide the delete
     * button.
     */
    private int jobType;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.nodata)
    ImageView nodata;
    private List<RenwuBean> adapterList = new ArrayList<RenwuBean>();

    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_delet)
    TextView textDelet;
    @BindView(R.id.text_time)
    TextView textTime;

    /**
     * 当前对象Handler
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 100 carries the "info" array from getData, so parsing and list changes
                // run on the main thread.
                case 100:
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<RenwuBean>>() {
                    }.getType();
                    List<RenwuBean> mDataList = gson.fromJson(data.toString(), type);
                    Log.d("个人任务列表大小个人任务列表大小", mDataList.size() + "");
                    // With rows 10, a 10-item reply moves page from 1 to 2; a 4-item reply keeps
                    // page and sets hasMoreData false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // A first load replaces the items and rebuilds the adapter, which also updates
                    // the nodata image; later pages append through the existing adapter.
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
     * Reused for each delete request and cleared first, so no key from an earlier request carries
     * over.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwulist);
        // Must run before getIntentData, which uses the bound textDelet.
        ButterKnife.bind(this);
        // Read before getIntentData because that method decides textDelet's visibility from it.
        jobType = SpUtil.getInt(this, "jobTyp", 0);
        getIntentData();
        initView();
        getData();
    }

    private void getIntentData() {
        // Today is the default; a "date" extra replaces it unless it is null, empty or the text
        // "null".
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        date = dateFormater.format(d);
        type = getIntent().getStringExtra("type");
        mid = getIntent().getStringExtra("mid");
        tdId = getIntent().getIntExtra("tdId", 0);
        String s = getIntent().getStringExtra("date");
        if (s != null && !s.equals("null") && s.length() > 0) {
            date = s;
        }
        // Shown by default and hidden for job types 20, 21 and 22.
        textDelet.setVisibility(View.VISIBLE);
        if (jobType == 20 || jobType == 21 || jobType == 22) {
            textDelet.setVisibility(View.GONE);
        }
        textDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the record given by this screen's tdId, not a tapped row.
                delWork(tdId+"");
            }
        });
    }

    public void initView() {
        // The title follows the type; any other type leaves the title unset here.
        if (type.equals("link")) {
            setTitle("链接类", "新增");
        } else if (type.equals("sq")) {
            setTitle("社区类", "新增");
        } else if (type.equals("tx")) {
            setTitle("通讯类", "新增");
        }
        // The add button (tv_right) shows only when a record id was given and the stored userId
        // equals mid.
        if (tdId == 0 || !SpUtil.getString(this, "userId", "").equals(mid)) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
        }
        tv_right.setOnClickListener(this);
        // Looks up the same view ids that ButterKnife already bound, replacing those field values.
        time = (TextView) findViewById(R.id.time);
        time.setText(date);
        time.setOnClickListener(this);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling has stopped on a non-empty list with
                // more data expected, no request running and the last item visible.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {//设置在静止时拉动加载更多的，最后一个可见item为position=count-1
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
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
                // Passing null keeps the current date and only resets paging.
                refresh(null);
            }
        });
    }

    /**
     * 删除
     */
    private void delWork(String  taskID1){
        // The request carries tdId, userId, verCode, device token and type; the progress dialog
        // shown here is dismissed in onSuccess or onFail.
        String id=SpUtil.getString(RenwuListActivity.this, "userId", "");
        map.clear();
        map.put("tdId", taskID1);
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        showProgressDialog("正在删除 ");
        // Request code 1 lets onSuccess recognise the delete reply.
        OkGoUtil.postHttp(1, UrlUtil.deleWork, map, this);
    }
    @Override
    public void onSuccess(int requestCode, String json)
    {
        // The dialog is dismissed for any request code, but only code 1 is parsed.
        dismissProgressDialog();
        if (requestCode == 1)
        {
            // The server's msg is always shown; on code 1 a second toast confirms and the list
            // reloads from page 1.
            A_baseBean bean=new Gson().fromJson(json,A_baseBean.class);
            ToastUtil.showToast(bean.getMsg());
            if (bean.getCode()==1){
                ToastUtil.showToast("删除成功");
                refresh(null);
            }
        }
    }
    @Override
    public void onFail(Throwable throwable) {
        // On failure the list still reloads from page 1 with the current date.
        dismissProgressDialog();
        ToastUtil.showToast("删除失败");
        refresh(null);
    }
    private void getData() {
        // Set before sending so the scroll listener cannot start a second request; the handler
        // clears it on code 1, and the callbacks below clear it on other codes or failure.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type + "");
        // The list is filtered by type, date, member and record, and page and rows select the
        // slice.
        params.addBodyParameter("searchDate", date);
        params.addBodyParameter("memberId", mid + "");
        params.addBodyParameter("tdId", tdId + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.renwulist, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) return;
                        Log.i("个人任务列表个人任务列表", responseInfo.result.toString());
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Only code 1 counts as success; its "info" array is handed to the
                            // handler.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            isLoading = false;
                            e.printStackTrace();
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
        // Each row shows "共N条数据" with the item's count, and a name that depends on the screen
        // type: link shows the channel, tx maps "sms", "swt" and "tel" to fixed labels, and sq
        // shows getSName.
        adapter = new CommonAdapter<RenwuBean>(this, adapterList, R.layout.item_renwulist) {
            @Override
            public void convert(ViewHolder helper, RenwuBean item, int position) {
                helper.setText(R.id.num, "共" + item.getCount() + "条数据");
                TextView name = (TextView) helper.getView(R.id.name);
                if (type.equals("link")) {
                    name.setText(item.getChannel());
                } else if (type.equals("tx")) {
                    if (item.getType().equals("sms")) {
                        name.setText("短信");
                    } else if (item.getType().equals("swt")) {
                        name.setText("商务通");
                    } else if (item.getType().equals("tel")) {
                        name.setText("电话");
                    }
                } else if (type.equals("sq")) {
                    name.setText(item.getSName());
                }
            }
        };
        lv_income.setAdapter(adapter);
        // Shows the nodata image when a first load is empty; it is updated only when the adapter
        // is rebuilt.
        if (adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Optionally sets the date, then resets to page 1, marks the next reply as a first load,
     * restores hasMoreData and reloads.
     */
    private void refresh(String time) {
        if (time != null) {
            date = time;
        }
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // "link" opens AddlinkjiluActivity with only tdId; other types open
                // AddjiluActivity with type as well.
                if (type.equals("link")) {
                    startActivity(new Intent(this, AddlinkjiluActivity.class)
                            .putExtra("tdId", tdId));
                } else {
                    startActivity(new Intent(this, AddjiluActivity.class)
                            .putExtra("type", type)
                            .putExtra("tdId", tdId));

                }
                break;
            case R.id.time:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        // Only acts while the picker is on screen.
                        if (dp.isShown()) {
                            // The picker's month is 0-based, so 1 is added, and month and day are
                            // zero-padded: month index 2 and day 5 give "-03-05".
                            date = new StringBuilder().append(year).append("-")
                                    .append((month + 1) > 9 ? ("" + (month + 1)) : ("0" + (month + 1))).append("-")
                                    .append(dayOfMonth > 9 ? ("" + dayOfMonth) : "0" + dayOfMonth).toString();
                            time.setText(date);
                            // refresh receives the new date, and the list reloads from page 1 for
                            // that day.
                            refresh(date);
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Passes the tapped row with type, mid, date and tdId; tdId is sent as a string, while
        // this screen reads it as an int extra.
        if (adapterList != null) {
            RenwuBean bean = adapterList.get(i);
            Intent intent = new Intent(this, RenwuDetailActivity.class);
            Log.i("个人任务列表个人任务列表", "------" + bean.getChannel());
            intent.putExtra("bean", bean);
            intent.putExtra("type", type);
            intent.putExtra("mid", mid);
            intent.putExtra("date", date);
            intent.putExtra("tdId", tdId+"");
            startActivity(intent);
        }
    }
}
