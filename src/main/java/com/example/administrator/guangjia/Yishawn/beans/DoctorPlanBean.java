package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

/**
 * 医生排班里的一个时段（可预约 / 已预约）
 */
public class DoctorPlanBean implements Serializable {
    private int dsId;
    /** 预约人 */
    private int userId;
    /** unappoint / appoint */
    private String status;
    private long appoinTime;
    private String patientName;
    private String hospName;
    /** 0 或 1，对应就诊类型下拉框 */
    private int type;

    public int getDsId() {
        return dsId;
    }

    public void setDsId(int dsId) {
        this.dsId = dsId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getAppoinTime() {
        return appoinTime;
    }

    public void setAppoinTime(long appoinTime) {
        this.appoinTime = appoinTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
