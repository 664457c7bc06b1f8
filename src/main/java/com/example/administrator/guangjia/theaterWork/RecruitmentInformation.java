/*
 * Runs a recruit data-entry form: the user fills text fields, picks values from lists, attaches
 * photos and submits everything as one POST. At start-up several asynchronous requests fill the
 * arrays the pick-list dialogs read: jobs, work locations, groups, and the education, major,
 * channel and marriage lists. Each chosen photo is uploaded right away, and the handler stores the
 * returned server path in a string field chosen by imageType. ID-card photos go through the OCR
 * camera instead and prefill the name, ID number, birthday and gender. On submit, addPeople checks
 * the fields in a fixed order, posts the map through OkGoUtil, and the HttpCallback methods
 * receive the answer and close the screen when it succeeds.
 */
package com.example.administrator.guangjia.theaterWork;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.GroupTeanActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.SelectCity2;
import com.example.administrator.guangjia.activity.TeamListActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.JobBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangmianjunListBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.tool.MyLinearLayout;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.tool.checkTool;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ImageToRoundUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied. It implements
 * HttpCallback to receive the answer to the submission that addPeople posts with request code 0.
 */
public class RecruitmentInformation extends BaseActivity implements EasyPermissions.PermissionCallbacks, HttpCallback {
    @BindView(R.id.edit_no)
    EditText editNo;
    @BindView(R.id.edit_title)
    MaterialEditText edName;
    @BindView(R.id.edit_heigh)
    MaterialEditText editHeigh;
    @BindView(R.id.edit_weight)
    MaterialEditText editWeigh;
    @BindView(R.id.edit_tell)
    MaterialEditText editTell;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.edit_britday)
    TextView editBritday;
    @BindView(R.id.edit_sex)
    TextView sexText;
    @BindView(R.id.edit_marrage)
    TextView springMarrage;
    @BindView(R.id.edit_schooling)
    TextView editSchooling;
    @BindView(R.id.edit_learning)
    TextView editLearning;
    @BindView(R.id.edit_where1)
    TextView editWhere1;
    @BindView(R.id.people_team)
    MyLinearLayout peopleTeam;
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.ed1_renshi)
    MaterialEditText ed1Renshi;
    @BindView(R.id.edit_qudao)
    TextView editQudao;
    @BindView(R.id.edit_age)
    MaterialEditText editAge;
    @BindView(R.id.people_work)
    MyLinearLayout peopleWork;
    @BindView(R.id.textview_change)
    TextView textviewChange;
    @BindView(R.id.edit_interviewer)
    MaterialEditText editInterviewer;
    @BindView(R.id.edit_conmom_name)
    MaterialEditText editConmomName;
    @BindView(R.id.edit_people)
    MaterialEditText editPeople;
    @BindView(R.id.text_id)
    EditText textId;
    @BindView(R.id.is_zss)
    EditText isZss;
    @BindView(R.id.textview_file)
    TextView textviewFile;
    @BindView(R.id.image_id_number)
    ImageView imageIdNumber;
    @BindView(R.id.image_id_number2)
    ImageView imageIdNumber2;
    @BindView(R.id.image_resume_photo)
    ImageView imageResumePhoto;
    @BindView(R.id.image_resume_photo2)
    ImageView imageResumePhoto2;
    @BindView(R.id.image_full_size)
    ImageView imageFullSize;
    @BindView(R.id.image_full_size2)
    ImageView imageFullSize2;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.edit_where)
    TextView editWhere;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.idcard_front)
    TextView idcardFront;
    @BindView(R.id.idcard_back)
    TextView idcardBack;
    @BindView(R.id.relative_idcard)
    LinearLayout relativeIdcard;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.people_no)
    LinearLayout peopleNo;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.line_group)
    LinearLayout lineGroup;
    @BindView(R.id.line_jibie)
    LinearLayout lineJibie;
    @BindView(R.id.line_job)
    LinearLayout lineJob;
    @BindView(R.id.text_group)
    TextView textGroup;
    @BindView(R.id.text_jibie)
    TextView textJibie;
    @BindView(R.id.text_job)
    TextView textJob;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    /**
     * Holds the group picked in GroupTeanActivity (request 106). Its name and id are copied into
     * groupName and groupid, which addPeople reads.
     */
    TheateBean groupBean;
    /**
     * These rows live in the front_item dialog layout and are looked up the first time showDialog
     * builds that dialog, not in onCreate.
     */
    private LinearLayout frontFirst, frontSecond, frontThird;
    private TextView groupFront;
    private LinearLayout lineGroupFront;
    @BindView(R.id.line_detial)
    LinearLayout lineDetial;
    @BindView(R.id.linebritday)
    LinearLayout linebritday;
    @BindView(R.id.line_where)
    LinearLayout lineWhere;
    @BindView(R.id.line_school)
    LinearLayout lineSchool;
    @BindView(R.id.line_where1)
    LinearLayout lineWhere1;
    @BindView(R.id.line_zhusu)
    LinearLayout lineZhusu;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;
    private int sex = 0;
    /**
     * Holds the server absolutePath of the uploaded head picture (imageType 6). It stays empty
     * until that upload succeeds, and addPeople refuses to submit while it is empty.
     */
    String headPic = "";
    /**
     * Built once, lazily, by showDialog and reused on every later tap.
     */
    private Dialog dialogFront;

    /**
     * Stays 0 until one of the three rows in the front dialog sets it to 1, 2 or 3. It is sent as
     * armyId only when the front label text is non-empty.
     */
    private int armyId = 0;
    /**
     * Replaced by the info list of a successful getJob response. Its order matches jobName, which
     * the job dialog uses.
     */
    private List<JobBean.InfoBean> jobInfor = new ArrayList<JobBean.InfoBean>();
    String tag = "信息录入";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind must come before intview,
        // because intview changes the visibility and listeners of bound views. The four requests
        // that follow are asynchronous, so the pick-list arrays stay null until each response
        // arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruit_infor);
        ButterKnife.bind(this);
        intview();
        initData();
        getJob();
        getFrontArmyList();

    }

    /**
     * Requests a paged list with the page, rows, device and user fields. Nothing from the list is
     * stored: each entry's armyId is only logged, and the three choices in the front dialog are
     * fixed in showDialog.
     */
    private void getFrontArmyList() {
        OkGo.<String>get(UrlUtil.url_FangMianJunList)
                .tag(this)
                .params(AppConfig.page, page + "")
                .params(AppConfig.rows, rows + "")
                .params("verCode", UrlUtil.code)
                .params("deviceToken", device_token)
                .params("deviceType","android")
                .params(AppConfig.userId, userId + "")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // response.body() is parsed as the whole JSON object. A missing "info" array or a
                // non-integer "code" ends in the JSONException branch and only prints the stack
                // trace.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(response.body().toString());
                    int code = (int) jsonObject.get("code");
                    String message = (String) jsonObject.get("msg");
                    // A code of 1 still shows the server's msg as a toast, and parsing of "info"
                    // continues whatever the code is.
                    if (code == 1) {
                        ToastUtil.showToast(message);
                    }
                    JSONArray info = jsonObject.getJSONArray("info");
                    List<FangmianjunListBean.InfoEntity> mDataList = new Gson().fromJson(info.toString(), new TypeToken<List<FangmianjunListBean.InfoEntity>>() {
                    }.getType());
                    if (!mDataList.isEmpty() && mDataList.size() > 0) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            Log.e("红衣：", "" + mDataList.get(i).getArmyId());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showToast("网络错误");
            }
        });
    }

    /**
     * Stays null until getJob succeeds. The line_job tap passes it straight to dialogShow1.
     */
    String[] jobName = null;

    /**
     * Posts the stored userId and device fields. On code 1 it copies each job's PName into jobName
     * at the same index as in jobInfor, so dialog position and server order match. dialogShow1
     * then turns a position into jobId as which + 1: tapping the third entry (which = 2) gives
     * jobId "3".
     */
    private void getJob() {
        String id = SpUtil.getString(RecruitmentInformation.this, "userId", "");
        OkGo.<String>post(UrlUtil.getjob).tag(this)
                .params("deviceToken", device_token)
                .params("userId", id)
                .params("verCode", UrlUtil.code)
                .params("deviceType", "android").execute(new StringDialogCallback(RecruitmentInformation.this) {
            @Override
            public void onError(Response<String> response) {
                // On failure a network message is shown as a toast.
                ToastUtil.showToast("网络偷懒了");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Gson maps the whole body into JobBean. Only code 1 replaces jobInfor and
                // jobName; any other code leaves the earlier values in place.
                String result = response.body().toString();
                JobBean bean = new Gson().fromJson(result, JobBean.class);
                if (bean.getCode() == 1) {
                    jobInfor = bean.getInfo();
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

    private void intview() {
        setTitle("信息录入", "");
        groupFront = (TextView) findViewById(R.id.text_group_front);
        lineGroupFront = (LinearLayout) findViewById(R.id.line_group_front);
        lineJibie.setVisibility(View.VISIBLE);//层级
        lineTeam.setVisibility(View.GONE);//战区
        ed1.setVisibility(View.GONE);
        lineDetial.setVisibility(View.GONE);//详细地址
        peopleTeam.set_textTitle("集团军");
        peopleWork.set_textTitle("工作位置");
        getAddress();
        getTeam_list();

        // Each long-press opens ImageBrowActivity with the matching "brow" URL. The handler fills
        // these URLs when an upload succeeds, so before that the extra is an empty string.
        imageIdNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(RecruitmentInformation.this, ImageBrowActivity.class).putExtra("pic", cardbrowPath));
                Log.i(tag, "----" + cardFrontpath);
                return true;
            }
        });
        imageIdNumber2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(RecruitmentInformation.this, ImageBrowActivity.class).putExtra("pic", cardbrowPath2));
                return true;
            }
        });
        imageResumePhoto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(RecruitmentInformation.this, ImageBrowActivity.class).putExtra("pic", resumBrowpath));
                return true;
            }
        });
        imageResumePhoto2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(RecruitmentInformation.this, ImageBrowActivity.class).putExtra("pic", resumBrowpath2));
                return true;
            }
        });
        imageFullSize.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(RecruitmentInformation.this, ImageBrowActivity.class).putExtra("pic", fillBodyBrowPath));
                return true;
            }
        });
        // lineGroupFront is not in the @OnClick list, so its tap is wired here to the front-army
        // dialog.
        lineGroupFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    /**
     * All bound taps arrive here and are dispatched by view id. Every photo case first sets
     * imageType, because the handler reads that field when the upload answer comes back to decide
     * which slot to fill. When the three permissions are not all granted, PermissionsUtil asks for
     * them with request code 2. onPermissionsGranted only shows a toast, so the user must tap
     * again to open the picker.
     */
    @OnClick({R.id.line_job, R.id.line_jibie, R.id.image_id_number, R.id.image_id_number2, R.id.image_resume_photo, R.id.image_resume_photo2,
            R.id.image_full_size, R.id.edit_where1, R.id.edit_schooling, R.id.edit_learning, R.id.line_group,
            R.id.edit_britday, R.id.people_work, R.id.edit_where, R.id.line_team, R.id.edit_marrage, R.id.edit_sex, R.id.btn_quite, R.id.edit_qudao,
            R.id.idcard_front, R.id.idcard_back, R.id.people_team, R.id.image_head, R.id.tv_baseright, R.id.image_full_size2,
            R.id.edit_jobtime
    })

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.people_team:
                // The fixed non-group entry is added only once, so repeated taps do not duplicate
                // it. It is appended after whatever names getTeam_list has added by then. For
                // example, server names A and B give the choices A, B and then the non-group
                // entry.
                if (!dataList.contains("非集团军")) {
                    dataList.add("非集团军");
                }
                String[] temp = dataList.toArray(new String[dataList.size()]);
                for (String s : temp) {
                    Log.i(tag, "----" + s);
                }
                // Mode 1 of dialogShow1 only writes the chosen text into peopleTeam; no id is
                // stored for this choice.
                dialogShow1(temp, 1);
                break;
            case R.id.image_full_size:
                imageType = 4;
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.image_full_size2:
                imageType = 5;
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.btn_quite:
                // ButtonUtils.isFastDoubleClick decides whether this tap counts as a repeat. A
                // repeat skips addPeople and only shows the wait message.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite))
                    addPeople();
                else ToastUtil.showToast("请稍等，一分钟内不能重复点击");

                break;
            // The personnel list opens only when sf equals 3 or the stored jfid equals one of the
            // listed ids. Every other user sees only the toast.
            case R.id.tv_baseright:
                ToastUtil.showToast("dddd");
                if (sf == 3 || "scss33658".equals(jfid) || "scss31376".equals(jfid) || "scss31418".equals(jfid) || "scss10002".equals(jfid) || "scss10003".equals(jfid) || "scss33523".equals(jfid)
                        || "scss33106".equals(jfid) || "scss31462".equals(jfid)) {
                    startActivity(new Intent(RecruitmentInformation.this, PersonnelListActivity.class));
                }
                break;
            // Request codes 100 and 106 are read back in onActivityResult, only when the result is
            // RESULT_OK.
            case R.id.line_team:
                startActivityForResult(new Intent(RecruitmentInformation.this, TeamListActivity.class).putExtra("type", "filter"), 100);
                break;
            case R.id.line_group:
                startActivityForResult(new Intent(RecruitmentInformation.this, GroupTeanActivity.class), 106);
                break;
            case R.id.image_id_number:
                imageType = 0;
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }

                break;
            case R.id.image_id_number2:
                imageType = 1;
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.image_resume_photo:
                imageType = 2;
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.image_resume_photo2:
                imageType = 3;
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.image_head:
                imageType = 6;
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            // The ID-card buttons open the OCR camera through idCardFront and idCardBack instead
            // of Matisse. They leave imageType unchanged, and their result is recognized rather
            // than uploaded.
            case R.id.idcard_front:
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    idCardFront();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.idcard_back:
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    idCardBack();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }

                break;
            // Mode 9 stores idJibie as which + 1, so picking jibieArry[2] stores "3". addPeople
            // refuses to submit while idJibie is empty.
            case R.id.line_jibie:
                dialogShow(textJibie, jibieArry, 9);
                break;
            case R.id.line_job:
                // jobName is null until getJob has succeeded.
                dialogShow1(jobName, 3);
                break;

            // Mode 1 stores idsex as the zero-based position and keeps the chosen text in sexStr.
            // addPeople later derives the value it sends from sexStr.
            case R.id.edit_sex:
                dialogShow(sexText, itemssex, 1);
                break;
            case R.id.edit_marrage:
                dialogShow(springMarrage, itemmarry, 2);
                break;
            case R.id.edit_schooling:
                dialogShow(editSchooling, itemsxueli, 4);
                break;
            case R.id.edit_learning:
                dialogShow(editLearning, zhuanyes, 5);
                break;
            // Both address rows open SelectCity2. Request 104 fills the prior province, city and
            // area, and request 103 fills the current ones. onActivityResult accepts both only
            // when the result code is 1003.
            case R.id.edit_where1:
                startActivityForResult(new Intent(RecruitmentInformation.this, SelectCity2.class), 104);
                break;
            case R.id.edit_where:
                startActivityForResult(new Intent(RecruitmentInformation.this, SelectCity2.class), 103);
                break;
            case R.id.edit_qudao:
                dialogShow(editQudao, zhaopin, 3);
                break;
            // The birthday local field is read right after the picker call, but addPeople reads
            // the birthday from editBritday's text at submit time, not from this field.
            case R.id.edit_britday:
                TimePickers.getDateTime(this, editBritday);
                birthday = editBritday.getText().toString().trim();
                Log.i(tag, "生日-- " + editBritday.getText().toString().trim());
                break;
            // addPeople checks both editJobtime's text and the date field, and it sends the text
            // of editJobtime as entryDate.
            case R.id.edit_jobtime:
                TimePickers.getDateTime(this, editJobtime);
                date = editJobtime.getText().toString().trim();
                Log.i("时间", "date -- " + date);
                break;
            // Any mode other than 1 or 3 falls into dialogShow1's location branch, which stores
            // locationId as which + 1 and locationStr as the chosen name.
            case R.id.people_work:
                dialogShow1(locatName, 2);
                break;
        }
    }

    /**
     * groupName and groupid come from the request 106 result. locatName is filled by getAddress in
     * server order and is null before that response arrives.
     */
    String teamName;
    String groupName;
    String groupid;
    String[] locatName = null;

    /**
     * Reads groupId from preferences (default 1) and asks for page 1 with 40 rows. Each groupName
     * goes into teamList and is also appended to dataList, which feeds the people_team dialog.
     * Calling this method again would append the same names to dataList once more.
     */
    public void getTeam_list() {
        int groupId = SpUtil.getInt(this, "groupId", 1);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "1");
        params.addBodyParameter("rows", "40");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.b1, params, new RequestCallBack<String>() {
            // The xUtils callback is delivered to the UI thread, which lets it call
            // dismissProgressDialog and show toasts directly.
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String inputstr = responseInfo.result.toString();
                Log.i(tag, " 集团军  " + inputstr);
                try {
                    JSONObject jsonObj = new JSONObject(inputstr);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Any code other than 1 shows the server's msg and leaves teamList and
                    // dataList unchanged.
                    if (code == 1) {
                        JSONArray infoArray = jsonObj.getJSONArray("info");
                        teamList = new String[infoArray.length()];
                        for (int i = 0; i < infoArray.length(); i++) {
                            JSONObject typeObj = infoArray.getJSONObject(i);
                            teamList[i] = typeObj.getString("groupName");
                            dataList.add(typeObj.getString("groupName"));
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
                    // JSON parse failures are reported to PgyCrashManager as caught exceptions and
                    // do not reach the user.
                    PgyCrashManager.reportCaughtException(getApplication(), e);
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
     * Fetches the work locations for the stored userId. On code 1 each entry's locatName is copied
     * into locatName in server order. The location dialog sends which + 1 as locationId, so the
     * second entry becomes "2".
     */
    public void getAddress() {
        String id = SpUtil.getString(RecruitmentInformation.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        Log.i(tag, "id " + id + "  code " + UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAdrees, params, new RequestCallBack<String>() {
            // Failure and a non-1 code both leave locatName unchanged, which is null if no earlier
            // call succeeded.
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String inputstr = responseInfo.result.toString();
                Log.i(tag, " 获取位置 " + inputstr);
                try {
                    JSONObject jsonObj = new JSONObject(inputstr);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray infoArray = jsonObj.getJSONArray("info");
                        locatName = new String[infoArray.length()];
                        for (int i = 0; i < infoArray.length(); i++) {
                            JSONObject typeObj = infoArray.getJSONObject(i);
                            locatName[i] = typeObj.getString("locatName");
                        }
                        for (int i = 0; i < locatName.length; i++) {
                            Log.i(tag, " 获取位置 locatName " + locatName[i]);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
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

    private static final int REQUEST_CODE_BANKCARD = 111;
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    /**
     * One request code serves both ID-card sides. The returned "contentType" extra tells
     * onActivityResult whether to recognize the front or the back.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    private static int output_X = 480;

    /**
     * The OCR camera writes to the file from ImageToRoundUtil.getSaveFile, and onActivityResult
     * reads the same path again. Front and back therefore share one file, and only the latest shot
     * is kept.
     */
    private void idCardFront() {
        Intent intent = new Intent(RecruitmentInformation.this, CameraActivity.class);
        intent.putExtra("outputFilePath", ImageToRoundUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void idCardBack() {
        Intent intent = new Intent(RecruitmentInformation.this, CameraActivity.class);
        intent.putExtra("outputFilePath", ImageToRoundUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Set on the birthday tap. Submission reads editBritday directly, and recIDCard writes the
     * view without touching this field.
     */
    String birthday;

    /**
     * Each failed check shows one toast and stops, so only the first missing or invalid item is
     * reported. The checks run in this order: number, job, ID number, common name, both name
     * formats, phone, then a long chain of required fields. After that come nested checks on the
     * sex, marriage, education, major and channel ids. Only when every check passes is the map
     * posted with request code 0, and the answer comes back through onSuccess or onFail.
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
        String idCard = textId.getText().toString();
        String frontContent = groupFront.getText().toString();
        // weighNum stays 0 when the weight field is empty or parses to zero. Otherwise it takes
        // the parsed value, so "65" is sent as "65.0".
        double weighNum = 0;
        if (TextUtils.isEmpty(ed_No)) {
            ToastUtil.showToast("编号不能为空");
        } else if (TextUtils.isEmpty(jobId)) {
            ToastUtil.showToast("请输入职位");
        } else if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showToast("身份证号不能为空");
        } else if (TextUtils.isEmpty(name2)) {
            ToastUtil.showToast("常用名不能为空");
        } else if (!checkTool.isLegalName(name)) {
            ToastUtil.showToast("姓名格式不对");
        } else if (!checkTool.isLegalName(name2)) {
            ToastUtil.showToast("常用名格式不对");
        } else {
            if (!TextUtils.isEmpty(weigh) && Double.parseDouble(weigh) != 0) {
                weighNum = Double.parseDouble(weigh);
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入电话号码");
            } else if (!checkTool.isTelPhoneNumber(phone) || phone.length() != 11) {
                ToastUtil.showToast("电话格式不对");
            } else {
                if (TextUtils.isEmpty(editJobtime.getText().toString().trim())) {
                    ToastUtil.showToast("入职日期不能为空");
                } else if (TextUtils.isEmpty(editWhere1.getText().toString().trim())) {
                    ToastUtil.showToast("入职日期省份不能为空");
                } else if (TextUtils.isEmpty(editBritday.getText().toString().trim())) {
                    ToastUtil.showToast("生日不能为空");
                } else if (TextUtils.isEmpty(headPic)) {
                    ToastUtil.showToast("请输入头像");
                } else if (TextUtils.isEmpty(locationStr)) {
                    ToastUtil.showToast("请选择工作位置");
                } else if (TextUtils.isEmpty(ed_No)) {
                    ToastUtil.showToast("请输入编号");
                } else if (TextUtils.isEmpty(groupName) && TextUtils.isEmpty(frontContent)) {
                    ToastUtil.showToast("方面军和集团军必须选择一个");
                } else if (TextUtils.isEmpty(idJibie)) {
                    ToastUtil.showToast("级别不能为空");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("姓名不能为空");
                } else if (TextUtils.isEmpty(interviewer)) {
                    ToastUtil.showToast("面试官不能为空");
                } else if (TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("日期不能为空");
                } else if (TextUtils.isEmpty(age)) {
                    ToastUtil.showToast("年龄不能为空");
                } else if (TextUtils.isEmpty(heigh)) {
                    ToastUtil.showToast("身高不能为空");
                } else if (TextUtils.isEmpty(weigh)) {
                    ToastUtil.showToast("体重不能为空");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("电话不能为空");
                } else if (!checkTool.isTelPhoneNumber(phone) || phone.length() != 11) {
                    ToastUtil.showToast("电话格式不对");
                } else if (TextUtils.isEmpty(cardFrontpath) || TextUtils.isEmpty(cardFrontpath2)) {
                    ToastUtil.showToast("证件图不能为空");
                } else if (TextUtils.isEmpty(resumpath)) {
                    ToastUtil.showToast("简历不能为空");
                } else if (TextUtils.isEmpty(impression)) {
                    ToastUtil.showToast("面试第一印象不能为空");
                } else if (TextUtils.isEmpty(province)) {
                    ToastUtil.showToast("地区不能为空");
                } else if (TextUtils.isEmpty(age)) {
                    ToastUtil.showToast("年龄不能为空");
                } else if (TextUtils.isEmpty(fillBodyPath)) {
                    ToastUtil.showToast("全身照不能为空");
                } else {
                    HttpUtils http = new HttpUtils();
                    RequestParams params = new RequestParams();
                    String id = SpUtil.getString(RecruitmentInformation.this, "userId", "");
                    // map is a field reused on every attempt. Clearing it keeps keys from an
                    // earlier, rejected attempt, such as the optional group or army fields, out of
                    // this request.
                    map.clear();
                    map.put("deviceToken", device_token);
                    map.put("userId", id);
                    map.put("deviceType", "android");
                    map.put("verCode", UrlUtil.code);
                    map.put("userGrade", idJibie);
                    map.put("commonName", name2);
                    map.put("pId", jobId);
                    map.put("pName", jobName1);
                    map.put("idCard", idCard);
                    map.put("number", ed_No);
                    map.put("locationId", locationId);
                    map.put("locatName", locationStr);
                    map.put("realName", name);
                    map.put("entryDate", editJobtime.getText().toString().trim());
                    map.put("age", age);
                    map.put("headImage", headPic);
                    map.put("phoneNo", phone);
                    map.put("cardFront", cardFrontpath);
                    map.put("cardBack", cardFrontpath2);
                    Log.i(tag, " cardFrontpath " + cardFrontpath + "  phone " + phone + "  age " + age);
                    map.put("resume", resumpath);
                    map.put("bodyImg", fillBodyPath);
                    // The group pair is added only when groupid and groupName are both non-empty.
                    // The army pair is added only when the front label has text, together with the
                    // armyId its dialog set.
                    if (groupid != null)
                        if (groupName != null && !groupName.equals("") && !groupid.equals("")) {
                            map.put("groupId", groupid + "");
                            map.put("groupName", groupName);
                        }
                    if (frontContent != null)
                        if (!frontContent.equals("")) {
                            map.put("armyId", armyId + "");
                            map.put("armyName", frontContent);
                        }
                    map.put("priorProvince", priorProvince);
                    map.put("priorCity", priorCity);
                    map.put("birthday", editBritday.getText().toString().trim());
                    map.put("height", heigh);
                    map.put("weight", weighNum + "");
                    map.put("interviewer", interviewer);
                    map.put("impression", impression);
                    map.put("province", province);
                    map.put("city", city);
                    map.put("area", area);
                    map.put("groupId", groupid);
                    map.put("detailAddress", province);
                    // idsex starts as "0", so this branch always runs once the dialog or OCR has
                    // set sexStr. The value sent comes from sexStr: "女" sends "1" and any other
                    // text sends "0". For example, picking the second entry of itemssex sends "1".
                    if (!idsex.equals("")) {
                        if (sexStr.equals("女"))
                            idsex = "1";
                        else
                            idsex = "0";
                        map.put("sex", idsex);
                        // The remaining ids are 1-based positions from dialogShow and are checked
                        // in order: marriage, education, major, then channel. The request is
                        // posted only inside the innermost branch.
                        if (!idmarry.equals("")) {
                            map.put("mId", idmarry);
                            if (!idxueli.equals("")) {
                                map.put("eId", idxueli);
                                if (!idzhuanye.equals("")) {
                                    map.put("sId", idzhuanye);
                                    if (!idzhaopin.equals("")) {
                                        map.put("rId", idzhaopin);
                                        OkGoUtil.postHttp(0, UrlUtil.addPeople, map, RecruitmentInformation.this);
                                    } else
                                        ToastUtil.showToast("渠道不能为空");
                                } else
                                    ToastUtil.showToast("专业不能为空");
                            } else
                                ToastUtil.showToast("学历不能为空");
                        } else {
                            ToastUtil.showToast("婚姻状况不能为空");
                        }
                    } else {
                        ToastUtil.showToast("性别不能为空");
                    }
                }

            }
        }
    }

    /**
     * itemssex and jibieArry are fixed. The education, marriage, major and channel arrays are
     * filled by initData. teamList is filled by getTeam_list, and teamList1 only adds to the
     * length of teamList2.
     */
    String[] itemssex = {"男", "女"};
    String[] itemsxueli = null;
    String[] itemmarry = null;
    String[] zhuanyes = null;
    String[] jibieArry = {"组员", "实习科长", "科长", "副经理", "经理", "副总", "总经理"};
    String[] zhaopin = null;
    String[] teamList = null;
    String[] teamList1 = {"非集团军"};
    String[] teamList2 = null;
    /**
     * Picks the slot for the next upload: 0 ID front, 1 ID back, 2 and 3 resume, 4 and 5
     * full-body, 6 head. It is a field, so the handler reads whatever value it holds when the
     * upload answer arrives.
     */
    int imageType = 0;

    /**
     * Fills the four option arrays from eInfo, sInfo, rInfo and mInfo in reverse server order
     * through index length - 1 - i. For example, eInfo entries a, b, c become itemsxueli {c, b,
     * a}. dialogShow sends which + 1, so the first entry shown (the server's last) is sent as "1".
     */
    public void initData() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(RecruitmentInformation.this, "userId", "");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceType", "android");
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.b9, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "结果1  " + responseInfo.result.toString());
                try {
                    // The arrays are filled one after another inside a single try block. A missing
                    // key stops the parsing there, and the arrays after it stay null.
                    JSONObject json = new JSONObject(responseInfo.result.toString());
                    JSONArray eArray = json.getJSONArray("eInfo");
                    itemsxueli = new String[eArray.length()];
                    for (int i = 0; i < eArray.length(); i++) {
                        JSONObject typeObj = eArray.getJSONObject(i);
                        itemsxueli[eArray.length() - 1 - i] = typeObj.getString("eName");
                    }
                    JSONArray sArray = json.getJSONArray("sInfo");
                    zhuanyes = new String[sArray.length()];
                    for (int i = 0; i < sArray.length(); i++) {
                        JSONObject typeObj = sArray.getJSONObject(i);
                        zhuanyes[sArray.length() - 1 - i] = typeObj.getString("sName");
                    }
                    JSONArray rArray = json.getJSONArray("rInfo");
                    zhaopin = new String[rArray.length()];
                    for (int i = 0; i < rArray.length(); i++) {
                        JSONObject typeObj = rArray.getJSONObject(i);
                        zhaopin[rArray.length() - 1 - i] = typeObj.getString("rName");
                    }
                    JSONArray mArray = json.getJSONArray("mInfo");
                    itemmarry = new String[mArray.length()];
                    for (int i = 0; i < mArray.length(); i++) {
                        JSONObject typeObj = mArray.getJSONObject(i);
                        itemmarry[mArray.length() - 1 - i] = typeObj.getString("mName");
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(RecruitmentInformation.this.getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(RecruitmentInformation.this, "更新数据失败，请检查网络", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Each "path" field holds the server absolutePath that addPeople sends. Each "brow" field
     * holds the realPath used for display and for the long-press preview. All stay empty until the
     * matching upload succeeds.
     */
    String cardFrontpath = "";
    String cardFrontpath2 = "";
    String cardbrowPath = "";
    String cardbrowPath2 = "";
    String resumpath = "";
    String resumPath1 = "", resumPath2 = "";
    String resumBrowpath = "";
    String resumBrowpath2 = "";
    String fillBodyPath = "";
    String fillBodyBrowPath = "";
    String fillBodyBrowPath2 = "";
    /**
     * The option ids are 1-based position strings from dialogShow, and an empty string means not
     * yet chosen. idsex starts as "0" and is recomputed from sexStr on submit.
     */
    String idxueli = "", idsex = "0", tempid = "", idzhaopin = "", idzhuanye = "", idmarry = "",idJibie="";
    String date = "", day = "", date2 = "";
    /**
     * Compared only in the tv_baseright branch of onClick, against the fixed ids listed there.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    /**
     * The dialog is built once and shown again on later taps. Its window gets a transparent
     * background, is centred and fills the screen width. Each of the three rows writes its label
     * into groupFront, sets armyId to 1, 2 or 3 and then closes the dialog.
     */
    private void showDialog() {
        if (null == dialogFront) {
            dialogFront = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.front_item, null);
            dialogFront.setContentView(dialogView);
            Window window = dialogFront.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            frontFirst = (LinearLayout) dialogView.findViewById(R.id.front_first);
            frontSecond = (LinearLayout) dialogView.findViewById(R.id.front_second);
            frontThird = (LinearLayout) dialogView.findViewById(R.id.front_third);
            frontFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupFront.setText("红一方面军");
                    armyId = 1;
                    dialogFront.dismiss();
                }
            });
            frontSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupFront.setText("红二方面军");
                    armyId = 2;
                    dialogFront.dismiss();
                }
            });
            frontThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupFront.setText("红三方面军");
                    armyId = 3;
                    dialogFront.dismiss();
                }
            });
        }
        dialogFront.show();
    }

    /**
     * Sends the file as a multipart POST together with the user and device fields, and shows a
     * progress dialog that both callbacks dismiss. On code 1 the JSON is passed to the handler,
     * which stores the returned paths. Any other code shows msg and leaves every path field
     * unchanged.
     */
    private void uploadCard(File file, final Bitmap bitmap, final int imageType) {
        showProgressDialog("正在加载");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(RecruitmentInformation.this, "userId", "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        Log.i(tag, "name  " + file.getName() + "  file  " + file);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead2, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i(tag, "uploadCard  " + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        // handler was created on the main thread without a Looper argument, so
                        // this message is handled on the main thread, where the image views can be
                        // updated.
                        handler.obtainMessage(100, jsonObj).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(RecruitmentInformation.this.getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }


    private String[] items_pic = {"选择本地图片", "拍照"};

    /**
     * Opens Matisse for a single item of any MIME type, with in-app capture through the named
     * FileProvider authority. The result comes back to onActivityResult with request code 11.
     * Because videos can be picked, that code rejects paths ending in ".mp4".
     */
    private void selectPhone() {
        Matisse.from(RecruitmentInformation.this)
                .choose(MimeType.ofAll())
                .countable(false)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(11);
        Log.i(tag, "开始调用  ");

    }

    /**
     * Mode 1 writes the group-list choice into peopleTeam, and mode 3 sets the job text, jobId
     * (which + 1) and jobName1. Every other mode is treated as the location list. The items array
     * is used as given, so it must already be filled by its request.
     */
    private void dialogShow1(final String[] items, final int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RecruitmentInformation.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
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
                }
            }
        });
        builder.create().show();
    }

    /**
     * Writes the chosen text into the given view, then stores an id according to the mode: 1 sex
     * (zero-based, plus sexStr), 2 marriage, 3 channel, 4 education, 5 major, 9 level. All ids
     * except sex are which + 1, so the fourth entry is stored as "4".
     */
    private void dialogShow(final TextView view, final String[] items, final int i) {

        AlertDialog.Builder builder = new AlertDialog.Builder(RecruitmentInformation.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                if (i == 1) {
                    idsex = which + "";
                    sexStr = items[which];
                } else if (i == 2)
                    idmarry = (which + 1) + "";
                else if (i == 3)
                    idzhaopin = (which + 1) + "";
                else if (i == 4)
                    idxueli = (which + 1) + "";
                else if (i == 5)
                    idzhuanye = (which + 1) + "";
                else if (i == 9)
                    idJibie = (which + 1) + "";//级别
            }
        });
        builder.create().show();
    }

    /**
     * All three permissions must be granted before the picker or the OCR camera opens. They cover
     * reading and writing the saved image files and the camera.
     */
    final String[] PermissionExlist = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private List<String> mPaths;


    /**
     * Three independent blocks run in order. Address results need result code 1003. The OCR camera
     * needs request 102 with RESULT_OK. Team, group and picker results need RESULT_OK. A result
     * code of 0 shows the cancel toast for any request, including ones that other blocks have
     * already checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1003) {
            switch (requestCode) {
                case 103:
                    // Request 103 fills the current address that addPeople sends as province, city
                    // and area. Request 104 below fills the prior address, whose province and city
                    // are sent while its area is only displayed.
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    area = data.getExtras().getString("area");
                    Log.i(tag, "time  " + province + "-" + city + "-" + area);
                    editWhere.setText(province + "-" + city + "-" + area);
                    break;
                case 104:
                    priorProvince = data.getExtras().getString("province");
                    priorCity = data.getExtras().getString("city");
                    protArea = data.getExtras().getString("area");
                    Log.i(tag, "priorProvince  " + priorProvince + "-" + priorCity + "-" + protArea);
                    editWhere1.setText(priorProvince + "-" + priorCity + "-" + protArea);
                    break;
            }
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            // The photo is read from the fixed save file instead of from the returned intent, and
            // contentType picks the OCR side.
            if (resultCode == RESULT_OK && null != data) {
                String contentType = data.getStringExtra("contentType");
                String filePath = ImageToRoundUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                Log.i(tag, "拍照--" + filePath);
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }
        Bitmap photo;
        String path = "";
        String imagePath = "";
        if (resultCode == 0) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                TeamBean teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                textTeam.setText(teamBean.getTeamName());
                teamName = teamBean.getTeamName();
                teamid = teamBean.getTeamId();
                Log.i("战区", "--" + teamBean.getTeamName());
            }
            if (resultCode == RESULT_OK) {
                // Request 106 returns a TheateBean under "groupBean". Its name and id become
                // groupName and groupid, which the group check in addPeople relies on.
                if (requestCode == 106) {
                    groupBean = (TheateBean) data.getExtras().getSerializable("groupBean");
                    textGroup.setText(groupBean.getGroupName());
                    groupName = groupBean.getGroupName();
                    groupid = groupBean.getGroupId();
                    Log.i(tag, "集团军名" + groupBean.getGroupName());
                }
                if (requestCode == 100) {
                    TeamBean teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    textTeam.setText(teamBean.getTeamName());
                    teamName = teamBean.getTeamName();
                    teamid = teamBean.getTeamId();
                    Log.i("战区", "--" + teamBean.getTeamName());
                }
            }
            switch (requestCode) {
                case 11:
                    // Only the first returned path is used, which matches maxSelectable(1).
                    mPaths = Matisse.obtainPathResult(data);
                    path = mPaths.get(0).toString();
                    if(path.endsWith(".mp4")){
                        ToastUtil.showToast("抱歉，只能上传图片");
                    }else {
                        Log.i(tag, "path---" + path);
                        // The picked image is scaled and saved under the external storage root as
                        // "head_photo_img", and that saved file is what gets uploaded. A null
                        // bitmap stops the upload and shows the not-found toast.
                        photo = ImageToRoundUtil.getScaledImage(path);
                        if (photo != null) {
                            imagePath = ImageToRoundUtil.savePhoto(photo, Environment.getExternalStorageDirectory().getAbsolutePath(), "head_photo_img");
                            File file = new File(imagePath);
                            file.getParentFile().mkdirs();
                            Log.i(tag, " imagePath " + path);
                            uploadCard(file, photo, imageType);
                        } else {
                            ToastUtil.showToast("未找到图片");
                        }
                    }
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Sends the saved photo to the Baidu OCR SDK, which is told the card side, told to detect
     * orientation and given image quality 20. On a result it fills the ID number, birthday, name
     * and gender text and also sets sexStr, which decides the sex value sent on submit. Errors are
     * only logged, and the form is left as it was.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(RecruitmentInformation.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.i(tag, "IDCardResult result--" + result.toString());
                    String name = result.getName().toString();
                    result.getAddress().toString();
                    // The OCR birthday arrives as eight digits and two dashes are inserted into
                    // it. "19900115" becomes "1990-0115" after the first insert at 4, then
                    // "1990-01-15" after the second insert at 7.
                    String birtday1 = insertPosition(result.getBirthday().toString(), "-", 4);
                    String birthday = insertPosition(birtday1, "-", 7);
                    textId.setText(result.getIdNumber().toString());
                    editBritday.setText(birthday);
                    edName.setText(name);
                    Log.i(tag, "birtday1  " + birtday1 + "---" + birthday + "  " + result.getIdNumber().toString());
                    sexStr = result.getGender().toString();
                    sexText.setText(sexStr);
                }
            }

            @Override
            public void onError(OCRError error) {
                Log.i(tag, "OCRError error--" + error.getMessage());
            }
        });
    }

    /**
     * Returns src with dec inserted before the character at position. The position must lie
     * between 0 and src.length(), or StringBuffer.insert throws StringIndexOutOfBoundsException.
     */
    public String insertPosition(String src, String dec, int position) {
        StringBuffer stringBuffer = new StringBuffer(src);
        return stringBuffer.insert(position, dec).toString();
    }

    /**
     * Returns the file-system path for a content URI by reading the MediaStore DATA column of the
     * first row. When the resolver returns no cursor, it falls back to the URI's own path.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * Starts as "男" and is overwritten by the sex dialog or by the OCR gender. addPeople turns "女"
     * into "1" and anything else into "0".
     */
    String sexStr = "男";
    /**
     * locationStr and locationId are set together by the location dialog, and jobId and jobName1
     * together by the job dialog. All four are empty until a choice is made, and addPeople checks
     * locationStr and jobId before submitting.
     */
    String locationStr = "";
    String locationId = "";
    String jobId = "";
    String jobName1 = "";

    /**
     * Set from TeamBean when request 100 returns.
     */
    int teamid = 0;

    /**
     * Holds the group names from getTeam_list plus the single fixed non-group entry. The
     * people_team dialog shows its contents as an array.
     */
    List<String> dataList = new ArrayList<>();
    /**
     * Shared request map, cleared at the start of each full submission in addPeople.
     */
    Map<String, String> map = new HashMap<>();

    private int sex1 = 0;

    /**
     * The prior address fields are set by request 104 and the current ones by request 103.
     * addPeople refuses to submit while province is empty.
     */
    private String priorProvince, priorCity, protArea;
    private String province, city, area;
    String monthNum = "";
    private int eid = 0, mid = 0, rId = 0, sId = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
        // get called for this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins the denied permission names with newlines and then removes the trailing newline. When
     * any of them is permanently denied, a settings dialog is shown; otherwise the denial is only
     * logged.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(tag, "拒绝了权限---" + requestCode + ":" + perms.size());
        StringBuffer sb = new StringBuffer();
        for (String str : perms) {
            sb.append(str);
            sb.append("\n");
        }
        // 去掉末尾的换行符
        sb.replace(sb.length() - 1, sb.length(), "");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, "已拒绝权限" + sb + "并不再询问", Toast.LENGTH_SHORT).show();

            new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + sb + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("是")
                    .setNegativeButton("否")
                    .build()
                    .show();
        }
    }

    /**
     * Receives the answer to the submission posted with request code 0. The first toast appears
     * before the body is parsed. Only code 1 shows the success toast and finishes the activity;
     * any other code shows the server's msg and keeps the form open.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "添加结果  " + json);
        ToastUtil.showToast("提交成功");
        try {
            JSONObject obj = new JSONObject(json);
            String msg = obj.getString("msg");
            if (obj.getInt("code") == 1) {
                ToastUtil.showToast("录入成功");
                finish();
            } else {
                ToastUtil.showToast(msg);
            }
        } catch (JSONException e) {
            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
        }
        dismissProgressDialog();
    }

    /**
     * Called when the submission request itself fails. The form stays filled in, so the user can
     * tap submit again.
     */
    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        Toast.makeText(this, "更新数据失败，请检查网络", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles only what == 100, sent by uploadCard. Each upload answer carries realPath for
     * display and absolutePath for submission, and imageType decides which pair of fields receives
     * them. Types 4 and 5 both write fillBodyPath, so the last of those two uploads is the one
     * sent. Type 6 stores only the head picture's submission path.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONObject jsonObj = (JSONObject) msg.obj;
                    try {
                        String realPath = jsonObj.getString("realPath");
                        String absolutePath = jsonObj.getString("absolutePath");
                        Log.i(tag, "realPath " + realPath + " absolutePath " + absolutePath + "  type " + imageType);
                        if (imageType == 0) {
                            cardFrontpath = absolutePath;
                            cardbrowPath = realPath;
                            GlideUtil.GlideImage(realPath, imageIdNumber, R.drawable.me_3);
                        } else if (imageType == 1) {
                            GlideUtil.GlideImage(realPath, imageIdNumber2, R.drawable.me_3);
                            cardFrontpath2 = absolutePath;
                            cardbrowPath2 = realPath;
                            Log.i(tag, "realPath 1 " + realPath);
                        } else if (imageType == 2 || imageType == 3) {
                            // Each resume slot keeps its own path with a ";" after it. Paths p1 in
                            // the first slot and p2 in the second give "p1;p2;", and uploading to
                            // the same slot again replaces that slot's path.
                            if (imageType == 2) resumPath1 = absolutePath + ";";
                            else resumPath2 = absolutePath + ";";
                            resumpath = resumPath1 + resumPath2;
                            Log.i(tag, "简历 " + resumpath);
                            Log.i(tag, "realPath 2 " + realPath);
                            if (imageType == 2) {
                                resumBrowpath = realPath;
                                GlideUtil.GlideImage(realPath, imageResumePhoto, R.drawable.me_3);
                            } else {
                                Log.i(tag, "realPath 3 " + realPath);
                                resumBrowpath2 = realPath;
                                GlideUtil.GlideImage(realPath, imageResumePhoto2, R.drawable.me_3);
                            }
                        } else if (imageType == 4 || imageType == 5) {
                            fillBodyPath = absolutePath;
                            if (imageType == 4) {
                                Log.i(tag, "realPath 4 " + realPath);
                                fillBodyBrowPath = realPath;
                                GlideUtil.GlideImage(realPath, imageFullSize, R.drawable.me_3);
                            } else {
                                Log.i(tag, "realPath 5 " + realPath);
                                fillBodyBrowPath2 = realPath;
                                GlideUtil.GlideImage(realPath, imageFullSize2, R.drawable.me_3);
                            }
                        } else if (imageType == 6) {
                            headPic = absolutePath;
                            Log.i(tag, "realPath 5 " + headPic);
                            GlideUtil.GlideImage(realPath, imageHead, R.drawable.me_3);
                        }
                    } catch (JSONException e) {
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
