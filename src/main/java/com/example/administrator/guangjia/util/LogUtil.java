package com.example.administrator.guangjia.util;

import android.util.Log;

/**
 * 打日志；过长的内容（如整段服务器回复）分段打印，免得被 Logcat 截断。
 */
public class LogUtil {
    private static final int MAX_LENGTH = 3000;

    public static void e(String tag, String msg) {
        if (msg == null) {
            Log.e(tag, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.e(tag, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
    }
}
