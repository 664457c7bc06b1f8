package com.example.administrator.guangjia.bean;

/**
 * Rows of the patient review lists (审核、跟踪、代收、分期…), parsed as a list of InfoBean.
 */
public class ShenhelInfo {

    public static class InfoBean {
        private int patientId;
        private String patientName;
        /** 来源 */
        private String sName;
        /** 创建时间（毫秒） */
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

        public String getsName() {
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
