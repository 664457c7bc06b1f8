/*
 * Stand-in for the OkGo 3.x HTTP API this app calls: the outcome handed to StringCallback. body()
 * is the response text; getException() is set when the request failed. Requests are made over
 * okhttp3.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private final int code;
    private final T body;
    private final Throwable exception;

    public Response(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", body=" + body
                + (exception != null ? ", exception=" + exception : "") + "}";
    }
}
