/*
 * Stand-in for the OkGo 3.x HTTP API this app calls: runOnUiThread posts a task to the main
 * thread, where every OkGo callback runs.
 */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    private static Handler mainHandler;

    private HttpUtils() {
    }

    public static synchronized void runOnUiThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
