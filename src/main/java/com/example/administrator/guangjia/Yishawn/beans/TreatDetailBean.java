/*
 * Carries the full detail of one treatment record: patient, doctor, hospital and department names,
 * money totals, several award amounts, and a status with an optional refuse reason and remarks.
 * dtInfo holds a list of per-department DepartBean entries. Every member is a plain getter or
 * setter with no logic, so values come back exactly as stored, and unset fields keep their
 * defaults of 0, 0L or null. Only the implicit no-argument constructor exists. Unlike DepartBean
 * this class does not implement Serializable; only its DepartBean entries do.
 */
package com.example.administrator.guangjia.Yishawn.beans;

import java.util.List;

public class TreatDetailBean {
    private int patientId;
    /**
     * The award fields (doctHelpAward, chatAward, extenAward, yearAward, appointAward, treatAward,
     * monthAward) are independent doubles. Nothing here adds them into rewardMoney or totalMoney,
     * so any total must be computed by the caller.
     */
    private double doctHelpAward;
    private double chatAward;
    private int recordId;
    private long createTime;
    private String doctorName;
    private double paidMoney;
    private String hospName;
    private double extenAward;
    private double rewardMoney;
    private String departName;
    private String treatName;
    private String accountName;
    private double yearAward;
    private String patientName;
    private String wx;
    private String headImage;
    private String sName;
    private double totalMoney;
    private String dName;
    private String userName;
    private String patientPhone;
    private double appointAward;
    /**
     * An int with no range check, defaulting to 0 until set.
     */
    private int treatOwner;
    private String realName;
    /**
     * status is a free string, and refuseReason and remarks are separate fields; nothing ties
     * refuseReason to any particular status value.
     */
    private String status;
    private String refuseReason;
    private String remarks;
    private String teamName;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public double getDoctHelpAward() {
        return doctHelpAward;
    }

    public void setDoctHelpAward(double doctHelpAward) {
        this.doctHelpAward = doctHelpAward;
    }

    public double getChatAward() {
        return chatAward;
    }

    public void setChatAward(double chatAward) {
        this.chatAward = chatAward;
    }

    /**
     * treatAward and treatCourse are declared here, between methods, and monthAward further down.
     * Placement has no effect, because Java fields take their defaults before any method runs.
     */
    private double treatAward;
    private int treatCourse;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public double getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public double getExtenAward() {
        return extenAward;
    }

    public void setExtenAward(double extenAward) {
        this.extenAward = extenAward;
    }

    public double getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(double rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public double getYearAward() {
        return yearAward;
    }

    public void setYearAward(double yearAward) {
        this.yearAward = yearAward;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDName() {
        return dName;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getTreatName() {
        return treatName;
    }

    public void setTreatName(String treatName) {
        this.treatName = treatName;
    }

    public double getAppointAward() {
        return appointAward;
    }

    public void setAppointAward(double appointAward) {
        this.appointAward = appointAward;
    }

    public int getTreatOwner() {
        return treatOwner;
    }

    public void setTreatOwner(int treatOwner) {
        this.treatOwner = treatOwner;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getTreatAward() {
        return treatAward;
    }

    public void setTreatAward(double treatAward) {
        this.treatAward = treatAward;
    }

    public int getTreatCourse() {
        return treatCourse;
    }

    public void setTreatCourse(int treatCourse) {
        this.treatCourse = treatCourse;
    }

    /**
     * A long defaulting to 0L, so a record whose time was never set reads as 0.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getMonthAward() {
        return monthAward;
    }

    public void setMonthAward(double monthAward) {
        this.monthAward = monthAward;
    }

    /**
     * Declared after its getter and setter, which is legal because a field's scope covers the
     * whole class body.
     */
    private double monthAward;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stays null until setDtInfo is called, so callers must check for null before iterating. Null
     * and an empty list are distinct states here.
     */
    private List<DepartBean> dtInfo;

    public List<DepartBean> getDtInfo() {
        return dtInfo;
    }

    /**
     * The reference is stored as given, not copied, so later changes the caller makes to that list
     * show through getDtInfo.
     */
    public void setDtInfo(List<DepartBean> dtInfo) {
        this.dtInfo = dtInfo;
    }
}
