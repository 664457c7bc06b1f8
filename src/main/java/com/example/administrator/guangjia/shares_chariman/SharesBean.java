/*
 * Plain holder for an integer code and a double stockMoney, read and written only through its
 * getters and setters.
 */
package com.example.administrator.guangjia.shares_chariman;

public class SharesBean {

    private int code;
    private double stockMoney;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getStockMoney() {
        return stockMoney;
    }

    public void setStockMoney(double stockMoney) {
        this.stockMoney = stockMoney;
    }
}
