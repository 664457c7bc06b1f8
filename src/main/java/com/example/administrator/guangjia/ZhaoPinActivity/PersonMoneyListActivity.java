/*
 * Shows a paged, filterable list of deduction records for one person or for a selected team or
 * group, fetched from the managerCheck endpoint, and can export the loaded rows to a spreadsheet
 * on external storage. Every load goes through postDate, which builds the request map from intent
 * extras, stored preferences, the chosen status filter and the team/group picker. onSuccess parses
 * the reply into mDataList1 and sends a message, and the handler then replaces the adapter's data
 * (refresh) or appends to it (load more). Pull-to-refresh, load-more, the status popup and
 * onResume all lead to postDate, and page, idsex, selecPoint, teamId and groupid are the state
 * they share.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.GroupTeanActivity;
import com.example.administrator.guangjia.activity.TeamListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.tool.ExcelUtils;
import com.example.administrator.guangjia.tool.OnTouchButton;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.MathTool;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpCallback so that postDate can pass itself to OkGoUtil.postHttp and get the reply
 * back in onSuccess or onFail.
 */
public class PersonMoneyListActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.money)
    Button moneyBtn;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.money1)
    Button money1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.rb_team)
    RadioButton rbTeam;
    @BindView(R.id.rb_group)
    RadioButton rbGroup;
    @BindView(R.id.select_id)
    TextView selectName;
    @BindView(R.id.line_selectteam)
    LinearLayout lineSelectteam;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    /**
     * Recycler adapter for the loaded records; the handler replaces or appends its data, and the
     * export reads rows back out of it.
     */
    private QuickAdapter mAdapter2;
    private PopupWindow popupwindow;
    String tag ="列表";
    /**
     * Both are overwritten in intview from the intent's flag and party extras; flag picks the
     * request shape in postDate, and party decides whether money1 is shown and filled.
     */
    String flag = "0";
    String party = "0";
    /**
     * Read from the two time fields on every postDate call, but only logged and never put into the
     * request.
     */
    String startTimeStr = "", endTimeStr="";
    List<String> groups;
    ListView lv_group;
    /**
     * Status codes sent as type, parallel by index to itemssex00: the popup position stored in
     * idsex selects the code here, so both arrays must keep the same length and order (16 entries
     * each).
     */
    final String[] itemssex01 = new String[]{"1114", "115", "114", "8", "116", "117", "100", "1", "119", "113", "120", "6", "7", "3", "4", "118"};
    /**
     * Labels shown in the status popup and in the title; entry i describes code itemssex01[i].
     */
    final String[] itemssex00 = new String[]{"可操作数据", "被扣人申诉王总否定", "被扣人申诉王总同意", "系统通过", "赵董通过", "赵董否决", "全部", "经理同意", "撤销/确认的数据", "申诉王总的记录", "申诉赵董记录", "经理二审同意", "经理二审否决", "经理一审同意(扣)","经理一审否定(不扣)", "监督人撤销数据"};
    private CommonAdapter adapter;
    boolean isfrist = true;
    TeamBean teamBean = null;
    /**
     * Set by the touch callbacks of both draggable amount buttons to whether the last touch was a
     * drag.
     */
    boolean isMove = false;
    int one = SpUtil.getInt(this, "one", 0);
    TheateBean groupBean;
    private ArrayList<ArrayList<String>> recordList;
    /**
     * Which picker the radio group selected: 0 none yet, 1 team through TeamListActivity, 2 group
     * through GroupTeanActivity; postDate sends teamId or groupid only for the matching value.
     */
    int selecPoint = 0;
    String userInfold = "";
    /**
     * Request parameters, cleared and rebuilt on each postDate so that keys from an earlier filter
     * shape don't carry over.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Paging state: refresh resets page to 1 and load more increments it; rows is the page size
     * and also the threshold checked in the refresh handler.
     */
    int page = 1;
    int rows = 20;
    /**
     * Picker results stored by onActivityResult; both are cleared whenever the radio selection
     * changes.
     */
    String teamId =  "";
    String groupid = "";

    int groupId = SpUtil.getInt(this, "groupId", 0);
    int yysan = SpUtil.getInt(this, "yysan", 0);
    String teamIds = SpUtil.getString(this, "teamId", "");
    String id = SpUtil.getString(this, "userId", "");
    private String jfid=  SpUtil.getString(this, "jfid", "");
    /**
     * Latest page parsed in onSuccess; the handler reads this field rather than the message
     * payload, so it must be assigned before the message is sent.
     */
    List<A_moneyBean.InfoBean> mDataList1;
    private List<A_moneyBean.InfoBean> adapterList = new ArrayList<>();
    private String fileName;
    private ArrayList<ArrayList<String>> recordListAll;
    /**
     * Runs on the main thread and applies the page parsed in onSuccess according to the message
     * what, which is the request code postDate passed to postHttp.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Refresh: replace the list at once, then after 200 ms stop the refresh indicator
                // and clear the no-more-data state so that pulling up can load the next page
                // again.
                case what_fresh:
                    Log.i(tag, "pag  加载 " + page + mDataList1.size());
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter2.getItemCount() < rows) {
                                mAdapter2.setNewData(mDataList1);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);

                        }
                    }, 200);
                    mAdapter2.setNewData(mDataList1);
                    break;
                // Load more: append the new page below what is already shown.
                case what_loadmore:
                    Log.i(tag, "pag  更多 --" + page + adapterList.size()  );
                    mAdapter2.addData(mDataList1);
                    refreshLayout.finishLoadMore();
                    break;
            }
        }
    };
    /**
     * Index into both status arrays; the default 6 selects code "100", which postDate sends as an
     * empty type.
     */
    private int idsex = 6;
    public static final int what_fresh = 1;
    public static final int what_loadmore = 2;
    String status;
    /**
     * Shown next to the first popup label when flag is "5".
     */
    int underlingAppealNum = SpUtil.getInt(this,"underlingAppealNum", 0);
    /**
     * Shared by the row binder and the export so that both print times as yyyy-MM-dd HH:mm:ss.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    int infolid;
    int screenHeight;
    int screenWidth;
    /**
     * Spreadsheet header; getRecordData builds each row in this column order: name, time, party
     * flag, reason, amount.
     */
    private String[] title = { "姓名", "时间", "是否未扣款人(1为当事人)" , "原因" ,"金额"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_jiankong);
        // Views must be bound before intview, which reads and configures them.
        ButterKnife.bind(this);
        intview();
    }
    private void intview() {
        dragButton();
        recordListAll = new ArrayList<>();
        setTitle("个人被扣款查询", "导出");
        down.setVisibility(View.VISIBLE);
        // Reads the intent extras that shape every request; an infold of "0" means the stored
        // userInfoId is used instead of a passed id.
        flag= getIntent().getStringExtra("flag");
        userInfold = getIntent().getStringExtra("infold");
        Log.e("ggggggg", "intview:   "+userInfold);

        party = getIntent().getStringExtra("party");
        // A non-zero infolid is enough for postDate to send; for example, infold "0" with no
        // stored userInfoId gives 0, and unless the sf/jfid condition holds, every load then shows
        // the binding toast instead.
        if (userInfold.equals("0")){
            infolid = SpUtil.getInt(this, "userInfoId", 0);
        }else {
            infolid=Integer.parseInt(userInfold);
        }


        // money1 shows the computed share, which onSuccess fills only for these same party values.
        if (party.equals("0") || party.equals("6")) {
            money1.setVisibility(View.VISIBLE);
        } else {
            money1.setVisibility(View.GONE);
        }
        // The team/group filter row is shown for sf 5 or for one specific jfid; its selections
        // reach the request only under flag "4" with sf 5.
        if (sf == 5 || jfid.equals("scss32440")) {
            lineSelectteam.setVisibility(View.VISIBLE);
        }
        Log.i(tag, "flag  " + flag + "   infolid  " + infolid+" party "+party);
        moneyBtn.setVisibility(View.VISIBLE);
        lineTime.setVisibility(  View.GONE );

        mAdapter2 = new QuickAdapter();
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter2);


        // Pull-to-refresh restarts at page 1; finishRefresh(300) ends the indicator on a timer,
        // whenever the reply arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(300);
                page = 1;
                postDate(what_fresh);
            }
        });

        // Load more requests the next page, and the handler appends it when the reply arrives.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(300);
                page++;
                postDate(what_loadmore);
                refreshLayout.finishRefresh(200);
            }
        });

        // Opens the detail screen for the tapped record, passing the bean itself as a Serializable
        // extra.
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(PersonMoneyListActivity.this, WhitoutMoneyDetialActivity.class)
                        .putExtra("moneyBean", (Serializable) mAdapter2.getItem(position))
                        .putExtra("isParty", "1"));
            }
        });

        // Switching the filter type discards any earlier team or group choice, so postDate never
        // sends an id that was picked under the other type.
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_team:
                        selecPoint = 1;
                        teamId = "";
                        groupid = "";
                        selectName.setText("请选择战区或集团军");
                        break;
                    case R.id.rb_group:
                        selecPoint = 2;
                        teamId = "";
                        groupid = "";
                        selectName.setText("请选择战区或集团军");


                        break;
                }
            }
        });
        Log.i(tag,"  falg  "+flag+"  party "+party);
    }

    /**
     * Stores the screen size and makes both amount buttons draggable through OnTouchButton, whose
     * callback reports whether a touch became a drag.
     */
    private void dragButton() {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        moneyBtn.setOnTouchListener(new OnTouchButton(new OnTouchButton.TouchListener() {
            @Override
            public void move(boolean ismove) {
                if (ismove) {
                    isMove = true;


                } else {
                    isMove = false;
                }
            }
        }, this));

        money1.setOnTouchListener(new OnTouchButton(new OnTouchButton.TouchListener() {
            @Override
            public void move(boolean ismove) {
                if (ismove) {
                    isMove = true;
                } else {
                    isMove = false;

                }
            }
        }, this));
    }

    /**
     * Builds the request from shared state and posts it to managerCheck; the parameter goes
     * through as the request code, so it must be what_fresh or what_loadmore for the handler to
     * act on the reply.
     */
    private void postDate(int what_fresh) {


        // idsex, set by the status popup, picks the code sent as type.
        status = itemssex01[idsex];
         startTimeStr = startTime.getText().toString();
         endTimeStr = endTime.getText().toString();
        Log.i(tag, "start "+startTimeStr + "  end  "+endTimeStr+"  party "+party);
        // && binds tighter than ||, so this reads as (sf 5 and jfid equal to the first value and
        // not the second) or infolid non-zero; either one is enough to send.
        if (sf == 5 && jfid.equals("scss31376")&& !jfid.equals("scss32440") || infolid!=0) {
            map.clear();
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            map.put("page", "" + page);
            map.put("rows", "" + rows);
            Log.i(tag,  "status  "+status);

            // Flag "4" sends a blank flag and party and scopes by role: sf 2 with grade 3 by the
            // stored groupId, sf 2 with grade 1 by the stored teamIds plus the status, and sf 5 by
            // whatever the team/group picker returned.
            if (flag.equals("4")){
                map.put("flag", "");
                map.put("party", "");
                if (sf==2&&grade==3){
                    map.put("groupId", "" + groupId);

                }else if (sf==2&&grade==1){
                    Log.i(tag,  "status  11  "+status);
                    // Uses contains rather than equals, so any status containing "100" sends an
                    // empty type; in the current code list only "100" itself matches.
                    if(status.contains("100")){
                        Log.i(tag,  "status 22 "+status);
                        map.put("type", "");
                    }else{
                        Log.i(tag,  "status 33 "+status);
                        map.put("type", status);
                    }
                    map.put("teamId", teamIds);

                }else if (sf==5){
                    // With selecPoint still 0, neither id is sent.
                    if (selecPoint==1){
                        map.put("teamId", teamId);

                    }else if (selecPoint==2){
                        map.put("groupId", groupid);
                    }

                }

            }else  if (flag.equals("5")) {
                if (status.equals("100")) {
                    map.put("type", "");
                } else {
                    map.put("type", status);
                }
                map.put("flag", "");
                map.put("infoId", "" + infolid);
            } else {
                if (status.equals("100")) {
                    map.put("type", "");
                } else {
                    map.put("type", status);
                }
                map.put("infoId", "" + infolid);
                map.put("flag", flag);

                map.put("party", party);
            }


            // The dialog is dismissed again in onSuccess or onFail.
            showProgressDialog("正在加载");
            OkGoUtil.postHttp(what_fresh, UrlUtil.managerCheck, map, this);
        } else {
            ToastUtil.showToast("请绑定人事档案");
        }
    }

    /**
     * Only code 1 updates the screen; any other code shows the server's msg as a toast. A missing
     * code, msg, info or sumMoney key throws JSONException, which is reported and leaves the list
     * unchanged.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        isfrist = false;
        dismissProgressDialog();
        A_moneyBean bean = new Gson().fromJson(json, A_moneyBean.class);
        Log.i(tag, "json -- " + json);
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(json);
            int code = jsonObj.getInt("code");
            String msg = jsonObj.getString("msg");
            if (code == 1) {
                JSONArray js = jsonObj.getJSONArray("info");
                // sumMoney is the total shown on moneyBtn; the share on money1 is derived from it
                // below.
                double money = jsonObj.getDouble("sumMoney");
                mDataList1 = new Gson().fromJson(js.toString(), new TypeToken<ArrayList<A_moneyBean.InfoBean>>() {
                }.getType());
                Log.i(tag,"size  "+mDataList1.size());
                double moneyNum = 0;
                if (party.equals("0") || party.equals("6")) {
                    // Sf 2 with grade 3 gets a share only above 5000: 8000 uses 0.05 and 12000
                    // uses 0.1, while 5000 or less matches neither branch, so money1 shows 0.0.
                    if (sf == 2 && grade == 3) {
                        if (money> 5000 && money < 10000) {
                            moneyNum = MathTool.mul(money, 0.05);
                        } else if (money>= 10000) {
                            moneyNum = MathTool.mul(money, 0.1);
                        }
                    } else if (sf == 2 && grade == 1||sf == 1&&grade == 2) {
                        if (money < 10000) {
                            moneyNum = MathTool.mul(money,0.05);
                        } else if (money>= 10000) {
                            moneyNum = MathTool.mul(money, 0.1);
                        }
                    }
                    money1.setText( moneyNum + "");
                    Log.i(tag, "moneyNum" + moneyNum);
                }
                moneyBtn.setText(money + "");
                // The handler reads the just-assigned mDataList1; requestCode decides between
                // replacing and appending.
                handler.obtainMessage(requestCode, js).sendToTarget();

                Log.i(tag, "what  1");
            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {

            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
        }


    }

    /**
     * Only clears the dialog and shows a toast; the refresh and load-more indicators end on their
     * own timers.
     */
    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("数据加载失败");
    }

    /**
     * Builds the status popup once; the label list, including the appeal count for flag "5", is
     * fixed when the popup is first shown.
     */
    private void showWindow(View parent) {
        if (popupwindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // 引用窗口配置的布局文件
            View view = inflater.inflate(R.layout.popupwindow_group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<>();
            // For flag "5" the first label also carries underlingAppealNum; for example, a count
            // of 3 gives that label followed by " 3" and a suffix.
            if (flag.equals("5")) {
                for (int i = 0; i < itemssex00.length; i++) {
                    if (i == 0)
                        groups.add(itemssex00[i] + " " + underlingAppealNum + "可操作");
                    else
                        groups.add(itemssex00[i]);
                }
            } else {
                for (int i = 0; i < itemssex00.length; i++) {
                    groups.add(itemssex00[i]);
                }
            }

            adapterWindown(lv_group, groups);
            popupwindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.showAsDropDown(parent);
        // 设置一个透明的背景，不然无法实现点击弹窗外，弹窗消失
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置窗口显示为下拉框的效果，以及位置
        popupwindow.showAsDropDown(parent, 0, 0);

        // Re-registered on every show; the picked position becomes idsex, sets the title label and
        // reloads as a refresh.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                idsex = position;
                tvBasetitle.setText(itemssex00[position]);
                page = 1;
                postDate(what_fresh);
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        });
    }

    /**
     * Binds each label string into R.id.groupItem of item_popupwindow and keeps the adapter in the
     * adapter field.
     */
    public void adapterWindown(ListView lv_group, List<String> groups) {
        adapter = new CommonAdapter<String>(this, groups, R.layout.item_popupwindow) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.groupItem, item);
            }
        };
        lv_group.setAdapter(adapter);
    }

    @OnClick({R.id.select_id,R.id.start_time, R.id.end_time, R.id.tv_basetitle, R.id.tv_baseright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:

                // TimePickers fills the tapped field, and postDate reads these fields back as
                // text.
                TimePickers.getDateTime(this, startTime);
                break;
            case R.id.end_time:

                TimePickers.getDateTime(this, endTime);
                break;
            case R.id.tv_basetitle:

                showWindow(tvBasetitle);
                break;
            case R.id.tv_baseright:
                //最简单的导出excel
                exportExcel(recyclerview);
                ToastUtil.showToast("点击了");
                break;

            // A filter type must be chosen first; the pick comes back through onActivityResult
            // with request code 101 for a team and 100 for a group.
            case R.id.select_id:
                if (selecPoint == 0) {
                    ToastUtil.showToast("请先选择筛选类型");
                    return;
                } else if (selecPoint == 1) {//战区
                    startActivityForResult(new Intent(this,
                            TeamListActivity.class).putExtra("type","filter"), 101);
                } else {
                    startActivityForResult(new Intent(this, GroupTeanActivity.class), 100);
                }
                break;
        }
    }

    /**
     * Reloads every time the screen comes back to the front, including after a picker or the
     * detail screen closes, using the filters as they stand.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        postDate(what_fresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回时未带回数据（例如直接按返回键）
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras(); //data为B中回传的Intent
        // The request codes match those in onClick: 100 stores the group's id as a string in
        // groupid, 101 stores the team's in teamId. Neither triggers a load by itself; the next
        // load comes from onResume, which runs after this callback.
        switch (requestCode) {
            case 100:
                groupBean = (TheateBean) bundle.getSerializable("groupBean");
                selectName.setText(groupBean.getGroupName());
                 groupid = groupBean.getGroupId()+"";
                Log.i(tag,"集团军名"+groupBean.getGroupName());
                break;
            case 101:
                teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                selectName.setText(teamBean.getTeamName());
                teamId = teamBean.getTeamId()+"";
                Log.i(tag,"  战区名  "+teamBean.getTeamName()+" id "+teamBean.getTeamId());
                break;

        }
    }

    /**
     * 导出到SD卡
     *
     * @param view
     */

    File file;
    /**
     * Creates the money folder under external storage, initialises a fixed .xls file there with
     * the title row, then writes the rows collected by getRecordData.
     */
    public void exportExcel(View view) {

        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtil.showToast("未检测到SD卡");
            return;
        }
        file = new File(getSDPath()
                + "/money");
        // makeDir creates any missing parent folders before the file is written.
        makeDir(file);



        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/money/纪委扣款.xls";
        ExcelUtils.initExcel(path, title);
        fileName=getSDPath()
                + "/money/纪委扣款.xls";
        ExcelUtils.writeObjListToExcel(getRecordData(), fileName, this);




        Log.i(tag, "recordListAll-" + recordListAll);
    }
    /**
     * Binds one InfoBean per row using the activity_whitoutmoney_item layout.
     */
    public class QuickAdapter extends BaseQuickAdapter<A_moneyBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.activity_whitoutmoney_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, A_moneyBean.InfoBean item) {
            helper.setText(R.id.tv_name, item.getRealName());
            // Party 1 gets one prefix before the amount, and every other party value gets the
            // other.
            if (item.getParty() ==1){

                helper.setText(R.id.tv_type1, "当事人 "+item.getDeductMoney());
            }else{

                helper.setText(R.id.tv_type1, "连带 "+item.getDeductMoney());
            }
            // updateTime is passed straight to the formatter, which accepts a Number of
            // milliseconds as well as a Date.
            helper.setText(R.id.tv_time, dateFormater2.format(item.getUpdateTime()));
            ImageView pic = (ImageView) helper.getView(R.id.head);
            // Flag 0, 1 and 2 each pick a head icon; any other value sets none.
            if ( item.getFlag()==2){
                pic.setImageResource(R.drawable.sushe);
            }else if ( item.getFlag()==0){
                pic.setImageResource(R.drawable.jw);
            }else if ( item.getFlag()==1){
                pic.setImageResource(R.drawable.jk);
            }
            TextView dec = (TextView) helper.getView(R.id.tv_dec);
            dec.setText(item.getDeductions());


            // The status text comes from an else-if chain of code pairs; the first pair that holds
            // the type wins, so a code listed in two pairs always gets the earlier text.
            TextView text = (TextView) helper.getView(R.id.tv_type);
           if (item.getType()==6||item.getType()==7){
               text.setText(item.getType()==6?"经理申诉赵董同意扣":"经理申诉赵董不同意");
           }
           else   if (item.getType()==1||item.getType()==0){
               text.setText(item.getType()==1?"经理同意扣":"待审核");
           }
            else  if (item.getType()==3||item.getType()==4){
               text.setText(item.getType()==3?"王总同意扣":"王总不同意扣");
           }
           else  if (item.getType()==115||item.getType()==114){
               text.setText(item.getType()==115?"王总否定申诉":"王总同意申诉");
           }
            else  if (item.getType()==116||item.getType()==117) {
               text.setText(item.getType()==116?"赵董同意申诉":"赵董不同意申诉");
           }
            else if (item.getType()==1114||item.getType()==8){
               text.setText(item.getType()==1114?"可操作数据":"系统通过");
           }


            else    if (item.getType()==119||item.getType()==113){
               text.setText( item.getType()==119 ? "确认的数据":"申诉王总的记录");
           }
            else    if (item.getType()==120||item.getType()==6){
               text.setText( item.getType()==120 ? "被扣人申诉赵董":"二次申诉赵董同意");
           }
            else if (item.getType()==7||item.getType()==118){
               text.setText( item.getType()==7 ? "赵董不同意" :"监督人放弃申诉");
           }
            else   if (item.getType() ==9 || item.getType() ==118){
               text.setText( item.getType() ==9 ? "战区扣款" :"监督人放弃申诉");
           }
        }


    }

    /**
     * Turns every item now in the adapter, across all loaded pages, into a row of strings in title
     * order. The rows then replace the contents of recordListAll, which is created once in
     * intview, and that list is returned.
     */
    private ArrayList<ArrayList<String>> getRecordData() {


        recordList = new ArrayList<>();

// This loop only logs each item's amount.
for (int j = 0; j<mAdapter2.getItemCount();j++){

    Log.i(tag, "----j------"+j+"--"+mAdapter2.getItemCount()+"  "+mAdapter2.getItem(j).getDeductMoney());
}
        for (int i = 0; i <mAdapter2.getItemCount(); i++) {

            String resons =mAdapter2.getItem(i).getDeductions();
            String ISParty ="" + mAdapter2.getItem(i).getParty();
            // updateTime is wrapped in a Date here, which gives the same text as the row binder.
            String date = dateFormater2.format( new Date(mAdapter2.getItem(i).getUpdateTime()));
            String money = "" + mAdapter2.getItem(i).getDeductMoney();
            String name =  mAdapter2.getItem(i).getRealName();


            ArrayList<String> beanList = new ArrayList<>();
            beanList.add(name);
            beanList.add(date);
            beanList.add(ISParty);
            beanList.add(resons);
            beanList.add(money);




            recordList.add(beanList);
        }
        recordListAll.clear();
        recordListAll.addAll(recordList);
        return recordListAll;
    }


    /**
     * Returns the root of external storage as a string when its state is MEDIA_MOUNTED.
     */
    private String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        String dir = sdDir.toString();
        return dir;
    }

    /**
     * 创建文件夹
     *
     * @param dir
     */

    public void makeDir(File dir) {
        // Recurses up to the first ancestor that exists, then creates folders on the way back
        // down, so that each single-level mkdir already has its parent; if the folder exists,
        // mkdir returns false and the result is ignored.
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        dir.mkdir();
    }

}
