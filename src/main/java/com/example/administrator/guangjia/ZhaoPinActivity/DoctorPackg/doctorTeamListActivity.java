/*
 * Shows a paged list of doctor teams fetched from the server, with pull-to-refresh and loading of
 * the next page when the list is scrolled to its end. getDate posts page and rows with the stored
 * user id. onSuccess checks the reply code and hands the raw json to handler, which parses it
 * again, moves page forward or clears hasMoreData, and either builds a new adapter on a first load
 * or appends to the existing one. page, isLoading, isFirstLoading and hasMoreData are shared by
 * the scroll listener, the refresh path, the date picker and the handler. Tapping a team either
 * returns it to the caller or, when a "type" extra was given, opens taskListActivity for that
 * team.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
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
import com.example.administrator.guangjia.bean.A_doctorTeam;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class doctorTeamListActivity extends BaseActivity  implements HttpCallback,  AdapterView.OnItemClickListener{
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.search_line)
    LinearLayout searchLine;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * Built in initData on each first load; later pages are appended to it with addData.
     */
    private CommonAdapter adapter;
    String date;
    String type;
    Map<String, String> map = new HashMap<>();
    /**
     * Page size; a reply with fewer than rows items is treated as the last page.
     */
    private int rows = 10;
    private int page = 1;
    /**
     * True until the first page of a load cycle arrives; it decides between rebuilding the adapter
     * and appending to it.
     */
    private boolean isFirstLoading = true;
    /**
     * Set in getDate and cleared when a reply or failure arrives, so the scroll listener cannot
     * start a second request for the same page.
     */
    private boolean isLoading;
    String tag = "战区列表";
    private boolean hasMoreData = true;
    /**
     * adapterList is the list the adapter is built over; mDataList holds only the last page
     * received.
     */
    private List<A_doctorTeam.InfoBean> adapterList = new ArrayList<>();
    private List<A_doctorTeam.InfoBean> mDataList = new ArrayList<>();
    /**
     * Created with the no-argument constructor on the activity's thread, so messages are handled
     * on that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_doctorTeam bean = new Gson().fromJson(result, A_doctorTeam.class);
                    mDataList = bean.getInfo();
                    // With rows at 10, a page of 10 items moves page from 1 to 2, while a page of
                    // 7 sets hasMoreData to false so scrolling asks for nothing more.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After a refresh or date pick this replaces the old rows instead of
                    // appending, then builds a new adapter over adapterList.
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
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_recy);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("医来伸手战区列表","");
        type =getIntent().getStringExtra("type");
        Log.i(tag, "type ----------    "+type);
        searchLine.setVisibility(View.GONE);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling comes to rest and the list is not empty, so an empty
                // first load never triggers paging.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {

                    // load the next page once the last row is visible
                    int lasPos = view.getLastVisiblePosition();
                    // The end is reached when the last visible position equals getCount() - 1; for
                    // example, a count of 10 needs position 9.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // The footer is hidden again in onSuccess once the reply arrives.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Refresh();
                    }
                }
        );
        // First load, with page at 1 and isFirstLoading true.
        getDate();
    }
    private void getDate() {
        // Marked before sending so scroll events that arrive meanwhile skip paging.
        isLoading = true;
        // map is reused for every request, so it is cleared and rebuilt from the current page and
        // rows.
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");
        map.put("rows", rows + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.doctotTeamList, map, this);
    }
    /**
     * Resets paging so the next reply replaces the list instead of extending it.
     */
    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json + "  code  " + requestCode);
        dismissProgressDialog();
        // Parsed here only for msg and code; the handler parses the same json again for the list.
        A_doctorTeam bean = new Gson().fromJson(json, A_doctorTeam.class);
        ToastUtil.showToast(bean.getMsg());
        // The footer and refresh spinner are cleared for every reply, whatever its code.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // With a failure code, page is not advanced, so the next scroll or refresh asks for the
        // same page again.
        if (bean.getCode() != 1) {
            isLoading = false;
        } else {
            // obtainMessage with what 100 carries the json to the handler case above; sendToTarget
            // queues it, so the list changes after this method returns.
            handler.obtainMessage(100, json).sendToTarget();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Clearing isLoading lets a later scroll retry the same page, since page was not advanced.
        isLoading = false;
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }

    @OnClick({R.id.tv_baseright, R.id.tv_account})
    public void onClick(View view) {
        // Only tv_baseright has a case, so a click on tv_account passes through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.tv_baseright:
                Calendar calendar = Calendar.getInstance();
                int y = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is also what DatePickerDialog takes, so it
                // is passed unchanged.
                int m = calendar.get(Calendar.MONTH);
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // Acts only while the picker's view is shown on screen.
                        if (view.isShown()) {
                            // Month is made one-based, and month and day are each padded to two
                            // digits; for example, month index 8 becomes 09 and day 4 becomes 04.
                            date = year + "-" + ((month + 1) > 9 ? (month + 1) : ("0" + (month + 1))) + "-" + (dayOfMonth > 9 ? (dayOfMonth) : ("0" + dayOfMonth));
                            tv_right.setText(date);
                            // Resets paging the same way Refresh does before reloading from the
                            // first page.
                            page = 1;
                            isFirstLoading = true;
                            hasMoreData = true;
                            showProgressDialog("正在加载");
                            getDate();
                        }

                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
                datePickerDialog.show();

                break;
        }
    }

    /**
     * Replaces any earlier adapter with a new one over adapterList, and shows the empty-state
     * image only when that list has no items.
     */
    public void initData() {
        adapter = new CommonAdapter<A_doctorTeam.InfoBean>(this, adapterList, R.layout.item_liandong1) {

            @Override
            public void convert(ViewHolder helper, A_doctorTeam.InfoBean item, int position) {
                // Each row shows only the team name, in the name view of item_liandong1.
                helper.setText(R.id.name, item.getTeamName());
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With no "type" extra the screen acts as a picker, so the chosen InfoBean goes back to
        // the caller as the "bean" extra with RESULT_OK.
        if (TextUtils.isEmpty(type)){
            A_doctorTeam.InfoBean bean = adapterList.get(i);
            Intent intent =new Intent();
            intent.putExtra("bean",bean);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            A_doctorTeam.InfoBean bean = adapterList.get(i);
            // Otherwise opens the team's task list, passing type "jiaodao" and the team id as
            // text.
            startActivity(new Intent(this, taskListActivity.class)
                    .putExtra("type","jiaodao").putExtra("teamId",bean.getYlssTeamId()+""));
        }
    }
}
