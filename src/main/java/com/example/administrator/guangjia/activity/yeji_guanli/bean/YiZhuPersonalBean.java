/*
 * Bundles one name with two double amounts and a user id, all set together in the constructor and
 * stored unchanged; the class neither compares the two amounts nor checks that either is positive.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.bean;

public class YiZhuPersonalBean {
    private String yizhu_name;
    private double yizhu_money;
    private double fenpei_money;
    /**
     * A String here, whereas the other beans keep userId as int, so moving it between them needs
     * Integer.parseInt or String.valueOf.
     */
    private String userId;

    public YiZhuPersonalBean(String yizhu_name, double yizhu_money, double fenpei_money, String userId) {
        this.yizhu_name = yizhu_name;
        this.yizhu_money = yizhu_money;
        this.fenpei_money = fenpei_money;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getFenpei_money() {
        return fenpei_money;
    }

    public void setFenpei_money(double fenpei_money) {
        this.fenpei_money = fenpei_money;
    }

    public String getYizhu_name() {
        return yizhu_name;
    }

    public void setYizhu_name(String yizhu_name) {
        this.yizhu_name = yizhu_name;
    }

    public double getYizhu_money() {
        return yizhu_money;
    }

    public void setYizhu_money(double yizhu_money) {
        this.yizhu_money = yizhu_money;
    }
}
