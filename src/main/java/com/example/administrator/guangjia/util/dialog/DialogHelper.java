package com.example.administrator.guangjia.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogConfirmListener;

/**
 * 弹窗工具类：先用 showXxxDialog 准备好一个对话框，再调用 {@link #show()} 显示，
 * {@link #dismissDialog()} 关闭当前对话框。
 * 点“取消”时回调构造时传入的取消监听（或 showConfirmDialog 单独传入的那个），
 * 对话框随之关闭；点“确定”时回调确定监听，对话框同样随之关闭。
 */
public class DialogHelper {

    private final Context mContext;
    private final OnDialogCancelListener mCancelListener;
    private AlertDialog mDialog;

    public DialogHelper(Context context, OnDialogCancelListener cancelListener) {
        mContext = context;
        mCancelListener = cancelListener;
    }

    /** 加载中对话框（可取消） */
    public void showLoadingDialog(String message) {
        showLoadingDialog(message, true);
    }

    /** 加载中对话框 */
    public void showLoadingDialog(String message, boolean cancelable) {
        int pad = dp(20);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(mContext));
        TextView text = new TextView(mContext);
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        replace(new AlertDialog.Builder(mContext)
                .setView(layout)
                .setCancelable(cancelable)
                .create());
    }

    /** 确认对话框：提示文字，“确定”/“取消” */
    public void showConfirmDialog(String message, OnDialogConfirmListener confirmListener) {
        showConfirmDialog(message, "确定", "取消", confirmListener, mCancelListener);
    }

    /** 确认对话框：自定义按钮文字 */
    public void showConfirmDialog(String message, String confirmText, String cancelText,
                                  OnDialogConfirmListener confirmListener) {
        showConfirmDialog(message, confirmText, cancelText, confirmListener, mCancelListener);
    }

    /** 确认对话框：自定义按钮文字和取消监听 */
    public void showConfirmDialog(String message, String confirmText, String cancelText,
                                  final OnDialogConfirmListener confirmListener,
                                  final OnDialogCancelListener cancelListener) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (confirmListener != null) {
                    confirmListener.onDialogConfirmListener(dialog);
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (cancelListener != null) {
                    cancelListener.onDialogCancelListener(dialog);
                }
            }
        });
        replace(dialog);
    }

    /** 长文本通知（可滚动），只有“确定”按钮 */
    public void showLongMessageDialog(String message, final OnDialogConfirmListener confirmListener) {
        int pad = dp(20);
        ScrollView scrollView = new ScrollView(mContext);
        TextView text = new TextView(mContext);
        text.setText(message);
        text.setPadding(pad, pad, pad, pad);
        scrollView.addView(text);
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("通知")
                .setView(scrollView)
                .setCancelable(false)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (confirmListener != null) {
                    confirmListener.onDialogConfirmListener(dialog);
                }
            }
        });
        replace(dialog);
    }

    /** 显示最近准备好的对话框 */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /** 关闭当前对话框 */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** 换成新的对话框；旧的如果是加载框等仍在显示，先关掉 */
    private void replace(AlertDialog dialog) {
        dismissDialog();
        mDialog = dialog;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
