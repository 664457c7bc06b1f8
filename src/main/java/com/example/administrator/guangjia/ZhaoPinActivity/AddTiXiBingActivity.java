/*
 * Screen for adding a category. Submit posts the entered dsName with the device and user fields,
 * and the right title action opens TiXiBingListActivity with type 1. In onSuccess the reply is
 * parsed into a SuccessBean and its message is toasted on the main thread. onFail shows a fixed
 * toast.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddTiXiBingActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.et_tiXiBing)
    EditText mEtTiXiBing;
    private SuccessBean successBean;

    @OnClick({R.id.btn_submit, R.id.tv_baseright})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A blank field is not posted; otherwise its text is posted as it stands, untrimmed.
                // A new map is built on each tap, so no values carry over between
                // submits.
                if (mEtTiXiBing.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入体系病名称");
                    break;
                }
                Map<String, String> map = new HashMap<>();
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", userId);
                map.put("verCode", UrlUtil.code);
                map.put("dsName", mEtTiXiBing.getText().toString());
                OkGoUtil.postHttp(0, UrlUtil.UrlAddTiXiBing, map, this);
                break;
            case R.id.tv_baseright:
                // Started with startActivity, not for a result, so nothing the list screen returns
                // is read here.
                startActivity(new Intent(this, TiXiBingListActivity.class).putExtra("type", 1));

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tixibing);
        ButterKnife.bind(this);
        setTitle("添加体系病", "体系病列表");
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // runOnUiThread keeps the parse and toast on the main thread; the requestCode argument is
        // ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                successBean = new Gson().fromJson(json, SuccessBean.class);
                ToastUtil.showToast(successBean.getMsg());
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
    }
}
