/*
 * Shows a team's task list in a pull-to-refresh list and lets the user open, edit, delete or
 * publish tasks, toggle a rest state, and pick the date the list is filtered by. onCreate sets the
 * date and wires the views, and onResume starts the first load through Refresh and getDate. Every
 * request goes through OkGoUtil.postHttp with an integer request code, and its reply comes back to
 * onSuccess or onFail on this activity. A code-0 list reply is handed to the handler, which fills
 * adapterList and taskIds; taskIds then drives the bulk send, whose code-6 replies count up
 * progress until the list reloads. All request builders share the single map field and clear it
 * first.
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
import com.example.administrator.guangjia.bean.A_CheckTask;
import com.example.administrator.guangjia.bean.A_taskList;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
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
 * Acts as its own HTTP callback and list item listener, so the reply to every request lands in
 * onSuccess or onFail and is told apart only by its request code.
 */
public class taskListActivity extends BaseActivity implements HttpCallback, AdapterView.OnItemClickListener {


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.line_lineset)
    LinearLayout lineLineset;
    @BindView(R.id.search_line)
    LinearLayout searchLine;
    @BindView(R.id.tv_allsend)
    TextView tvAllsend;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.tv_alldel)
    TextView tvAlldel;
    /**
     * Shared parameter map: each request method clears it and refills it before posting, so it
     * holds only the parameters of the most recently built request.
     */
    Map<String, String> map = new HashMap<String, String>();
    /**
     * Page-size threshold for paging: a reply with at least this many items advances page, and
     * fewer marks the end. The list request itself asks for 100 rows, while setReset and
     * cancelReset send this value.
     */
    private int rows = 10;
    private int page = 1;
    /**
     * True when the next list reply should replace the list and rebuild the adapter instead of
     * appending to it. Refresh, a date change and a completed bulk send set it.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private boolean isLoading;
    private List<A_taskList.InfoBean> adapterList = new ArrayList<>();
    private List<A_taskList.InfoBean> mDataList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Task passed in the intent under info2; when present, its team id is sent with list requests
     * in place of ylssTeamId.
     */
    A_CheckTask.InfoEntity info2;
    /**
     * teamTaskIds of listed tasks that have a start time, cleared on a first-page load and appended
     * on each successful list load; the bulk send posts one request per entry.
     */
    List<String> taskIds = new ArrayList<>();
    List<String> senIds = new ArrayList<>();
    /**
     * Read from preferences when the activity is constructed, and replaced in intview by the
     * intent's teamId when one is given. The stored value also picks the list URL, and whether it
     * is nonzero decides if rows show team details.
     */
    int ylssTeamId = SpUtil.getInt(this, "ylssTeamId", 0);
    String teamid = "";
    String uri = "";
    String type = "";
    /**
     * jobType 20, 21 and 22 hide the rest toggle, default the date to yesterday, and select the
     * team detail URL when no earlier URL case matches.
     */
    private int jobType = SpUtil.getInt(this, "jobType", 0);
    private String jfid = SpUtil.getString(this, "jfid", "");
    int ylssRoleId = SpUtil.getInt(this, "ylssRoleId", 0);
    String id = SpUtil.getString(this, "userId", "");
    String date = "";
    String tag = "列表";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_recy);
        ButterKnife.bind(this);
        // getTime runs before intview so textTime already shows the date; the first list load
        // happens in onResume, not here.
        getTime();
        intview();
    }

    private void intview() {
        if (ylssRoleId > 1) {
            lineLineset.setVisibility(View.VISIBLE);
        } else {
            lineLineset.setVisibility(View.GONE);
        }
        teamid = getIntent().getStringExtra("teamId");
        type = getIntent().getStringExtra("type");
        info2=(A_CheckTask.InfoEntity)getIntent().getSerializableExtra("info2");
        Log.i(tag,"type    "+type);
        if (jobType == 20 || jobType == 21 || jobType == 22) {
            tvRest.setVisibility(View.GONE);
        }else {
            tvRest.setVisibility(View.VISIBLE);
        }
        // Because intview runs after ButterKnife.bind, this listener replaces the one bound to
        // tv_allsend, so a tap runs this loop: one sendAll per taskIds entry, each skipped while
        // flag is false.
        tvAllsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = true;
                progress = 0;
                for (int i = 0; i < taskIds.size(); i++) {
                    if (flag) {
                        sendAll(taskIds.get(i) + "");
                        Log.i(tag, "999  " + taskIds.get(i));
                    }
                }
            }
        });
        // The URL is chosen in this order: a jfid of scss10000 or scss10002, then a stored
        // ylssTeamId other than 0, then jobType 20-22; if none match, uri stays empty.
        if (jfid.equals("scss10000") || jfid.equals("scss10002")) {
            uri = UrlUtil.taskList;
            setTitle("医来伸手任务列表", "");
            textTime.setVisibility(View.VISIBLE);
            Log.i(tag, "----11-------");
        } else if (ylssTeamId != 0) {
            uri = UrlUtil.mgtaskList;
            Log.i(tag, "---222--------");
            setTitle("战区小屋任务列表", "更新进度");
            textTime.setVisibility(View.GONE);
        } else if ((jobType == 20 || jobType == 21 || jobType == 22)) {
            setTitle("战区小屋任务列表", "更新进度");
            uri = UrlUtil.teamYlssTaskDetail;
            Log.i(tag, "----33-------");
            textTime.setVisibility(View.VISIBLE);
        }
        // This runs after the URL was chosen, so the URL follows the stored ylssTeamId while
        // requests use the intent's teamId; a non-numeric teamId makes parseInt throw.
        if (TextUtils.isEmpty(teamid)) {
            ylssTeamId = SpUtil.getInt(this, "ylssTeamId", 0);
        } else {
            ylssTeamId = Integer.parseInt(teamid);
        }
        Log.i(tag, "type   ---" + type + "  teamid  " + teamid + "  ylssTeamId  " + ylssTeamId + "--" + jobType);
        searchLine.setVisibility(View.GONE);
        tvRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text holds the state: 设置休息 sends setReset, 取消休息 sends cancelReset, and
                // any other text makes the tap do nothing.
                if (tvRest.getText().toString().contains("设置休息")) {
                    setReset();
                } else if (tvRest.getText().toString().contains("取消休息")) {
                    cancelReset();
                }
            }
        });
        /*设置点击事件*/
        lv_income.setOnItemClickListener(this);
        /*下拉刷新样式*/
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        /*下拉刷新监听*/
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }


    public void getTime() {
        Calendar calendar = Calendar.getInstance();//实例化
        // jobType 20-22 look at the previous day by default and other roles at today; adding 0
        // days leaves the calendar unchanged.
        if (jobType == 20 || jobType == 21 || jobType == 22) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 0);
        }
        Date time = calendar.getTime();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        date = df.format(time);
        textTime.setText(date);
    }


    /**
     * Builds the code-0 list request for the current page and date. The teamId parameter is left
     * out entirely when sf is 3; otherwise info2's team takes precedence over ylssTeamId. rows is
     * always sent as 100, and the reply is read in onSuccess and then the handler.
     */
    private void getDate() {
        isLoading = true;
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        if (sf != 3) {
            if (info2 !=null) {
                map.put("teamId", "" + info2.getTeamId());
            }else {
                map.put("teamId", "" + ylssTeamId);
            }
        }
        map.put("page", "" + page);
        map.put("searchTime", date);
        map.put("rows", "100");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, uri, map, this);
    }

    /**
     * Publishes one task by teamTaskId under code 3, the code noticData also uses; onSuccess does
     * nothing for code 3 beyond the toast.
     */
    private void sendData(A_taskList.InfoBean bean) {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("teamTaskId", bean.getTeamTaskId() + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(3, UrlUtil.mgsendTask2, map, this);
    }

    /**
     * Posts one teamTaskId under code 6; it is called once per taskIds entry, and each code-6
     * success advances progress in onSuccess.
     */
    private void sendAll(String taskId) {
        isLoading = true;
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("teamTaskId", taskId);
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(6, UrlUtil.mgsendTask2, map, this);
    }


    /**
     * Deletes by taskId, not teamTaskId, under code 1; onSuccess has no branch for code 1, so the
     * list changes only on the next refresh.
     */
    private void changeData(A_taskList.InfoBean bean) {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("taskId", bean.getTaskId() + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(1, UrlUtil.deletTask, map, this);
    }

    /**
     * Sends the team id to the notice URL under code 3; the tv_alldel tap triggers it.
     */
    private void noticData() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("teamId", ylssTeamId + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(3, UrlUtil.mgnoticTask2, map, this);
    }

    /**
     * Marks the current user as resting in the team with ylssLabel 1 under code 4; a success
     * switches tvRest to 取消休息 so the next tap cancels.
     */
    private void setReset() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("teamId", ylssTeamId + "");
        map.put("memberId", id + "");
        map.put("ylssLabel", "1");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(4, UrlUtil.url20, map, this);

    }

    /**
     * Same parameters as setReset without ylssLabel, under code 5; a success switches tvRest back
     * to 设置休息 so the next tap sets rest again.
     */
    private void cancelReset() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("teamId", ylssTeamId + "");
        map.put("memberId", id + "");
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(5, UrlUtil.url21, map, this);
    }

    private void deletAll(String taskId) {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("teamTaskId", taskId);
        map.put("memberId", id + "");
        showProgressDialog("正在加载" + progress / taskIds.size() + "%");
        OkGoUtil.postHttp(6, UrlUtil.doctorHome, map, this);
    }


    /**
     * Resets paging so the next list reply replaces the list; pull-to-refresh and onResume use it.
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
        A_taskList bean = new Gson().fromJson(json, A_taskList.class);
        ToastUtil.showToast(bean.getMsg());
        if (requestCode == 0) {
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            // Only a reply whose code is 1 goes to the handler, which parses the JSON again; any
            // other code leaves the list as it was.
            if (bean.getCode() != 1) {
                isLoading = false;
            } else {
                handler.obtainMessage(100, json).sendToTarget();
            }
        } else if (requestCode == 2) {
        } else if (requestCode == 4) {
            if (bean.getCode() == 1) {
                tvRest.setText("取消休息");
            }
        } else if (requestCode == 5) {
            if (bean.getCode() == 1) {
                tvRest.setText("设置休息");
            }
        } else if (requestCode == 3) {
            if (bean.getCode() == 1) {
            }
        } else if (requestCode == 6) {
            // Counts one finished send per code-6 success. When progress reaches the number of
            // taskIds, a toast shows the count, progress goes back to 0, and the list reloads from
            // page 1 with flag cleared.
            Log.i(tag, "progess00  " + progress);
            Log.i(tag, "json---" + json + "--" + progress / taskIds.size());
            flag = true;
            progress++;
            Log.i(tag, "progess  " + progress);
            if (progress == taskIds.size()) {
                ToastUtil.showToast("已发布" + progress);
                progress = 0;
                page = 1;
                isFirstLoading = true;
                flag = false;
                hasMoreData = true;
                getDate();
            }
        }
    }


    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        dismissProgressDialog();
        flag = false;
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }


    /**
     * Runs on the main looper and handles only what 100, the list reply posted from onSuccess.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_taskList bean = new Gson().fromJson(result, A_taskList.class);
                    mDataList = bean.getInfo();
                    /*成功获取更多的数据*/
                    if (isFirstLoading) {
                        taskIds.clear();
                    }
                    for (int i = 0; i < mDataList.size(); i++) {
                        // Only tasks with a start time count as sendable and join taskIds.
                        if (!TextUtils.isEmpty(mDataList.get(i).getStarTime())) {
                            taskIds.add(mDataList.get(i).getTeamTaskId() + "");
                            Log.i(tag, " 任务  " + mDataList.get(i).getTeamTaskId() + "  " + mDataList.get(i).getTaskName());
                        }
                    }
                    /*判断是否还有更多的数据*/
                    if (mDataList.size() >= rows) {
                        /*设置标签+1*/
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first page rebuilds the adapter through initData; later pages append
                    // through adapter.addData.
                    if (isFirstLoading) {
                        /*加载第一页数据*/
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
     * Gate checked by the tv_allsend listener in intview: it starts true, onFail and a completed
     * batch set it false, and a send-all tap and each code-6 success set it true.
     */
    boolean flag = true;

    @OnClick({R.id.tv_allsend, R.id.tv_alldel, R.id.text_time, R.id.back, R.id.tv_baseright, R.id.shuaxin_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allsend:
                for (int i = 0; i < taskIds.size(); i++) {
                    flag = true;
                    sendAll(taskIds.get(i) + "");
                    Log.i(tag, "---flag-" + flag);
                }
                break;
            case R.id.tv_alldel:
                noticData();
                break;
            case R.id.text_time:
                // The picker opens on today's date, not on the date currently shown.
                Calendar calendar = Calendar.getInstance();
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                int d = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Acts only while the picker view is still shown.
                        if (view.isShown()) {
                            // month is zero-based, so month 0 becomes 01; months and days below 10
                            // get a leading zero, giving the yyyy-MM-dd form getTime also uses.
                            date = year + "-" + ((month + 1) > 9 ? ("" + (month + 1)) : ("0" + (month + 1))) + "-" +
                                    (dayOfMonth > 9 ? ("" + dayOfMonth) : ("0" + dayOfMonth));

                            tvBaseright.setText(date);
                            textTime.setText(date);
                            // A new date restarts paging so the reply replaces the list.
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
     * Counter for the bulk send, starting at 0 and raised by each code-6 success; a send-all tap
     * and a completed batch reset it to 0.
     */
    int progress = 0;

    /**
     * Creates a fresh adapter over adapterList and attaches it, then shows the nodata image only
     * when adapterList is empty; each first-page reply calls it.
     */
    public void initData() {
        adapter = new CommonAdapter<A_taskList.InfoBean>(this, adapterList, R.layout.item_liandong1) {
            @Override
            public void convert(ViewHolder helper, A_taskList.InfoBean item, int position) {
                helper.setText(R.id.name, item.getTaskName());
                RelativeLayout relat = (RelativeLayout) helper.getView(R.id.relative2);
                ImageView isgood = (ImageView) helper.getView(R.id.isgood);
                TextView dec = (TextView) helper.getView(R.id.dec);
                TextView dec2 = (TextView) helper.getView(R.id.dec2);
                if (!TextUtils.isEmpty(item.getTaskRemark())) {
                    dec.setText(item.getTaskRemark());
                    dec.setVisibility(View.VISIBLE);
                } else {
                    dec.setText("");
                }
                dec2.setVisibility(View.VISIBLE);
                if (item.getIsGood() == 0) {
                    isgood.setBackgroundResource(R.drawable.wrong);
                } else if (item.getIsGood() == 1) {
                    isgood.setBackgroundResource(R.drawable.right);
                }
                // Team rows show the relative2 block. With a start time, type jiaodao shows
                // taskNum and puts the time span in dec2, while any other or missing type shows
                // teamTaskNum and puts the span in isstart. Non-team rows show only taskNum.
                helper.setText(R.id.num, "");
                helper.setText(R.id.isstart, "");
                dec2.setText("");
                if (ylssTeamId != 0) {
                    relat.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(item.getStarTime())) {
                        if (!TextUtils.isEmpty(type)){
                            if (type.equals("jiaodao")){
                                helper.setText(R.id.num, "数量：" + item.getTaskNum());
                                dec2.setText(item.getStarTime() + "-" + item.getEndTime());
                            }else {
                                helper.setText(R.id.num, "数量：" + item.getTeamTaskNum());
                                helper.setText(R.id.isstart, item.getStarTime() + "-" + item.getEndTime());
                            }
                        }else {
                            helper.setText(R.id.num, "数量：" + item.getTeamTaskNum());
                            helper.setText(R.id.isstart, item.getStarTime() + "-" + item.getEndTime());
                        }

                    }
                } else {
                    helper.setText(R.id.num, "数量：" + item.getTaskNum());
                }
                // The type label is chosen by substring in the order link, social, commun; a type
                // matching none leaves the type text unchanged.
                if (item.getTaskType().contains("link")) {
                    helper.setText(R.id.type, "链接类");
                } else if (item.getTaskType().contains("social")) {
                    helper.setText(R.id.type, "社区类");
                } else if (item.getTaskType().contains("commun")) {
                    helper.setText(R.id.type, "通讯类");
                }
                TextView bt_start = (TextView) helper.getView(R.id.num1);
                // Rows without a start time hide the start button and drop its listener; isStart 0
                // shows 开始, and any other value shows 已开始 with no listener.
                if (item.getStarTime() == null || item.getStarTime().trim().length() < 1) {
                    bt_start.setVisibility(View.INVISIBLE);
                    bt_start.setOnClickListener(null);
                } else {
                    bt_start.setVisibility(View.VISIBLE);
                    if (item.getIsStart() == 0) {
                        bt_start.setText("开始");
                        bt_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    } else {
                        bt_start.setText("已开始");
                        bt_start.setOnClickListener(null);
                    }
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
     * Item order matters because dialogShow maps which 0 and 1 to these positions: for type 1, 删除
     * deletes and 修改 edits; for type 2, 发布 publishes and 做任务人员 opens the people list.
     */
    private String[] select = new String[]{"删除", "修改"};
    private String[] selectMg = new String[]{"发布", "做任务人员"};

    /**
     * Inside this method the type parameter hides the field of the same name and selects the menu
     * meaning: 1 for delete and edit, 2 for publish and people.
     */
    private void dialogShow(String[] item, A_taskList.InfoBean bean, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type == 1) {
                    if (which == 1) {
                        startActivity(new Intent(taskListActivity.this, changeTaskActivity.class)
                                .putExtra("bean", bean)
                        );
                    } else if (which == 0) {
                        changeData(bean);
                    }
                } else if (type == 2) {
                    if (which == 0) {
                        // The double-click check is made with R.id.btn_quite for every row, and a
                        // rejected tap only shows a wait message.
                        if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                            if (!TextUtils.isEmpty(bean.getStarTime())) {
                                sendData(bean);
                            } else {
                                ToastUtil.showToast("此任务暂时未发布");
                            }
                        } else {
                            ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                        }
                    } else if (which == 1) {
                        startActivity(new Intent(taskListActivity.this, taskPeopleListActivity.class)
                                .putExtra("info", bean)
                        );
                    }

                }

            }
        });
        builder.create().show();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        Log.i(tag, "---  " + ylssTeamId + "  " + ylssTeamId);
        if (adapterList.size() > 0) {
            A_taskList.InfoBean bean = adapterList.get(position);
            // A non-null type extra takes precedence over role: jiaodao opens the people list with
            // teamid, filter returns the tapped task to the caller as taskBean with RESULT_OK and
            // closes, and any other value does nothing.
            if (type!=null){
                switch (type){
                    case "jiaodao":
                        startActivity(new Intent(this, taskPeopleListActivity.class)
                                .putExtra("info", bean).putExtra("type","jiaodao")
                                .putExtra("teamid",teamid)
                        );
                        break;
                    case "filter":
                        Intent intent = new Intent();
                        intent.putExtra("taskBean", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                        Log.i(tag,"0");
                        break;
                }
            }else if (sf == 3) {
                dialogShow(select, bean, 1);
            } else if (ylssRoleId == 1) {
                startActivity(new Intent(this, taskPeopleListActivity.class)
                        .putExtra("info", bean)
                );
            } else if (ylssRoleId > 1) {
                if (!TextUtils.isEmpty(bean.getStarTime())) {
                    dialogShow(selectMg, bean, 2);
                } else {
                    ToastUtil.showToast("此任务暂时未发布");
                }

            }

        }

    }
}
