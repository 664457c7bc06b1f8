/*
 * Reports per-position file upload results: a Base64 string, or the failure.
 */
package com.example.administrator.guangjia.gaga.utils;

/**
 * 描述: 请求结果接口回调.
 */
public interface HttpStringBase64Callback  {
    void onUpFileSuccess(int type,int postion, String base64Code);
    void onUpFileFail(Throwable ex,int position);
}
