/*
 * Lists deduction records fetched page by page from a server and lets the user open a record's
 * detail screen or export the loaded rows to an .xls file. The visible status filter depends on
 * the user's role and is chosen from a drop-down popup. onResume, the swipe gesture, a popup
 * selection and a picked team member all call reFresh, which resets paging and calls getDate.
 * getDate builds the POST parameters from type, status, saved preferences and the filter fields,
 * then sends them through OkGoUtil with this activity as the callback. onSuccess passes a
 * successful response to the handler, which parses it, moves the page counter on, and either
 * builds the adapter through initData or appends to it. The popup position is stored in idsex and
 * indexes both a title array and a status-code array, so the entries of each pair must stay in the
 * same order.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.TeamPeopleActivty;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ExcelUtils;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//扣钱项目
public class MoneyProject extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.tv_basetitle)
    TextView tv_basetitle;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.nodata)
    ImageView nodata;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initData on the first page of every refresh; later pages are handed to it through
     * addData, so it is null until the first successful load.
     */
    private CommonAdapter adapter;
    /**
     * Built lazily on the first showWindow call and then reused, so its labels and unread counts
     * are fixed from that first opening.
     */
    private PopupWindow popupwindow;
    /**
     * Page size sent as "rows"; a response shorter than this marks the end of the data.
     */
    private int rows = 20;
    /**
     * Next page to request; reset to 1 by reFresh and advanced by the handler after each full
     * page.
     */
    private int page = 1;
    /**
     * True until the first page of a refresh arrives; it decides whether the handler rebuilds the
     * adapter or appends to it.
     */
    private boolean isFirstLoading = true;
    /**
     * Set when a request starts and cleared on success, on a failure code or on a network failure;
     * the scroll listener will not start another load while it is set.
     */
    private boolean isLoading;
    private boolean hasMoreData = true;
    /**
     * Rows currently bound to the list and read by position in onItemClick and getRecordData;
     * replaced from mDataList on every first page.
     */
    private List<A_moneyBean.InfoBean> adapterList = new ArrayList<>();
    private List<A_moneyBean.InfoBean> mDataList = new ArrayList<>();
    /**
     * Position last picked in the popup, used as an index into the title arrays in intView and the
     * status-code arrays in getDate.
     */
    private int idsex = 0;

    /**
     * Status codes sent as "type" for the roles that use itemssex07 as titles; entry n goes with
     * label n of itemssex07, and both arrays have 24 entries.
     */
    final String[] itemssex06 = {"0", "30", "11", "12", "8", "118", "200", "4115",
            "10", "201", "113", "119", "1114", "115", "120", "116", "117", "1", "5", "7", "6", "2", "3", "4115"};
    final String[] itemssex07 = {"总经理待审核", "待总经理处理", "自己申诉吴董通过", "自己申诉吴董不通过", "系统通过", "撤销数据", "可提现",
            "所有可操作", "执法者申诉吴董数据", "同意扣款", "被扣人申诉周总", "被扣人放弃确认扣款", "个人所有可操作数据", "被扣人申诉周总不同意", "被扣人申诉吴董",
            "被扣人申诉吴董同意", "被扣人申诉吴董不同意", "总经理已添加扣款人", "总经理二申吴董", "经理申诉吴董不通过", "经理申诉吴董通过", "总经理一申周总",
            "经理申诉周总通过(扣)", "执行者可操作"};
    /**
     * Status codes paired by index with the seven labels of itemssex3.
     */
    final String[] itemssex2 = {"0", "3", "168", "47", "2", "25", "8"};//监控部
    final String[] itemssex3 = {"待审核", "可二次申诉", "同意扣款", "不同意扣款", "经理申诉", "申诉中", "系统通过"};
    /**
     * Status codes paired by index with the sixteen labels of itemssex00, used when sf is 2 and
     * grade is 3.
     */
    final String[] itemssex01 = {"0", "3", "113", "4", "2", "9", "8", "168", "114", "115", "6", "7", "10", "11", "12", "30"};
    final String[] itemssex00 = {"待审核", "可二次申诉", "组员申诉周总", "周总不同意,不扣", "经理申诉", "战区扣款", "系统通过",
            "同意扣款，扣钱", "组员申诉周总同意", "组员申诉周总否定", "经理二申吴董同意", "经理二申吴董不同意", "执行者申诉", "执行者申诉吴董同意",
            "执行者申诉吴董不同意", "总经理待指派"};
    /**
     * Status codes picked in getDate for the one jfid branch that shows itemssex as its titles.
     */
    final String[] itemssex1 = {"2113", "3", "4", "2", "168", "8", "113", "2113"};


    final String[] itemssex = {"所有需处理", "周总同意,扣钱", "周总不同意,不扣", "经理申诉", "同意扣款", "系统通过", "被扣人申诉"};
    /**
     * Status codes used when sf is 3, paired by index with the labels of itemssex5.
     */
    final String[] itemssex4 = {"5120", "168", "4", "6", "7", "8", "115", "5"};//社务委
    final String[] itemssex5 = {"吴董处理", "扣款通过", "经理申诉失败", "经理申诉吴董通过", "经理申诉吴董否决", "系统通过", "被扣人周总否决", "二次申诉"};
    String tag = "扣款项目";
    // popup list adapter, kept apart from the income list adapter
    CommonAdapter<String> commonAdapter;
    List<String> groups;
    /**
     * Status code most recently chosen by getDate; onItemClick and convert compare it to pick a
     * screen or a name label.
     */
    String status;
    ListView lv_group;
    /**
     * Screen mode taken from the launching Intent in intView and later set to "2" by
     * onActivityResult; it selects the endpoint, the request parameters, the detail screen and the
     * row layout text.
     */
    String type;
    String type1;

    @BindView(R.id.select_people)
    TextView selectPeople;
    @BindView(R.id.view22)
    WheelView view22;
    @BindView(R.id.vMasker)
    View vMasker;
    private List<A_team.InfoBean> mDataList2 = new ArrayList<>();

    /**
     * Runs on the main thread. What 100 carries is the raw JSON of a successful page, which is
     * parsed here a second time so that the list is changed on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_moneyBean moneyBean = new Gson().fromJson(result, A_moneyBean.class);
                    mDataList = moneyBean.getInfo();
                    // With rows at 20, a full page of 20 moves page from 1 to 2 so the next scroll
                    // asks for page 2, while a page of 7 clears hasMoreData and stops further
                    // loads.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first page after reFresh replaces the old rows and makes a new adapter,
                    // so data from an earlier filter is dropped rather than merged.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        // Later pages go to the existing adapter, which initData created for the
                        // first page.
                        adapter.addData(mDataList);
                    }

                    isLoading = false;
                    break;
                case 101:
                    String result3 = (String) msg.obj;
                    A_team teamBean = new Gson().fromJson(result3, A_team.class);
                    mDataList2 = teamBean.getInfo();
                    if (mDataList2.size() <= 0) {
                        ToastUtil.showToast("无");

                    }
                    break;
            }
        }
    };
    /**
     * Only read in log output and in the popup guard for one jfid; the code here never assigns it
     * after this.
     */
    String flag = "0";
    String uri;
    String startTimeStr = "";
    String endTimeStr = "";
    String minMoneyStr = "";
    String maxMoneyStr = "";
    Map<String, String> map = new HashMap<>();
    /**
     * These preference values are read once, when the activity object is constructed, so later
     * changes to the stored values are not seen until a new instance is created.
     */
    int jobType = SpUtil.getInt(this, "jobType", 0);
    private String jfid = SpUtil.getString(this, "jfid", "");
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("MM-dd HH:mm");
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.search_line)
    LinearLayout searchLine;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.money_min)
    MaterialEditText moneyMin;
    @BindView(R.id.money_max)
    MaterialEditText moneyMax;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.line_money)
    LinearLayout lineMoney;
    @BindView(R.id.radio_yes)
    RadioButton radioYes;
    @BindView(R.id.radio_no)
    RadioButton radioNo;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    String typeChange;
    @BindView(R.id.line_stlecttype)
    LinearLayout lineStlecttype;
    @BindView(R.id.line_select)
    LinearLayout lineSelect;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.query)
    TextView query;

    /**
     * Unread or pending counts shown inside the popup labels by showWindow; like jobType, each is
     * read once at construction.
     */
    int jdwite = SpUtil.getInt(this, "taskTicketNum", 0);//经侦申请条数
    int jdNo = SpUtil.getInt(this, "taskAppealNum", 0);//经商申请条数
    int jwNum = SpUtil.getInt(this, "violateDiscipNum", 0);//纪委处理条数
    int memberAppealNum = SpUtil.getInt(this, "memberAppealNum", 0);
    int jwApeel = SpUtil.getInt(this, "violateAppealNum", 0);
    int jiankong = SpUtil.getInt(this, "violateMonitorNum", 0);//监控判责条数
    int violateDormNum = SpUtil.getInt(this, "violateDormNum", 0);//只宿舍超时未处理条数
    int violateAgreeNum = SpUtil.getInt(this, "violateAgreeNum", 0);
    int lawAppealNum = SpUtil.getInt(this, "lawAppealNum", 0);
    int violateSysNum = SpUtil.getInt(this, "violateSysNum", 0);//经理自己通过条数
    int violateDirectNum = SpUtil.getInt(this, "violateDirectNum", 0);//拒绝条数
    int member = 0;

    /**
     * Binds the views with ButterKnife before intView reads them; the first data load is left to
     * onResume.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneyproject);
        ButterKnife.bind(this);
        intView();

    }

    /**
     * Every return to this screen, including the first start and coming back from a detail screen,
     * reloads from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        reFresh();
    }

    /**
     * Chooses the title, initial status and visibility of the filter controls for the caller's
     * role, then wires paging and pull-to-refresh. It reads type from the Intent, and every later
     * method assumes that value is present.
     */
    private void intView() {

        // The time and amount filter bar is only shown for the role combinations and jfid values
        // listed here.
        if (sf == 2 && grade == 3 || sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376") || jfid.equals("scss33253")) {
            lineSelect.setVisibility(View.VISIBLE);
        }
        down.setVisibility(View.VISIBLE);
        recordListAll = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        Log.i(tag, "审核---" + type);
        if (jfid.equals("scss33333")) {
            selectPeople.setVisibility(View.VISIBLE);
        }
        // Because && binds tighter than ||, the sf and grade tests apply only to jobType 22, while
        // jobType 20 and 21 match on their own. The same holds in the other role conditions in
        // this class.
        if (jobType == 20 || jobType == 21 || jobType == 22 && sf == 2 && grade == 1) {
            status = "0";
            setTitle(itemssex3[idsex], "");
            down.setVisibility(View.VISIBLE);
        } else if (sf == 3) {
            setTitle(itemssex5[idsex], "");
            down.setVisibility(View.VISIBLE);
        } else if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
            status = "3";
            down.setVisibility(View.VISIBLE);
            setTitle(itemssex[idsex], "");
        } else if (sf == 2) {
            down.setVisibility(View.VISIBLE);
            // In mode "9" the drop-down arrow is hidden, so the filter is reached only through the
            // title.
            if (type.equals("9")) {
                down.setVisibility(View.GONE);
            }
            if (grade == 3) {
                setTitle(itemssex00[idsex], "导出表格");
            } else if (grade == 1) {
                if (type.equals("3")) {
                    setTitle(itemssex07[idsex], "导出表格");
                } else {
                    setTitle(itemssex3[idsex], "导出表格");
                }
            } else {
                setTitle("审核列表", "导出表格");
            }
        } else if (jobType == 10 || jobType == 11 || jobType == 12 && sf == 2 && grade == 1
                || jobType == 1 || jobType == 2 || jobType == 3 && sf == 2 && grade == 1
                || jobType == 30 || jobType == 31 || jobType == 32) {
            down.setVisibility(View.VISIBLE);
            setTitle(itemssex07[idsex], "导出表格");
            status = "0";
        } else {
            setTitle("扣款详情", "导出表格");
        }

        Log.i(tag, "type  " + type + "    status " + status + "    flag " + flag + "  jobType " + jobType);
        lv_income.setOnItemClickListener(this);
        // Loads the next page when scrolling stops with the last row, the footer, in view.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();

                    // All three checks are needed: hasMoreData stops paging after a short page,
                    // isLoading stops a second request while one is pending, and the position test
                    // requires the list to be at the bottom.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        //listview.getCount()包含了footview，所以落地页应该为listview.getCount()-1
                        // 表示显示到listview底部，listview滑动停止
                        // 此时可以加载更多数据了
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light); //设置顶部刷新的样式
        // A pull-down starts again at page 1 with the current filter; onSuccess and onFail stop
        // the spinner.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        reFresh();
                    }
                });
    }

    /**
     * Resets paging before loading so the handler treats the next response as a first page and
     * rebuilds the list.
     */
    private void reFresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    /**
     * Builds and posts one page request. The endpoint comes from type, the status code comes from
     * the caller's role and idsex, and the extra parameters come from both.
     */
    private void getDate() {
        // The filter values are read from the views on every call, so a new page uses whatever is
        // typed at that moment.
        startTimeStr = startTime.getText().toString().trim();
        endTimeStr = endTime.getText().toString().trim();
        minMoneyStr = moneyMin.getText().toString();
        maxMoneyStr = moneyMax.getText().toString();
        isLoading = true;
        // Types outside these six leave uri at its earlier value, which is null if nothing has set
        // it.
        if (type.equals("3") || type.equals("2")) {
            uri = UrlUtil.GetmonryProject2;
        } else if (type.equals("4") || type.equals("41")) {
            uri = UrlUtil.GetmonryProject3;
        } else if (type.equals("9") || type.equals("21")) {
            uri = UrlUtil.GetmonryProject2;
        }
        // Example: when sf is 3 and idsex is 2, status becomes itemssex4[2], "4". The same idsex
        // is used for every array, so it has to be a valid index into the array picked here.
        if (jobType == 20 || jobType == 21 || jobType == 22 && sf == 2 && grade == 1) {
            status = itemssex2[idsex];
        } else if (sf == 3) {
            status = itemssex4[idsex];
        } else if (jfid.equals("scss31418")) {
            status = itemssex1[idsex];
        } else if (sf == 2) {
            if (type.equals("4") || type.equals("41")) {
                status = grade == 3 ? itemssex01[idsex] : itemssex2[idsex];
            } else {
                status = grade == 3 ? itemssex01[idsex] : itemssex06[idsex];
            }
            Log.i(tag, "statufffffff---" + status + "---" + itemssex01);
        } else if (jobType == 10 || jobType == 11 || jobType == 12 && sf == 2
                || jobType == 1 || jobType == 2 || jobType == 3 && sf == 2
                || jobType == 30 || jobType == 31 || jobType == 32) {
            status = itemssex06[idsex];
            Log.i(tag, "statufffffff2222---" + status + "---" + itemssex01);

        } else if (jobType == 20 || jobType == 21 || jobType == 22 && sf == 2) {
            status = itemssex2[idsex];
        }

        // Identity values saved in preferences by other screens; infolid of 0 means no personnel
        // record is bound, which some branches below refuse.
        int infolid = SpUtil.getInt(this, "userInfoId", 0);
        String teamId = SpUtil.getString(this, "teamId", "");
        String id = SpUtil.getString(this, "userId", "");
        int groupId = SpUtil.getInt(this, "groupId", 0);
        String teamid = SpUtil.getString(this, "teamid0", "");
        // The map is shared and cleared first, so parameters from an earlier call, such as a
        // groupId, do not leak into this one.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", "" + id);
        map.put("verCode", UrlUtil.code);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        if (!TextUtils.isEmpty(startTimeStr) || !TextUtils.isEmpty(endTimeStr)) {
            map.put("starTime", startTimeStr);
            map.put("endTime", endTimeStr);
            Log.i(tag, "有时间");
        }
        if (!TextUtils.isEmpty(minMoneyStr) || !TextUtils.isEmpty(maxMoneyStr)) {
            map.put("minMoney", minMoneyStr);
            map.put("maxMoney", maxMoneyStr);
        }
        // Mode "5" sends only the user id as vdId besides the common paging fields.
        if (type.equals("5")) {
            map.put("vdId", "" + id);
        } else if (type.equals("4") || type.equals("41") | type.equals("3") || type.equals("21")
                || type.equals("9") || type.equals("2")
        ) {
            if (type.equals("3") || type.equals("21") || type.equals("2")) {
                if (jfid.equals("scss31418") || sf == 3 || jfid.equals("scss10002")) {
                    map.put("infoId", "");
                    map.put("type", status);
                } else if (sf == 2 && grade == 3) {
                    // onActivityResult sets type to "2" after it stores teamBean, which this
                    // branch reads to send the picked member's id.
                    if (type.equals("2")) {
                        map.put("type", "0");
                        map.put("groupId", "" + groupId);
                        map.put("memberId", "" + teamBean.getMemberId());
                        Log.i(tag, "memberid  " + teamBean.getMemberId());
                    } else {
                        map.put("infoId", "");
                        map.put("groupId", "" + groupId);
                        map.put("type", status);
                        Log.e("88888887777777", "getDate: --status" + status);
                    }
                } else if (jobType == 10 || jobType == 11 || jobType == 12 || jobType == 1
                        || jobType == 2 || jobType == 3) {
                    // Same parameters for these job types and for 30 to 32 below, except flag,
                    // which is "0" here and "1" there.
                    map.put("type", status);
                    map.put("flag", "0");
                    map.put("memberId", id);
                } else if (jobType == 30 || jobType == 31 || jobType == 32) {
                    map.put("type", status);
                    map.put("flag", "1");
                    map.put("memberId", id);
                } else if (jfid.equals("scss33523") || jfid.equals("scss31376") || jfid.equals("scss33106") || "scss31462".equals(jfid)) {
                    map.put("type", "168");
                }

            } else if (type.equals("9")) {
                if (sf == 2 && grade == 3) {
                    map.put("infoId", "");
                    map.put("groupId", "" + groupId);
                } else {
                    // When infolid is 0 the method returns before the progress dialog and the
                    // post, so no callback follows and the list keeps its old rows.
                    if (infolid == 0) {
                        ToastUtil.showToast("请绑定人事档案");
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    map.put("memberId", id);
                    map.put("infoId", "" + infolid);
                }
                map.put("type", "9");
            } else {
                Log.i(tag, "11  " + type);
                // Mode "4" for sf 2 and grade 1 filters by team, except for jobType 22, which
                // falls through to the later branch that sends infoId.
                if ((type.equals("4") && sf == 2 && grade == 1) && jobType != 22) {
                    map.put("teamId", "" + teamId);
                    map.put("type", status);
                    Log.i(tag, "22  " + type);

                } else if (type.equals("41")) {
                    map.put("teamId", "" + teamId);
                    map.put("type", status);
                    Log.i(tag, "33  " + type);
                } else if (type.equals("4") && (jfid.equals("scss31418") || sf == 3)) {
                    map.put("type", status);
                } else if (type.equals("4") && sf == 2 && grade == 3) {
                    Log.i(tag, "00  " + type);
                    map.put("type", status);
                    map.put("groupId", "" + groupId);
                } else if (type.equals("4") && (jobType == 20 || jobType == 21 || jobType == 22)) {
                    Log.i(tag, "33  " + type);
                    map.put("type", status);
                    if (infolid == 0) {
                        ToastUtil.showToast("请绑定人事档案");
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    map.put("infoId", "" + infolid);
                } else {
                    Log.i(tag, "44  " + type);
                    if (infolid == 0) {
                        ToastUtil.showToast("请绑定人事档案");
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    map.put("memberId", id);
                    map.put("type", status);
                    map.put("infoId", "" + infolid);
                }

            }
        }
        showProgressDialog("正在加载。。。");
        Log.i(tag, "uri " + uri);
        Log.i(tag, "teamid " + teamid + "    status " + status + " sf " + sf + "  type  " + type + "  falg" + flag);
        // Request code 0 is passed but ignored in onSuccess; the response always comes back to
        // this activity through HttpCallback.
        OkGoUtil.postHttp(0, uri, map, this);
    }

    /**
     * Common cleanup runs first: dialog, footer and refresh spinner. Only a code of 1 goes on to
     * the handler, and any other code shows the server message and clears isLoading.
     */
    @Override
    public void onSuccess(int requestCode, String response) {
        dismissProgressDialog();
        Log.i(tag, " getDataList response" + response);
        // Parsed here only to read code and msg; the handler parses the same text again to get the
        // rows.
        A_moneyBean moneyBean = new Gson().fromJson(response, A_moneyBean.class);
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        int code = moneyBean.getCode();
        String msg = moneyBean.getMsg();
        dismissProgressDialog();
        if (code == 1) {
            handler.obtainMessage(100, response).sendToTarget();

        } else {
            isLoading = false;
            ToastUtil.showToast(msg);
        }
    }

    /**
     * A network failure clears the loading state and both spinners, so the next scroll or pull can
     * try again; page and the rows already shown stay as they were.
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
     * Opens a detail screen for the tapped row and passes the bean as the "moneyBean" extra. The
     * target screen depends on type and on the row's type and flag codes.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterList != null) {
            A_moneyBean.InfoBean bean = adapterList.get(i);
            // Modes "4" and "41" always open DeanOfficeDetialActivity and also pass type so that
            // screen knows which mode it came from.
            if (type.equals("4") || type.equals("41")) {
                startActivity(new Intent(this, DeanOfficeDetialActivity.class).putExtra("moneyBean", bean).putExtra("type", type));

            } else if (type.equals("3") || type.equals("21")) {
                Log.i(tag, "jobtype  " + jobType + "  type  " + type);

                // Branches are tested in order, so jobType 30 to 32 with a row type of 0 opens
                // Jk_whithoutDetialActivity before the flag test below can match.
                if ((jobType == 30 || jobType == 31 || jobType == 32) && bean.getType() == 0) {
                    startActivity(new Intent(this, Jk_whithoutDetialActivity.class).putExtra("moneyBean", bean));
                    Log.e("8888888888", "onItemClick: 0");
                } else if ((bean.getFlag() == 1 || bean.getFlag() == 0 || bean.getFlag() == 2) && bean.getType() == 0) {
                    Log.e("8888888888", "onItemClick: 1");
                    startActivity(new Intent(this, JK_detialActivity.class).putExtra("moneyBean", bean));
                } else if (bean.getType() == 115 && sf == 3) {
                    Log.e("8888888888", "onItemClick: 2");
                    startActivity(new Intent(this, WhitoutMoneyDetialActivity.class).putExtra("moneyBean", bean).putExtra("isParty", "1"));
                } else if ("200".equals(status) && (jobType == 10 || jobType == 11 || jobType == 12 ||
                        jobType == 1 || jobType == 2 || jobType == 3 || jobType == 30 || jobType == 31 || jobType == 32)) {
                    Log.e("8888888888", "onItemClick: 3");
                    startActivity(new Intent(this, CommissionMoney.class).putExtra("moneyBean", bean));
                } else if (bean.getType() == 11) {
                    Log.e("8888888888", "onItemClick: 4");
                    startActivity(new Intent(this, JK_detialActivity.class).putExtra("moneyBean", bean));
                } else if (bean.getType() == 30) {
                    Log.e("8888888888", "onItemClick: 5");
                    startActivity(new Intent(this, JK_detialActivity.class).putExtra("moneyBean", bean));
                } else {
                    Log.e("8888888888", "onItemClick: 6");
                    startActivity(new Intent(this, WhitoutMoneyDetialActivity.class).putExtra("moneyBean", bean).putExtra("isParty", "1"));
                }

            } else if (type.equals("9")) {
                startActivity(new Intent(this, TeamMoneyDetialActivity.class).putExtra("moneyBean", bean));
            } else if (type.equals("0")) {
                if (bean.getFlag() == 1 && jfid.equals("scss33333")) {
                    startActivity(new Intent(this, WhitoutMoneyDetialActivity.class).putExtra("moneyBean", bean).putExtra("isParty", "1"));
                }

            }

        }
    }

    /**
     * Builds a new adapter over adapterList and shows the empty-state image when the first page
     * had no rows.
     */
    public void initData() {
        adapter = new CommonAdapter<A_moneyBean.InfoBean>(getApplicationContext(), adapterList, R.layout.activity_whitoutmoney_item) {
            @Override
            public void convert(ViewHolder helper, A_moneyBean.InfoBean item, int position) {

                // Turns the row's numeric type into a status label; a code not listed here leaves
                // whatever text the recycled row view already had.
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_type, "待总经理审核");
                } else if (item.getType() == 1) {
                    helper.setText(R.id.tv_type, "总经理同意扣款");
                } else if (item.getType() == 2) {
                    helper.setText(R.id.tv_type, "总经理申诉中");
                } else if (item.getType() == 3) {
                    helper.setText(R.id.tv_type, "周总同意扣款");
                } else if (item.getType() == 4) {
                    helper.setText(R.id.tv_type, "周总不同意扣款");
                } else if (item.getType() == 5) {
                    helper.setText(R.id.tv_type, "总经理申诉董事中");
                } else if (item.getType() == 6) {
                    helper.setText(R.id.tv_type, "董事同意扣款");
                } else if (item.getType() == 7) {
                    helper.setText(R.id.tv_type, "董事不同意扣款");
                } else if (item.getType() == 8) {
                    helper.setText(R.id.tv_type, "总经理未处理默认扣款");
                } else if (item.getType() == 9) {
                    helper.setText(R.id.tv_type, "集团军内部扣款");
                } else if (item.getType() == 10) {
                    helper.setText(R.id.tv_type, "监督人申诉中");
                } else if (item.getType() == 11) {
                    helper.setText(R.id.tv_type, "董事确定扣款(监督人申诉)");
                } else if (item.getType() == 12) {
                    helper.setText(R.id.tv_type, "董事确定不扣款(监督人申诉)");
                } else if (item.getType() == 113) {
                    helper.setText(R.id.tv_type, "被扣款人申诉中(申诉周总)");
                } else if (item.getType() == 114) {
                    helper.setText(R.id.tv_type, "周总同意扣款(被扣款人申诉)");
                } else if (item.getType() == 115) {
                    helper.setText(R.id.tv_type, "周总不同意扣款(被扣款人申诉)");
                } else if (item.getType() == 116) {
                    helper.setText(R.id.tv_type, "董事同意扣款(被扣款人申诉)");
                } else if (item.getType() == 117) {
                    helper.setText(R.id.tv_type, "董事不同意扣款(被扣款人申诉)");
                } else if (item.getType() == 118) {
                    helper.setText(R.id.tv_type, "监督人撤销扣款");
                } else if (item.getType() == 119) {
                    helper.setText(R.id.tv_type, "被扣款人确认扣款");
                } else if (item.getType() == 120) {
                    helper.setText(R.id.tv_type, "被扣款人申诉董事中");
                }
                // Rows with type 0 show only the creation time, and all other rows also show the
                // last update, both formatted as month-day hour:minute.
                if (item.getType() == 0) {
                    helper.setText(R.id.tv_time, "提交：" + dateFormater2.format(item.getCreateTime()));
                } else {
                    helper.setText(R.id.tv_time, "提交：" + dateFormater2.format(item.getCreateTime()) + " " + "最后操作:" + dateFormater2.format(item.getUpdateTime()));

                }
                ImageView pic = helper.getView(R.id.head);
                helper.setText(R.id.tv_type1, "" + item.getTotalMoney());
                // flag chooses the icon: 2, 0 and 1 each have their own drawable, and any other
                // value keeps the recycled image.
                if (item.getFlag() == 2) {
                    pic.setImageResource(R.drawable.sushe);
                } else if (item.getFlag() == 0) {
                    pic.setImageResource(R.drawable.jw);
                } else if (item.getFlag() == 1) {
                    pic.setImageResource(R.drawable.jk);

                }

                // Modes "4" and "41" show the person's name, with a hint for types 4 and 0 when sf
                // is 2 and grade is 1. The other listed modes show the group name except in the
                // cases below.
                if (type.equals("4") || type.equals("41")) {
                    if (item.getType() == 4 && sf == 2 && grade == 1) {
                        helper.setText(R.id.tv_name, item.getRealName() + "(可二次申诉)");
                    } else if (item.getType() == 0 && sf == 2 && grade == 1) {
                        helper.setText(R.id.tv_name, item.getRealName() + "(待审核)");

                    } else {
                        helper.setText(R.id.tv_name, item.getRealName());
                    }

                    ImageView view = helper.getView(R.id.dian);
                    TextView textView = helper.getView(R.id.tv_dec);
                    textView.setText(item.getDeductions());
                } else if (type.equals("3") || type.equals("9") || type.equals("21") || type.equals("2")) {
                    helper.setText(R.id.tv_dec, item.getDeductions());

                    // For sf 2, grade 1 and status "0" the person's name is shown instead of the
                    // group name.
                    if (sf == 2 && grade == 1 && status.equals("0")) {
                        helper.setText(R.id.tv_name, item.getRealName());
                    } else {
                        if (item.getType() == 4 && sf == 2 && grade == 3) {
                            helper.setText(R.id.tv_name, item.getRealName() + "(可二次申诉)");
                        } else {
                            helper.setText(R.id.tv_name, item.getGroupName());

                        }
                    }
                }

            }
        };
        lv_income.setAdapter(adapter);
        // Only the first page of a refresh reaches here, so an empty first page shows the no-data
        // image and later pages do not change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the status drop-down under the title. Picking an entry stores its position in idsex,
     * updates the title from the matching label array and reloads from page 1.
     */
    private void showWindow(View parent) {
        Log.i(tag, "violateDormNum  " + violateDormNum + " jiankong " + jiankong + "  jwApeel " + jwApeel + "jwNum" + jwNum + " jdNo " + jdNo + " jdwite " + jdwite + "  memberAppealNum " + memberAppealNum);
        // The label list is built once, with the unread counts from construction time, and the
        // same popup is shown on later calls.
        if (popupwindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.popupwindow_group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<>();
            // When sf is 3, mode "3" puts the jwNum count on the first label, while other modes
            // add jdwite to the eighth label only if it is not zero.
            if (sf == 3) {
                for (int i = 0; i < itemssex5.length; i++) {
                    if (type.equals("3")) {
                        if (i == 0) {
                            groups.add("吴董处理 " + jwNum + "未读 ");

                        } else {
                            groups.add(itemssex5[i]);
                        }
                    } else {
                        if (i == 7 && jdwite != 0) {//二次申诉显示通知条数
                            groups.add(itemssex5[i] + "  " + jdwite + "信息");
                        } else {
                            groups.add(itemssex5[i]);

                        }


                    }
                }
            } else if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
                Log.i(tag, "0000  " + jwNum);
                if (type.equals("3")) {
                    for (int i = 0; i < itemssex.length; i++) {
                        if (i == 0) {
                            groups.add(itemssex[i] + jwNum + "未读 ");

                        } else {
                            groups.add(itemssex[i]);
                        }

                    }
                } else {
                    // Outside mode "3" only the first five labels of itemssex are offered, and the
                    // fourth is replaced by a label carrying jdwite.
                    for (int i = 0; i < 5; i++) {
                        if (i == 3) {
                            groups.add("经理申诉" + jdwite);

                        } else {
                            groups.add(itemssex[i]);
                        }
                    }

                }


            } else if (sf == 2 && jobType != 20 && jobType != 21) {
                if (grade == 3) {
                    for (int i = 0;
                         i < itemssex00.length;
                         i++) {
                        if (i == 0) {
                            groups.add(itemssex00[i] + jwNum + "未读");
                        } else if (i == 1) {
                            groups.add(itemssex00[i]);

                        } else if (i == 2) {
                            groups.add(itemssex00[i] + memberAppealNum + " 未读  ");

                        } else if (i == 16) {
                            groups.add(itemssex00[i] + jwNum + " 未读  ");

                        } else {

                            groups.add(itemssex00[i]);
                        }
                    }
                } else if (type.equals("4")) {

                    if (grade == 1 && sf == 2) {
                        for (int i = 0; i < itemssex3.length; i++) {
                            if (i == 0) {
                                groups.add("待审核" + jdwite + "(未读消息)");

                            } else if (i == 1) {
                                groups.add("可二次申诉 " + jdNo + "(未读消息)");

                            } else {

                                groups.add(itemssex3[i]);
                            }
                        }
                    }

                } else if (jobType == 3 || jobType == 12 || jobType == 32) {
                    // Index 23 is the last label of itemssex07, which gets the lawAppealNum count
                    // appended.
                    for (int h = 0; h < itemssex07.length; h++) {
                        if (h == 23) {
                            groups.add(itemssex07[h] + "  " + lawAppealNum + " 可申诉");
                        } else {
                            groups.add(itemssex07[h]);
                        }
                    }
                }

            } else if (jobType == 10 || jobType == 11 || jobType == 12 && sf == 2 ||
                    jobType == 3 && sf == 2 || jobType == 1 || jobType == 2 || jobType == 30 || jobType == 32 || jobType == 31) {
                for (int i = 0; i < itemssex07.length; i++) {
                    if (i == 23) {
                        groups.add(itemssex07[i] + "  " + lawAppealNum + " 可申诉");
                    } else {
                        groups.add(itemssex07[i]);
                    }
                }
            } else if (jobType == 20 || jobType == 21 || jobType == 22 && sf == 2 && grade == 1) {
                for (int i = 0; i < itemssex3.length; i++) {
                    groups.add(itemssex3[i]);
                }
            }
            Log.i(tag, "group  " + groups + "   size  " + groups);
            adapterWindown(lv_group, groups);
            // The popup spans the screen width and is as tall as its list.
            popupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Focusable and outside-touchable, so a tap outside the list closes it.
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.showAsDropDown(parent);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        popupwindow.showAsDropDown(parent, 0, 0);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The title is set from the same label array that intView used for this role, so
                // the title and the status code from getDate refer to the same idsex.
                idsex = position;
                if (jobType == 20 || jobType == 21 || jobType == 22 && sf == 2 && grade == 1) {
                    tv_basetitle.setText(itemssex3[position]);
                } else if (sf == 3) {
                    tv_basetitle.setText(itemssex5[position]);

                } else if (jfid.equals("scss31418")) {
                    tv_basetitle.setText(itemssex[position]);

                } else if (sf == 2) {
                    if (grade == 1) {
                        if (type.equals("4")) {
                            tv_basetitle.setText(itemssex3[position]);
                        } else {
                            tv_basetitle.setText(itemssex07[position]);

                        }

                    } else if (grade == 3) {
                        tv_basetitle.setText(itemssex00[position]);
                    }

                } else if (jobType == 1 || jobType == 2 || jobType == 3 || jobType == 11 || jobType == 10 || jobType == 12
                        || jobType == 30 || jobType == 31 || jobType == 32) {
                    tv_basetitle.setText(itemssex07[position]);

                }
                // The reload starts before the popup closes; the hints on the time fields are
                // reset to their prompts.
                reFresh();
                startTime.setHint("请选择开始时间");
                endTime.setHint("请选择结束时间");
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        });
    }

    /**
     * Binds the popup labels to lv_group, one text row per label.
     */
    public void adapterWindown(ListView lv_group, List<String> groups) {
        commonAdapter = new CommonAdapter<String>(MoneyProject.this, groups, R.layout.item_popupwindow) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {

                helper.setText(R.id.groupItem, item);
            }
        };
        lv_group.setAdapter(commonAdapter);
    }

    /**
     * Click handler for the filter controls, the title, the drop-down arrow, team-member picking
     * and export.
     */
    @OnClick({R.id.start_time, R.id.end_time, R.id.tv_basetitle, R.id.select_people, R.id.tv_baseright, R.id.text_time, R.id.text_money, R.id.down})
    public void btOnClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                TimePickers.getDateTime(MoneyProject.this, startTime);
                break;

            case R.id.end_time:
                TimePickers.getDateTime(MoneyProject.this, endTime);
                break;
            case R.id.tv_basetitle:
                // Only the listed roles and jfid values can open the status popup from the title;
                // for everyone else tapping the title does nothing.
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss25020") || jfid.equals("scss10002") ||
                        sf == 2 || jobType == 20 || jobType == 21 || jobType == 22 ||
                        jobType == 10 || jobType == 11 || jobType == 12 || jobType == 1 || jobType == 2
                        || jobType == 3 || jobType == 30 || jobType == 31 || jobType == 32) {
                    // For this jfid, mode "9" or flag "1" shows a toast instead of the popup.
                    if (jfid.equals("scss25020") && (type.equals("9") || flag.equals("1"))) {
                        ToastUtil.showToast("监控和战区无审核状态");
                    } else {
                        showWindow(tv_basetitle);
                    }
                }
                break;
            // Request code 100 is matched in onActivityResult, which reloads the list for the
            // chosen member.
            case R.id.select_people:
                startActivityForResult(new Intent(this, TeamPeopleActivty.class), 100);
                break;
            case R.id.tv_baseright:
                exportExcel(lv_income);
                break;
            // Switches the filter bar between the time row and the money row.
            case R.id.text_time:
                lineMoney.setVisibility(View.GONE);
                lineTime.setVisibility(View.VISIBLE);
                maxMoneyStr = "";
                minMoneyStr = "";
                moneyMax.setText("");
                moneyMin.setText("");
                break;
            case R.id.text_money:
                lineMoney.setVisibility(View.VISIBLE);
                lineTime.setVisibility(View.GONE);
                endTimeStr = "";
                startTimeStr = "";
                endTime.setText("");
                startTime.setText("");
                break;
            case R.id.down:
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss25050") || jfid.equals("scss10002")
                        || jobType == 20 || jobType == 21 || jobType == 22 || sf == 2 || jobType == 10 || jobType == 11 || jobType == 12 || jobType == 1 || jobType == 2
                        || jobType == 3) {

                    showWindow(tv_basetitle);
                }
                break;
        }
    }


    /**
     * Only an OK result for request 100 is handled. The picked member replaces teamBean, type
     * changes to "2" so that getDate sends memberId, and the list reloads from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Expects the picker to return its choice under the "TeamBean" extra as a
                    // Serializable A_team.InfoBean.
                    teamBean = (A_team.InfoBean) data.getExtras().getSerializable("TeamBean");
                    Log.i(tag, "--" + teamBean.getRealName());
                    selectPeople.setText(teamBean.getRealName());
                    type = "2";
                    reFresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Member chosen in TeamPeopleActivty; it stays null until a pick returns, and getDate reads it
     * in mode "2".
     */
    A_team.InfoBean teamBean = null;

    private File file;
    private String fileName;
    // 表头标题

    private String[] title = {"姓名", "战区", "扣款金额", "扣款说明", "时间"};


    /**
     * Rows built by getRecordData, one list of cells per record, in the order of title.
     */
    private ArrayList<ArrayList<String>> recordList;
    private ArrayList<ArrayList<String>> recordList1;
    private ArrayList<ArrayList<String>> recordListAll;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd E a");

    /**
     * Writes the rows loaded so far to a fixed file under the money folder of external storage,
     * creating the folder first. Each export uses the same file name.
     */
    public void exportExcel(View view) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtil.showToast("存储卡不可用");
            return;
        }
        file = new File(getSDPath() + "/money");
        makeDir(file);
        // The path is built in two ways, from Environment and from getSDPath, and both lead to the
        // same file when storage is mounted.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/money/扣钱人员列表.xls";
        ExcelUtils.initExcel(path, title);
        fileName = getSDPath() + "/money/扣钱人员列表.xls";
        ExcelUtils.writeObjListToExcel(getRecordData(), fileName, this);

    }

    /**
     * Turns each loaded record into five cells: name, team, amount, description and date. The team
     * and amount come from the record's detail JSON array.
     */
    private ArrayList<ArrayList<String>> getRecordData() {
        recordList = new ArrayList<ArrayList<String>>();
        String team = "";
        double kouqianM = 0;
        for (int i = 0; i < adapterList.size(); i++) {
            String detivl = adapterList.get(i).getDetail();
            team = "";
            kouqianM = 0;
            try {
                // detail is a JSON array string; the amount and team name are read from its first
                // object under "deductMoney" and "teamName".
                JSONArray arr1 = new JSONArray(detivl);
                for (int j = 0; j < arr1.length(); j++) {
                    JSONObject ob = arr1.getJSONObject(0);
                    kouqianM = ob.getDouble("deductMoney");
                    team = ob.getString("teamName");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String name = adapterList.get(i).getRealName();
            String money = kouqianM + "";
            String dec = adapterList.get(i).getDeductions();
            // createTime is treated as epoch milliseconds and formatted as date, weekday and AM/PM
            // marker.
            String date = dateFormater.format(new Date(adapterList.get(i).getCreateTime()));
            ArrayList<String> beanList = new ArrayList<>();
            beanList.add(name);
            beanList.add(team);
            beanList.add(money);
            beanList.add(dec);
            beanList.add(date);
            recordList.add(beanList);
            Log.i(tag, "date  " + date + " dec " + dec + " money" + money);
        }

        recordListAll.clear();
        recordListAll.addAll(recordList);
        return recordListAll;
    }

    /**
     * Returns the external storage root as a string when the storage state is mounted.
     */
    private String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        String dir = sdDir.toString();
        return dir;
    }

    /**
     * Creates missing parent folders from the top down by recursion, then this folder; if the
     * folder already exists, mkdir leaves it as it is.
     */
    public void makeDir(File dir) {
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        dir.mkdir();
    }
}
