package com.example.administrator.guangjia.tool;

/**
 * 防止按钮连续点击：同一个按钮 id 在间隔时间内再次点击算作重复点击。
 */
public class ButtonUtils {

    /** 两次点击的最小间隔（毫秒） */
    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * @param buttonId 按钮 id（调用方传入的键）
     * @return true 表示是重复点击，应忽略
     */
    public static synchronized boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
