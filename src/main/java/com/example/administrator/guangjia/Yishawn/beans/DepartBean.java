/*
 * Holds one department's record as plain mutable state. The two-argument constructor fixes the id
 * and name, and every other field is set afterwards through its setter and read back unchanged
 * through its getter. No member computes, checks or derives anything, so money figures, ids and
 * flags are exactly what the caller stored. Implementing Serializable lets an instance, or a list
 * of them, travel inside an Intent or Bundle.
 */
package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the JVM computes one from the class shape.
 * Adding or removing a field changes that value, and forms serialized before the change then fail
 * to read.
 */
public class DepartBean implements Serializable {
    private String departId;
    private String departName;
    /**
     * Amounts are doubles, so sums of them can carry binary rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double paidMoney;
    private int hospId;
    private String hospName;
    private int recordId;
    private double costFee;
    private double totalMoney;
    private double achieveMoney;
    private double deptMoney;
    /**
     * A plain int with no range check; it stays 0 until set.
     */
    private int isDel;
    private String oldDepartName;
    private String teamName;

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getOldDepartName() {
        return oldDepartName;
    }

    public void setOldDepartName(String oldDepartName) {
        this.oldDepartName = oldDepartName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * The only constructor, and there is no no-argument one, so every creator must supply id and
     * name. Either may be null, since nothing checks them.
     */
    public DepartBean(String departId, String departName) {
        this.departId = departId;
        this.departName = departName;
    }

    public double getDeptMoney() {
        return deptMoney;
    }

    public void setDeptMoney(double deptMoney) {
        this.deptMoney = deptMoney;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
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

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public double getCostFee() {
        return costFee;
    }

    public void setCostFee(double costFee) {
        this.costFee = costFee;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getAchieveMoney() {
        return achieveMoney;
    }

    public void setAchieveMoney(double achieveMoney) {
        this.achieveMoney = achieveMoney;
    }
}
