/*
 * Stand-in for the Baidu cloud OCR service this app calls: the listener of a recognition request
 * (called on the main thread).
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
