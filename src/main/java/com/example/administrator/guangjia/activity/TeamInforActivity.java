/*
 * Lets the user view and change a team's image and slogan. onCreate binds the views, then getData
 * fetches the team by the userId and teamId saved in SpUtil, and initData fills the slogan field
 * and the image. Tapping the image opens the Matisse picker; onActivityResult sends the first
 * chosen path to upHead, which compresses it with Luban, uploads it through uploadCard, and then
 * records it on the team through postTeamImage. The post button sends the trimmed slogan through
 * postSlogan, which on success broadcasts it over EventBus and closes the screen. Every request
 * carries the same deviceToken, deviceType, userId and verCode fields, with device_token inherited
 * from BaseActivity.
 */
package com.example.administrator.guangjia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.EventObject;
import com.example.administrator.guangjia.bean.TeamBean;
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
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the click listener for the image, the post button and the three rows of the picture
 * dialog, so onClick dispatches every one of them by view id.
 */
public class TeamInforActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these three views during ButterKnife.bind in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ed_slogan)
    EditText edSlogan;
    @BindView(R.id.bt_post)
    Button btPost;
    /**
     * Set by CutForPhoto and CutForCamera to the file URI that the crop activity is told to write
     * into.
     */
    private Uri mCutUri;
    /**
     * Created on first use by showDialog and then reused; onClick dismisses it before handling any
     * tap.
     */
    private Dialog dialog;
    /**
     * Picker result paths; only index 0 is read, since maxSelectable is 1.
     */
    private List<String> mPaths;
    /**
     * Filled only when the getData response has code 1; it stays null until then, and initData
     * does nothing while it is null.
     */
    private TeamBean teamBean;
    /**
     * Log tag shared by the picker, compression and upload logs.
     */
    String tag="口号";
    private List<String> mPaths2 = new ArrayList<>();
    List<String> picStrList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding has to come before initView, which sets listeners on ivHead, and getData comes
        // last because its callback writes into the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_infor);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    public void initView() {
        // setTitle is inherited from BaseActivity.
        setTitle("战区头像口号", "");

        ivHead.setOnClickListener(this);
        ivHead.setVisibility(View.VISIBLE);
        btPost.setOnClickListener(this);
    }

    /**
     * Loads the current team. A response with code 1 has its "info" object turned into a TeamBean
     * with Gson and shown by initData; any other code shows the server message.
     */
    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        String teamId = SpUtil.getString(this, "teamId", "");
        HttpUtils http = new HttpUtils();
        final RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId", teamId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTeamData, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取战区信息获取战区信息", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // "info" is read only when code is 1, so an error reply without that key
                    // still shows the server message.
                    if (code == 1) {
                        JSONObject js = jsonObj.getJSONObject("info");
                        teamBean = new Gson().fromJson(js.toString(), TeamBean.class);
                        initData();
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only shows a toast; nothing is retried and the fields stay
                // empty.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Copies the fetched slogan into the edit field and loads the team image with add_pic passed
     * along; an empty image URL leaves ivHead as the layout set it.
     */
    public void initData() {
        if (teamBean != null) {
            edSlogan.setText(teamBean.getSlogan());
            if (!TextUtils.isEmpty(teamBean.getTeamImage())) {
                GlideUtil.GlideImage(teamBean.getTeamImage(), ivHead, R.drawable.add_pic);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means a tap on a dialog row both closes the sheet and starts the chosen
        // action.
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (view.getId()) {
            case R.id.iv_head:
                    // Single selection of an image, with camera capture saved through the
                    // given provider authority; the result comes back to onActivityResult with
                    // request code 11.
                    Matisse.from(TeamInforActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(false)
                            .capture(true)
                            .captureStrategy(
                                    new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))//存储到哪里
                            .maxSelectable(1)
                            .theme(R.style.Matisse_Zhihu)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .forResult(11);
                    Log.i(tag, "开始调用  ");
                break;
            // These ids belong to the select_pic layout that showDialog inflates, so these cases
            // fire only from that dialog.
            case R.id.tv_take_photo_new://进去拍照
                cameraPic();
                break;
            case R.id.tv_select_photo_new://进入相册
                openAlbum();
                break;
            case R.id.bt_post:
                postSlogan();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11, the Matisse picker, is acted on; any other request code is ignored
        // here.
        if (requestCode ==11) {
            if (requestCode ==11) {
                // data is null when the user backs out of the picker without choosing.
                if (data == null) {
                    ToastUtil.showToast("请重新选择图片");
                } else {
                    mPaths = Matisse.obtainPathResult(data);

                    // The picker offers images only; a path ending in .mp4 is still turned away
                    // here, and any other path goes on to compression.
                    if (mPaths.get(0).toString().endsWith(".mp4")){
                        ToastUtil.showToast("抱歉只能选择图片");
                    }else {

                        upHead(mPaths.get(0).toString());
                    }
                }
            }
        }
    }

    /**
     * Compresses one image with Luban into the directory from getPath, then hands the result to
     * uploadCard.
     */
    private void upHead(String picPath) {
        Luban.with(this)
                .load(picPath)                            //传人要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for an empty path or a .gif, case-insensitively, so those
                        // files are kept out of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    // Runs once per loaded image; with a single selection that means one upload.
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Log.i(tag,"---" + file.getAbsolutePath());
                        file.getParentFile().mkdirs();
                        // The progress dialog opens here, before uploadCard builds its request.
                        showProgressDialog("正在加载");
                        uploadCard(file, 0);
                    }

                    // A compression failure is swallowed: no toast appears and nothing is
                    // uploaded.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        // 压缩失败callback
                    }
                }).launch();
        //启动压缩

    }

    /**
     * Builds the Luban/image/ directory under external storage, with a trailing slash.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists, so the path is returned in
        // either case.
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * 上传压缩后的图片，成功后提交为战区头像
     */
    private void uploadCard(File file, int type) {


        showProgressDialog("正在加载");
        //上传真实图片

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(this, "userId", "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        // Sends the compressed file as the multipart field "file".
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        showProgressDialog("正在加载");
        // The reply is parsed with Gson into A_pic; code 1 means the server stored the image and
        // returned both an absolutePath and a realPath.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String result = responseInfo.result.toString();
                Log.i(tag,"图片   " + result);
                A_pic bean = new Gson().fromJson(result, A_pic.class);
                String msg = bean.getMsg();
                if (bean.getCode() == 1) {
                    dismissProgressDialog();
                    String absolutePath = bean.getAbsolutePath();

                    // absolutePath is what gets saved on the team, while realPath is only used to
                    // show the image once postTeamImage succeeds.
                    postTeamImage(absolutePath,bean.getRealPath());
                    ToastUtil.showToast("上传图片成功");

                } else {
                    dismissProgressDialog();
                    // On a rejected upload the head image goes back to the add_pic placeholder, so
                    // the user can see that nothing was saved.
                    ivHead.setImageResource(R.drawable.add_pic);
                    ToastUtil.showToast(msg + "请重新上传此图片");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The progress dialog is closed on failure too, so it never stays open after a
                // network error.
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the slogan to perfectTeam. A blank or whitespace-only slogan is stopped locally and no
     * request is sent.
     */
    private void postSlogan() {
        final String slogan = edSlogan.getText().toString().trim();
        if (TextUtils.isEmpty(slogan)) {
            ToastUtil.showToast("战区口号不能为空");
        } else {
            String id = SpUtil.getString(this, "userId", "");
            String teamId = SpUtil.getString(this, "teamId", "");
            HttpUtils http = new HttpUtils();
            final RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("teamId", teamId);
            params.addBodyParameter("slogan", slogan);
            // perfectTeam is the same endpoint postTeamImage uses; this call sends the "slogan"
            // field, and that one sends "teamImage".
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.perfectTeam, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i("提交战区口号提交战区口号", responseInfo.result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        if (code == 1) {
                            ToastUtil.showToast(msg);
                            // Posts the new slogan with the "slogan" key before finish, so
                            // subscribers on the default EventBus can update without reloading.
                            EventBus.getDefault().post(new EventObject("slogan", slogan));
                            finish();

                        } else {
                            // A non-1 code keeps the screen open with the server's message, so the
                            // user can edit and post again.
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
    }

    /**
     * Builds the photo dialog once and reuses it later; each row routes back to onClick through
     * this activity's listener.
     */
    private void showDialog() {
        if (dialog == null) {
            // Theme_Light_Dialog combined with the transparent window background below lets the
            // select_pic layout draw its own background.
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialog_view = LayoutInflater.from(this).inflate(R.layout.select_pic, null);
            dialog.setContentView(dialog_view);

            // 获取Dialog所在的窗体
            Window dialogWindow = dialog.getWindow();
            // 设置透明背景
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            // 设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            // 获得窗体的属性

            WindowManager.LayoutParams the_lp = dialogWindow.getAttributes();
            // 宽度铺满，高度包裹内容
            the_lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            // Full width with wrapped height, pinned to the bottom by the gravity set above, so
            // the dialog shows as a bottom sheet.
            the_lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 将属性设置给窗体
            dialogWindow.setAttributes(the_lp);
            View tv_take_photo_new = dialog_view.findViewById(R.id.tv_take_photo_new);
            tv_take_photo_new.setOnClickListener(this);
            View tv_select_photo_new = dialog_view.findViewById(R.id.tv_select_photo_new);
            tv_select_photo_new.setOnClickListener(this);
            View txt_cancel_new = dialog_view.findViewById(R.id.txt_cancel_new);
            txt_cancel_new.setOnClickListener(this);
        }

        dialog.show();

    }

    /**
     * Launches the system camera to write a photo into output.png in the external cache, with
     * request code 32003.
     */
    private void cameraPic() {
        File outputfile = new File(getExternalCacheDir(), "output.png");
        try {
            if (outputfile.exists()) {
                outputfile.delete();
            }
            // The old file is deleted and recreated empty, so the camera always writes to a fresh
            // file; an IOException is only printed, and the camera still starts.
            outputfile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri imageuri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本
            imageuri = FileProvider.getUriForFile(TeamInforActivity.this, "com.example.administrator.guangjia.fileprovider", outputfile);
        } else {
            imageuri = Uri.fromFile(outputfile);
        }
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera save the full image to that URI instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
        startActivityForResult(intent, 32003);
    }

    /**
     * Opens the system gallery on external images with request code 32002.
     */
    private void openAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 32002);
    }

    /**
     * Builds a crop intent for an existing URI that writes a 600 by 600 JPEG to cutcamera.png in
     * the external storage root. It returns null only when creating that file throws an
     * IOException.
     */
    private Intent CutForPhoto(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            Uri imageuri = uri;
            Uri outputuri = Uri.fromFile(file);
            mCutUri = outputuri;
            //设置裁剪功能
            intent.putExtra("crop", true);
            //输出图片的大小
            intent.putExtra("outputX", 600);
            // outputX and outputY both set to 600, together with "scale", ask the crop activity
            // for a square result.
            intent.putExtra("outputY", 600);
            intent.putExtra("scale", true);
            //如果设置为true，直接返回bitmap格式。如果设置为false，则会将图片保存到本地再返回uri。
            intent.putExtra("return-data", false);
            //设置数据源和文件
            if (imageuri != null) {
                intent.setDataAndType(imageuri, "image/*");
            }
            if (outputuri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputuri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like CutForPhoto, but the source is the file path plus file_name, converted to a URI
     * that depends on the SDK level.
     */
    private Intent CutForCamera(String path, String file_name) {
        try {
            File file = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            Intent intent = new Intent("com.android.camera.action.CROP");
            File myfile = new File(path, file_name);
            Uri imageuri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本
                // The crop app has to be allowed to read the FileProvider content URI, otherwise
                // it cannot open the source image.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageuri = FileProvider.getUriForFile(TeamInforActivity.this, "com.example.administrator.guangjia.fileprovider", myfile);
            } else {
                imageuri = Uri.fromFile(myfile);
            }

            Uri outputuri = Uri.fromFile(file);
            mCutUri = outputuri;
            //设置裁剪功能
            intent.putExtra("crop", true);
            //输出图片的大小
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 600);
            intent.putExtra("scale", true);
            //如果设置为true，直接返回bitmap格式。如果设置为false，则会将图片保存到本地再返回uri。
            intent.putExtra("return-data", false);
            //设置数据源和文件
            if (imageuri != null) {
                intent.setDataAndType(imageuri, "image/*");
            }
            if (outputuri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputuri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uploads a file to uphead1 like uploadCard, but reads the reply with JSONObject, taking
     * realPath and absolutePath directly from the top-level keys before calling postTeamImage.
     */
    private void uploadImage(File file, final Bitmap bitmap) {
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        String url = UrlUtil.uphead1;
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i("上传", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    if (code == 1) {
                        // getString throws JSONException if either key is missing, and that
                        // exception is caught below, so postTeamImage is skipped.
                        String realPath = jsonObj.getString("realPath");
                        String absolutePath = jsonObj.getString("absolutePath");
                        postTeamImage(absolutePath, realPath);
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
     * Saves the uploaded image on the team. path is sent as teamImage, and on code 1 realPath is
     * loaded into ivHead with add_pic passed along.
     */
    private void postTeamImage(final String path, final String realPath) {
        final String id = SpUtil.getString(this, "userId", "");
        // teamId comes from SpUtil, the same source as in getData and postSlogan, so all three
        // calls address the same team.
        String teamId = SpUtil.getString(this, "teamId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("teamImage", path);
        params.addBodyParameter("teamId", teamId);
        String url = UrlUtil.perfectTeam;
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i(tag, "上传战区图片上传战区图片" + responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    if (code == 1) {
                        ToastUtil.showToast(msg);
                        // The head image changes only after the server has accepted the new team
                        // image, not right after the file upload.
                        GlideUtil.GlideImage(realPath, ivHead, R.drawable.add_pic);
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
}
