/*
 * Wraps OkGo requests behind HttpCallback: GET, form POST, multipart file POST and JSON POST. Each
 * method copies a parameter map into the request params and starts the request asynchronously.
 * When it finishes, the caller's requestCode and the response body go to onSuccess, or the
 * request's exception goes to onFail. The requestCode lets one HttpCallback tell several
 * outstanding requests apart. The two instance methods keep their callback in mCallback and read
 * it only when the response arrives; the static methods capture their callback per call instead.
 * Most variants drop empty values before sending, but postHttpFile and the instance methods send
 * every entry.
 */
package com.example.administrator.guangjia.gaga.utils;

import android.text.TextUtils;
import android.util.Log;

import com.example.administrator.guangjia.util.Logger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OkGoUtil {
    private static final String TAG = "TAG123";
    static String userId;
    static String device_token;
    /**
     * Written by getHttp and the instance postHttp and read inside their response callbacks, so on
     * one object each response goes to whichever callback was stored last.
     */
    HttpCallback mCallback;
    HttpStringBase64Callback httpStringBase64Callback;

    public void getHttp(final int requestCode, String url, Map<String, String> parameters, HttpCallback callback) {
        mCallback = callback;
        GetRequest getRequest = OkGo.get(url);
        // Every entry is sent, including empty values; parameters must not be null.
        for (String key : parameters.keySet()) {
            getRequest.params(key, parameters.get(key));
        }
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mCallback.onSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first, then the response's exception is passed to onFail; no
                // body is reported on error.
                super.onError(response);
                mCallback.onFail(response.getException());
            }

        });
    }

    public void postHttp(final Object tag, final int requestCode, String url, Map<String, String> parameters, HttpCallback callback) {
        mCallback = callback;
        // The tag groups the request inside OkGo so that callers can cancel it by that tag.
        PostRequest postRequest = OkGo.post(url).tag(tag);
        for (String key : parameters.keySet()) {
            postRequest.params(key, parameters.get(key));
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mCallback.onSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mCallback.onFail(response.getException());
            }

        });
    }

    /**
     * Static, so the final callback is captured per call; plain values and one File per key all go
     * into params, and every value is logged.
     */
    public static void postHttpFile(final int requestCode, String url, Map<String, String> parameters, Map<String, File> files, final HttpCallback callback) {
        PostRequest postRequest = OkGo.post(url);
        for (String key : parameters.keySet()) {
            postRequest.params(key, parameters.get(key));

            Logger.e("TAG123", "postHttp: " + parameters.get(key));
        }
        for (String key : files.keySet()) {
            // Attaching a File to the params makes OkGo send the body as multipart.
            postRequest.params(key, files.get(key));
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.e(TAG, "onSuccess: " + response.body());
                callback.onSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFail(response.getException());
            }

        });
    }

    /**
     * Accepts several files per key; addFileParams attaches the whole list under that key.
     */
    public static void postHttpFile2(final int requestCode, String url, Map<String, String> parameters, Map<String, List<File>> files, final HttpCallback callback) {
        PostRequest postRequest = OkGo.post(url);
        for (String key : parameters.keySet()) {
            Log.e(TAG, "postHttpFile2: ");
            // Empty and null values are skipped, so a key whose value is "" is not sent at all.
            if (!TextUtils.isEmpty(parameters.get(key)) && parameters.get(key) != null)
                postRequest.params(key, parameters.get(key));
        }
        for (String key : files.keySet()) {
            postRequest.addFileParams(key, files.get(key));
        }
        Log.e(TAG, "postHttpFile2: 已请求");
        // isMultipart(true) forces a multipart body even when files is empty.
        postRequest.isMultipart(true).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.e(TAG, "onSuccess: " + response.body());
                callback.onSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFail(response.getException());
            }

        });
    }

    /**
     * Static counterpart of postHttp without a tag; empty or null values are left out, so {a: "1",
     * b: ""} sends only a=1, though both keys are logged.
     */
    public static void postHttp(final int requestCode, String url, Map<String, String> parameters, final HttpCallback callback) {
        PostRequest postRequest = OkGo.post(url);
        for (String key : parameters.keySet()) {
            if (!TextUtils.isEmpty(parameters.get(key)))
                postRequest.params(key, parameters.get(key));
            Logger.e("post", "postHttp: key " + key + "      " + parameters.get(key));
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.e(TAG, "onSuccess: " + response.body());
                callback.onSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFail(response.getException());
            }

        });
    }

    /**
     * Takes Object values and sends their toString form, so every value must be non-null; a value
     * whose text is empty is skipped.
     */
    public static void postHttps(final int requestCode, String url, Map<String, Object> parameters, final HttpCallback callback) {
        PostRequest postRequest = OkGo.post(url);
        for (String key : parameters.keySet()) {
            if (!TextUtils.isEmpty(parameters.get(key).toString()))
                postRequest.params(key, parameters.get(key).toString());
            Logger.e("post", "postHttp: key " + key + "      " + parameters.get(key));
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.e(TAG, "onSuccess: " + response.body());
                callback.onSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFail(response.getException());
            }

        });
    }

    public static void getHttp1(final int requestCode, String url, Map<String, String> parameters, final HttpCallback callback) {

        GetRequest getRequest = OkGo.get(url);
        // Unlike the other methods, this one allows a null parameters map and then sends a bare
        // GET to url.
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                if (!TextUtils.isEmpty(parameters.get(key)))
                    getRequest.params(key, parameters.get(key));
                Logger.i("TAG123", "postHttp: key " + key + "      " + parameters.get(key));
            }
        }
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(TAG, "onSuccess: " + response.body());
                callback.onSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFail(response.getException());
            }

        });
    }

    public static void postHttpJson(final int requestCode, String url, JSONObject jsonMap, final HttpCallback callback) {
        PostRequest<String> request = OkGo.post(url);
        // upJson makes the JSONObject the raw request body instead of form fields.
        request.upJson(jsonMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(TAG, "onSuccess: " + response.body());
                        callback.onSuccess(requestCode, response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onFail(response.getException());
                    }
                });
    }


}
