/*
 * Stand-in for the Baidu cloud OCR service this app calls: what a bank-card recognition request
 * is asked to read.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
