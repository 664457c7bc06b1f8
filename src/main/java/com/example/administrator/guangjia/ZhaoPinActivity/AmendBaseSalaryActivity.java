/*
 * Lets the user enter a new base salary for the record passed in as infoId, and posts it to the
 * server. onCreate binds the views and reads infoId. The submit click builds the request map and
 * starts the POST, with this activity as the callback. onSuccess shows the server message and
 * closes the screen with RESULT_OK, so the opener can react.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class AmendBaseSalaryActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.et_amend)
    EditText mEtAmend;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Record id taken from the launching intent's infoId extra. It is 0 when the extra is absent,
     * and it is sent as text in the request.
     */
    private int infoId;
    private SuccessBean successBean;
    /**
     * Request parameters, reused on every submit. Each key is overwritten, so a second submit
     * sends the newest salary.
     */
    public Map<String, String> map = new HashMap<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_base_salary);
        ButterKnife.bind(this);
        setTitle("修改工资","");
        infoId = getIntent().getIntExtra("infoId", 0);
        setListener();
    }

    private void setListener() {
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input stops here with a toast, and no request is sent.
                if (mEtAmend.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请输入工资");
                } else {
                    showProgressDialog("加载中...");
                    map.put("deviceToken", device_token);
                    map.put("deviceType", "android");
                    map.put("userId", userId);
                    map.put("verCode", UrlUtil.code);
                    map.put("infoId", infoId+"");
                    map.put("baseSalary", mEtAmend.getText().toString().trim());
                    // Request code 0; onSuccess does not read it.
                    OkGoUtil.postHttp(0, UrlUtil.UrlAddUserBaseSalary, map , AmendBaseSalaryActivity.this);
                }
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // The work moves to the UI thread before it touches the dialog, the toast and the activity
        // result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                Log.e("pppppppp", "run: "+json );
                successBean = new Gson().fromJson(json, SuccessBean.class);
                ToastUtil.showToast(successBean.getMsg());
                Intent intent = new Intent();
                // RESULT_OK is set and the screen finishes whatever code the server returned; only
                // the toasted message tells the user the outcome.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }
}
