/*
 * Answer of the received money list.
 */
package com.example.administrator.guangjia.bean;

import java.util.List;

public class ListReceiveMoneyBean {
    private int code;
    private String msg;
    private int pageCount;
    private List<InfoEntity> info;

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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public static class InfoEntity {
        private int rmId;
        private String accountName;
        private String rName;
        private double reveiveMoney;
        private String status;
        private String medStatus;
        private long createTime;
        private long receiveTime;
        private boolean cheked;

        public int getRmId() {
            return rmId;
        }

        public void setRmId(int rmId) {
            this.rmId = rmId;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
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

        public String getMedStatus() {
            return medStatus;
        }

        public void setMedStatus(String medStatus) {
            this.medStatus = medStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
        }

        public boolean isCheked() {
            return cheked;
        }

        public void setCheked(boolean cheked) {
            this.cheked = cheked;
        }
    }
}
