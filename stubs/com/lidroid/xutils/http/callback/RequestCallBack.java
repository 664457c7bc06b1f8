/*
 * Stand-in for the xUtils HTTP API this app calls: the callback of HttpUtils.send. Every method
 * runs on the main thread. Requests are made over okhttp3.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** Before the request goes out. */
    public void onStart() {
    }

    /** Upload progress of a multipart body: bytes sent so far out of total. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    /** The server answered with a 2xx status; responseInfo.result is the body text. */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** No answer, or an answer with an error status; msg describes it. */
    public abstract void onFailure(HttpException error, String msg);
}
