package com.example.administrator.guangjia.activity.daishou_liebiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 代收列表的回复；界面从 data.list 取出 ListEntity
 */
public class DaiShouListBean implements Serializable {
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
         * 一条代收记录
         */
        public static class ListEntity implements Serializable {
            /** 就诊类型 */
            private int treatId;
            /** 审核状态 */
            private String status;
            private String patientName;
            /** 提交人 */
            private String realName;
            /** 战区 */
            private String teamName;
            /** 已收金额 */
            private double paidMoney;
            /** 代收金额 */
            private double discountMoney;
            private long createTime;

            public int getTreatId() {
                return treatId;
            }

            public void setTreatId(int treatId) {
                this.treatId = treatId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public double getPaidMoney() {
                return paidMoney;
            }

            public void setPaidMoney(double paidMoney) {
                this.paidMoney = paidMoney;
            }

            public double getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(double discountMoney) {
                this.discountMoney = discountMoney;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
