/*
 * Stand-in for the xUtils HTTP API this app calls: the failure handed to
 * RequestCallBack.onFailure. Requests are made over okhttp3.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    /** HTTP status code of the answer, or 0 when no answer came (network error). */
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
