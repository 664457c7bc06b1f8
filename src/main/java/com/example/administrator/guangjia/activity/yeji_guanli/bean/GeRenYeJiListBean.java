/*
 * Holds one paged list response as plain mutable objects: an int code and a String message sit
 * beside a DataEntity, which carries four int counters and a List of ListEntity rows. Each row
 * gathers int ids and flags, double amounts, two long times, Strings and several Object-typed
 * values, all stored and returned unchanged with no checks and no derived values. The class fills
 * nothing itself; other code must call the setters or otherwise populate the fields, and until
 * then numbers read 0 or 0.0 and references read null. Reads go from the outer bean to getData,
 * then getList, then each row.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the response; code and message are stored as given, and no method compares code
 * against any value or ties it to whether data is present.
 */
public class GeRenYeJiListBean implements Serializable{

    private int code;
    /**
     * Null until setData runs, so chaining getData().getList() on a bean without data throws
     * NullPointerException; check it first.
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

    /**
     * Keeps the reference passed in rather than a copy, so later changes to that DataEntity show
     * through this bean.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing GeRenYeJiListBean
     * instance.
     */
    public static class DataEntity {

        /**
         * The four counters are independent ints; nothing here checks them against each other or
         * against list.size(), so a list of 3 rows may sit beside a total of 40 or any other
         * number.
         */
        private int total;
        private int elements;
        private int page;
        private int rows;
        /**
         * Null until setList runs, and setList accepts null or an empty list alike, so callers
         * iterating rows must handle both.
         */
        private List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getElements() {
            return elements;
        }

        public void setElements(int elements) {
            this.elements = elements;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        /**
         * Returns the stored list itself, not a copy, so adding, removing or replacing rows
         * through the result changes this bean.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One row of the list; its accessors only read and write the matching field, so every rule
         * a caller needs about meaning or range lives outside this class.
         */
        public static class ListEntity {

            private int accountId;
            /**
             * Each award is its own double and totalMoney is a separate field; no method adds the
             * awards together or checks that they match totalMoney. Sums of doubles carry binary
             * rounding, e.g. 0.1 plus 0.2 gives 0.30000000000000004, so totals shown to a user
             * need formatting to fixed decimals.
             */
            private double appointAward;
            private int auditId;
            /**
             * Fields typed Object, like this one, take any value a setter is given, so readers
             * must test the runtime type with instanceof before casting; unset they are null.
             */
            private Object auditor;
            private double chatAward;
            /**
             * createTime and verifyTime are raw long values; no unit, time zone or ordering
             * between them is applied here, and an unset one reads 0.
             */
            private long createTime;
            private int departId;
            private String detail;
            private int detailId;
            private double doctHelpAward;
            private int doctorId;
            private int groupId;
            private int hospId;
            private int infoId;
            /**
             * The is-prefixed fields are ints, not booleans, and nothing limits them to 0 and 1,
             * so a test like isDel == 1 treats any other value, such as 2, as not set.
             */
            private int isArmy;
            private int isDel;
            private int isDoctHelp;
            private int isSimple;
            private int isWithdrawals;
            private double monthAward;
            private double paidMoney;
            /**
             * Object here, while YeJiDetailBean declares a field of the same name as int, so code
             * copying values between the two beans has to convert it.
             */
            private Object patientId;
            private String patientName;
            private int receive;
            private int recordId;
            private Object refuseReason;
            private Object remarks;
            private double rewardMoney;
            /**
             * status and type are free Strings with no enum or constant set behind them; call
             * equals on a known literal so a null value does not throw.
             */
            private String status;
            private Object taskDetailId;
            private Object taskMonthDetailId;
            private int teamId;
            private double totalMoney;
            private double treatAward;
            private Object treatCourse;
            private int treatId;
            private int treatOwner;
            private String type;
            private int userId;
            private long verifyTime;
            private double yearAward;
            private double extenAward;

            /**
             * YeJiDetailBean has no isSimple field, so this flag has no place in the detail bean.
             */
            public int getIsSimple() {
                return isSimple;
            }

            public void setIsSimple(int isSimple) {
                this.isSimple = isSimple;
            }

            public int getIsWithdrawals() {
                return isWithdrawals;
            }

            public void setIsWithdrawals(int isWithdrawals) {
                this.isWithdrawals = isWithdrawals;
            }

            public int getIsDoctHelp() {
                return isDoctHelp;
            }

            public void setIsDoctHelp(int isDoctHelp) {
                this.isDoctHelp = isDoctHelp;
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

            public Object getPatientId() {
                return patientId;
            }

            public void setPatientId(Object patientId) {
                this.patientId = patientId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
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

            /**
             * Returns the stored total directly; it is not recomputed from the award fields, so
             * setting an award leaves it unchanged.
             */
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
             * Unlike the detail bean, where this getter returns Object over a String field, here
             * the field itself is Object, so the value may be of any type.
             */
            public Object getTreatCourse() {
                return treatCourse;
            }

            public void setTreatCourse(Object treatCourse) {
                this.treatCourse = treatCourse;
            }

            public int getDepartId() {
                return departId;
            }

            public void setDepartId(int departId) {
                this.departId = departId;
            }

            public String getType() {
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

            public String getPatientName() {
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

            public int getDetailId() {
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

            public Object getRefuseReason() {
                return refuseReason;
            }

            public void setRefuseReason(Object refuseReason) {
                this.refuseReason = refuseReason;
            }

            /**
             * Both task detail ids are Object in this row but int in YeJiDetailBean, so an unset
             * value here is null rather than 0.
             */
            public Object getTaskDetailId() {
                return taskDetailId;
            }

            public void setTaskDetailId(Object taskDetailId) {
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

            public Object getAuditor() {
                return auditor;
            }

            public void setAuditor(Object auditor) {
                this.auditor = auditor;
            }

            public Object getTaskMonthDetailId() {
                return taskMonthDetailId;
            }

            public void setTaskMonthDetailId(Object taskMonthDetailId) {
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
        }
    }
}
