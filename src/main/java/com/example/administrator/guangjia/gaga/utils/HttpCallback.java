/*
 * Receives a request's result: its request code and body, or the error.
 */
package com.example.administrator.guangjia.gaga.utils;

/**
 * 描述: 请求结果接口回调.
 */
public interface HttpCallback {

    void onSuccess(int type, String result);
    void onFail(Throwable ex);
}
