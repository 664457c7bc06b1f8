package com.example.administrator.guangjia.price;

import java.io.Serializable;

/**
 * 一张进药订单（作为 Serializable 传给订单详情）
 */
public class MedOrderBean implements Serializable {
    private int moId;
    private String realName;
    /** verify 等 */
    private String status;
    private long createTime;

    public int getMoId() {
        return moId;
    }

    public void setMoId(int moId) {
        this.moId = moId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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
}
