package com.example.administrator.guangjia.bean;

/**
 * One row of the salary-detail list (DeductDetailActivity): a signed amount and its reason.
 */
public class DeductBean {
    private double money;
    private String reason;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
