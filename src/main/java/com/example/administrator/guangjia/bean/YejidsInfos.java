package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业绩（代收签收）记录列表；界面从 info 数组取出 InfoEntity
 */
public class YejidsInfos implements Serializable {
    private List<InfoEntity> info;

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * 一条业绩记录；时间是毫秒数的文字
     */
    public static class InfoEntity implements Serializable {
        private int recordId;
        /** verify / verified */
        private String status;
        private String patientName;
        private String realName;
        private String userName;
        private String headImage;
        /** 收款账户 */
        private String accountName;
        /** 信息来源 */
        private String sName;
        private double paidMoney;
        /** 0 未提现，1 已提现 */
        private int isWithdrawals;
        private String createTime;
        private String verifyTime;
        /** 列表里的勾选状态，只在本地使用 */
        private boolean checked;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getSName() {
            return sName;
        }

        public void setsName(String sName) {
            this.sName = sName;
        }

        public double getPaidMoney() {
            return paidMoney;
        }

        public void setPaidMoney(double paidMoney) {
            this.paidMoney = paidMoney;
        }

        public int getIsWithdrawals() {
            return isWithdrawals;
        }

        public void setIsWithdrawals(int isWithdrawals) {
            this.isWithdrawals = isWithdrawals;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
