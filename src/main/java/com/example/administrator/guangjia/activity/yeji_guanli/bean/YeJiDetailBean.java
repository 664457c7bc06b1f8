/*
 * Holds a single-record response: an int code and a String message beside one DataEntity whose
 * fields repeat every GeRenYeJiListBean row field except isSimple, plus six name Strings and mrId.
 * Values go in and come out unchanged, except that several getters are declared to return Object
 * while their fields are int or String, so ints come back boxed as Integer and Strings come back
 * as the same reference, and callers must cast. No method computes, validates or links fields; an
 * unset number reads 0 and an unset reference reads null.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.bean;

/**
 * code and message are kept as given; nothing here ties a particular code to data being present or
 * absent.
 */
public class YeJiDetailBean {

    private int code;
    /**
     * Null until setData runs, so getData() must be checked before reading any field of the
     * record.
     */
    private DataEntity data;
    private String message;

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
     * Fields that are Object in the list row, such as patientId, remarks, auditor and the task
     * detail ids, are int or String here, so unset ints read 0 instead of null.
     */
    public static class DataEntity {

        private int accountId;
        /**
         * accountName, doctorName, realName, teamName, treatName and userName have no counterpart
         * in the list row and stay null unless set.
         */
        private String accountName;
        private double appointAward;
        private int auditId;
        private String auditor;
        private double chatAward;
        /**
         * createTime and verifyTime are raw longs; no unit or time zone is applied, and an unset
         * one reads 0.
         */
        private long createTime;
        private int departId;
        private String detail;
        private int detailId;
        private double doctHelpAward;
        private int doctorId;
        private String doctorName;
        private int groupId;
        private int hospId;
        private int infoId;
        private int isArmy;
        private int isDel;
        private int isDoctHelp;
        private int isWithdrawals;
        private double monthAward;
        private double paidMoney;
        private int patientId;
        private String patientName;
        private String realName;
        private int receive;
        private int recordId;
        private String refuseReason;
        private String remarks;
        private double rewardMoney;
        private String status;
        private int taskDetailId;
        private int taskMonthDetailId;
        private int teamId;
        private String teamName;
        /**
         * totalMoney is independent of the award fields; no method sums appointAward, chatAward,
         * monthAward and the rest into it or checks that they agree.
         */
        private double totalMoney;
        private double treatAward;
        private String treatCourse;
        private int treatId;
        private String treatName;
        private int treatOwner;
        private String type;
        private int userId;
        private String userName;
        private long verifyTime;
        private double yearAward;
        private double extenAward;
        /**
         * Only this class has mrId; the field is int but getMrId returns it as Object.
         */
        private int mrId;

        /**
         * An int with no limit on its values, like isArmy, isDel and isDoctHelp; nothing ties it
         * to paidMoney or rewardMoney.
         */
        public int getIsWithdrawals() {
            return isWithdrawals;
        }

        public void setIsWithdrawals(int isWithdrawals) {
            this.isWithdrawals = isWithdrawals;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTreatName() {
            return treatName;
        }

        public void setTreatName(String treatName) {
            this.treatName = treatName;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public double getPaidMoney() {
            return paidMoney;
        }

        public void setPaidMoney(double paidMoney) {
            this.paidMoney = paidMoney;
        }

        /**
         * int here but Object in the list row, so an unset id reads 0, which callers cannot tell
         * apart from a real id of 0.
         */
        public int getPatientId() {
            return patientId;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public double getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(double rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getIsArmy() {
            return isArmy;
        }

        public void setIsArmy(int isArmy) {
            this.isArmy = isArmy;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getTeamId() {
            return teamId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public int getTreatId() {
            return treatId;
        }

        public void setTreatId(int treatId) {
            this.treatId = treatId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Declared to return Object although the field and setter use String, so callers receive
         * the same String reference, or null when unset, and must cast or call toString to use
         * String methods.
         */
        public Object getTreatCourse() {
            return treatCourse;
        }

        public void setTreatCourse(String treatCourse) {
            this.treatCourse = treatCourse;
        }

        /**
         * Autoboxes the int field to Integer behind an Object return type: departId 12 returns
         * Integer 12, so casting to Integer or calling String.valueOf works, while a cast to
         * String throws ClassCastException. The result is never null; an unset field gives Integer
         * 0.
         */
        public Object getDepartId() {
            return  departId;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        /**
         * Returns the String field as Object; equals comparisons still work, but a caller needing
         * String methods must cast.
         */
        public Object getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public double getAppointAward() {
            return appointAward;
        }

        public void setAppointAward(double appointAward) {
            this.appointAward = appointAward;
        }

        public double getChatAward() {
            return chatAward;
        }

        public void setChatAward(double chatAward) {
            this.chatAward = chatAward;
        }

        public int getIsDoctHelp() {
            return isDoctHelp;
        }

        public void setIsDoctHelp(int isDoctHelp) {
            this.isDoctHelp = isDoctHelp;
        }

        public double getDoctHelpAward() {
            return doctHelpAward;
        }

        public void setDoctHelpAward(double doctHelpAward) {
            this.doctHelpAward = doctHelpAward;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public double getExtenAward() {
            return extenAward;
        }

        public void setExtenAward(double extenAward) {
            this.extenAward = extenAward;
        }

        public double getMonthAward() {
            return monthAward;
        }

        public void setMonthAward(double monthAward) {
            this.monthAward = monthAward;
        }

        /**
         * Returns Object, while getPatientName in the list row returns String, so code written for
         * both beans must cast here.
         */
        public Object getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public double getTreatAward() {
            return treatAward;
        }

        public void setTreatAward(double treatAward) {
            this.treatAward = treatAward;
        }

        public int getTreatOwner() {
            return treatOwner;
        }

        public void setTreatOwner(int treatOwner) {
            this.treatOwner = treatOwner;
        }

        public long getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(long verifyTime) {
            this.verifyTime = verifyTime;
        }

        public double getYearAward() {
            return yearAward;
        }

        public void setYearAward(double yearAward) {
            this.yearAward = yearAward;
        }

        /**
         * Boxed int behind Object, as with getDepartId; a null check on the result never succeeds,
         * since an unset field boxes to 0.
         */
        public Object getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public int getHospId() {
            return hospId;
        }

        public void setHospId(int hospId) {
            this.hospId = hospId;
        }

        /**
         * String field returned as Object; null when unset, so check before casting and calling
         * String methods.
         */
        public Object getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        /**
         * Returns Object while getTaskMonthDetailId returns int, though both fields are int;
         * either unset value comes back as 0.
         */
        public Object getTaskDetailId() {
            return taskDetailId;
        }

        public void setTaskDetailId(int taskDetailId) {
            this.taskDetailId = taskDetailId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getAuditId() {
            return auditId;
        }

        public void setAuditId(int auditId) {
            this.auditId = auditId;
        }

        /**
         * auditor is a String here but Object in the list row; this getter still returns Object,
         * so casts are needed in both.
         */
        public Object getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public int getTaskMonthDetailId() {
            return taskMonthDetailId;
        }

        public void setTaskMonthDetailId(int taskMonthDetailId) {
            this.taskMonthDetailId = taskMonthDetailId;
        }

        public int getReceive() {
            return receive;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        /**
         * Boxes mrId to Integer; setMrId takes an int, so the getter's result is never null.
         */
        public Object getMrId() {
            return mrId;
        }

        public void setMrId(int mrId) {
            this.mrId = mrId;
        }
    }
}
