package com.example.administrator.guangjia.tool;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.Request;

/**
 * 带加载框的 OkGo 字符串回调：请求开始时显示“正在加载…”，结束（成功或失败）后关闭。
 */
public abstract class StringDialogCallback extends StringCallback {

    private final Activity mActivity;
    private ProgressDialog mDialog;

    public StringDialogCallback(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mDialog.setMessage("正在加载…");
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (mDialog != null && mDialog.isShowing() && !mActivity.isFinishing()) {
            mDialog.dismiss();
        }
    }
}
