/*
 * Stand-in for the Baidu cloud OCR service this app calls: the error every recognition request
 * answers with, since no recognition service is reachable.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
