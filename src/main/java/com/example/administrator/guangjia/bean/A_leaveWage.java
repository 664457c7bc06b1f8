package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * Wage settled on leaving (离职工资): the bank account and the wage rows (amount, month, signature).
 */
public class A_leaveWage {
    private int code;
    private String msg;
    private String bankCard;
    private String bankName;
    private List<InfoBean> info;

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

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private double wage;
        private long wageMonth;
        private String signImg;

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

        public String getSignImg() {
            return signImg;
        }

        public void setSignImg(String signImg) {
            this.signImg = signImg;
        }
    }
}
