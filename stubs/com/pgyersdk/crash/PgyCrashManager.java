/*
 * Stand-in for the Pgyer crash-reporting service this app registers with: nothing is sent
 * anywhere; registrations and caught exceptions are written to the log.
 */
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {

    private static final String TAG = "PgyCrashManager";

    private PgyCrashManager() {
    }

    public static void register(Context context) {
        Log.d(TAG, "register " + (context != null ? context.getClass().getName() : null));
    }

    public static void unregister() {
        Log.d(TAG, "unregister");
    }

    public static void reportCaughtException(Context context, Throwable throwable) {
        Log.w(TAG, "caught exception", throwable);
    }
}
