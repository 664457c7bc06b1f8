/*
 * Form that submits a link and its source channel for the record named by the "ytid" intent extra.
 * On open, and on the header's right button, it loads the selectable sources with request code 0.
 * Only after a successful load does tapping the source field open ChooseIllActivity with that
 * JSON, and the chosen name fills the field. Submitting checks both fields and posts with request
 * code 1. onSuccess branches on the request code, and a successful submit closes the screen.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.ChooseIllActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_taskfrom;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddlinkActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.btn_post)
    Button btnPost;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Holds the last successful source-list response so it can be passed to the picker.
     */
    private String json = "";
    private int tdId;
    /**
     * Holds the id of the source returned by the picker.
     */
    String idfrom = "";
    /**
     * postData reads userId again into a local variable that shadows this field.
     */
    String id = SpUtil.getString(this, "userId", "");
    Map<String, String> map = new HashMap<>();
    /**
     * Stays null if the intent has no "ytid" extra; getDate then sends the text "null" through
     * string concatenation.
     */
    String ytid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addlinkjilu);
        ButterKnife.bind(this);
        setTitle("链接", "更新");
        ytid = getIntent().getStringExtra("ytid");
        Log.i(tag, "1 ----eeee--" + ytid);
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();


            }
        });
        tvBaseright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDate();


            }
        });
        getDate();
    }

    /**
     * Shares map with postData, so it clears the map first to keep submission keys out of this
     * request.
     */
    private void getDate() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("type", "link");
        map.put("ytdId", ytid + "");
        showProgressDialog("正在加载");
        // Request code 0 selects the source-list branch in onSuccess.
        OkGoUtil.postHttp(0, UrlUtil.getshequleixing, map, this);
    }

    String tag = "链接";

    public void postData() {
        Log.i(tag, "1 ------" + ytid);
        String id = SpUtil.getString(this, "userId", "");

        // Both fields are checked after trimming, and the trimmed values are what get sent.
        if (MyTextUtil.isEmpty(edTitle.getText().toString().trim())) {
            ToastUtil.showToast("链接地址不可为空");

        } else if (MyTextUtil.isEmpty(tvFrom.getText().toString().trim())) {
            ToastUtil.showToast("来源不可为空");
        } else {
            map.clear();
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            map.put("channel", tvFrom.getText().toString().trim());
            map.put("prUrl", edTitle.getText().toString().trim());
            map.put("ytdId", ytid);
            showProgressDialog("正在加载");
            // Request code 1 selects the submission branch in onSuccess.
            OkGoUtil.postHttp(1, UrlUtil.addworkjilu1, map, this);
        }

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        Log.i(tag, "json  " + response);
        dismissProgressDialog();
        if (requestCode == 0) {
            // The server's message is shown whether or not the code is 1.
            A_taskfrom bean = new Gson().fromJson(response, A_taskfrom.class);
            ToastUtil.showToast(bean.getMsg());
            if (bean.getCode() == 1) {
                json = response;
                edTitle.setText("");
                // The listener is installed only after a successful load; a reload replaces it.
                // 0x43 identifies the picker's result in onActivityResult.
                tvFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddlinkActivity.this, ChooseIllActivity.class);
                        intent.putExtra("type", "addfrom");
                        intent.putExtra("json", json);
                        startActivityForResult(intent, 0x43);

                    }
                });
            }
        } else {
            // Every request code other than 0 is parsed as a submission reply; the screen closes
            // only on code 1.
            A_baseBean bean = new Gson().fromJson(response, A_baseBean.class);
            ToastUtil.showToast(bean.getMsg());
            if (bean.getCode() == 1) {

                finish();
            }

        }


    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
        // Handles failures of both requests, so the dialog is dismissed either way.
        dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result shows the toast whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.showToast("放弃选择");
        } else {
            switch (requestCode) {
                case 0x43:
                    // A null data intent is skipped; otherwise the picker's "name" and "id" extras
                    // fill the field and idfrom.
                    if (data != null) {
                        tvFrom.setText(data.getExtras().getString("name"));
                        idfrom = "" + data.getExtras().getInt("id");

                    }
                    break;
            }
        }

    }

}
