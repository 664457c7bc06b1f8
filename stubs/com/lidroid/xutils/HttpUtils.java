/*
 * Stand-in for the xUtils HTTP API this app calls: HttpUtils.send(method, url, params, callback)
 * over okhttp3. A POST sends a url-encoded form, or multipart/form-data when a file was added; a
 * GET sends the parameters as the query string. The call runs on okhttp's threads and every
 * callback runs on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class HttpUtils {

    /** Shared by all instances so that they share okhttp's connection pool and threads. */
    private static final OkHttpClient SHARED_CLIENT = new OkHttpClient();

    private static Handler mainHandler;

    private OkHttpClient client = SHARED_CLIENT;

    /** Read timeout in milliseconds. */
    public HttpUtils configSoTimeout(int timeout) {
        client = client.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        Request request;
        try {
            request = buildRequest(method, url, params, callBack);
        } catch (IllegalArgumentException e) {
            // A malformed url: reported like any other failed request.
            fail(callBack, new HttpException(0, e.getMessage(), e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(0, String.valueOf(e.getMessage()), e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    fail(callBack, new HttpException(code, String.valueOf(e.getMessage()), e));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    String message = code + " " + response.message();
                    fail(callBack, new HttpException(code, message, null));
                    return;
                }
                final ResponseInfo<T> info = new ResponseInfo<>(code, (T) body);
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(info);
                    }
                });
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url,
                                        RequestParams params, RequestCallBack<?> callBack) {
        if (params == null) {
            params = new RequestParams();
        }
        if (method == HttpRequest.HttpMethod.GET) {
            HttpUrl httpUrl = HttpUrl.get(url);
            return new Request.Builder().url(params.toQuery(httpUrl)).get().build();
        }
        RequestBody body = params.toBody();
        if (params.hasFiles()) {
            body = new ProgressBody(body, callBack);
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private static void fail(final RequestCallBack<?> callBack, final HttpException error) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }

    private static synchronized void runOnMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /** Reports upload progress to RequestCallBack.onLoading while the body is written. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final RequestCallBack<?> callBack;

        ProgressBody(RequestBody delegate, RequestCallBack<?> callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            loading(total, 0);
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    loading(total, written);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }

        private void loading(final long total, final long current) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callBack.onLoading(total, current, true);
                }
            });
        }
    }
}
