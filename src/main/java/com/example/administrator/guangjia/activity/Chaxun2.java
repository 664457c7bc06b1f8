/*
 * Shows a paged list of teams' daily work records for one search date and lets the user change the
 * date, pull to refresh, scroll to load more, or open a team's task screen. The date defaults to
 * the day before today. getData posts page, rows, user id and date to the list endpoint, and a
 * successful reply's info array goes through the Handler. The Handler decodes it with Gson,
 * advances page or clears hasMoreData, and then either rebuilds the adapter or appends to it. The
 * scroll listener, refresh listener, date picker and Handler share the flags isLoading,
 * isFirstLoading and hasMoreData, which keep requests from overlapping and decide replace versus
 * append. Any new query must reset page to 1 and set isFirstLoading and hasMoreData to true before
 * calling getData.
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
import com.example.administrator.guangjia.workTask.TeamTaskActivity;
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

public class Chaxun2 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView tv_time;
    private LoadMoreListView lv_income;
    private String date = "";
    //分页
    private int rows = 10;
    /**
     * Next page to request, starting at 1; the Handler increments it only after a full page
     * arrives, and every new query resets it to 1.
     */
    private int page = 1;
    /**
     * When true, the next reply replaces adapterList and builds a new adapter instead of appending
     * to the existing one.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a page returns fewer than rows items, which stops the scroll listener from
     * asking for more until a refresh or a new date sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list handed to the adapter on first load; cleared and refilled for each new query,
     * and read by onItemClick to find the tapped team.
     */
    private List<TeamFinishBean> adapterList = new ArrayList<>();
    /**
     * Holds only the most recently decoded page and is replaced on every reply.
     */
    private List<TeamFinishBean> mDataList = new ArrayList<>();
    /**
     * True from the start of getData until the reply is handled, so reaching the bottom again does
     * not fire a second request for the same page.
     */
    private boolean isLoading;
    /**
     * Number of the latest request; replies carrying an older number are ignored.
     */
    private int requestSeq;
    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun);
        initView();
        // The dialog is dismissed in both the success and failure callbacks of the request.
        showProgressDialog("正在加载");
        getData();
    }


    public void initView() {
        //获取前一天的时间
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        // Subtracts one day in milliseconds, 24*60*60*1000 = 86,400,000, which fits in an int, so
        // the default search date is yesterday in yyyy-MM-dd form.
        Date d = new Date((new Date()).getTime() - 1 * 24 * 60 * 60 * 1000);
        date = dateFormater.format(d);
        String time = dateFormater.format(d);
        Log.i("时间  ", "0000 " + time + "   date  " + date);
        View iv_baseleft = (View) findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_time.setText(date);
        tv_time.setOnClickListener(this);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when scrolling has stopped and the list is non-empty, more data
                // may exist, nothing is loading, and the last visible position is the final row,
                // so each stop at the bottom triggers at most one request.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // The loading footer is hidden again in both request callbacks.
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
                // Pull-to-refresh restarts from page 1 for the current date; isFirstLoading makes
                // the reply replace the list rather than append, and the spinner is stopped in
                // either callback.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });

    }

    private void getData() {

        // Cleared by the Handler after data is applied, by a reply with a code other than 1 or one
        // that does not parse, or by onFailure.
        isLoading = true;
        final int seq = ++requestSeq;
        //获取用户Id
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Either the yesterday default from initView or the date last picked in the dialog.
        params.addBodyParameter("searchTime", date);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getListTeam, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (seq != requestSeq) {
                    return;
                }
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                String response = responseInfo.result.toString();
                Log.i("王总，大堂经理获取战区日工作表", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success and hands the info array to the Handler, which
                    // clears isLoading after applying it; any other code shows the server's msg.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");

                        // What 100 selects the only case the Handler handles.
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

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there, where
     * the list and adapter are changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;

                    // A TypeToken carries the generic element type so Gson builds TeamFinishBean
                    // objects rather than untyped maps.
                    mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<TeamFinishBean>>() {
                            }.getType());
                    Log.d("王总，大堂经理获取战区日工作表大小", "" + mDataList.size());
                    // With rows at 10, a reply of 10 items moves page from 1 to 2, while 7 items
                    // leave page unchanged and set hasMoreData to false; a total that is an exact
                    // multiple of 10 costs one more request that comes back short.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // The first page of a query replaces the whole list and builds a fresh
                    // adapter; later pages are appended through the existing adapter created by an
                    // earlier first load.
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

    public void initData() {

        // Each row of the item_team layout shows only the team name; isRest is logged here and
        // used for the tap decision in onItemClick.
        adapter = new CommonAdapter<TeamFinishBean>(getApplicationContext(), adapterList, R.layout.item_team) {
            @Override
            public void convert(ViewHolder helper, TeamFinishBean item, int position) {
                int isRest = item.getIsRest();
                Log.i(tag, "isRest  " + isRest + "---- " + item.getTeamName());
                helper.setText(R.id.tv_name, item.getTeamName());

                Log.i(tag, "  name   " + item.getTeamName());

            }
        };
        lv_income.setAdapter(adapter);
    }


    String tag = "战区查询";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:

                // The picker always opens on today's date, not on the currently selected search
                // date.
                Calendar calendar = Calendar.getInstance();
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Acts only while the picker's view is shown on screen.
                        if (view.isShown()) {
                            // Zero-pads month and day into yyyy-MM-dd; DatePicker months start at
                            // 0, so month 8 becomes "09", month 9 becomes "10", and day 7 becomes
                            // "07".
                            date = year + "-" + ((month + 1) > 9 ? "" + (month + 1) : "0" + (month + 1)) + "-" + (dayOfMonth > 9 ? "" + dayOfMonth : "0" + dayOfMonth);
                            tv_time.setText(date);
                            // A new date starts a fresh query, so paging state is reset exactly as
                            // in pull-to-refresh.
                            page = 1;
                            isFirstLoading = true;
                            hasMoreData = true;
                            showProgressDialog("正在加载");
                            getData();

                        }
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        onDateSetListener, y, m, d);
                datePickerDialog.show();

                break;

            case R.id.iv_baseleft:
                // The back button closes this screen.
                finish();
                break;
        }
    }


    private String[] itemsSelect = new String[]{"一定成功任务", "健康小屋任务", "取消"};
    String type = "";


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterList != null) {
            // Position indexes adapterList directly, the same list the adapter shows.
            TeamFinishBean teamFinishBean = adapterList.get(position);

            Log.i(tag, "   tid----" + teamFinishBean.getTeamName());
            // Only teams with isRest 0 open TeamTaskActivity, and taps on others do nothing; the
            // team id is sent as a string together with the current search date, the name and type
            // "0".
            if (teamFinishBean.getIsRest() == 0) {

                startActivity(new Intent(Chaxun2.this, TeamTaskActivity.class).
                        putExtra("tid", "" + teamFinishBean.getTeamId()).putExtra("date", date).putExtra("name", teamFinishBean.getTeamName())
                        .putExtra("type", "0"));

            }
        }
    }
}
