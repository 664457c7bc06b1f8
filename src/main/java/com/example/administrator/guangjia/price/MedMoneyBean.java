package com.example.administrator.guangjia.price;

import java.io.Serializable;

/**
 * 药品供应结账记录（作为 Serializable 传给结账页）
 */
public class MedMoneyBean implements Serializable {
    private int hrdId;
    private String supplyName;
    private double medMoney;
    /** paid / unpaid */
    private String status;
    private long createTime;
    /** 结账时间，0 表示未结账 */
    private long checkTime;
    private String remark;

    public int getHrdId() {
        return hrdId;
    }

    public void setHrdId(int hrdId) {
        this.hrdId = hrdId;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public double getMedMoney() {
        return medMoney;
    }

    public void setMedMoney(double medMoney) {
        this.medMoney = medMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
