package com.example.administrator.guangjia.manageTask;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PicToUrlBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.manageTask.bean.ManageTaskBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UriPath;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 做管理任务：ManageTaskDetailActivity 把任务（"ManageTaskBean"）传来，这里填写一条执行记录。
 * 点图片框从相册选图，每张先传到 UrlUtil.uphead1 换回图片名；提交时把 userTaskId、内容和
 * 以 ";" 连接的图片名发到 UrlUtil.addManageTaskDetail（与任务详情里 content / images 的形式一致），
 * 返回 code 1 即关闭。
 */
public class AddTaskActivity extends BaseActivity implements View.OnClickListener, HttpCallback {
    private static final int PICK_IMAGE = 188;
    private static final int UPLOAD = 0;
    private static final int COMMIT = 1;

    private ManageTaskBean manageTaskBean;
    private EditText edContent;
    private ImageView ivImg;
    private TextView tvImgCount;
    /** 已上传的图片名 */
    private List<String> images = new ArrayList<>();
    private String tag = "做任务";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_manage_task);
        manageTaskBean = (ManageTaskBean) getIntent().getSerializableExtra("ManageTaskBean");
        setTitle(manageTaskBean != null ? manageTaskBean.getTaskName() : "做任务", "");
        edContent = (EditText) findViewById(R.id.ed_task_content);
        ivImg = (ImageView) findViewById(R.id.iv_task_img);
        tvImgCount = (TextView) findViewById(R.id.tv_task_img_count);
        Button btnCommit = (Button) findViewById(R.id.btn_task_commit);
        ivImg.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_task_img:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.btn_task_commit:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        String path = UriPath.getRealPathFromUri(this, uri);
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast("无法读取这张图片");
            return;
        }
        GlideUtil.GlideImage(path, ivImg);
        Map<String, String> mapImg = new HashMap<>();
        mapImg.put("deviceToken", device_token);
        mapImg.put("deviceType", "android");
        mapImg.put("userId", userId);
        mapImg.put("verCode", UrlUtil.code);
        Map<String, File> mapFile = new HashMap<>();
        mapFile.put("file", new File(path));
        showProgressDialog("正在上传");
        OkGoUtil.postHttpFile(UPLOAD, UrlUtil.uphead1, mapImg, mapFile, this);
    }

    private void commit() {
        String content = edContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("内容不能为空");
            return;
        }
        if (manageTaskBean == null) {
            ToastUtil.showToast("没有此任务");
            return;
        }
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("userTaskId", String.valueOf(manageTaskBean.getUserTaskId()));
        map.put("content", content);
        map.put("images", TextUtils.join(";", images));
        showProgressDialog("正在提交");
        OkGoUtil.postHttp(COMMIT, UrlUtil.addManageTaskDetail, map, this);
    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                Log.i(tag, requestCode + "  " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") != 1) {
                        ToastUtil.showToast(jsonObject.optString("msg"));
                        return;
                    }
                    if (requestCode == UPLOAD) {
                        PicToUrlBean picBean = new Gson().fromJson(json, PicToUrlBean.class);
                        images.add(picBean.getAbsolutePath());
                        tvImgCount.setText("已上传 " + images.size() + " 张图片");
                    } else {
                        ToastUtil.showToast("提交成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onFail(Throwable e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
