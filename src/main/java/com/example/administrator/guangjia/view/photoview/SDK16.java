/*
 * Provides a static postOnAnimation helper taking a view and a runnable, targeted at API 16.
 */
package com.example.administrator.guangjia.view.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    
    public static void postOnAnimation(View view, Runnable runnable) {
    }
}
