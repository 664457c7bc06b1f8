/*
 * Holds one person's profile and pay-related fields as a flat bean: names, team and department,
 * bank details, long-valued dates, grades and flags. Each getter returns exactly what its setter
 * stored, and nothing is computed or validated. Every field is a primitive or a String, so Java's
 * default serialization covers the whole object.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * Describe:个人资料信息
 */

public class PersonalBean implements Serializable{

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping any field here makes instances serialized before the change fail to
     * read back.
     */
    private String realName;
    /**
     * isDel is a plain int flag with no range check. It reads 0 when never set.
     */
    private int isDel;
    private String status;
    private int infoId;
    private String teamName;
    private String hrImpress;
    private String oldTeamName;
    /**
     * wage is a double and wageMonth a long, set independently. Neither is derived from the other
     * or from wageId.
     */
    private double wage;
    private long wageMonth;
    private int detailId;
    /**
     * bankCard is held as text, so leading zeros and long digit runs survive unchanged, which a
     * numeric type would not guarantee.
     */
    private String bankCard;
    private String bankName;
    private String remark;
    /**
     * createTime, entryDate and leaveDate are raw longs. An unset leaveDate reads 0, the same as a
     * stored 0, and no date conversion happens here.
     */
    private long createTime;
    private int departId;
    private String departName;
    private long entryDate;
    private String headImage;
    private int isBoarder;
    private long leaveDate;
    /**
     * number and phoneNo are Strings, so their formatting, including any leading zero or plus
     * sign, is kept as given.
     */
    private String number;
    private String phoneNo;
    /**
     * userGrade and oldUserGrade are separate ints. Calling setUserGrade does not copy the
     * previous value into oldUserGrade, so both have to be set explicitly.
     */
    private int userGrade;
    private String commonName;
    private int  oldUserGrade;

    /**
     * oldUserGrade : 1.0
     * wageId : 1405
     */

    private int wageId;

    public long getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(long leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public int getWageId() {
        return wageId;
    }

    public void setWageId(int wageId) {
        this.wageId = wageId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public  String getHrImpress() {
        return hrImpress;
    }

    public void setHrImpress( String hrImpress) {
        this.hrImpress = hrImpress;
    }

    public String getOldTeamName() {
        return oldTeamName;
    }

    public void setOldTeamName(String oldTeamName) {
        this.oldTeamName = oldTeamName;
    }

    public double getWage() {
        return wage;
    }

    public void setWage(double wage) {
        this.wage = wage;
    }

    public long getWageMonth() {
        return wageMonth;
    }

    public void setWageMonth(long wageMonth) {
        this.wageMonth = wageMonth;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getOldUserGrade() {
        return oldUserGrade;
    }

    public void setOldUserGrade(int oldUserGrade) {
        this.oldUserGrade = oldUserGrade;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getDepartId() {
        return departId;
    }

    public void setDepartId(int departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public long getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(long entryDate) {
        this.entryDate = entryDate;
    }

    public int getIsBoarder() {
        return isBoarder;
    }

    public void setIsBoarder(int isBoarder) {
        this.isBoarder = isBoarder;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
