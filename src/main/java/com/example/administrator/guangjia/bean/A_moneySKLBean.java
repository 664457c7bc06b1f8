/*
 * Carries one pay-slip item in a code, message and info envelope, where the nested InfoEntity
 * holds the item's amount, status, reason texts, image strings and timestamps. Both classes
 * implement Serializable, so an instance can go through Java serialization; this works because
 * every field they reach is a primitive, a String or another Serializable InfoEntity. Accessors
 * only store and return, and no value is computed, validated or defaulted.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 工资单详情各项金额
 */

public class A_moneySKLBean implements Serializable {

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int code;
    /**
     * Serializing the envelope also serializes this object, which is possible only because
     * InfoEntity implements Serializable itself.
     */
    private InfoEntity info;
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

    public InfoEntity getInfo() {
        return info;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    /**
     * Static nested, so serializing it pulls in no outer instance. A non-static inner class would
     * also capture the enclosing A_moneySKLBean.
     */
    public static class InfoEntity implements Serializable {
        private String status;
        private int itemId;
        private long createTime;
        private long updateTime;
        private String remark;
        private String detail;
        private String itemName;
        /**
         * deductions is a String while totalMoney is a double. Nothing here relates the two, so
         * setting deductions does not change totalMoney.
         */
        private String deductions;
        private double totalMoney;
        /**
         * proveImgs, partyImg, lawImg, partyAppealImg and appealImg each hold one String. This
         * class neither splits nor checks their contents.
         */
        private String proveImgs;
        private String fileUrl;
        private String partyImg;
        private String lawImg;
        private int groupId;
        private String groupName;

        /**
         * getFlag and setFlag appear before the flag field. Java lets methods use a field declared
         * later in the class.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * An int, so it reads 0 until set.
         */
        private int flag;


        /**
         * Each reason field is an independent String that is null until set. No method chooses
         * between them or combines them.
         */
        private String lawReason;
        private String departReason;
        private String examReason;
        private String examLawReason;


        private String lawPartyReason;
        private String auditReason;
        private String auditPartyReason;
        private String partyReason;
        private String partyAppealImg;
        private String partyAppealReason;
        private String appealImg;
        private String managerAppeal;
        /**
         * An int with no constants defined here, so any value is stored as given.
         */
        private int type;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getManagerAppeal() {
            return managerAppeal;
        }

        public void setManagerAppeal(String managerAppeal) {
            this.managerAppeal = managerAppeal;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDeductions() {
            return deductions;
        }

        public void setDeductions(String deductions) {
            this.deductions = deductions;
        }

        public String getPartyAppealImg() {
            return partyAppealImg;
        }

        public void setPartyAppealImg(String partyAppealImg) {
            this.partyAppealImg = partyAppealImg;
        }

        public String getExamLawReason() {
            return examLawReason;
        }

        public void setExamLawReason(String examLawReason) {
            this.examLawReason = examLawReason;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getExamReason() {
            return examReason;
        }

        public void setExamReason(String examReason) {
            this.examReason = examReason;
        }

        public String getProveImgs() {
            return proveImgs;
        }

        public void setProveImgs(String proveImgs) {
            this.proveImgs = proveImgs;
        }

        public String getLawImg() {
            return lawImg;
        }

        public void setLawImg(String lawImg) {
            this.lawImg = lawImg;
        }

        public String getPartyAppealReason() {
            return partyAppealReason;
        }

        public void setPartyAppealReason(String partyAppealReason) {
            this.partyAppealReason = partyAppealReason;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getAuditPartyReason() {
            return auditPartyReason;
        }

        public void setAuditPartyReason(String auditPartyReason) {
            this.auditPartyReason = auditPartyReason;
        }

        public String getLawPartyReason() {
            return lawPartyReason;
        }

        public void setLawPartyReason(String lawPartyReason) {
            this.lawPartyReason = lawPartyReason;
        }

        public String getPartyImg() {
            return partyImg;
        }

        public void setPartyImg(String partyImg) {
            this.partyImg = partyImg;
        }

        public String getLawReason() {
            return lawReason;
        }

        public void setLawReason(String lawReason) {
            this.lawReason = lawReason;
        }


        /**
         * Returns the double as stored. Binary floating point makes 0.1 + 0.2 equal
         * 0.30000000000000004, so formatting to two decimal places is needed to show 0.30.
         */
        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }


        public String getDepartReason() {
            return departReason;
        }

        public void setDepartReason(String departReason) {
            this.departReason = departReason;
        }

        /**
         * updateTime and createTime are separate longs, and setting one never touches the other.
         */
        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getPartyReason() {
            return partyReason;
        }

        public void setPartyReason(String partyReason) {
            this.partyReason = partyReason;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getAppealImg() {
            return appealImg;
        }

        public void setAppealImg(String appealImg) {
            this.appealImg = appealImg;
        }


        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
