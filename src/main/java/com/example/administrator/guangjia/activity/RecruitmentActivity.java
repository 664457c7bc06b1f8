/*
 * Lets a user enter a recruit's name, an 11-digit phone number, an ID card number and an optional
 * supplement. It checks them in a fixed order and posts them, with the stored user id and device
 * fields, to the server. A separate avatar path chains activities: a dialog picks gallery or
 * camera, and onActivityResult routes each result by request code into a square crop. The cropped
 * bitmap is rounded, saved to external storage and uploaded, and the returned URL is drawn into
 * the head image view. All view fields are filled by ButterKnife in onCreate, so no code may touch
 * them before bind runs.
 */
package com.example.administrator.guangjia.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.theaterWork.PersonnelListActivity;
import com.example.administrator.guangjia.tool.checkTool;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ImageToRoundUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class RecruitmentActivity extends BaseActivity {
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.edit_title)
    MaterialEditText editTitle;
    @BindView(R.id.edit_tell)
    MaterialEditText editTell;
    @BindView(R.id.edit_jobtime)
    TextView editJobtime;
    @BindView(R.id.edit_people)
    MaterialEditText editPeople;
    @BindView(R.id.ed1)
    MaterialEditText ed1;

    /**
     * monthNum keeps the zero-based month from the picker, while date adds one to it: picking 5
     * March 2020 gives monthNum "2", day "5" and date "2020-3-5".
     */
    String monthNum = "";
    String date = "";
    String day = "";
    /**
     * Read from shared preferences once, when the activity object is constructed, with an empty
     * default; onViewClicked compares it against a fixed list of ids.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    /**
     * Pattern gives date, day-of-week name and AM/PM marker; dateFormater2 gives 24-hour time.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd E a");
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("HH:mm:ss");
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.lineTime)
    LinearLayout lineTime;
    @BindView(R.id.line_recement)
    LinearLayout lineRecement;
    @BindView(R.id.edit_idnumber)
    MaterialEditText editIdnumber;
    @BindView(R.id.line_idnumber)
    LinearLayout lineIdnumber;
    @BindView(R.id.title_dec)
    TextView titleDec;

    /**
     * Item order matters: showDialog_pic maps index 0 to takePicture (gallery) and index 1 to
     * takePhoto1 (camera).
     */
    private String[] items_pic = {"选择本地图片", "拍照"};
    /**
     * The same name is used for the camera output and for the saved rounded bitmap, both at the
     * external storage root, so each new photo overwrites the previous file.
     */
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    /**
     * The three request codes only need to differ from each other; onActivityResult switches on
     * them to choose the next step.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static int output_X = 480;
    public static Uri tempUri;
    /**
     * Set only by postHeadImage on a successful response; getDate only logs it and does not send
     * it.
     */
    String realPaths = "";

    String imagePath;
    String tag = "招聘";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruitment);
        // Binding must come before intView, which changes the visibility of bound views.
        ButterKnife.bind(this);
        intView();
    }

    /**
     * The net result is that the recruitment row, head image and time row are hidden, while the ID
     * number row and description text are shown.
     */
    private void intView() {
        setTitle("添加自招人员", "");
        lineTime.setVisibility(View.VISIBLE);
        lineRecement.setVisibility(View.GONE);
        imageHead.setVisibility(View.GONE);
        lineTime.setVisibility(View.GONE);
        lineIdnumber.setVisibility(View.VISIBLE);
        titleDec.setVisibility(View.VISIBLE);

    }

    /**
     * One handler serves all four click-bound views and dispatches on the view id.
     */
    @OnClick({R.id.image_head, R.id.btn_quite, R.id.lineTime, R.id.tv_baseright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_head:
                showDialog_pic();
                break;
            case R.id.btn_quite:
                // getDate shows the progress dialog once validation passes, and only its network
                // callbacks dismiss it.
                getDate();
                break;
            case R.id.tv_baseright:
                // Opens the personnel list only when sf equals 3 or jfid matches one of the listed
                // ids; for anyone else the tap does nothing.
                if (sf == 3 || "scss33658".equals(jfid) || "scss31376".equals(jfid) || "scss31418".equals(jfid) || "scss10002".equals(jfid) || "scss10003".equals(jfid) || "scss33523".equals(jfid) || "scss33106".equals(jfid) || "scss31462".equals(jfid)) {
                    startActivity(new Intent(this, PersonnelListActivity.class));
                }
                break;
            case R.id.lineTime:
                // The picker opens on today's date.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int mounth, int days) {
                        // Callbacks that arrive when the picker view is no longer shown are
                        // ignored, so only a visible picker updates the fields.
                        if (dp.isShown()) {
                            monthNum = String.valueOf(mounth);
                            day = String.valueOf(days);
                            date = year + "-" + (mounth + 1) + "-" + days;
                            editJobtime.setText(date);
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;

        }

    }

    /**
     * Each check runs only if the previous one passed: name not empty, legal name, phone not
     * empty, phone valid and exactly 11 characters, ID not empty, then legal ID. The first failure
     * shows a toast and stops, and only the path where every check passes sends the POST.
     */
    private void getDate() {
        String name = editTitle.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("姓名不能为空");
        } else {
            if (!checkTool.isLegalName(name)) {
                ToastUtil.showToast("姓名格式不对");
            } else {
                String tell = editTell.getText().toString().trim();
                if (TextUtils.isEmpty(tell)) {
                    ToastUtil.showToast("电话不能为空");
                } else {
                    // The length test also applies on its own: a 10-digit number such as
                    // "1381234567" is rejected even if checkTool accepts it.
                    if (!checkTool.isTelPhoneNumber(tell) || tell.length() != 11) {
                        ToastUtil.showToast("电话格式不对");
                    } else {
                        Log.i(tag,"有误---"+checkTool.isTelPhoneNumber(tell));
                        //身份证
                        String idcard=editIdnumber.getText().toString().trim();
                     if(TextUtils.isEmpty(idcard)){
                         ToastUtil.showToast("身份证不能为空");
                     }else{
                        if(!checkTool.isLegalId(idcard)){
                            ToastUtil.showToast("身份证格式不对");
                        }else{
                            // The supplement field is optional and is sent as-is, even when it is
                            // empty.
                            String buChong=ed1.getText().toString().trim();
                             // The user id comes from preferences and falls back to an empty
                             // string if it was never stored.
                             String id = SpUtil.getString(this, "userId", "");
                            showProgressDialog("正在加载");
                            HttpUtils http = new HttpUtils();
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("deviceToken", device_token);
                            params.addBodyParameter("deviceType", "android");
                            params.addBodyParameter("userId", id);
                            params.addBodyParameter("verCode", UrlUtil.code);
                            params.addBodyParameter("ruName", name);
                            params.addBodyParameter("telephone", tell);
                            params.addBodyParameter("idCard",idcard);
                            params.addBodyParameter("supplement",buChong);
                            Log.i(tag, "招聘 ----- " + realPaths + " name " + name + " tell  " + tell + " date " + date+"  buChong "+buChong);
                            http.send(HttpRequest.HttpMethod.POST, UrlUtil.a7, params,
                                    new RequestCallBack<String>() {

                                        @Override
                                        public void onSuccess(ResponseInfo<String> responseInfo) {
                                            // The response body is only logged, not parsed, so any
                                            // HTTP success shows the submitted toast whatever the
                                            // server returned.
                                            Log.i(tag, "招聘  " + responseInfo.result.toString());
                                            dismissProgressDialog();
                                            ToastUtil.showToast("提交成功");
                                        }

                                        @Override
                                        public void onFailure(HttpException e, String s) {
                                            dismissProgressDialog();
                                            ToastUtil.showToast("网络偷懒了");
                                        }
                                    });
                        }



                     }

                    }
                }
            }
        }


    }


    /**
     * Titled avatar dialog with two choices plus a cancel button that only dismisses it.
     */
    public void showDialog_pic() {
        new AlertDialog.Builder(this)
                .setTitle("设置头像")
                .setItems(items_pic, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePicture();
                                break;
                            case 1:
                                takePhoto1();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();

                            }
                        }).show();
    }


    /**
     * When storage is not mounted, no EXTRA_OUTPUT is set and no file is written; onActivityResult
     * checks storage again before it tries to crop.
     */
    private void takePhoto1() {

        Intent intentFromCapture = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可用，存储照片文件
        if (hasSdcard()) {

            // onActivityResult rebuilds exactly this path, so the file name and directory must
            // stay the same in both places.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                    .fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME)));

        }

        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
    }

    /**
     * Uses the generic content picker restricted to images; the chosen URI comes back through
     * data.getData() in onActivityResult.
     */
    private void takePicture() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    /**
     * Asks for a 1:1 crop scaled to 200x200. Because return-data is true, the bitmap comes back
     * inline in the "data" extra, which setImageToHeadView reads.
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    private void setImageToHeadView(Intent intent) {
        // With no extras nothing happens: no file is saved and no upload starts.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            // The bitmap is replaced by the rounded copy before saving, so the round image is what
            // gets uploaded.
            photo = ImageToRoundUtil.toRoundBitmap(photo, tempUri);// 这个时候的图片已经是圆形的图片
            imagePath = ImageToRoundUtil.savePhoto(photo, Environment
                    .getExternalStorageDirectory().getAbsolutePath(), IMAGE_FILE_NAME);
            File file = new File(imagePath);
            file.getParentFile().mkdirs();
            uploadImage(file, photo);
            Log.i(tag, "path --- " + imagePath);
        }
    }

    // 上传照片
    private void uploadImage(File file, Bitmap bitmap) {
        // Sends the same identity fields as getDate, with the saved image as a multipart file
        // part.
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        Log.i(tag, "name  " + file.getName() + "  file  " + file);
        String url = UrlUtil.uphead1;
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i(tag, "response" + responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // A code of 1 means success; any other code shows the server's msg. A missing
                    // key throws JSONException, which is only printed, so the user then sees no
                    // message.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        String realPath = jsonObj.getString("realPath");
                        String absolutePath = jsonObj.getString("absolutePath");

                        // Loads the returned realPath into the head view as a rounded image, using
                        // the me_3 drawable as placeholder.
                        GlideUtil.GlideImageForYuan(realPath, imageHead, R.drawable.me_3, 90);

                        Log.i(tag, "absolutePath " + absolutePath + "  realPath " + realPath);


                    } else {


                        ToastUtil.showToast(msg);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                // Network failures only show a toast; the head view keeps its previous image.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Sends absolutePath as the user's head image. On code 1 it records absolutePath in realPaths,
     * shows realPath in the head view and stores info.headImage in preferences under "userHead".
     */
    public void postHeadImage(final String absolutePath, final String realPath) {
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userHead", absolutePath);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.touxiang, params, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i(tag, "上传头像上传头像上传头像" + responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        ToastUtil.showToast(msg);
                        realPaths = absolutePath;
                        Log.i(tag, "  realPaths    " + realPaths);
                        // 使用Glide加载网络图片设置圆形
                        GlideUtil.GlideImageForYuan(realPath, imageHead, R.drawable.me_3, 90);
                        //修改保存用户信息
                        SpUtil.putString(RecruitmentActivity.this, "userHead", jsonObj.getJSONObject("info").getString("headImage"));


                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Returns true only for the fully mounted state; a read-only mount returns false.
     */
    public static boolean hasSdcard() {
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 (RESULT_CANCELED) shows a cancel toast. Any other code, including
        // RESULT_OK, moves on to the routing below.
        if (resultCode == 0) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();

        } else {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST://相册
                    // A gallery result carries the chosen image URI, which goes straight into the
                    // crop step.
                    cropRawPhoto(data.getData());
                    break;
                case CODE_CAMERA_REQUEST://相机
                    // 判断存储卡是否可用，可用进行存储
                    if (hasSdcard()) {
                        File tempFile = new File(
                                Environment.getExternalStorageDirectory(),
                                IMAGE_FILE_NAME);
                        // Camera results are read from the file written through EXTRA_OUTPUT, not
                        // from the returned intent.
                        cropRawPhoto(Uri.fromFile(tempFile));
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG)
                                .show();
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    // The crop result has the bitmap in its extras; a null intent is skipped so
                    // setImageToHeadView never dereferences it.
                    if (data != null) {
                        setImageToHeadView(data);
                    }
                    break;
            }
        }
    }

}
