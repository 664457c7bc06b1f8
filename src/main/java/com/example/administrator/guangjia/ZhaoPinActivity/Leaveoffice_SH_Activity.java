/*
 * Shows a paged list of leave requests and lets reviewers pass or reject them, or lets the
 * submitter appeal a rejected one. onResume, pull-to-refresh and the status drop-down all call
 * reFresh, which resets paging and calls getDate to post the list query with OkGoUtil. onSuccess
 * routes list replies through the handler into adapterList, and routes review replies back into a
 * refresh. A tap on a row checks sf, grade, jfid and the item's pass code. If allowed, it opens
 * dialogShow2 and then ShowDialog, whose submit button calls verify to post the decision. The
 * fields page, isLoading, hasMoreData, isFirstLoading and the shared map carry state between these
 * steps.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.MathTool;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaveoffice_SH_Activity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {
    /**
     * Filter codes sent as "pass", matched by index to the labels in itemssex; "100" is the "all"
     * entry and is never sent, so the server gets no pass filter for it.
     */
    final String[] itemssex1 = {"100", "0", "4", "1", "2", "3", "5", "6"};
    final String[] itemssex = {"全部", "待审核", "申述", "经理通过", "经理未通过", "系统通过", "王总通过", "王总不通过"};
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    ListView lv_group;
    private Dialog dialog;
    List<String> groups;
    String tag = "审核";
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    private boolean isLoading;
    private PopupWindow popupwindow;
    private CommonAdapter adapter, adapter1;
    int page = 1;
    int rows = 20;
    String type = "100";
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Index of the selected drop-down entry, shared by itemssex and itemssex1; 0 selects "all".
     */
    private int idsex = 0;
    /**
     * Read once, when the activity object is constructed, and compared against fixed ids to grant
     * extra review rights in getDate, verify, showWindow, onItemClick and dialogShow2.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    private int requestSeq = 0;
    /**
     * Rows the adapter shows; it is replaced on the first page after a refresh and grows through
     * adapter.addData on later pages.
     */
    private List<A_moneyBean.InfoBean> adapterList = new ArrayList<>();
    private List<A_moneyBean.InfoBean> mDataList = new ArrayList<>();
    String jobType;
    /**
     * Receives list replies that onSuccess posts with what 100; other what values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_moneyBean moneyBean = new Gson().fromJson(result, A_moneyBean.class);
                    mDataList = moneyBean.getInfo();
                    // A full page means more may follow. With rows 20, a reply of 20 items moves
                    // page from 1 to 2, and a reply of 13 items sets hasMoreData to false, so
                    // scrolling stops asking.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After a refresh the list is rebuilt from scratch; otherwise the new page is
                    // appended to the adapter already set on the list.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Clearing the flag here, after the data is applied, lets the scroll listener
                    // ask for the next page.
                    isLoading = false;
                    break;
            }
        }
    };
    Map<String, String> map = new HashMap<>();
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    final String[] isPass = {"通过", "不通过"};
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.down)
    ImageView down;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaveoffice_sh);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        // The extra decides the query scope in getDate and the tap rules in onItemClick; the code
        // compares it with "other", "noGroup" and "myself".
        jobType = getIntent().getStringExtra("type");
        Log.i(tag, " jobType " + jobType);
        setTitle(itemssex[idsex], "");
        down.setVisibility(View.VISIBLE);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page loads only when scrolling stops with the last row visible, no
                // request is running and the last reply was a full page.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reFresh();
            }
        });
    }

    /**
     * Builds the list query for the current page and filter, then posts it with request code 0 so
     * onSuccess hands the reply to the handler.
     */
    private void getDate() {
        // 领导拉去请假列表
        if (jfid.equals("scss33523") || jfid.equals("scss31376") || sf == 3) {
        }
        // Set before posting so the scroll listener cannot start a second page request; onSuccess
        // on failure code, onFail or the handler clear it.
        isLoading = true;
        // The map is shared with verify, so it is emptied before each request to drop keys left
        // over from the last one.
        map.clear();
        String teamId = SpUtil.getString(this, "teamId", "");
        int groupId = SpUtil.getInt(this, "groupId", 0);
        // Maps the drop-down index to its code, for example index 2 gives "4".
        type = itemssex1[idsex];
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");
        map.put("rows", rows + "");
        Log.i(tag, "type  " + type);
        if (!type.equals("100")) {
            map.put("pass", type);
        }
        // Scope of the list: "other" narrows by team for sf 2 with grade 1, or by group for sf 2
        // with a positive groupId. "noGroup" asks for leaveDay 2 with groupId 0. Any other jobType
        // asks for the user's own requests unless sf is 5.
        if (jobType.equals("other")) {   //审核他人
            if (sf == 2 && grade == 1) {
                map.put("teamId", teamId);  //拉去teamid组
                Log.i(tag, "teamId  " + teamId);
            } else if (sf == 2 && groupId > 0) {
                map.put("groupId", groupId + "");
            } else if (jfid.equals("scss31418")) {
            }
        } else if (jobType.equals("noGroup")) {
            map.put("leaveDay", "2");
            map.put("groupId", "0");
        } else { //自己的
            if (sf != 5)
                map.put("memberId", id);
        }
        for (String key : map.keySet()) {
            System.out.println("Key = " + key);
        }
        for (String value : map.values()) {
            System.out.println("Value = " + value);
        }

        // Request code 0 marks a list query; verify uses 1.
        final int generation = requestSeq;
        OkGoUtil.postHttp(0, UrlUtil.Manager_leave, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                // A reply to a query made before the last refresh is dropped.
                if (generation == requestSeq) {
                    Leaveoffice_SH_Activity.this.onSuccess(requestCode, json);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                if (generation == requestSeq) {
                    Leaveoffice_SH_Activity.this.onFail(throwable);
                }
            }
        });
    }
    /**
     * Posts a review decision with request code 1. ispass is the dialog kind from ShowDialog (1,
     * 2, 4, 5 or 6) and is sent as "pass". resultPass is "pass" only for the sf 2 approve path,
     * where an empty reason is still sent. Every other path needs a non-empty reason, or it shows
     * a toast and sends nothing.
     */
    private void verify(String reaon, int ispass, String leaveId, int passType, String resultPass) {
        map.clear();
        Log.i(tag, "reaon  " + reaon + " ispass " + ispass + "  leave  " + leaveId + "  passType " + passType);
        if (resultPass.equals("pass")) { //通过
            String id = SpUtil.getString(this, "userId", "");
            map.clear();
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            map.put("leaveId", leaveId + "");
            map.put("pass", ispass + "");  //请假是1通过， 2不通过
            // The reason key depends on who acts: for passType other than 4, sf 2 sends "reason"
            // and the fixed jfid sends "auditReason". For an appeal (passType 4), that jfid sends
            // "examReason" and anyone else sends "managerAppeal".
            if (passType != 4) {
                if (sf == 2) {

                    map.put("reason", reaon);
                } else if (jfid.equals("scss31418")) {
                    map.put("auditReason", reaon);

                }
            } else if (passType == 4) {
                if (jfid.equals("scss31418")) {
                    map.put("examReason", reaon);
                } else {
                    map.put("managerAppeal", reaon);
                }
            }

            OkGoUtil.postHttp(1, UrlUtil.Leave_SH, map, this);
        } else { //不通过
            // Example: a manager rejects, so ShowDialog(2, id, 0, "") leads here. An empty reason
            // only shows a toast; "late" posts pass=2 and reason=late.
            if (TextUtils.isEmpty(reaon)) {
                ToastUtil.showToast("原因不能为空");
                return;
            } else {
                String id = SpUtil.getString(this, "userId", "");
                map.clear();
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", id);
                map.put("verCode", UrlUtil.code);
                map.put("leaveId", leaveId + "");
                map.put("pass", ispass + "");  //请假是1通过， 2不通过
                if (passType != 4) {
                    if (sf == 2) {

                        map.put("reason", reaon);
                    } else if (jfid.equals("scss31418")) {
                        map.put("auditReason", reaon);

                    }
                } else if (passType == 4) {
                    if (jfid.equals("scss31418")) {
                        map.put("examReason", reaon);
                    } else {
                        map.put("managerAppeal", reaon);
                    }
                }

                OkGoUtil.postHttp(1, UrlUtil.Leave_SH, map, this);

            }
        }
    }

    /**
     * Opens the status filter under the title. The popup and its labels are built only on the
     * first call, so the unread counts read from SpUtil appear as they were at that time.
     */
    private void showWindow(View parent) {
        int leaveAppealCount = SpUtil.getInt(this, "leaveAppealCount", 0);
        int leaveVerifyCount = SpUtil.getInt(this, "leaveVerifyCount", 0);
        Log.i(tag, " leaveAppealCount " + leaveAppealCount + " leaveVerifyCount " + leaveVerifyCount);
        if (popupwindow == null) {
            View view = ((LayoutInflater) getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.popupwindow_group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<>();
            for (int i = 0; i < itemssex.length; i++) {
                // Index 1 gets the pending unread count, and index 2 gets the appeal count only
                // for the fixed jfid; the entries stay at the same positions, so idsex still lines
                // up with itemssex1.
                if (i == 1 && leaveVerifyCount != 0) {
                    groups.add("待审核" + "  " + leaveVerifyCount + "消息未读");
                } else if (i == 2 && leaveAppealCount != 0 && jfid.equals("scss31418")) {  //申述
                    groups.add("申诉" + "  " + leaveAppealCount + "消息未读");
                } else {
                    groups.add(itemssex[i]);
                }

            }
            adapterWindown(lv_group, groups);
            popupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.showAsDropDown(parent);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        popupwindow.showAsDropDown(parent,
                0, 0);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The chosen index drives both the title and, through getDate, the "pass" filter;
                // reFresh then reloads from page 1.
                idsex = position;
                tvBasetitle.setText(itemssex[idsex]);
                reFresh();
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        });
    }

    /**
     * Resets paging so the next reply replaces adapterList instead of being appended, then loads
     * page 1.
     */
    private void reFresh() {
        requestSeq++;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    /**
     * Builds a new adapter over adapterList and sets it on the list, then shows the empty image
     * when there are no rows; the handler calls it only for the first page after a refresh.
     */
    public void initData() {
        // 领导拉去请假列表
//        pass（int型，可选）-操作类型 待审核0 申述4 经理通过1 经理未通过2 系统通过3  王总通过5 王总未通过6
        adapter = new CommonAdapter<A_moneyBean.InfoBean>(getApplicationContext(), adapterList, R.layout.leaveoffice_item2) {
            @Override
            public void convert(ViewHolder helper, A_moneyBean.InfoBean item, int position) {
                TextView job = (TextView) helper.getView(R.id.job);
                TextView time2 = (TextView) helper.getView(R.id.time2);
                TextView job2 = (TextView) helper.getView(R.id.job2);
                TextView dec_lz = (TextView) helper.getView(R.id.dec_lz);
                TextView managerDec = (TextView) helper.getView(R.id.decmanager);
                job2.setVisibility(View.GONE);
                TextView dec2 = (TextView) helper.getView(R.id.dec2);
                TextView dec_lz_pass = (TextView) helper.getView(R.id.dec_lz_pass);
                dec2.setVisibility(View.GONE);
                // Days between the formatted start and end times, as MathTool.dayCount computes
                // them; hours is that times 24, for example 1.5 days gives 36.0 hours.
                double daycount = MathTool.dayCount(dateFormater2.format(item.getStarTime()), dateFormater2.format(item.getEndTime()));
                double hours = MathTool.mul(daycount, 24);
                time2.setText("提交时间：" + dateFormater2.format(item.getCreateTime()));
                TextView time = (TextView) helper.getView(R.id.time);
                // A leaveLabel of "2" or "3" shows only the type name; any other or empty label
                // shows a leave with its time range and length.
                if (!TextUtils.isEmpty(item.getLeaveLabel())) {
                    if (item.getLeaveLabel().equals("2")) {
                        helper.setText(R.id.time, "类型：" + "调休");
                    } else if (item.getLeaveLabel().equals("3")) {
                        helper.setText(R.id.time, "类型：" + "调班");
                    } else {
                        time.setText("类型：" + "请假" + " " + dateFormater2.format(item.getStarTime()) + "至" + dateFormater2.format(item.getEndTime()) + "\n天数：" + daycount + "天" + "(" + hours + "小时" + ")");
                    }
                } else {
                    time.setText("类型：" + "请假" + " " + dateFormater2.format(item.getStarTime()) + "至" + dateFormater2.format(item.getEndTime()) + "\n天数：" + daycount + "天" + "(" + hours + "小时" + ")");
                }
                helper.setText(R.id.dec, "原因：" + item.getDeductions());
                job.setVisibility(View.VISIBLE);
                Log.i(tag, "操作状态：" + itemssex[item.getPass()]);
                // Codes 1 and 2 are the manager's decision; colour is used only under the "all"
                // filter, where rejected rows show in red, and other filters keep black text.
                if (item.getPass() == 1 || ((item.getPass() == 2))) {
                    job.setText(item.getPass() == 1 ? "操作状态：" + "经理通过" : "操作状态：" + "经理未通过(可申诉)");
                    if (type.equals("100")) {
                        job.setTextColor(item.getPass() == 1 ? Color.BLACK : Color.RED);
                    } else {
                        job.setTextColor(Color.BLACK);
                    }
                    if (item.getReason().length() > 0) {
                        managerDec.setVisibility(View.VISIBLE);
                        managerDec.setText("经理审核原因：" + item.getReason());
                    }


                } else if (item.getPass() == 4) {
                    job.setText("操作状态：" + "申诉");
                    if (type.equals("100")) {
                        job.setTextColor(Color.BLUE);
                    } else {
                        job.setTextColor(Color.BLACK);
                    }

                    if (item.getReason().length() > 0) {
                        managerDec.setVisibility(View.VISIBLE);
                        managerDec.setText("经理审核原因：" + item.getReason());
                    }
                    if (item.getManagerAppeal().length() > 0) {
                        dec_lz.setVisibility(View.VISIBLE);
                        dec_lz.setText("申诉原因：" + item.getManagerAppeal());
                    }
                    if (item.getExamReason().length() > 0) {
                        dec_lz_pass.setVisibility(View.VISIBLE);
                        dec_lz_pass.setText("王总审核申诉原因：" + item.getExamReason());
                    }

                } else if (item.getPass() == 5 || (item.getPass() == 6)) {

                    job.setText(item.getPass() == 5 ? "操作状态：" + "王总通过" : "操作状态：" + "王总未通过");
                    dec_lz.setVisibility(View.VISIBLE);
                    if (item.getAuditReason().length() > 0) {
                        dec_lz.setText("审核原因：" + item.getAuditReason());
                    } else if (item.getReason().length() > 0) {
                        dec_lz.setText("审核原因：" + item.getReason());
                    }
                    if (item.getManagerAppeal().length() > 0) {
                        managerDec.setVisibility(View.VISIBLE);
                        managerDec.setText("申诉原因：" + item.getManagerAppeal());
                    }
                    if (item.getExamReason().length() > 0) {
                        dec_lz_pass.setVisibility(View.VISIBLE);
                        dec_lz_pass.setText("王总审核申诉原因：" + item.getExamReason());
                    }


                } else if (item.getPass() == 0) {
                    job.setText("操作状态：" + "待审核");
                    if (type.equals("100")) {
                        job.setTextColor(Color.GREEN);
                    } else {
                        job.setTextColor(Color.BLACK);
                    }
                } else if (item.getPass() == 3) {
                    job.setText("操作状态：" + "系统审核通过");
                }

                helper.setText(R.id.name, item.getRealName());
                helper.setText(R.id.team_name, item.getTeamName());
                helper.setText(R.id.subname, "提交人：" + item.getSubmitName());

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
     * Gives the popup's list its own adapter field, so adapter, which initData sets on the leave
     * list, is left in place.
     */
    public void adapterWindown(ListView lv_group, List<String> groups) {
        // separate adapter so the leave list adapter is not replaced
        adapter1 = new CommonAdapter<String>(this, groups, R.layout.item_popupwindow) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.groupItem, item);
            }
        };
        lv_group.setAdapter(adapter1);
    }

    @OnClick({R.id.tv_basetitle, R.id.down, R.id.tv_baseright})
    public void onClick(View view) {
        // tv_baseright is bound but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.tv_basetitle:
                showWindow(tvBasetitle);
                break;
            case R.id.down:
                showWindow(tvBasetitle);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        if (adapterList.size() > 0) {
            // pass（int型，可选）-操作类型 待审核0 申述4 经理通过1 经理未通过2 系统通过3  王总通过5 王总未通过6
            final A_moneyBean.InfoBean bean = adapterList.get(position);
            if (jobType.equals("myself")) {//只能申述
                if (bean.getPass() != 2) {
                    ToastUtil.showToast("不能审核自己的");
                    return;
                }
            }
            if (sf == 2 || jfid.equals("scss31418") || jfid.equals("scss25050")) {
                double daycount = MathTool.dayCount(dateFormater2.format(bean.getStarTime()), dateFormater2.format(bean.getEndTime()));
                if (bean.getPass() == 0) {
                    // Day limits for pending rows: grade 1 may review up to 1 day or leaveDay 1.
                    // Grade 3 may also review up to 3 days or leaveDay 2. The fixed jfid reviews
                    // leaveDay 3. For example, 2.5 days with leaveDay 2 is refused for grade 1 and
                    // allowed for grade 3.
                    if (sf == 2 && grade == 1) {
                        if (daycount <= 1 || (bean.getLeaveDay() == 1)) {
                            dialogShow2(isPass, bean.getLeaveId() + "", adapterList.get(position).getPass());
                        } else {
                            ToastUtil.showToast("无权限操作");

                        }
                    } else if (sf == 2 && grade == 3) {
                        Log.e("auditLog", "请假:" + "daycount:" + daycount + "\ngetLeaveDay" + bean.getLeaveDay());
                        if (daycount <= 1 || (bean.getLeaveDay() == 1)) {
                            dialogShow2(isPass, bean.getLeaveId() + "", adapterList.get(position).getPass());
                        } else if (((daycount > 1 && daycount <= 3) || (bean.getLeaveDay() == 2))) {  //1-3天
                            dialogShow2(isPass, bean.getLeaveId() + "", adapterList.get(position).getPass());
                        } else {
                            ToastUtil.showToast("无权限操作");
                        }

                    } else if (jfid.equals("scss31418") && bean.getLeaveDay() == 3) {

                        dialogShow2(isPass, bean.getLeaveId() + "", adapterList.get(position).getPass());
                    }else {
                        ToastUtil.showToast("无权限操作");
                    }
                } else if (adapterList.get(position).getPass() == 4) {
                    Log.e("5555555", "onItemClick: 2");
                    Log.i(tag, "jfid  " + jfid);
                    if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
                        if (adapterList.get(position).getPass() == 4) {
                            dialogShow2(isPass, bean.getLeaveId() + "", adapterList.get(position).getPass());
                        }
                    }
                } else {
                    Log.e(tag, "onItemClick: " + bean.getPass());
                    ToastUtil.showToast("此状态不能操作");
                }

            } else {

                // The appeal opens the reason dialog with kind 4 and passType 4, so verify sends
                // "managerAppeal" and needs a non-empty reason.
                if (adapterList.get(position).getPass() == 2) { //经理不通过的可以申述
                    ShowDialog(4, bean.getLeaveId() + "", 4, ""); //申述不通过也要输入原因
                } else {
                    ToastUtil.showToast("无操作权限");
                }
            }
        }

    }

    /**
     * Shows the pass or reject choice, which = 0 or 1, and turns it into a dialog kind. sf 2 gives
     * 1 or 2, and the fixed jfid gives 5 or 6. Only kind 1 is marked "pass", which is the one case
     * where verify accepts an empty reason. A user matching neither check gets no dialog.
     */
    private void dialogShow2(final String[] isPass, final String leaveId, final int passType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(isPass, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        if (sf == 2) {
                            ShowDialog(1, leaveId, passType, "pass");
                        } else if (jfid.equals("scss31418")) {
                            ShowDialog(5, leaveId, passType, "");
                        }
                        break;
                    case 1:
                        if (sf == 2) {
                            ShowDialog(2, leaveId, passType, "");

                        } else if (jfid.equals("scss31418")) {
                            ShowDialog(6, leaveId, passType, "");
                        }
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Asks for a reason and submits it through verify. The dialog and its listeners are built anew
     * on each call, and both buttons also close the activity with finish(), so the list is
     * shown again only when the activity is opened anew.
     */
    private void ShowDialog(final int isPass, final String leaveid, final int passType, final String isPassResults) {


            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_achieve_notpass, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            TextView text_title = (TextView) dialogView.findViewById(R.id.text_title);
            // The title follows the dialog kind: 1 and 2 are the manager's decision, 4 an appeal,
            // and 5 and 6 the final decision.
            if (isPass == 1) { //审核通过
                text_title.setText("经理通过原因");
            } else if (isPass == 2) {
                text_title.setText("经理不通过原因");
            } else if (isPass == 4) {
                text_title.setText("申诉原因");
            } else if (isPass == 5) {
                text_title.setText("王总通过原因");
            } else if (isPass == 6) {
                text_title.setText("王总不通过原因");
            }
            ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();

                }
            });
            View tv_post = dialogView.findViewById(R.id.tv_post);
            tv_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verify(ed_reason.getText().toString().trim(), isPass, leaveid, passType, isPassResults);
                    dialog.dismiss();
                    finish();

                }
            });
        dialog.show();
    }

    /**
     * Every reply, list or review, is parsed as A_moneyBean to read code and msg; a code of 1
     * means success.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "requestCode  " + requestCode + "json  " + json);
        A_moneyBean moneyBean = new Gson().fromJson(json, A_moneyBean.class);
        int code = moneyBean.getCode();
        String msg = moneyBean.getMsg();
        // The footer spinner and pull-to-refresh indicator are cleared for any reply, so a failed
        // page does not leave them spinning.
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        if (code != 1) {
            isLoading = false;
            ToastUtil.showToast(msg);
        } else {
            // Request code 1 is a review result, so the list reloads from page 1 to show the new
            // status; list data goes through the handler instead.
            if (requestCode == 1) {
                reFresh();
                ToastUtil.showToast("成功了");
            } else {
                handler.obtainMessage(100, json).sendToTarget();
            }
        }
    }


    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");
    }

    private EditText ed_reason;

    @Override
    public void onResume() {
        super.onResume();
        reFresh();
    }
}
