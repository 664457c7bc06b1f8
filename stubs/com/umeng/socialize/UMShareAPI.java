/*
 * Stand-in for the Umeng social sign-in service this app calls (WeChat sign-in through
 * getPlatformInfo). No sign-in service is reachable, so every request answers onStart and then
 * onCancel on the main thread, as when the user backs out of the sign-in.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final String TAG = "UMShareAPI";
    /** The action number reported for a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform,
                                final UMAuthListener listener) {
        Log.i(TAG, "getPlatformInfo " + platform + ": no sign-in service, answering cancelled");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onCancel(platform, ACTION_GET_PROFILE);
            }
        });
    }

    /** Results of the sign-in screens; the stand-in opens none, so there is nothing to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops pending answers for the screen that is going away. */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
