/*
 * Screen for adding a personnel task. setListener wires two views: the submit button validates the
 * name and count, shows a progress dialog and posts them with the device and user fields, and the
 * title's right view opens PersonnelTaskListActivity. onSuccess closes the dialog, logs the raw
 * reply, parses it into a SuccessBean and toasts its message. onFail closes the dialog and shows a
 * fixed toast.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

public class AddPersonnelTaskActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.tv_taskName)
    TextView mTvTaskName;
    @BindView(R.id.tv_taskNum)
    TextView mTvTaskNum;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private SuccessBean successBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_task);
        ButterKnife.bind(this);
        setTitle("添加人事任务", "任务列表");
        // Must come after ButterKnife.bind, because setListener dereferences mBtnSubmit, which is
        // null until binding fills it.
        setListener();
    }

    private void setListener() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the empty check, so spaces alone are rejected,
                // and the trimmed text is what gets sent.
                if (mTvTaskName.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入任务名称");
                } else if (mTvTaskNum.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入任务数量");
                } else {
                    showProgressDialog("加载中...");
                    // map is not declared in this class but inherited. The other screens build a
                    // new HashMap on each submit; here put overwrites the same six keys on every
                    // tap.
                    map.put("deviceToken", device_token);
                    map.put("deviceType", "android");
                    map.put("userId", userId);
                    map.put("verCode", UrlUtil.code);
                    map.put("taskName", mTvTaskName.getText().toString().trim());
                    map.put("taskNum", mTvTaskNum.getText().toString().trim());
                    OkGoUtil.postHttp(0, UrlUtil.UrlAddPersonnelTask, map, AddPersonnelTaskActivity.this);
                }

            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddPersonnelTaskActivity.this, PersonnelTaskListActivity.class));
            }
        });

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is closed first, before parsing, so it goes away even if parsing the
                // reply throws.
                dismissProgressDialog();
                Log.e("pppppppp", "run: " + json);
                successBean = new Gson().fromJson(json, SuccessBean.class);
                ToastUtil.showToast(successBean.getMsg());
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }
}
