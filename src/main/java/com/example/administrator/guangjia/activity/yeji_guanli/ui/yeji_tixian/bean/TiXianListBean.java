package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可提现业绩列表的回复；界面从 data.list 取出 ListEntity
 */
public class TiXianListBean implements Serializable {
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
         * 一条业绩及其提现状态
         */
        public static class ListEntity implements Serializable {
            private int recordId;
            private String patientName;
            /** 提成 */
            private double monthAward;
            /** 0 未提现，1 已提现，2 提现中 */
            private int isWithdrawals;

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public double getMonthAward() {
                return monthAward;
            }

            public void setMonthAward(double monthAward) {
                this.monthAward = monthAward;
            }

            public int getIsWithdrawals() {
                return isWithdrawals;
            }

            public void setIsWithdrawals(int isWithdrawals) {
                this.isWithdrawals = isWithdrawals;
            }
        }
    }
}
