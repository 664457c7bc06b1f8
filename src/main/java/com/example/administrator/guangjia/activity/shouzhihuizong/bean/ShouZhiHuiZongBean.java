package com.example.administrator.guangjia.activity.shouzhihuizong.bean;

/**
 * Income and expense summary (收支汇总): this month's and the total investment, income and profit.
 */
public class ShouZhiHuiZongBean {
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

    public static class DataEntity {
        private double sameMonthInvest;
        private double sameMonthDepart;
        private double sameMonthProfit;
        private double totalInvest;
        private double department;
        private double profit;

        public double getSameMonthInvest() {
            return sameMonthInvest;
        }

        public void setSameMonthInvest(double sameMonthInvest) {
            this.sameMonthInvest = sameMonthInvest;
        }

        public double getSameMonthDepart() {
            return sameMonthDepart;
        }

        public void setSameMonthDepart(double sameMonthDepart) {
            this.sameMonthDepart = sameMonthDepart;
        }

        public double getSameMonthProfit() {
            return sameMonthProfit;
        }

        public void setSameMonthProfit(double sameMonthProfit) {
            this.sameMonthProfit = sameMonthProfit;
        }

        public double getTotalInvest() {
            return totalInvest;
        }

        public void setTotalInvest(double totalInvest) {
            this.totalInvest = totalInvest;
        }

        public double getDepartment() {
            return department;
        }

        public void setDepartment(double department) {
            this.department = department;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
