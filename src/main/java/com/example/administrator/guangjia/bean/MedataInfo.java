package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的业绩信息（患者）列表；界面从 info 数组取出 InfoBean
 */
public class MedataInfo implements Serializable {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一名患者
     */
    public static class InfoBean implements Serializable {
        private int patientId;
        private String patientName;
        /** 信息来源 */
        private String sName;
        private long createTime;

        public int getPatientId() {
            return patientId;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSName() {
            return sName;
        }

        public void setsName(String sName) {
            this.sName = sName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
