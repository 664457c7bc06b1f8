package com.example.administrator.guangjia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转：在当前页面之上打开另一个页面（当前页面保留）。
 */
public class IntentUtil {

    public static void overlay(Context context, Class<?> targetClazz) {
        Intent intent = new Intent(context, targetClazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
