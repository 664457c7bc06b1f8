package com.example.administrator.guangjia.activity.fenqi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分期列表的分页回复；界面从 data.list 取出 ListEntity
 */
public class FenQiListBean implements Serializable {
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
         * 一条划价记录的分期情况
         */
        public static class ListEntity implements Serializable {
            private int mrId;
            private String patientName;
            /** 提交人 */
            private String realName;
            private String departName;
            /** 药品总价（折后） */
            private double discountMoney;
            /** 已还（已收）金额 */
            private double totalStillMoney;
            /** 1 可继续分期，0 分期完成 */
            private int isPepayment;
            private long createTime;

            public int getMrId() {
                return mrId;
            }

            public void setMrId(int mrId) {
                this.mrId = mrId;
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

            public String getDepartName() {
                return departName;
            }

            public void setDepartName(String departName) {
                this.departName = departName;
            }

            public double getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(double discountMoney) {
                this.discountMoney = discountMoney;
            }

            public double getTotalStillMoney() {
                return totalStillMoney;
            }

            public void setTotalStillMoney(double totalStillMoney) {
                this.totalStillMoney = totalStillMoney;
            }

            public int getIsPepayment() {
                return isPepayment;
            }

            public void setIsPepayment(int isPepayment) {
                this.isPepayment = isPepayment;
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
