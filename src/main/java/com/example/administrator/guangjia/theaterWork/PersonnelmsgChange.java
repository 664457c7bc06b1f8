/*
 * Edits an existing personnel record. onCreate binds the form, sends four independent POST
 * requests that fill the option arrays (work locations, group names,
 * education/major/channel/marriage lists and job names), and fills every field from the A_personal
 * passed in the Intent as "bean". Choices made through list dialogs, the region and department
 * picker activities and the time picker are written both to the visible views and to fields such
 * as jobId, locationId, province, DepartId and date. Tapping btn_quite calls addPeople, which
 * posts the edit texts and those fields together with infoId. On success it opens
 * PersonnelListActivity and finishes, but only when sf is 3 or jfid is one of a fixed list.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.ZhaoPinActivity.DepartTeamActivity2;
import com.example.administrator.guangjia.ZhaoPinActivity.SelectCity2;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_personal;
import com.example.administrator.guangjia.bean.JobBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.tool.MyLinearLayout;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnDateSetListener so the entry-time dialog built in initTimePicker reports its result
 * through onDateSet.
 */
public class PersonnelmsgChange extends BaseActivity implements OnDateSetListener {



    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.edit_no)
    EditText editNo;
    @BindView(R.id.edit_title)
    MaterialEditText edName;
    @BindView(R.id.edit_age)
    MaterialEditText editAge;
    @BindView(R.id.edit_where)
    TextView editWhere;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.edit_sex)
    TextView sexTextview;
    @BindView(R.id.edit_heigh)
    MaterialEditText editHeigh;
    @BindView(R.id.edit_weight)
    MaterialEditText editWeigh;
    @BindView(R.id.edit_marrage)
    TextView editMarrage;
    @BindView(R.id.edit_qudao)
    TextView editQudao;
    @BindView(R.id.edit_conmom_name)
    MaterialEditText editConmomName;
    @BindView(R.id.edit_schooling)
    TextView editSchooling;
    @BindView(R.id.edit_learning)
    TextView editLearning;
    @BindView(R.id.image_full_size)
    ImageView imageFullSize;
    @BindView(R.id.image_id_number)
    ImageView imageIdNumber;
    @BindView(R.id.image_id_number2)
    ImageView imageIdNumber2;
    @BindView(R.id.image_resume_photo)
    ImageView imageResumePhoto;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.ed1_renshi)
    MaterialEditText ed1Renshi;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.line_job)
    LinearLayout lineJob;
    @BindView(R.id.people_work)
    MyLinearLayout peopleWork;
    @BindView(R.id.edit_interviewer)
    MaterialEditText editInterviewer;
    @BindView(R.id.edit_people)
    MaterialEditText editPeople;
    @BindView(R.id.line_school)
    LinearLayout lineSchool;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.line_detial)
    LinearLayout lineDetial;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_job)
    TextView textJob;
    @BindView(R.id.people_team)
    MyLinearLayout peopleTeam;
    @BindView(R.id.people_no)
    LinearLayout peopleNo;
    @BindView(R.id.linebritday)
    LinearLayout linebritday;
    @BindView(R.id.edit_britday)
    TextView editBritday;
    String[] picStr = null;
    private int eid = 0;
    private int mid = 0;
    private int rId = 0;
    private int sId = 0;
    /**
     * Image URLs copied from the loaded record in getData: idCaerFrond holds the card front and
     * idCaerFrond2 the back. They are kept even when the images are hidden.
     */
    String idCaerFrond = "";
    String idCaerFrond2 = "";
    /**
     * resumFrond and resumFrond2 receive the first and second entries of the record's resume list,
     * and only when the viewer passes the resume check in getData.
     */
    String resumFrond = "";
    String resumFrond2 = "";
    String fullSize = "";
    @BindView(R.id.edit_tell)
    MaterialEditText editTell;
    @BindView(R.id.text_id)
    EditText textId;
    @BindView(R.id.image_resume_photo2)
    ImageView imageResumePhoto2;
    @BindView(R.id.edit_where1)
    TextView editWhere1;
    @BindView(R.id.textview_file)
    TextView textviewFile;
    @BindView(R.id.textview_change)
    TextView textviewChange;
    @BindView(R.id.image_full_size2)
    ImageView imageFullSize2;
    @BindView(R.id.relative_idcard)
    LinearLayout relativeIdcard;
    private String[] items_msg = {"补充信息", "添加备注"};

    @BindView(R.id.text_jibie)
    TextView textJibie;
    @BindView(R.id.line_jibie)
    LinearLayout lineJibie;
    @BindView(R.id.is_zss)
    EditText isZss;
    /**
     * Grade labels. getData shows grade n at index n minus one, and grade 0 also at index 0. A
     * pick in dialogShow with type 9 stores position plus one, so picking the third label yields
     * idJibie "3".
     */
    private String[] jibieArry = {"组员", "实习科长", "科长", "副经理", "经理", "副总", "总经理"};
    @BindView(R.id.edityh_name)
    EditText edityhName;
    @BindView(R.id.edityh_count)
    EditText edityhCount;
    @BindView(R.id.line_yh)
    LinearLayout lineYh;

    /**
     * Read when the instance is constructed. Together with sf it decides whether photos are shown
     * and whether a successful save navigates to the list screen.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    /**
     * Date-only format used for the birthday and the entry date shown on load. dateFormater below
     * adds hours and minutes for times picked in the dialog.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd");
    List<String> resumes = new ArrayList<>();
    String type = "";
    String idxueli = "";

    /**
     * Selection ids written by dialogShow: idsex keeps the zero-based position (getData starts it
     * at the record's sex), and the others store the position plus one.
     */
    String idsex = "0";
    String tempid = "";
    String idzhaopin = "";
    String idzhuanye = "";
    String idmarry = "";
    String idJibie = "";

    /**
     * Set together by dialogShow1 when a work location is picked. locationId is the list position
     * plus one and locationStr is the label; both are sent by addPeople.
     */
    String locationId = "";
    String locationStr = "";

    /**
     * Set by dialogShow1 for a job pick and sent as pId and pName. jobId is the list position plus
     * one, not an id read from jobInfor.
     */
    String jobId = "";
    String jobName1 = "";

    /**
     * Group names appended by getTeam_list. The team dialog appends the fixed non-group entry to
     * this list before showing it.
     */
    List<String> dataList = new ArrayList<>();


    /**
     * These option arrays stay null until their request in initData, getJob or getAddress
     * succeeds, so a selector tapped before that gets no fetched items.
     */
    String[] itemsxueli = null;
    String[] itemmarry = null;
    String[] zhuanyes = null;
    String[] jobName = null;
    String[] locatName = null;
    @BindView(R.id.edit_keshi)
    TextView editKeshi;
    @BindView(R.id.line_where)
    LinearLayout lineWhere;
    @BindView(R.id.line_zhusu)
    LinearLayout lineZhusu;
    @BindView(R.id.line_where1)
    LinearLayout lineWhere1;
    String[] teamList = null;
    String[] teamList1 = {"非集团军"};
    String[] teamList2 = null;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;

    String[] zhaopin = null;
    int imageType = 0;

    private TimePickerDialog mDialogAll;
    String monthNum = "";
    /**
     * Entry time sent as entryDate. It is set by onDateSet, or copied from the entry-time text
     * when the time row is tapped, and stays empty otherwise.
     */
    String date = "";
    String day = "";
    /**
     * Record passed in by the caller; getData reads every initial value from its info object.
     */
    A_personal a_personal;
    private List<JobBean.InfoBean> jobInfor = new ArrayList<>();
    DepartBean departBean;
    /**
     * DepartId, keshiName, teamid, teamName and the province, city and area fields keep their
     * initial values until onActivityResult fills them, and addPeople sends them as they are.
     */
    String DepartId;

    /**
     * Record id from the "infoId" extra. It is read in initView and posted by addPeople as infoId.
     */
    String inFord = "";
    String tag = "信息修改";
    String[] itemssex = {"男", "女"};
    String keshiName;
    int teamid = 0;
    String teamName;
    private String province;
    private String city;
    private String area;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * initView must follow ButterKnife.bind because it touches bound views, and it must come
     * before getData. The network calls return asynchronously, so the option arrays may still be
     * null when the user first taps a selector.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruit_infor);
        ButterKnife.bind(this);

        initView();
        getAddress();
        getTeam_list();
        initData();
        getData();
        getJob();
    }

    /**
     * Shows the bank fields, hides the ID-card row, builds the time picker and reads the infoId
     * extra.
     */
    public void initView() {

        lineYh.setVisibility(View.VISIBLE);
        setTitle("人员信息修改","");
        initTimePicker();

        relativeIdcard.setVisibility(View.GONE);

        /**设置工作位置**/
        peopleWork.set_textTitle("工作位置");

        inFord = getIntent().getStringExtra("infoId");
    }


    /**
     * Copies every displayed value from the record's info. The entry date and birthday are
     * formatted date-only with dateFormater2. Images are loaded through GlideUtil with me_3 as the
     * placeholder, and only when the viewer passes the sf/jfid check.
     */
    private void getData() {

        a_personal = (A_personal) getIntent().getSerializableExtra("bean");

        Log.i(tag, "bean  " + a_personal);

        editAge.setText(a_personal.getInfo().getAge()+"");
        String area = a_personal.getInfo().getProvince() + "-" + a_personal.getInfo().getCity() + "-" + a_personal.getInfo().getArea();
        editWhere.setText(area);
        lineDetial.setVisibility(View.GONE);
        textId.setText(a_personal.getInfo().getIdCard());
        editBritday.setText(dateFormater2.format(a_personal.getInfo().getBirthday()));

        fullSize = a_personal.getInfo().getBodyImg();
        // Photos are shown only when sf is 3 or jfid is one of two listed values; otherwise the
        // no_see image replaces them. The same test guards both ID-card images and the head image
        // below.
        if (!TextUtils.isEmpty(fullSize)&&(sf==3||jfid.equals("scss31418")||jfid.equals("scss31376"))) {
            GlideUtil.GlideImage(fullSize, imageFullSize, R.drawable.me_3);
        } else {
            imageFullSize.setImageResource(R.drawable.no_see);
        }
        String cardBack = a_personal.getInfo().getCardBack();
        String cardFront = a_personal.getInfo().getCardFront();
        idCaerFrond=cardFront;
        idCaerFrond2=cardBack;

        if (!TextUtils.isEmpty(cardFront)&&(sf==3||jfid.equals("scss31418")||jfid.equals("scss31376"))) {
            GlideUtil.GlideImage(cardFront, imageIdNumber, R.drawable.me_3);

        } else {
            imageIdNumber.setImageResource(R.drawable.no_see);
        }
        if (!TextUtils.isEmpty(cardBack) &&(sf==3||jfid.equals("scss31418")||jfid.equals("scss31376"))) {
            GlideUtil.GlideImage(cardBack, imageIdNumber2, R.drawable.me_3);
        } else {
            imageIdNumber2.setImageResource(R.drawable.no_see);
        }


        Long createTime = a_personal.getInfo().getCreateTime();

        editSchooling.setText(a_personal.getInfo().getEName());
        editJobtime.setText(dateFormater2.format(a_personal.getInfo().getEntryDate()));
        String headimag = a_personal.getInfo().getHeadImage();


        if (sf==3||jfid.equals("scss31418")||jfid.equals("scss31376")) {
            GlideUtil.GlideImageForYuan(headimag, imageHead, R.drawable.me_3, 90);
        }else {
            imageHead.setImageResource(R.drawable.no_see);
        }
        // getSex is used directly as an index into itemssex, so 0 shows the first label and 1 the
        // second.
        sexTextview.setText(itemssex[a_personal.getInfo().getSex()]);
        idsex = a_personal.getInfo().getSex() + "";
        editHeigh.setText(a_personal.getInfo().getHeight()+"");
        ed1Renshi.setText(a_personal.getInfo().getImpression());
        editInterviewer.setText(a_personal.getInfo().getInterviewer());
        peopleWork.set_textResult(a_personal.getInfo().getLocatName());
        editMarrage.setText(a_personal.getInfo().getMName());
        textJob.setText(a_personal.getInfo().getpName());
        editNo.setText(a_personal.getInfo().getNumber()+"");
        editTell.setText(a_personal.getInfo().getPhoneNo());
        editWhere1.setText(a_personal.getInfo().getPriorProvince() + "-" + a_personal.getInfo().getPriorCity());
        editQudao.setText(a_personal.getInfo().getRName());
        edName.setText(a_personal.getInfo().getRealName());
        editLearning.setText(a_personal.getInfo().getSName());
        textTeam.setText(a_personal.getInfo().getTeamName());
        editConmomName.setText(a_personal.getInfo().getCommonName());
        editWeigh.setText(a_personal.getInfo().getWeight()+"");
        edityhName.setText(a_personal.getInfo().getBankName());
        edityhCount.setText(a_personal.getInfo().getBankCard());

        // Grade 0 and grade 1 both map to index 0; any other grade maps to grade minus one. For
        // example, grade 3 shows jibieArry[2].
        if (a_personal.getInfo().getUserGrade() == 0) {
            textJibie.setText(jibieArry[a_personal.getInfo().getUserGrade()]);
        } else {
            textJibie.setText(jibieArry[a_personal.getInfo().getUserGrade() - 1]);
        }
        resumes = a_personal.getInfo().getResumes();

        // Resume images use a wider check that includes one more jfid value. A list of one fills
        // the first slot and hides the second, two fill both, and any other size, including empty,
        // hides both.
        if (sf==3||jfid.equals("scss31418")||jfid.equals("scss31376")||jfid.equals("scss10002")) {
            if (resumes.size() == 1) {
                resumFrond = resumes.get(0);
                imageResumePhoto2.setImageResource(R.drawable.no_see);
                GlideUtil.GlideImage(resumes.get(0), imageResumePhoto, R.drawable.me_3);
            } else if (resumes.size() == 2) {
                resumFrond = resumes.get(0);
                resumFrond2 = resumes.get(1);
                GlideUtil.GlideImage(resumes.get(0), imageResumePhoto, R.drawable.me_3);
                GlideUtil.GlideImage(resumes.get(1), imageResumePhoto2, R.drawable.me_3);
            }else {
                imageResumePhoto2.setImageResource(R.drawable.no_see);
                imageResumePhoto.setImageResource(R.drawable.no_see);
            }
        }else {
            imageResumePhoto2.setImageResource(R.drawable.no_see);
            imageResumePhoto.setImageResource(R.drawable.no_see);
        }

    }

    /**
     * Routes each bound view. Simple list choices go to dialogShow with a type code; team, job and
     * work location go to dialogShow1; region and department open picker activities whose results
     * arrive in onActivityResult.
     */
    @OnClick({R.id.people_team, R.id.iv_baseleft, R.id.line_jibie, R.id.line_job, R.id.edit_sex, R.id.edit_marrage, R.id.edit_schooling, R.id.edit_learning, R.id.edit_keshi, R.id.edit_where, R.id.edit_qudao, R.id.btn_quite, R.id.edit_britday, R.id.lineTime, R.id.people_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseleft:
                break;
            case R.id.btn_quite:
                addPeople();
                break;
            case R.id.people_team:
                // The fixed entry is appended to dataList once, after the names
                // getTeam_list added, and the list is then copied into an array for the dialog.
                if (!dataList.contains("非集团军")) {
                    dataList.add("非集团军");
                }
                String[] toBeStored = dataList.toArray(new String[dataList.size()]);
                for (String p:toBeStored){
                    Log.i(tag,"----"+p);
                }
                dialogShow1(toBeStored, 1);
                break;

            case R.id.line_jibie:
                dialogShow(textJibie, jibieArry, 9);
                break;
            case R.id.line_job:
                dialogShow1(jobName, 3);
                break;
            case R.id.edit_sex:
                dialogShow(sexTextview, itemssex, 1);
                break;
            case R.id.edit_marrage:
                dialogShow(editMarrage, itemmarry, 2);
                break;
            case R.id.edit_schooling:
                dialogShow(editSchooling, itemsxueli, 4);
                break;
            case R.id.edit_learning:
                dialogShow(editLearning, zhuanyes, 5);
                break;
            case R.id.edit_keshi:
                // Request code 104 matches the department branch of onActivityResult, which runs
                // for RESULT_OK.
                Intent intent = new Intent(this, DepartTeamActivity2.class);
                startActivityForResult(intent, 104);
                break;
            case R.id.edit_where:
                // Request 103 is handled only when the picker returns result code 1003.
                Intent intent1 = new Intent(this, SelectCity2.class);
                startActivityForResult(intent1, 103);
                break;
            case R.id.edit_qudao:
                dialogShow(editQudao, zhaopin, 6);
                break;
            case R.id.edit_britday:
                // The birthday is chosen through TimePickers, which is given editBritday;
                // addPeople reads the birthday back from that view's text.
                TimePickers.getDateTime(this, editBritday);
                break;
            case R.id.lineTime:
                // The dialog exists only after initTimePicker has run. The current entry-time text
                // is copied into date right away, so a save without picking a new time still sends
                // the shown value.
                if (mDialogAll != null) {
                    mDialogAll.show(getSupportFragmentManager(), "all");
                }
                date = editJobtime.getText().toString().trim();

                Log.i(tag, "date -- " + date);

                break;
            case R.id.people_work:
                dialogShow1(locatName, 2);
                break;
        }
    }

    /**
     * Shows items as a list. On a pick it writes the label to view and stores an id in the field
     * chosen by type: 1 sex (position), then position plus one for 2 marriage, 3 job, 4 education,
     * 5 major, 6 channel and 9 grade. For example, picking the second marriage label sets idmarry
     * to "2". Any other type value only sets the text.
     */
    private void dialogShow(final TextView view, final String[] items, final int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);

                if (type == 1) {
                    idsex = which+"";
                    Log.i(tag, "sex" + idsex);
                } else if (type == 2) {
                    idmarry = (which + 1)+"";
                    Log.i(tag, "marray" + idmarry);
                } else if (type == 6) {
                    idzhaopin = (which + 1)+"";
                    Log.i(tag, "zhaopin " + idzhaopin);
                } else if (type == 3) {
                    jobId = (which + 1)+"";
                    Log.i(tag, items[which] + "---" + which);
                } else if (type == 4) {
                    // initData fills itemsxueli in reverse server order, so the stored number
                    // counts from the reversed list. With four entries, the server's first entry
                    // is shown last and yields "4"; the same holds for majors, channels and
                    // marriage.
                    idxueli = (which + 1)+"";
                    Log.i(tag, "xueli " + idxueli);
                } else if (type == 5) {
                    idzhuanye = (which + 1)+"";
                    Log.i(tag, "zhaunye  " + idzhuanye);
                } else if (type == 9) {
                    idJibie = (which + 1)+"";
                }
            }
        });

        builder.create().show();
    }


    /**
     * Works like dialogShow but writes to the custom layouts. i equal to 1 sets the team label
     * only; 3 sets the job label, jobId and jobName1; any other value, 2 as called here, sets the
     * work location label and its id.
     */
    private void dialogShow1(final String[] items, int i) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (i == 1) {
                    peopleTeam.set_textResult(items[which]);
                } else if (i == 3) {
                    textJob.setText(items[which]);
                    jobId = (which + 1) + "";
                    jobName1 = items[which];
                    Log.i(tag, items[which] + "---" + which);
                } else {
                    locationId = (which + 1) + "";
                    locationStr = items[which];
                    peopleWork.set_textResult(items[which]);
                    Log.i(tag, "locationId " + locationId);
                }
            }
        });
        builder.create().show();


    }


    /**
     * Posts the user id and device data, parses the reply with Gson into JobBean and, when code is
     * 1, rebuilds jobName from each entry's pName in server order. jobInfor keeps the full
     * entries.
     */
    private void getJob() {
        String id = SpUtil.getString(this, "userId", "");
        OkGo.<String>post(UrlUtil.getjob).tag(this)
                .params("deviceToken", device_token)
                .params("userId", id)
                .params("verCode", UrlUtil.code)
                .params("deviceType", "android")
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络偷懒了");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        Gson gson = new Gson();
                        JobBean jobBean = gson.fromJson(result, JobBean.class);
                        // Any other code leaves jobName unchanged, which is null if no earlier
                        // reply set it.
                        if (jobBean.getCode() == 1) {
                            jobInfor = jobBean.getInfo();
                            Log.i(tag, "jobinfor --- " + jobInfor.size());
                            jobName = new String[jobInfor.size()];
                            for (int i = 0; i < jobInfor.size(); i++) {
                                jobName[i] = jobInfor.get(i).getPName();
                                Log.i(tag, "jobinfor.size --- " + jobInfor.get(i).getPName());
                            }
                        }


                    }

                });
    }
    /**
     * Fetches work locations with xUtils HttpUtils. On code 1, locatName is rebuilt from each info
     * entry's "locatName" in server order; otherwise msg is shown as a toast. Both callbacks
     * dismiss the progress dialog.
     */
    public void getAddress() {
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        Log.i(tag, "id " + id + "  code " + UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAdrees, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i(tag, " 获取位置 " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray jsonArray = jsonObj.getJSONArray("info");
                        locatName = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                            locatName[i] = jsonObj1.getString("locatName");
                        }
                        for (int i = 0; i < locatName.length; i++) {
                            Log.i(tag, " 获取位置 locatName " + locatName[i]);
                        }

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("有误");
            }
        });
    }

    /**
     * Collects the edit texts and the selection fields and posts them with the record's infoId.
     * Age, height and weight go out as trimmed text, while the bank fields and idCard are sent
     * untrimmed. detailAddress repeats the province value.
     */
    private void addPeople() {

        String ed_No = editNo.getText().toString().trim();
        String name = edName.getText().toString().trim();
        String age = editAge.getText().toString().trim();
        String phone = editTell.getText().toString().trim();
        String heigh = editHeigh.getText().toString().trim();
        String weigh = editWeigh.getText().toString().trim();
        String impression = ed1Renshi.getText().toString().trim();
        String interviewer = editInterviewer.getText().toString().trim();
        String name2 = editConmomName.getText().toString().trim();
        String idcard = textId.getText().toString();
        String yhName = edityhName.getText().toString();
        String yhCount = edityhCount.getText().toString();
        String id = SpUtil.getString(this, "userId", "");


        // Fields not chosen in this session go out with their initial values; for example, teamId
        // is "0" when no team result has arrived.
        OkGo.<String>post(UrlUtil.addPeople).tag(this)
                .params("deviceToken", device_token)
                .params("bankCard", yhCount)
                .params("bankName", yhName)
                .params("departId", DepartId)
                .params("departName", keshiName)
                .params("userId", id)
                .params("verCode", UrlUtil.code)
                .params("userGrade", idJibie)
                .params("infoId", inFord)
                .params("commonName", name2)
                .params("locationId", locationId)
                .params("pId", jobId)
                .params("pName", jobName1)
                .params("number", ed_No)
                .params("locatName", locationStr)
                .params("deviceType", "android")
                .params("realName", name)
                .params("entryDate", date)
                .params("age", age)
                .params("phoneNo", phone)
                .params("teamId", teamid + "")
                .params("teamName", teamName)
                .params("height", heigh)
                .params("idCard", idcard)
                .params("weight", weigh + "")
                .params("interviewer", interviewer)
                .params("impression", impression)
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("detailAddress", province)
                .params("birthday", editBritday.getText().toString().trim())
                .params("sex", idsex)
                .params("mId", idmarry)
                .params("eId", idxueli)
                .params("sId", idzhuanye)
                .params("rId", idzhaopin)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络偷懒了");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        Log.i(tag, "result -" + "-" + result);

                        // Navigation back to the list happens only for sf 3 or one of the listed
                        // jfid values. For any other viewer the screen stays open after a
                        // successful save.
                        if (sf == 3
                                || "scss33658".equals(jfid)
                                || "scss31376".equals(jfid)
                                || "scss31418".equals(jfid)
                                || "scss10002".equals(jfid)
                                || "scss10003".equals(jfid)
                                || "scss33523".equals(jfid)
                                || "scss33106".equals(jfid)
                                || "scss31462".equals(jfid)
                                ) {
                            startActivity(new Intent(PersonnelmsgChange.this, PersonnelListActivity.class));
                            PersonnelmsgChange.this.finish();
                        }

                    }

                });
    }
    /**
     * Requests page 1 with 40 rows for the stored groupId, which defaults to 1. On code 1 each
     * groupName goes into teamList and is appended to dataList, which the team dialog shows.
     */
    public void getTeam_list() {
        final int groupId = SpUtil.getInt(this, "groupId", 1);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "1");
        params.addBodyParameter("rows", "40");
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.b1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i(tag, " 集团军  " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray jsonArray = jsonObj.getJSONArray("info");
                        teamList = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj1 = jsonArray.getJSONObject(i);
                            teamList[i] = jsonObj1.getString("groupName");
                            dataList.add(jsonObj1.getString("groupName"));

                        }
                        Log.i(tag, " 集团军   22 " + dataList);
                        teamList2 = new String[teamList.length + teamList1.length];
                        for (int i = 0; i < teamList.length; i++) {
                            Log.i(tag, " 集团军 " + teamList[i]);
                        }

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("有误");
            }
        });
    }
    /**
     * Loads four option lists from one reply: eInfo into itemsxueli, sInfo into zhuanyes, rInfo
     * into zhaopin and mInfo into itemmarry.
     */
    public void initData() {

        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(this, "userId", "");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceType", "android");

        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.b9, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "结果1  " + responseInfo.result.toString());

                try {
                    JSONObject js = new JSONObject(responseInfo.result.toString());
                    JSONArray eInfo = js.getJSONArray("eInfo");
                    itemsxueli = new String[eInfo.length()];
                    // Each array is filled back to front, so a reply list [a, b, c] becomes [c, b,
                    // a]. A missing key throws JSONException, which stops filling the remaining
                    // lists.
                    for (int i = 0; i < eInfo.length(); i++) {
                        JSONObject jsonObject = eInfo.getJSONObject(i);
                        itemsxueli[eInfo.length() - 1 - i] = jsonObject.getString("eName");
                    }
                    JSONArray sInfo = js.getJSONArray("sInfo");
                    zhuanyes = new String[sInfo.length()];
                    for (int i = 0; i < sInfo.length(); i++) {
                        JSONObject jsonObject = sInfo.getJSONObject(i);
                        zhuanyes[sInfo.length() - 1 - i] = jsonObject.getString("sName");
                    }
                    JSONArray rInfo = js.getJSONArray("rInfo");
                    zhaopin = new String[rInfo.length()];
                    for (int i = 0; i < rInfo.length(); i++) {
                        JSONObject jsonObject = rInfo.getJSONObject(i);
                        zhaopin[rInfo.length() - 1 - i] = jsonObject.getString("rName");
                    }

                    JSONArray mInfo = js.getJSONArray("mInfo");
                    itemmarry = new String[mInfo.length()];
                    for (int i = 0; i < mInfo.length(); i++) {

                        JSONObject jsonObject = mInfo.getJSONObject(i);
                        itemmarry[mInfo.length() - 1 - i] = jsonObject.getString("mName");

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(PersonnelmsgChange.this, "更新数据失败," + s, Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * The region picker is recognised by result code 1003 with request 103 and supplies province,
     * city and area. RESULT_OK (-1) carries a TeamBean for request 100 or a DepartBean for 104,
     * whose id becomes the DepartId string. A result of 0 (RESULT_CANCELED) only shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1003) {
            switch (requestCode) {
                case 103:
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    area = data.getExtras().getString("area");
                    Log.i(tag, "time  " + province + "-" + city + "-" + area);
                    // These three fields replace the region text and are what addPeople sends as
                    // province, city, area and detailAddress.
                    editWhere.setText(province + "-" + city + "-" + area);
                    break;
            }
        }
        if (resultCode == 0) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
        } else if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    TeamBean teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    textTeam.setText(teamBean.getTeamName());
                    teamName = teamBean.getTeamName();
                    teamid = teamBean.getTeamId();

                    Log.i("战区", "--" + teamBean.getTeamName());
                    break;
                case 104:
                    departBean = (DepartBean) data.getExtras().getSerializable("DepartBean");
                    editKeshi.setText(departBean.getDepartName());
                    keshiName = departBean.getDepartName();
                    DepartId = departBean.getDepartId() + "";
                    break;
            }
        }
    }


    private void initTimePicker() {

        // Ten 365-day years in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000, ignoring
        // leap days. The picker allows that span on either side of now, starts at now, and shows
        // year through minute because of Type.ALL.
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
     * Formats the picked instant with dateFormater, giving the date plus hours and minutes. It
     * shows the value in the entry-time view and keeps it in date for addPeople.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = dateFormater.format(new Date(millseconds));
        editJobtime.setText(text);
        date = text;
    }
}
