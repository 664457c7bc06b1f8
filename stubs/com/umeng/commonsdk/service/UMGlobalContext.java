package com.umeng.commonsdk.service;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Stand-in for the class the analytics jar (8.0.0) calls but the served common jar (1.5.4) lacks:
 * the application context, its version name and process. This app runs in one process.
 */
public class UMGlobalContext {
    private static final UMGlobalContext INSTANCE = new UMGlobalContext();
    private static Context appContext;

    public static UMGlobalContext getInstance() {
        return INSTANCE;
    }

    public static Context getAppContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return appContext;
    }

    public String getAppVersion() {
        if (appContext == null) {
            return "";
        }
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getProcessName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public boolean isMainProcess(Context context) {
        return true;
    }
}
