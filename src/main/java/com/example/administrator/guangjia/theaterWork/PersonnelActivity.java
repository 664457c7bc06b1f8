/*
 * Shows one staff member's personnel record as a read-only form and links from it to salary,
 * deduction, file and image screens. onCreate binds the views, initView reads the intent extras
 * and decides which panels show from jfid and sf, and getData posts the record id to
 * UrlUtil.personalCheck. A response with code 1 is kept in the a_personal field and its raw JSON
 * is sent to the handler as message 101, which fills every field, hides empty bank and department
 * rows and loads photos only for permitted viewers. The handler also stores the image URLs that
 * onClick later passes to ImageBrowActivity, so a tap before the response arrives passes the
 * initial empty strings.
 */
package com.example.administrator.guangjia.theaterWork;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.CheckMemberPerformanceActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.ComputeUserSalaryActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProject1;
import com.example.administrator.guangjia.ZhaoPinActivity.PersonMoneyListActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.SalaryList;
import com.example.administrator.guangjia.activity.various_deduction.DisciplineInspectionCommissionDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.DisciplineInspectionInnerDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.FinanceDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.TeachDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.TranslatepersonalActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_personal;
import com.example.administrator.guangjia.bean.ArmyRecordBean;
import com.example.administrator.guangjia.bean.JobBean;
import com.example.administrator.guangjia.tool.MyLinearLayout;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonnelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Indexed directly by getSex() in the handler, so sex 0 shows 男 and 1 shows 女; any other value
     * would fall outside this two-element array.
     */
    String[] itemssex = {"男", "女"};
    @BindView(R.id.text_id)
    EditText textId;
    @BindView(R.id.line_idcard)
    LinearLayout lineIdcard;
    @BindView(R.id.text_name1)
    TextView textName1;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_job)
    TextView textJob;
    @BindView(R.id.text_mianshi)
    TextView textMianshi;
    @BindView(R.id.text_group)
    TextView textGroup;
    @BindView(R.id.text_tz)
    TextView textTz;
    @BindView(R.id.text_zp)
    TextView textZp;
    @BindView(R.id.text_sh)
    TextView textSh;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.relative_idcard)
    LinearLayout relativeIdcard;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.image_full_size)
    ImageView imageFullSize;

    @BindView(R.id.idcard_front)
    TextView idcardFront;
    @BindView(R.id.image_id_number)
    ImageView imageIdNumber;
    @BindView(R.id.idcard_back)
    TextView idcardBack;
    @BindView(R.id.image_id_number2)
    ImageView imageIdNumber2;
    @BindView(R.id.image_resume_photo2)
    ImageView imageResumePhoto2;
    @BindView(R.id.image_resume_photo)
    ImageView imageResumePhoto;

    @BindView(R.id.text_jibie)
    TextView textJibie;
    @BindView(R.id.line_jibie)
    LinearLayout lineJibie;
    @BindView(R.id.line_job)
    LinearLayout lineJob;

    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.text_ages)
    TextView textAges;
    @BindView(R.id.textview_team)
    TextView textviewTeam;
    @BindView(R.id.textview_file)
    TextView textviewFile;
    @BindView(R.id.textview_withdraw)
    TextView textviewWithdraw;
    @BindView(R.id.textview_jiaodao)
    TextView textviewJiaodao;
    @BindView(R.id.textview_Finance)
    TextView textviewFinance;
    @BindView(R.id.textview_jiwei)
    TextView textviewJiwei;
    @BindView(R.id.line_detial)
    LinearLayout lineDetial;
    @BindView(R.id.line_where1)
    LinearLayout lineWhere1;
    @BindView(R.id.commname1)
    TextView commname1;
    @BindView(R.id.image_full_size2)
    ImageView imageFullSize2;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.textview_change)
    TextView textviewChange;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.edit_britday)
    TextView editBritday;
    @BindView(R.id.image_head)
    ImageView imageHead;

    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.ed1_renshi)
    MaterialEditText ed1Renshi;
    @BindView(R.id.edit_title)
    MaterialEditText edName;
    @BindView(R.id.edit_tell)
    MaterialEditText editTell;
    @BindView(R.id.edit_interviewer)
    MaterialEditText editInterviewer;
    @BindView(R.id.edit_conmom_name)
    MaterialEditText editConmomName;
    @BindView(R.id.edit_heigh)
    MaterialEditText editHeigh;
    @BindView(R.id.edit_weight)
    MaterialEditText editWeigh;
    @BindView(R.id.edit_people)
    MaterialEditText editPeople;
    @BindView(R.id.edit_marrage)
    TextView editMarrage;
    @BindView(R.id.edit_learning)
    TextView editLearning;
    @BindView(R.id.edit_schooling)
    TextView editSchooling;
    @BindView(R.id.edit_age)
    MaterialEditText editAge;
    @BindView(R.id.edit_sex)
    TextView sexTextview;
    @BindView(R.id.edit_where)
    TextView editWhere;
    @BindView(R.id.edit_keshi)
    TextView editKeshi;
    @BindView(R.id.edit_no)
    EditText editNo;
    @BindView(R.id.edit_qudao)
    TextView editQudao;
    @BindView(R.id.edit_where1)
    TextView editWhere1;
    @BindView(R.id.people_team)
    MyLinearLayout peopleTeam;
    @BindView(R.id.people_no)
    LinearLayout peopleNo;
    @BindView(R.id.edityh_name)
    EditText edityhName;
    @BindView(R.id.edityh_count)
    EditText edityhCount;
    @BindView(R.id.is_zss)
    EditText isZss;
    @BindView(R.id.people_work)
    MyLinearLayout peopleWork;
    /**
     * Read from the intent extra "managerInfoId" with default 0. A value of 0 means no bound
     * record, so several buttons only show a toast instead of opening their screen.
     */
    private int infoId;
    /**
     * Intent extra "manager", default 0. Only the value 2 opens the withdraw, finance, team, jiwei
     * and wages screens in onClick.
     */
    private int manager;
    private ArmyRecordBean armyRecordBean;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;
    @BindView(R.id.line_school)
    LinearLayout lineSchool;
    @BindView(R.id.linebritday)
    LinearLayout linebritday;
    @BindView(R.id.line_keshi)
    LinearLayout lineKeshi;
    @BindView(R.id.line_where)
    LinearLayout lineWhere;
    @BindView(R.id.line_zhusu)
    LinearLayout lineZhusu;
    @BindView(R.id.line_yhcard)
    LinearLayout lineYhcard;
    @BindView(R.id.line_yhname)
    LinearLayout lineYhname;
    @BindView(R.id.line_yh)
    LinearLayout lineYh;
    @BindView(R.id.textview_wages_member_achievement)
    TextView wagesMemberAchievement;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textview_team_member_achievement)
    TextView teamMemberAchievement;

    String picStr[] = null;
    /**
     * Image URLs captured in the handler and reused by the image taps in onClick. They keep their
     * "" defaults until a successful response is handled.
     */
    String idCaerFrond = "", idCaerFrond2 = "", resumFrond = "", resumFrond2 = "";
    String fullSize = "";

    /**
     * Options for showDialog: index 0 edits the record and index 1 adds a note.
     */
    private String items_msg[] = {"修改信息", "添加备注"};
    /**
     * Options for dialogShow1 mode 3, where index 0 opens PersonMoneyListActivity with party "0"
     * and index 1 opens MoneyProject1 with party "1".
     */
    private String isParty[] = {"连带", "当事人"};
    /**
     * Grade labels. The handler maps userGrade N ≥ 1 to index N-1 and grade 0 to index 0. For
     * example, grade 3 shows 科长 (index 2), while grades 0 and 1 both show 组员. Grades above 12
     * would fall outside the array.
     */
    private String[] jibieArry = {"组员", "实习科长", "科长", "副经理", "经理", "副总", "总经理", "董事", "医生", "实习副经理", "总经理助理", "董事助理"};

    /**
     * Used for birthday and entry date, which are shown as date only, with no time part.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Read from SpUtil when the activity object is constructed. It is then compared against fixed
     * values throughout to gate image visibility, edit rights and navigation.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * Set in getData's onSuccess before the handler runs. showDialog checks it for null, so
     * choosing edit before the response arrives shows a toast instead of opening the editor.
     */
    A_personal a_personal;

    /**
     * All view updates for the loaded record happen here in response to message 101. getData sends
     * only the raw JSON string, so the record is parsed again below.
     */
    private android.os.Handler handler = new android.os.Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    String result = (String) msg.obj;

                    // This local a_personal shadows the field of the same name. Reads below use
                    // this fresh parse, not the field.
                    A_personal a_personal = new Gson().fromJson(result, A_personal.class);

                    // An empty bank name hides the whole bank-name row. The field is disabled
                    // either way, so the value cannot be edited here.
                    if (TextUtils.isEmpty(a_personal.getInfo().getBankName())) {
                        lineYhname.setVisibility(View.GONE);
                    } else {
                        edityhName.setText(a_personal.getInfo().getBankName());
                    }
                    edityhName.setEnabled(false);

                    if (TextUtils.isEmpty(a_personal.getInfo().getBankCard())) {
                        lineYhcard.setVisibility(View.GONE);

                    } else {
                        edityhCount.setText(a_personal.getInfo().getBankCard());
                    }
                    edityhCount.setEnabled(false);

                    // An empty department hides its row. Unlike the bank fields, editKeshi is a
                    // TextView, so no disabling is needed.
                    if (TextUtils.isEmpty(a_personal.getInfo().getDepartName())) {

                        lineKeshi.setVisibility(View.GONE);
                    } else {
                        editKeshi.setText(a_personal.getInfo().getDepartName());
                    }
                    // The age number is turned into text by concatenation. setFocusable(false)
                    // keeps the MaterialEditText read-only, and the same pattern repeats for
                    // height, interviewer, number, phone, name, common name and weight.
                    editAge.setText("" + a_personal.getInfo().getAge());
                    editAge.setFocusable(false);
                    editBritday.setText(dateFormater2.format(a_personal.getInfo().getBirthday()));
                    textId.setText(a_personal.getInfo().getIdCard());
                    Log.i(tag, "生日 " + dateFormater2.format(a_personal.getInfo().getBirthday()));
                    // Province, city and area are joined with hyphens. A null part is printed as
                    // the text "null" by string concatenation.
                    String area = a_personal.getInfo().getProvince() + "-" + a_personal.getInfo().getCity() + "-" + a_personal.getInfo().getArea();
                    editWhere.setText(area);
                    fullSize = a_personal.getInfo().getBodyImg();

                    // The full-body photo loads only when its URL is non-empty and sf is 3 or jfid
                    // is one of three fixed values. Everyone else sees the no_see placeholder.
                    if (!TextUtils.isEmpty(fullSize) && (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376") || jfid.equals("scss10002"))) {
                        GlideUtil.GlideImage(fullSize, imageFullSize, R.drawable.me_3);
                    } else {
                        imageFullSize.setImageResource(R.drawable.no_see);
                    }
                    String cardBack = a_personal.getInfo().getCardBack();
                    String cardFront = a_personal.getInfo().getCardFront();
                    // The ID-card URLs are stored even when the images are hidden. onClick applies
                    // its own permission check before opening them.
                    idCaerFrond = cardFront;
                    idCaerFrond2 = cardBack;
                    // The front of the ID card uses a narrower rule than the back. jfid
                    // "scss10002" is explicitly excluded here, although it is allowed for the back
                    // image on the next check.
                    if (!TextUtils.isEmpty(cardFront) && (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) && !jfid.equals("scss10002")) {
                        GlideUtil.GlideImage(cardFront, imageIdNumber, R.drawable.me_3);
                    } else {
                        imageIdNumber.setImageResource(R.drawable.no_see);
                    }
                    if (!TextUtils.isEmpty(cardBack) && (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376") || jfid.equals("scss10002"))) {
                        GlideUtil.GlideImage(cardBack, imageIdNumber2, R.drawable.me_3);
                    } else {
                        imageIdNumber2.setImageResource(R.drawable.no_see);
                    }
                    editSchooling.setText(a_personal.getInfo().getEName());
                    editJobtime.setText(dateFormater2.format(a_personal.getInfo().getEntryDate()));

                    String headimag = a_personal.getInfo().getHeadImage();
                    // The head image has no empty-URL check, so whatever getHeadImage returns is
                    // passed to GlideImageForYuan. Only sf 3 and two jfid values see it.
                    if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) {
                        GlideUtil.GlideImageForYuan(headimag, imageHead, R.drawable.me_3, 90);
                    } else {
                        imageHead.setImageResource(R.drawable.no_see);
                    }

                    // getSex() must be 0 or 1 to index itemssex.
                    sexTextview.setText(itemssex[a_personal.getInfo().getSex()]);
                    editHeigh.setText("" + a_personal.getInfo().getHeight());
                    editHeigh.setFocusable(false);
                    ed1Renshi.setText(a_personal.getInfo().getImpression());

                    editInterviewer.setText(a_personal.getInfo().getInterviewer());
                    editInterviewer.setFocusable(false);
                    // The work-location name goes into the peopleWork row, whose title initView
                    // sets to 工作位置.
                    peopleWork.set_textResult(a_personal.getInfo().getLocatName());
                    editMarrage.setText(a_personal.getInfo().getMName());
                    // textJob starts with the server's pName. dialogShow1 modes 1 and 2 later
                    // overwrite only this displayed text.
                    textJob.setText(a_personal.getInfo().getpName());
                    editNo.setText("" + a_personal.getInfo().getNumber());
                    editNo.setFocusable(false);
                    editTell.setText(a_personal.getInfo().getPhoneNo());
                    editTell.setFocusable(false);
                    editWhere1.setText(a_personal.getInfo().getPriorProvince() + "-" + a_personal.getInfo().getPriorCity());
                    editQudao.setText(a_personal.getInfo().getRName());
                    edName.setText(a_personal.getInfo().getRealName());
                    edName.setFocusable(false);
                    editLearning.setText(a_personal.getInfo().getSName());
                    textTeam.setText(a_personal.getInfo().getTeamName());
                    editConmomName.setText(a_personal.getInfo().getCommonName());
                    editConmomName.setFocusable(false);
                    editWeigh.setText(a_personal.getInfo().getWeight() + "");
                    editWeigh.setFocusable(false);
                    // Worked mapping: gradeId 0 shows jibieArry[0] (组员), and gradeId 5 shows
                    // jibieArry[4] (经理).
                    int gradeId = a_personal.getInfo().getUserGrade();

                    if (gradeId == 0) {
                        textJibie.setText(jibieArry[a_personal.getInfo().getUserGrade()]);
                    } else {
                        textJibie.setText(jibieArry[a_personal.getInfo().getUserGrade() - 1]);
                    }
                    // Replaces the initial empty list. The size() calls below assume getResumes
                    // returns a non-null list.
                    resumes = a_personal.getInfo().getResumes();
                    Log.i(tag, "resumes .size() " + resumes.size());

                    // With one resume image, only the first slot loads and the second shows the
                    // placeholder. With two or more, the first two load and any further ones are
                    // ignored. Without permission, or with no images, both slots show the
                    // placeholder.
                    if (resumes.size() != 0) {
                        if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) {
                            if (resumes.size() == 1) {
                                resumFrond = resumes.get(0);
                                imageResumePhoto2.setImageResource(R.drawable.no_see);
                                GlideUtil.GlideImage(resumes.get(0), imageResumePhoto, R.drawable.me_3);
                            } else {
                                resumFrond = resumes.get(0);
                                resumFrond2 = resumes.get(1);
                                GlideUtil.GlideImage(resumes.get(1), imageResumePhoto2, R.drawable.me_3);
                                GlideUtil.GlideImage(resumes.get(0), imageResumePhoto, R.drawable.me_3);
                            }
                        } else {
                            imageResumePhoto2.setImageResource(R.drawable.no_see);
                            imageResumePhoto.setImageResource(R.drawable.no_see);
                        }
                    } else {
                        imageResumePhoto2.setImageResource(R.drawable.no_see);
                        imageResumePhoto.setImageResource(R.drawable.no_see);
                    }
                    break;
            }
        }
    };

    /**
     * ButterKnife.bind must run before initView, because initView touches bound views. getData
     * follows so that the infoId read by initView is already set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruit_infor);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    List<String> resumes = new ArrayList<>();

    /**
     * Intent extra "type". initView calls type.equals on it, so the extra must be present. "1"
     * shows the detail panel, and the file button treats "0" specially.
     */
    String type = "";
    String tag = "员工信息";

    /**
     * Sets the header and hides the ID-card input and quit button. It reads type, manager and
     * managerInfoId from the intent, then decides the visibility of textviewChange and lineDetial.
     */
    public void initView() {
        setTitle("员工信息", "添加/修改");
        lineYh.setVisibility(View.VISIBLE);
        peopleWork.set_textTitle("工作位置");
        relativeIdcard.setVisibility(View.GONE);
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        // iv_baseleft is not in the @OnClick list, so its listener is attached here by hand.
        // onClick then handles it through the View.OnClickListener interface.
        iv_baseleft.setOnClickListener(this);
        btnQuite.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        manager = getIntent().getIntExtra("manager", 0);
        // The salary-list button stays visible only for two jfid values or when sf is 3.
        if (!jfid.equals("scss31376") && !jfid.equals("scss10000") && sf != 3) {
            textviewChange.setVisibility(View.GONE);
        }
        infoId = getIntent().getIntExtra("managerInfoId", 0);
        // type "1" always shows the detail panel. Otherwise only the same privileged users get it,
        // and they see the button relabelled as 工资列表.
        if (type.equals("1")) {
            lineDetial.setVisibility(View.VISIBLE);
        } else if (jfid.equals("scss31376") || jfid.equals("scss10000") || sf == 3) {
            lineDetial.setVisibility(View.VISIBLE);
            textviewChange.setText("工资列表");
        }
        // This runs last, so jfid "scss31418" loses the change button even when sf is 3 kept it
        // visible above.
        if (jfid.equals("scss31418")) {
            textviewChange.setVisibility(View.GONE);
        }
    }

    /**
     * String form of the record id, sent to the server and passed to the edit screens. It comes
     * from infoId when that is non-zero, else from the intent's String extra "infoId".
     */
    String inFord = "";
    String[] jobName = null;

    /**
     * Posts the record id, UrlUtil.code, the stored userId and the device token as form fields. On
     * success it hands the JSON to the handler; on failure it shows a toast.
     */
    private void getData() {
        inFord = infoId != 0 ? infoId + "" : getIntent().getStringExtra("infoId");
        Log.i(tag, "  inFord--- " + inFord);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // When infoId is non-zero, inFord already equals infoId + "", so both branches send the
        // same value.
        if (infoId != 0) {
            params.addBodyParameter("infoId", infoId + "");
        } else {
            params.addBodyParameter("infoId", inFord + "");
        }
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // The progress dialog is dismissed in both onSuccess and onFailure, so it cannot stay open
        // after the request ends.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalCheck, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();

                // Parsed into the field so showDialog can later pass it to PersonnelmsgChange. Any
                // code other than 1 leaves the form empty, with only a log line.
                a_personal = new Gson().fromJson(response, A_personal.class);
                if (a_personal.getCode() == 1) {
                    handler.obtainMessage(101, response).sendToTarget();
                }
                Log.i(tag, "员工信息 " + response);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                // Network or HTTP failure shows a generic 有误 toast, and the form stays empty.
                ToastUtil.showToast("有误");
            }
        });
    }

    @Override
    @OnClick({R.id.lianjie, R.id.textview_team, R.id.textview_change, R.id.textview_file, R.id.textview_withdraw,
            R.id.tv_baseright, R.id.textview_jiaodao, R.id.textview_Finance, R.id.textview_jiwei, R.id.line_job, R.id.image_full_size,
            R.id.image_id_number, R.id.image_id_number2, R.id.image_resume_photo, R.id.image_resume_photo2, R.id.textview_wages_member_achievement,
            R.id.textview_team_member_achievement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            // Image taps open ImageBrowActivity only for sf 3 or two jfid values. Others get no
            // response at all.
            case R.id.image_full_size:
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", fullSize));
                }

                break;
            // Users outside the privileged jfid set and sf 3 go straight to Personnel_AddDetial
            // with type "1", and this screen closes. Privileged users get the modify/note dialog
            // instead.
            case R.id.tv_baseright:
                if (!jfid.equals("scss31376") && !jfid.equals("scss10000") && sf != 3 && !jfid.equals("scss31376") && !jfid.equals("scss31418")
                        && !jfid.equals("scss10002")) {
                    startActivity(new Intent(this, Personnel_AddDetial.class).putExtra("infoId", inFord).putExtra("type", "1"));
                    finish();
                } else {
                    showDialog(inFord, 1);
                }
                break;
            // Only two jfid values get the grade picker in mode 1. Everyone else sees a fixed
            // toast.
            case R.id.lianjie:
                if (jfid.equals("scss31418") || jfid.equals("scss10002")) {

                    dialogShow1(jibieArry, 1);

                } else {
                    Toast.makeText(this, "陈总修改", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.image_id_number:
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", idCaerFrond));
                }

                break;
            case R.id.image_id_number2:
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", idCaerFrond2));
                }
                break;
            case R.id.image_resume_photo:
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", resumFrond));
                }
                break;
            // The second resume image uses a stricter rule than the first: jfid "scss31418" is not
            // allowed here. Users without permission get a denial toast instead of nothing.
            case R.id.image_resume_photo2:
                if (sf == 3 || jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", resumFrond2));
                } else {
                    ToastUtil.showToast("抱歉,您没有权利");
                }
                break;

            // Only jfid "scss31418" opens the grade picker in mode 2. Others see the same fixed
            // toast as lianjie.
            case R.id.line_job:

                if (!jfid.equals("scss31418")) {
                    Toast.makeText(this, "陈总修改", Toast.LENGTH_SHORT).show();
                } else {
                    dialogShow1(jibieArry, 2);
                }
                break;
            // Passes infoId as a string and the original type, so SalaryList receives "0" when no
            // record is bound.
            case R.id.textview_change:
                startActivity(new Intent(this, SalaryList.class).putExtra("infoId", infoId + "").putExtra("type", type));
                break;
            // A fixed list of jfid values, or sf 3, always opens the file list. Everyone else may
            // open it only when type is "0". Otherwise the method returns early with a toast,
            // skipping the trailing log.
            case R.id.textview_file:
                if (jfid.equals("scss10002") || jfid.equals("scss31376") || sf == 3 || jfid.equals("scss31418") || jfid.equals("scss33106") || jfid.equals("scss33523") || jfid.equals("scss10003") || "scss31462".equals(jfid)) {
                    Log.i(tag, "--2-" + jfid + "  type  " + type);
                    startActivity(new Intent(this, PersonnelDetialList.class).putExtra("infoId", infoId + ""));
                } else {
                    if (!type.equals("0")) {
                        Log.i(tag, "-1--" + jfid + "  type  " + type);
                        ToastUtil.showToast("抱歉，经理只能看在职人员档案");
                        return;
                    } else {
                        startActivity(new Intent(this, PersonnelDetialList.class).putExtra("infoId", infoId + ""));
                        Log.i(tag, "-0--" + jfid + "  type  " + type);
                    }
                }
                Log.i(tag, "---" + jfid + "  type  " + type);
                break;
            // Needs both a bound record and manager 2. With a record but another manager value,
            // the tap does nothing. managerInfoId is re-read from the same intent extra that set
            // infoId, so it equals infoId.
            case R.id.textview_withdraw:
                if (infoId == 0) {
                    ToastUtil.showToast("请绑定该人员人事档案");
                } else {
                    if (manager == 2) {
                        int managerInfoId = getIntent().getIntExtra("managerInfoId", 0);
                        Intent intent = new Intent(this, TranslatepersonalActivity.class);
                        intent.putExtra("managerInfoId", managerInfoId);
                        startActivity(intent);
                    }
                }
                break;
            // Unlike the neighbouring deduction buttons, this one has no manager check, only the
            // bound-record check.
            case R.id.textview_jiaodao:
                int managerInfoId = getIntent().getIntExtra("managerInfoId", 0);
                if (infoId == 0) {
                    ToastUtil.showToast("请绑定该人员人事档案");
                } else {
                    startActivity(new Intent(this, TeachDeductionActivity.class).putExtra("managerInfoId", managerInfoId));

                }
                break;
            // Only manager 2 opens the finance deduction screen, and there is no bound-record
            // check.
            case R.id.textview_Finance:
                if (manager == 2) {
                    int managerInfoId1 = getIntent().getIntExtra("managerInfoId", 0);
                    Intent intent = new Intent(this, FinanceDeductionActivity.class);
                    intent.putExtra("managerInfoId", managerInfoId1);
                    startActivity(intent);
                }
                break;
            case R.id.textview_team:
                if (infoId == 0) {
                    ToastUtil.showToast("请绑定该人员人事档案");
                } else {
                    if (manager == 2) {
                        int managerInfoId1 = getIntent().getIntExtra("managerInfoId", 0);
                        Intent intent = new Intent(this, DisciplineInspectionInnerDeductionActivity.class);
                        intent.putExtra("managerInfoId", managerInfoId1);
                        startActivity(intent);
                    }
                }
                break;
            // With a bound record, manager 2 opens the commission deduction screen directly. Any
            // other manager value first asks for a party type through dialogShow1 mode 3.
            case R.id.textview_jiwei:
                if (infoId == 0) {
                    ToastUtil.showToast("请绑定该人员人事档案");
                } else {
                    if (manager == 2) {
                        int managerInfoId1 = getIntent().getIntExtra("managerInfoId", 0);
                        Intent intent = new Intent(this, DisciplineInspectionCommissionDeductionActivity.class);
                        intent.putExtra("managerInfoId", managerInfoId1);
                        startActivity(intent);
                    } else {
                        dialogShow1(isParty, 3);
                    }
                }
                break;
            case R.id.textview_wages_member_achievement:
                if (manager == 2) {
                    int managerInfoId2 = getIntent().getIntExtra("managerInfoId", 0);
                    Intent intent = new Intent(this, ComputeUserSalaryActivity.class);
                    intent.putExtra("managerInfoId", managerInfoId2);
                    startActivity(intent);
                }
                break;
            // Opens the performance screen for any manager value once a record is bound.
            case R.id.textview_team_member_achievement:
                int managerInfoId3 = getIntent().getIntExtra("managerInfoId", 0);
                if (infoId == 0) {
                    ToastUtil.showToast("请绑定该人员人事档案");
                } else {
                    startActivity(new Intent(this, CheckMemberPerformanceActivity.class).putExtra("managerInfoId", managerInfoId3));
                }
                break;

        }
    }

    /**
     * The String parameter infoId shadows the int field and carries inFord. Only position 1, the
     * value passed from tv_baseright, does anything. Both choices finish this activity after
     * starting the next screen.
     */
    public void showDialog(String infoId, int position) {
        new AlertDialog.Builder(this)
                .setTitle("修改")
                .setItems(items_msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (position == 1) {
                            if (which == 0) {

                                if (a_personal != null) {
                                    // Editing also requires one of two jfid values, even among the
                                    // users who reach this dialog. The loaded a_personal bean goes
                                    // to PersonnelmsgChange as the "bean" extra.
                                    if (jfid.equals("scss31418") || jfid.equals("scss10002")) {
                                        startActivity(new Intent(PersonnelActivity.this, PersonnelmsgChange.class).putExtra("bean", a_personal).putExtra("infoId", infoId));
                                        finish();
                                        Log.i("留", "---" + jfid);
                                    } else {
                                        Log.i("留", "--2-" + jfid);
                                        ToastUtil.showToast("无权限");
                                    }
                                } else {
                                    Log.i("留", "--33-" + jfid);
                                    ToastUtil.showToast("空");
                                }
                            } else if (which == 1) {
                                startActivity(new Intent(PersonnelActivity.this, Personnel_AddDetial.class).putExtra("infoId", infoId).putExtra("type", "1"));
                                finish();
                            }

                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancelling only closes the dialog, and the screen is left unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private List<JobBean.InfoBean> jobInfor = new ArrayList<>();


    /**
     * 1、2 显示所选职级, 3 打开纪委扣款列表, 4 打开个人扣款列表
     */
    private void dialogShow1(final String items[], final int mode) {

        // Builds a list dialog over the given items. The mode decides what a selection does, and
        // the dialog is dismissed before acting.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Modes 1 and 2 only change the text shown in textJob to the chosen label. Nothing
                // in this method sends the choice anywhere.
                if (mode == 1) {

                    textJob.setText(items[which]);
                } else if (mode == 2) {
                    textJob.setText(items[which]);
                    Log.i(tag, items[which] + "---" + which);
                } else if (mode == 3) {
                    // Mode 3 maps isParty index 0 to PersonMoneyListActivity with party "0". Any
                    // other index opens MoneyProject1 with type "jw_all_detial" and the index as
                    // the party, so index 1 sends "1".
                    if (which == 0) {
                        startActivity(new Intent(PersonnelActivity.this, PersonMoneyListActivity.class).putExtra("flag", "1").putExtra("party", "0").putExtra("infold", infoId + ""));
                    } else {
                        startActivity(new Intent(PersonnelActivity.this, MoneyProject1.class).putExtra("type", "jw_all_detial").putExtra("infold", infoId + "").putExtra("party", which + ""));
                    }
                } else if (mode == 4) {
                    // Mode 4 passes the selected index directly as the party, together with flag
                    // "1" and the record id under the key "infold".
                    startActivity(new Intent(PersonnelActivity.this, PersonMoneyListActivity.class).putExtra("flag", "1").putExtra("party", which + "").putExtra("infold", infoId + ""));

                }
            }

        });
        builder.create().show();


    }
}
