/*
 * A filter-and-list screen for appointment records. The form holds appointment and patient names,
 * a start and end time from a shared time picker, and three spinners for status, collect flag and
 * level. getData turns the form into a POST map and sends it through OkGoUtil. Replies come back
 * in onSuccess or onFail. A code-1 reply passes its info array to the handler, which parses
 * BlogFilterBean items and either replaces the list or appends a page. Paging state (page,
 * hasMoreData, isLoading, isFirstLoading) links the scroll listener, refresh() and the handler.
 * Tapping a row opens HzDetailActivity for that patient.
 */
package com.example.administrator.guangjia.blog;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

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

public class BlogFilterActivity extends BaseActivity implements AdapterView.OnItemSelectedListener , AdapterView.OnItemClickListener, HttpCallback{


    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ed_appoint_name)
    EditText edAppointName;
    @BindView(R.id.ed_pat_name)
    EditText edPatName;
    @BindView(R.id.spinner_status)
    Spinner spinnerStatus;
    @BindView(R.id.spinner_collect)
    Spinner spinnerCollect;
    @BindView(R.id.spinner_level)
    Spinner spinnerLevel;
    @BindView(R.id.bt_delete_time)
    Button btDeleteTime;
    @BindView(R.id.swipe_time)
    SwipeMenuLayout swipeTime;
    /**
     * One picker serves both time fields; isStart decides which TextView gets the chosen value.
     */
    private TimePickerView pvCustomTime;
    private LoadMoreListView lv_income;
    /**
     * Page size sent as rows, and also the threshold the handler uses to decide whether another
     * page exists.
     */
    private int rows = 10;
    private int page = 1;
    /**
     * Read by the scroll listener before it loads more; the handler, onFail and the non-1 reply
     * path clear it.
     */
    private boolean isLoading;
    /**
     * Number of the latest request, sent as its request code; replies carrying an older number are
     * ignored.
     */
    private int requestSeq;
    /**
     * When true, the next result replaces the list and builds a new adapter; refresh() sets it
     * back to true.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private View nodata;
    private boolean isStart;
    private CommonAdapter adapter;
    private List<BlogFilterBean> adapterList = new ArrayList<>();
    /**
     * The same pattern formats picker output, which is sent as the time filters, and the list's
     * timestamps.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Labels share their index order with the status keywords assigned in onItemSelected.
     */
    private String[] status = {"已成交", "审核通过", "已放弃", "未回访", "已回访"};
    private String[] collect = {"无", "否", "是"};
    private String[] level = {"无", "一般", "重要", "很重要", "非常重要"};
    /**
     * isCollect and isLevel hold raw spinner indices; index 0 ("无") means no filter, and getData
     * subtracts one from any other index.
     */
    private int isCollect;
    private int isLevel;
    /**
     * Matches the first status label, so queries made before any spinner event filter by "deal".
     */
    private String isStatus="deal";
    private String uid = SpUtil.getString(this, "userId", "");
    private String teamId = SpUtil.getString(this, "teamId", "");
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * activity. The only message is 100, whose obj is the reply's info JSONArray.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //获取战区博客信息
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<BlogFilterBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<BlogFilterBean>>() {
                    }.getType());
                    Log.d("获取战区预约信息大小", mDataList.size() + "");
                    // A full page means there may be more. With rows 10, a reply of 10 items moves
                    // page from 1 to 2, and a reply of 7 items sets hasMoreData to false, which
                    // stops scroll loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    //判断是否是第一次加载数据
                    if (isFirstLoading) {
                        // First load after start or refresh: the old rows are dropped and initData
                        // builds a new adapter over adapterList.
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages are appended through the existing adapter.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };
    int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_blog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("信息处理", "查询");
        // Built here so the picker exists before either time field can be tapped.
        initCustomTimePicker();
        //初始化spinner控件
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, status);
        // All three spinners share this activity as listener; onItemSelected tells them apart by
        // view id.
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatus.setAdapter(statusAdapter);
        spinnerStatus.setOnItemSelectedListener(this);
        ArrayAdapter<String> collectAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, collect);
        collectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCollect.setAdapter(collectAdapter);
        spinnerCollect.setOnItemSelectedListener(this);
        ArrayAdapter<String> levelAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, level);
        levelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLevel.setAdapter(levelAdapter);
        spinnerLevel.setOnItemSelectedListener(this);
        //初始化列表数据
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //判断滚动到底部
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    // Loads the next page only when scrolling has stopped on the last row, more
                    // data is expected and isLoading is false.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // Footer spinner shown during paging; onSuccess and onFail hide it again.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });
        //实例化SwipeRefreshLayout
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        //设置刷新的进度条颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        //设置监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh reloads from page 1 with the current form values.
                refresh();
            }
        });
        // Initial load uses the default filters: empty names and times, status "deal", no level or
        // collect filter.
        getData();
    }

    private void refresh() {
        // Resets paging so the next reply replaces the list instead of appending to it.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    private void initCustomTimePicker() {
        //当前时间
        Calendar selectedDate = Calendar.getInstance();
        //开始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // isStart was set by whichever time field opened the picker.
                if (isStart) {
                    tvStarttime.setText(dateFormater.format(date));
                } else {
                    tvEndtime.setText(dateFormater.format(date));
                }
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel values to the
                                // OnTimeSelectListener above; cancel only dismisses, so the field
                                // keeps its old text.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    private void getData() {
        // Filters are read from the form on every call, so a page loaded by scrolling uses the
        // form as it is now.
        String appointName = edAppointName.getText().toString().trim();
        String patName = edPatName.getText().toString().trim();
        String startTime = tvStarttime.getText().toString().trim();
        String endTime = tvEndtime.getText().toString().trim();
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // The shared map is cleared so no entries from a previous request are sent.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", uid);
        map.put("verCode", UrlUtil.code);
        map.put("appointName", appointName + "");
        map.put("teamId", teamId);
        map.put("patientName", patName + "");
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("status", isStatus);
        // Spinner index to server value: "无" (0) sends an empty level, and "重要" (2) sends "1".
        // isCollect follows the same rule, so "是" (2) sends "1".
        if (isLevel == 0) {
            map.put("level", "");
        } else {
            map.put("level", (isLevel - 1) + "");
        }
        if (isCollect == 0) {
            map.put("isCollect", "");
        } else {
            map.put("isCollect", (isCollect - 1) + "");
        }

        // Empty after bt_delete_time clears the fields, so no time range is sent. The key is
        // spelled "starTime" as the request expects.
        map.put("starTime", startTime + "");
        map.put("endTime", endTime + "");
        // The request code is the request's number; the result arrives in onSuccess or onFail on
        // this activity.
        OkGoUtil.postHttp(++requestSeq, UrlUtil.url33, map,this);
    }

    /**
     * 初始化Adapter数据
     */
    public void initData() {
        // A new adapter is built on every first load over adapterList, which the handler has just
        // refilled.
        adapter = new CommonAdapter<BlogFilterBean>(this, adapterList, R.layout.item_blog_filter) {
            @Override
            public void convert(ViewHolder helper, BlogFilterBean item, int position) {
                helper.setText(R.id.tv_patient_name, item.getPatientName());
                // createTime and verifyTime are parsed as long millisecond values and shown in the
                // yyyy-MM-dd HH:mm:ss pattern.
                helper.setText(R.id.tv_creat_time, dateFormater.format(Long.valueOf(item.getCreateTime())));
                helper.setText(R.id.tv_verified_time, dateFormater.format(Long.valueOf(item.getVerifyTime())));

            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view follows only the first page, because later pages go through addData
        // and never reach this check.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tv_baseright, R.id.tv_endtime, R.id.tv_starttime, R.id.bt_delete_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // The query button is the only path that shows a progress dialog; refresh() then
                // reloads page 1 with the form's current filters.
                showProgressDialog("正在查询");
                refresh();
                break;
            case R.id.tv_endtime:
                isStart=false;
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.tv_starttime:
                isStart=true;
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.bt_delete_time:
                // Closes the swipe menu that exposed this button, and clears both times so later
                // queries send empty time filters.
                swipeTime.quickClose();
                tvStarttime.setText("");
                tvEndtime.setText("");
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the values are stored here; nothing reloads until the query button, pull-to-refresh
        // or scroll paging calls getData.
        switch (adapterView.getId()) {
            case R.id.spinner_status:
                // Position to status keyword: 0 "deal", 1 "verified", 2 "quit", 3 "visit", 4
                // "visited", in the same order as the status labels.
                switch (i) {
                    case 0:
                        isStatus = "deal";
                        break;
                    case 1:
                        isStatus = "verified";
                        break;
                    case 2:
                        isStatus = "quit";
                        break;
                    case 3:
                        isStatus = "visit";
                        break;
                    case 4:
                        isStatus = "visited";
                        break;
                }
                break;
            case R.id.spinner_collect:
                isCollect = i;
                break;
            case R.id.spinner_level:
                isLevel = i;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList != null) {
            // The row position indexes adapterList, and the patient id is passed as a string extra
            // named "id".
            BlogFilterBean blogFilterBean = adapterList.get(position);
            startActivity(new Intent(this, HzDetailActivity.class).putExtra("id", blogFilterBean.getPatientId() + ""));
        }
    }

    Map<String,String> map=new HashMap<>();

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i("获取战区预约信息", json);
        // An answer to an older request (a refresh sent again before it came) is dropped, so its
        // rows are not added to the list twice.
        if (requestCode != requestSeq) {
            return;
        }
        dismissProgressDialog();
        // The footer and refresh spinner are hidden before parsing, so they stop whatever the
        // reply contains.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            if (code == 1) {
                JSONArray js = jsonObj.getJSONArray("info");
                // The info array goes to the handler, which parses it and updates paging state and
                // the list.
                handler.obtainMessage(100, js).sendToTarget();
            } else {
                ToastUtil.showToast(msg);
                // A non-1 code shows the server's msg and ends loading, so scrolling can retry;
                // paging state is left unchanged.
                isLoading = false;
            }

        } catch (JSONException e) {
            isLoading = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable throwable) {

        dismissProgressDialog();
        // A network failure ends loading without changing the page, so the next scroll to the
        // bottom asks for the same page again.
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }
}
