/*
 * Lets the user complete the task named by the tdId intent extra by submitting a link, an image,
 * or both. Tapping the image opens a single-image picker, and onActivityResult uploads the
 * compressed file with request code 0. onSuccess then turns the reply into imgUrl. The submit
 * button posts tdId, imgUrl and the link text with request code 1, and a success reply closes the
 * screen. The image is only included in the submission after its upload has succeeded, because
 * imgUrl stays empty until case 0 returns code 1.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PicToUrlBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.Logger;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoPersonnelTaskActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.et_linkUrl)
    EditText mEtLinkUrl;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Holds the upload under the key "file"; each new pick replaces the previous entry.
     */
    private Map<String, File> mapFile = new HashMap<>();
    /**
     * An empty string means no image has been uploaded yet; it starts as "" so the isEmpty check
     * in submit never meets null.
     */
    private String imgUrl = "";
    private PicToUrlBean mPicBean;
    private SuccessBean successBean;
    private String tdId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_personnel_task);
        ButterKnife.bind(this);
        setTitle("做任务","");
        // Null when the launching intent has no tdId extra.
        tdId=getIntent().getStringExtra("tdId");
        setListener();
    }

    private List<LocalMedia> selectList = new ArrayList<>();
    private void setListener() {
        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection with the camera allowed and compression on; the result comes
                // back to onActivityResult as CHOOSE_REQUEST, which reads the compressed path.
                PictureSelector.create(DoPersonnelTaskActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one of the uploaded image or the link must be present; either one alone
                // passes.
                if (imgUrl.isEmpty() && mEtLinkUrl.getText().toString().isEmpty()){
                    ToastUtil.showToast("链接或图片不能为空");
                    return;
                }
                // map, device_token and userId are not declared here, so they are inherited from
                // BaseActivity.
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", userId);
                map.put("verCode", UrlUtil.code);
                Log.e("888888888", "onClick: "+tdId );
                map.put("tdId",tdId);
                map.put("image",imgUrl);
                map.put("linkUrl",mEtLinkUrl.getText().toString());
                // Request code 1 routes the reply to case 1 in onSuccess.
                OkGoUtil.postHttp(1, UrlUtil.UrlUploadingPersonnelTask, map, DoPersonnelTaskActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 0:

                        // Closes the progress dialog that onActivityResult opened before starting
                        // the upload.
                        DoPersonnelTaskActivity.this.dismissProgressDialog();
                        Log.e("tttttttt","run: "+json);
                        mPicBean = new Gson().fromJson(json, PicToUrlBean.class);

                        if (mPicBean.getCode() == 1){
                            // The full URL is picHead plus the returned absolute path; it is sent
                            // as "image" on submit.
                            imgUrl = UrlUtil.picHead + mPicBean.getAbsolutePath();
                        }else {
                            ToastUtil.showToast(mPicBean.getMsg());
                        }
                        break;
                    case 1:
                        successBean = new Gson().fromJson(json, SuccessBean.class);
                        // A success reply finishes the activity; the server's msg is shown as a
                        // toast in both cases.
                        if (successBean.getCode() == 1) {
                            finish();
                        }
                        ToastUtil.showToast(successBean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DoPersonnelTaskActivity.this.dismissProgressDialog();
                ToastUtil.showToast("网络错误，请重试");
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        assert data != null;
        // A cancelled or failed pick is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    Logger.e("uuuuuuu",PictureSelector.obtainMultipleResult(data).get(0).getMimeType()+"----"+PictureSelector.obtainMultipleResult(data).get(0).getPictureType()+"----"+PictureSelector.obtainMultipleResult(data).get(0).getDuration());

                    Map<String,String> mapImg=new HashMap<>();
                    mapImg.put("deviceToken", device_token);
                    mapImg.put("deviceType", "android");
                    mapImg.put("userId", userId);
                    mapImg.put("verCode", UrlUtil.code);
                    mapFile.put("file",new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()));
                    // The local compressed file is shown at once, before the upload finishes.
                    GlideUtil.GlideImage(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath(),mIvImg);
                    showProgressDialog("加载中");
                    // Request code 0 routes the upload reply to case 0 in onSuccess.
                    OkGoUtil.postHttpFile(0, UrlUtil.uphead1,mapImg,mapFile, DoPersonnelTaskActivity.this);

                    break;
            }
        }
    }
}
