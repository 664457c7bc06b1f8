/*
 * Collects a staff-performance submission: name, description, team, entry date and five photos,
 * then posts them to the server in one request. On start it asks the server for the user's WeChat
 * withdrawal record; the parsed `bean` must exist before submitting is allowed, and the header's
 * right button offers WeChat binding when it is missing. Each photo tap records a slot in
 * `imagType`, opens the Matisse picker, then scales, saves and uploads the chosen image. The
 * upload reply goes through `handler`, which stores the returned path in the matching field and
 * shows the picture. `getDate` checks every field in order and sends the final POST, closing the
 * screen on success.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.TeamListActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.BindBankBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.tool.checkTool;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ImageToRoundUtil;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

//人事业绩
public class Personnel_performance extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.image_full_size)
    ImageView imageFullSize;
    ImageView imageFullSize2;
    @BindView(R.id.image_id_number)
    ImageView imageIdNumber;
    @BindView(R.id.image_id_number2)
    ImageView imageIdNumber2;
    @BindView(R.id.image_resume_photo)
    ImageView imageResumePhoto;
    @BindView(R.id.image_resume_photo2)
    ImageView imageResumePhoto2;
    @BindView(R.id.btn_quite)
    Button btnQuite;

    /**
     * Server paths of the five uploaded photos. Each stays null until an upload reply with code 1
     * fills it, and `getDate` refuses to submit while any of them is empty.
     */
    String idpic, idpic2, resum, performance, bodypic;

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    /**
     * Filled from the picker result. Only the first path is used, since the picker allows one
     * item.
     */
    private List<Uri> uris;
    private List<String> mPaths;


    @BindView(R.id.edit_conmom_name)
    MaterialEditText editConmomName;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;


    /**
     * Withdrawal record parsed from the server. It is null until `getWithdrawId` gets code 1, and
     * that null check gates both submitting and the WeChat binding option in `dialogs`.
     */
    private BindBankBean bean;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_team)
    TextView textTeam;

    /**
     * 图片上传结果，按imagType显示到对应位置
     */
    private Handler handler = new Handler() {
        // Runs on the main thread, because the Handler is created in a field initializer while the
        // activity is constructed, so the view updates below are allowed.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Message 100 is only sent by `uploadCard` and carries the raw upload reply.
                    // `imagType` is read when this message arrives, not when the upload began.
                    String result = (String) msg.obj;
                    A_pic bean = new Gson().fromJson(result, A_pic.class);
                    // The absolute path is kept for the final submission, while the real path is
                    // what Glide loads into the view.
                    String realpic = bean.getAbsolutePath();
                    Log.i(tag, "real " + bean.getRealPath() + "---" + bean.getAbsolutePath());
                    int code = bean.getCode();
                    // Any other code leaves the slot's path and picture unchanged, so `getDate`
                    // still treats that photo as missing.
                    if (code == 1) {
                        if (imagType == 0) {
                            idpic = realpic;
                            GlideUtil.GlideImage(bean.getRealPath(), imageIdNumber, R.drawable.me_3);
                        } else if (imagType == 1) {
                            idpic2 = realpic;
                            GlideUtil.GlideImage(bean.getRealPath(), imageIdNumber2, R.drawable.me_3);
                        } else if (imagType == 2) {
                            resum = realpic;
                            GlideUtil.GlideImage(bean.getRealPath(), imageResumePhoto, R.drawable.me_3);
                        } else if (imagType == 3) {
                            performance = realpic;
                            GlideUtil.GlideImage(bean.getRealPath(), imageResumePhoto2, R.drawable.me_3);
                        } else if (imagType == 4) {
                            bodypic = realpic;
                            GlideUtil.GlideImage(bean.getRealPath(), imageFullSize, R.drawable.me_3);

                        }

                    }

                    break;
            }
        }
    };
    /**
     * `teamName` and `teamid` are set together from the team list result, and `teamid` stays 0
     * until a team is picked. `getDate` reads the date from `textTime` into its own local variable
     * instead of using this field.
     */
    String date, teamName;
    int teamid = 0;
    /**
     * Checked before the picker opens. Camera is included because the picker is configured with
     * `capture(true)`.
     */
    final String[] PermissionExlist = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };
    /**
     * Tells the upload reply which slot to fill: 0 ID front, 1 ID back, 2 resume, 3 contract, 4
     * full-body photo.
     */
    int imagType = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        ButterKnife.bind(this);
        // The withdrawal record is requested right away, so `bean` is usually ready by the time
        // the user presses submit.
        intview();
        /**
         * 请求微信id
         */

        getWithdrawId();

    }

    private void intview() {
        setTitle("人事业绩提交", "绑定/查看");

    }

    /**
     * 微信授权回调
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // The keys are joined only for the log. `bindBank` reads just "openid" and "name" from the
        // same map.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastUtil.showToast("授权成功");

            String temp = "";
            for (String key : data.keySet()) {
                temp += key + "\n";
            }
            Log.i(tag, " temp  " + temp);
            bindBank(data);

        }

        // Failure is only logged, so `bean` stays null and submitting remains blocked.
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            Log.i(tag, " action  " + action + "  " + share_media);

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
        }
    };

    String tag = "人事业绩";

    @OnClick({R.id.btn_quite, R.id.line_time, R.id.image_full_size, R.id.tv_baseright, R.id.line_team, R.id.image_id_number, R.id.image_id_number2, R.id.image_resume_photo, R.id.image_resume_photo2})
    public void onClick(View view) {
        switch (view.getId()) {
            // Without a withdrawal record the form is not validated at all. The user is told to
            // bind WeChat first.
            case R.id.btn_quite:
                if (bean == null) {
                    ToastUtil.showToast("请检查微信是否绑定");
                } else {
                    getDate();

                }
                break;
            case R.id.line_time:
                // The picker writes the chosen date into `textTime`, and `getDate` reads that text
                // again at submit time.
                TimePickers.getDateTime(this, textTime);
                date = textTime.getText().toString().trim();
                Log.i("时间","date -- "+date);
                break;
            case R.id.image_full_size://全身照
                // The picker opens only when all three permissions are already held. Otherwise
                // they are requested with code 2, and the user must tap the photo again after
                // granting, because `onPermissionsGranted` only shows a toast.
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                // Setting the slot after opening the picker still works, because the picked image
                // arrives later through `onActivityResult`, well after this line has run.
                imagType = 4;
                break;
            case R.id.tv_baseright:
                dialogs();
                Log.i(tag, "点击了 ");
                break;
            case R.id.line_team:
                // Request code 100 is what `onActivityResult` matches to read the chosen
                // `TeamBean`.
                startActivityForResult(new Intent(this, TeamListActivity.class).putExtra("type", "filter"), 100);
                break;
            case R.id.image_id_number://身份证正
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                imagType = 0;
                break;
            case R.id.image_id_number2://身份证反
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                imagType = 1;
                break;
            case R.id.image_resume_photo://简历
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                imagType = 2;
                break;
            case R.id.image_resume_photo2://人事证明/合同
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                imagType = 3;
                break;

            default:
                break;

        }
    }

    /**
     * 校验并提交人事业绩
     */
    private void getDate() {
        // Fields are checked one at a time. The first empty or invalid one shows a toast and
        // returns before any request is made; for example, a filled name with an empty description
        // stops at the description message.
        String name = editConmomName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("姓名不能为空");
            return;
        } else {
            if (!checkTool.isLegalName(name)) {
                ToastUtil.showToast("姓名格式不对");
                return;
            }
        }
        String dec = editDec.getText().toString().trim();
        if (TextUtils.isEmpty(dec)) {
            ToastUtil.showToast("描述不能为空");
            return;
        }

        if (TextUtils.isEmpty(teamName)) {
            ToastUtil.showToast("战区名不能为空");
            return;
        }
        // This local copy is what gets sent, so a date picked after the last tap on the time row
        // is still included.
        String date = textTime.getText().toString().trim();
        Log.i(tag, "time  " + date);
        if (TextUtils.isEmpty(date)) {
            ToastUtil.showToast("时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(bodypic)) {
            ToastUtil.showToast("全身照不能为空");
            return;
        }
        if (TextUtils.isEmpty(idpic)) {
            ToastUtil.showToast("身份证正面不能为空");
            return;
        }
        if (TextUtils.isEmpty(idpic2)) {
            ToastUtil.showToast("身份证反面不能为空");
            return;
        }
        if (TextUtils.isEmpty(resum)) {
            ToastUtil.showToast("简历照不能为空");
            return;
        }
        if (TextUtils.isEmpty(performance)) {
            ToastUtil.showToast("合同照不能为空");
            return;
        }
        if (TextUtils.isEmpty(dec)) {
            ToastUtil.showToast("描述不能为空");
            return;
        }
        Log.i(tag, "withid  " + bean.getWithdrawId());
        String id = SpUtil.getString(this, "userId", "");
        // All fields go in one POST. `teamid` and the withdrawal id are turned into strings by
        // appending "", so an unpicked team is sent as "0".
        OkGo.<String>post(UrlUtil.Personnelcontract).tag(this)
                .params("userId", id)
                .params("deviceToken", device_token)
                .params("deviceType", "android")
                .params("verCode", UrlUtil.code)
                .params("ruName", name)
                .params("teamId", teamid + "")         //团队id
                .params("withdrawId", bean.getWithdrawId() + "")    //提现id
                .params("teamName", teamName)   //战区名称
                .params("entryDate", date)   //入职时间
                .params("ruHead", bodypic)    //全身照
                .params("cardFront", idpic)     //身份证正面
                .params("cardBack", idpic2)     //身份证反面
                .params("resume", resum)    //简历
                .params("contractImg", performance)    //人事证明/合同照
                .params("supplement", dec)  //描述
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onError(Response<String> response) {
                        onFinish();
                        ToastUtil.showToast("出错了");
                    }

                    // Only a reply with code 1 closes the screen. Other codes show the server
                    // message and keep the entered data.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        onFinish();
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            int code = jsonObj.getInt("code");
                            if (code == 1) {
                                Personnel_performance.this.finish();
                                ToastUtil.showToast("成功了");
                            } else {
                                ToastUtil.showToast(jsonObj.optString("msg"));
                            }
                        } catch (JSONException e) {
                            PgyCrashManager.reportCaughtException(getApplication(), e);
                            e.printStackTrace();
                        }
                        Log.i(tag, "成功--" + result);
                    }
                });

    }


    /**
     * 上传图片
     */
    private void uploadCard(File file, String path) {
        String id = SpUtil.getString(this, "userId", "");
        // The saved JPEG is sent as the multipart part "file", together with the same user and
        // device fields the other requests use.
        OkGo.<String>post(UrlUtil.uphead1).tag(this)
                .params("userId", id)
                .params("deviceToken", device_token)
                .params("deviceType", "android")
                .params("verCode", UrlUtil.code)
                .params("file", file, "image/jpeg/jpg")
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onError(Response<String> response) {
                        onFinish();
                        ToastUtil.showToast("出错了");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        onFinish();
                        // The reply is passed on unparsed. Parsing and slot selection happen in
                        // `handler` under message 100.
                        handler.obtainMessage(100, result)
                                .sendToTarget();
                        Log.i(tag, "成功--" + result);
                    }
                });
    }

    /**
     * 获取微信提现Id，判断是否绑定微信
     */
    private void getWithdrawId() {
        String id = SpUtil.getString(this, "userId", "");
        // `cardType` "wx_pub" asks for the WeChat withdrawal account, matching the card type
        // `bindBank` registers.
        OkGo.<String>post(UrlUtil.a90).tag(this)
                .params("userId", id)
                .params("deviceToken", device_token)
                .params("deviceType", "android")
                .params("verCode", UrlUtil.code)
                .params("cardType", "wx_pub")
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onError(Response<String> response) {
                        onFinish();
                        ToastUtil.showToast("出错了");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        onFinish();
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");

                            // Only code 1 replaces `bean`. Other codes show the server message and
                            // leave `bean` as it was. A malformed reply is reported through
                            // PgyCrashManager instead of crashing.
                            if (code == 1) {
                                JSONObject js = jsonObj.getJSONObject("info");
                                bean = new Gson().fromJson(js.toString(), BindBankBean.class);
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            PgyCrashManager.reportCaughtException(getApplication(), e);
                            e.printStackTrace();
                        }
                        Log.i(tag, "微信id-" + result);
                    }
                });
    }

    /**
     * Registers the WeChat account as a withdrawal card. The WeChat openid is sent as `bankCard`
     * and the WeChat name as `cardHolderName`.
     */
    private void bindBank(Map<String, String> data) {
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        // Both `onSuccess` and `onFailure` dismiss this dialog, so it never outlives the request.
        showProgressDialog("正在加载");
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("cardType", "wx_pub");
        params.addBodyParameter("bankCard", data.get("openid"));
        params.addBodyParameter("cardHolderName", data.get("name"));
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.a9,
                params, new RequestCallBack<Object>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        Log.i(tag, "绑定银行卡绑定银行卡" + responseInfo.result.toString());
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            ToastUtil.showToast(msg);
                            // After a successful bind the record is fetched again, which fills
                            // `bean` and unblocks submitting.
                            if (code == 1) {  //添加成功
                                getWithdrawId();
                            }
                        } catch (JSONException e) {
                            PgyCrashManager.reportCaughtException(getApplication(), e);
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("有误：" + s);
                    }
                });

    }

    /**
     * 功能选择器
     */
    private void dialogs() {
        // Opened from the header's right button. Positive starts WeChat binding, negative opens
        // the withdrawal list.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("功能提示").content("请选择功能模块").positiveText("绑定微信").negativeText("查看个人提现列表")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Authorization only starts when no record exists yet. With `bean` already
                        // set, pressing positive does nothing more here.
                        if (bean == null) {
                            UMShareAPI mShareAPI = UMShareAPI.get(Personnel_performance.this);
                            UMShareConfig config = new UMShareConfig();
                            // Forces a WeChat authorization step whenever user info is fetched, so
                            // `umAuthListener` receives fresh data for binding.
                            config.isNeedAuthOnGetUserInfo(true);
                            mShareAPI.setShareConfig(config);
                            mShareAPI.getPlatformInfo(Personnel_performance.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        // Opens `CommissionList` with the extra "type" set to "2".
                        startActivity(new Intent(Personnel_performance.this, CommissionList.class)
                                .putExtra("type","2"));
                        dialog.dismiss();

                    }
                });
        MaterialDialog build = builder.build();
        build.show();
    }

    private void selectPhone() {
        // One item, with camera capture saved through the app's file provider authority. The
        // result returns under request code 11.
        Matisse.from(Personnel_performance.this)
                .choose(MimeType.ofAll())
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(11);
        Log.i(tag, "开始调用  ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two separate passes over the result: this one handles the photo picker (code 11), the
        // one below handles the team list (code 100).
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 11) {
                    mPaths = Matisse.obtainPathResult(data);
                    uris = Matisse.obtainResult(data);

                    // `maxSelectable(1)` means index 0 is the only entry.
                    String path = mPaths.get(0).toString();

                    // The picker accepts all media types, so videos are rejected here by their
                    // ".mp4" ending; other video extensions are not caught by this check.
                    if (path.endsWith(".mp4")) {
                        ToastUtil.showToast("抱歉，只能上传图片");
                        return;
                    }
                    // A scaled copy is saved under external storage as "head_photo_img", and that
                    // saved file is what gets uploaded. If scaling returns null, a toast is shown
                    // and nothing is uploaded.
                    Bitmap photo = ImageToRoundUtil.getScaledImage(path);
                    if (photo != null) {
                        String imagePath = ImageToRoundUtil.savePhoto(photo, Environment.getExternalStorageDirectory().getAbsolutePath(), "head_photo_img");
                        File file = new File(imagePath);
                        file.getParentFile().mkdirs(); //生成图片目录
                        Log.i(tag, " imagePath " + path);
                        uploadCard(file, path);
                    } else {
                        ToastUtil.showToast("未找到图片");
                    }

                }
                break;
            default:
                break;

        }
        // The team list returns a serializable `TeamBean` under "TeamBean". Its name is shown and
        // stored, and its id goes into `teamid` for submission.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    TeamBean teamBean = (TeamBean) data.getExtras().getSerializable("TeamBean");
                    textTeam.setText(teamBean.getTeamName());
                    teamName = teamBean.getTeamName();
                    teamid = teamBean.getTeamId();
                    Log.i(tag, "--" + teamBean.getTeamName());
                    break;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls `onPermissionsGranted` or
        // `onPermissionsDenied` below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only confirms the grant. The picker is not reopened, so the user has to tap the photo
        // again.
        Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Joins the denied permission names, one per line. For example, denying storage and camera
        // gives "READ...\nCAMERA\n", which the trailing-newline removal turns into
        // "READ...\nCAMERA".
        StringBuffer sb = new StringBuffer();

        for (String str : list) {
            sb.append(str);
            sb.append("\n");
        }
        // 去掉末尾的换行符
        sb.replace(sb.length() - 1, sb.length(), "");

        // The settings dialog appears only when a permission was denied with "don't ask again". A
        // plain denial ends without feedback, and the next photo tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            Toast.makeText(this, "已拒绝权限" + sb + "并不再询问", Toast.LENGTH_SHORT).show();
            new AppSettingsDialog.Builder(this).
                    setRationale("此功能需要" + sb + "权限，否则无法正常使用，是否打开设置").
                    setPositiveButton("是").
                    setNegativeButton("否")
                    .build().show();
        }
    }
}
