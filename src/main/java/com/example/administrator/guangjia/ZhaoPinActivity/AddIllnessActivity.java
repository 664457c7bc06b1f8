/*
 * Screen for adding an illness under a chosen category. Tapping the category label opens
 * TiXiBingListActivity for a result, and onActivityResult stores the returned dsName text and
 * dsId. The submit button checks both inputs, then posts the illness name and dsId together with
 * the device and user fields. The reply is parsed into a SuccessBean in onSuccess and its message
 * is toasted, while onFail shows a fixed toast. The right title action opens IllnessListActivity.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class AddIllnessActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.tv_selectTiXiBing)
    TextView mSelectTvTiXiBing;
    @BindView(R.id.et_illness)
    EditText mEtIllness;

    /**
     * Category id picked on the selection screen; it stays 0 until a result arrives and is sent as
     * text, so 12 becomes "12".
     */
    private int dsId;
    private SuccessBean successBean;
    @OnClick({R.id.tv_selectTiXiBing, R.id.btn_submit, R.id.tv_baseright})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_selectTiXiBing:
                // Request code 100 must match the case in onActivityResult. This screen passes
                // type 2, where AddTiXiBingActivity passes 1.
                startActivityForResult(new Intent(this, TiXiBingListActivity.class).putExtra("type", 2), 100);
                break;
            case R.id.btn_submit:
                // The name check trims the text, so a name of spaces alone is refused; the name is
                // still posted as typed.
                if (mSelectTvTiXiBing.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请选择体系病");
                    return;
                }
                if (mEtIllness.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入疾病名称");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", userId);
                map.put("verCode", UrlUtil.code);
                map.put("dName", mEtIllness.getText().toString());
                map.put("dsId", dsId + "");
                OkGoUtil.postHttp(0, UrlUtil.UrlAddIllness, map, this);
                break;
            case R.id.tv_baseright:
                startActivity(new Intent(this, IllnessListActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_illness);
        ButterKnife.bind(this);
        setTitle("添加疾病", "疾病列表");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts whenever data is non-null, whatever the resultCode. If the dsId extra is absent,
        // dsId falls back to 0.
        if (data != null) {
            switch (requestCode) {
                case 100:
                    mSelectTvTiXiBing.setText(data.getStringExtra("dsName"));
                    dsId = data.getIntExtra("dsId", 0);
                    break;
            }
        }
    }


    @Override
    public void onSuccess(int requestCode, String json) {
        // Parsing and the toast run inside runOnUiThread, so they touch the UI on the main thread
        // whichever thread delivers the callback. The requestCode argument is not consulted.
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
