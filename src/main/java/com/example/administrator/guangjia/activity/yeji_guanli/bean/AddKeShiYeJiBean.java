package com.example.administrator.guangjia.activity.yeji_guanli.bean;

/**
 * 添加科室业绩时，本地列表里的一行：所选科室及分给它的金额。
 */
public class AddKeShiYeJiBean {
    private String departId;
    private double money;
    private String departName;

    public AddKeShiYeJiBean(String departId, double money, String departName) {
        this.departId = departId;
        this.money = money;
        this.departName = departName;
    }

    public String getDepartId() {
        return departId;
    }

    public double getMoney() {
        return money;
    }

    public String getDepartName() {
        return departName;
    }
}
