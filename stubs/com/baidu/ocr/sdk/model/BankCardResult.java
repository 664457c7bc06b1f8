/*
 * Stand-in for the Baidu cloud OCR service this app calls: the fields read from a bank card.
 * (The stand-in service answers every request with an OCRError, so none is produced.)
 */
package com.baidu.ocr.sdk.model;

public class BankCardResult {

    private String bankName;
    private String bankCardNumber;

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
