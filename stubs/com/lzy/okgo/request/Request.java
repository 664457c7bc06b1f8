/*
 * Stand-in for the OkGo 3.x HTTP API this app calls: what GET and POST requests share (tag,
 * text params, execute). execute sends the request over okhttp3 on okhttp's threads and calls
 * the StringCallback on the main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    /** Shared by all requests so that they share okhttp's connection pool and threads. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected Object tag;
    /** Text parameters in the order they were added, as {name, value}. */
    protected final List<String[]> params = new ArrayList<>();

    protected Request(String url) {
        this.url = url;
    }

    /** Labels the request (it becomes the okhttp request's tag). */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is left out of the request. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) {
            params.add(new String[]{key, value});
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    protected abstract okhttp3.Request buildRequest();

    public void execute(final StringCallback callback) {
        final Request<String, ? extends Request> self = (Request<String, ? extends Request>) this;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            // A malformed url: reported like any other failed request.
            deliver(callback, new Response<String>(0, String.valueOf(e.getMessage()), e), false);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                deliver(callback, new Response<String>(0, message, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliver(callback, new Response<String>(code, String.valueOf(e.getMessage()), e), false);
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    deliver(callback, new Response<String>(code, body, null), true);
                } else {
                    IOException e = new IOException("HTTP " + code + " " + response.message());
                    deliver(callback, new Response<String>(code, body, e), false);
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response,
                                final boolean success) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
