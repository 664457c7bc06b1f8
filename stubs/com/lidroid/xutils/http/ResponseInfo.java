/*
 * Stand-in for the xUtils HTTP API this app calls: the answer handed to
 * RequestCallBack.onSuccess; result holds the response body as a String. Requests are made over
 * okhttp3.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
