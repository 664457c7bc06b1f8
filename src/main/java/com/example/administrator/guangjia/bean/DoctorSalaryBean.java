package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医生工资明细的回复
 */
public class DoctorSalaryBean implements Serializable {
    private List<InfoEntity> info;

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * 一条业绩
     */
    public static class InfoEntity implements Serializable {
        private String doctorName;
        private String patientName;
        private String treatName;
        private double paidMoney;
        private long createTime;
        private long verifyTime;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getTreatName() {
            return treatName;
        }

        public void setTreatName(String treatName) {
            this.treatName = treatName;
        }

        public double getPaidMoney() {
            return paidMoney;
        }

        public void setPaidMoney(double paidMoney) {
            this.paidMoney = paidMoney;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(long verifyTime) {
            this.verifyTime = verifyTime;
        }
    }
}
