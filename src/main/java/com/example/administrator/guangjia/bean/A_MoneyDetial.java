/*
 * Holds a response envelope of a status code, a message and a single InfoBean record of money
 * detail. That record carries a total amount, item and group ids and names, type, flag and status
 * values, two long timestamps, and many reason and image strings. Every accessor only reads or
 * writes its own field, with no checks, conversion or defaults, so unset strings read null and
 * unset numbers read 0. Unlike the other two classes here, neither this class nor InfoBean
 * implements Serializable. Passing an instance through Java object serialization therefore throws
 * NotSerializableException.
 */
package com.example.administrator.guangjia.bean;

public class A_MoneyDetial {

    private int code;
    /**
     * Null until setInfo runs, so a chained call such as getInfo().getTotalMoney() on an unset
     * instance throws NullPointerException.
     */
    private InfoBean info;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so an InfoBean can be built without an outer A_MoneyDetial instance. Each
     * field below has exactly one setter and one getter, and no method reads or writes any field
     * other than its own.
     */
    public static class InfoBean {

        private int flag;
        /**
         * A double, so sums carry binary rounding: 0.1 plus 0.2 gives 0.30000000000000004. Exact
         * equality checks on computed totals can therefore fail.
         */
        private double totalMoney;
        private String partyReason;
        private String itemName;
        private String detail;
        private String remark;
        private String auditPartyReason;
        private String groupName;
        private int itemId;
        private String auditReason;
        private String examReason;
        private int type;
        /**
         * updateTime and createTime are raw longs, set and returned unchanged; nothing in this
         * class converts, formats or compares them.
         */
        private long updateTime;
        /**
         * The image fields proveImgs, lawImg, appealImg, partyAppealImg and partyImg, and fileUrl,
         * each hold a single String. This class does no splitting, parsing or validation of them.
         */
        private String proveImgs;
        private String lawReason;
        private String managerAppeal;
        private long createTime;
        private String appealImg;
        /**
         * status is a String while type and flag are ints, so status holds whatever text is set,
         * without being parsed into a number.
         */
        private String status;
        private String lawImg;
        private String partyAppealReason;
        private String partyAppealImg;
        private String departReason;
        private String examLawReason;
        /**
         * deductions is text here, and this class has no separate numeric deduction amount.
         * A_financeDetial, by contrast, pairs a deductions string with a deductMoney double.
         */
        private String deductions;
        private int groupId;
        private String lawPartyReason;

        private String fileUrl;

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setPartyAppealImg(String partyAppealImg) {
            this.partyAppealImg = partyAppealImg;
        }

        public void setExamLawReason(String examLawReason) {
            this.examLawReason = examLawReason;
        }

        public void setLawImg(String lawImg) {
            this.lawImg = lawImg;
        }

        public void setPartyAppealReason(String partyAppealReason) {
            this.partyAppealReason = partyAppealReason;
        }

        public void setDeductions(String deductions) {
            this.deductions = deductions;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }


        public void setProveImgs(String proveImgs) {
            this.proveImgs = proveImgs;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setExamReason(String examReason) {
            this.examReason = examReason;
        }

        public void setAuditPartyReason(String auditPartyReason) {
            this.auditPartyReason = auditPartyReason;
        }

        public void setLawPartyReason(String lawPartyReason) {
            this.lawPartyReason = lawPartyReason;
        }

        public void setPartyImg(String partyImg) {
            this.partyImg = partyImg;
        }

        /**
         * partyImg is declared after its setter. Java resolves instance fields regardless of
         * declaration order, so setPartyImg above still writes this field.
         */
        private String partyImg;

        public void setLawReason(String lawReason) {
            this.lawReason = lawReason;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setDepartReason(String departReason) {
            this.departReason = departReason;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setPartyReason(String partyReason) {
            this.partyReason = partyReason;
        }


        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setAppealImg(String appealImg) {
            this.appealImg = appealImg;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setManagerAppeal(String managerAppeal) {
            this.managerAppeal = managerAppeal;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getFlag() {
            return flag;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getRemark() {
            return remark;
        }

        public String getDeductions() {
            return deductions;
        }

        public int getType() {
            return type;
        }

        public String getPartyAppealImg() {
            return partyAppealImg;
        }

        public String getExamLawReason() {
            return examLawReason;
        }

        public String getItemName() {
            return itemName;
        }


        public String getExamReason() {
            return examReason;
        }

        public String getProveImgs() {
            return proveImgs;
        }

        public String getLawImg() {
            return lawImg;
        }

        public String getPartyAppealReason() {
            return partyAppealReason;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getAuditPartyReason() {
            return auditPartyReason;
        }

        public String getLawPartyReason() {
            return lawPartyReason;
        }

        public String getPartyImg() {
            return partyImg;
        }

        public String getLawReason() {
            return lawReason;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public String getDepartReason() {
            return departReason;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getPartyReason() {
            return partyReason;
        }

        public int getItemId() {
            return itemId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAppealImg() {
            return appealImg;
        }

        public String getDetail() {
            return detail;
        }

        public String getManagerAppeal() {
            return managerAppeal;
        }

        public String getStatus() {
            return status;
        }
    }
}
