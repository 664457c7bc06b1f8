/*
 * Plain holder for one money record: paid and total amounts, a long creation time, a type string
 * and a treatment name. Each is written by a setter and read back unchanged, and nothing checks
 * that paidMoney stays within totalMoney.
 */
package com.example.administrator.guangjia.Yishawn.beans;

public class Jilus {

    private double paidMoney;
    private long createTime;
    private double totalMoney;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String type;
    private String treatName;

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
    }

    public double getPaidMoney() {
        return paidMoney;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTreatName(String treatName) {
        this.treatName = treatName;
    }

    public String getTreatName() {
        return treatName;
    }
}
