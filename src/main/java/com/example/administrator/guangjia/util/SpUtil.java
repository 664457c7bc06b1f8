package com.example.administrator.guangjia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.guangjia.MyApplication;

/**
 * 本地存储工具类：所有值存在同一个 SharedPreferences 文件里（登录信息、筛选条件、开关等）。
 * Many screens read it from field initialisers, i.e. with an Activity or Fragment that is not
 * attached yet (its base context or getActivity() is still null). In that case the application
 * context is used, so the same file is read whichever context is passed.
 */
public class SpUtil {

    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        Context app = null;
        if (context != null) {
            try {
                app = context.getApplicationContext();
            } catch (RuntimeException notAttachedYet) {
                // ContextWrapper without a base context
            }
        }
        if (app == null) {
            app = MyApplication.getMyContext();
        }
        return app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
