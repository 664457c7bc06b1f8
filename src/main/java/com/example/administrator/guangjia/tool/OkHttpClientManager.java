package com.example.administrator.guangjia.tool;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * OkHttp（2.x）封装：表单 POST，结果用 Gson 解析成回调声明的类型（String 则原样返回），
 * 回调都在主线程执行。
 */
public class OkHttpClientManager {

    private static OkHttpClientManager sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    private static synchronized OkHttpClientManager getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpClientManager();
        }
        return sInstance;
    }

    /**
     * 异步的 post 请求（表单）
     *
     * @param url      地址
     * @param params   表单字段
     * @param callback 结果回调（主线程）
     */
    public static void postAsyn(String url, Param[] params, ResultCallback<?> callback) {
        getInstance().doPost(url, params, callback);
    }

    private void doPost(String url, Param[] params, final ResultCallback<?> callback) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Param param : params) {
                builder.add(param.key, param.value == null ? "" : param.value);
            }
        }
        final Request request = new Request.Builder().url(url).post(builder.build()).build();
        callback.onBefore(request);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendFailed(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        sendFailed(request, new IOException("HTTP " + response.code()), callback);
                        return;
                    }
                    Object result = callback.mType == String.class
                            ? body : mGson.fromJson(body, callback.mType);
                    sendSuccess(result, callback);
                } catch (Exception e) {
                    sendFailed(request, e, callback);
                }
            }
        });
    }

    private void sendFailed(final Request request, final Exception e, final ResultCallback<?> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    private void sendSuccess(final Object result, final ResultCallback<?> callback) {
        mDelivery.post(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                ((ResultCallback<Object>) callback).onResponse(result);
                callback.onAfter();
            }
        });
    }

    /**
     * 请求结果回调；T 取自子类声明的泛型参数，例如 {@code new ResultCallback<GetCodeInfo>()}。
     */
    public static abstract class ResultCallback<T> {

        final Type mType;

        public ResultCallback() {
            mType = typeArgument(getClass());
        }

        /** 找到沿继承链第一个给出具体类型的泛型父类，例如 SunlandResult&lt;Jlzjinfo&gt; */
        private static Type typeArgument(Class<?> cls) {
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                Type superclass = c.getGenericSuperclass();
                if (superclass instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                    if (arg instanceof Class || arg instanceof ParameterizedType
                            || arg instanceof java.lang.reflect.GenericArrayType) {
                        return $Gson$Types.canonicalize(arg);
                    }
                }
            }
            return String.class;
        }

        /** 请求发出前（调用线程） */
        public void onBefore(Request request) {
        }

        /** 成功或失败回调之后（主线程） */
        public void onAfter() {
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /** 一个表单字段 */
    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
