package com.example.administrator.guangjia.util;

import android.util.Log;

/**
 * 日志输出，可整体关闭。
 */
public class Logger {

    private static final boolean ENABLED = true;

    public static void e(String tag, String msg) {
        if (ENABLED) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (ENABLED) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
