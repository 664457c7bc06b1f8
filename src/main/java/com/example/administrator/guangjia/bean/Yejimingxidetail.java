package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 组员业绩明细；界面从 info 数组取出 InfoBean
 */
public class Yejimingxidetail implements Serializable {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一名组员及其业绩
     */
    public static class InfoBean implements Serializable {
        private int memberId;
        private String realName;
        private String userName;
        private String headImage;
        private double achieve;

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public double getAchieve() {
            return achieve;
        }

        public void setAchieve(double achieve) {
            this.achieve = achieve;
        }
    }
}
