package com.example.administrator.guangjia.activity.yeji_guanli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业绩指派列表的回复；界面从 data.list 取出 ListEntity
 */
public class ZhiPaiYeJiListBean implements Serializable {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * 分页块
     */
    public static class DataEntity implements Serializable {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * 一条业绩
         */
        public static class ListEntity implements Serializable {
            private int recordId;
            /** 业绩类型 */
            private int treatId;
            private String patientName;
            private double paidMoney;
            private long createTime;
            private long verifyTime;

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public int getTreatId() {
                return treatId;
            }

            public void setTreatId(int treatId) {
                this.treatId = treatId;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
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
}
