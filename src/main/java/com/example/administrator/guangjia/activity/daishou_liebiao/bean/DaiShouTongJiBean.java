/*
 * Holds a statistics response as plain data: an int code, a message text and a nested DataEntity
 * of ten double amounts, each current figure paired with a same-period figure. Nothing is computed
 * here, and every field is read and written through a getter and setter pair with no checks.
 */
package com.example.administrator.guangjia.activity.daishou_liebiao.bean;

public class DaiShouTongJiBean {

    /**
     * Unset fields keep Java defaults, so code is 0 and message and data are null, and getData
     * must be checked for null before any amount is read.
     */
    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The ten amounts have no relation enforced between them: setting totalSum to 100 and cutprice
     * to 30 changes no other field, and negative or NaN values are stored as given. Amounts that
     * are never set read back as 0.0.
     */
    public static class DataEntity {
        /**
         * totalSum               本年总价格
         * cutprice               本年减免
         * rejection              本年退款
         * dreceive               本年代收
         * sameMonthTotalSum      同期总价格
         * sameMonthCutprice      同期减免
         * sameMonthRejection     同期退款
         * sameMonthDreceive      同期代收
         * notRefund              未退款
         * sameMonthNotRefund     同期未退款
         */

        private double totalSum;
        private double cutprice;
        private double rejection;
        private double dreceive;
        private double sameMonthTotalSum;
        private double sameMonthCutprice;
        private double sameMonthRejection;
        private double sameMonthDreceive;
        private double notRefund;
        private double sameMonthNotRefund;

        /**
         * The accessors below follow a different order from the field list, but each one touches
         * only its own field, so adding an amount means adding a field and its own pair.
         */
        public double getTotalSum() {
            return totalSum;
        }

        public void setTotalSum(double totalSum) {
            this.totalSum = totalSum;
        }

        public double getNotRefund() {
            return notRefund;
        }

        public void setNotRefund(double notRefund) {
            this.notRefund = notRefund;
        }

        public double getSameMonthDreceive() {
            return sameMonthDreceive;
        }

        public void setSameMonthDreceive(double sameMonthDreceive) {
            this.sameMonthDreceive = sameMonthDreceive;
        }

        public double getSameMonthRejection() {
            return sameMonthRejection;
        }

        public void setSameMonthRejection(double sameMonthRejection) {
            this.sameMonthRejection = sameMonthRejection;
        }

        public double getSameMonthCutprice() {
            return sameMonthCutprice;
        }

        public void setSameMonthCutprice(double sameMonthCutprice) {
            this.sameMonthCutprice = sameMonthCutprice;
        }

        public double getDreceive() {
            return dreceive;
        }

        public void setDreceive(double dreceive) {
            this.dreceive = dreceive;
        }

        public double getCutprice() {
            return cutprice;
        }

        public void setCutprice(double cutprice) {
            this.cutprice = cutprice;
        }


        public double getSameMonthTotalSum() {
            return sameMonthTotalSum;
        }

        public void setSameMonthTotalSum(double sameMonthTotalSum) {
            this.sameMonthTotalSum = sameMonthTotalSum;
        }

        public double getRejection() {
            return rejection;
        }

        public void setRejection(double rejection) {
            this.rejection = rejection;
        }

        public double getSameMonthNotRefund() {
            return sameMonthNotRefund;
        }

        public void setSameMonthNotRefund(double sameMonthNotRefund) {
            this.sameMonthNotRefund = sameMonthNotRefund;
        }

    }
}
