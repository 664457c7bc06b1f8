package com.example.administrator.guangjia.util;

import android.view.View;

/**
 * 防重复点击的点击监听：间隔足够的点击走 {@link #onSingleClick()}，过快的再次点击走 {@link #onFastClick()}。
 */
public abstract class CustomClickListener implements View.OnClickListener {

    /** 两次有效点击的最小间隔（毫秒） */
    private static final long INTERVAL = 1000;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (mLastClickTime == 0 || now - mLastClickTime >= INTERVAL || now < mLastClickTime) {
            mLastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
