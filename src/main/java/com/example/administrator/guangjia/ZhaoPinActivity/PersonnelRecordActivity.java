/*
 * Shows one staff member's record, fetched by the infoId intent extra, and decides which photos,
 * rows and actions the current user may see from the stored jfid and the inherited sf value.
 * onCreate binds the views, then initView reads the type and infoId extras and sets section
 * visibility, then getData posts to personalCheck. On a response with code 1, the raw JSON goes to
 * the handler as message 101, which parses it again and fills every field. The handler also stores
 * image URLs and the resume list in fields, which the click handlers later open in
 * ImageBrowActivity, while showDialog forwards the a_personal copy parsed in the network callback.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.various_deduction.DisciplineInspectionCommissionDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.DisciplineInspectionInnerDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.FinanceDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.TeachDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.TranslatepersonalActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_personal;
import com.example.administrator.guangjia.bean.ArmyRecordBean;
import com.example.administrator.guangjia.bean.JobBean;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
import com.example.administrator.guangjia.theaterWork.PersonnelDetialList;
import com.example.administrator.guangjia.theaterWork.Personnel_AddDetial;
import com.example.administrator.guangjia.theaterWork.PersonnelmsgChange;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A single activity acts as the click listener for both the ButterKnife-bound views and the
 * manually registered back icon, so every click is routed through the one onClick switch.
 */
public class PersonnelRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in getData's success callback on every response, whatever its code, and stays null until
     * then; showDialog checks it for null before passing it on as the "bean" extra.
     */
    A_personal a_personal;
    private ArmyRecordBean armyRecordBean;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    /**
     * Indexed directly by the record's sex value, so 0 shows "男" and 1 shows "女"; any other value
     * throws ArrayIndexOutOfBoundsException in the handler.
     */
    String[] itemssex = {"男", "女"};

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.image_head)
    ImageView imageHead;
    String[] picStr = null;
    @BindView(R.id.text_group)
    TextView textGroup;
    @BindView(R.id.text_name1)
    TextView textName1;
    @BindView(R.id.text_ages)
    TextView textAges;
    @BindView(R.id.ed1)
    TextView ed1;
    @BindView(R.id.ed1_renshi)
    TextView ed1Renshi;
    @BindView(R.id.text_id)
    TextView textId;
    @BindView(R.id.text_phone)
    TextView textPhone;

    @BindView(R.id.edit_no)
    TextView editNo;
    @BindView(R.id.edit_where1)
    TextView editWhere1;
    @BindView(R.id.line_where1)
    LinearLayout lineWhere1;
    @BindView(R.id.edit_qudao)
    TextView editQudao;

    @BindView(R.id.line_keshi)
    LinearLayout lineKeshi;
    @BindView(R.id.edit_people)
    TextView editPeople;
    @BindView(R.id.text_sh)
    TextView textSh;
    @BindView(R.id.edit_learning)
    TextView editLearning;
    @BindView(R.id.edit_heigh)
    TextView editHeigh;
    @BindView(R.id.edit_weight)
    TextView editWeigh;
    @BindView(R.id.text_tz)
    TextView textTz;
    @BindView(R.id.edit_conmom_name)
    TextView editConmomName;
    @BindView(R.id.text_jibie)
    TextView textJibie;
    @BindView(R.id.text_mianshi)
    TextView textMianshi;
    @BindView(R.id.text_job)
    TextView textJob;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_zp)
    TextView textZp;
    @BindView(R.id.commname1)
    TextView commname1;
    @BindView(R.id.edit_where)
    TextView editWhere;
    @BindView(R.id.line_where)
    LinearLayout lineWhere;
    @BindView(R.id.edit_title)
    TextView edName;
    @BindView(R.id.edit_sex)
    TextView sexTextview;
    @BindView(R.id.edit_age)
    TextView editAge;
    @BindView(R.id.edit_marrage)
    TextView editMarrage;
    @BindView(R.id.edit_tell)
    TextView editTell;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.edit_schooling)
    TextView editSchooling;
    @BindView(R.id.relative_idcard)
    LinearLayout relativeIdcard;
    @BindView(R.id.line_idcard)
    LinearLayout lineIdcard;
    @BindView(R.id.idcard_back)
    TextView idcardBack;
    @BindView(R.id.idcard_front)
    TextView idcardFront;
    @BindView(R.id.edityh_name)
    TextView edityhName;
    @BindView(R.id.edityh_count)
    TextView edityhCount;
    @BindView(R.id.line_jibie)
    LinearLayout lineJibie;
    @BindView(R.id.line_yh)
    LinearLayout lineYh;

    @BindView(R.id.people_work)
    MyLinearLayout peopleWork;
    @BindView(R.id.people_team)
    MyLinearLayout peopleTeam;
    @BindView(R.id.line_school)
    LinearLayout lineSchool;
    @BindView(R.id.edit_keshi)
    TextView editKeshi;
    @BindView(R.id.line_yhname)
    LinearLayout lineYhname;
    @BindView(R.id.line_yhcard)
    LinearLayout lineYhcard;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.people_no)
    LinearLayout peopleNo;
    @BindView(R.id.line_job)
    LinearLayout lineJob;
    @BindView(R.id.line_zhusu)
    LinearLayout lineZhusu;
    @BindView(R.id.linebritday)
    LinearLayout linebritday;
    @BindView(R.id.edit_britday)
    TextView editBritday;
    @BindView(R.id.image_resume_photo)
    ImageView imageResumePhoto;
    @BindView(R.id.image_resume_photo2)
    ImageView imageResumePhoto2;
    @BindView(R.id.textview_change)
    TextView textviewChange;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.line_detial)
    LinearLayout lineDetial;
    @BindView(R.id.textview_file)
    TextView textviewFile;
    @BindView(R.id.is_zss)
    TextView isZss;
    @BindView(R.id.textview_withdraw)
    TextView textviewWithdraw;
    @BindView(R.id.textview_jiwei)
    TextView textviewJiwei;
    @BindView(R.id.textview_jiaodao)
    TextView textviewJiaodao;
    @BindView(R.id.textview_team)
    TextView textviewTeam;
    @BindView(R.id.textview_finance_team)
    TextView textviewFinanceTeam;
    @BindView(R.id.tixian_achievement)
    TextView tixianAchievement;
    private TextView tixianMoney;

    /**
     * URLs of the ID card front and back, stored by the handler whether or not the thumbnails were
     * allowed to load; the card image clicks open them full screen.
     */
    String idCaerFrond = "";
    String idCaerFrond2 = "";
    @BindView(R.id.image_id_number)
    ImageView imageIdNumber;
    @BindView(R.id.image_id_number2)
    ImageView imageIdNumber2;
    /**
     * First and second resume image URLs; each stays "" when the server sends fewer images, and
     * they are filled only for viewers allowed to see resumes.
     */
    String resumFrond = "";
    String resumFrond2 = "";


    /**
     * Choices for showDialog: index 0 opens the edit screen, index 1 the add-remark screen.
     */
    private String[] items_msg = {"修改信息", "添加备注"};
    private String[] isParty = {"连带", "当事人"};

    /**
     * Twelve grade labels, indexes 0 to 11; the handler shows grade g (g of 1 or more) as entry
     * g-1, so grade 12 is the last label and a grade above 12 would fall outside the array.
     */
    private String[] jibieArry = {"组员", "实习科长", "科长", "副经理", "经理", "副总", "总经理", "董事", "医生", "实习副经理", "总经理助理", "董事助理"};

    @BindView(R.id.edit_interviewer)
    TextView editInterviewer;
    @BindView(R.id.image_full_size)
    ImageView imageFullSize;
    private String infoId;
    /**
     * Turns the millisecond timestamps for birthday and entry date into yyyy-MM-dd text in the
     * device time zone.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Body photo URL kept for the full-size viewer opened from image_full_size.
     */
    String fullSize = "";
    @BindView(R.id.image_full_size2)
    ImageView imageFullSize2;
    /**
     * Read from shared preferences once, when the activity object is built, so it does not change
     * while the screen is open; every permission check below compares it to fixed id strings.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    /**
     * A Handler created without a Looper binds to the thread that builds the activity, so
     * handleMessage runs there and may touch views; message 101 carries the raw JSON string in
     * obj.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 101:
                    String result = (String) msg.obj;
                    Gson gson = new Gson();
                    // Parses into a local that shadows the field, so later reads of a_personal
                    // elsewhere still see the copy made in the network callback.
                    A_personal a_personal = gson.fromJson(result, A_personal.class);
                    // An empty bank name hides the whole row instead of leaving a blank label; the
                    // bank card and department rows follow the same rule just below.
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
                    if (TextUtils.isEmpty(a_personal.getInfo().getDepartName())) {
                        lineKeshi.setVisibility(View.GONE);
                    } else {
                        editKeshi.setText(a_personal.getInfo().getDepartName());
                    }
                    editAge.setText("" + a_personal.getInfo().getAge());
                    editAge.setFocusable(false);
                    // The birthday value is turned into a Long and formatted as epoch
                    // milliseconds; a null or non-numeric value would throw inside the handler and
                    // stop the rest of the fill.
                    editBritday.setText(dateFormater2.format(Long.valueOf(a_personal.getInfo().getBirthday())));

                    textId.setText(a_personal.getInfo().getIdCard());
                    Log.i(tag, "生日 " + dateFormater2.format(Long.valueOf(a_personal.getInfo().getBirthday())));
                    // Joins the three address parts with dashes, e.g. province A, city B, area C
                    // gives "A-B-C"; a null part appears as the text "null".
                    String area = a_personal.getInfo().getProvince() + "-" + a_personal.getInfo().getCity() + "-" + a_personal.getInfo().getArea();
                    editWhere.setText(area);
                    fullSize = a_personal.getInfo().getBodyImg();
                    // The body photo loads only when a URL exists and the viewer has sf equal to 3
                    // or one of three listed jfid values; every other case shows the no_see
                    // placeholder.
                    if (!TextUtils.isEmpty(fullSize)) {
                        if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376" )|| jfid.equals("scss10002")) {

                            GlideUtil.GlideImage(fullSize, imageFullSize, R.drawable.me_3);
                        }else {
                            imageFullSize.setImageResource(R.drawable.no_see);
                        }
                    } else {
                        imageFullSize.setImageResource(R.drawable.no_see);
                    }

                    String cardBack = a_personal.getInfo().getCardBack();//证背面
                    String cardFront = a_personal.getInfo().getCardFront();//证正面

                    idCaerFrond = cardFront;
                    idCaerFrond2 = cardBack;

                    // Unlike the body photo and the card back, the card front also requires jfid
                    // not to be scss10002, so that user sees the back but gets the placeholder for
                    // the front.
                    if (!TextUtils.isEmpty(cardFront) && (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376" ))
                            && !jfid.equals("scss10002")) {
                        GlideUtil.GlideImage(cardFront, imageIdNumber, R.drawable.me_3);
                    } else {
                        imageIdNumber.setImageResource(R.drawable.no_see);
                    }
                    if (!TextUtils.isEmpty(cardBack)) {
                        if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")|| jfid.equals("scss10002")) {
                            GlideUtil.GlideImage(cardBack, imageIdNumber2, R.drawable.me_3);
                        } else {
                            imageIdNumber2.setImageResource(R.drawable.no_see);
                        }
                    } else {
                        imageIdNumber2.setImageResource(R.drawable.no_see);
                    }
                    editSchooling.setText(a_personal.getInfo().getEName());
                    editJobtime.setText(dateFormater2.format(Long.valueOf(a_personal.getInfo().getEntryDate())));
                    // The head image is loaded as a round image without an empty-URL check, and
                    // only sf 3 or two listed jfid values get it; scss10002 is not in this list.
                    String headimag = a_personal.getInfo().getHeadImage();
                    if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376" )){
                        GlideUtil.GlideImageForYuan(headimag, imageHead, R.drawable.me_3, 90);
                    } else {
                        imageHead.setImageResource(R.drawable.no_see);
                    }
                    // The sex value is used as an index into itemssex.
                    sexTextview.setText(itemssex[a_personal.getInfo().getSex()]);
                    editHeigh.setText("" + a_personal.getInfo().getHeight());
                    editHeigh.setFocusable(false);
                    ed1Renshi.setText(a_personal.getInfo().getImpression());
                    editInterviewer.setText(a_personal.getInfo().getInterviewer());

                    editInterviewer.setFocusable(false);
                    // The work location is written into the custom MyLinearLayout's result text,
                    // whose title initView set earlier.
                    peopleWork.set_textResult(a_personal.getInfo().getLocatName());
                    editMarrage.setText(a_personal.getInfo().getMName());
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
                    editWeigh.setText("" + a_personal.getInfo().getWeight());
                    editWeigh.setFocusable(false);
                    // grades 0 and 1 both map to the first entry of jibieArry
                    int gradeId = a_personal.getInfo().getUserGrade();
                    Log.e("444444444", "handleMessage: " + gradeId);
                    // Example: grade 5 shows jibieArry[4], "经理"; grade 1 shows jibieArry[0], "组员".
                    if (gradeId == 0) {
                        textJibie.setText(jibieArry[a_personal.getInfo().getUserGrade()]);
                    } else {
                        textJibie.setText(jibieArry[a_personal.getInfo().getUserGrade() - 1]);
                    }

                    // Replaces the field with the server's list; size() is then called on it
                    // directly, so the response must contain a resume list.
                    resumes = a_personal.getInfo().getResumes();
                    Log.i(tag, "resumes .size() " + resumes.size());
                    if (resumes.size() != 0) {
                        // Resume images need sf 3 or one of two listed jfid values; everyone else
                        // gets placeholders in both slots and the URL fields stay unchanged.
                        if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376" )){
                            // With one resume, only the first slot loads and the second shows the
                            // placeholder; with two or more, the first two are loaded and any
                            // extra images are ignored.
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
     * Starts empty so the field holds a list before any response arrives.
     */
    List<String> resumes = new ArrayList<>();
    /**
     * Filled from the "type" extra in initView; callers must supply it because initView and the
     * archive click call equals on it. "1" always shows the detail section, and "0" lets
     * non-privileged users open the archive.
     */
    String type = "";
    String tag = "员工信息";
    String[] jobName = null;
    /**
     * The job list is not read or written anywhere in this activity's code.
     */
    private List<JobBean.InfoBean> jobInfor = new ArrayList<>();

    /**
     * View binding must come before initView, which changes bound views, and initView must come
     * before getData, which sends infoId and registers a listener on tixianMoney.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_record);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    public void initView() {
        // Looked up by hand rather than bound; getData attaches its click listener.
        tixianMoney = findViewById(R.id.tixian_money);
        setTitle("员工信息", "");
        lineYh.setVisibility(View.VISIBLE);
        peopleWork.set_textTitle("工作位置");
        relativeIdcard.setVisibility(View.GONE);
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        btnQuite.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");

        // The change button stays visible only for jfid scss31376, scss10000 or sf equal to 3; the
        // same three conditions later retitle it as the salary list.
        if (!jfid.equals("scss31376") && !jfid.equals("scss10000") && sf != 3) {
            textviewChange.setVisibility(View.GONE);
        }
        infoId = getIntent().getStringExtra("infoId");

        // For type "1" the detail section always appears; for other types only the privileged
        // group above sees it, with the button text changed to "工资列表".
        if (type.equals("1")) {
            lineDetial.setVisibility(View.VISIBLE);
        } else {
            if (jfid.equals("scss31376")||jfid.equals("scss10000")||sf==3) {
                lineDetial.setVisibility(View.VISIBLE);
                textviewChange.setText("工资列表");
            }

        }
        // This check runs last, so it hides the button for scss31418 even when sf equal to 3 kept
        // it visible above.
        if (jfid.equals("scss31418")) {
            textviewChange.setVisibility(View.GONE);
        }

    }

    /**
     * Posts the record id, a version code, the logged-in userId from preferences and the inherited
     * device token; the progress dialog is shown before sending and dismissed in both callbacks.
     */
    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("infoId", infoId);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken",device_token );
        params.addBodyParameter("deviceType", "android");
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalCheck, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                // Any response code other than 1 only logs the body, so the views stay empty, but
                // a_personal is still replaced with that response.
                a_personal = new Gson().fromJson(response, A_personal.class);
                if (a_personal.getCode() == 1) {
                    // Passes the raw string rather than the parsed object, so the handler does its
                    // own parsing.
                    handler.obtainMessage(101, response).sendToTarget();
                }
                Log.i(tag, "员工信息 " + response);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                Log.e(tag, "onFailure: " + e.getExceptionCode());
                // Network failures log the exception code and show a short error toast; no retry
                // is made.
                ToastUtil.showToast("有误");

            }
        });

        // infoId is parsed as an int here and in the withdraw click, so the caller's infoId extra
        // must be a numeric string.
        tixianMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PersonnelRecordActivity.this, CheckMemberPerformanceActivity.class).putExtra("managerInfoId", Integer.parseInt(infoId)));

            }
        });


    }

    /**
     * Handles the ButterKnife-bound ids listed here; the back icon registered in initView also
     * reaches this method, but its id has no case, so it falls to default.
     */
    @OnClick({R.id.image_full_size, R.id.tv_baseright, R.id.image_resume_photo2, R.id.image_id_number, R.id.image_id_number2, R.id.image_resume_photo, R.id.lianjie, R.id.line_job, R.id.textview_change, R.id.textview_file, R.id.textview_withdraw, R.id.textview_jiwei, R.id.textview_jiaodao, R.id.textview_team,  R.id.textview_finance_team, R.id.tixian_achievement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // Privileged viewers get the edit or remark choice; everyone else goes straight to
                // the add-remark screen with type "1", and this activity closes.
                if (sf == 3 || jfid.equals("scss10002") ||jfid.equals("scss31376")||jfid.equals("scss10000") || jfid.equals("scss31376") || jfid.equals("scss31418")){
                    showDialog(infoId, 1);
                }else {
                    startActivity(new Intent(this, Personnel_AddDetial.class)
                            .putExtra("infoId", infoId).putExtra("type", "1"));
                    finish();
                }
                break;
            // Only two listed jfid values may open the grade picker, where a choice is written
            // into the job text.
            case R.id.lianjie:
                if (jfid.equals("scss31418") || jfid.equals("scss10002")) {
                    dialogShow1(jibieArry, 1);
                } else {
                    Toast.makeText(this, "张总修改", Toast.LENGTH_SHORT).show();
                }
                break;
            // Each image click opens the viewer only for sf 3 or the listed jfid values, passing
            // the stored URL; other users get no response at all.
            case R.id.image_full_size:
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", fullSize));
                }
                break;
            case R.id.image_id_number:
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376" )) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", idCaerFrond));
                }
                break;
            case R.id.image_id_number2:
                if (sf == 3 || jfid.equals("scss31418")||jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", idCaerFrond2));
                }
                break;
            // The second resume image is stricter than the first, allowing only sf 3 or scss31376,
            // and it is the only image click that shows a no-permission toast.
            case R.id.image_resume_photo2:
                if (sf == 3 || jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", resumFrond2));
                } else {
                    ToastUtil.showToast("抱歉,您没有权利");
                }
                break;
            case R.id.image_resume_photo:
                if (sf == 3 || jfid.equals("scss31418") || jfid.equals("scss31376")) {
                    startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", resumFrond));
                }
                break;
            // Opens the same grade list with mode 2 for scss31418; in dialogShow1 that mode only
            // closes the dialog.
            case R.id.line_job:
                if (jfid.equals("scss31418")) {
                    dialogShow1(jibieArry, 2);
                } else {
                    Toast.makeText(this, "张总修改", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.textview_change:
                //查询每月工资记录
                startActivity(new Intent(this, SalaryList.class).putExtra("infoId", "" + infoId).putExtra("type",type));
                break;
            case R.id.textview_file:
                // The listed jfid values and sf 3 always open the archive list; other users may
                // open it only when type is "0", and otherwise get a toast.
                if (jfid.equals("scss10002") || jfid.equals("scss31376") || sf == 3 || jfid.equals("scss31418") || jfid.equals("scss33106") || jfid.equals("scss33523") || jfid.equals("scss10003") || "scss31462".equals(jfid)) {
                    Log.i(tag, "--2-" + jfid + "  type  " + type);
                    startActivity(new Intent(this, PersonnelDetialList.class)
                            .putExtra("infoId", "" + infoId));
                } else {
                    if (type.equals("0")) {
                        startActivity(new Intent(this, PersonnelDetialList.class)
                                .putExtra("infoId", "" + infoId));
                        Log.i(tag, "-0--" + jfid + "  type  " + type);

                    } else {
                        Log.i(tag, "-1--" + jfid + "  type  " + type);
                        ToastUtil.showToast("抱歉，经理只能看在职人员档案");
                    }
                }
                Log.i(tag, "---" + jfid + "  type  " + type);

                break;
            case R.id.textview_withdraw:
                // The withdraw screen receives the viewed record's id as an int under
                // "managerInfoId".
                startActivity(new Intent(this, TranslatepersonalActivity.class).putExtra("managerInfoId", Integer.parseInt(infoId)));
                break;
            case R.id.textview_jiwei:
                // Uses the logged-in user's own infoId from preferences (0 when missing), not the
                // id of the record being viewed.
                final int infoIds = SpUtil.getInt(this,"infoId",0);
                Intent intent = new Intent(this, DisciplineInspectionCommissionDeductionActivity.class);
                intent.putExtra("infoId",infoIds);
                startActivity(intent);

                break;
            // These deduction screens are started with no extras.
            case R.id.textview_jiaodao:
                startActivity(new Intent(this, TeachDeductionActivity.class));
                break;
            case R.id.textview_team:
                startActivity(new Intent(this, DisciplineInspectionInnerDeductionActivity.class));
                break;
            case R.id.textview_finance_team:
                startActivity(new Intent(this, FinanceDeductionActivity.class));
                break;

            //提现业绩
            case R.id.tixian_achievement:
                // Opens the salary computation screen with no extras, so it does not receive this
                // record's id.
                startActivity(new Intent(PersonnelRecordActivity.this, ComputeUserSalaryActivity.class));
                break;
            default:break;
        }

    }

    /**
     * Only position 1 has any effect. Choice 0 requires the loaded record and one of two jfid
     * values before opening PersonnelmsgChange with the record and id; choice 1 opens the remark
     * screen. Both choices close this activity, so the record reloads when it is reopened.
     */
    public void showDialog(final String infoId, final int position) {
        new AlertDialog.Builder(this).setTitle("修改").setItems(
                items_msg, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (position == 1) {
                            if (which == 0) {
                                if (a_personal != null) {
                                    if (jfid.equals("scss31418") || jfid.equals("scss10002")) {
                                        startActivity(new Intent(PersonnelRecordActivity.this, PersonnelmsgChange.class).putExtra("bean", a_personal).putExtra("infoId", infoId));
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
                                startActivity(new Intent(PersonnelRecordActivity.this, Personnel_AddDetial.class)
                                        .putExtra("infoId", infoId).putExtra("type", "1"));
                                finish();
                            }

                        }
                    }
                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * The value of i selects what a choice does. Only when i is not 2 does anything happen: 1
     * writes the chosen label into the job text, 3 opens the money list (choice 0) or
     * MoneyProject1 with the choice index as party, and 4 opens the money list with the index as
     * party. The id is sent under the key "infold".
     */
    private void dialogShow1(final String[] itemsArry, final int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(itemsArry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int j) {
                // Closes the dialog before acting, so the started screens open after it is
                // dismissed.
                dialogInterface.dismiss();
                if (i != 2) {
                    switch (i) {
                        case 1:
                            textJob.setText(itemsArry[j]);
                            break;
                        case 2:
                            textJob.setText(itemsArry[j]);
                            Log.i(tag, itemsArry[j] + "---" + j);
                            break;
                        case 3:
                            if (j == 0) {
                                startActivity(new Intent(PersonnelRecordActivity.this, PersonMoneyListActivity.class).
                                        putExtra("flag", "1").putExtra("party", "0").
                                        putExtra("infold", "" + infoId));
                            } else {
                                startActivity(new Intent(PersonnelRecordActivity.this, MoneyProject1.class).putExtra("type", "jw_all_detial")
                                        .putExtra("infold", "" + infoId).putExtra("party", "" + j));
                            }
                            break;
                        case 4:
                            startActivity(new Intent(PersonnelRecordActivity.this, PersonMoneyListActivity.class).
                                    putExtra("flag", "1").putExtra("party", "" + j).
                                    putExtra("infold", "" + infoId));
                            break;

                    }
                }
            }
        });
        // Built without a title or cancel button; tapping outside it dismisses it with no change.
        builder.create().show();
    }

}
