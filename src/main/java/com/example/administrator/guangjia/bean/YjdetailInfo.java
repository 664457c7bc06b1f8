package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一名组员按治疗项目的业绩；界面从 info 数组取出 InfoBean
 */
public class YjdetailInfo implements Serializable {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一个治疗项目
     */
    public static class InfoBean implements Serializable {
        private int memberId;
        private int treatId;
        private String treatName;
        private double achieve;
        private int count;

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getTreatId() {
            return treatId;
        }

        public void setTreatId(int treatId) {
            this.treatId = treatId;
        }

        public String getTreatName() {
            return treatName;
        }

        public void setTreatName(String treatName) {
            this.treatName = treatName;
        }

        public double getAchieve() {
            return achieve;
        }

        public void setAchieve(double achieve) {
            this.achieve = achieve;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
