/*
 * Lists teams with each team's total and failed check count for one chosen day. More rows page in
 * on scroll, and the list reloads on a pull-down refresh or when a new day is picked. The day
 * starts as yesterday and can be changed through a date picker opened from the right-hand title
 * text. getData sends the day as searchDate along with the stored userId, page and rows. Replies
 * are matched against requestSeq and parsed by the handler, which then rebuilds the adapter or
 * appends to it. Tapping a team opens AchieveCheckDetailActivity for that team and day.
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
import com.example.administrator.guangjia.bean.AchieveTeamBean;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @name AchieveCheckActivity
 * 业绩考核列表
 */
public class AchieveCheckActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * List whose footer loading view is shown before a load-more request and hidden by the reply
     * to the latest request.
     */
    private LoadMoreListView lv_income;
    private View nodata;// 无数据视图
    private TextView tv_time;
    /**
     * Page size sent to the server; a reply of at least this many items means another page may
     * follow.
     */
    private int rows = 20;
    /**
     * 1-based number of the next page; refresh and a newly picked day reset it to 1.
     */
    private int page = 1;
    /**
     * True until the first page of a load is applied; it selects between rebuilding the adapter
     * and appending to it.
     */
    private boolean isFirstLoading = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set at each request and cleared on every outcome. That prevents duplicate page loads from
     * the scroll listener.
     */
    private boolean isLoading;//是否正在加载数据
    /** Number of the latest request; replies of older requests are ignored. */
    private int requestSeq;
    /**
     * Cleared by a short page, which stops load-more until a refresh or a new day sets it again.
     */
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter; cleared and refilled in place on each first load.
     */
    private List<AchieveTeamBean> adapterList = new ArrayList<AchieveTeamBean>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        // Binding must come before the listener setup below, because it is what assigns
        // tvBaseright.
        ButterKnife.bind(this);
        // A local formatter with the same pattern shadows the field here.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        // 86400000 ms is 24 hours, so the default is the calendar day before now; run at 09:00 on
        // the 1st of a month, it gives the previous month's last day.
        Date d = new Date(new Date().getTime() - 86400000);
        date = dateFormater.format(d);
        // Tapping the right-hand title text opens the date picker; a new day takes effect only
        // from its onDateSet callback.
        tvBaseright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDate();
                Log.i(tag, "---cc " + date);
            }
        });
        setTitle("业绩考核列表", date);
        initView();
        // The progress dialog is shown only for the first load and for a picked day; the reply to
        // the latest request dismisses it, while refresh and load-more use their own indicators.
        showProgressDialog("正在加载");
        getData();
    }

    /**
     * 初始化
     */
    public void initView() {
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // With an empty list the count is 0 and the last visible position can be -1,
                    // which equals count minus one; returning here stops that case from loading.
                    if (lv_income.getCount() == 0)
                        return;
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the selected day and reloads its first page; the new sequence
                // number in getData drops any load-more reply still in flight.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * Each call takes a new sequence number, so only the reply to the latest call, whether it
     * succeeds or fails, updates the screen.
     */
    private void getData() {
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The selected day, as yyyy-MM-dd, chooses which day's results the server returns.
        params.addBodyParameter("searchDate", date);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        Log.i(tag, "date  " + date);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.badTeamTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("张总获取战区业绩考核列表", responseInfo.result.toString());
                // A reply to an older request, for example one for a previously picked day,
                // returns here and leaves the dialog and isLoading to the newer request.
                if (seq != requestSeq)
                    return;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // On a parse error the dialog is already gone; isLoading is cleared so that
                // load-more can try again.
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On success isLoading stays set until the handler has applied the page, so
                    // load-more cannot fire in between.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The sequence number goes in arg1, so the handler can drop this page if a
                        // newer request started after it was posted.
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
                if (seq != requestSeq)
                    return;
                dismissProgressDialog();
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq)
                        break;
                    JSONArray data = (JSONArray) msg.obj;
                    //传递一个TypeToken给Gson的fromJson方法，Gson可以知道集合里的条目类型。
                    List<AchieveTeamBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<AchieveTeamBean>>() {
                    }.getType());
                    Log.i("张总看业绩任务大小", mDataList.size() + "");
                    // With rows 20, a reply of 20 teams moves page from 1 to 2; a reply of 12
                    // leaves page unchanged and clears hasMoreData.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first page replaces adapterList and rebuilds the adapter, which also
                    // sets the no-data view; later pages are appended through the existing
                    // adapter.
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
     * 初始化数据
     */
    public void initData() {
        // Each row shows the team name, its total and a completion icon driven by badnum.
        adapter = new CommonAdapter<AchieveTeamBean>(this, adapterList, R.layout.item_achieve_check) {
            @Override
            public void convert(ViewHolder helper, AchieveTeamBean item, int position) {
                helper.setText(R.id.tv_teamName, item.getTeamName());
                helper.setText(R.id.tv_total, "共: " + item.getNums());
                ImageView iv_complete = helper.getView(R.id.iv_complete);
                // A badnum of 3 shows the unfinished icon and x3; 0 or less shows the finished
                // icon and clears the text, so a reused row view does not keep an earlier team's
                // count.
                if (item.getBadnum() > 0) {
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                    helper.setText(R.id.tv_bad, "x" + item.getBadnum());
                } else {
                    iv_complete.setImageResource(R.drawable.task_complete);
                    helper.setText(R.id.tv_bad, "");
                }
            }
        };
        lv_income.setAdapter(adapter);
        // The no-data view is set only here, so it reflects the first page of the latest load.
        if (adapterList.size() > 0)
            nodata.setVisibility(View.GONE);
        else
            nodata.setVisibility(View.VISIBLE);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            AchieveTeamBean achieveTeamBean = adapterList.get(i);
            // The detail screen gets the team id as a string and the same date string, so it shows
            // the day currently selected here.
            startActivity(new Intent(this, AchieveCheckDetailActivity.class).putExtra("teamId", "" + achieveTeamBean.getTeamId()).putExtra("date", date));
        }
    }

    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call; its text shows a newly
     * picked day.
     */
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    /**
     * The selected day as yyyy-MM-dd; it is empty until onCreate sets it to yesterday, and each
     * day chosen in the picker replaces it.
     */
    private String date = "";
    String tag = "检查";

    private void setDate() {
        // The picker always opens on today's date, not on the day currently selected.
        final Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // The callback acts only while the picker's view is displayed; a call from a view
                // that is not on screen changes nothing.
                if (view.isShown()) {
                    // The picker's month is 0-based, so 1 is added, and a month or day below 10
                    // gets a leading zero; month 2 and day 5 give -03-05.
                    date = year + "-"
                            + ((month + 1) > 9 ? ("" + (month + 1))
                            : ("0" + (month + 1))) + "-"
                            + (dayOfMonth > 9 ? ("" + dayOfMonth)
                            : ("0" + dayOfMonth));
                    tvBaseright.setText(date);
                    // Resetting paging and sending a new request makes any reply still pending for
                    // the previous day stale, so that reply is ignored.
                    page = 1;
                    isFirstLoading = true;
                    hasMoreData = true;
                    showProgressDialog("正在加载");
                    getData();
                }
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
        datePickerDialog.show();
    }
}
