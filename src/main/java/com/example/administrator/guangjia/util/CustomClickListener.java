package com.example.administrator.guangjia.util;

import android.view.View;

/**
 * 防重复点击：两次点击相隔不到 MIN_CLICK_DELAY_TIME 毫秒时，第二次交给 onFastClick，
 * 否则交给 onSingleClick。用在提交按钮上，避免同一单提交两次。
 */
public abstract class CustomClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    /** 一次正常的点击 */
    protected abstract void onSingleClick();

    /** 间隔过短的重复点击 */
    protected abstract void onFastClick();
}
