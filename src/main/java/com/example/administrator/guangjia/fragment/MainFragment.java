/*
 * Builds a role-dependent home screen of feature tiles and sends the user to a different activity
 * for each tile. onCreate inflates the layout once and binds views. It reads role values stored
 * through SpUtil (sf, grade, jobType, yeamid, userLeave and the ylss ids), attaches a click
 * handler to every tile and fills a horizontal RecyclerView with four category tabs. A tab tap,
 * and every onResume, follow the same order. The chosen tab is stored as mainShowState,
 * setMoreVisble hides most tiles, and the tab's own tiles are shown. classifyStyle then applies
 * role rules, and a final round of overrides decides what stays visible. EventBus events delivered
 * to onEventMainThread update the banner, the scrolling text, the slogan and the badge views.
 * onCreate also writes a PNG to external storage and posts a multipart update-link request whose
 * callbacks only log.
 */
package com.example.administrator.guangjia.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.DepartAchieveActivity;
import com.example.administrator.guangjia.Yishawn.DepartTeamActivity;
import com.example.administrator.guangjia.Yishawn.Hanzheshujuku;
import com.example.administrator.guangjia.Yishawn.TeamAchieveActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox.AdviceContentActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox.TechnicalIdeaActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.AppointPeopleActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.CheckRestActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.DiscontinueMedicineActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.DishonestPatientActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg.addYlssTask;
import com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg.taskListActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.ReimberActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HuiFangCheckActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HuiFangDelayactivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HuiFangInspectActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HuiFangRecrodActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HuiFangTodayActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HuiFangTomorrowActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HumanPersonnelTaskListActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.JiQiaoListActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.Leaveoffice_SH_Activity;
import com.example.administrator.guangjia.ZhaoPinActivity.ManageTaskCheckActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.PoolFeiQiActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.PoolFeiQiPerpetualActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.PoolZiYuanActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.Qiandao_Activity2;
import com.example.administrator.guangjia.ZhaoPinActivity.Qiandao_Activity3;
import com.example.administrator.guangjia.ZhaoPinActivity.SetRestActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.SetTiXiBingActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.Summary10th;
import com.example.administrator.guangjia.ZhaoPinActivity.TopFiveActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.ZLZActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.ZLZCheckGroupActivity;
import com.example.administrator.guangjia.activity.AchieveActivity;
import com.example.administrator.guangjia.activity.AchieveManageActivity;
import com.example.administrator.guangjia.activity.AddAcountActivity;
import com.example.administrator.guangjia.activity.AddMeetActivity;
import com.example.administrator.guangjia.activity.FollowActivity;
import com.example.administrator.guangjia.activity.GroupTeamActivity;
import com.example.administrator.guangjia.activity.InfoglActivity;
import com.example.administrator.guangjia.activity.InfoglActivity1;
import com.example.administrator.guangjia.activity.MemberManageActivity;
import com.example.administrator.guangjia.activity.MemberSummaryActivity;
import com.example.administrator.guangjia.activity.NewZongjieActivty;
import com.example.administrator.guangjia.activity.NoticeActivity;
import com.example.administrator.guangjia.activity.Qiandao_Activity;
import com.example.administrator.guangjia.activity.RenwuActivity;
import com.example.administrator.guangjia.activity.TeamInforActivity;
import com.example.administrator.guangjia.activity.ZongjiejlActivity;
import com.example.administrator.guangjia.activity.director_task.DirectorArmyGroupActivity;
import com.example.administrator.guangjia.activity.manager_task.ArmyGroupReleaseActivity;
import com.example.administrator.guangjia.adpater.HomeclassificationAdapter;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.ClassifyBean;
import com.example.administrator.guangjia.bean.EventObject;
import com.example.administrator.guangjia.blog.BlogFilterActivity;
import com.example.administrator.guangjia.gaga.activity.DutyRosterActivity;
import com.example.administrator.guangjia.gaga.activity.InspectSentriesActivity;
import com.example.administrator.guangjia.manageTask.ManageTaskActivity;
import com.example.administrator.guangjia.monthTask.MonthTaskDetailActivity;
import com.example.administrator.guangjia.price.MedInvoiceActivity2;
import com.example.administrator.guangjia.price.PriceVerifiedActivity;
import com.example.administrator.guangjia.theaterWork.TheaterAcitivity;
import com.example.administrator.guangjia.tool.CTextView;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ImgUitil;
import com.example.administrator.guangjia.util.IntentUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.workTask.Chaxunzhanqu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that tiles registered with setOnClickListener(this) are
 * routed through onClick, which switches on the view id. Other tiles get their own anonymous
 * listeners in onCreate. A tile id missing from the onClick switch does nothing when tapped.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Views looked up with findViewById in onCreate after inflation rather than bound by
     * ButterKnife. They are null until onCreate has reached their lookup.
     */
    LinearLayout line_technicaladvice, line_tentask, line_finance, daka2,
            doctor_task;
    TextView text_leaveoffice2, text_dayzj;
    LinearLayout line_leaveoffice, set_people, line_advice;
    TextView text_fianceNum, text_notic;
    private TextView tv_slogan;
    String versionName;
    CTextView cTextView;

    @BindView(R.id.scolltext)
    TextView scolltext;// 滚动文字

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;

    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;

    @BindView(R.id.keshiguanli)
    LinearLayout keshiguanli;


    @BindView(R.id.line_gstz)
    LinearLayout lineGstz;

    @BindView(R.id.line_dkqd)
    LinearLayout lineDkqd;

    @BindView(R.id.line_dkqd3)
    LinearLayout lineDkqd3;

    @BindView(R.id.line_gzzj)
    LinearLayout lineGzzj;

    @BindView(R.id.line_zygl)
    LinearLayout lineZygl;

    @BindView(R.id.line_yjgl)
    LinearLayout lineYjgl;

    @BindView(R.id.line_mrrw)
    LinearLayout lineMrrw;

    @BindView(R.id.line_xxgz)
    LinearLayout lineXxgz;

    @BindView(R.id.line_yjbl)
    LinearLayout yejibili; // 业绩比例

    /**
     * Badge on the notice area. onStart fills it from the stored "gengzhengnum" count, and the
     * "total" event fills it from the event's count.
     */
    @BindView(R.id.redpoint)
    TextView redpoint;

    /**
     * setMoreVisble never resets this container. Once the 辅助类 tab shows it, it stays visible when
     * the user switches to other tabs.
     */
    @BindView(R.id.company_notice_as)
    RelativeLayout companyNotice;

    @BindView(R.id.line_ksyj)
    LinearLayout keshi;

    @BindView(R.id.line_hzsjk)
    LinearLayout huanzheshujuku; // 患者数据库

    @BindView(R.id.line_jituanjun)
    LinearLayout jituanjun;

    @BindView(R.id.line_theater)
    LinearLayout theater;

    @BindView(R.id.line_inspectSentries)
    LinearLayout inspectSentries;//查哨

    @BindView(R.id.line_dutyRoster)
    LinearLayout line_dutyRoster; // 值班的

    @BindView(R.id.line_xxgl)
    LinearLayout lineXxgl;

    @BindView(R.id.line_jiqiao)
    LinearLayout line_jiqiao;

    @BindView(R.id.line_topFive)
    LinearLayout mLineTopFive;

    @BindView(R.id.line_setTiXiBing)
    LinearLayout mLineSetTiXiBing;//提醒病

    @BindView(R.id.line_setRest)
    LinearLayout mLineSetRest;//设置休息

    @BindView(R.id.line_checkRest)
    LinearLayout mLineCheckRest;

    @BindView(R.id.line_issuePersonnelTask)
    LinearLayout mLineIssuePersonnelTask;

    private HomeclassificationAdapter homeclassificationAdapter;

    /**
     * Adapter behind the category RecyclerView. It renders the four ClassifyBean entries of list,
     * and its item clicks drive the tab switching in onCreate.
     */
    private HomeclassificationAdapter homeclassificationAdapter1;

    /**
     * Holds the four tab entries in the order 打卡类, 信息类, 任务类, 辅助类. Index i is the RecyclerView
     * position, and i + 1 is the mainShowState value stored for it, so the order must stay in step
     * with both switch statements.
     */
    private List<ClassifyBean> list;

    private RecyclerView classifyHome;

    private  View line_mytask;
    private View line_minutes;    //  会议纪要
    private View line_acount;     //  公司记账
    private View line_team;       // 团队信息维护
    private View line_achieve;    //  业绩录入和查询
    private View line_manage_task; //管理层任务
    private View line_send_meds;   //发药录入
    private View line_price;       //领导审批
    private  View line_info_handle;      //患者信息维护

    private View line_month_task;       //我的任务

    @BindView(R.id.imageView)
    ImageView imageView; // banner

    private LinearLayout line_checkZLZ;

    private LinearLayout line_checkHuiFang;

    /**
     * Tile that opens the four-entry management-task dialog. classifyStyle shows it only for
     * jobType 20, 21 or 22.
     */
    private LinearLayout line_manage_task_check;//管理层任务
    /**
     * Read from "userLeave" in onCreate with default 0. In classifyStyle, the value 8 shows the
     * technique tile and the set-rest tile.
     */
    private int userLeave;
    /**
     * Read from the "groupId" key in onCreate with default 0. A positive value shows the resource,
     * non-bubble, dishonest, discontinue and follow-up-delay pools, and the permanent pool in the
     * 信息类 tab. A value of 0 hides jituanjun in classifyStyle.
     */
    private int yeamid;
    /**
     * 权限
     */
    final String[] PermissionExlist = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * sf and grade are read from the application context at construction with default 1. onCreate
     * reads both again later, and the line_mytask click reads sf again. Code between those points
     * therefore sees the construction-time values.
     */
    private int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
    public int grade = SpUtil.getInt(MyApplication.getMyContext(), "grade", 1);

    private int readInfor = 0;
    LinearLayout line_ziYuanPool;
    LinearLayout line_feiQiPool;
    LinearLayout line_perpetualFeiQiPool;
    LinearLayout line_dishonestPatient;
    LinearLayout line_discontinue;
    LinearLayout line_huiFangPhone;
    LinearLayout line_huiFangWx;
    LinearLayout line_huiFangQq;
    private LinearLayout line_huiFangDelay;

    LinearLayout line_tomorrowHuiFang;

    LinearLayout line_patientRecord;
    private LinearLayout line_inspectHuiFang;
    private LinearLayout line_zhiLiaoZhong;
    LinearLayout line_ylsstask;
    LinearLayout line_change_team;

    private LinearLayout armyGroupTask; // 军团任务发布
    private LinearLayout diarmyGroupTask;
    /**
     * Log tag shared by the Log.i calls in this class.
     */
    String tag = "主页面";
    /**
     * Read from "jobType" in onCreate with default 0. Codes 10–12 show the sentry-inspection tile.
     * Codes 20–22 show follow-up inspection, management-task check and rest check. Codes 1–3 show
     * the personnel-task tile and the set-rest tile. The 任务类 tab also uses a longer list of codes.
     */
    private int jobType;

    /**
     * Compared against two fixed strings. One of them gives the leave tile its three-option
     * dialog. The other gets the two-option manager dialog and the duty-roster tile in
     * classifyStyle.
     */
    private String jfid = SpUtil.getString(getActivity(), "jfid", "");

    /**
     * Option order matters: dialogShow with type 20 maps index 0 to type "myself" and index 1 to
     * "other". The three-item variant below adds index 2, mapped to "noGroup".
     */
    final String[] liveOfficeitem = {"个人请假查询", "他人请假审核"};

    final String[] liveOfficeitem2 = {"个人请假查询", "他人请假审核", "非集团军审核"};
    /**
     * ylss role and team ids, read at construction with default 0. classifyStyle shows the
     * doctor-task tile for any nonzero role, and the ylss task tile only when a team is set and
     * the role is above 1.
     */
    int ylssRoleId = SpUtil.getInt(getActivity(), "ylssRoleId", 0);
    int ylssTeamId = SpUtil.getInt(getActivity(), "ylssTeamId", 0);

    /**
     * Does all view setup once per fragment instance. It fills the shared view field, binds it,
     * starts the upload, wires every tile and builds the tab list. onCreateView only hands back
     * this view, so tile visibility and listeners persist while the instance lives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers for EventBus here in onCreate and unregisters in onDestroy, so a fragment
        // that comes back from the back stack keeps receiving events.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        //获得当前视图
        view = getActivity().getLayoutInflater()
                .inflate(R.layout.fragment_main, null, false);
        // Runs before ButterKnife.bind and uses only findViewById. The two army-group tiles start
        // GONE here, and only the 任务类 tab makes them visible.
        initView(view);
        setClickListener();
        // From here on the @BindView fields are usable. The listeners attached below, such as the
        // one on line_jiqiao, depend on this order.
        ButterKnife.bind(this, view);

        userLeave = SpUtil.getInt(getActivity(), "userLeave", 0);
        // The cast requires R.drawable.qrcode to be a bitmap resource. A vector or other drawable
        // type would throw ClassCastException here.
        BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(R.drawable.qrcode);
        Bitmap img = d.getBitmap();
        String fn = "image_test.png";
        // The file always has the same name at the root of external storage, so each onCreate
        // overwrites the previous copy.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + fn;

        // Writes the bitmap as PNG. The quality argument 100 has no effect for the lossless PNG
        // format. Any exception, for example a missing storage permission, is caught and ignored,
        // so the file may simply not exist afterwards.
        try {
            OutputStream os = new FileOutputStream(path);
            img.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
        } catch (Exception e) {
        }

//网络文件式上传
        HttpUtils httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("type", "android");
        requestParams.addBodyParameter("id", "2");
        requestParams.addBodyParameter("linkUrl", UrlUtil.BASE + "app/app-release.apk");
        // The linkImg body part is whatever file ImgUitil.saveBitmapFile returns for the bitmap
        // produced by ImgUitil.getBit for the host activity.
        File file = ImgUitil.saveBitmapFile(ImgUitil.getBit(getActivity()));
        requestParams.addBodyParameter("linkImg", file);

        // xUtils sends the request asynchronously. None of the four callbacks changes the UI or
        // retries; each only writes to the log under the tag "onLoading".
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.editUpdateLink, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.e("onLoading", "开始");
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                Log.e("onLoading", "进行中" + total);
                Log.e("onLoading", "进行中" + current);
                Log.e("onLoading", "进行中" + isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("onLoading", "onSuccess" + responseInfo.result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("onLoading", "error" + msg);
                Log.e("onLoading", "error" + error.getMessage());

            }
        });

        // Routed through onClick, which opens JiQiaoListActivity for the line_jiqiao id.
        line_jiqiao.setOnClickListener(this);

        // Sets the header. A few lines further on, the left icon and the right text are switched
        // to INVISIBLE, so they end up keeping their layout space rather than collapsing.
        tvBasetitle.setText("首页");
        tvBaseright.setText("");
        ivBaseleft.setVisibility(View.GONE);

        // Both tiles are handled in onClick by id. line_doctor_task opens the doctor task list,
        // and line_ylsstask opens the add-task screen.
        doctor_task = view.findViewById(R.id.line_doctor_task);
        doctor_task.setOnClickListener(this);
        line_ylsstask = (LinearLayout) view.findViewById(R.id.line_ylsstask);
        line_ylsstask.setOnClickListener(this);
        // Opens the check-in screen only when PermissionsUtil.getSTATE reports the permission set
        // as granted. Otherwise it triggers the request with code 2, and this listener does not
        // reopen the screen afterwards, so the user taps again.
        lineDkqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsUtil.getSTATE(getActivity(), PermissionExlist)) {

                    startActivity(new Intent(getActivity(), Qiandao_Activity.class));
                } else {
                    PermissionsUtil.setEXTERNAL(getActivity(), "是否授予读取", 2, PermissionExlist);
                }

            }
        });
        // This second check-in tile opens Qiandao_Activity2 directly, with no permission check.
        daka2 = (LinearLayout) view.findViewById(R.id.line_dkqd2);
        daka2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Qiandao_Activity2.class));
            }
        });

        line_finance = (LinearLayout) view.findViewById(R.id.line_finance);
        line_finance.setOnClickListener(new View.OnClickListener() {// 财务报销
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ReimberActivity.class));
            }
        });
        // Hidden right after wiring. setMoreVisble never touches this tile, and no tab case or
        // onResume branch sets it VISIBLE, so it stays hidden for the life of the fragment.
        line_finance.setVisibility(View.GONE);
        line_technicaladvice = (LinearLayout) view
                .findViewById(R.id.line_technicaladvice);
        line_technicaladvice.setOnClickListener(new View.OnClickListener() {// 技术管理
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),
                        TechnicalIdeaActivity.class));
            }
        });

        line_leaveoffice = (LinearLayout) view.findViewById(R.id.line_leaveoffice);
        Log.i(tag, "sf  " + sf);
        line_advice = (LinearLayout) view.findViewById(R.id.line_advice);
        line_advice.setOnClickListener(new View.OnClickListener() {// 意见箱
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),
                        AdviceContentActivity.class));
            }
        });

        // && binds tighter than ||, so the test reads (sf not 2, jfid not the first fixed id, sf
        // not 3) or jfid equal to the second fixed id. With sf 1 and any other jfid, the leave
        // screen opens with type "myself". With sf 2 or 3, or the first fixed id, the two-option
        // dialog opens. The second fixed id always gets the three-option dialog.
        line_leaveoffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sf != 2 && !jfid.equals("scss31418") && sf != 3 || jfid.equals("scss25050")) {
                    if (jfid.equals("scss25050")) {
                        dialogShow(liveOfficeitem2, 20);
                    } else {
                        // 员工
                        startActivity(new Intent(getActivity(),
                                Leaveoffice_SH_Activity.class).putExtra("type", "myself"));
                    }
                } else {
                    // 管理人员
                    dialogShow(liveOfficeitem, 20);
                }
            }
        });
        set_people = (LinearLayout) view.findViewById(R.id.set_people);
        set_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AppointPeopleActivity.class));
            }
        });
        // Made visible by the "balanceCount" event when its count is positive. Nothing in this
        // class hides it again.
        text_fianceNum = (TextView) view.findViewById(R.id.text_fiancenum); //待转账数目
        text_notic = (TextView) view.findViewById(R.id.text_notic);

        // Shown with the text 未读 by the "leaveCount" event when its count is positive.
        text_leaveoffice2 = (TextView) view.findViewById(R.id.text_leaveoffice2);
        text_dayzj = (TextView) view.findViewById(R.id.text_dayzj);
        line_tentask = (LinearLayout) view.findViewById(R.id.line_tentask);
        line_tentask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Summary10th.class));
            }
        });
        // Uses the construction-time sf and grade, because the re-read from SpUtil comes after
        // this check. Example: sf 1 with grade 0 or 1 gives 月总结, while sf 1 with grade 2, or any
        // sf 2, gives 十日总结.
        if (sf == 1 && (grade == 0 || grade == 1)) {
            text_dayzj.setText("月总结");
        } else {
            text_dayzj.setText("十日总结");
        }
        Log.i(tag, "sf  " + sf + "  grade " + grade);
        Log.i(tag, "readInfor ----" + readInfor);
        // Refreshes the role fields from SpUtil. Every later visibility rule in classifyStyle and
        // the tab cases uses these values.
        sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        String s1 = SpUtil.getInt(getActivity(), "userInfoId", 0) + "";
        // The groupId key feeds yeamid, which gates all patient-pool tiles and the jituanjun tile.
        yeamid = SpUtil.getInt(getActivity(), "groupId", 0);
        grade = SpUtil.getInt(getActivity(), "grade", 1);

        jobType = SpUtil.getInt(getActivity(), "jobType", 0);
        // INVISIBLE here replaces the GONE set earlier, so the left icon keeps its width in the
        // header.
        ivBaseleft.setVisibility(View.INVISIBLE);
        tvBaseright.setVisibility(View.INVISIBLE);


        // Same permission gate as the first check-in tile. It passes owner "0" and infoId "0" as
        // strings to Qiandao_Activity3.
        lineDkqd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsUtil.getSTATE(getActivity(), PermissionExlist)) {

                    startActivity(new Intent(getActivity(), Qiandao_Activity3.class).putExtra("owner", "0").putExtra("infoId", "0"));


                } else {
                    PermissionsUtil.setEXTERNAL(getActivity(), "是否授予读取", 2, PermissionExlist);
                }

            }
        });

        theater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TheaterAcitivity.class));

            }
        });

        lineXxgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FollowActivity.class));
            }
        });


        // Tapping the banner opens the same check-in screen as lineDkqd, but without the
        // permission check.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Qiandao_Activity.class));
            }
        });

        huanzheshujuku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), Hanzheshujuku.class);
                startActivity(it);
            }
        });

        jituanjun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), GroupTeamActivity.class);
                startActivity(it);
            }
        });

        // sf 1 with grade 2 opens the department view, and sf 2 opens the team view. Any other
        // pair, for example sf 1 with grade 1 or sf 3, does nothing on tap.
        keshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sf == 1 && grade == 2) {
                    Intent it = new Intent(getActivity(), DepartAchieveActivity.class);
                    startActivity(it);
                } else if (sf == 2) {
                    Intent it = new Intent(getActivity(), TeamAchieveActivity.class);
                    startActivity(it);
                }

            }
        });
        // Reads fresh sf and grade into locals that shadow the fields, so this tap follows the
        // latest stored values. Checks run in order. Example: sf 1, grade 1, "zongjie" 0 and
        // teamId "14" skips the first branch and opens ZongjiejlActivity. With teamId "3" it opens
        // NewZongjieActivty.
        lineGzzj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int aa = SpUtil.getInt(getActivity(), "zongjie", 0);
                String teamId = SpUtil.getString(getActivity(), "teamId", "");
                int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
                int grade = SpUtil.getInt(getActivity(), "grade", 1);
                if ((grade == 2 && sf == 1) || sf == 2) {
                    startActivity(new Intent(getActivity(), MemberSummaryActivity.class));
                } else if (aa == 1 || teamId.equals("14") || teamId.equals("15") || sf == 2) {
                    startActivity(new Intent(getActivity(), ZongjiejlActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NewZongjieActivty.class));
                }


            }
        });

        keshiguanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                startActivity(new Intent(getActivity(), DepartTeamActivity.class)); // 科室管理
            }
        });

        lineYjgl.setOnClickListener(new View.OnClickListener() { //业绩管理

            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), AchieveManageActivity.class));


            }
        });
        // The notice screen receives type as the string "1", not an int.
        lineGstz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NoticeActivity.class).putExtra("type", "1"));
            }
        });


        lineZygl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MemberManageActivity.class));
            }
        });


        lineMrrw.setOnClickListener(new View.OnClickListener() {// 每日任务
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RenwuActivity.class));
            }
        });

        // sf 1 and sf 2 open different info screens. Any other sf value ignores the tap.
        lineXxgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sf == 1) {
                    startActivity(new Intent(getActivity(), InfoglActivity.class));
                } else if (sf == 2) {
                    startActivity(new Intent(getActivity(), InfoglActivity1.class));
                }

            }
        });

        inspectSentries.setOnClickListener(new View.OnClickListener() {//查哨
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), InspectSentriesActivity.class));
            }
        });

        line_dutyRoster.setOnClickListener(new View.OnClickListener() {//值班表
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DutyRosterActivity.class));
            }
        });

        // These ten tiles are registered with this fragment as listener, so their targets are
        // chosen in onClick by view id.
        line_minutes = view.findViewById(R.id.line_minutes);
        line_minutes.setOnClickListener(this);        // 会议纪要

        line_mytask = view.findViewById(R.id.line_mytask);
        line_mytask.setOnClickListener(this);

        line_acount = view.findViewById(R.id.line_acount);
        line_acount.setOnClickListener(this);         // 公司记账

        line_achieve = view.findViewById(R.id.line_achieve);
        line_achieve.setOnClickListener(this);

        line_team = view.findViewById(R.id.line_team);  // 团队信息维护
        line_team.setOnClickListener(this);

        line_manage_task = view.findViewById(R.id.line_manage_task);  // 管理层任务
        line_manage_task.setOnClickListener(this);

        line_send_meds = view.findViewById(R.id.line_send_meds);  //发药记录
        line_send_meds.setOnClickListener(this);

        line_price = view.findViewById(R.id.line_price);   //领导审批
        line_price.setOnClickListener(this);

        line_info_handle = view.findViewById(R.id.line_info_handle);   //患者信息维护
        line_info_handle.setOnClickListener(this);

        line_month_task = view.findViewById(R.id.line_month_task);   //我的任务
        line_month_task.setOnClickListener(this);

        // Pool tiles go through onClick. Their visibility comes from yeamid in classifyStyle, and
        // the 打卡类, 任务类 and 辅助类 tabs hide them again.
        line_ziYuanPool = (LinearLayout) view.findViewById(R.id.line_ziYuanPool);//未分配资源池
        line_ziYuanPool.setOnClickListener(this);

        line_feiQiPool = (LinearLayout) view.findViewById(R.id.line_feiQiPool);//非气泡患者池
        line_feiQiPool.setOnClickListener(this);

        line_perpetualFeiQiPool = (LinearLayout) view.findViewById(R.id.line_perpetualFeiQiPool);//永久性非气泡患者池
        // The permanent pool entry is shown here first. setMoreVisble hides it, and the 信息类
        // category shows it again for yeamid > 0.
        if (yeamid > 0) {
            line_perpetualFeiQiPool.setVisibility(View.VISIBLE);
        }
        line_perpetualFeiQiPool.setOnClickListener(this);

        line_dishonestPatient = (LinearLayout) view.findViewById(R.id.line_dishonestPatient);//不诚信患者池
        line_dishonestPatient.setOnClickListener(this);

        line_discontinue = (LinearLayout) view.findViewById(R.id.line_discontinue);//停药待评估
        line_discontinue.setOnClickListener(this);

        // Phone follow-up passes contactWay "1" as a string to the shared today follow-up screen.
        line_huiFangPhone = (LinearLayout) view.findViewById(R.id.line_huiFangPhone);//电话回访
        line_huiFangPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HuiFangTodayActivity.class).putExtra("contactWay", "1"));

            }
        });

        line_huiFangDelay = (LinearLayout) view.findViewById(R.id.line_huiFangDelay);//回访延期
        line_huiFangDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HuiFangDelayactivity.class));

            }
        });
        line_tomorrowHuiFang = (LinearLayout) view.findViewById(R.id.line_tomorrowHuiFang);//次日回访
        line_tomorrowHuiFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HuiFangTomorrowActivity.class));

            }
        });
        line_patientRecord = (LinearLayout) view.findViewById(R.id.line_patientRecord);//患者回访记录
        line_patientRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HuiFangRecrodActivity.class));

            }
        });
        line_inspectHuiFang = (LinearLayout) view.findViewById(R.id.line_inspectHuiFang);//回访检查
        line_inspectHuiFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HuiFangInspectActivity.class));

            }
        });


        line_zhiLiaoZhong = (LinearLayout) view.findViewById(R.id.line_zhiLiaoZhong);//治疗中
        line_zhiLiaoZhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is read at tap time, so a changed login is picked up without recreating
                // the fragment. The screen gets type "staff" and this id.
                String userId = SpUtil.getString(getActivity(), "userId", "");
                startActivity(new Intent(getActivity(), ZLZActivity.class).putExtra("type", "staff")
                        .putExtra("id", userId));

            }
        });


        line_checkZLZ = (LinearLayout) view.findViewById(R.id.line_checkZLZ);//检查治疗中
        line_checkZLZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ZLZCheckGroupActivity.class));

            }
        });

        line_checkHuiFang = (LinearLayout) view.findViewById(R.id.line_checkHuiFang);//检查回访
        line_checkHuiFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HuiFangCheckActivity.class));

            }
        });


        // Item order fixes the roleId sent by the one-argument dialogShow: index 0 to "5", 1 to
        // "4", 2 to "3", 3 to "2".
        final String[] items = {"董事任务", "总经理任务", "经理任务", "科长任务"};

        line_manage_task_check = (LinearLayout) view.findViewById(R.id.line_manage_task_check);//管理层任务
        line_manage_task_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(items);
            }
        });

        mLineTopFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TopFiveActivity.class));
            }
        });

        mLineSetTiXiBing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SetTiXiBingActivity.class));
            }
        });
        mLineSetRest.setOnClickListener(new View.OnClickListener() {//设置休息
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SetRestActivity.class));
            }
        });

        mLineCheckRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CheckRestActivity.class));
            }
        });
        mLineIssuePersonnelTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike most extras here, type is sent as the int 0.
                startActivity(new Intent(getActivity(), HumanPersonnelTaskListActivity.class).putExtra("type", 0));
            }
        });

        tv_slogan = (TextView) view.findViewById(R.id.tv_slogan);

        // Initial state only. Every tab switch and every onResume recompute the duty-roster
        // visibility through setMoreVisble and classifyStyle.
        if (sf == 2) {
            line_dutyRoster.setVisibility(View.VISIBLE);
        }

        // The saved scroll text replaces the layout's text only when it is non-empty. The
        // "loadscolltext" event overrides it at runtime.
        String sptext = SpUtil.getString(getActivity(), "shouyescolltext", "");
        if (!TextUtils.isEmpty(sptext)) {
            scolltext.setText(sptext);
        }

        classifyHome = view.findViewById(R.id.classify_home);
        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向排放
        list = new ArrayList<>();
        // All four tabs start unhighlighted (color 0). onResume highlights the stored tab, and an
        // item click highlights the tapped one.
        list.add(new ClassifyBean("打卡类", 0));
        list.add(new ClassifyBean("信息类", 0));
        list.add(new ClassifyBean("任务类", 0));
        list.add(new ClassifyBean("辅助类", 0));
        //找到控件设置监听
        homeclassificationAdapter1 = new HomeclassificationAdapter(R.layout.home_classification_layout, list);
        classifyHome.setLayoutManager(ll);
        classifyHome.setAdapter(homeclassificationAdapter1);
        homeclassificationAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets color 1 on the tapped index and 0 on all others, so exactly one tab is
                // highlighted before the adapter redraws.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(position).setColor(1);
                    } else {
                        list.get(i).setColor(0);
                    }
                }
                homeclassificationAdapter1.notifyDataSetChanged();
                // Each case stores position + 1 as mainShowState so onResume can restore the tab.
                // The order is fixed: setMoreVisble resets, the case shows its tiles,
                // classifyStyle adds role tiles, and the GONE calls that follow have the last
                // word. A VISIBLE set before classifyStyle can still be undone by it.
                switch (position) {
                    case 0:
                        SpUtil.putInt(getActivity(), "mainShowState", 1);
                        setMoreVisble();
                        // Only these two check-in tiles are shown for 打卡类. Role tiles that
                        // classifyStyle shows and this case does not hide afterwards stay visible,
                        // such as the inspection, task-check and rest-check tiles for jobType
                        // 20–22, or the personnel-task tile for jobType 1–3.
                        lineDkqd3.setVisibility(View.VISIBLE);
                        daka2.setVisibility(View.VISIBLE);
                        classifyStyle();
                        // Applied after classifyStyle, so jituanjun and the pool tiles stay hidden
                        // in this tab even when yeamid is positive.
                        jituanjun.setVisibility(View.GONE);

                        line_ziYuanPool.setVisibility(View.GONE);
                        line_feiQiPool.setVisibility(View.GONE);
                        line_dishonestPatient.setVisibility(View.GONE);
                        line_discontinue.setVisibility(View.GONE);
                        line_huiFangDelay.setVisibility(View.GONE);
                        doctor_task.setVisibility(View.GONE);
                        set_people.setVisibility(View.GONE);
                        lineZygl.setVisibility(View.GONE);
                        keshiguanli.setVisibility(View.GONE);
                        keshi.setVisibility(View.GONE);
                        line_month_task.setVisibility(View.GONE);
                        theater.setVisibility(View.GONE);
                        line_dutyRoster.setVisibility(View.GONE);
                        line_checkZLZ.setVisibility(View.GONE);
                        line_checkHuiFang.setVisibility(View.GONE);
                        mLineTopFive.setVisibility(View.GONE);
                        mLineSetTiXiBing.setVisibility(View.GONE);
                        mLineSetRest.setVisibility(View.GONE);
                        inspectSentries.setVisibility(View.GONE);
                        line_jiqiao.setVisibility(View.GONE);
                        mLineTopFive.setVisibility(View.GONE);
                        armyGroupTask.setVisibility(View.GONE);
                        diarmyGroupTask.setVisibility(View.GONE);
                        break;
                    case 1:
                        SpUtil.putInt(getActivity(), "mainShowState", 2);
                        setMoreVisble();
                        // jituanjun is set visible here, but classifyStyle hides it again when
                        // yeamid is 0. Likewise keshi ends hidden for sf 1 with grade 1.
                        jituanjun.setVisibility(View.VISIBLE);
                        lineXxgl.setVisibility(View.VISIBLE);
                        keshi.setVisibility(View.VISIBLE);
                        huanzheshujuku.setVisibility(View.VISIBLE);
                        line_info_handle.setVisibility(View.VISIBLE);
                        line_huiFangPhone.setVisibility(View.VISIBLE);
                        line_tomorrowHuiFang.setVisibility(View.VISIBLE);
                        line_patientRecord.setVisibility(View.VISIBLE);
                        line_huiFangDelay.setVisibility(View.VISIBLE);
                        line_zhiLiaoZhong.setVisibility(View.VISIBLE);
                        // theater is hidden before classifyStyle, which shows it again for sf 2.
                        // So in this tab sf 2 users still see it.
                        theater.setVisibility(View.GONE);
                        classifyStyle();
                        // classifyStyle does not handle the permanent pool, so this tab shows it
                        // itself when yeamid is positive.
                        if (yeamid > 0) {
                            line_perpetualFeiQiPool.setVisibility(View.VISIBLE);//永久性非气泡患者池
                        }
                        // These hides come after classifyStyle and override its role rules for the
                        // 信息类 tab.
                        mLineSetRest.setVisibility(View.GONE);
                        mLineSetTiXiBing.setVisibility(View.GONE);
                        doctor_task.setVisibility(View.GONE);
                        lineZygl.setVisibility(View.GONE);
                        keshiguanli.setVisibility(View.GONE);
                        set_people.setVisibility(View.GONE);
                        line_dutyRoster.setVisibility(View.GONE);
                        inspectSentries.setVisibility(View.GONE);
                        line_jiqiao.setVisibility(View.GONE);
                        armyGroupTask.setVisibility(View.GONE);
                        diarmyGroupTask.setVisibility(View.GONE);
                        break;
                    case 2:
                        SpUtil.putInt(getActivity(), "mainShowState", 3);
                        setMoreVisble();
                        // Several tiles are set visible and then hidden below before classifyStyle
                        // runs. For those, classifyStyle decides: line_month_task and keshiguanli
                        // end visible only for sf 2.
                        line_mytask.setVisibility(View.VISIBLE);
                        line_achieve.setVisibility(View.VISIBLE);
                        line_month_task.setVisibility(View.VISIBLE);
                        line_manage_task.setVisibility(View.VISIBLE);
                        lineZygl.setVisibility(View.VISIBLE);
                        keshiguanli.setVisibility(View.VISIBLE);
                        lineYjgl.setVisibility(View.GONE);
                        line_price.setVisibility(View.VISIBLE);
                        line_send_meds.setVisibility(View.VISIBLE);
                        jituanjun.setVisibility(View.GONE);
                        line_ziYuanPool.setVisibility(View.GONE);
                        line_feiQiPool.setVisibility(View.GONE);
                        line_dishonestPatient.setVisibility(View.GONE);
                        line_discontinue.setVisibility(View.GONE);
                        line_huiFangDelay.setVisibility(View.GONE);
                        line_month_task.setVisibility(View.GONE);
                        line_checkZLZ.setVisibility(View.GONE);
                        line_checkHuiFang.setVisibility(View.GONE);
                        mLineTopFive.setVisibility(View.GONE);
                        mLineSetRest.setVisibility(View.GONE);
                        mLineSetTiXiBing.setVisibility(View.GONE);
                        doctor_task.setVisibility(View.GONE);
                        set_people.setVisibility(View.GONE);
                        keshiguanli.setVisibility(View.GONE);
                        // Role rules run here. Example for sf 1 with grade 1: classifyStyle hides
                        // line_zygl, line_send_meds and line_price. The check below then hides
                        // line_manage_task and the grade rule shows set-rest, leaving my-task,
                        // achievement, achievement management and the army tiles.
                        classifyStyle();
                        mLineTopFive.setVisibility(View.GONE);
                        theater.setVisibility(View.GONE);
                        if (sf == 2) {
                            jituanjun.setVisibility(View.GONE);
                            line_ziYuanPool.setVisibility(View.GONE);
                            line_feiQiPool.setVisibility(View.GONE);
                            line_dishonestPatient.setVisibility(View.GONE);
                            line_discontinue.setVisibility(View.GONE);
                            line_huiFangDelay.setVisibility(View.GONE);
                        }
                        line_checkHuiFang.setVisibility(View.GONE);
                        line_checkZLZ.setVisibility(View.GONE);
                        if (sf == 2) {
                            line_dutyRoster.setVisibility(View.VISIBLE);
                            lineYjgl.setVisibility(View.VISIBLE);
                        }
                        // Shown unconditionally, so the sf 2 branch just above does not change
                        // lineYjgl's final state.
                        lineYjgl.setVisibility(View.VISIBLE);

                        // Recomputes the sentry-inspection tile with the same jobType 10–12 rule
                        // as classifyStyle.
                        if (jobType == 10 || jobType == 11 || jobType == 12) {
                            inspectSentries.setVisibility(View.VISIBLE);
                        } else {
                            inspectSentries.setVisibility(View.GONE);
                        }

                        if (sf == 2) {
                            mLineSetRest.setVisibility(View.VISIBLE);
                        }

                        // Any of these twelve jobType codes shows both the rest-check and set-rest
                        // tiles in this tab, a wider set than the 20–22 rule in classifyStyle.
                        if (jobType == 30 || jobType == 10 || jobType == 1 || jobType == 20 ||
                                jobType == 21 || jobType == 22 || jobType == 11 || jobType == 2 || jobType == 3 ||
                                jobType == 12 || jobType == 31 || jobType == 32) {
                            mLineCheckRest.setVisibility(View.VISIBLE);
                            mLineSetRest.setVisibility(View.VISIBLE);
                        }
                        if (sf == 1) {
                            line_manage_task.setVisibility(View.GONE);
                        }
                        if (sf == 1 && grade == 1) {
                            mLineSetRest.setVisibility(View.VISIBLE);
                        }
                        // The army-group tiles are visible to every role in 任务类. The other three
                        // tabs hide them explicitly, because setMoreVisble does not.
                        armyGroupTask.setVisibility(View.VISIBLE);
                        diarmyGroupTask.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        SpUtil.putInt(getActivity(), "mainShowState", 4);
                        setMoreVisble();
                        // The duty roster, technique and sentry tiles set visible here are all
                        // hidden again after classifyStyle, so they do not appear in 辅助类.
                        line_advice.setVisibility(View.VISIBLE);
                        line_technicaladvice.setVisibility(View.VISIBLE);
                        lineGzzj.setVisibility(View.VISIBLE);
                        line_tentask.setVisibility(View.VISIBLE);
                        companyNotice.setVisibility(View.VISIBLE);
                        line_minutes.setVisibility(View.VISIBLE);
                        line_acount.setVisibility(View.VISIBLE);
                        line_team.setVisibility(View.VISIBLE);
                        line_dutyRoster.setVisibility(View.VISIBLE);
                        line_jiqiao.setVisibility(View.VISIBLE);
                        inspectSentries.setVisibility(View.VISIBLE);
                        // For sf 1, classifyStyle hides line_team, so the team tile shown just
                        // above only survives for other sf values.
                        classifyStyle();
                        jituanjun.setVisibility(View.GONE);
                        line_ziYuanPool.setVisibility(View.GONE);
                        line_feiQiPool.setVisibility(View.GONE);
                        line_dishonestPatient.setVisibility(View.GONE);
                        line_discontinue.setVisibility(View.GONE);
                        line_huiFangDelay.setVisibility(View.GONE);
                        doctor_task.setVisibility(View.GONE);
                        set_people.setVisibility(View.GONE);
                        lineZygl.setVisibility(View.GONE);
                        keshiguanli.setVisibility(View.GONE);
                        keshi.setVisibility(View.GONE);
                        line_month_task.setVisibility(View.GONE);
                        line_dutyRoster.setVisibility(View.GONE);
                        line_jiqiao.setVisibility(View.GONE);
                        line_checkHuiFang.setVisibility(View.GONE);
                        line_checkZLZ.setVisibility(View.GONE);
                        inspectSentries.setVisibility(View.GONE);
                        mLineTopFive.setVisibility(View.GONE);
                        mLineSetTiXiBing.setVisibility(View.GONE);
                        mLineSetRest.setVisibility(View.GONE);
                        armyGroupTask.setVisibility(View.GONE);
                        diarmyGroupTask.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Adds role-based visibility on top of whatever the caller has set. Some rules only ever set
     * VISIBLE, so the result depends on setMoreVisble having reset the tiles first. It reads the
     * cached fields rather than SpUtil, so it uses values from the last onCreate read or the
     * line_mytask tap.
     */
    private void classifyStyle() {
        // 医疗护理 主任
        if (ylssTeamId != 0 && ylssRoleId > 1) {
            line_ylsstask.setVisibility(View.VISIBLE);
        }

        //  医疗护理 普通医生
        if (ylssRoleId != 0) {
            doctor_task.setVisibility(View.VISIBLE);
            Log.e("zzz", "sss");
        }
        // Only ever shows the technique tile. It relies on a prior GONE for users whose userLeave
        // is not 8.
        if (userLeave == 8) {
            line_jiqiao.setVisibility(View.VISIBLE);
        }
        if (sf == 2 && grade == 1) {
            set_people.setVisibility(View.VISIBLE);
        }
        if (sf == 2) {
            theater.setVisibility(View.VISIBLE);
        } else {
            theater.setVisibility(View.GONE);
        }
        if (yeamid == 0) { // 是否有军团军
            jituanjun.setVisibility(View.GONE);
        } else {
            jituanjun.setVisibility(View.VISIBLE);
        }
        // Department overview is hidden only for sf 1 with grade 1. Every other pair, including sf
        // 1 with grade 2, shows it.
        if (grade == 1 && sf == 1) {//科室一览
            keshi.setVisibility(View.GONE);
        } else {
            keshi.setVisibility(View.VISIBLE);
        }

        if (jobType == 10 || jobType == 11 || jobType == 12) {
            inspectSentries.setVisibility(View.VISIBLE);
        } else {
            inspectSentries.setVisibility(View.GONE);
        }

        // Shown for sf 2 or for the fixed jfid. Every other user gets it hidden here.
        if (sf == 2 || jfid.equals("scss31418") || sf == 2) {
            line_dutyRoster.setVisibility(View.VISIBLE);//值班
        } else {
            line_dutyRoster.setVisibility(View.GONE);
        }
        // Each pool tile is only turned on for a positive yeamid. With yeamid 0, they keep the
        // GONE set by setMoreVisble.
        if (yeamid > 0) {
            line_ziYuanPool.setVisibility(View.VISIBLE);//未分配患者
        }
        if (yeamid > 0) {
            line_feiQiPool.setVisibility(View.VISIBLE);//非气泡患者
        }
        if (yeamid > 0) {
            line_dishonestPatient.setVisibility(View.VISIBLE);//不诚信患者
        }
        if (yeamid > 0) {
            line_discontinue.setVisibility(View.VISIBLE);//停药待评估
        }
        if (yeamid > 0) {
            line_huiFangDelay.setVisibility(View.VISIBLE);//回访延期
        }

        if (jobType == 20 || jobType == 21 || jobType == 22) {
            line_inspectHuiFang.setVisibility(View.VISIBLE);//回访检查
        }

        // A positive yeamid or sf 2 shows both the treatment check and the follow-up check tiles.
        if (yeamid > 0 || sf == 2) {
            line_checkZLZ.setVisibility(View.VISIBLE);
        }

        if (sf == 2) {
            mLineTopFive.setVisibility(View.VISIBLE);
        }

        if (yeamid > 0 || sf == 2) {
            line_checkHuiFang.setVisibility(View.VISIBLE);
        }

        if (jobType == 20 || jobType == 21 || jobType == 22) {
            line_manage_task_check.setVisibility(View.VISIBLE);
        }

        if (sf == 2) {
            mLineSetTiXiBing.setVisibility(View.VISIBLE);
        }
        // Set-rest is shown for sf 2, a positive groupId, userLeave 8, or jobType 1 to 3. Callers
        // may still hide it afterwards.
        if (sf == 2 || groupId > 0 || userLeave == 8 || jobType == 1 || jobType == 2 || jobType == 3) {
            mLineSetRest.setVisibility(View.VISIBLE);
        }

        if (jobType == 20 || jobType == 21 || jobType == 22) { // 检查休息
            mLineCheckRest.setVisibility(View.VISIBLE);
        }

        // sf 1 ends with staff management, team, send-meds and month-task hidden. sf 2 shows staff
        // management, department management and month task. Other sf values leave these tiles as
        // the caller left them.
        if (sf == 1) {
            lineZygl.setVisibility(View.VISIBLE);
            lineZygl.setVisibility(View.GONE);
            line_team.setVisibility(View.GONE);
            line_send_meds.setVisibility(View.GONE);
            line_month_task.setVisibility(View.GONE);
        } else if (sf == 2) {
            lineZygl.setVisibility(View.VISIBLE);
            lineZygl.setVisibility(View.VISIBLE);
            keshiguanli.setVisibility(View.VISIBLE);
            line_month_task.setVisibility(View.VISIBLE);
        }

        // Staff (sf 1, grade 1) lose the approval tile in every tab.
        if (sf == 1 && grade == 1) {  // 员工
            line_price.setVisibility(View.GONE);
        }

        if (jobType == 1 || jobType == 2 || jobType == 3) {
            mLineIssuePersonnelTask.setVisibility(View.VISIBLE);
        }
    }


    private void setClickListener() {

    }

    /**
     * Looks up the two army-group tiles before ButterKnife.bind, routes their taps through
     * onClick, and starts them hidden.
     */
    private void initView(View view) {
        armyGroupTask = view.findViewById(R.id.army_group_task); // 军团长发布任务
        armyGroupTask.setOnClickListener(this);
        armyGroupTask.setVisibility(View.GONE);
        diarmyGroupTask = view.findViewById(R.id.director_group_task); // 主任查看军团
        diarmyGroupTask.setOnClickListener(this);
        diarmyGroupTask.setVisibility(View.GONE);
    }

    /**
     * Puts the screen into a neutral state before a tab is applied by hiding most tiles. It does
     * not touch companyNotice, line_finance or the two army-group tiles, so callers handle those
     * themselves.
     */
    private void setMoreVisble() {
        line_manage_task_check.setVisibility(View.GONE);
        line_huiFangDelay.setVisibility(View.GONE);
        line_advice.setVisibility(View.GONE);

        lineDkqd3.setVisibility(View.GONE);
        daka2.setVisibility(View.GONE);

        line_inspectHuiFang.setVisibility(View.GONE);
        line_checkHuiFang.setVisibility(View.GONE);
        line_checkZLZ.setVisibility(View.GONE);


        line_zhiLiaoZhong.setVisibility(View.GONE);
        line_patientRecord.setVisibility(View.GONE);

        line_month_task.setVisibility(View.GONE);

        line_info_handle.setVisibility(View.GONE);
        line_price.setVisibility(View.GONE);
        line_send_meds.setVisibility(View.GONE);
        line_manage_task.setVisibility(View.GONE);

        line_team.setVisibility(View.GONE);
        line_achieve.setVisibility(View.GONE);
        line_acount.setVisibility(View.GONE);
        line_minutes.setVisibility(View.GONE);
        line_mytask.setVisibility(View.GONE);

        lineDkqd.setVisibility(View.GONE);
        lineGzzj.setVisibility(View.GONE);
        lineXxgl.setVisibility(View.GONE);
        lineYjgl.setVisibility(View.GONE);
        lineZygl.setVisibility(View.GONE);
        lineMrrw.setVisibility(View.GONE);
        keshi.setVisibility(View.GONE);
        yejibili.setVisibility(View.GONE);
        keshiguanli.setVisibility(View.GONE);
        huanzheshujuku.setVisibility(View.GONE);
        jituanjun.setVisibility(View.GONE);

        theater.setVisibility(View.GONE);
        inspectSentries.setVisibility(View.GONE);//查哨

        line_dutyRoster.setVisibility(View.GONE); // 值班的
        line_jiqiao.setVisibility(View.GONE);

        mLineTopFive.setVisibility(View.GONE);
        mLineSetTiXiBing.setVisibility(View.GONE); // 提醒病
        mLineSetRest.setVisibility(View.GONE); // 设置休息
        mLineCheckRest.setVisibility(View.GONE); // 检查休息

        mLineIssuePersonnelTask.setVisibility(View.GONE);
        line_technicaladvice.setVisibility(View.GONE);
        line_ylsstask.setVisibility(View.GONE);
        doctor_task.setVisibility(View.GONE);
        line_tentask.setVisibility(View.GONE);
        line_leaveoffice.setVisibility(View.GONE);
        set_people.setVisibility(View.GONE);
        line_ziYuanPool.setVisibility(View.GONE);
        line_feiQiPool.setVisibility(View.GONE);
        line_perpetualFeiQiPool.setVisibility(View.GONE);
        line_dishonestPatient.setVisibility(View.GONE);
        line_discontinue.setVisibility(View.GONE);
        line_huiFangPhone.setVisibility(View.GONE);
        line_tomorrowHuiFang.setVisibility(View.GONE);

    }

    /**
     * Does not inflate. It returns the view built in onCreate and binds ButterKnife to it again,
     * so the fields keep pointing at the same widgets.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Recomputes the red badge from the stored "gengzhengnum" count each time the fragment starts.
     * A count of 0 or less hides it. Example: 3 shows the badge with the text "3".
     */
    @Override
    public void onStart() {
        super.onStart();
        int t = SpUtil.getInt(getActivity(), "gengzhengnum", 0);
        if (t > 0) {
            redpoint.setVisibility(View.VISIBLE);
            redpoint.setText("" + t);
        } else {
            redpoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here because registration happened in onCreate. See the note there.
        EventBus.getDefault().unregister(this);
    }


    /**
     * With this EventBus library, a method named onEventMainThread receives posted EventObject
     * instances on the main thread, so the views can be changed directly. getData1 selects the
     * action and getData2 carries the text or URL.
     */
    public void onEventMainThread(EventObject type) {
        if (type.getData1().equals("loadbanner")) {
            // GlideUtil loads the URL into the banner, with R.drawable.sy_tu as the fallback
            // image.
            GlideUtil.GlideImage(type.getData2(), imageView, R.drawable.sy_tu);
        } else if (type.getData1().equals("loadscolltext")) {
            scolltext.setText(type.getData2());

        } else if (type.getData1().equals("slogan")) {
            tv_slogan.setText(type.getData2());

        } else if (type.getData1().equals("unRead")) {
            Log.i(tag, "eventbus ---" + type.getData2());

        } else if (type.getData1().equals("leaveCount")) {
            // Count events act only on a positive getData4. A count of 0 leaves the unread marker
            // as it was rather than hiding it.
            if (type.getData4() > 0) {
                text_leaveoffice2.setVisibility(View.VISIBLE);
                text_leaveoffice2.setText("未读");
                Log.i(tag, "eventbus ---" + type.getData4());
            }
        } else if (type.getData1().equals("balanceCount")) {
            if (type.getData4() > 0) {
                text_fianceNum.setVisibility(View.VISIBLE);
                Log.i(tag, "balanceCount---" + type.getData4());
            }
        } else if (type.getData1().equals("underlingAppealNum")) {//下属申诉
            if (type.getData4() > 0) {
            }
        } else if (type.getData1().equals("total")) {
            // Overrides the badge set in onStart when the count is positive. The next onStart
            // recomputes it from storage.
            if (type.getData4() > 0) {
                redpoint.setVisibility(View.VISIBLE);
                redpoint.setText("" + type.getData4());
            }
        }
    }

    /**
     * Handles the tiles registered with this fragment. Ids without a case, such as taps routed
     * here by mistake, are ignored.
     */
    @Override
    public void onClick(View view) {
        int itemId = view.getId();
        switch (itemId) {
            case R.id.line_team:        // 团队信息维护
                startActivity(new Intent(getActivity(), TeamInforActivity.class));
                break;
            case R.id.line_doctor_task:
                startActivity(new Intent(getActivity(), taskListActivity.class));
                break;
            case R.id.line_mytask:
                // Refreshes the sf field as a side effect. Later tab switches then use this value
                // in classifyStyle and the tab rules.
                sf = SpUtil.getInt(getActivity(), "shenfeng", 1);

                Intent it = new Intent(getActivity(), Chaxunzhanqu.class);
                // Passes the stored teamId as tid, or an empty string when none is stored.
                it.putExtra("tid", SpUtil.getString(MyApplication.getMyContext(), "teamId", ""));
                startActivity(it);
                break;
            case R.id.army_group_task: // 军团任务
                IntentUtil.overlay(getActivity(), ArmyGroupReleaseActivity.class);
                break;
            case R.id.director_group_task: // 主任查看军团
                Intent intent = new Intent(getActivity(), DirectorArmyGroupActivity.class);
                // Sends isDir as the boolean true, the flag that separates this director view from
                // the army-group release screen.
                intent.putExtra("isDir", true);
                startActivity(intent);
                break;
            case R.id.line_ylsstask:
                startActivity(new Intent(getActivity(), addYlssTask.class));
                break;
            case R.id.line_minutes:     // 会议纪要
                startActivity(new Intent(getActivity(), AddMeetActivity.class));
                break;
            case R.id.line_acount:      // 公司记账
                startActivity(new Intent(getActivity(), AddAcountActivity.class));
                break;
            case R.id.line_achieve:     //业绩录入和查询
                startActivity(new Intent(getActivity(), AchieveActivity.class));
                break;
            case R.id.line_manage_task:     //管理层任务
                startActivity(new Intent(getActivity(), ManageTaskActivity.class));
                break;
            case R.id.line_send_meds:   //发药记录
                // The send-meds screen gets type int 0, and the approval screen below gets type
                // int 1.
                startActivity(new Intent(getActivity(), MedInvoiceActivity2.class).putExtra("type", 0));
                break;
            case R.id.line_price:       //领导审批
                startActivity(new Intent(getActivity(), PriceVerifiedActivity.class).putExtra("type", 1));
                break;
            case R.id.line_info_handle:  //患者信息维护
                startActivity(new Intent(getActivity(), BlogFilterActivity.class));
                break;
            case R.id.line_month_task:
                startActivity(new Intent(getActivity(), MonthTaskDetailActivity.class));
                break;
            case R.id.line_jiqiao:
                startActivity(new Intent(getActivity(), JiQiaoListActivity.class));
                break;

            case R.id.line_ziYuanPool:
                startActivity(new Intent(getActivity(), PoolZiYuanActivity.class));
                break;

            case R.id.line_feiQiPool:
                startActivity(new Intent(getActivity(), PoolFeiQiActivity.class));
                break;
            case R.id.line_perpetualFeiQiPool:
                startActivity(new Intent(getActivity(), PoolFeiQiPerpetualActivity.class));
                break;

            case R.id.line_dishonestPatient:
                startActivity(new Intent(getActivity(), DishonestPatientActivity.class));
                break;

            case R.id.line_discontinue:
                startActivity(new Intent(getActivity(), DiscontinueMedicineActivity.class));
                break;
        }
    }

    /**
     * 弹出对话框
     */
    private void dialogShow(final String[] items, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type == 20) {
                    if (which == 0) {
                        startActivity(new Intent(getActivity(),
                                Leaveoffice_SH_Activity.class).putExtra("type", "myself"));
                    } else if (which == 1) {
                        startActivity(new Intent(getActivity(),
                                Leaveoffice_SH_Activity.class).putExtra("type", "other"));
                    } else if (which == 2) {
                        startActivity(new Intent(getActivity(),
                                Leaveoffice_SH_Activity.class).putExtra("type", "noGroup"));
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * First applies the 打卡类 layout as a default, then reads mainShowState (0 if never stored) and
     * replays the matching tab's steps. With state 0, only the default remains and no tab is
     * highlighted. The army-group tiles then keep whatever visibility they had.
     */
    @Override
    public void onResume() {
        super.onResume();

        setMoreVisble();

        lineDkqd3.setVisibility(View.VISIBLE);
        daka2.setVisibility(View.VISIBLE);
        classifyStyle();
        jituanjun.setVisibility(View.GONE);
        line_ziYuanPool.setVisibility(View.GONE);
        line_feiQiPool.setVisibility(View.GONE);
        line_dishonestPatient.setVisibility(View.GONE);
        line_discontinue.setVisibility(View.GONE);
        line_huiFangDelay.setVisibility(View.GONE);
        doctor_task.setVisibility(View.GONE);
        set_people.setVisibility(View.GONE);
        lineZygl.setVisibility(View.GONE);
        keshiguanli.setVisibility(View.GONE);
        keshi.setVisibility(View.GONE);
        line_month_task.setVisibility(View.GONE);
        theater.setVisibility(View.GONE);
        line_dutyRoster.setVisibility(View.GONE);
        line_checkZLZ.setVisibility(View.GONE);
        line_checkHuiFang.setVisibility(View.GONE);
        mLineTopFive.setVisibility(View.GONE);
        mLineSetTiXiBing.setVisibility(View.GONE);
        mLineSetRest.setVisibility(View.GONE);
        inspectSentries.setVisibility(View.GONE);
        line_jiqiao.setVisibility(View.GONE);
        mLineTopFive.setVisibility(View.GONE);

        // Values 1–4 match tab positions 0–3. For tabs 2–4, the case writes the same value back.
        // Value 6 is treated like 1 but does not hide the army tiles. Any other value keeps the
        // default layout.
        int state = SpUtil.getInt(getActivity(), "mainShowState", 0);
        switch (state) {
            case 1:
                // Only sets color 1 on the stored tab. The other entries keep the colors from the
                // last click, which already left exactly one highlighted.
                list.get(0).setColor(1);
                homeclassificationAdapter1.notifyDataSetChanged();
                setMoreVisble();
                lineDkqd3.setVisibility(View.VISIBLE);
                daka2.setVisibility(View.VISIBLE);
                classifyStyle();
                jituanjun.setVisibility(View.GONE);
                line_ziYuanPool.setVisibility(View.GONE);
                line_feiQiPool.setVisibility(View.GONE);
                line_dishonestPatient.setVisibility(View.GONE);
                line_discontinue.setVisibility(View.GONE);
                line_huiFangDelay.setVisibility(View.GONE);
                doctor_task.setVisibility(View.GONE);
                set_people.setVisibility(View.GONE);
                lineZygl.setVisibility(View.GONE);
                keshiguanli.setVisibility(View.GONE);
                keshi.setVisibility(View.GONE);
                line_month_task.setVisibility(View.GONE);
                theater.setVisibility(View.GONE);
                line_dutyRoster.setVisibility(View.GONE);
                line_checkZLZ.setVisibility(View.GONE);
                line_checkHuiFang.setVisibility(View.GONE);
                mLineTopFive.setVisibility(View.GONE);
                mLineSetTiXiBing.setVisibility(View.GONE);
                mLineSetRest.setVisibility(View.GONE);
                inspectSentries.setVisibility(View.GONE);
                line_jiqiao.setVisibility(View.GONE);
                mLineTopFive.setVisibility(View.GONE);
                armyGroupTask.setVisibility(View.GONE);
                diarmyGroupTask.setVisibility(View.GONE);
                break;
            case 2:
                list.get(1).setColor(1);
                homeclassificationAdapter1.notifyDataSetChanged();
                SpUtil.putInt(getActivity(), "mainShowState", 2);
                setMoreVisble();
                jituanjun.setVisibility(View.VISIBLE);
                lineXxgl.setVisibility(View.VISIBLE);
                keshi.setVisibility(View.VISIBLE);
                huanzheshujuku.setVisibility(View.VISIBLE);
                line_info_handle.setVisibility(View.VISIBLE);
                line_huiFangPhone.setVisibility(View.VISIBLE);
                line_tomorrowHuiFang.setVisibility(View.VISIBLE);
                line_patientRecord.setVisibility(View.VISIBLE);
                line_huiFangDelay.setVisibility(View.VISIBLE);
                line_zhiLiaoZhong.setVisibility(View.VISIBLE);
                theater.setVisibility(View.GONE);
                classifyStyle();
                // Same rule as the 信息类 tab: the permanent pool is shown only for a positive
                // yeamid.
                if (yeamid > 0) {
                    line_perpetualFeiQiPool.setVisibility(View.VISIBLE);//永久性非气泡患者池
                }
                mLineSetRest.setVisibility(View.GONE);
                mLineSetTiXiBing.setVisibility(View.GONE);
                doctor_task.setVisibility(View.GONE);
                lineZygl.setVisibility(View.GONE);
                keshiguanli.setVisibility(View.GONE);
                set_people.setVisibility(View.GONE);
                line_dutyRoster.setVisibility(View.GONE);
                inspectSentries.setVisibility(View.GONE);
                line_jiqiao.setVisibility(View.GONE);
                armyGroupTask.setVisibility(View.GONE);
                diarmyGroupTask.setVisibility(View.GONE);
                break;
            case 3:
                list.get(2).setColor(1);
                homeclassificationAdapter1.notifyDataSetChanged();
                SpUtil.putInt(getActivity(), "mainShowState", 3);
                setMoreVisble();
                line_mytask.setVisibility(View.VISIBLE);
                line_achieve.setVisibility(View.VISIBLE);
                line_month_task.setVisibility(View.VISIBLE);
                line_manage_task.setVisibility(View.VISIBLE);
                lineZygl.setVisibility(View.VISIBLE);
                keshiguanli.setVisibility(View.VISIBLE);
                lineYjgl.setVisibility(View.GONE);
                line_price.setVisibility(View.VISIBLE);
                line_send_meds.setVisibility(View.VISIBLE);
                jituanjun.setVisibility(View.GONE);
                line_ziYuanPool.setVisibility(View.GONE);
                line_feiQiPool.setVisibility(View.GONE);
                line_dishonestPatient.setVisibility(View.GONE);
                line_discontinue.setVisibility(View.GONE);
                line_huiFangDelay.setVisibility(View.GONE);
                line_month_task.setVisibility(View.GONE);
                line_checkZLZ.setVisibility(View.GONE);
                line_checkHuiFang.setVisibility(View.GONE);
                mLineTopFive.setVisibility(View.GONE);
                mLineSetRest.setVisibility(View.GONE);
                mLineSetTiXiBing.setVisibility(View.GONE);
                doctor_task.setVisibility(View.GONE);
                set_people.setVisibility(View.GONE);
                keshiguanli.setVisibility(View.GONE);
                classifyStyle();
                mLineTopFive.setVisibility(View.GONE);
                theater.setVisibility(View.GONE);
                if (sf == 2) {
                    jituanjun.setVisibility(View.GONE);
                    line_ziYuanPool.setVisibility(View.GONE);
                    line_feiQiPool.setVisibility(View.GONE);
                    line_dishonestPatient.setVisibility(View.GONE);
                    line_discontinue.setVisibility(View.GONE);
                    line_huiFangDelay.setVisibility(View.GONE);
                }
                line_checkHuiFang.setVisibility(View.GONE);
                line_checkZLZ.setVisibility(View.GONE);
                if (sf == 2) {
                    line_dutyRoster.setVisibility(View.VISIBLE);
                    lineYjgl.setVisibility(View.VISIBLE);
                }
                lineYjgl.setVisibility(View.VISIBLE);

                if (jobType == 10 || jobType == 11 || jobType == 12) {
                    inspectSentries.setVisibility(View.VISIBLE);
                } else {
                    inspectSentries.setVisibility(View.GONE);
                }

                if (sf == 2) {
                    mLineSetRest.setVisibility(View.VISIBLE);
                }
                if (jobType == 30 || jobType == 10 || jobType == 1 || jobType == 20 ||
                        jobType == 21 || jobType == 22 || jobType == 11 || jobType == 2 || jobType == 3 ||
                        jobType == 12 || jobType == 31 || jobType == 32) {
                    mLineCheckRest.setVisibility(View.VISIBLE);
                    mLineSetRest.setVisibility(View.VISIBLE);
                }
                // Mirrors the tab-click path: sf 1 loses the management-task tile after
                // classifyStyle runs.
                if (sf == 1) {
                    line_manage_task.setVisibility(View.GONE);
                }
                armyGroupTask.setVisibility(View.VISIBLE);
                diarmyGroupTask.setVisibility(View.VISIBLE);
                break;
            case 4:
                list.get(3).setColor(1);
                homeclassificationAdapter1.notifyDataSetChanged();
                SpUtil.putInt(getActivity(), "mainShowState", 4);
                setMoreVisble();
                line_advice.setVisibility(View.VISIBLE);
                line_technicaladvice.setVisibility(View.VISIBLE);
                lineGzzj.setVisibility(View.VISIBLE);
                line_tentask.setVisibility(View.VISIBLE);
                companyNotice.setVisibility(View.VISIBLE);
                line_minutes.setVisibility(View.VISIBLE);
                line_acount.setVisibility(View.VISIBLE);
                line_team.setVisibility(View.VISIBLE);
                line_dutyRoster.setVisibility(View.VISIBLE);
                line_jiqiao.setVisibility(View.VISIBLE);
                inspectSentries.setVisibility(View.VISIBLE);
                classifyStyle();
                jituanjun.setVisibility(View.GONE);
                line_ziYuanPool.setVisibility(View.GONE);
                line_feiQiPool.setVisibility(View.GONE);
                line_dishonestPatient.setVisibility(View.GONE);
                line_discontinue.setVisibility(View.GONE);
                line_huiFangDelay.setVisibility(View.GONE);
                doctor_task.setVisibility(View.GONE);
                set_people.setVisibility(View.GONE);
                lineZygl.setVisibility(View.GONE);
                keshiguanli.setVisibility(View.GONE);
                keshi.setVisibility(View.GONE);
                line_month_task.setVisibility(View.GONE);
                line_dutyRoster.setVisibility(View.GONE);
                line_jiqiao.setVisibility(View.GONE);
                line_checkHuiFang.setVisibility(View.GONE);
                line_checkZLZ.setVisibility(View.GONE);
                inspectSentries.setVisibility(View.GONE);
                mLineTopFive.setVisibility(View.GONE);
                mLineSetTiXiBing.setVisibility(View.GONE);
                mLineSetRest.setVisibility(View.GONE);
                armyGroupTask.setVisibility(View.GONE);
                diarmyGroupTask.setVisibility(View.GONE);
                break;
            case 6:
                list.get(0).setColor(1);
                homeclassificationAdapter1.notifyDataSetChanged();
                setMoreVisble();
                lineDkqd3.setVisibility(View.VISIBLE);
                daka2.setVisibility(View.VISIBLE);
                classifyStyle();
                jituanjun.setVisibility(View.GONE);
                line_ziYuanPool.setVisibility(View.GONE);
                line_feiQiPool.setVisibility(View.GONE);
                line_dishonestPatient.setVisibility(View.GONE);
                line_discontinue.setVisibility(View.GONE);
                line_huiFangDelay.setVisibility(View.GONE);
                doctor_task.setVisibility(View.GONE);
                set_people.setVisibility(View.GONE);
                lineZygl.setVisibility(View.GONE);
                keshiguanli.setVisibility(View.GONE);
                keshi.setVisibility(View.GONE);
                line_month_task.setVisibility(View.GONE);
                theater.setVisibility(View.GONE);
                line_dutyRoster.setVisibility(View.GONE);
                line_checkZLZ.setVisibility(View.GONE);
                line_checkHuiFang.setVisibility(View.GONE);
                mLineTopFive.setVisibility(View.GONE);
                mLineSetTiXiBing.setVisibility(View.GONE);
                mLineSetRest.setVisibility(View.GONE);
                inspectSentries.setVisibility(View.GONE);
                line_jiqiao.setVisibility(View.GONE);
                mLineTopFive.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


    /**
     * Opens ManageTaskCheckActivity with roleId "5", "4", "3" or "2" for rows 0 to 3, passed as
     * strings. Any other index only closes the dialog.
     */
    public void dialogShow(final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    startActivity(new Intent(getActivity(), ManageTaskCheckActivity.class).putExtra("roleId", "5"));
                } else if (which == 1) {
                    startActivity(new Intent(getActivity(), ManageTaskCheckActivity.class).putExtra("roleId", "4"));
                } else if (which == 2) {
                    startActivity(new Intent(getActivity(), ManageTaskCheckActivity.class).putExtra("roleId", "3"));
                } else if (which == 3) {
                    startActivity(new Intent(getActivity(), ManageTaskCheckActivity.class).putExtra("roleId", "2"));
                }
            }
        });
        builder.create().show();


    }


}
