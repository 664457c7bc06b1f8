/*
 * Stand-in for the OkGo 3.x HTTP API this app calls: the callback of Request.execute, receiving
 * the response body as a String. Every method runs on the main thread: onStart, then onSuccess
 * or onError, then onFinish. Requests are made over okhttp3.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

public abstract class StringCallback {

    /** Before the request goes out. */
    public void onStart(Request<String, ? extends Request> request) {
    }

    /** The server answered with a 2xx status. */
    public abstract void onSuccess(Response<String> response);

    /**
     * No answer, or an answer with an error status. response.getException() says why;
     * response.body() is the server's answer text, or the failure's message when none came.
     */
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    /** After onSuccess or onError. */
    public void onFinish() {
    }
}
