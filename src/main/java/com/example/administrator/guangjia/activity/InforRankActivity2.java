/*
 * Shows a paged ranking list of members, fetched by POST from UrlUtil.url40 and filtered by a
 * start and end date-time, an employment flag (idDel) and an optional member id. The query button,
 * the dialog behind the title's right action, returning from member selection and swipe-to-refresh
 * can each lead to refresh(), which resets paging and calls getData(). Scrolling to the last row
 * while hasMoreData is set calls getData() for the next page. Each request takes a number from
 * requestSeq, and both the HTTP callbacks and the Handler drop any result whose number is no
 * longer current, so only the newest request changes the list. A first page rebuilds the adapter
 * in initData(); later pages are appended to it.
 */
package com.example.administrator.guangjia.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class InforRankActivity2 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {
    private View nodata;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent as rows. The page counter only advances when a full page comes back: 20 items
     * moves page from 1 to 2, while 7 items sets hasMoreData to false and keeps page where it is.
     */
    private int rows = 20;
    private int page = 1;
    /**
     * Stops the scroll listener from starting a second request. getData() sets it, and it is
     * cleared on HTTP failure, on a non-1 server code, on a JSON error, or after the Handler has
     * merged a page.
     */
    private boolean isLoading;
    /**
     * Incremented once per request. A callback compares its captured value against this field and
     * ignores itself if a newer request has started since.
     */
    private int requestSeq;
    /**
     * While true, the next accepted result replaces adapterList and rebuilds the adapter instead
     * of appending. refresh() sets it back to true.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;

    private List<UserRankBean> adapterList = new ArrayList<>();

    /**
     * Formats the picker's chosen millis for tv_start and tv_end, and that text is what query()
     * later sends as starTime and endTime.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Year-month pattern used only for the searchDate parameter.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private TimePickerDialog mDialogAll;
    private boolean isStart;
    /**
     * Compared with fixed literals in onClick and onItemClick to decide who may open the filter
     * dialog and open member details.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    private TextView tv_start;
    private TextView tv_end;
    private String date;
    private String startTime;
    private String endTime;
    /**
     * Set only in onDateSet and compared before each query. Both stay 0 until a date is picked, so
     * an unpicked pair compares as equal.
     */
    private long startMillseconds;
    private long endMillseconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_rank);
        ButterKnife.bind(this);
        setTitle("信息排行榜", "会计查询");
        initView();

    }

    public void initView() {
        initTimePicker();
        // Computed once when the view is built, so searchDate stays on the month the screen was
        // opened in.
        date = dateFormat.format(new Date());
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_start.setOnClickListener(this);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_end.setOnClickListener(this);
        tvBaseright.setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        nodata = (View) findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Only reacts when scrolling stops on a non-empty list. A last visible position of
                // count - 1 means the bottom row is on screen.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = absListView.getLastVisiblePosition();
                    if (hasMoreData) {
                        if (!isLoading && lasPos == lv_income.getCount() - 1) { // 滑到底部
                            // The footer stays visible until one of the getData() callbacks hides
                            // it.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();
                        }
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
                refresh();
            }
        });

    }

    /**
     * Posts the current filters and paging fields. The server field names, including starTime, are
     * used as they stand, and idDel goes out as isDel and userid as memberId.
     */
    private void getData() {
        isLoading = true;
        // Captured so the callbacks and the Handler can recognise responses to requests that a
        // later refresh has replaced.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", userid);
        params.addBodyParameter("isDel", idDel);
        params.addBodyParameter("searchDate", date);
        params.addBodyParameter("starTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        Log.i(tag, "isdel " + idDel + "  startTime " + startTime + " endTime " + endTime);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url40, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale response returns here before touching any view, so its indicators are
                // left for the current request to clear.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("信息排行信息排行", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                // The loading footer, refresh spinner and progress dialog are cleared before
                // parsing, so they also go away when the server reports an error code.
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Hands the array to the Handler with seq in arg1. isLoading stays true
                        // until the Handler has merged the page.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();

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
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Merges a page of results delivered by getData() under message code 100.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A second staleness check, because a new request may start between the post
                    // and this message being handled.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<UserRankBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<UserRankBean>>() {
                    }.getType());
                    Log.d("信息排行大小信息排行大小", mDataList.size() + "");
                    // A page shorter than rows is taken as the last one, and later
                    // scroll-to-bottom events then stop requesting.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On the first page adapterList is cleared and refilled before a new adapter
                    // is built, so old results are only replaced once new ones have arrived.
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
     * Builds a fresh adapter over adapterList and sets the empty view. Appended pages go through
     * adapter.addData and do not update nodata.
     */
    public void initData() {
        adapter = new CommonAdapter<UserRankBean>(this, adapterList, R.layout.item_rank) {
            @Override
            public void convert(ViewHolder helper, UserRankBean item, int position) {
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                TextView tv = (TextView) helper.getView(R.id.tv_money);
                GlideUtil.GlideImageForYuan(item.getHeadImage(), iv_head, R.drawable.me_3, 90);
                // The displayed rank is the list position plus one, so the ranking follows the
                // order the server returns.
                helper.setText(R.id.tv_rank, "" + (position + 1));
                // Falls back to the user name when the real name is empty.
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName());
                // isDel 1 gives red text and 0 gives black text. Any other value leaves tv_money
                // untouched by this method.
                if (item.getIsDel() == 1) {
                    tv.setText("离职" + item.getCount());
                    tv.setTextColor(Color.RED);
                } else if (item.getIsDel() == 0) {
                    tv.setText("在职" + item.getCount());
                    tv.setTextColor(Color.BLACK);
                }

            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void initTimePicker() {
        // Ten 365-day years in milliseconds, 315,360,000,000, which is too large for an int; the
        // 10L keeps the multiplication in long. Leap days are not counted.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // A single dialog serves both the start and the end field. isStart decides which one
        // onDateSet fills.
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

    /**
     * Sent as isDel. It starts at "0", and the filter dialog sets it to "0" or "1".
     */
    String idDel = "0";
    String tag = "排行榜";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query:
                showProgressDialog("正在加载");
                query();
                break;
            case R.id.tv_baseright:
                // Only this one jfid value gets the filter dialog; everyone else gets a toast.
                if (jfid.equals("scss31376")) {
                    dialogShow(itemsTask, 0);
                } else
                    ToastUtil.showToast("只能会计查询");
                break;
            case R.id.tv_start:
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                    // The date callback only arrives after the user confirms in the dialog, so the
                    // flag is already set by the time onDateSet reads it.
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
     * Items are handled by index in dialogShow: 0 opens member selection, 1 sets idDel to "0", and
     * 2 sets idDel to "1".
     */
    final String[] itemsTask = {"姓名查找", "在职", "离职"};

    /**
     * Only type 0 is handled, and that is the only type onClick passes.
     */
    private void dialogShow(final String[] items, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type == 0) {
                    if (which == 0) {
                        // Request code 711 is the one onActivityResult matches on to pick up the
                        // chosen member id.
                        startActivityForResult(new Intent(InforRankActivity2.this, RenwuBossGetzyActivity.class), 711);
                    } else if (which == 1) {
                        // Checks the startTime and endTime fields, which only query() fills from
                        // the text views. Until the query button has been pressed once, this
                        // branch always shows the empty-time toast.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            if (startMillseconds > endMillseconds) {
                                ToastUtil.showToast("开始时间不能大于结束时间");
                            } else {
                                showProgressDialog("正在加载");
                                idDel = "0";
                                refresh();
                            }
                        } else {
                            ToastUtil.showToast("开始结束时间不能为空");
                        }
                    } else if (which == 2) {
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            if (startMillseconds > endMillseconds) {
                                ToastUtil.showToast("开始时间不能大于结束时间");
                            } else {
                                showProgressDialog("正在加载");
                                idDel = "1";
                                refresh();
                            }
                        } else {
                            ToastUtil.showToast("开始结束时间不能为空");
                        }
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * Sent as memberId. It is empty until a member is picked, and afterwards it stays set for
     * every later request.
     */
    String userid = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 only shows a toast, and only 200 counts as a selection. For example,
        // request 711 with result 200 reads the "id" extra and refreshes.
        boolean is = false;
        if (resultCode == 0) {
            ToastUtil.showToast("放弃选择");
        } else
            is = resultCode == 200;

        if (requestCode == 711 & is) {
            showProgressDialog("正在加载");
            userid = data.getStringExtra("id");
            refresh();

            Log.i(tag, "userid " + userid);
        }
    }

    //查询
    private void query() {
        // Reads the text the picker wrote. The order check below uses the stored millis instead of
        // parsing this text.
        startTime = tv_start.getText().toString().trim();
        endTime = tv_end.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Equal start and end times are allowed, and only a start strictly after the end is
            // rejected.
            if (startMillseconds > endMillseconds) {
                ToastUtil.showToast("开始时间不能大于结束时间");
            } else {
                refresh();
            }
        } else {
            ToastUtil.showToast("开始结束时间不能为空");
        }

    }

    /**
     * Resets paging and first-load state without clearing adapterList, so the old rows stay on
     * screen until the new first page replaces them.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Opening member details is limited to certain jfid values or to sf equal to 3. position
        // indexes adapterList directly.
        if (adapterList != null && (jfid.equals("scss31376") || sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31418"))) {
            UserRankBean userRankBean = adapterList.get(position);
            startActivity(new Intent(InforRankActivity2.this, MemberInfoActivity.class).putExtra("id", "" + userRankBean.getUserId()));
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Shows the chosen time in the selected field and keeps the raw millis for the order
        // check.
        String text = dateFormater.format(new Date(millseconds));
        if (isStart) {
            tv_start.setText(text);
            startMillseconds = millseconds;
        } else {
            tv_end.setText(text);
            endMillseconds = millseconds;
        }
    }
}
