/*
 * Shows a paged list of personnel records fetched from a server. The user can filter it by name,
 * number, entry or leave time range, birthday range, or zone, and can switch between
 * employment-status lists. Every list request is an xUtils POST whose success callback parses the
 * JSON and posts the "info" array to the main-thread handler as message 100; the handler either
 * replaces the list (first page) or appends to it. Shared fields coordinate this: type2 picks the
 * search mode, type is sent as isDel, and page, isFirstLoading, hasMoreData and isLoading drive
 * refresh and scroll loading. Item taps open option menus chosen by jfid, sf and jobType.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.changeTeam;
import com.example.administrator.guangjia.ZhaoPinActivity.moneySalary;
import com.example.administrator.guangjia.ZhaoPinActivity.moneySalary2;
import com.example.administrator.guangjia.ZhaoPinActivity.promoteList;
import com.example.administrator.guangjia.activity.PersonAchieveActivity2;
import com.example.administrator.guangjia.activity.TeamListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.shares_chariman.AccountingSetStockRightActivity;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看所有的人员
 * 可按姓名、编号、时间、生日、战区查找人员
 */
public class PersonnelListActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnDateSetListener {
    /**
     * Created anew by initData each time a first page arrives; later pages are appended to it
     * through addData.
     */
    private CommonAdapter adapter;
    PersonalBean bean;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    /**
     * Bound to the tv_start view but used as an input: it holds the name in name mode and the
     * employee number in number mode (type2 6).
     */
    @BindView(R.id.tv_start)
    EditText edName;
    @BindView(R.id.ed_doctor)
    EditText edDoctor;

    @BindView(R.id.tv_tell)
    EditText tvTell;
    @BindView(R.id.line_adddoctor)
    LinearLayout lineAdddoctor;
    @BindView(R.id.tv_timeselect)
    TextView tvTimeselect;
    @BindView(R.id.tv_rutime)
    TextView tvRutime;
    @BindView(R.id.tv_leavetime)
    TextView tvLeavetime;
    @BindView(R.id.line_isleavetime)
    LinearLayout lineIsleavetime;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.line_query)
    LinearLayout lineQuery;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.people_number)
    TextView peopleNumber;
    @BindView(R.id.tv_teamselect)
    TextView tvTeamselect;
    @BindView(R.id.btn_doctor)
    Button btnDoctor;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_nameselect)
    TextView tvNameselect;
    @BindView(R.id.tv_birtdayselect)
    TextView tvBirtdayselect;
    @BindView(R.id.line_select)
    LinearLayout lineSelect;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Blocks a second page request while one is in flight. The scroll listener sets it; the
     * handler or any failure or validation path clears it.
     */
    private boolean isLoading;      //判断是否正在加载
    private String date;

    /**
     * Read from shared preferences when the activity is constructed. It is compared with fixed id
     * strings throughout to choose menus and allow operations.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * Chooses which log label upDateMsg uses for the server reply; upDate sets it to 2 before a
     * delete.
     */
    int upType = 0;
    private String[] items_upType = {"在职", "离职", "删除"};
    /**
     * Page size sent as "rows"; the handler also compares each page's length with it to decide
     * whether more pages exist.
     */
    private int rows = 10;   //每页显示的数据
    /**
     * One-based page number sent with every list request. It is reset to 1 on each refresh and
     * advanced only by the handler after a full page.
     */
    private int page = 1;      //=第几页
    /**
     * While true, the next handler message replaces the list and rebuilds the adapter, and getDate
     * re-reads the time labels. The handler clears it after the first page lands.
     */
    private boolean isFirstLoading = true;                    // 加载第一页数据
    /**
     * Cleared once a page comes back shorter than rows. Scroll loading then stops until a refresh,
     * query or team selection sets it again.
     */
    private boolean hasMoreData = true;
    /**
     * Formats the epoch-millisecond entry and leave dates in each list row as date plus weekday.
     */
    SimpleDateFormat dateFormater3 = new SimpleDateFormat("yyyy-MM-dd EEEE");     //某年某月某日  星期
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     //某年某月某日 时 分 秒
    String infoId;
    private List<PersonalBean> adapterList = new ArrayList<>();
    String tag = "列表";
    /**
     * Sent as isDel by getName, getDate and getTeam. The menus set it to 0 (on duty), 1 (leaving
     * in progress) or 7 (left), and the zone-transfer menu entry sets it to 10.
     */
    int type = 0;
    /**
     * Search mode. Besides the existing meanings, 3 is zone lookup, 4 is the special zone
     * operation, 5 is birthday range and 6 is employee number; the scroll listener and refresh use
     * it to pick a request method.
     */
    int type2 = 0;   //0 为默认  1时间
    /**
     * Set only by the query button in name mode, so scroll paging keeps calling getName. Refresh
     * clears it, which sends later pages back to getDate.
     */
    boolean byName;  //列表来自姓名查找
    /**
     * Built on the main thread during construction, so network callbacks that post message 100 are
     * handled on the UI thread where the adapter and views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    // Gson turns the "info" array into beans through a TypeToken, because a plain
                    // List.class would lose the element type.
                    List<PersonalBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PersonalBean>>() {
                    }.getType());
                    // Example with rows 10: a page of 10 beans moves page from 1 to 2, so the next
                    // scroll asks for page 2. A page of 7 leaves page unchanged and sets
                    // hasMoreData false, which ends scroll loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // First page: the backing list is replaced in place and initData rebuilds the
                    // adapter, which also switches the empty-state view.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages are appended through the adapter. The empty-state view is
                        // not re-checked here, only in initData.
                        adapter.addData(mDataList);
                    }
                    // Reached only on a successful parse with code 1. Every other outcome clears
                    // the flag in its own callback.
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * Unread message count from preferences. intView turns it into userInfoCount and compares that
     * with "0".
     */
    int count = SpUtil.getInt(this, "userInfoCount", 0);
    String userInfoCount = "";
    /**
     * teamId and groupId are read from preferences here but only appear in a log line in
     * searchName.
     */
    String teamId = SpUtil.getString(this, "teamId", "");
    int groupId = SpUtil.getInt(this, "groupId", 0);
    /**
     * Empty-state view, looked up in intView and shown by initData when the first page has no
     * rows.
     */
    private View nodata;
    /**
     * Set by onDateSet and compared before date-range requests. Both start at 0, so the check
     * passes until a time is picked. Picking only a start time makes start greater than end (0),
     * and the request is refused until an end time is picked too.
     */
    private long startMillseconds;
    private long endMillseconds;
    /**
     * Single picker shared by both time fields; isStart records which label the confirmed value
     * belongs to.
     */
    private TimePickerDialog mDialogAll;
    private boolean isStart;
    /**
     * Menu for typeXml 10. Both entries open the team picker; index 1 also sets lz_levae so the
     * chosen team is queried through LZ_date.
     */
    final String[] zoneOptions = {
            "战区查找", // 0
            "战区未签字人员", // 1
    };
    /**
     * In onItemClick, values 1 to 3 open the team-change screen directly when no other menu
     * applies.
     */
    private int jobType = SpUtil.getInt(this, "jobType", 0);
    /**
     * Becomes 1 through the second zone option. While it is 1, onActivityResult and mode-4 scroll
     * paging call LZ_date instead of getTeam.
     */
    int lz_levae = 0;
    /**
     * Name of the picked team. Only getTeam sends it; LZ_date sends the id alone.
     */
    String teamName = "";
    /**
     * Menu for typeXml 4: index 0 opens promoteList with type "6", any other index with type "8".
     */
    private String[] hasMoney = new String[]{
            "有工资", // 0
            "没工资", // 1
    };
    /**
     * Menu for typeXml 1, shown to other users. Index 1 maps to type 7 and index 2 to type 1,
     * matching the labels.
     */
    private String[] people = new String[]{
            "在职", // 0
            "已离职", // 1
            "离职办理中", // 2
    };

    /**
     * Menu for typeXml 2 with only four entries, so a user shown it can reach only details and the
     * three status filters.
     */
    private String[] kuaiji2 = new String[]{
            "员工详情", // 0
            "在职", // 1
            "离职办理中", // 2
            "已离职", // 3
    };
    /**
     * Menu for typeXml 2 in which index 5 opens stock-right settings. dialogShow2 detects this
     * array by reference to tell it apart from the salary-entry entry at the same index in kuaiji.
     */
    private String[] kuaiji3 = new String[]{
            "员工详情", // 0
            "在职", // 1
            "离职办理中", // 2
            "已离职", // 3
            "离职工资查看", // 4
            "人员股份设置", // 5
    };
    /**
     * Full accounting menu for typeXml 2. Index 5 is on-duty salary entry (only while type is 0)
     * and index 6 is withdrawal records.
     */
    private String[] kuaiji = new String[]{
            "员工详情", // 0
            "在职", // 1
            "离职办理中", // 2
            "已离职", // 3
            "离职工资查看", // 4
            "会计在职工资录入", // 5
            "提现记录", // 6
    };
    /**
     * Menu for typeXml 3, shown to the two jfids checked first in onItemClick. Index 1 deletes the
     * record and index 5 opens the team-change screen.
     */
    private String[] items_pic = new String[]{"员工详情", "王总删除", "在职", "离职办理中", "已离职", "调战区(王总)"};
    /**
     * Items for showDialog2. intView may replace the first label with an unread marker when there
     * are unread messages.
     */
    private String[] items_lz = new String[]{"王总调战区", "王总升降职位"};
    private String[] houdong = new String[]{"员工详情", "在职", "离职办理中", "已离职", "离职工资查看", "会计在职工资录入", "医来伸手角色设置"};
    private String[] grade = new String[]{"组员", "实习科长", "科长", "实习经理", "副经理", "经理", "副总", "总经理"};
    /**
     * Formats a confirmed picker time as year-month-day hour:minute. That text goes on the time
     * labels and is later sent as entryDate and leaveDate.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");     //某年某月某日 时 分
    /**
     * Id of the team chosen in TeamListActivity, kept as a string and sent as teamId by getTeam
     * and LZ_date.
     */
    String teamid = "";
    String mid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun2);
        ButterKnife.bind(this);
        // Views, listeners and the time picker must be set up before the first request, because
        // its callbacks touch the footer, the refresh spinner and the count label.
        intView();
        // Initial load: mode 0 with type 0 and page 1, through getDate rather than getName because
        // byName starts false.
        getDate();
    }

    private void intView() {
        // The count becomes a string so the unread check below compares it with "0".
        userInfoCount = String.valueOf(count);
        setTitle("员工列表", "王总/会计");
        Log.i(tag, "userInfoCount  " + userInfoCount);
        // With unread messages and the matching jfid, the right title turns red. The loop changes
        // only index 0 of items_lz, so the permission menu flags its first entry.
        if (!userInfoCount.equals("0")) {
            if (jfid.equals("scss31418")) {
                tvBaseright.setText("有消息");
                tvBaseright.setTextColor(Color.RED);
                for (int i = 0; i < items_lz.length; i++) {             //显示未读消息
                    if (i == 0) {
                        items_lz[i] = "调战区有未读   ";
                    }
                }
            }
            Log.i(tag, "infor  " + userInfoCount);
        }
        // The picker is built once here. The time-label clicks still check it for null before
        // showing it.
        initTimePicker();
        lineQuery.setVisibility(View.VISIBLE);
        peopleNumber.setVisibility(View.VISIBLE);
        lineSelect.setVisibility(View.VISIBLE);
        nodata = findViewById(R.id.nodata);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Paging starts only when a fling settles on a non-empty list, the last row is
                // visible, more data exists and no request is running.
                if (i == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = absListView.getLastVisiblePosition();           //获取最后一个可见条目的位置
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        isLoading = true;
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        // Picks the request that matches the current mode. Example: type2 4 with
                        // lz_levae 0 pages through getTeam; with lz_levae 1 through LZ_date. Type2
                        // 0 after a name query uses getName, and every other case uses getDate.
                        if (type2 == 3 || (type2 == 4 && lz_levae != 1)) {
                            getTeam();
                        } else if (type2 == 4) {
                            LZ_date();
                        } else if (type2 == 0 && byName) {
                            getName();
                        } else {
                            getDate();
                        }
                        Log.i("测试", "---" + type2);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh restarts from page 1. The zone modes reload with their
                        // own request; all other modes go through Refresh, which also leaves
                        // name-query paging.
                        if (type2 == 3) {                                     //战区
                            page = 1;
                            isFirstLoading = true;
                            hasMoreData = true;
                            getTeam();
                        } else if (type2 == 4) {
                            page = 1;
                            isFirstLoading = true;
                            hasMoreData = true;
                            LZ_date();
                        } else {
                            Refresh();
                        }
                    }
                });

    }

    /**
     * Restarts the general list from page 1 with the current type and type2. It clears byName so
     * the next pages come from getDate as well.
     */
    private void Refresh() {
        byName = false;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    /**
     * Pages through a name search using the shared paging fields. An empty name stops before any
     * request and clears the loading flag and footer so scrolling can retry.
     */
    private void getName() {
        String name = edName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("姓名不能为空");
            isLoading = false;
            lv_income.footLoadingLayout.setVisibility(View.GONE);
        } else {
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("teamId", "");
            // teamId is sent empty and the status filter goes out as isDel, so the search follows
            // the current type.
            params.addBodyParameter("realName", name);
            params.addBodyParameter("isDel", type + "");
            params.addBodyParameter("isSimple", UrlUtil.isSample);
            params.addBodyParameter("rows", rows + "");
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("verCode", UrlUtil.code);
            Log.i(tag, "姓名查找  " + type);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalListTeam, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> arg0) {
                    lv_income.footLoadingLayout.setVisibility(View.GONE);
                    Log.i(tag, "列表nnn  " + arg0.result.toString());
                    ToastUtil.showToast("提交成功");
                    try {
                        JSONObject jsonObj = new JSONObject(arg0.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        // Code 1 hands the rows to the handler, which replaces or appends them
                        // depending on isFirstLoading.
                        if (code == 1) {
                            JSONArray js = jsonObj.getJSONArray("info");
                            handler.obtainMessage(100, js).sendToTarget();
                        } else {
                            ToastUtil.showToast(msg);
                            isLoading = false;
                        }
                    } catch (JSONException e1) {
                        isLoading = false;
                        PgyCrashManager.reportCaughtException(getApplication(), e1);

                        e1.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    isLoading = false;
                    lv_income.footLoadingLayout.setVisibility(View.GONE);
                    ToastUtil.showToast("有误");

                }
            });
        }
    }

    /**
     * Posts a keyword search to the seacher endpoint with the current page and rows. Its rows
     * reach the list through the same handler message, but this method changes none of the paging
     * flags itself.
     */
    public void searchName(String name) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("searchName", name);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        Log.i(tag, " groupId  " + groupId + " teamId   " + teamId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.seacher, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Log.i(tag, arg0.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(arg0.result.toString());

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        if (code == 1) {
                            handler.obtainMessage(100, js).sendToTarget();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e1) {
                    PgyCrashManager.reportCaughtException(getApplication(), e1);

                    e1.printStackTrace();
                }


            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Main list request for modes other than zone lookup, sending the time range, paging and the
     * status filter as isDel.
     */
    private void getDate() {
        Log.i(tag, "type 333 " + type);
        // Labels are read only for the first page. The query button resets them right after
        // calling this, so later pages must reuse the stored strings to keep the same range.
        if (isFirstLoading) {
            startTime = tvRutime.getText().toString().trim();
            endTime = tvLeavetime.getText().toString().trim();
        }
        // Uses the picker's millisecond values rather than the label text. The loading flag,
        // footer and spinner are cleared so the user can try again.
        if (startMillseconds > endMillseconds) {
            ToastUtil.showToast("开始时间不能大于结束时间");
            isLoading = false;
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("entryDate", startTime);
            params.addBodyParameter("leaveDate", endTime);
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("rows", rows + "");
            // Birthday mode sends the same range again under starTime and endTime, in addition to
            // entryDate and leaveDate.
            if (type2 == 5) {          //生日查找
                params.addBodyParameter("starTime", "" + startTime);
                params.addBodyParameter("endTime", "" + endTime);
            }

            // Number mode needs the text field. Returning here skips the request, after clearing
            // the same indicators as a failed range check.
            if (type2 == 6) {          //编号查找
                String edname = edName.getText().toString().trim();
                if (edname.isEmpty()) {
                    ToastUtil.showToast("编号不能为空");
                    isLoading = false;
                    lv_income.footLoadingLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                params.addBodyParameter("number", edname);
            }
            // Sent empty here; getTeam and LZ_date send the picked team instead.
            params.addBodyParameter("teamId", "");
            params.addBodyParameter("isSimple", UrlUtil.isSample);
            params.addBodyParameter("isDel", type + "");
            Log.i(tag, "isDel---" + type);
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            Log.i(tag, "type2 " + type2 + " entryDate " + startTime
                    + " leaveDate " + endTime + " isDel " + type);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalListTeam, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> arg0) {
                    // Indicators are cleared before parsing, so they close even if the JSON turns
                    // out to be malformed.
                    dismissProgressDialog();
                    lv_income.footLoadingLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);

                    String response = arg0.result.toString();
                    Log.i(tag, "列表  " + response);
                    try {
                        JSONObject jsonObj = new JSONObject(arg0.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        // These count keys are read before code is checked. A reply without them
                        // throws JSONException and lands in the catch, so no rows are shown.
                        String leaveNum = jsonObj.getString("leaveNum");
                        String allNum = jsonObj.getString("allNum");
                        String allleave = jsonObj.getString("leavingNum");

                        // On-duty count is allNum minus leaveNum. Example: allNum "25" and
                        // leaveNum "7" give 18.0, shown with its decimal point because the double
                        // is concatenated.
                        double zaizhi = sub(Double.parseDouble(allNum), Double.parseDouble(leaveNum));
                        peopleNumber.setText("在职人数：" + zaizhi + " 离职人数：" + leaveNum + ",正在办理离职：" + allleave + ",总人数：" + allNum);
                        if (code == 1) {
                            JSONArray js = jsonObj.getJSONArray("info");
                            handler.obtainMessage(100, js).sendToTarget();
                        } else {
                            ToastUtil.showToast(msg);
                            isLoading = false;
                        }
                    } catch (JSONException e1) {
                        isLoading = false;
                        PgyCrashManager.reportCaughtException(getApplication(), e1);
                        e1.printStackTrace();
                    }


                }

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    isLoading = false;
                    dismissProgressDialog();
                    lv_income.footLoadingLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtil.showToast("有误");

                }
            });
        }
    }

    /**
     * Zone request. Unlike getDate, it re-reads the time labels for every page and skips the
     * start-before-end check. It sends the picked team's id and name with the current status
     * filter.
     */
    private void getTeam() {                         //战区
        startTime = tvRutime.getText().toString().trim();
        endTime = tvLeavetime.getText().toString().trim();
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("entryDate", startTime);
        params.addBodyParameter("leaveDate", endTime);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("teamId", teamid);
        params.addBodyParameter("teamName", teamName);
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("isDel", type + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        Log.i(tag, " teamid " + teamid + " teamName " + teamName);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalListTeam, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                String response = arg0.result.toString();
                Log.i(tag, "列表  " + response);
                try {
                    JSONObject jsonObj = new JSONObject(arg0.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    String leaveNum = jsonObj.getString("leaveNum");
                    String allNum = jsonObj.getString("allNum");
                    String allleave = jsonObj.getString("leavingNum");
                    double zaizhi = sub(Double.parseDouble(allNum), Double.parseDouble(leaveNum));
                    peopleNumber.setText("在职人数：" + zaizhi + " 离职人数：" + leaveNum + ",正在办理离职：" + allleave + ",总人数：" + allNum);
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e1) {
                    isLoading = false;
                    PgyCrashManager.reportCaughtException(getApplication(), e1);
                    e1.printStackTrace();
                }


            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("有误");

            }
        });
    }

    /**
     * Posts a status change for one record (infoId plus isDel) to the update endpoint behind a
     * progress dialog. On success it only logs the reply under the label chosen by upType, and the
     * shown list is not reloaded.
     */
    private void upDateMsg(int inford, int type) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("infoId", inford + "");
        params.addBodyParameter("isDel", type + "");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalUpdate, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                dismissProgressDialog();
                String response = arg0.result.toString();
                if (upType == 0) {
                    Log.i(tag, "在职修改  " + response + "  " + inford);
                } else if (upType == 1) {
                    Log.i(tag, "离职职修改  " + response + "  " + inford);
                } else {
                    Log.i(tag, "删除修改  " + response + "  " + inford);
                }

            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                dismissProgressDialog();
                ToastUtil.showToast("有误");

            }
        });
    }

    /**
     * Time strings shared by the request methods. getDate sets them on first pages; getTeam and
     * LZ_date set them on every call.
     */
    private String startTime;
    private String endTime;

    /**
     * Zone query used after the second zone option. It checks the time range like getDate and
     * re-reads the labels like getTeam.
     */
    private void LZ_date() {
        startTime = tvRutime.getText().toString().trim();
        endTime = tvLeavetime.getText().toString().trim();
        if (startMillseconds > endMillseconds) {
            ToastUtil.showToast("开始时间不能大于结束时间");
            isLoading = false;
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("entryDate", startTime);
            params.addBodyParameter("leaveDate", endTime);
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("rows", rows + "");
            params.addBodyParameter("teamId", teamid);
            params.addBodyParameter("isSimple", UrlUtil.isSample);
            // isDel is always 5 here, whatever the current type, and no teamName is sent.
            params.addBodyParameter("isDel", 5 + "");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            Log.i(tag, "realName " + type + " entryDate " + startTime
                    + " leaveDate " + endTime + " isDel " + type);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalListTeam, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> arg0) {
                    dismissProgressDialog();
                    lv_income.footLoadingLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);

                    String response = arg0.result.toString();
                    Log.i(tag, "列表  " + response);
                    try {
                        JSONObject jsonObj = new JSONObject(arg0.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        String leaveNum = jsonObj.getString("leaveNum");
                        String allNum = jsonObj.getString("allNum");
                        String allleave = jsonObj.getString("leavingNum");
                        // Same count arithmetic as getDate, for example 25 total and 7 left shows
                        // 18.0 on duty.
                        double zaizhi = sub(Double.parseDouble(allNum), Double.parseDouble(leaveNum));
                        peopleNumber.setText("在职人数：" + zaizhi + " 离职人数：" + leaveNum + ",正在办理离职：" + allleave + ",总人数：" + allNum);
                        if (code == 1) {
                            JSONArray js = jsonObj.getJSONArray("info");
                            handler.obtainMessage(100, js).sendToTarget();
                        } else {
                            ToastUtil.showToast(msg);
                            isLoading = false;
                        }
                    } catch (JSONException e1) {
                        isLoading = false;
                        PgyCrashManager.reportCaughtException(getApplication(), e1);
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    isLoading = false;
                    dismissProgressDialog();
                    lv_income.footLoadingLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtil.showToast("有误");

                }
            });
        }
    }


    /**
     * Builds a new adapter over adapterList for the first page and switches the empty-state view.
     * Later pages reuse this adapter.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonalBean>(this, adapterList, R.layout.item_kqxq3) {
            @Override
            public void convert(ViewHolder helper, PersonalBean item, final int position) {
                TextView ruTime = helper.getView(R.id.money);
                TextView yy = helper.getView(R.id.yy);
                TextView number = helper.getView(R.id.num);
                TextView data = helper.getView(R.id.data);
                TextView tv_bank_name = helper.getView(R.id.bank_name);
                TextView tvdoctor = helper.getView(R.id.tell_no);
                TextView tv_leave_wage = helper.getView(R.id.leave_wage);
                TextView tv_bank_card = helper.getView(R.id.bank_card);
                // Rows without a team name show a placeholder zone label in front of the real name
                // and alias.
                if (!TextUtils.isEmpty(item.getTeamName())) {
                    data.setText(item.getTeamName() + " " + item.getRealName() + " ," + "别名：" + item.getCommonName());
                } else {
                    data.setText("战区：无" + "  " + item.getRealName() + " ," + "别名：" + item.getCommonName());
                }
                ImageView pic = helper.getView(R.id.headpic);
                // The head image animation restarts each time a row is bound, including rows
                // recycled during scrolling.
                Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_in);
                pic.startAnimation(mAnimation);
                GlideUtil.GlideImage(item.getHeadImage(), pic, R.drawable.me_3);
                // The entry date string is parsed as epoch milliseconds.
                // SimpleDateFormat.format(Object) accepts the resulting Long as a Number.
                yy.setText("入职时间：" + dateFormater3.format(Long.valueOf(item.getEntryDate())));
                int isdetial = item.getIsDel();
                // Statuses 7, 8 and 9 fill the leave-time line and a status suffix. Any other
                // status sets only the number line.
                if (isdetial == 7) {            //7为会计录工资离职结束
                    ruTime.setText("离职时间：" + dateFormater3.format(Long.valueOf(item.getLeaveDate())));
                    number.setText("编号：" + item.getNumber() + ",  会计录工资已离职");
                } else if (isdetial == 8) {            //8为没工资离职结束
                    ruTime.setText("离职时间：" + dateFormater3.format(Long.valueOf(item.getLeaveDate())));
                    number.setText("编号：" + item.getNumber() + ",  没工资已离职");
                } else if (isdetial == 9) {            //9为经理录工资离职结束
                    ruTime.setText("离职时间：" + dateFormater3.format(Long.valueOf(item.getLeaveDate())));
                    number.setText("编号：" + item.getNumber() + ",  经理录工资已离职");
                } else {
                    number.setText("编号：" + item.getNumber());
                }


            }
        };
        lv_income.setAdapter(adapter);
        // Runs only for first pages, so an appended page never hides or shows the empty-state
        // view.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bound ids are given as raw resource integers, while the switch below matches them by
     * R.id names. Each case opens the time picker, changes the search mode and its visible inputs,
     * or starts a query.
     */
    @OnClick({2131821217, 2131821282, 2131821062, 2131821278, 2131821060, 2131821061, 2131821272, 2131821276,
            2131821275, 2131821273, 2131821274})
    public void onClick(View view) {
        switch (view.getId()) {

            // isStart is set after show(), which is early enough because onDateSet runs only when
            // the user confirms.
            case R.id.tv_rutime:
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
            // In name mode the query button starts a paged name search. Every other mode,
            // including the zone modes, restarts through Refresh and getDate.
            case R.id.bt_query:

                if (type2 == 0) {
                    byName = true;
                    page = 1;
                    isFirstLoading = true;
                    hasMoreData = true;
                    getName();
                } else {
                    Refresh();
                }
                Log.i(tag, "type2  " + type2 + "  type " + type);
                // Labels are reset after the request has already read them. Later pages keep the
                // stored startTime and endTime.
                tvRutime.setText("请选择时间");
                tvLeavetime.setText("请选择时间");
                break;
            // The permission menu opens only for the listed jfids, with 1 passed as the position
            // and the current infoId field.
            case R.id.tv_baseright:
                if (jfid.equals("scss10002") || jfid.equals("scss31418") || jfid.equals("scss31376") || "scss10003".equals(jfid) || "scss33523".equals(jfid) || "scss33106".equals(jfid) || "scss31462".equals(jfid)) {
                    upTeam(1, infoId);
                } else {
                    ToastUtil.showToast("不好意思，只能没有权限");
                }
                break;
            // Switches to name mode and shows the input but loads nothing until the query button
            // is pressed.
            case R.id.tv_nameselect:
                lineQuery.setVisibility(View.VISIBLE);
                lineIsleavetime.setVisibility(View.GONE);
                edName.setVisibility(View.VISIBLE);
                tvTeam.setVisibility(View.GONE);
                type2 = 0;
                Log.i(tag, "type2  1 " + type2);
                break;
            // Birthday mode reloads at once with the current labels, then shows the time range row
            // for the next query.
            case R.id.tv_birtdayselect:
                type2 = 5;
                Refresh();
                lineQuery.setVisibility(View.VISIBLE);
                lineIsleavetime.setVisibility(View.VISIBLE);
                edName.setVisibility(View.GONE);
                tvTeam.setVisibility(View.GONE);
                break;
            // Number mode reloads at once. With the field still empty, getDate shows a toast and
            // sends nothing.
            case R.id.tv_number:
                type2 = 6;
                Refresh();
                lineQuery.setVisibility(View.VISIBLE);
                lineIsleavetime.setVisibility(View.GONE);
                edName.setVisibility(View.VISIBLE);
                edName.setHint("请输入编号");
                tvTeam.setVisibility(View.GONE);
                break;
            // Only reveals the zone label; type2 is unchanged until the label itself is tapped.
            case R.id.tv_teamselect:  //战区
                tvTeam.setVisibility(View.VISIBLE);
                lineIsleavetime.setVisibility(View.GONE);
                edName.setVisibility(View.GONE);
                lineQuery.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_timeselect:
                lineQuery.setVisibility(View.VISIBLE);
                lineIsleavetime.setVisibility(View.VISIBLE);
                edName.setVisibility(View.GONE);
                tvTeam.setVisibility(View.GONE);
                type2 = 1;
                Log.i(tag, "type2 2 " + type2);
                break;
            // For two jfids this enters mode 4 and shows zoneOptions as typeXml 10. Everyone else
            // enters mode 3 and picks a team directly, with request code 100.
            case R.id.tv_team:
                lineQuery.setVisibility(View.VISIBLE);
                if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
                    tvTeamselect.setText("王总战区操作");
                    type2 = 4;
                    dialogShow2(zoneOptions, 10, bean, type, 10);
                } else {
                    tvTeamselect.setText("战区查找");
                    type2 = 3;
                    startActivityForResult(new Intent(this, TeamListActivity.class).putExtra("type", "filter")
                            , 100);
                }

                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Log.i(tag, "离职---" + type + "  type2  " + type2);
        // Row position maps straight into adapterList, which the handler keeps in step with the
        // adapter's data.
        PersonalBean bean = adapterList.get(i);
        // These two jfids always get the items_pic menu (typeXml 3), before any other check.
        if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
            dialogShow2(items_pic, i, bean, type, 3);
        } else {
            // For the listed jfids or sf 3: scss31376 with type 0, or sf 3, gets kuaiji. Other
            // scss31376 cases, or sf 5 with a listed jfid, get kuaiji3. The next group of ids gets
            // kuaiji2. The remaining listed ids open the team-change screen when jobType is 1 to
            // 3. Everyone else gets the status menu.
            if (jfid.equals("scss31418") || jfid.equals("scss25050") || jfid.equals("scss10002") || jfid.equals("scss31376") || sf == 3 || jfid.equals("scss33658") || jfid.equals("scss33106") || jfid.equals("scss10003") || jfid.equals("scss33523") || "scss31462".equals(jfid)) {
                if (jfid.equals("scss31376") || sf == 5 || sf == 3) {
                    // && binds tighter than ||, so this is true for scss31376 with type 0 or for
                    // sf 3 in any state.
                    if (type == 0 && jfid.equals("scss31376") || sf == 3) {
                        dialogShow2(kuaiji, i, bean, type, 2);
                    } else {
                        dialogShow2(kuaiji3, i, bean, type, 2);
                    }
                } else if (sf == 3) {
                    dialogShow2(houdong, i, bean, type, 2);
                } else if (jfid.equals("scss33106") || jfid.equals("scss10003") || jfid.equals("scss25050") || jfid.equals("scss33523") || "scss31462".equals(jfid)) {
                    dialogShow2(kuaiji2, i, bean, type, 2);
                } else if (jobType == 1 || jobType == 2 || jobType == 3) {
                    startActivity(new Intent(this, changeTeam.class).
                            putExtra("infoId", "" + bean.getInfoId()).putExtra("teamName", bean.getTeamName()));
                }
            } else {                   //其他普通人员
                dialogShow2(people, i, bean, type, 1);
            }
        }
    }

    /**
     * Shows a list menu whose meaning depends on typeXml (1 to 4 or 10). The type parameter
     * shadows the field, so the listener reads and writes the field through
     * PersonnelListActivity.this.type.
     */
    private void dialogShow2(final String[] items, final int position, final PersonalBean bean, int type, final int typeXml) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The menu is dismissed before acting, so any screen started below is not stacked
                // behind the dialog.
                dialogInterface.dismiss();
                // Status filter menu: each choice sets the field type and restarts from page 1
                // through Refresh, keeping the current type2 mode.
                if (typeXml == 1) {
                    if (i == 0) {                        //  在职
                        PersonnelListActivity.this.type = 0;
                        Refresh();
                    } else if (i == 1) {                     //已离职
                        PersonnelListActivity.this.type = 7;
                        Refresh();
                    } else {             //离职办理中
                        PersonnelListActivity.this.type = 1;
                        Refresh();
                    }
                } else if (typeXml == 2) {
                    if (i == 0) {
                        checkDetial(position, bean, PersonnelListActivity.this.type);
                    } else if (i == 1) {                        //在职
                        PersonnelListActivity.this.type = 0;
                        Refresh();
                    } else if (i == 2) {                     //离职办理中
                        PersonnelListActivity.this.type = 1;
                        Refresh();
                    } else if (i == 3) {             //已离职
                        PersonnelListActivity.this.type = 7;
                        Refresh();
                    } else if (i == 4) {      //离职工资查看
                        startActivity(new Intent(PersonnelListActivity.this, moneySalary2.class)
                                .putExtra("infoId", "" + bean.getInfoId()).putExtra("type", "" + PersonnelListActivity.this.type).putExtra("bean", bean));
                    } else if (i == 5) {      //股份设置或在职工资录入
                        if (items == kuaiji3 && (jfid.equals("scss31376") || jfid.equals("scss33523"))) {
                            Intent intent = new Intent(PersonnelListActivity.this, AccountingSetStockRightActivity.class);
                            intent.putExtra("stockRightInfoId", bean.getInfoId());
                            startActivity(intent);
                        } else if (jfid.equals("scss31376") || sf == 3 || jfid.equals("scss10000")) {       //会计在职
                            if (PersonnelListActivity.this.type == 0) {
                                startActivity(new Intent(PersonnelListActivity.this, moneySalary.class).
                                        putExtra("type", "" + PersonnelListActivity.this.type).putExtra("bean", bean));
                            }
                        }
                    } else if (i == 6) {       //提现记录
                        // A record with infoId 0 has no withdrawal history to show, and only one
                        // jfid may open it; the extra key is "infold".
                        if (bean.getInfoId() == 0) {
                            ToastUtil.showToast("请绑定该人员人事档案");
                        } else if (!jfid.equals("scss31376")) {
                            ToastUtil.showToast("抱歉只能李会计看");
                        } else {
                            startActivity(new Intent(PersonnelListActivity.this, PersonAchieveActivity2.class).putExtra("infold", "" + bean.getInfoId()));
                        }
                    }
                } else if (typeXml == 3) {
                    if (i == 0) {
                        checkDetial(position, bean, PersonnelListActivity.this.type);
                    } else if (i == 1) {       //删除人员
                        upDate(position);
                    } else if (i == 2) {       //在职
                        PersonnelListActivity.this.type = 0;
                        Refresh();
                    } else if (i == 3) {         //离职办理中
                        PersonnelListActivity.this.type = 1;
                        Refresh();
                    } else if (i == 4) {             //已离职
                        PersonnelListActivity.this.type = 7;
                        Refresh();
                    } else if (i == 5) {
                        // type becomes 10 in both outcomes, so the next list request sends isDel
                        // 10.
                        PersonnelListActivity.this.type = 10;
                        if (!jfid.equals("scss31418")) {
                            ToastUtil.showToast("只能王总调");
                        } else {
                            startActivity(new Intent(PersonnelListActivity.this, changeTeam.class).
                                    putExtra("infoId", "" + bean.getInfoId()).putExtra("teamName", bean.getTeamName()));
                        }
                    }
                } else if (typeXml == 4) {         //有工资,没工资
                    if (i == 0) {
                        startActivity(new Intent(PersonnelListActivity.this, promoteList.class).
                                putExtra("type", "6").putExtra("bean", bean));
                    } else {
                        startActivity(new Intent(PersonnelListActivity.this, promoteList.class).
                                putExtra("type", "8").putExtra("bean", bean));
                    }
                } else if (typeXml == 10) {
                    if (i == 0) {         //正常战区
                        selectTeam();
                    } else {
                        lz_levae = 1;
                        selectTeam();
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * Shows items_lz in a platform AlertDialog with a cancel button. Index 0 opens promoteList
     * with type "3" and index 1 with type "4", each passing the bean field.
     */
    public void showDialog2(final int position, String infoId) {         //调战区、升降职位等权限操作
        new android.app.AlertDialog.Builder(this).setTitle("王总/会计权限").setItems(items_lz, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                switch (i) {
                    case 0:
                        startActivity(new Intent(PersonnelListActivity.this, promoteList.class).
                                putExtra("type", "3").putExtra("bean", bean));
                        break;
                    case 1:
                        startActivity(new Intent(PersonnelListActivity.this, promoteList.class).
                                putExtra("type", "4").putExtra("bean", bean));
                        break;
                    case 2:
                        if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
                            dialogShow2(hasMoney, position, bean, type, 4);
                        } else {
                            ToastUtil.showToast("抱歉只能王总看");
                        }
                        break;
                }
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        }).show();
    }


    /**
     * Looks up the record at position, stores its infoId and sets upType 2. Only the two listed
     * jfids go on to send the delete (isDel 2); others get a toast.
     */
    private void upDate(int i) {          //删除
        if (adapterList != null) {
            PersonalBean bean = adapterList.get(i);
            infoId = bean.getInfoId() + "";
            upType = 2;
            if ("scss25050".equals(jfid) || "scss31418".equals(jfid)) {
                upDateMsg(bean.getInfoId(), 2);           //2为删除
            } else {
                ToastUtil.showToast("不好意思,非王总无权限");
            }

        }
    }

    /**
     * Subtracts through BigDecimal built from the exact double values, then converts back.
     * Example: sub(25, 7) returns 18.0.
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.subtract(b2).doubleValue();
    }


    /**
     * Request code 100 must match the case in onActivityResult that reads the chosen TeamBean.
     */
    private void selectTeam() {
        startActivityForResult(new Intent(this, TeamListActivity.class).putExtra("type", "filter"), 100);
    }                 //选择战区

    /**
     * Forwards to showDialog2, with type used as the position argument.
     */
    private void upTeam(int type, String infoId) {
        showDialog2(type, infoId);
    }

    /**
     * tenYears is 10 × 365 days in milliseconds, 315,360,000,000, ignoring leap days. The picker
     * allows times from now minus that to now plus that, uses cyclic wheels down to the minute,
     * and calls back onDateSet on this activity.
     */
    private void initTimePicker() {
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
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
     * Writes the formatted text to the label chosen by isStart and keeps the milliseconds for the
     * start-before-end check in getDate and LZ_date.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = dateFormater.format(new Date(millseconds));
        if (isStart) {
            tvRutime.setText(text);
            startMillseconds = millseconds;
        } else {
            tvLeavetime.setText(text);
            endMillseconds = millseconds;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled team picker changes nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    // The picker returns a Serializable TeamBean under "TeamBean". Its id and name
                    // become the zone filter, and paging restarts at page 1.
                    TeamBean teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    teamid = teamBean.getTeamId() + "";
                    tvTeam.setText(teamBean.getTeamName());
                    teamName = teamBean.getTeamName();
                    page = 1;
                    isFirstLoading = true;
                    hasMoreData = true;
                    // lz_levae decides whether the new team is queried with isDel 5 through
                    // LZ_date or with the current type through getTeam.
                    if (lz_levae == 1) {
                        LZ_date();
                    } else {
                        getTeam();
                    }

                    break;

            }
        }
    }


    /**
     * Opens the detail screen for the given bean, passing its infoId and the current status filter
     * as strings; position is not used.
     */
    private void checkDetial(int position, PersonalBean bean, int type) {  //人员详情
        if (adapterList != null) {
            startActivity(new Intent(this, PersonnelActivity.class).putExtra("infoId", "" + bean.getInfoId())
                    .putExtra("bean", bean).putExtra("type", "" + type));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
