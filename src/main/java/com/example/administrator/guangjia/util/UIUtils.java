package com.example.administrator.guangjia.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

/**
 * 界面工具：加载对话框、相册选图的结果。
 */
public class UIUtils {

    /**
     * 用指定布局做一个不可取消的加载对话框（未显示）
     */
    public static Dialog getProcessDialog(Activity context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 相册返回的图片 Uri
     */
    public static Uri getPickPhotoUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }
}
