/*
 * Lets the user edit one text value, pre-filled from the "gz" intent extra, and posts it to the
 * server as basicSalary. onCreate binds the views and fills the field. It also wires the inherited
 * tv_right click to initData. initData checks the input, closes without a request when nothing
 * changed, and otherwise posts asynchronously. The response code then decides whether the screen
 * closes, hands off to chongDeng or shows the server message.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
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

public class SetgzActvity extends BaseActivity {
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * Holds the "gz" extra. It pre-fills the field and is used to detect unchanged input. When the
     * extra is absent it is null, so the equality check never matches and any non-empty input is
     * sent.
     */
    String oldname;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setgz);
        // Must run after setContentView, because the fields are bound from the inflated layout;
        // edName is used right below.
        ButterKnife.bind(this);
        oldname = getIntent().getStringExtra("gz");
        if (oldname != null) {
            edName.setText(oldname);
        }
        initView();
    }

    public void initView() {
        setTitle("修改昵称", "保存");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    public void initData() {
        // Input of only spaces counts as empty. The same trim is applied before comparing and
        // sending, so " 5000 " is compared and sent as "5000".
        if (edName.getText() == null || edName.getText().toString().trim().length() == 0) {
            ToastUtil.showToast("工资不可为空");
            return;
        }
        // Only the input is trimmed, not oldname. For example, oldname "5000" and input " 5000 "
        // closes at once with no request.
        if (edName.getText().toString().trim().equals(oldname)) {
            finish();
            return;
        }
        // An empty string is the default, meaning no user id is stored, which is reported instead
        // of sending the request.
        String id = SpUtil.getString(this, "userId", "");
        if (id == null || id.length() == 0) {
            ToastUtil.showToast("登录失效");
            return;
        }
        OkHttpClientManager.postAsyn(UrlUtil.setgz, new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("userId", id)
                , new OkHttpClientManager.Param("verCode", UrlUtil.code)
                , new OkHttpClientManager.Param("basicSalary", edName.getText().toString().trim())
                , new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android")}, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures are only logged and the screen stays open, so the user can press save
                // again.
                Log.i("namename", e.toString());
            }

            @Override
            public void onResponse(GetCodeInfo response) {
                Log.i("namename", response.toString());
                // 1 closes the screen and 2 calls chongDeng; any other code toasts the server's
                // msg and leaves the input in place.
                if (response.getCode() == 1) {
                    ToastUtil.showToast("修改成功");
                    finish();
                } else if (response.getCode() == 2) {
                    chongDeng();
                } else {
                    ToastUtil.showToast("请求失败" + response.getMsg());
                }
            }
        });
    }
}
