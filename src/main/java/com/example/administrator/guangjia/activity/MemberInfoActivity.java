/*
 * Shows a paged list of records for one member, identified by the "id" intent extra, optionally
 * filtered by a start and end time picked in a date-time dialog. getData posts the page, row count
 * and time range to the server, and its success callback hands the "info" array to the handler.
 * The handler parses that array with Gson, moves the page forward or clears hasMoreData, and
 * either rebuilds the adapter (first page) or appends to it. Scrolling to the last row loads the
 * next page, while pull-to-refresh and the query button both restart from page 1 through refresh.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ShenhelInfo;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private String mid;
    /**
     * Used twice: as the page size sent to the server, and as the threshold the handler uses to
     * decide whether another page exists.
     */
    private int rows = 20;
    /**
     * Page numbers start at 1. refresh resets to 1, and the handler increments only after a full
     * page arrives.
     */
    private int page = 1;
    /**
     * Set at the start of every request and cleared once a reply is handled, so scroll events
     * cannot start overlapping requests.
     */
    private boolean isLoading;
    /**
     * Tells the handler whether to replace the list and build a new adapter (true) or append to
     * the existing adapter (false).
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private int requestSeq;
    /**
     * Backs the adapter built in initData and is the list onItemClick indexes into. It is cleared
     * and refilled only on the first page after a reset.
     */
    private List<ShenhelInfo.InfoBean> adapterList = new ArrayList<ShenhelInfo.InfoBean>();
    private View nodata;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private LoadMoreListView lv_income;

    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    private TimePickerView pvCustomTime;
    private TextView tv_start;
    private TextView tv_end;
    /**
     * Both stay null until query reads them. After that they are sent with every later request,
     * including scroll paging and pull-to-refresh.
     */
    private String startTime;
    private String endTime;
    /**
     * Records which label opened the shared picker, so onTimeSelect writes the chosen time to the
     * right text view. onClick sets it.
     */
    private boolean isStart;

    /**
     * Created with the no-argument Handler constructor during activity construction, so messages
     * run on that thread's looper and list and adapter changes happen there.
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
                    List<ShenhelInfo.InfoBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<ShenhelInfo.InfoBean>>() {
                            }.getType());
                    Log.d("消息记录大小消息记录大小", mDataList.size() + "");
                    // With rows at 20, a reply of 20 items moves page from 1 to 2 for the next
                    // scroll load. A reply of 7 sets hasMoreData to false, so the scroll listener
                    // stops requesting. If the last page is exactly full, one more request is
                    // made, and it returns fewer items.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On the first page after a reset, the old rows are replaced and initData
                    // builds a fresh adapter, which also updates the no-data view. Later pages go
                    // through adapter.addData instead.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the list is updated, so the scroll listener cannot
                    // request the same page again in the meantime.
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        // Sent as memberId with every request. It is null if the launching intent has no "id"
        // extra.
        mid = getIntent().getStringExtra("id");
        setTitle("消息记录", "");
        initView();
        // The first load runs before any query, so startTime and endTime are still null.
        getData();
    }

    public void initView() {
        initCustomTimePicker();
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        nodata = (View) findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Checks only when scrolling stops. It loads the next page when the last
                        // visible row is the final item, more data remains, and no request is in
                        // flight.
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            if (lv_income.getCount() == 0) {
                                return;
                            }
                            int lasPos = view.getLastVisiblePosition();
                            if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                                // The footer spinner shown here is hidden again in both the
                                // success and failure callbacks of getData.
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
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // refresh reuses whatever time range query last stored, so a pull keeps
                        // the current filter.
                        refresh();
                    }
                });
    }

    /**
     * Builds the picker once. onClick shows it, and the selected time goes to the start or end
     * label according to isStart.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (isStart) {
                    tv_start.setText(getTime(date));
                } else {
                    tv_end.setText(getTime(date));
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
                                // returnData passes the current wheel values to onTimeSelect
                                // before the dialog closes. Cancel only dismisses, leaving the
                                // label unchanged.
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
                }).setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false).setDividerColor(0xff24ad9d)
                .build();


    }

    /**
     * A reply with code 1 is forwarded to the handler as message 100. Any other code shows the
     * server's msg as a toast. A network failure resets isLoading and hides both progress
     * indicators.
     */
    private void getData() {
        isLoading = true;
        final int seq = requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", mid);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        // The server keys are "starTime" and "endTime". Both values are null until the first
        // query.
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getMemberAppoint,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.i("消息记录消息记录消息记录", responseInfo.result.toString());
                        // Both indicators are hidden before parsing, so they stop even when the
                        // reply carries an error code.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // The array is passed to the handler rather than applied to the
                                // list inside the callback.
                                handler.obtainMessage(100, seq, 0, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                // On an error code the handler never runs, so the flag is cleared
                                // here or paging would stay blocked.
                                isLoading = false;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Called on every first page, so each refresh replaces the adapter over adapterList. It also
     * shows the no-data view when the list is empty and hides it otherwise.
     */
    public void initData() {
        adapter = new CommonAdapter<ShenhelInfo.InfoBean>(this, adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, ShenhelInfo.InfoBean item, int position) {
                helper.setText(R.id.name, item.getPatientName());
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from, item.getsName());
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both labels must be filled. If either is empty, a toast is shown and the refresh spinner is
     * stopped. Otherwise the trimmed label texts, in the getTime format, become the new range and
     * the list reloads from page 1.
     */
    private void query() {
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("开始结束时间不能为空");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            refresh();
        }
    }

    /**
     * Resets to page 1, marks the next reply as a first load so the handler replaces rather than
     * appends, and re-enables paging before requesting.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        requestSeq++;
        getData();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
                // The order of show and the flag assignment does not matter: onTimeSelect fires
                // only later, when the confirm button calls returnData.
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    isStart = true;
                }
                break;
            case R.id.tv_end:
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                    isStart = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            // The clicked position indexes adapterList directly. The row's patient id is passed to
            // HzDetailActivity as a string "id" extra.
            ShenhelInfo.InfoBean bean = adapterList.get(i);
            startActivity(new Intent(this, HzDetailActivity.class).putExtra("id", bean.getPatientId() + ""));
        }
    }
}
