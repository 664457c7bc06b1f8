/*
 * Holds a response envelope of a status code, a message and a single InfoBean of finance detail.
 * That record carries a money amount and a deducted amount, item, info and bdId ids, an int type
 * plus ptype and stype strings, two long timestamps, user and real names, and several reason and
 * image strings. The outer class and InfoBean both implement Serializable, so a whole instance can
 * go through Java object serialization. Accessors read and write their fields directly, except
 * three getters that turn null into an empty string.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

public class A_financeDetial implements Serializable {

    private int code;
    /**
     * Null until setInfo runs, and getInfo returns it as is. A chained call such as
     * getInfo().getMoney() on an unset instance therefore throws NullPointerException.
     */
    private InfoBean info;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class InfoBean implements Serializable {

        private int type;
        private String number;
        private String itemName;
        private String directorReason;
        private int bdId;
        private String financeReason;
        private String proofImg;
        private int itemId;
        /**
         * money and deductMoney are doubles, so arithmetic on them carries binary rounding: 0.1 +
         * 0.2 gives 0.30000000000000004. No method here rounds either amount or relates one to the
         * other.
         */
        private double money;
        private long createTime;
        private String realName;
        private String reimburseUnit;
        /**
         * stype and ptype are Strings while type is an int. All three are stored as given and
         * never parsed or checked against each other.
         */
        private String stype;
        private String ptype;
        private long updateTime;
        private String appealImg;
        private String proveImgs;
        private int infoId;
        private String hearReason;
        private String userName;
        private String appealReason;
        private String complainReason;
        private String detail;
        private String deductions;
        private double deductMoney;

        /**
         * Returns an empty string instead of null, so an unset unit, one set to null and one set
         * to "" all read the same. Callers can call length() or equals on the result without a
         * null check.
         */
        public String getReimburseUnit() {
            return reimburseUnit == null ? "" : reimburseUnit;
        }

        public void setReimburseUnit(String reimburseUnit) {
            this.reimburseUnit = reimburseUnit;
        }

        /**
         * Same null-to-empty rule as getReimburseUnit: after setComplainReason(null), this returns
         * "" rather than null.
         */
        public String getComplainReason() {
            return complainReason == null ? "" : complainReason;
        }

        public void setComplainReason(String complainReason) {
            this.complainReason = complainReason;
        }

        /**
         * Also maps null to "", while getAppealReason below does not. With neither field set,
         * getHearReason() returns "" but getAppealReason() returns null.
         */
        public String getHearReason() {
            return hearReason == null ? "" : hearReason;
        }

        public void setHearReason(String hearReason) {
            this.hearReason = hearReason;
        }

        public String getAppealReason() {
            return appealReason;
        }

        public void setAppealReason(String appealReason) {
            this.appealReason = appealReason;
        }

        public int getBdId() {
            return bdId;
        }

        public void setBdId(int bdId) {
            this.bdId = bdId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDirectorReason() {
            return directorReason;
        }

        public void setDirectorReason(String directorReason) {
            this.directorReason = directorReason;
        }

        public String getFinanceReason() {
            return financeReason;
        }

        public void setFinanceReason(String financeReason) {
            this.financeReason = financeReason;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getProofImg() {
            return proofImg;
        }

        public void setProofImg(String proofImg) {
            this.proofImg = proofImg;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStype() {
            return stype;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAppealImg() {
            return appealImg;
        }

        public void setAppealImg(String appealImg) {
            this.appealImg = appealImg;
        }

        public double getDeductMoney() {
            return deductMoney;
        }

        public void setDeductMoney(double deductMoney) {
            this.deductMoney = deductMoney;
        }

        /**
         * deductions holds text alongside the numeric deductMoney. Each is set on its own, and
         * neither is derived from the other.
         */
        public String getDeductions() {
            return deductions;
        }

        public void setDeductions(String deductions) {
            this.deductions = deductions;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getProveImgs() {
            return proveImgs;
        }

        public void setProveImgs(String proveImgs) {
            this.proveImgs = proveImgs;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
