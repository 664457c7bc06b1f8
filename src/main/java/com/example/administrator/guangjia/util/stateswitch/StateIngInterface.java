package com.example.administrator.guangjia.util.stateswitch;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 内容状态显示的接口
 */
public interface StateIngInterface {
    /**
     * Text shown while loading, such as a progress hint.
     */
    void setPromptMessage(String message);

    /**
     * 是否显示
     *
     * @param visible 显示
     */
    void visible(boolean visible);

    /**
     * 获取当前内容状态View
     *
     * @return 内容状态View
     */
    @NonNull
    View getView();
}
