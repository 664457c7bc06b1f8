/*
 * Holds a pay-query response whose nested record carries several money amounts plus an id, a month
 * value and a creation time, all behind plain getters and setters. No total is computed and no
 * amount is checked here, so any sum a screen shows has to be worked out by the caller from these
 * fields.
 */
package com.example.administrator.guangjia.bean;

public class MyWallBean {

    /**
     * msg : 请求成功
     * code : 0
     * info : {"departPay":1500,"fullMoney":500,"basePay":1000,"selfPay":500,"withdrawMonty":-1500,"deductMoney":-1500,"teamPay":500,"wage":500,"createTime":1508745600000,"wageMonth":201610,"wageId":179}
     */

    private String msg;
    /**
     * The sample carries code 0, which is also an int's default, so a bean whose code was never
     * set reads the same as that sample.
     */
    private int code;
    /**
     * Null until assigned, so getInfo() needs a null check before reading any amount.
     */
    private InfoBean info;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    /**
     * Static nested class holding the pay record. Its doubles and longs default to 0 and its one
     * String to null.
     */
    public static class InfoBean {
        /**
         * departPay : 1500.0
         * fullMoney : 500.0
         * basePay : 1000.0
         * selfPay : 500.0
         * withdrawMonty : -1500.0
         * deductMoney : -1500.0
         * teamPay : 500.0
         * wage : 500.0
         * createTime : 1508745600000
         * wageMonth : 201610
         * wageId : 179
         */

        private double departPay;
        private double fullMoney;
        private double basePay;
        private double selfPay;
        /**
         * The sample holds negative numbers here and in deductMoney (-1500.0). Signs arrive with
         * the data, and nothing in this class flips or checks them.
         */
        private double withdrawMonty;
        private double deductMoney;
        private double teamPay;
        /**
         * wage is stored as given and is not derived from basePay, departPay, teamPay or any other
         * field here, so changing those through setters leaves wage unchanged.
         */
        private double wage;
        private long createTime;
        /**
         * Kept as a long, not a date, so a value such as 201610 in the sample passes through
         * exactly as delivered.
         */
        private long wageMonth;
        private int wageId;
        /**
         * otherMoney and remark do not appear in the class comment's sample. When never set they
         * stay 0.0 and null.
         */
        private double otherMoney;
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getOtherMoney() {
            return otherMoney;
        }

        public void setOtherMoney(double otherMoney) {
            this.otherMoney = otherMoney;
        }

        public int getWageId() {
            return wageId;
        }

        public void setWageId(int wageId) {
            this.wageId = wageId;
        }



        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getWageMonth() {
            return wageMonth;
        }

        public void setWageMonth(long wageMonth) {
            this.wageMonth = wageMonth;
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

        public double getBasePay() {
            return basePay;
        }

        public void setBasePay(double basePay) {
            this.basePay = basePay;
        }

        public double getSelfPay() {
            return selfPay;
        }

        public void setSelfPay(double selfPay) {
            this.selfPay = selfPay;
        }

        public double getWithdrawMonty() {
            return withdrawMonty;
        }

        public void setWithdrawMonty(double withdrawMonty) {
            this.withdrawMonty = withdrawMonty;
        }

        public double getDeductMoney() {
            return deductMoney;
        }

        public void setDeductMoney(double deductMoney) {
            this.deductMoney = deductMoney;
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
    }
}
