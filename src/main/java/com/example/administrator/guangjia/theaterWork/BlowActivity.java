/*
 * Shows a paged list of records fetched by POST from UrlUtil.below_standard1, with
 * pull-to-refresh, load-more on scroll and optional start and end dates. getData builds the
 * request from stored preferences plus page, rows and any chosen dates. Its callback checks the
 * request number, reads code and info, and posts the info array to handler. On the main thread,
 * handler turns the array into TheateBean objects and either rebuilds the adapter or appends to
 * it, then advances page or clears hasMoreData. refresh and the tv_baseright click reset page,
 * isFirstLoading and hasMoreData together before calling getData, so a new list starts from page 1
 * and replaces the old rows.
 */
package com.example.administrator.guangjia.theaterWork;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.example.administrator.guangjia.base.BaseActivity;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlowActivity extends BaseActivity  implements AdapterView.OnItemClickListener, View.OnClickListener
{
    @BindView(R.id.seachline)
    LinearLayout seachline;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    /**
     * Same list view as lv, looked up again in initView; the scroll listener and the request
     * callbacks use this reference.
     */
    private LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Same view as swipeLayout; initView assigns it, and both request callbacks stop its spinner.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;//无数据提示
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.line_time)
    RelativeLayout lineTime;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.ed_ss)
    EditText edSs;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    /**
     * 每页的条数
     */
    private int rows = 20;
    /**
     * 当前的页码
     */
    private int page = 1;
    /**
     * 是否正在加载
     */
    private boolean isLoading;
    /**
     * Number of the latest list request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    /**
     * 是否是第一次加载
     */
    private boolean isFirstLoading = true;
    /**
     * 是否还有更多的数据
     */
    private boolean hasMoreData = true;
    /**
     * Stays null until the first page arrives; the append path in handler only runs after initData
     * has created it, because isFirstLoading turns false in the same step.
     */
    private CommonAdapter adapter;//适配器
    /**
     * Replaced by each parsed page, so it only ever holds the latest page.
     */
    private List<TheateBean> mDataList = new ArrayList<TheateBean>();//返回值
    /**
     * Backs the adapter; cleared and refilled on a first load, and grown through adapter.addData
     * on later pages.
     */
    private List<TheateBean> adapterList = new ArrayList<TheateBean>();//显示值
    private DatePickerDialog datePickerDialog;//选择时间
    private boolean isStart;//是否是起始时间
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Created during activity construction, so it handles messages on the main thread, where the
     * list and adapter may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://获取
                    // Drops pages from an older request, so a refresh started while a reply was in
                    // flight cannot mix old rows into the new list.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<TheateBean>>() {
                    }.getType());
                    Log.i("不合格列表", "" + mDataList.size());
                    // A full page means there may be more. With rows 20, a reply of 20 items moves
                    // page from 1 to 2, while 13 items set hasMoreData false, and the scroll
                    // listener stops asking.
                    if (mDataList.size() >= rows) {
                        // 还有更多的数据，+1;
                        page++;
                    } else {
                        // 已经加载完了
                        hasMoreData = false;
                    }
                    // The first page after a refresh replaces the shown rows and rebuilds the
                    // adapter; initData also toggles the empty-list image.
                    if (isFirstLoading) {
                        // 首次加载完毕，不是第一次了
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the rows are shown, so the scroll listener cannot request
                    // the next page while this one is still being applied.
                    isLoading = false;
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_store);
        ButterKnife.bind(this);
        initView();
        getData();
    }
    /**
     * 监听器的设置
     */
    public void  initView() {
        setTitle("出诊日汇总", "添加");
        initDatePickerDialog();
        View tv_ss=findViewById(R.id.tv_ss);
        tv_ss.setOnClickListener(this);
        // Hides the right title button, the search row and the time row in this screen.
        tvBaseright.setVisibility(View.GONE);
        seachline.setVisibility(View.GONE);
        lineTime.setVisibility(View.GONE);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The count check keeps an empty list from triggering a load before any rows
                // exist.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // Loads only when the last row is visible, more data remains and no request is
                    // in flight.
                    if (hasMoreData && !isLoading && (lasPos == lv_income.getCount() - 1)) {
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

        // 下拉控件的监听
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                            refresh();

                    }
                });
    }
    /**
     * //不合格调用
     */
    public void getData() {
        isLoading = true;
        // Each call takes a new number. Callbacks carrying an older number return at once and
        // leave the dialog, footer and flags to the newer request.
        final int seq = ++requestSeq;
        String teamId=SpUtil.getString(this,"teamId","");
        isLoading = true;
        // Defaults are 1 for groupId and an empty string for the other stored values.
        int groupId = SpUtil.getInt(this, "groupId", 1);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Sends the page still to be fetched; page only grows in handler after a full page
        // arrives.
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("rows", rows+"");
        // The dates are sent only once chosen, so without them the request carries no date filter.
        if(!TextUtils.isEmpty(startTime)){
            params.addBodyParameter("starTime", startTime);
        }
        if(!TextUtils.isEmpty(endTime)){
            params.addBodyParameter("endTime", endTime);
        }
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId", "" + teamId);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.below_standard1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("不合格列表", " response" + response);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 passes the info array to handler with seq as arg1. Any other code
                    // shows msg and ends the load here.
                    if (code == 1) {
                        JSONArray js=jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                      } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Creates a new adapter over adapterList for each first load, so later pages can append
     * through addData.
     */
    public void initData() {
        adapter = new CommonAdapter<TheateBean>(getApplicationContext(),
                adapterList, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, TheateBean item, int position) {
                String week="";
                // Maps weekDay 0 to 6 to day labels, with 0 shown as the weekend label; any other
                // value shows the not-set label.
                if (item.getWeekDay()==0){
                    week="周末";
                }else if (item.getWeekDay()==1){
                    week="周一";
                }else if (item.getWeekDay()==2){
                    week="周二";
                }else if (item.getWeekDay()==3){
                    week="周三";
                }else if (item.getWeekDay()==4){
                    week="周四";
                }else if (item.getWeekDay()==5){
                    week="周五";
                }else if (item.getWeekDay()==6){
                    week="周六";
                }
                else {
                    week="暂未设置";
                }
                // A count of 0 shows the not-done label, and any other count the done label.
                if (item.getCounts()==0){
                    helper.setText(R.id.tv_count, "没完成");
                }else {
                    helper.setText(R.id.tv_count, "已完成");
                }
                helper.setText(R.id.tv_status,week);
                helper.setText(R.id.tv_name, item.getTeamName());
            }
        };
        lv_income.setAdapter(adapter);

        // The empty-list image shows only when the first page came back with no rows.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 选择时间
     */
    private void  initDatePickerDialog() {
        // The dialog opens on the current date when it is created.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                // Ignores the callback unless the picker is on screen.
                if (datePicker.isShown()) {
                    // Month is 0-based and gets 1 added, and both parts are zero-padded:
                    // pickedMonth 2 and pickedDay 5 give "-03-05".
                    String desDateTime = pickedYear + "-" + ((pickedMonth + 1) > 9 ? ((pickedMonth + 1) + "") : ("0" + (pickedMonth + 1))) + "-" + (pickedDay > 9 ? (pickedDay + "") : ("0" + pickedDay));
                    // isStart is set by onViewClicked just before the dialog opens, so it selects
                    // which field gets the date. The list is not reloaded here; the new date is
                    // used by the next getData.
                    if (isStart) {
                        startTime = desDateTime;
                        tvStarttime.setText(startTime);
                    }else{
                        endTime = desDateTime;
                        tvEndtime.setText(endTime);
                    }
                }
            }
        };
        datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);
    }
    /**
     * Resets paging so the next reply counts as a first load and replaces the shown rows.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The search button reloads from page 1 with the current dates.
            case R.id.tv_ss:
                refresh();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {

        }
    }

    @OnClick({R.id.tv_endtime, R.id.tv_starttime, R.id.tv_baseright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does the same reset as refresh before loading.
            case R.id.tv_baseright:
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
                break;
            case R.id.tv_endtime:
                isStart = false;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
            case R.id.tv_starttime:
                isStart = true;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
                break;
        }

    }
}
