package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医生工资汇总的回复
 */
public class DoctorFirstBean implements Serializable {
    private List<InfoEntity> info;

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * 一名医生及其总金额
     */
    public static class InfoEntity implements Serializable {
        private String doctorName;
        private double totalMoney;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
