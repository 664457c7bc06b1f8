package com.example.administrator.guangjia.price;

import java.io.Serializable;

/**
 * 门诊药品的一条进药（add）或售药（reduce）记录
 */
public class HospMedBean implements Serializable {
    /** add / reduce */
    private String type;
    private String medicineName;
    private double grams;
    /** 已售克数 */
    private double sales;
    /** 已售金额 */
    private double medMoney;
    private long createTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public double getGrams() {
        return grams;
    }

    public void setGrams(double grams) {
        this.grams = grams;
    }

    public double getSales() {
        return sales;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public double getMedMoney() {
        return medMoney;
    }

    public void setMedMoney(double medMoney) {
        this.medMoney = medMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
