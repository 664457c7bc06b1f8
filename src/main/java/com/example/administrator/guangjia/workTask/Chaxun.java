/*
 * Shows a paged list of teams' daily task results for one date, fetched by POST from the server.
 * onCreate builds the views with the date set to yesterday and calls getData; pulling to refresh,
 * picking a new date or scrolling to the bottom calls it again. Each reply is checked against
 * requestSeq and parsed, and its info array goes to the handler, which turns it into beans,
 * advances paging, and then either rebuilds the adapter for a first page or appends to it. The
 * paging fields are shared by all these paths, so a fresh first page needs page, isFirstLoading
 * and hasMoreData reset before getData.
 */
package com.example.administrator.guangjia.workTask;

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

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamFinishBean;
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
 * Listens for its own clicks (back icon and date text) and for taps on list rows.
 */
public class Chaxun extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    private LoadMoreListView lv_income;
    private TextView tv_time;
    private View nodata;
    private CommonAdapter adapter;
    /**
     * Search date as yyyy-MM-dd, sent as searchTime and passed on to the detail screen; initView
     * sets it before the first request.
     */
    private String date = "";
    /**
     * Page size sent to the server and also the threshold for deciding whether another page may
     * exist.
     */
    private int rows = 10;
    /**
     * 1-based page number for the next request; the handler advances it only after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * When true, the next accepted page replaces the list and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a page comes back shorter than rows, which stops scroll-triggered loading until
     * a refresh or new date.
     */
    private boolean hasMoreData = true;
    /**
     * Set for the whole time a request is in flight so scrolling does not start a second page
     * load.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list handed to the adapter; onItemClick reads rows from it by position.
     */
    private List<TeamFinishBean> adapterList = new ArrayList<>();
    /**
     * Most recent page parsed by the handler, replaced on each accepted reply.
     */
    private List<TeamFinishBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun);
        initView();
        showProgressDialog("正在加载");
        getData();

    }


    public void initView() {
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        // default search date is yesterday
        Date d1 = new Date(new Date().getTime() - 24 * 60 * 60 * 1000);
        date = dateFormater.format(d1);
        dateFormater.format(d1);
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        tv_time = ((TextView) findViewById(R.id.tv_time));
        tv_time.setText(date);
        tv_time.setOnClickListener(this);
        lv_income = ((LoadMoreListView) findViewById(R.id.lv));
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 0 is the idle scroll state, so loading is checked only once scrolling
                // stops and the list has rows.
                if (scrollState == 0 && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // Loads the next page only if the last visible row is the final row, no
                    // request is running and the last page was full.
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
        swipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipe_layout));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,R.color.holo_green_light,
                R.color.holo_orange_light,R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the reply replaces the list from page 1 instead of appending to
                // it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    private void getData() {
        isLoading = true;
        // Each call takes a new number; replies and handler messages that carry an older one are
        // dropped, so the list shows only the data of the latest request.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchTime", date);
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.teamTaskResult, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A stale reply returns before touching the UI or isLoading; the newer
                        // request has already set isLoading itself.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Dismissed on every accepted reply, including refreshes, where no dialog
                        // was shown.
                        dismissProgressDialog();
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        String response = responseInfo.result.toString();
                        Log.i("李明，大堂经理获取战区日工作表",response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Only code 1 carries data; any other code shows the server's msg and
                            // leaves page unchanged, so the same page is asked for again on the
                            // next try.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Passes the array with seq in arg1 so the handler can check it
                                // against the latest request again before using it.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                            ToastUtil.showToast("加载失败");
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


    //list view
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    // A newer request started after this message was sent, so its page is ignored.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    mDataList = gson.fromJson(data.toString(), new TypeToken<List<TeamFinishBean>>() {
                    }.getType());

                    Log.d("李明，大堂经理获取战区日工作表大小", "" + mDataList.size());
                    // A full page means more may follow: with rows 10, ten items move page from 1
                    // to 2, while seven items clear hasMoreData. When exactly ten remain, the next
                    // request returns an empty page, which appends nothing and stops loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first page after a reset copies into adapterList and builds a new
                    // adapter; later pages go through adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the page is applied, so a scroll in the meantime cannot
                    // ask for the same page twice.
                    isLoading = false;
                    break;
                default:
                    break;
            }
        }
    };

    String tag = "战区查询";
    String type = "";

    /**
     * Builds a new adapter over adapterList each time a first page arrives, and attaches it to the
     * list.
     */
    public void initData() {
        adapter = new CommonAdapter<TeamFinishBean>(getApplicationContext(), adapterList, R.layout.item_team) {
            @Override
            public void convert(ViewHolder helper, TeamFinishBean item, int position) {
                ImageView iv_complete = (ImageView) helper.getView(R.id.iv_complete);
                TextView tv_usercount = (TextView) helper.getView(R.id.tv_usercount);
                ImageView iv_message = (ImageView) helper.getView(R.id.iv_message);
                TextView tv_message = (TextView) helper.getView(R.id.tv_message);
                helper.setText(R.id.tv_name, item.getTeamName());
                int isRest = item.getIsRest();
                // isRest 0 marks a working team; any other value hides the counters and icons and
                // shows the rest label in tv_num.
                if (isRest == 0) {
                    tv_usercount.setVisibility(View.VISIBLE);
                    tv_usercount.setText("参与人数" + item.getUserCount());
                    tv_message.setVisibility(View.VISIBLE);
                    iv_message.setVisibility(View.VISIBLE);
                    // The message icon shows complete when patCount is positive.
                    if (item.getPatCount() > 0) {
                        iv_message.setImageResource(R.drawable.task_complete);
                    } else {
                        iv_message.setImageResource(R.drawable.task_uncomplete);
                    }
                    iv_complete.setVisibility(View.VISIBLE);
                    // Finished when finishCount reaches taskCount; otherwise tv_num shows what
                    // remains, e.g. taskCount 5 and finishCount 3 show 2.
                    if (item.getFinishCount() >= item.getTaskCount()) {
                        iv_complete.setImageResource(R.drawable.task_complete);
                        helper.setText(R.id.tv_num, "");
                    } else {
                        iv_complete.setImageResource(R.drawable.task_uncomplete);
                        helper.setText(R.id.tv_num, "" + (item.getTaskCount() - item.getFinishCount()));
                    }
                } else {
                    tv_usercount.setVisibility(View.GONE);
                    tv_message.setVisibility(View.GONE);
                    iv_message.setVisibility(View.GONE);
                    iv_complete.setVisibility(View.GONE);
                    helper.setText(R.id.tv_num, "休息");
                }

            }
        };
        lv_income.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:

                // Process to get Current Date
                Calendar c = Calendar.getInstance();
                // Month from Calendar is 0-based, which is the form DatePickerDialog expects.
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                    // called when a date is set in the dialog
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Acts only when the picker is still on screen, so the listener does
                        // nothing in other calls.
                        if (view.isShown()) {
                            // monthOfYear is 0-based, so one is added, and both parts are
                            // zero-padded to match yyyy-MM-dd: month index 2 and day 5 become 03
                            // and 05.
                            date = String.valueOf(year) + "-" + ((monthOfYear + 1) > 9 ? "" + (monthOfYear + 1) : "0" + (monthOfYear + 1)) + "-"
                                    + (dayOfMonth > 9 ? "" + dayOfMonth : "0" + dayOfMonth);
                            tv_time.setText(date);
                            // Same reset as a pull-to-refresh, so the new date's results replace
                            // the old list.
                            page = 1;
                            isFirstLoading = true;
                            hasMoreData = true;
                            showProgressDialog("正在加载");
                            getData();
                        }
                    }
                };
                DatePickerDialog dpickerdialog = new DatePickerDialog(this, datePickerListener,
                        mYear, mMonth, mDay);
                dpickerdialog.show();
                break;
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows on rest days open nothing; a working team opens its task detail with the team id,
        // the current date and type 0.
        if (adapterList != null) {
            TeamFinishBean teamFinishBean = adapterList.get(position);
            if(teamFinishBean.getIsRest()==0) {
                startActivity(new Intent(this, TeamTaskActivity.class).putExtra("tid", "" + teamFinishBean.getTeamId())
                        .putExtra("date", date).putExtra("type", "0"));
            }
        }
    }
}
