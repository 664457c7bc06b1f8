/*
 * Lets the user attach one picture and a link to a task detail, then submit them. Picking an image
 * uploads it at once to UrlUtil.uphead1, and the returned server path is stored in imgUrl. Submit
 * then posts the link text and that path to the director or group add endpoint. imgUrl works as a
 * gate: it is null until an upload succeeds and is reset on every new pick, so submit is refused
 * while an upload is pending or after it fails. A successful submit finishes the activity.
 */
package com.example.administrator.guangjia.activity.manager_task;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PicToUrlBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.Logger;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StartTaskActivity extends BaseActivity {

    private Button btnSubmit;
    private EditText urlText;
    private ImageView ivImg;
    /**
     * Read from the "tdId" extra sent by ManagerDetailsActivity; defaults to 0.
     */
    private int tdId;
    /**
     * Server-side path returned by the upload, not the local file path. Only a successful upload
     * response sets it.
     */
    private String imgUrl;
    private boolean isDirTask;
    /**
     * The single key "file" is overwritten on each pick, so the map holds at most one picture.
     */
    private Map<String, File> mapFile = new HashMap<>();
    private String urlRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_task);
        tdId = getIntent().getIntExtra("tdId", 0);
        initView();
        // Read after initView, but it is only used inside initData when submit is clicked, by
        // which point it is set.
        isDirTask = getIntent().getBooleanExtra("isDirTask", false);
    }

    private void initData() {
        String url = urlText.getText().toString().trim();
        // A null imgUrl takes the outer else branch, and an empty image or link takes the inner
        // toast; both show the same message. The link is trimmed first, so "  " becomes "" and is
        // refused.
        if (imgUrl != null && url != null) {
            if (imgUrl != null && url != null && (imgUrl.equals("") || url.equals(""))) {
                ToastUtil.showToast("链接或图片不能为空");
            } else {
                showProgressDialog("加载中...");
                String id = SpUtil.getString(StartTaskActivity.this, "userId", "");
                HttpUtils http = new HttpUtils();
                RequestParams params = new RequestParams();
                params.addBodyParameter("deviceToken", "");
                params.addBodyParameter("groupId", groupId + "");
                params.addBodyParameter("deviceType", "android");
                params.addBodyParameter("userId", id);
                params.addBodyParameter("tdId", tdId + "");
                // Sends the uploaded server path, so a picture whose upload failed can never be
                // submitted.
                params.addBodyParameter("image", imgUrl + "");
                params.addBodyParameter("linkUrl", url + "");
                params.addBodyParameter("infoId", infoId + "");
                params.addBodyParameter("verCode", "39");
                if (isDirTask) {
                    urlRequest = UrlUtil.addArmyTaskDetails;
                } else {
                    urlRequest = UrlUtil.addGroupTaskDetail;
                }
                http.send(HttpRequest.HttpMethod.POST, urlRequest, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            Log.e("post", responseInfo.result);
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            dismissProgressDialog();
                            int code = jsonObject.getInt("code");
                            // Code 1 closes the screen. Any other code keeps the form filled in
                            // and shows the server's msg.
                            if (code == 1) {
                                ToastUtil.showToast("上传成功");
                                finish();
                            } else {
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            dismissProgressDialog();
                            ToastUtil.showToast("数据解析失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast(s);
                    }
                });
            }
        } else {
            ToastUtil.showToast("链接或图片不能为空");
        }
    }

    private void initView() {
        setTitle("做任务", "");
        ivImg = (ImageView) findViewById(R.id.iv_img);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        urlText = (EditText) findViewById(R.id.et_linkUrl);
        findViewById(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery in single-selection mode with camera and compression enabled.
                // The result comes back to onActivityResult under request code 188.
                PictureSelector.create(StartTaskActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        // 是否可预览图片 true or false
                        .previewImage(false)
                        // 是否显示拍照按钮 true or false
                        .isCamera(true)
                        .compress(true)// 是否压缩 true or false
                        .forResult(188);//结果回调
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        assert data != null;
        // Only RESULT_OK with code 188 is handled. A cancelled pick leaves the previous preview
        // and imgUrl untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    Logger.e("uuuuuuu", PictureSelector.
                            obtainMultipleResult(data).get(0).getMimeType()
                            + "----" + PictureSelector.
                            obtainMultipleResult(data).get(0).getPictureType() + "----" +
                            PictureSelector.
                                    obtainMultipleResult(data).get(0).getDuration());
                    // Upload form fields. device_token and userId are taken from BaseActivity,
                    // unlike the SpUtil lookup used on submit.
                    Map<String, String> mapImg = new HashMap<>();
                    mapImg.put("deviceToken", device_token);
                    mapImg.put("deviceType", "android");
                    mapImg.put("userId", userId);
                    mapImg.put("verCode", UrlUtil.code);
                    // The compressed path serves both the upload and the preview, which depends on
                    // compress(true) in the picker.
                    mapFile.put("file", new File(PictureSelector.
                            obtainMultipleResult(data).get(0).getCompressPath()));
                    GlideUtil.GlideImage(PictureSelector.
                            obtainMultipleResult(data).get(0).getCompressPath(), ivImg);
                    // Cleared before the upload starts so an earlier path cannot be submitted
                    // alongside the new preview.
                    imgUrl = null;
                    showProgressDialog("加载中");
                    OkGoUtil.postHttpFile(0, UrlUtil.uphead1, mapImg, mapFile, new HttpCallback() {

                        @Override
                        public void onSuccess(int requestCode, String json) {
                            try {
                                dismissProgressDialog();
                                Log.e("img", json);
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.getInt("code");
                                if (code == 1) {
                                    PicToUrlBean mPicBean = new Gson().fromJson(json, PicToUrlBean.class);
                                    // Only a code-1 response stores the path. On any other code
                                    // imgUrl stays null and submit is refused.
                                    imgUrl = mPicBean.getAbsolutePath();
                                    ToastUtil.showToast("上传成功");
                                } else {
                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                }

                            } catch (JSONException e) {
                                // The dialog was already dismissed at the start of the try block.
                                // On a parse error no message is shown and imgUrl stays null.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            // Shows the throwable's message and leaves imgUrl null, so the user
                            // must pick the picture again.
                            ToastUtil.showToast(e.getMessage());
                            dismissProgressDialog();
                        }
                    });
                    break;
            }
        }
    }
}
