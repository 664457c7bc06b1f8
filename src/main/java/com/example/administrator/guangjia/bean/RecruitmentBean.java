package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 一条招聘（入职）记录
 */
public class RecruitmentBean implements Serializable {
    /** 入职者 */
    private String realName;
    private String userName;
    /** 招聘人 */
    private String ruName;
    private String headImage;
    private double money;
    private long createTime;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRuName() {
        return ruName;
    }

    public void setRuName(String ruName) {
        this.ruName = ruName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
