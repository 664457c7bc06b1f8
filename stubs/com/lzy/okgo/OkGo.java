/*
 * Stand-in for the OkGo 3.x HTTP API this app calls: OkGo.<String>get/post(url) start a request
 * that is sent over okhttp3 when execute(StringCallback) is called.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
