/*
 * Holds one price entry: daily and monthly amounts for powder and outPowder, their package texts,
 * a count string and a typeTime int, behind plain accessors. Each field is a primitive or a
 * String, so Java serialization covers the whole object.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 价位列表１跟２　共有字段
 */

public class PriceDetailBean2 implements Serializable {

    /**
     * Day and month amounts are stored separately. No monthly figure is derived from a daily one
     * here, so they can disagree if set inconsistently.
     */
    private double outPowderDay;
    private double outPowderMonth;
    private String outPowderPackage;
    private double powderDay;
    private double powderMonth;
    /**
     * powderNum is a String, so non-numeric text is kept, and it must be parsed before any
     * arithmetic.
     */
    private String powderNum;
    private String powderPackage;

    /**
     * typeTime is an int with no range check and reads 0 when unset.
     */
    private int typeTime;

    public int getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public double getOutPowderDay() {
        return outPowderDay;
    }

    public String getPowderNum() {
        return powderNum;
    }

    public void setPowderNum(String powderNum) {
        this.powderNum = powderNum;
    }

    public void setOutPowderDay(double outPowderDay) {
        this.outPowderDay = outPowderDay;
    }

    public double getOutPowderMonth() {
        return outPowderMonth;
    }

    public void setOutPowderMonth(double outPowderMonth) {
        this.outPowderMonth = outPowderMonth;
    }

    public double getPowderDay() {
        return powderDay;
    }

    public void setPowderDay(double powderDay) {
        this.powderDay = powderDay;
    }

    public double getPowderMonth() {
        return powderMonth;
    }

    public void setPowderMonth(double powderMonth) {
        this.powderMonth = powderMonth;
    }

    public String getOutPowderPackage() {
        return outPowderPackage;
    }

    public void setOutPowderPackage(String outPowderPackage) {
        this.outPowderPackage = outPowderPackage;
    }

    public String getPowderPackage() {
        return powderPackage;
    }

    public void setPowderPackage(String powderPackage) {
        this.powderPackage = powderPackage;
    }
}
