/*
 * Screen for adding one text entry tied to a record whose id arrives as the Intent extra "id",
 * with an optional "pvId" extra. The post button runs `initData`. It rejects blank text, then
 * posts the text with patientId and pvId to `UrlUtil.addhuifang`. Code 1 closes the screen, code 2
 * calls `chongDeng` from `BaseActivity`, and anything else toasts the server message. The right
 * title button opens `VisitsActivity` with the same id under the key "pid".
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

/**
 * 增加回访
 */

public class AddhuifangActvity extends BaseActivity {

    @BindView(R.id.post)
    Button post;
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * Replaced by the "id" extra in `onCreate`; it is both sent as "patientId" and forwarded as
     * "pid" to `VisitsActivity`.
     */
    String pid = "";
    String pvId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addhuifanginfo);
        ButterKnife.bind(this);
        pid = getIntent().getStringExtra("id");
        // A missing "pvId" extra is stored as "" so the request always carries a non-null pvId
        // parameter.
        if (getIntent().getStringExtra("pvId") == null) {
            pvId = "";
        } else {
            pvId = getIntent().getStringExtra("pvId");
        }
        initView();
    }

    public void initView() {
        setTitle("添加回访信息","回访列表");
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initData();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed on under the key "pid", not "id", which is the key this screen
                // itself reads.
                startActivity(new Intent(AddhuifangActvity.this, VisitsActivity.class).putExtra("pid", pid));

            }
        });
    }

    public void initData() {
        // Text that is only whitespace is treated as empty and falls through to the toast at the
        // end.
        if(edName.getText() != null && edName.getText().toString().trim().length() != 0) {
            String id = SpUtil.getString(this,"userId","");
            // The trimmed text is sent as "visitContent", along with the stored user id, verCode
            // and device token.
            OkHttpClientManager.postAsyn(UrlUtil.addhuifang, new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("userId", id), new OkHttpClientManager.Param("verCode", UrlUtil.code), new OkHttpClientManager.Param("visitContent", edName.getText().toString().trim()), new OkHttpClientManager.Param("patientId", pid), new OkHttpClientManager.Param("pvId", pvId), new OkHttpClientManager.Param("deviceToken", device_token), new OkHttpClientManager.Param("deviceType", "android")}, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Request failures are only logged, tagged with the pvId in use; no toast is
                    // shown.
                    Log.i("namename", pvId + "----" + e.toString());
                }

                @Override
                public void onResponse(GetCodeInfo response) {
                    Log.i("namename", pvId + "----" + response.toString());
                    // Code 2 triggers the base class's `chongDeng` handling and leaves the form
                    // open.
                    if (response.getCode() == 1) {//添加成功
                        ToastUtil.showToast("添加成功");
                        AddhuifangActvity.this.finish();
                    } else if (response.getCode() == 2) {//重登陆
                        chongDeng();
                    } else {
                        ToastUtil.showToast("请求失败" + response.getMsg());
                    }

                }
            });

        }else {
            ToastUtil.showToast("回访内容不可为空");
        }
    }
}
