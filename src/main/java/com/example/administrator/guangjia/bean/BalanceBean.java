package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 余额明细的一条
 */
public class BalanceBean implements Serializable {
    /** income / expend */
    private String type;
    private double money;
    private String detail;
    private long createTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
