/*
 * Lets the user type an entry and post it to the add_jiqiao endpoint, and closes the screen when
 * the server reports success. A commit click reads the info extra and the text, fills the shared
 * request map from stored preferences and the field, then starts the post and shows a progress
 * dialog. The HttpCallback methods dismiss that dialog and either finish or show a failure toast.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.bean.Zhanquqingkuang;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class JiQiaoAddActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.edit_jiqiao)
    EditText mEtJiQiao;
    private Zhanquqingkuang.Info info;
    /**
     * Kept for the activity's life. Every submit writes all seven keys again, so each request
     * carries only the current values.
     */
    Map<String, String> map = new HashMap<>();

    @OnClick(R.id.btn_commit)
    public void btClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                info= (Zhanquqingkuang.Info) getIntent().getSerializableExtra("info");
                String name = mEtJiQiao.getText().toString();
                // An empty entry stops here with a toast, before any preference read or network
                // call.
                if (name.isEmpty()) {
                    ToastUtil.showToast("请填写技巧");
                    return;
                }
                String id = SpUtil.getString(this, "userId", "");
                // Missing preferences fall back to an empty userId and an infoId of 0, and these
                // are still sent.
                int infoId = SpUtil.getInt(this, "infoId", 0);
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", id + "");
                map.put("verCode", UrlUtil.code);
                map.put("taskId", String.valueOf(info.getTaskId()));
                map.put("infoId", infoId + "");
                map.put("opinion", mEtJiQiao.getText().toString());

                // Request code 1 is passed through, but onSuccess does not look at it.
                OkGoUtil.postHttp(1, UrlUtil.add_jiqiao, map, this);
                showProgressDialog("");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiqiao_add);
        ButterKnife.bind(this);
        setTitle("添加技巧","");
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // The reply is handled on the UI thread because it dismisses the dialog, shows a toast and
        // may finish the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                Log.e( "333333333", "run: " +json );
                Gson gson = new Gson();
                SuccessBean successBean = gson.fromJson(json, SuccessBean.class);
                // Any code other than 1 only closes the dialog and leaves the entry on screen for
                // another try.
                if (successBean.getCode() == 1) {
                    ToastUtil.showToast("提交成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void onFail(Throwable e) {
        dismissProgressDialog();
        ToastUtil.showToast("提交失败");
    }
}
