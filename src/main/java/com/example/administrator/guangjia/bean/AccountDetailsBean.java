/*
 * Holds a paged list of account records: a message, a code, a page count, a total count and a
 * money total, plus a list of InfoEntity rows. Each row has ids, names, status strings, two long
 * time values, a charge and an amount. Both classes override toString, and the outer toString
 * prints the list, which calls each row's toString, so one call dumps the whole result. Only the
 * rows implement Serializable.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, even though its rows do. Writing this bean with an
 * ObjectOutputStream throws NotSerializableException, while a single InfoEntity can be written on
 * its own.
 */
public class AccountDetailsBean {
    private String msg;
    private int sumCount;
    private int pageCount;
    private int code;
    /**
     * A double, so a total built from many amounts carries binary floating-point rounding. Format
     * it before showing it.
     */
    private double sumMoney;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }


    /**
     * Declared after its accessors, which Java allows. It holds null until setInfo runs, and
     * toString then prints info=null.
     */
    private List<InfoEntity> info;

    /**
     * Serializable, but it declares no serialVersionUID. The JVM therefore computes one from the
     * class shape, and any change to its fields makes bytes written earlier fail to read back.
     */
    public static class InfoEntity implements Serializable{

        private int rmId;
        private String medStatus;
        private String accountName;
        /**
         * Typed as Object, so any value given to the setter is kept as it is. Callers must check
         * its runtime type before casting. In toString it prints through its own toString, or as
         * null.
         */
        private Object medVerifyTime;
        private int rId;
        private long receiveTime;
        private int payee;
        private int accountId;
        private double serviceCharge;
        private long createTime;
        private String rName;
        /**
         * The getter and setter names getReveiveMoney and setReveiveMoney follow this exact
         * spelling. Renaming the field alone leaves the accessors unchanged.
         */
        private double reveiveMoney;
        private String status;

        public int getRmId() {
            return rmId;
        }

        public void setRmId(int rmId) {
            this.rmId = rmId;
        }

        public String getMedStatus() {
            return medStatus;
        }

        public void setMedStatus(String medStatus) {
            this.medStatus = medStatus;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public Object getMedVerifyTime() {
            return medVerifyTime;
        }

        public void setMedVerifyTime(Object medVerifyTime) {
            this.medVerifyTime = medVerifyTime;
        }

        public int getRId() {
            return rId;
        }

        public void setRId(int rId) {
            this.rId = rId;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getPayee() {
            return payee;
        }

        public void setPayee(int payee) {
            this.payee = payee;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getRName() {
            return rName;
        }

        public void setRName(String rName) {
            this.rName = rName;
        }

        public double getReveiveMoney() {
            return reveiveMoney;
        }

        public void setReveiveMoney(double reveiveMoney) {
            this.reveiveMoney = reveiveMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and unset ones print as the word null.
            // For example, a row with only rmId 3 set starts InfoEntity{rmId=3, medStatus='null',
            // accountName='null', medVerifyTime=null, and the doubles print as 0.0.
            return "InfoEntity{" +
                    "rmId=" + rmId +
                    ", medStatus='" + medStatus + '\'' +
                    ", accountName='" + accountName + '\'' +
                    ", medVerifyTime=" + medVerifyTime +
                    ", rId=" + rId +
                    ", receiveTime=" + receiveTime +
                    ", payee=" + payee +
                    ", accountId=" + accountId +
                    ", serviceCharge=" + serviceCharge +
                    ", createTime=" + createTime +
                    ", rName='" + rName + '\'' +
                    ", reveiveMoney=" + reveiveMoney +
                    ", status='" + status + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which gives a bracketed, comma-separated run of
        // the rows' InfoEntity{...} strings, or null if no list was set.
        return "AccountDetailsBean{" +
                "msg='" + msg + '\'' +
                ", sumCount=" + sumCount +
                ", pageCount=" + pageCount +
                ", code=" + code +
                ", sumMoney=" + sumMoney +
                ", info=" + info +
                '}';
    }
}
