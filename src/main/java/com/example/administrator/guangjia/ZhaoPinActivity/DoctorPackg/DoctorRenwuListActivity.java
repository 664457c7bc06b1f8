/*
 * Shows a paged list of task records for one selected date, and opens a detail screen when a
 * record is tapped. Each list load goes through getData, which fills the shared map and posts
 * request code 0. onSuccess then passes the returned array to the handler, which either replaces
 * the list on a first load or appends a page. refresh resets paging and is called from onResume,
 * pull-to-refresh, a newly picked date and a finished delete, so each of these reloads from page
 * one. Scrolling to the last row loads the next page while hasMoreData is true and no request is
 * in flight.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_doctorTask;
import com.example.administrator.guangjia.bean.RenwuBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.DateFormat;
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

public class DoctorRenwuListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback {

    /**
     * Read from the intent in initView; it must be present when jobtype is set, for the delete
     * button and for every item tap, since its getters are called directly.
     */
    A_doctorTask.UserInfoBean info;
    List<RenwuBean> mDataList;
    @BindView(R.id.text_time)
    TextView textTime;
    private String date = "";
    private View nodata;
    private CommonAdapter adapter;
    private TextView time;
    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String mid = "";
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    /**
     * Page size sent to the server, and also the threshold the handler uses to decide whether
     * another page exists.
     */
    private int rows = 10;
    private int page = 1;
    /**
     * While true, the next successful response replaces adapterList and rebuilds the adapter
     * instead of appending to it.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Set before each list request and cleared once its response is handled or fails, so the
     * scroll listener cannot start a second concurrent load.
     */
    private boolean isLoading ;

    @BindView(R.id.text_delet)
    TextView textDelet;
    /**
     * Backing list for the adapter, and the list onItemClick indexes into by position.
     */
    private List<RenwuBean> adapterList = new ArrayList<>();
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Runs once for each successful list page; the JSON array arrives here from
                // onSuccess.
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<RenwuBean>>() {
                    }.getType());
                    Log.d(tag, "size  " + mDataList.size());
                    // A full page means more may follow: with rows at 10, ten items advance page
                    // to 2, while seven items stop further loads until the next refresh.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {

                        hasMoreData = false;
                    }
                    // On a first load the rows are copied into adapterList and initData builds a
                    // new adapter, which also updates the empty view.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();

                    } else {
                        // Later pages are handed to the existing adapter, which is only built
                        // after a first load.
                        adapter.addData(mDataList);

                    }
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * These initializers call SpUtil when the activity object is constructed, before onCreate
     * runs.
     */
    int ylssRoleId = SpUtil.getInt(this, "ylssRoleId", 0);
    String jobtype = "";
    String type = "";
    String ytdid = "";
    String tag = "任务列表";
    String id = SpUtil.getString(this, "userId", "");
    /**
     * One map is reused by getData and deletAll; each clears it first, so parameters from one
     * request do not carry into the other.
     */
    Map<String, String> map = new HashMap<>();
    private int jobType = SpUtil.getInt(this, "jobType", 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwulist);
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        //实例化日历对象
        Calendar calendar = Calendar.getInstance();
        jobtype = getIntent().getStringExtra("jobtype");


        //岗位类型为20、21、22时默认日期是前一天，否则是当天
        if (jobType == 20 || jobType == 21 || jobType == 22) {

            calendar.add(Calendar.DAY_OF_MONTH, -1);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 0);

        }
        //获取日期
        Date time = calendar.getTime();
        //实例化日期格式化对象,只要年月日
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // date is the searchDate sent with every list request until the date picker replaces it.
        date = df.format(time);
        textTime.setText(date);
    }

    public void initView() {
        type = getIntent().getStringExtra("type");
        ytdid = getIntent().getStringExtra("ytid");
        info = (A_doctorTask.UserInfoBean) getIntent().getSerializableExtra("info");

        Log.i(tag, "1 ------" + type + "---" + ytdid);
        // A non-empty jobtype extra hides the add button, and getData then takes memberId from
        // info instead of the user id.
        if (!TextUtils.isEmpty(jobtype)) {
            tvBaseright.setVisibility(View.GONE);
        }

        // The type extra must be set, since contains is called on it directly; it picks the title,
        // and the link and social types also show the delete-all button.
        if (type.contains("link")) {
            Log.i(tag, "1 ------");
            setTitle("链接类", "新增");
            textDelet.setVisibility(View.VISIBLE);
        } else if (type.contains("social")) {
            setTitle("社区类", "新增");
            textDelet.setVisibility(View.VISIBLE);
            Log.i(tag, "2 ------");
        } else if (type.contains("commun")) {
            setTitle("通讯类", "新增");

            Log.i(tag, "3 ------");
        }
        if (ylssRoleId > 1) {
        }
        tv_right.setOnClickListener(this);
        time = (TextView) findViewById(R.id.time);
        time.setText(date);
        time.setOnClickListener(this);
        time.setText(date);
        nodata = findViewById(R.id.nodata);
        textDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes using the ytdId held in info, not the ytid intent extra.
                deletAll(info.getYtdId() + "");
            }
        });

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // SCROLL_STATE_IDLE :空闲状态
                // SCROLL_STATE_TOUCH_SCROLL :手指拖动滚动
                // SCROLL_STATE_FLING :列表依靠惯性滚动
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // 执行条件1 是数据没有全部加载完毕
                    // 执行条件2  没有正在网络请求
                    // 执行条件3  是滚动到底部
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // The footer stays visible until onSuccess or onFail hides it.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        swipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipe_layout));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void getData() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("searchDate", date);
        map.put("userId", id);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("verCode", UrlUtil.code);
        // Without jobtype the current user is queried as the member; otherwise the member from the
        // info extra is queried.
        if (TextUtils.isEmpty(jobtype)) {
            map.put("memberId", id);
        } else {
            map.put("memberId", "" + info.getMemberId());
        }
        // commun and social types are sent as tx and sq; any other type is sent unchanged.
        if (type.contains("commun")) {
            map.put("type", "tx");
        } else if (type.contains("social")) {
            map.put("type", "sq");
        } else {
            map.put("type", type);
        }


        // Marked before posting, so a scroll that ends while the request is pending does not fire
        // another page load.
        isLoading = true;
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.renwulist, map, this);

    }

    private void deletAll(String id) {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", this.id);
        map.put("verCode", UrlUtil.code);
        map.put("ytdId", id);
        map.put("memberId", "" + this.id);

        showProgressDialog("正在删除");
        // Request code 2 sends the response to the delete branch of onSuccess, which reloads the
        // list.
        OkGoUtil.postHttp(2, UrlUtil.doctorHome, map, this);
    }

    public void initData() {


        // A new adapter is built on every first load and wraps adapterList itself, so later
        // appends go through this instance.
        adapter = new CommonAdapter<RenwuBean>(this, adapterList, R.layout.item_renwulist) {

            @Override
            public void convert(ViewHolder helper, RenwuBean item, int position) {
                helper.setText(R.id.num, "共" + item.getCount() + "条数据");
                TextView name = (TextView) helper.getView(R.id.name);
                // The item type picks a fixed label for sms, swt and tel, or the item's name for
                // sq; the last branch tests the activity's type field, not the item's.
                if (item.getType().equals("sms"))
                    name.setText("短信");
                else if (item.getType().equals("swt"))
                    name.setText("商务通");
                else if (item.getType().equals("tel"))
                    name.setText("电话");
                else if (item.getType().equals("sq"))
                    name.setText(item.getSName());

                else if (type.equals("link")) {
                    name.setText(item.getChannel());

                }

            }
        };

        lv_income.setAdapter(adapter);
        // The empty view reflects only the first page; appended pages do not change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resetting isFirstLoading makes the handler replace adapterList instead of appending, so a
     * refresh does not duplicate rows.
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

            case R.id.tv_baseright:
                if (type.contains("link"))
                    startActivity(new Intent(this, AddlinkActivity.class).putExtra("type", type).putExtra("ytid", ytdid));
                else
                    startActivity(new Intent(this, socialActivity.class).putExtra("type", type).putExtra("ytid", ytdid));
                break;
            case R.id.time:
                // The picker always opens on today, not on the date currently shown.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month,
                                          int day) {
                        // The date is applied only when the picker view is shown.
                        if (dp.isShown()) {

                            // DatePicker months start at zero, hence month + 1; both parts are
                            // zero-padded, so month index 8 with day 5 gives "09" and "05".
                            date = year + "-"
                                    + ((month + 1) > 9 ? ("" + (month + 1)) : "0" + (month + 1))
                                    + "-" + (day > 9 ? ("" + day) : "0" + day);
                            time.setText(date);
                            refresh();

                        }

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // position indexes adapterList directly, so it must match the rows the adapter is showing.
        if (adapterList != null) {
            RenwuBean bean = adapterList.get(position);
            Intent intent = new Intent(this, While_taskActivity.class);
            intent.putExtra("bean", bean);
            // The detail screen gets the same tx/sq mapping used in the list request, plus the
            // date the list was loaded for.
            if (type.contains("commun")) {
                intent.putExtra("type", "tx");
            } else if (type.contains("social")) {
                intent.putExtra("type", "sq");
            } else {
                intent.putExtra("type", type);
            }
            intent.putExtra("jobtype", "jiaodao");
            intent.putExtra("mid", mid);
            intent.putExtra("date", date);
            intent.putExtra("memberId", "" + info.getMemberId());
            startActivity(intent);
        }

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "列表  " + json);
        if (requestCode == 0) {
            // The footer, refresh spinner and dialog are cleared before parsing, so they end even
            // when the code is not 1 or the body fails to parse.
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            dismissProgressDialog();

            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(json);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");
                if (code == 1) {

                    JSONArray js = jsonObj.getJSONArray("info");
                    // Deserializing and paging happen in the handler, which also clears isLoading.
                    handler.obtainMessage(100, js).sendToTarget();
                } else {
                    ToastUtil.showToast(msg);

                    // A rejected request clears the flag so scrolling can retry the same page.
                    isLoading = false;
                }
            } catch (JSONException e) {
                isLoading = false;
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            // The server message is shown and the list reloads whatever the delete outcome was.
            A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
            ToastUtil.showToast(bean.getMsg());
            refresh();
        }

    }

    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }

    @Override
    public void onResume() {
        // Reloads page one each time the screen becomes visible, which also covers the first load
        // after onCreate.
        super.onResume();
        refresh();

    }


}
