package com.example.administrator.guangjia.util.stateswitch;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 异常状态出现时显示的接口
 */
public interface StateEmptyInterface {
    /**
     * 重试监听器
     */
    interface OnRetryListener {
        /**
         * 当重试点击回调
         */
        void onRetry();
    }

    /**
     * 异常状态消息提示
     *
     * @param message 消息
     */
    void setPromptMessage(String message);

    /**
     * 设置重试监听器
     *
     * @param listener 监听器
     */
    void setOnRetryListener(OnRetryListener listener);

    /**
     * 是否显示
     *
     * @param visible 显示
     */
    void visible(boolean visible);

    /**
     * 获取当前异常状态View
     *
     * @return 异常状态的View
     */
    @NonNull
    View getView();
}
