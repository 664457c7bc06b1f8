/*
 * Shows a paged, pull-to-refresh list of staff records and opens a per-person action menu. The
 * entries in that menu depend on the launch extras "type" and "type2" and on the stored userLeave
 * level. intView reads those extras and builds the menu, then wires the scroll and refresh
 * listeners. getDate posts a page request, onSuccess hands the returned "info" array to the
 * handler, and the handler either replaces or appends rows. The paging state (page, hasMoreData,
 * isFirstLoading) is shared by the scroll listener, Refresh and the handler. Every onResume
 * restarts from page 1, so the list reloads whenever the user comes back from a child screen.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.example.administrator.guangjia.activity.DirectorDistributionAspectActivity;
import com.example.administrator.guangjia.activity.KqtjActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.PersonnelActivity;
import com.example.administrator.guangjia.theaterWork.PersonnelDetialList;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own row-click listener and as the HttpCallback for OkGoUtil, so list responses
 * arrive in onSuccess and onFail and are told apart by request code 11.
 */
public class changeTeamList extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallback {
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_start)
    EditText edName;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.tv_tell)
    EditText tvTell;
    @BindView(R.id.btn_doctor)
    Button btnDoctor;
    @BindView(R.id.line_query)
    LinearLayout lineQuery;
    @BindView(R.id.line_adddoctor)
    LinearLayout lineAdddoctor;
    @BindView(R.id.ed_doctor)
    EditText edDoctor;
    private View nodata;
    /**
     * Page size sent to the server. A reply with at least this many rows means another page may
     * exist.
     */
    private int rows = 10;
    /**
     * Next page number to request. It is 1-based and is reset to 1 by Refresh.
     */
    private int page = 1;
    /**
     * When true, the next reply replaces adapterList and rebuilds the adapter instead of appending
     * rows.
     */
    private boolean isFirstLoading = true;  //第一次加载
    private boolean hasMoreData = true;//判断是否仍然有更多数据
    /**
     * Set by the scroll listener when it asks for more rows and checked before it asks again. It is
     * cleared whenever a reply or a failure arrives.
     */
    private boolean isLoading;
    String type;
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private CommonAdapter adapter;
    /**
     * 存储数据集合
     */
    private List<PersonalBean> adapterList = new ArrayList<>();
    PersonalBean bean;
    /**
     * Created as a field, so it is bound to the thread that builds the activity. List updates
     * therefore run there, even though onSuccess only posts the parsed array.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://加载数据
                    // The payload is the "info" JSONArray that onSuccess attached as msg.obj. Gson
                    // turns it back into PersonalBean objects.
                    JSONArray data = (JSONArray) msg.obj;
                    List<PersonalBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PersonalBean>>() {
                    }.getType());
                    // Example: with rows 10, a reply of 10 items moves page from 1 to 2, while a
                    // reply of 7 sets hasMoreData false and stops further scroll loads.
                    if (mDataList.size() >= rows) {//如果查询的list等于查询的条数rows，
                        page++;//页数加1
                    } else {
                        hasMoreData = false;//无更多数据
                    }
                    // After a refresh the old rows are discarded and the adapter is rebuilt from
                    // the first page. Later pages only append through the existing adapter.
                    if (isFirstLoading) {//如果是第一次加载，加数据到原数据
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {//不是第一次加载，则增加数据到原数据中
                        // Depends on initData having run on an earlier first load, because adapter
                        // is only created there.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;//加载完毕
                    break;
            }
        }
    };

    /**
     * Labels for the per-person menu, chosen in intView. Their positions must match the which
     * indexes handled in showDialog2.
     */
    private String[] items_pic = null;
    /**
     * Options shown by dialogShow2 for the resignation action. Index 0 and index 1 lead to
     * different screens.
     */
    private String[] isLeave = new String[]
            {
                    "有工资", "没工资"
            };
    private String[] qiandao = new String[]
            {
                    "自己打卡", "组员打卡"
            };
    private String[] qiandao1 = new String[]
            {
                    "自己考勤", "组员考勤"
            };
    /**
     * InfoId of the last active row that was tapped, set in onItemClick before the menu opens. It
     * is passed on by menu case 2 when the user has userLeave 8.
     */
    private int zuInfoId;
    String tag = "总列表";
    String phone = "";
    private int userLeave;
    /**
     * 点击弹出 总经理的 id
     */
    String type2 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the @BindView fields have no
        // views to attach to.
        setContentView(R.layout.activity_chaxun2);
        ButterKnife.bind(this);
        intView();
    }

    /**
     * Sets up the screen once per creation. It does not load data itself, because onResume calls
     * Refresh right after onCreate.
     */
    private void intView() {
        userLeave = (int) SpUtil.getInt(this, "userLeave", 0);
        // The type extra is compared with equals, so the launching intent must supply it. type2 is
        // also read with equals in the fallback branch and in menu case 5.
        type = getIntent().getStringExtra("type");
        type2 = getIntent().getStringExtra("type2");
        // Type "5" is the manager resignation-signature list and type "1" the departed list. Type
        // "10" is the active list with six actions.
        if (type.equals("5")) {//经理离职签字
            setTitle("经理离职签字", " ");
            items_pic = new String[]
                    {
                            "员工详情",
                            "档案记录", "离职工资签字"
                    };
        } else if (type.equals("1")) {//战区离职列表
            setTitle("战区离职列表", " ");
            items_pic = new String[]
                    {
                            "员工详情"
                    };
        } else if (type.equals("10")) {//战区在职列表
            setTitle("战区在职列表", " ");
            items_pic = new String[]
                    {
                            "员工详情", "调战区", "升降职", "离职组员", "档案记录", "账号关联"
                    };
        } else {
            setTitle("战区在职列表", " ");
            if (type2.equals("0") && userLeave == 8) {
                items_pic = new String[]
                        {
                                "员工详情",
                                "升降职", "董事人员调动", "离职组员", "档案记录", "指派组员", "签到打卡",
                                "新组员请假、调休、调班", "新组员考勤", "医生主任请假(总经理操作)", "员工业绩"
                        };
            } else if (type2.equals("0")) {
                items_pic = new String[]
                        {
                                "员工详情",
                                "调战区(总经理操作)", "升降职", "离职组员", "档案记录", "指派组员", "签到打卡",
                                "新组员请假、调休、调班", "新组员考勤", "医生主任请假(总经理操作)", "员工业绩"
                        };
            } else {
                items_pic = new String[]
                        {
                                "员工详情",
                                "调战区(总经理操作)", "升降职", "离职组员", "档案记录", "账号关联"
                        };
            }
        }
        Log.i(tag, "--type-- " + type + "  " + type2);
        nodata = findViewById(R.id.nodata);
        // The query row is hidden, so this screen only lists records and offers no search input.
        lineQuery.setVisibility(View.GONE);
        lv_income.setOnItemClickListener(this);
        // Loads the next page only when scrolling has stopped, the list is not empty, more data is
        // expected and the last visible position is the last index.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();//返回显示区域最后一个条目在adapter中的位置
                    if (hasMoreData && !isLoading) {//还有数据并且没处在加载中状态
                        if (lasPos == lv_income.getCount() - 1) {//滑到了最后一个条目
                            // Reveals the list's loading footer before the request. The footer is
                            // not hidden anywhere in this class.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            isLoading = true;
                            getDate();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //刷新setColorSchemeResources显示的颜色。这里使用了XML中定义的颜色。
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // A pull-down resets paging through Refresh. onSuccess and onFail stop the spinner
        // whatever the outcome.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//自定义的方法
                Refresh();
            }
        });

    }

    /**
     * 刷新获取数据
     */
    private void Refresh() {
        // Resetting all three flags makes the next reply replace the list from page 1 and allows
        // scroll loads again, even if an earlier page had ended the data.
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    /**
     * Builds the list request from stored login values and the current paging fields, then posts
     * it with request code 11 so that onSuccess can recognise the reply.
     */
    private void getDate() {
        String url = "";
        int groupId = (int) SpUtil.getInt(this, "groupId", 0);
        String teamid1 = SpUtil.getString(this, "teamId", "");//战区id
        SpUtil.getInt(this, "userLeave", 0);
        String id = SpUtil.getString(this, "userId", "");
        // map is a shared field reused for every request, so it is cleared first to drop keys from
        // the previous call.
        map.clear();
        // The resignation-signature list always asks for isDel "1". Every other type sends its own
        // type value as isDel.
        if (type.equals("5")) {
            url = UrlUtil.totalList;
            map.put("isDel", "1");
        } else {
            url = UrlUtil.totalList;
            map.put("isDel", type);
        }
        Log.i("post", sf + "--------" + grade);
        // When sf is 2 and grade is 3 the teamId filter is sent empty. Otherwise the stored teamId
        // limits the list to that team.
        if (sf == 2 && grade == 3) {
            map.put("teamId", "");
            Log.e("changeTeam", "sf==2");
        } else {
            map.put("teamId", teamid1 + "");
            Log.e("changeTeam", "sf==???" + teamid1);
        }
        map.put("groupId", groupId + "");
        map.put("verCode", UrlUtil.code);
        map.put("userId", id);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        // page and rows go as strings. With rows 10 and page 3, for example, the request asks for
        // the third block of ten.
        map.put("page", page + "");
        map.put("rows", rows + "");
        // The progress dialog is dismissed in onSuccess or onFail when the reply comes back.
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(11, url, map, this);

    }

    /**
     * Parameter map reused by getDate for every list request.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Creates a new adapter over adapterList. It is called only when a first-page reply arrives,
     * so later appends go through adapter.addData.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonalBean>(this, adapterList, R.layout.item_kqxq3) {
            @Override
            public void convert(ViewHolder helper, PersonalBean item, int position) {
                TextView yy = helper.getView(R.id.yy);
                TextView data = helper.getView(R.id.data);
                // Each row shows the joiner's real name with the team name, the head image with an
                // entry animation and a placeholder, and the creation time in dateFormater2's
                // pattern.
                yy.setText("入职者：" + item.getRealName() + " " + item.getTeamName());
                ImageView pic = helper.getView(R.id.headpic);
                Animation mAnimation = AnimationUtils.loadAnimation(mContext,
                        R.anim.image_in);
                pic.startAnimation(mAnimation);
                GlideUtil.GlideImage(item.getHeadImage(), pic, R.drawable.me_3);
                data.setText(dateFormater2.format(item.getCreateTime()));
            }
        };

        lv_income.setAdapter(adapter);
        // The empty-data view is only re-evaluated here. This happens when a first page is loaded,
        // not when more rows are appended.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    String teamName;
    int teamid1 = 0;

    /**
     * Handles only successful results with request code 100.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://选择战区
                    // Reads the TeamBean the picker returned, keeps its name and id in fields,
                    // shows the name and reloads with the current page value.
                    TeamBean teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    teamName = teamBean.getTeamName();
                    teamid1 = teamBean.getTeamId();
                    Log.i("战区", "--" + teamBean.getTeamName());
                    edName.setText(teamName);
                    getDate();
                    break;

            }
        }
    }

    /**
     * Bound to both buttons, but only the query button has a case, and that case only logs.
     */
    @OnClick({R.id.bt_query, R.id.btn_doctor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_query://查找
                Log.i(tag, "-----");
            break;
        }
    }

    /**
     * Chooses what a tap does from the record's isDel and the screen type. Active rows open
     * details directly on type "1" and open the action menu otherwise.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PersonalBean bean = adapterList.get(position);
        if (bean.getIsDel() == 0) {//未离职
            if (type.equals("1")) {
                Log.e("zzz", "1");
                checkDetial(position);
            } else {
                Log.e("zzz", "2");
                // Stored before the menu opens so that menu case 2 can pass it to the director
                // transfer screen.
                zuInfoId = bean.getInfoId();
                showDialog2(position, bean.getInfoId() + "", bean, 0);
            }
        } else {//已离职
            // Departed rows can only be handled on the type "5" list, where the menu runs in mode
            // 5. Elsewhere the user only sees a "cannot operate" toast.
            if (type.equals("5")) {
                Log.e("zzz", "3");
                showDialog2(position, bean.getInfoId() + "", bean, 5);
            } else {
                Log.e("zzz", "4");
                ToastUtil.showToast("不好意思，此人员暂无法操作");
            }
        }

    }

    /**
     * Shows items_pic and routes the picked index by typeXml. Mode 5 handles the signature list
     * and mode 0 handles active staff. Index positions follow the arrays built in intView, so
     * reordering a label array changes which screen opens.
     */
    public void showDialog2(final int position, final String infoId, final PersonalBean bean, final int typeXml) {
        new AlertDialog.Builder(this).setTitle("修改")
                .setItems(items_pic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (typeXml == 5) {
                            switch (which) {
                                // Mode 5 matches the three-entry signature menu: details, archive
                                // records, then the resignation salary signature.
                                case 0:
                                    checkDetial(position);//员工详情
                                    break;
                                case 1://档案记录
                                    startActivity(new Intent(changeTeamList.this, PersonnelDetialList.class)
                                            .putExtra("bean", bean)
                                            .putExtra("infoId", bean.getInfoId() + ""));
                                    break;
                                case 2://离职签字
                                    // Re-reads the row from adapterList at the tapped position
                                    // instead of using the bean captured when the menu opened.
                                    PersonalBean bean1 = adapterList.get(position);
                                    startActivity(new Intent(changeTeamList.this, managerAddMoney.class)
                                            .putExtra("bean", bean1));
                                    Log.i(tag, "infoId  " + bean1.getInfoId());
                                    break;
                            }

                        } else if (typeXml == 1) {
                            switch (which) {
                                case 0:
                                    checkDetial(position);
                                    break;
                            }
                        } else if (typeXml == 0) {//在职人员
                            switch (which) {
                                case 0://员工详情
                                    checkDetial(position);
                                    break;
                                case 1://调战区
                                    // The userLeave-8 menu of type2 "0" has 升降职 here.
                                    if (!"5".equals(type) && !"10".equals(type) && "0".equals(type2) && userLeave == 8) {//升降职
                                        startActivity(new Intent(changeTeamList.this, promoteShenhe.class)
                                                .putExtra("infoId", bean.getInfoId() + ""));
                                        break;
                                    }
                                    // Opening the team-change screen needs sf 2 and grade 3. Any
                                    // other combination only shows the "only the general manager
                                    // can operate" toast.
                                    if (sf == 2 && grade == 3) {
                                        startActivity(new Intent(changeTeamList.this, changeTeam.class)
                                                .putExtra("infoId", bean.getInfoId() + "")
                                                .putExtra("teamName", bean.getTeamName()));
                                        Log.i("调战区", " infoId   " + bean.getTeamName());
                                    } else {
                                        ToastUtil.showToast("只能总经理操作");
                                    }
                                    break;
                                case 2://董事人员调动 / 升降职
                                    // With sf 2 and userLeave 8 this index opens the director
                                    // transfer screen with zuInfoId and isDel 13. The early return
                                    // skips the promotion screen below.
                                    if (sf == 2 && userLeave == 8) {
                                        Intent intent = new Intent(changeTeamList.this, DirectorDistributionAspectActivity.class);
                                        intent.putExtra("zuInfoId", zuInfoId);
                                        intent.putExtra("isDel", 13);
                                        startActivity(intent);
                                        return;
                                    }
                                    startActivity(new Intent(changeTeamList.this, promoteShenhe.class)
                                            .putExtra("infoId", bean.getInfoId() + ""));
                                    break;
                                case 3://离职
                                    // Asks with or without pay first. dialogShow2 mode 1 then
                                    // picks the resignation screen.
                                    dialogShow2(isLeave, bean, 1);//离职
                                    break;
                                case 4://档案
                                    startActivity(new Intent(changeTeamList.this, PersonnelDetialList.class)
                                            .putExtra("bean", bean)
                                            .putExtra("infoId", bean.getInfoId() + ""));
                                    break;
                                case 5://指派组员
                                    // With type2 "0" the user is told to pick the member on the
                                    // home page first. Otherwise the sixth entry, labelled account
                                    // link in the six-entry menus, asks to confirm linking this
                                    // infoId.
                                    if (type2.equals("0")) {
                                        ToastUtil.showToast("请先在首页组员管理选择对应组员");
                                    } else {
                                        showDialogmsg(infoId);
                                    }
                                    break;
                                case 6://签到打卡
                                    // owner "1" is passed here without the own-or-members choice
                                    // that dialogShow2 mode 2 would offer.
                                    startActivity(new Intent(changeTeamList.this,
                                            Qiandao_Activity3.class)
                                            .putExtra("owner", "1")
                                            .putExtra("infoId", bean.getInfoId() + ""));
                                    break;
                                case 7://请假、调休、调班
                                    startActivity(new Intent(changeTeamList.this, LeaveOfficeActivity.class)
                                            .putExtra("type", bean.getInfoId() + ""));
                                    break;
                                case 8://考勤统计
                                    startActivity(new Intent(changeTeamList.this, KqtjActivity.class)
                                            .putExtra("type", bean.getInfoId() + "")
                                            .putExtra("owner", "1"));

                                    break;
                                case 9://医生主任请假，总经理操作
                                    // Doctor or director leave uses the same leave screen plus a
                                    // doctor "yes" extra, and is limited to sf 2 and grade 3 like
                                    // the team change.
                                    if (sf == 2 && grade == 3) {
                                        startActivity(new Intent(changeTeamList.this, LeaveOfficeActivity.class)
                                                .putExtra("type", bean.getInfoId() + "")
                                                .putExtra("doctor", "yes"));
                                        Log.i("请假", " infoId   " + bean.getInfoId());
                                    } else {
                                        ToastUtil.showToast("只能总经理操作");
                                    }
                                    break;
                                case 10://员工业绩
                                    startActivity(new Intent(changeTeamList.this, CheckMemberPerformanceActivity.class)
                                            .putExtra("managerInfoId", bean.getInfoId()));
                                    break;
                            }
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirmation step before connectUser. Cancelling only closes the dialog, so no request is
     * sent.
     */
    private void showDialogmsg(final String infoId) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定关联?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        connectUser(infoId);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }

        }).show();
    }

    /**
     * Links the chosen record to the member id held in type2 by posting both ids along with the
     * stored user id and device fields. Success and error are only reported through toasts.
     */
    private void connectUser(String infoId) {
        String id = SpUtil.getString(this, "userId", "");
        Log.i(tag, "type2 " + type2 + "  infoId " + infoId);
        OkGo.<String>post(UrlUtil.connectUser)//
                .tag(this)//
                .params("deviceToken", device_token)
                .params("userId", id)
                .params("verCode", UrlUtil.code)
                .params("deviceType", "android")
                .params("memberId", type2)
                .params("infoId", infoId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        // The error toast shows a network message.
                        ToastUtil.showToast("网络偷懒了");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        ToastUtil.showToast("成功了");
                        Log.i(tag, "result " + result);
                    }
                });

    }

    /**
     * Shows a list of choices and acts on the index picked. Mode 1 handles the resignation pay
     * choice, and modes 2 and 4 forward the index itself as the owner extra.
     */
    private void dialogShow2(final String[] items2, final PersonalBean bean, final int type) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type == 1) {
                    switch (which) {
                        // Index 0, with pay, opens the resignation form with type "0". Index 1,
                        // without pay, opens the salary screen.
                        case 0:
                            startActivity(new Intent(changeTeamList.this, manager_addpersonMsg.class)
                                    .putExtra("bean", bean)
                                    .putExtra("type", "0"));
                            break;
                        case 1:
                            startActivity(new Intent(changeTeamList.this, SalaryActivity2.class)
                                    .putExtra("bean", bean));
                            break;
                    }
                } else if (type == 2) {//签到打卡   Qiandao_Activity3
                    Log.i(tag, "infoId" + bean.getInfoId());
                    startActivity(new Intent(changeTeamList.this, Qiandao_Activity3.class)
                            .putExtra("owner", which + "")
                            .putExtra("infoId", bean.getInfoId() + ""));
                } else if (type == 4) {//考勤统计   KqtjActivity
                    startActivity(new Intent(changeTeamList.this, KqtjActivity.class)
                            .putExtra("type", bean.getInfoId() + "")
                            .putExtra("owner", which + ""));
                }
            }
        });
        builder.create().show();
    }

    /**
     * Reloads from the first page every time the activity returns to the foreground, including the
     * first display after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }

    /**
     * 查看员工详情
     *
     * @param position
     */
    private void checkDetial(int position) {
        // The position comes from the tapped row, so it indexes the same adapterList that backs
        // the list.
        if (adapterList != null) {
            PersonalBean bean = adapterList.get(position);
            startActivity(new Intent(this, PersonnelActivity.class)
                    .putExtra("managerInfoId", bean.getInfoId())
                    .putExtra("bean", bean)
                    .putExtra("type", type)
                    .putExtra("manager", 2));//2战区列表
            Log.i(tag, "infoId  " + bean.getInfoId());
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Only code 11 is handled, which is the code getDate uses. The dialog and refresh spinner
        // are stopped before the body is parsed.
        if (requestCode == 11) {
            dismissProgressDialog();
            swipeRefreshLayout.setRefreshing(false);//刷新完成
            String response = json;
            Log.i(tag, "列表  " + response);
            try {
                JSONObject jsonObj = new JSONObject(json);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");
                // Server code 1 means success, and the "info" array goes to the handler as message
                // 100. Any other code shows the server's msg and clears isLoading without changing
                // paging.
                if (code == 1) {
                    JSONArray js = jsonObj.getJSONArray("info");
                    handler.obtainMessage(100, js).sendToTarget();
                } else {
                    ToastUtil.showToast(msg);
                    isLoading = false;//加载完毕
                }
            } catch (JSONException e) {
                isLoading = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failure undoes the loading UI and shows a toast. page and hasMoreData stay
     * unchanged, so the next scroll or refresh retries the same page.
     */
    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        isLoading = false;//加载完毕
        swipeRefreshLayout.setRefreshing(false);//刷新完成
        ToastUtil.showToast("网络偷懒了");
    }
}
