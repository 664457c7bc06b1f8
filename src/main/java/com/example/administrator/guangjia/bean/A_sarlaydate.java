/*
 * Wraps a list of pay-slip entries together with a code, a message, and bank card and bank name
 * texts held at the top level beside the list. Each InfoBean holds one entry's pay amounts as
 * doubles, its month and creation time as longs, and a signature image string. All accessors store
 * and return fields directly, and no totals are worked out here.
 */
package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * 工资单
 */

public class A_sarlaydate {

    private String bankCard;
    private String bankName;
    private int code;
    private String msg;
    /**
     * Stays null until setInfo is called. getInfo returns this same list object, not a copy, so
     * adding or removing through it changes what this bean holds.
     */
    private List<InfoBean> info;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested, so an entry can be built without an envelope.
     */
    public static class InfoBean {

        private double basePay;
        private long createTime;
        private double deductMoney;
        private double departPay;
        private double fullMoney;
        private double otherMoney;
        private double selfPay;
        private String signImg;
        private double teamPay;
        /**
         * wage is stored, not summed from basePay, departPay, teamPay, selfPay, fullMoney,
         * otherMoney or deductMoney. Changing any of those leaves wage as it was.
         */
        private double wage;
        private int wageId;
        /**
         * A long, like createTime, so values beyond the int range fit.
         */
        private long wageMonth;

        /**
         * The accessors for withdrawMonty come before its declaration, which Java permits. The
         * field is a double that defaults to 0.0.
         */
        public double getWithdrawMonty() {
            return withdrawMonty;
        }

        public void setWithdrawMonty(double withdrawMonty) {
            this.withdrawMonty = withdrawMonty;
        }

        private double withdrawMonty;

        public double getBasePay() {
            return basePay;
        }

        public void setBasePay(double basePay) {
            this.basePay = basePay;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getDeductMoney() {
            return deductMoney;
        }

        public void setDeductMoney(double deductMoney) {
            this.deductMoney = deductMoney;
        }

        public double getDepartPay() {
            return departPay;
        }

        public void setDepartPay(double departPay) {
            this.departPay = departPay;
        }

        public double getFullMoney() {
            return fullMoney;
        }

        public void setFullMoney(double fullMoney) {
            this.fullMoney = fullMoney;
        }

        public double getOtherMoney() {
            return otherMoney;
        }

        public void setOtherMoney(double otherMoney) {
            this.otherMoney = otherMoney;
        }

        public double getSelfPay() {
            return selfPay;
        }

        public void setSelfPay(double selfPay) {
            this.selfPay = selfPay;
        }

        public String getSignImg() {
            return signImg;
        }

        public void setSignImg(String signImg) {
            this.signImg = signImg;
        }

        public double getTeamPay() {
            return teamPay;
        }

        public void setTeamPay(double teamPay) {
            this.teamPay = teamPay;
        }

        public double getWage() {
            return wage;
        }

        public void setWage(double wage) {
            this.wage = wage;
        }

        public int getWageId() {
            return wageId;
        }

        public void setWageId(int wageId) {
            this.wageId = wageId;
        }

        /**
         * Returns the long as stored. No month arithmetic happens here.
         */
        public long getWageMonth() {
            return wageMonth;
        }

        public void setWageMonth(long wageMonth) {
            this.wageMonth = wageMonth;
        }


    }
}
