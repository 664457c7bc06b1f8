/*
 * Shows the people working on one team task, with a header summary of the task and a paged list of
 * each member's progress. Loading runs onResume → reFresh → isJiaoDao → getDate, which posts a
 * form to the server with request code 1. onSuccess checks the server code and hands the raw JSON
 * to the handler as message 100. The handler fills the header and either rebuilds the adapter or
 * appends the new rows. The last server code, in the field code, decides whether a row tap or the
 * right title button opens the task-type chooser, which launches DoctorRenwuListActivity.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_doctorTask;
import com.example.administrator.guangjia.bean.A_taskList;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the HTTP callback for its own requests and as the click listener for the list rows.
 */
public class taskPeopleListActivity extends BaseActivity implements
        HttpCallback, AdapterView.OnItemClickListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    private CommonAdapter adapter;
    private CommonAdapter adapter2;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.leave_wage)
    TextView leaveWage;
    @BindView(R.id.headpic)
    ImageView headpic;
    @BindView(R.id.isgoodpic)
    ImageView isgoodpic;
    @BindView(R.id.bank_card)
    TextView bankCard;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.yy)
    TextView yy;
    @BindView(R.id.tell_no)
    TextView tellNo;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.people_title)
    TextView peopleTitle;
    /**
     * Page size, sent as "rows"; a reply with at least this many users means another page may
     * exist.
     */
    private int rows = 10;
    private int page = 1;
    /**
     * When true, the next reply replaces the list and builds a new adapter; when false, rows are
     * appended to the existing adapter.
     */
    private boolean isFirstLoading = true;
    /**
     * Stops the scroll listener from starting a second load while one is in flight. It is cleared
     * on failure, on a non-1 server code, or after the handler has applied the data.
     */
    private boolean isLoading;
    /**
     * Set to false once a reply returns fewer than rows users, so scrolling to the end no longer
     * requests more.
     */
    private boolean hasMoreData = true;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    /**
     * One request map is reused for every call and cleared at the start of getDate, so no key from
     * an earlier request is carried over.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Backs the adapter built in initData; it is filled only on a first load.
     */
    private List<A_doctorTask.UserInfoBean> adapterList = new ArrayList<A_doctorTask.UserInfoBean>();
    /**
     * Holds the users of the most recent reply only. onItemClick indexes into this list.
     */
    private List<A_doctorTask.UserInfoBean> mDataList = new ArrayList<A_doctorTask.UserInfoBean>();
    int ylssTeamId = SpUtil.getInt(this, "ylssTeamId", 0);
    @BindView(R.id.text_time)
    TextView textTime;
    /**
     * The order matters: dialogShow maps index 0, 1 and 2 to the task types link, social and
     * commun, and index 3 to cancel.
     */
    private String[] itemsyixiang = {"链接类", "社区类", "通讯类", "取消"};
    String date = "";
    /**
     * Formats the task's start and end times, which arrive as millisecond epoch values, for the
     * header.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    A_doctorTask.UserInfoBean bean1;
    A_doctorTask bean2;
    A_taskList.InfoBean info;
    /**
     * Applies a successful reply on the main thread; onSuccess posts the raw JSON here as message
     * 100.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;

                    bean2 = new Gson().fromJson(
                            result, A_doctorTask.class);
                    yy.setText("目标数：" + bean2.getInfo().getTaskNum());
                    isgoodpic.setVisibility(View.VISIBLE);
                    // An isGood of 0 shows the wrong icon and 1 shows the right icon. Any other
                    // value leaves the icon visible with no background set.
                    if (bean2.getInfo().getIsGood() == 0) {
                        isgoodpic.setBackgroundResource(R.drawable.wrong);
                    } else if (bean2.getInfo().getIsGood() == 1) {
                        isgoodpic.setBackgroundResource(R.drawable.right);
                    }
                    // Both times are turned into Long and read as milliseconds since the epoch, so
                    // each value must be a plain number.
                    money.setText("时间：" + dateFormater.format(Long.valueOf(bean2.getInfo().getStarTime())) + "---" + dateFormater.format(Long.valueOf(bean2.getInfo().getEndTime())));
                    headpic.setVisibility(View.GONE);
                    data.setText("任务名：" + bean2.getInfo().getTaskName());
                    A_doctorTask bean = new Gson().fromJson(
                            result, A_doctorTask.class);
                    // The JSON is parsed a second time here. The user list is taken from that
                    // second copy, not from bean2.
                    mDataList = bean.getUserInfo();
                    if (mDataList.size() > 0) {
                        peopleTitle.setVisibility(View.VISIBLE);
                    }
                    // Example with rows 10: a reply with 10 users moves page from 1 to 2, while a
                    // reply with 7 users sets hasMoreData to false.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // A first load replaces adapterList and calls initData, which sets a new
                    // adapter. A later load passes only the new page to adapter.addData.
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
    int ylssRoleId = SpUtil.getInt(this, "ylssRoleId", 0);
    String type;
    private int jobType = SpUtil.getInt(this, "jobType", 0);
    String teamid = "";
    int infolid = SpUtil.getInt(this, "userInfoId", 0);
    String tag = "人员列表";
    String nameStr = "";
    /**
     * The code value from the last reply. Row taps and the right title button act only when it is
     * 1.
     */
    int code = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_task);
        ButterKnife.bind(this);
        getTime();
        intview();
    }

    private void intview() {


        // The "info" extra must be present, because its task type and team task id are read
        // without a null check.
        info = (A_taskList.InfoBean) getIntent().getSerializableExtra("info");
        teamid = getIntent().getStringExtra("teamid");

        type = getIntent().getStringExtra("type");
        // When a team id arrives in the Intent, it replaces the stored ylssTeamId. It must then be
        // a decimal integer, or parseInt throws.
        if (!TextUtils.isEmpty(teamid)) {
            ylssTeamId = Integer.parseInt(teamid);
        }

        // The title shows the task type. For any type other than commun, link or social, it keeps
        // its layout text.
        if (info.getTaskType().equals("commun")) {
            peopleTitle.setText("人员列表 通讯类");
        } else if (info.getTaskType().equals("link")) {
            peopleTitle.setText("人员列表 链接类");
        } else if (info.getTaskType().equals("social")) {
            peopleTitle.setText("人员列表 社区类");
        }
        Log.i(tag, "rolid  " + ylssRoleId + "  ylssTeamId " + ylssTeamId + "  " + type);
        // Only role 1 gets the "do task" text on the right title button. Every other role gets an
        // empty button and the date selector instead.
        if (ylssRoleId == 1) {
            setTitle("做任务人员列表", "做任务");
        } else {
            setTitle("做任务人员列表", "");
            textTime.setVisibility(View.VISIBLE);
        }
        // Job types 20, 21 and 22 always get the date selector, whatever the role. getTime and
        // getDate treat these same types specially.
        if (jobType == 20 || jobType == 21 || jobType == 22) {
            textTime.setVisibility(View.VISIBLE);
        }
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling has stopped and the list has rows.
                if (scrollState != OnScrollListener.SCROLL_STATE_IDLE || lv_income.getCount() == 0)
                    return;
                int lasPos = view.getLastVisiblePosition();
                // Asks for data only when the last row is in view, no request is running and the
                // last reply was a full page.
                if (hasMoreData && !isLoading
                        && lasPos == lv_income.getCount() - 1) {
                    lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                    isJiaoDao();
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        // Pull-to-refresh resets the paging state and reloads through Refresh.
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        //jiazaishuaxin
                        Refresh();
                    }
                });


    }


    private void isJiaoDao() {
        getDate();
    }


    /**
     * Sets the default search date as yyyy-MM-dd in both the date field and the text view. Job
     * types 20 to 22 start from yesterday; all others start from today.
     */
    public void getTime() {
        Calendar calendar = Calendar.getInstance();
        if (jobType == 20 || jobType == 21 || jobType == 22) {
            calendar.add(Calendar.DATE, -1);
        }else {
            calendar.add(Calendar.DATE, 0);
        }
        Date time = calendar.getTime();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        date = df.format(time);

        textTime.setText(date);
    }

    /**
     * Builds the request for the current page and search date. The reply arrives in onSuccess or
     * onFail with request code 1.
     */
    private void getDate() {
        isLoading = true;
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        // Job types 20 to 22 skip the personnel-file check. For everyone else, a zero userInfoId
        // shows a toast and returns before any request is sent.
        if (jobType == 20 || jobType == 21 || jobType == 22) {

        } else if (infolid == 0) {
            ToastUtil.showToast("请联系经理绑定人事档案");
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        map.put("memberId", id + "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("searchTime", date);
        map.put("verCode", UrlUtil.code);
        map.put("teamTaskId", info.getTeamTaskId() + "");
        map.put("page", page + "");
        // A type of "jiaodao" sends the team id string from the Intent as is. Every other case
        // sends ylssTeamId, which intview already replaced with that id when the id was non-empty.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("jiaodao")) {

                map.put("teamId", teamid + "");
            } else {
                map.put("teamId", ylssTeamId + "");
            }
        } else {
            map.put("teamId", ylssTeamId + "");
        }

        map.put("rows", rows + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(1, UrlUtil.doctotMakeTaskList, map, this);
    }

    /**
     * Used by pull-to-refresh: it resets paging to the first page and reloads.
     */
    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    /**
     * Every reply toasts the server message and stops both loading indicators. Only code 1 goes on
     * to the handler.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json + "  code  " + requestCode);
        dismissProgressDialog();
        if (requestCode == 1) {
            A_doctorTask bean = new Gson().fromJson(
                    json, A_doctorTask.class);
            ToastUtil.showToast(bean.getMsg());
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            // Kept for the click handlers. A failed code also makes later row taps and the title
            // button do nothing.
            code = bean.getCode();
            // On a non-1 code the list is left as it was, and only the loading flag is cleared so
            // that scrolling can retry.
            if (bean.getCode() != 1) {
                isLoading = false;
            } else {
                handler.obtainMessage(100,
                        json).sendToTarget();
            }
        }
    }

    /**
     * On a network failure, the loading flag, progress dialog and refresh spinner are all cleared
     * so that the user can try again.
     */
    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");

    }

    /**
     * Used by onResume. It resets paging the same way Refresh does,
     * then loads through isJiaoDao.
     */
    private void reFresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        isJiaoDao();
    }




    /**
     * Builds a new adapter over adapterList each time a first load completes, then shows the
     * no-data image when that list is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<A_doctorTask.UserInfoBean>(this,
                adapterList, R.layout.item_kqxq3) {
            @Override
            public void convert(ViewHolder helper, A_doctorTask.UserInfoBean item, int position) {

                helper.setText(R.id.money, "已完成：" + item.getFinishNum() + " 超时：" + item.getExtraNum());
                helper.setText(R.id.yy, "目标数：" + item.getTaskNum());
                ImageView isgoodpic = helper.getView(R.id.isgoodpic);
                isgoodpic.setVisibility(View.VISIBLE);
                ImageView pic = helper.getView(R.id.headpic);
                // Same icon rule as the header: 0 shows the wrong icon and 1 shows the right icon.
                if (item.getIsGood() == 0) {
                    helper.setImageResource(R.id.isgoodpic, R.drawable.wrong);
                } else if (item.getIsGood() == 1) {
                    helper.setImageResource(R.id.isgoodpic, R.drawable.right);
                }
                Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_in);
                pic.startAnimation(mAnimation);
                // Each row's head image plays the image_in animation and loads through GlideUtil,
                // with me_3 as the fallback drawable.
                GlideUtil.GlideImage(item.getHeadImage(), pic, R.drawable.me_3);
                TextView data = helper.getView(R.id.data);
                // Shows the real name when one is set; otherwise it falls back to the user name.
                if (TextUtils.isEmpty(item.getRealName())) {
                    data.setText(item.getUserName());
                } else {
                    data.setText(item.getRealName());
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


    /**
     * Does nothing unless the last reply had code 1 and returned at least one user. The tapped
     * user and its ytdId feed the chooser dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (code == 1) {
            if (mDataList.size() > 0) {
                bean1 = mDataList.get(i);
                dialogShow(itemsyixiang, bean1.getYtdId() + "", bean1);
                Log.i(tag, "---- " + i);
            }
        }

    }

    /**
     * Shows the task-type chooser. Each of the first three choices opens DoctorRenwuListActivity
     * with that type, the given ytid, jobtype "jiaodao" and the user bean.
     */
    private void dialogShow(final String[] items, final String id, final A_doctorTask.UserInfoBean bean1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case 0:

                        startActivity(
                                new Intent(taskPeopleListActivity.this, DoctorRenwuListActivity.class)
                                        .putExtra("type", "link")
                                        .putExtra("ytid", id)
                                        .putExtra("jobtype", "jiaodao")
                                        .putExtra("info", bean1)
                        );
                        break;
                    case 1:

                        startActivity(
                                new Intent(taskPeopleListActivity.this, DoctorRenwuListActivity.class)
                                        .putExtra("type", "social")
                                        .putExtra("jobtype", "jiaodao")
                                        .putExtra("ytid", id)
                                        .putExtra("info", bean1)
                        );
                        break;

                    case 2:
                        startActivity(
                                new Intent(taskPeopleListActivity.this, DoctorRenwuListActivity.class)
                                        .putExtra("type", "commun")
                                        .putExtra("jobtype", "jiaodao")
                                        .putExtra("ytid", id)
                                        .putExtra("info", bean1)
                        );
                        break;


                    case 3:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.create().show();

    }

    /**
     * The date field opens a date picker that reloads the list, and the right title button opens
     * the task-type chooser.
     */
    @OnClick({R.id.tv_baseright, R.id.text_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_time:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int monthOfYear = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // Acts only while the picker view is still on screen.
                        if (view.isShown()) {
                            // The month is zero-based, so 1 is added. Month and day are padded to
                            // two digits, so month index 2 and day 7 become "03" and "07".
                            date = new StringBuilder().append(year)
                                    .append("-")
                                    .append((month + 1) > 9 ? (month + 1) + "" : "0" + (month + 1))
                                    .append("-")
                                    .append((dayOfMonth > 9 ? dayOfMonth + "" : "0" + dayOfMonth))
                                    .toString();
                            tvBaseright.setText(date);

                            textTime.setText(date);
                            // A newly picked date starts again from the first page and replaces
                            // the list.
                            page = 1;
                            isFirstLoading = true;
                            hasMoreData = true;
                            showProgressDialog("正在加载");
                            getDate();
                        }
                    }
                };
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        this,
                        onDateSetListener,
                        year, monthOfYear, dayOfMonth);
                datePickerDialog.show();

                break;
            // The task-level chooser uses the ytdId from the last parsed reply, bean2.
            case R.id.tv_baseright:
                if (code == 1) {
                    dialogShow(itemsyixiang, bean2.getInfo().getYtdId() + "", bean1);
                } else {
                    ToastUtil.showToast("亲，此任务不能做");
                }

                break;
        }
    }

    /**
     * The list reloads from page one every time the screen comes back to the front, including
     * right after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        reFresh();
    }
}
