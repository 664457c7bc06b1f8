/*
 * Shows one deduction record and lets a manager approve it, appeal it, attach the people to be
 * charged, or move it to another group. `intView` reads the record from the intent, sets the title
 * and picker options, and calls `getDate`. That request's reply is parsed on `handler` to fill the
 * form. Every network call shares the `map` field and reports back to `onSuccess`, where the
 * request code picks the branch: 0 submit, 1 team members, 2 managers, 3 group change, 4 detail.
 * Child screens return teams, people and groups through `onActivityResult`, and `addMoney` reads
 * those values from fields when it builds the submitted JSON.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.GroupTeanActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.TeamPeople;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.teamListActivity;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_MoneyDetial;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_peopleDetial;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.bean.A_userGrade;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.theaterWork.VideoActivity;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the results of its own requests as `HttpCallback`. The integer passed as the first
 * argument of `OkGoUtil.postHttp` comes back as `requestCode` in `onSuccess`, so a new request
 * needs a code that none of the branches there already use.
 */
public class JK_detialActivity extends BaseActivity implements HttpCallback {

    /**
     * Name of the person being charged, chosen through `TeamPeople` with request code 103;
     * `addMoney` requires it unless the appeal is the no-person kind.
     */
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.text_monettype)
    TextView textMonettype;
    @BindView(R.id.text_moneyproject)
    TextView textMoneyproject;
    @BindView(R.id.boss_groupteam)
    TextView bossGroupteam;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.edit_nameboss1)
    TextView editNameboss1;
    @BindView(R.id.boss_team1)
    TextView bossTeam1;
    @BindView(R.id.total_money)
    LinearLayout totalMoney;
    /**
     * Its trimmed text is always sent as `departReason` when the record is submitted.
     */
    @BindView(R.id.departreason)
    MaterialEditText departreason;
    @BindView(R.id.edit_totalmoney)
    TextView editTotalmoney;
    @BindView(R.id.boss_money1)
    MaterialEditText bossMoney1;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.dec2)
    MaterialEditText dec2;
    @BindView(R.id.edit_bossmoney2)
    MaterialEditText editBossmoney2;
    @BindView(R.id.edit_nameboss2)
    TextView editNameboss2;
    @BindView(R.id.boss2_line)
    LinearLayout boss2Line;
    @BindView(R.id.boss2_groupteam)
    TextView boss2Groupteam;
    @BindView(R.id.boss_team2)
    TextView bossTeam2;
    @BindView(R.id.boss_line1)
    LinearLayout bossLine1;
    /**
     * Filled with the record's total money by `handler` and then disabled, so the charged amount
     * always comes from the server.
     */
    @BindView(R.id.edit_money1)
    MaterialEditText editMoney1;
    @BindView(R.id.kezhang)
    LinearLayout kezhang;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.pass)
    Button pass;
    @BindView(R.id.no_pass)
    Button noPass;
    @BindView(R.id.text_teamg_err)
    TextView textTeamgErr;
    @BindView(R.id.text_teamgroup)
    TextView textTeamgroup;
    @BindView(R.id.line_groups)
    LinearLayout lineGroups;
    @BindView(R.id.group_tem)
    TextView groupTem;
    @BindView(R.id.line_err)
    LinearLayout lineErr;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.edit_lz_shenhe)
    TextView editLzShenhe;
    @BindView(R.id.line_lz)
    LinearLayout lineLz;
    @BindView(R.id.line_zy)
    LinearLayout lineZy;
    @BindView(R.id.edit_dec_hd)
    TextView editDecHd;
    @BindView(R.id.line_manager)
    LinearLayout lineManager;
    @BindView(R.id.edit_zy_shensu)
    TextView editZyShensu;
    @BindView(R.id.shsu_pic)
    TextView shsuPic;
    @BindView(R.id.rcv_shensu)
    RecyclerView rcvShensu;
    @BindView(R.id.shensu_recycler)
    RelativeLayout shensuRecycler;
    @BindView(R.id.edit_dec_shensu)
    TextView editDecShensu;
    @BindView(R.id.shen_su_hd)
    LinearLayout shenSuHd;
    @BindView(R.id.line_montype)
    LinearLayout lineMontype;
    @BindView(R.id.line_lawReason)
    LinearLayout lineLawReason;
    @BindView(R.id.line_lawPartyReason)
    LinearLayout lineLawPartyReason;
    @BindView(R.id.line_examLawReason)
    LinearLayout lineExamLawReason;
    @BindView(R.id.edit_lawReason)
    TextView editLawReason;
    @BindView(R.id.edit_lawPartyReason)
    TextView editLawPartyReason;
    @BindView(R.id.edit_examLawReason)
    TextView editExamLawReason;
    @BindView(R.id.shsu_pic2)
    TextView shsuPic2;
    @BindView(R.id.rcv_shensu2)
    RecyclerView rcvShensu2;
    @BindView(R.id.shensu_recycler2)
    RelativeLayout shensuRecycler2;
    @BindView(R.id.edit_second_resonse)
    TextView editSecondResonse;
    @BindView(R.id.line_manager_second)
    LinearLayout lineManagerSecond;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.line_jiwei)
    LinearLayout lineJiwei;
    @BindView(R.id.line_pass)
    LinearLayout linePass;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.edit_partyAppealReason)
    TextView editPartyAppealReason;
    @BindView(R.id.line_partyAppealReason)
    LinearLayout linePartyAppealReason;

    private PostArticleImgAdapter postArticleImgAdapter;
    String   money;
    /**
     * Record passed in as the "moneyBean" extra; its `vdId` identifies the record in the detail,
     * submit and group-change requests, and its type decides the title and what the right header
     * button does.
     */
    A_moneyBean.InfoBean bean;
    /**
     * Created once on the first `showDialog2` call; later calls only show the existing instance
     * again.
     */
    private Dialog dialog;
    private String dialogType, dialogHasPeople;
    private EditText ed_reason;
    String picStr;
    /**
     * Info ids of the charged person (`infold1`), the first section chief (`infold2`) and the
     * second chief (`infold3`), filled from picker results or from the manager list dialog.
     */
    String infold1, infold2, infold3;

    @BindView(R.id.vMasker)
    View vMasker;
    @BindView(R.id.view22)
    WheelView view22;
    /**
     * Group names and ids picked for the chief rows; `groupid` comes from the detail response and
     * filters the team list opened from `text_team`.
     */
    String
            groupName1,
            groupId1,
            groupName2,
            groupId2,
            groupid;
    /**
     * Copy of the record total as text, placed into the first chief's amount box when the manager
     * list arrives.
     */
    String boss1Money;
    /**
     * Target group id picked with request code 110 and sent by `changeGroup`.
     */
    String changeGroupId;
    String tag = "监控详情";
    final String[] itemsTask = {"通过", "申诉", "转集团军"};
    /**
     * Set in `handler` when the detail carries a file URL or a `.mp4` proof path; a long press on
     * `pic1` opens the video only while it is non-null.
     */
    String videoUri;
    A_peopleDetial peopleDetial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // `ButterKnife.bind` has to run after `setContentView` so the bound views exist before
        // `intView` touches them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        ButterKnife.bind(this);
        intView();

    }

    /**
     * Locks the description box and hides the quit button and second-chief row. It reads the
     * record, sets the header and picker options by record type and role, then starts the detail
     * request.
     */
    private void intView() {
        editDec.setEnabled(false);
        btnQuite.setVisibility(View.GONE);
        boss2Line.setVisibility(View.GONE);
        // The record is dereferenced directly below, so the activity must be started with a
        // "moneyBean" extra.
        bean = (A_moneyBean.InfoBean) getIntent().getSerializableExtra("moneyBean");
        type3 = bean.getType();

        // The four entries are added in this order because `showPickerView` acts on the selected
        // index 0–3. Type 3 gives a second-appeal header, type 11 an add-person header, and
        // anything else or any other role gets a plain detail header with an empty right button.
        if (type3 == 0 && sf == 2&&grade==3) {
            list.add("通过");
            list.add("无扣款人申诉");
            list.add("有扣款人申诉");
            list.add("转集团军");
            setTitle("经理审核", "审核/转集团军");
        } else
        if (type3 == 3 && sf == 2&&grade==3) {
            setTitle("经理审核", "经理二次申诉");
        } else if (type3 == 11 && sf == 2&&grade==3) {
            setTitle("经理添加扣款人", "提交");
        }else {
            setTitle("详情","");
        }
        // Returns false, so the long press is not consumed and other handlers can still react.
        pic1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (videoUri != null) {
                    // The video path is sent prefixed with `picHead`, and the picture extra is a
                    // fixed placeholder.
                    startActivity(new Intent(JK_detialActivity.this, VideoActivity.class)
                            .putExtra("pic", "无").putExtra("video", picHead + videoUri));
                }
                return false;
            }
        });
        // The detail reply (code 4) also triggers `getUserGrade`, so this one call starts the
        // whole loading chain.
        getDate();
    }

    private void showPickerView() {
        // Each index re-checks the role before acting. Index 0 submits a pass with type "1" and no
        // reason, 1 and 2 ask for an appeal reason without or with a charged person, and 3 opens
        // the group picker, whose code 110 result immediately calls `changeGroup`.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int postion, int options2, int options3, View v) {
                switch (postion) {
                    case 0:
                        if (sf == 2&&grade==3) {
                            // An empty reason is fine here because `managerAppeal` is only sent
                            // for type "2".
                            addMoney("", "1","y");
                        }else {
                            ToastUtil.showToast("只能总经理审核");
                        }
                        break;
                    case 1:
                        if (sf == 2&&grade==3) {
                            showDialog2("2","n");
                        }else {
                            ToastUtil.showToast("只能总经理审核");
                        }

                        break;
                    case 2:
                        if (sf == 2&&grade==3) {
                            showDialog2("2","y");
                        }else {
                            ToastUtil.showToast("只能总经理审核");
                        }

                        break;
                    case 3:
                        if (sf == 2&&grade==3) {
                            // Request code 110 is handled in `onActivityResult`, which posts the
                            // group change right away with no further confirmation.
                            startActivityForResult(new Intent(JK_detialActivity.this, GroupTeanActivity.class), 110);
                        }else {
                            ToastUtil.showToast("只能总经理审核");
                        }

                        break;
                }

            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)

                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Builds a full-width dialog with a reason box. Its post button sends the trimmed reason,
     * `type` and `hasPeople` to `addMoney` and then closes; the dismiss button only closes.
     */
    private void showDialog2(final String type,final String hasPeople) {
        dialogType = type;
        dialogHasPeople = hasPeople;
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            // A transparent window background plus MATCH_PARENT width lets the inflated layout
            // draw its own frame across the screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });

            View tv_post = dialogView.findViewById(R.id.tv_post);
            tv_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addMoney(ed_reason.getText().toString().trim(), dialogType,dialogHasPeople);

                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    String groupName3;
    /**
     * Base URL prefix put in front of every relative image and video path returned by the server.
     */
    String picHead = UrlUtil.picHead;


    /**
     * Picker entries filled by `intView`; their positions line up with the cases in
     * `showPickerView`.
     */
    List<String> list = new ArrayList<>();

    /**
     * Validates the form and posts the record to `SH_jiwei` with request code 0; `onSuccess`
     * finishes the activity when the reply code is 1.
     */
    private void addMoney(String resom, String types,String people) {
        // Cleared first so that repeated submissions do not pile up entries from earlier attempts.
        peopLise.clear();

        String id = SpUtil.getString(this, "userId", "");
        String dec = editDec.getText().toString().trim();
        String decStr2 = dec2.getText().toString().trim();
        String edname = editName.getText().toString().trim();
        String money1 = editMoney1.getText().toString();
        String bossName1 = editNameboss1.getText().toString().trim();
        String bossmoney1 = bossMoney1.getText().toString().trim();
        String bossName2 = editNameboss2.getText().toString().trim();
        String bossmoney2 = editBossmoney2.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure with a toast: description,
        // then team and person (only when `people` is not "n"), then amount, then chief name if a
        // chief amount is given.
        if (TextUtils.isEmpty(dec)) {
            ToastUtil.showToast("扣款说明不能为空");
        } else
            {
                Log.i(tag,"  people  "+people);
            // `people` must be non-null because `equals` is called on it directly.
            if (!people.equals("n")) {
                Log.i(tag,"  people  "+people);
                if (TextUtils.isEmpty(textTeam.getText().toString())) {
                    ToastUtil.showToast("战区不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edname)) {
                    ToastUtil.showToast("扣款人不能为空");
                    return;
                }
            }

            if (TextUtils.isEmpty(money1)) {
                ToastUtil.showToast("扣款人金额不能为空");

            }
            else   {
                // The first entry is the charged person, marked "1". `parseDouble` throws on
                // non-numeric text; the box is filled from the server total, which appends a
                // decimal, for example "50.0". With no team picked, the defaults `teamid1` "0" and
                // `teamName1` "无" are sent.
                peopleDetial =    new A_peopleDetial("1", decStr2, Double.parseDouble(money1), infold1, edname, teamid1, groupName1,  superGroupId+"", teamName1);

                peopLise.add(peopleDetial);
                Log.i(tag, "peopLise  " + peopLise.size());
                // A chief entry, marked "0", is added only when the chief amount box has text, and
                // a chief name is then required.
                if (!TextUtils.isEmpty(bossmoney1)){
                    if (TextUtils.isEmpty(bossName1)) {
                        ToastUtil.showToast("有科长，科长不能为空");
                        return;
                    }
                    peopleDetial = new A_peopleDetial("0", "0", Double.parseDouble(bossmoney1), infold2 + "", bossName1, teamid1, groupName1,  superGroupId+"", teamName1);
                    peopLise.add(peopleDetial);

                }

                double sum = Double.parseDouble(money1);
                // `map` is shared by every request, so keys left over from an earlier one, such as
                // `teamId` or `page`, have to be removed before building this body.
                map.clear();
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", id);
                map.put("verCode", UrlUtil.code);

                // Only appeals (type "2") carry the manager's reason.
                if (types.equals("2")){
                    map.put("managerAppeal", resom);
                }
                map.put("departReason", departreason.getText().toString().trim());

                map.put("type", types);
                map.put("flag", "1");
                map.put("vdId", bean.getVdId()+"");

                // `detail` is the JSON array of the one or two `A_peopleDetial` entries built
                // above.
                map.put("detail", new Gson().toJson(peopLise));
                OkGoUtil.postHttp(0, UrlUtil.SH_jiwei, map, this);
            }
        }
    }

    /**
     * A single request body reused by all requests; each request builder clears it before filling
     * it.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Parallel arrays filled from the manager list (code 2). Index `i` of one matches index `i` of
     * the other, which `dialogShow1` relies on when mapping a tapped name to its id.
     */
    String[] peopleName = null;
    String[] peopleInfold = null;
    String teamid = "";



    /**
     * The team member request always asks for the first page of 20 rows.
     */
    int page = 1;
    int rows = 20;

    /**
     * Requests the record detail with request code 4; the reply is handled in `onSuccess` and then
     * `handler`.
     */
    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        String realName = SpUtil.getString(this, "realName", "");
        String userName = SpUtil.getString(this, "userName", "");
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("vdId", bean.getVdId() + "");
        Log.i(tag," changeGroupId   "+changeGroupId);
        OkGoUtil.postHttp(4, UrlUtil.monryProjectDetial, map, this);
    }

    /**
     * Defaults used in the submitted entries until a team is chosen with request code 100.
     */
    String teamid1 = "0";
    String teamName1="无";
    String teamid2;
    String teamid3;
    String teamName2 ;
    String teamName3 ;

    /**
     * Asks for the members of team `teamid1`; the code 1 reply is only checked for an error code
     * and shown if it fails.
     */
    private void getUserGrade() {
        String id = SpUtil.getString(this, "userId", "");

        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("teamId", teamid1);
        Log.i(tag, "infoId  " + infold1 + "  teamid1 " + teamid1);
        OkGoUtil.postHttp(1, UrlUtil.teamPeople, map, this);
    }

    /**
     * Asks for the managers of the charged person `infold1`, so it must run after that id is set
     * (code 103). The code 2 reply opens the chief chooser.
     */
    private void getManager() {
        String id = SpUtil.getString(this, "userId", "");

        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("infoId", infold1);
        Log.i(tag, "infoId  " + infold1 + "  teamid1 " + teamid1);
        OkGoUtil.postHttp(2, UrlUtil.getManger, map, this);
    }
    /**
     * Moves the record to `changeGroupId`. The remark is the old remark plus the current user's
     * name and a "到：" marker, and a success reply (code 3) closes the screen.
     */
    private void changeGroup() {
        String id = SpUtil.getString(this, "userId", "");
        String realName = SpUtil.getString(this, "realName", "");
        String userName = SpUtil.getString(this, "userName", "");
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);

        map.put("vdId", bean.getVdId() + "");
        map.put("groupId", changeGroupId);
        map.put("remark", bean.getRemark() + " " +  userName+realName + " 到： ");
        Log.i(tag," changeGroupId   "+changeGroupId);
        OkGoUtil.postHttp(3, UrlUtil.changeGroups, map, this);
    }
    /**
     * Copy of the record type taken in `intView`; the right-button handler reads the type from the
     * record again instead.
     */
    int type3;
    String video;

    /**
     * Every reply arrives here, and `requestCode` selects how the JSON is parsed. Codes 0, 2 and 3
     * share the `A_moneyBean` path, which always shows the server message and dismisses the
     * progress dialog.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        String result=json;
        Log.i(tag, "  requestCode  " + requestCode + "   result " + result);
        if (requestCode == 4) {
            // Fires before the detail is parsed, so the member request goes out even if the detail
            // reply reports an error.
            getUserGrade();
            // This local `bean` hides the record field of the same name inside this branch.
            A_MoneyDetial bean = new Gson().fromJson(result, A_MoneyDetial.class);
            if (bean.getCode() == 1) {
                ToastUtil.showToast("成功了");
                // The raw JSON goes to `handler` as message 100 and is parsed again there to fill
                // the form.
                handler.obtainMessage(100,result).sendToTarget();

            } else {
                ToastUtil.showToast(bean.getMsg());

            }
        }else if (requestCode == 1) {
            Log.e("3333333", "onSuccess: " );
            A_userGrade bean = new Gson().fromJson(result, A_userGrade.class);
            if (bean.getCode() != 1) {
                ToastUtil.showToast(bean.getMsg());
            }
        }
        else {
            A_moneyBean bean = new Gson().fromJson(result, A_moneyBean.class);
            int code = bean.getCode();
            String msg = bean.getMsg();

            ToastUtil.showToast(msg);
            dismissProgressDialog();
            if (requestCode == 0) {
                if (code == 1) {
                    finish();
                }
            } else if (requestCode == 2) {
                // Both arrays are sized to the reply's info list, so an empty list gives
                // zero-length arrays and falls into the toast branch below.
                peopleName = new String[bean.getInfo().size()];
                peopleInfold = new String[bean.getInfo().size()];
                for (int i = 0; i < bean.getInfo().size(); i++) {
                    peopleName[i] = bean.getInfo().get(i).getRealName();
                    peopleInfold[i] = bean.getInfo().get(i).getInfoId() + "";
                }
                if (peopleName.length > 0) {
                    bossMoney1.setText(boss1Money);
                    // Uses the team chosen most recently through code 100, 101 or 102, since all
                    // three store into `teamBean`.
                    bossTeam1.setText(teamBean.getTeamName());
                    // Mode 1 tells `dialogShow1` to fill the first chief's name and `infold2`.
                    dialogShow1(peopleName, 1, peopleInfold);

                } else {
                    ToastUtil.showToast("请联系经理核对是否有经理，有经理设置科长，无直接提交");

                }

            }
            else if (requestCode == 3) {
                if (code == 1) {
                    finish();
                }
            }

        }
    }

    @Override
    public void onFail(Throwable throwable) {

        ToastUtil.showToast("网络偷懒了");
    }

    TheateBean groupBean;


    /**
     * Views bound here start child screens. Codes 100–102 pick teams, 103–105 pick people and
     * 106–107 pick groups; their results are stored by `onActivityResult`.
     */
    @OnClick({R.id.tv_baseright, R.id.edit_name,R.id.boss_groupteam, R.id.boss_team1, R.id.edit_nameboss1, R.id.boss2_groupteam, R.id.boss_team2, R.id.edit_nameboss2, R.id.text_team, R.id.btn_quite})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_name:
                // Clears the chief fields before picking a new charged person, because the manager
                // lookup that follows the pick fills them again.
                if (TextUtils.isEmpty(teamid1)) {
                    ToastUtil.showToast("请先选择战区");
                } else {
                    editNameboss1.setText("");
                    bossMoney1.setText("");

                    startActivityForResult(new Intent(this, TeamPeople.class).putExtra("teamid", teamid1), 103);

                }
                break;
            case R.id.btn_quite:

                // Debounced through `ButtonUtils.isFastDoubleClick`, so a quick second tap only
                // shows a wait message.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    addMoney(ed_reason.getText().toString().trim(), ed_reason.getText().toString().trim(), "1");
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.tv_baseright:

                // Type 0 opens the review picker. Types 3 and 4 hand the record to
                // `OfficeappleActivlty` with type "5" and job "3" and close this screen. Type 11
                // opens the appeal dialog with a charged person, but only for the manager role.
                if (bean.getType() == 0) {
                    showPickerView();
                } else if (bean.getType() == 3||bean.getType()==4) {
                    startActivity(new Intent(this, OfficeappleActivlty.class)
                            .putExtra("moneyBean", bean)
                            .putExtra("type", "5")
                            .putExtra("job", "3")

                    );

                    finish();

                } else if (bean.getType() == 11) {
                    if (sf == 2&&grade==3) {
                        showDialog2("2","y");
                    } else {
                        ToastUtil.showToast("只能总经理添加信息");
                    }
                }



                break;
            case R.id.text_team:
                teamType = 0;

                Log.i(tag, "groupId  " + groupid);
                // The team list is filtered by the record's group id from the detail reply. The
                // charged person is cleared because that person belonged to the previous team.
                startActivityForResult(new Intent(this, teamListActivity.class).putExtra("type", groupid), 100);
                editName.setText("");

                break;

            case R.id.boss_groupteam:
                startActivityForResult(new Intent(this, GroupTeanActivity.class), 106);
                break;
            case R.id.boss_team1:

                teamType = 1;
                // A chief's team can only be picked after that chief's group has been chosen (code
                // 106 sets `groupId1`).
                if (TextUtils.isEmpty(groupId1)) {
                    ToastUtil.showToast("请先选择集团军");
                } else {

                    startActivityForResult(new Intent(this, teamListActivity.class).putExtra("type", groupId1), 101);
                }
                break;
            case R.id.edit_nameboss1:
                // `teamid2` comes from code 101, so the chief's team has to be chosen before the
                // chief.
                if (TextUtils.isEmpty(teamid2)) {
                    ToastUtil.showToast("请先选择战区");
                } else {
                    startActivityForResult(new Intent(this, TeamPeople.class).putExtra("teamid", teamid2), 104);

                }
                break;
            case R.id.boss2_groupteam:

                // Clears the second chief's team because it belongs to the group being replaced.
                startActivityForResult(new Intent(this, GroupTeanActivity.class), 107);
                bossTeam2.setText("");
                break;
            case R.id.boss_team2:
                teamType = 2;
                if (TextUtils.isEmpty(groupId2)) {
                    ToastUtil.showToast("请先选择集团军");
                } else {

                    startActivityForResult(new Intent(this, teamListActivity.class).putExtra("type", groupId2), 102);

                }
                break;
            case R.id.edit_nameboss2:
                if (TextUtils.isEmpty(teamid3)) {
                    ToastUtil.showToast("请先选择战区");
                } else {
                    startActivityForResult(new Intent(this, TeamPeople.class).putExtra("teamid", teamid3), 105);

                }
                break;

            default:
                break;
        }
    }

    TeamBean teamBean = null;
    A_team.InfoBean peopleBean;
    int teamType = 0;
    int superGroupId=0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 110:
                    groupBean = (TheateBean) bundle.getSerializable("groupBean");
                    textTeamgroup.setText(groupBean.getGroupName());

                    // The group change is posted as soon as the group is picked; a success reply
                    // closes the screen.
                    changeGroupId = groupBean.getGroupId() + "";
                    changeGroup();
                    Log.i(tag, ("集团军名" + groupBean.getGroupName()));
                    break;
                case 100:
                    teamBean = (TeamBean) bundle.getSerializable("TeamBean");
                    textTeam.setText(teamBean.getTeamName());
                    // The team id, name and parent group id are all sent in the person entries
                    // built by `addMoney`, and the id also filters the person picker.
                    teamid1 = teamBean.getTeamId() + "";
                    teamName1 = teamBean.getTeamName();
                    superGroupId = teamBean.getSuperGroupId() ;
                    Log.i(tag, "iii  " + teamBean.getTeamName());
                    break;
                case 101:
                    teamBean = (TeamBean) bundle.getSerializable("TeamBean");
                    bossTeam1.setText(teamBean.getTeamName());
                    teamid2 = teamBean.getTeamId() + "";
                    teamName2 = teamBean.getTeamName();
                    Log.i(tag, "22  " + teamBean.getTeamName());
                    break;
                case 102:
                    teamBean = (TeamBean) bundle.getSerializable("TeamBean");
                    bossTeam2.setText(teamBean.getTeamName());
                    teamid3 = teamBean.getTeamId() + "";
                    teamName3 = teamBean.getTeamName();
                    Log.i(tag, "33  " + teamBean.getTeamName());
                    break;
                case 103:
                    peopleBean = (A_team.InfoBean) bundle.getSerializable("peopleBean");
                    editName.setText(peopleBean.getRealName());
                    // `getManager` reads `infold1`, so the id has to be stored before that call.
                    infold1 = peopleBean.getInfoId() + "";
                    Log.i(tag, "44  " + peopleBean.getRealName());
                    getManager();
                    break;
                case 104:
                    peopleBean = (A_team.InfoBean) bundle.getSerializable("peopleBean");
                    editNameboss1.setText(peopleBean.getRealName());
                    infold2 = peopleBean.getInfoId() + "";
                    Log.i(tag, "55  " + peopleBean.getRealName());
                    break;
                case 105:
                    peopleBean = (A_team.InfoBean) bundle.getSerializable("peopleBean");
                    editNameboss2.setText(peopleBean.getRealName());
                    infold3 = peopleBean.getInfoId() + "";
                    Log.i(tag, "66  " + peopleBean.getRealName());
                    break;
                case 106:
                    groupBean = (TheateBean) bundle.getSerializable("groupBean");
                    bossGroupteam.setText(groupBean.getGroupName());
                   // `handler` also writes `groupName1` from the detail, so whichever runs last
                   // supplies the group name that `addMoney` sends.
                   groupName1 = groupBean.getGroupName() ;
                    groupId1 = groupBean.getGroupId()+"";

                    Log.i(tag, "集团军名" + groupBean.getGroupName());
                    break;
                case 107:
                    groupBean = (TheateBean) bundle.getSerializable("groupBean");
                    boss2Groupteam.setText(groupBean.getGroupName());
                    groupId2 = groupBean.getGroupId()+"";
                    groupName2 = groupBean.getGroupName();
                    Log.i(tag, "集团军名" + groupBean.getGroupName());
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Shows the names as a tappable list. With mode 1, the tapped index picks both the first
     * chief's name and the matching id from the parallel array, here passed as `bean`, which hides
     * the record field.
     */
    private void dialogShow1(final String[] items, final int i, final String[] bean) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (i == 1) {

                    editNameboss1.setText(items[which]);

                    infold2 = bean[which] + "";


                }


            }
        });
        builder.create().show();
    }
    /**
     * Person entries serialized into the `detail` field; rebuilt from empty on every `addMoney`
     * call.
     */
    private List<A_peopleDetial> peopLise = new ArrayList<>();

    /**
     * Created with the no-argument constructor in a field initializer, so it is bound to the
     * looper of the thread that builds the activity, and `handleMessage` can update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_MoneyDetial bean = new Gson().fromJson(result, A_MoneyDetial.class);
                    textTeamgroup.setText(bean.getInfo().getGroupName());
                    groupName1=bean.getInfo().getGroupName();
                    editDec.setText(bean.getInfo().getDeductions());
                    textMoneyproject.setText(bean.getInfo().getItemName());
                    groupid = bean.getInfo().getGroupId() + "";
                    // A double joined with "" gives text like "120.0", which `addMoney` parses
                    // back with `Double.parseDouble`.
                    editMoney1.setText(bean.getInfo().getTotalMoney() + "");
                    editMoney1.setEnabled(false);
                    boss1Money= bean.getInfo().getTotalMoney() + "";
                    bossGroupteam.setText(groupName1);

                    // Flag 1 maps to monitoring, 2 to dormitory, 0 to discipline committee and 9
                    // to war zone deductions; any other value leaves the type label unchanged.
                    int flag = bean.getInfo().getFlag();
                  if (flag == 1) {
                      textMonettype.setText("监控扣款");
                    }
                    else if (flag == 2) {

                      textMonettype.setText("宿舍扣款");
                    }
                    else if (flag == 0) {
                      textMonettype.setText("纪委扣款");

                    }
                    if (flag == 9) {

                      textMonettype.setText("战区扣款");
                    }


                    money = bean.getInfo().getTotalMoney() + "";

                    // Proof images arrive as one semicolon-separated string; it must be non-null,
                    // because `contains` is called on it below.
                    picStr = bean.getInfo().getProveImgs();
                    String fileUrl = bean.getInfo().getFileUrl();

                    List<String> mPaths = new ArrayList<>();
                    // A separate file URL shows the video icon and title and records the path for
                    // the long-press handler.
                    if (!TextUtils.isEmpty(fileUrl)) {
                        videoUri = bean.getInfo().getFileUrl();
                        pic1.setImageResource(R.drawable.video);
                        pic1.setVisibility(View.VISIBLE);
                        videoTitle.setVisibility(View.VISIBLE);
                        Log.i(tag, "fileUrl==" + fileUrl);
                    }

                    String picr;
                    if ("".endsWith(";")) {
                        picr = picStr.substring(0, picStr.length() - 1);
                    } else {
                        picr = picStr;
                    }

                    List<String> list = new ArrayList<>();
                    // For example, "a.jpg;b.mp4" yields picHead+"a.jpg" and picHead+"b.mp4", and
                    // also sets `videoUri` to "b.mp4". `split` drops trailing empty
                    // pieces, so "a.jpg;" yields only one entry, and a non-empty string with no
                    // semicolon becomes a single entry; an empty one adds nothing.
                    if (picr.contains(";")) {
                        String[] spStr = picr.split(";");
                        for (int i = 0; i < spStr.length; i++) {
                            if (spStr[i].contains(".mp4")) {
                                videoUri = spStr[i];
                            }
                            list.add(picHead + spStr[i]);
                        }
                    } else if (!TextUtils.isEmpty(picr)) {
                        list.add(picHead + picr);
                    }
                    setAdapter(list, mPaths);
                    break;
            }


        }
    };
    /**
     * Looks the list up again, gives it a three-column vertical staggered grid, and attaches a new
     * `PostArticleImgAdapter` in "详情" mode built from the full image URLs.
     */
    private void setAdapter(List<String> picPath, List<String> videUri) {
        Log.i(tag, "picPath ==== " + picPath);
        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);

        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        postArticleImgAdapter = new PostArticleImgAdapter(this, "详情", picPath);

        rcvImg.setAdapter(postArticleImgAdapter);

    }
}
