package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_bili.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业绩比例明细的回复；界面从 data.list 取出 ListEntity
 */
public class YeJiBiLiDetailBean implements Serializable {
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
         * 一条业绩及各项提成
         */
        public static class ListEntity implements Serializable {
            private String realName;
            private String headImage;
            private String treatName;
            private double totalMoney;
            private double paidMoney;
            /** 挂号费提成 */
            private double appointAward;
            /** 沟通费提成 */
            private double chatAward;
            /** 医助提成 */
            private double doctHelpAward;
            /** 业绩提成 */
            private double treatAward;
            private long createTime;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getTreatName() {
                return treatName;
            }

            public void setTreatName(String treatName) {
                this.treatName = treatName;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public double getPaidMoney() {
                return paidMoney;
            }

            public void setPaidMoney(double paidMoney) {
                this.paidMoney = paidMoney;
            }

            public double getAppointAward() {
                return appointAward;
            }

            public void setAppointAward(double appointAward) {
                this.appointAward = appointAward;
            }

            public double getChatAward() {
                return chatAward;
            }

            public void setChatAward(double chatAward) {
                this.chatAward = chatAward;
            }

            public double getDoctHelpAward() {
                return doctHelpAward;
            }

            public void setDoctHelpAward(double doctHelpAward) {
                this.doctHelpAward = doctHelpAward;
            }

            public double getTreatAward() {
                return treatAward;
            }

            public void setTreatAward(double treatAward) {
                this.treatAward = treatAward;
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
