/*
 * Wraps a response whose info object breaks out reward and salary figures: achievement, extra and
 * salary rewards, basic salary, a virtual amount, a total and a count. The outer class holds the
 * code and message beside it. InfoBean is static, so it needs no outer instance. No method
 * computes or cross-checks any figure.
 */
package com.example.administrator.guangjia.bean;

public class WallGlInfo {


    /**
     * code : 1
     * info : {"achieveReward":20158.8,"amount":2,"basicSalary":1400,"extraReward":2811.2,"salaryReward":9695.2,"totalReward":34065.2,"virtualMoney":0}
     * msg : 请求成功
     */

    private int code;
    /**
     * info stays null when never set, so getInfo().getTotalReward() would then throw a
     * NullPointerException; check it first.
     */
    private InfoBean info;
    private String msg;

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

    public static class InfoBean {
        /**
         * achieveReward : 20158.8
         * amount : 2
         * basicSalary : 1400.0
         * extraReward : 2811.2
         * salaryReward : 9695.2
         * totalReward : 34065.2
         * virtualMoney : 0.0
         */

        private double achieveReward;
        /**
         * amount is the only int in InfoBean; every money-like field is a double.
         */
        private int amount;
        private double basicSalary;
        private double extraReward;
        private double salaryReward;
        /**
         * totalReward is stored, never recomputed. In the sample it equals 20158.8 + 1400 + 2811.2
         * + 9695.2 = 34065.2, but nothing here keeps that sum in step if one part changes.
         */
        private double totalReward;
        private double virtualMoney;

        public double getVirtualMoney() {
            return virtualMoney;
        }

        public void setVirtualMoney(double virtualMoney) {
            this.virtualMoney = virtualMoney;
        }

        public double getTotalReward() {
            return totalReward;
        }

        public void setTotalReward(double totalReward) {
            this.totalReward = totalReward;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public double getSalaryReward() {
            return salaryReward;
        }

        public void setSalaryReward(double salaryReward) {
            this.salaryReward = salaryReward;
        }

        public double getAchieveReward() {
            return achieveReward;
        }

        public void setAchieveReward(double achieveReward) {
            this.achieveReward = achieveReward;
        }

        public double getBasicSalary() {
            return basicSalary;
        }

        public void setBasicSalary(double basicSalary) {
            this.basicSalary = basicSalary;
        }

        public double getExtraReward() {
            return extraReward;
        }

        public void setExtraReward(double extraReward) {
            this.extraReward = extraReward;
        }
    }
}
