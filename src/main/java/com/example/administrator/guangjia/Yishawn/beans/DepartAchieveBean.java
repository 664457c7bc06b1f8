package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

/**
 * 科室业绩列表的一行
 */
public class DepartAchieveBean implements Serializable {
    private int recordId;
    private String departName;
    private double paidMoney;
    private long createTime;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public double getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
