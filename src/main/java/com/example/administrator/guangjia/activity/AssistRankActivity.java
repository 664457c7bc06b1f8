/*
 * Shows a paged ranking of users, fetched by POST from UrlUtil.assistRankListUrl and optionally
 * limited to a start and end time picked with one shared date-time dialog. getData sends the
 * current page and rows, and its callback passes the info array to the handler as message 100. The
 * handler parses the array with Gson, moves page forward or clears hasMoreData, and then either
 * rebuilds the adapter through initData or appends to it. refresh resets the paging state before
 * fetching, and is reached from pull-to-refresh and from query once query has checked the chosen
 * times. requestSeq ties each reply to the latest request, so stale replies are dropped both in
 * the callback and in the handler.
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

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.UserRankBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置 医助排行榜
 */

public class AssistRankActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {

    /**
     * Set in onClick when the picker is opened, and read later in onDateSet to decide whether a
     * confirmed time fills the start field or the end field.
     */
    private boolean isStart;
    private CommonAdapter adapter;
    /**
     * True from the moment getData sends a request until its reply is handled or fails, so the
     * scroll listener starts no second load meanwhile; on a code 1 reply it stays set until the
     * handler has added the page.
     */
    private boolean isLoading;
    private int rows=20;
    /**
     * Starts at 1 and is reset to 1 by refresh; it advances only when a full page of rows (20)
     * items arrives.
     */
    private int page=1;
    /**
     * While true, the next parsed page replaces adapterList and a new adapter is built; otherwise
     * the page is appended with adapter.addData.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a page shorter than rows arrives, which stops scroll-triggered loads until
     * refresh sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Backing list given to the adapter in initData; onItemClick reads from it by row position.
     */
    private List<UserRankBean> adapterList = new ArrayList<>();
    private LoadMoreListView lv_income;
    private View nodata;
    /**
     * Current month in yyyy-MM form, set once in initView and sent as searchDate.
     */
    private String date;
    private TextView tv_start,tv_end;
    /**
     * Trimmed texts of the two time fields, copied by query; they stay null until query first
     * runs.
     */
    private String startTime,endTime;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int sf = SpUtil.getInt(this, "shenfeng", -1);
    /**
     * Number of the latest request; replies from older requests are ignored.
     */
    private int requestSeq;
    /**
     * One dialog serves both time fields; isStart tells onDateSet which field a confirmed choice
     * belongs to.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Picked times in epoch milliseconds, 0 until picked; query compares them to reject a start
     * later than the end.
     */
    private long startMillseconds,endMillseconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Neither this method nor initView calls getData, so the first fetch comes from refresh or
        // from the scroll listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        setTitle("医助排行榜","");
        initView();
    }


    /**
     * dateFormater gives the yyyy-MM-dd HH:mm text shown in the time fields and later sent as
     * starTime and endTime; dateFormat gives the month sent as searchDate.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    public void initView()
    {
        // The picker is built before the click listeners that show it are attached, so mDialogAll
        // is set by the time either time field can be tapped.
        initTimePicker();
        date = dateFormat.format(new Date());

        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);

        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);

        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
       //listview的item点击事件
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page load starts only when scrolling stops on a non-empty list whose last
                // position is visible, with more data expected and no request in flight; for
                // example, when getCount() is 21, position 20 must be visible.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0)
                {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1)
                    {
                        // The footer spinner shown here is hidden again by either callback of
                        // getData.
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
        // Pulling down reloads from page 1 with the current startTime and endTime.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // isLoading is set before sending so that the scroll listener cannot start a second load;
        // seq records this request's number so that replies to earlier requests can be told apart.
        isLoading = true;//正在获取数据
        final int seq = ++requestSeq;
        // The stored user id, or "" when none is saved.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params =new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchDate",date);
        params.addBodyParameter("starTime",startTime);
        params.addBodyParameter("endTime",endTime);
        // page and rows go into the POST body as decimal strings, for example "1" and "20".
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.assistRankListUrl,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A reply to an older request is dropped before it touches any view or flag, so it
                // cannot clear isLoading for the newer request or mix its rows into the list.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("医助排行医助排行",responseInfo.result.toString());
                // The spinners are stopped for every current reply before parsing, so they also
                // stop when parsing fails.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj=new JSONObject(responseInfo.result.toString());
                    int code=jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");
                    // Code 1 marks success: info goes to the handler with seq in arg1, and
                    // isLoading stays set until the handler finishes. Any other code shows msg and
                    // allows new loads.
                    if (code==1)
                    {
                        JSONArray js=jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    }
                    else
                    {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // Reached when the body is not JSON or lacks code, msg or info; loading is
                    // unblocked and a parse-failure toast is shown.
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Same staleness check as onSuccess, so a failure from an outdated request leaves
                // the spinners and isLoading to the current one.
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
     * Built with the no-argument constructor while the activity object is created, so its messages
     * run on the main thread, where the list and adapter can be changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a refresh may have raised requestSeq after this
                    // message was posted but before it was handled.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<UserRankBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<UserRankBean>>() {
                            }.getType());
                    Log.i("医助排行大小", "" + mDataList.size());
                    // A full page means more may follow: with rows at 20, 20 items move page from
                    // 1 to 2, while 7 items clear hasMoreData and leave page unchanged.
                    if (mDataList.size() >= rows) {
                        page+= 1;
                    } else {
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else
                        adapter.addData(mDataList);
                    // Cleared only after the rows are in the adapter, so the next scroll load asks
                    // for the updated page.
                    isLoading = false;
                    break;
                default:
                    break;
            }
            }
    };

    /**
     * initdate
     */

    public void initData()
    {
        // A fresh adapter is made over adapterList for every first page after a refresh; nodata is
        // toggled only here, so pages appended later do not change it.
        adapter = new CommonAdapter<UserRankBean>(this, adapterList, R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, UserRankBean item, int position) {
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(),iv_head,R.drawable.me_3,90);
                // Rank is the list position plus one, so it follows the order the server returned
                // across pages; the first row shows 1.
                helper.setText(R.id.tv_rank, ""+(position+1));
                // TextUtils.isEmpty treats null and "" alike, so userName is shown whenever
                // realName is missing.
                helper.setText(R.id.tv_name,TextUtils.isEmpty(item.getRealName())?item.getUserName():item.getRealName());
                helper.setText(R.id.tv_money, ""+item.getTotalMoney());
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size()>0)
        {
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initTimePicker() {
        // Ten 365-day years in milliseconds: 10 × 365 × 24 × 60 × 60 × 1000 = 315,360,000,000. The
        // 10L keeps the product in long arithmetic, since it exceeds the int range. Leap days are
        // not counted.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;

        // The dialog allows any date and time within ten years of now in either direction and
        // opens at the current time; setCallBack(this) routes a confirmed choice to onDateSet.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText(":")
                .setMinuteText("")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                query();
                break;
            case R.id.tv_start:
                // Both time fields open the same dialog under the tag "all"; isStart is set right
                // after show, before the user can confirm a choice.
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = true;
                }
                break;
            case R.id.tv_end:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = false;
                }
                break;
        }
    }

    /**
     * 查询
     */

    private void query() {
        // The query uses the field texts as shown, and the stored millis only for the order check
        // below.
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime))
        {
            ToastUtil.showToast("开始结束时间不能为空");
        }
        else
        {
            // Equal start and end times pass; only a start strictly later than the end is
            // rejected.
            if (startMillseconds>endMillseconds){
                ToastUtil.showToast("开始时间不能大于结束时间");
            }
            else {
                refresh();
            }
        }
    }

    /**
     * 刷新
     */
    private void refresh()
    {
        // Resets paging so the next reply replaces the list. getData then raises requestSeq, so a
        // reply still pending from before is ignored.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    /**
     * 时间选择
     * @param timePickerView
     * @param millseconds
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The same yyyy-MM-dd HH:mm text later sent by query; the raw millis are kept separately
        // for the order check.
        String text = dateFormater.format(new Date(millseconds));
        if (isStart){
            tv_start.setText(text);
            startMillseconds = millseconds;
        }
        else{
            tv_end.setText(text);
            endMillseconds = millseconds;
        }
    }

    /**
     *listview的item点击事件
     * @param adapterView
     * @param view
     * @param i
     * @param l
     */

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // No header view is added to this list, so the clicked position i is used directly as the
        // index into adapterList.
        if (adapterList!=null)
        {
            //此处抽取bean解析时的数据  i 为点击item索引0开始
            UserRankBean userRankBean = adapterList.get(i);
            // Opens AchieveSearchActivity with the user id as text under "mid" and type "assist".
            startActivity(new Intent(this, AchieveSearchActivity.class).
                    putExtra("mid",userRankBean.getUserId()+"").
                    putExtra("type","assist"));
        }
    }
}
