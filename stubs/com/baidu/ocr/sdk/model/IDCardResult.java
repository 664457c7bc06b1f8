/*
 * Stand-in for the Baidu cloud OCR service this app calls: the fields read from an ID card.
 * (The stand-in service answers every request with an OCRError, so none is produced.)
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private String name;
    private String address;
    /** Eight digits, e.g. "19900115". */
    private String birthday;
    private String idNumber;
    private String gender;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getGender() {
        return gender;
    }
}
