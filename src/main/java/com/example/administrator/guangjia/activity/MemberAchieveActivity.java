/*
 * Shows a paged list of member achievement records for a chosen start and end time, and opens a
 * detail screen for the tapped member. getData posts the current page, the row count and the time
 * strings. A successful reply's info array goes to the handler as message 100, which parses it
 * with Gson, advances page or clears hasMoreData, and then either rebuilds the adapter or appends
 * to it. Pull-to-refresh, the query button and scrolling to the last row all call getData and
 * share page, isFirstLoading, hasMoreData and isLoading. The time picker writes each chosen time
 * into a text view and a millisecond field, and those fields are compared before any request is
 * sent.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.Yejimingxidetail;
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
 * Item clicks open the detail screen, and OnDateSetListener receives the time picked in the dialog
 * built by initTimePicker.
 */
public class MemberAchieveActivity extends BaseActivity implements AdapterView.OnItemClickListener,OnDateSetListener{

    @BindView(R.id.tv_rutime)
    TextView tvRutime;
    @BindView(R.id.tv_leavetime)
    TextView tvLeavetime;
    @BindView(R.id.line_query)
    LinearLayout lineQuery;
    @BindView(R.id.bt_query)
    Button btQuery;
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;

    /**
     * Page size sent to the server, and also the threshold for paging: a reply with at least this
     * many items means another page may exist.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * While true, the next successful reply replaces the list and rebuilds the adapter instead of
     * appending; refresh and query set it back to true.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    /**
     * Blocks scroll-triggered loads while a request is running, so scrolling never starts a second
     * page request on top of one in flight.
     */
    private boolean isLoading;

    /**
     * Assigned only when the query button is pressed, so they are still null when getData runs
     * from onCreate or from a refresh before any query.
     */
    private String startTime;
    private String endTime;

    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private List<Yejimingxidetail.InfoBean> adapterList = new ArrayList<>();
    /**
     * Created during activity construction, so handleMessage runs on the main thread and can
     * update the list views directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<Yejimingxidetail.InfoBean> mDataList = new Gson().fromJson(data.toString(),
                                new TypeToken<List<Yejimingxidetail.InfoBean>>() {
                                }.getType());

                    Log.d("组员业绩大小组员业绩大小",""+mDataList.size());
                    // With rows = 20, a reply of 20 items moves page from 1 to 2; a reply of 7
                    // items clears hasMoreData, and scrolling stops requesting pages.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else hasMoreData = false;

                    // Only the first load goes through initData, which also sets the no-data view;
                    // later pages are appended and leave that view as it is.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else adapter.addData(mDataList);

                    isLoading = false;
                    break;
            }
        }
    };


    /**
     * Both are 0 until the picker sets them, and getData and the query button refuse to run while
     * start is greater than end.
     */
    private long startMillseconds;
    private long endMillseconds;
    private TimePickerDialog mDialogAll;
    /**
     * Tells onDateSet which text view and millisecond field the picked time belongs to; it is set
     * in onClick as the dialog is shown.
     */
    private boolean isStart;

    String tag = "组员2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        ButterKnife.bind(this);
        setTitle("组员业绩", "");
        // tv_right comes from BaseActivity; it is hidden here because this screen has no
        // right-hand action.
        tv_right.setVisibility(View.INVISIBLE);
        initView();
        getData();
    }

    public void initView() {
        initTimePicker();
        nodata = findViewById(R.id.nodata);
        lineQuery.setVisibility(View.VISIBLE);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // A new page is requested only when the last row is visible, more data may
                    // exist and no load is running.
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
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts paging at page 1 in replace mode, so the reply rebuilds the list
                // instead of adding to it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }


    /**
     * 获取组员业绩
     */
    private void getData() {
        // Set before the validation below; an early return clears it again and hides the
        // footer and refresh spinner.
        isLoading = true;
        if (startMillseconds > endMillseconds){
            ToastUtil.showToast("开始时间不能大于结束时间");
            isLoading = false;
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Falls back to an empty string when no user id has been stored.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("endTime",endTime);
        params.addBodyParameter("starTime",startTime);
        params.addBodyParameter("memberId","");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);

        Log.i(tag,"endTime "+endTime+"  startTime "+startTime);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.yejidetail1,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "组员业绩-" + responseInfo.result.toString());
                        // The footer and the refresh spinner are hidden as soon as any reply
                        // arrives, before its JSON is parsed.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            //解析json
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code =jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Code 1 means success; isLoading is then cleared by the handler only
                            // after the list is updated, so scrolling cannot request again in
                            // between.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                handler.obtainMessage(100,js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                                isLoading = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isLoading = false;
                            ToastUtil.showToast("网络偷懒了");
                        }
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    public void initData() {
        // Builds the adapter over adapterList itself, so appended pages and the list used by
        // onItemClick stay the same data.
        adapter = new CommonAdapter<Yejimingxidetail.InfoBean>(this, adapterList, R.layout.item_zyyjdetail) {
            @Override
            public void convert(ViewHolder helper, Yejimingxidetail.InfoBean item, final int position) {
                TextView name = helper.getView(R.id.name);
                // Falls back to the user name when the real name is null or empty.
                if (item.getRealName() != null && item.getRealName().length() > 0) {
                    name.setText(item.getRealName());
                }else {
                    name.setText(item.getUserName());
                }
                final ImageView head = helper.getView(R.id.head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), head, R.drawable.oa9, 90);
                // The achievement amount is shown as returned, prefixed with a currency sign and
                // not reformatted.
                helper.setText(R.id.num, "￥" + item.getAchieve());
            }
        };

        lv_income.setAdapter(adapter);
        if (adapterList.size()>0) nodata.setVisibility(View.GONE);
        else nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterList != null) {
            // The click position is used directly as an index into adapterList.
            Yejimingxidetail.InfoBean bean = adapterList.get(position);
            Intent intent = new Intent();
            intent.setClass(this,YjdetailActivity.class);
            intent.putExtra("id",""+bean.getMemberId());
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_rutime, R.id.tv_leavetime, R.id.bt_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rutime:
                // Both time fields share one dialog; setting isStart decides which field onDateSet
                // fills.
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = true;
                }
                break;
            case R.id.tv_leavetime:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    isStart = false;
                }
                break;
            case R.id.bt_query:
                // Empty text means that field has not been picked yet, since only onDateSet writes
                // to these views.
                startTime = tvRutime.getText().toString().trim();
                endTime = tvLeavetime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtil.showToast("开始结束时间不能为空");
                } else {
                    // Compares the stored milliseconds, not the text, so the same rule is checked
                    // again in getData for refreshes and scroll loads.
                    if (startMillseconds > endMillseconds){
                        ToastUtil.showToast("开始时间不能大于结束时间");
                    }else {
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    }
                }
                break;
        }
    }
    private void initTimePicker() {
        // Ten years in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000. The leading 10L
        // makes the product long, which avoids int overflow.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this).setCancelStringId("取消").setSureStringId("确定")
                .setTitleStringId("时间选择").setYearText("年")
                .setMonthText("月").setDayText("日").setHourText(":").setMinuteText("")
                .setCyclic(true).setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources()
                        .getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14).build();
    }
    /**
     * Minute precision, so the text views drop seconds while startMillseconds and endMillseconds
     * keep the exact picked value.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The text is formatted in the device's default time zone.
        String text = dateFormater.format(new Date(millseconds));
        if(isStart){
            tvRutime.setText(text);
            startMillseconds = millseconds;
        }else {
            tvLeavetime.setText(text);
            endMillseconds =millseconds;
        }
    }
}
