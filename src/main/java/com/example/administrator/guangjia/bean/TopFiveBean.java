package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * Top five by achievement: head image, name and achievement.
 */
public class TopFiveBean {
    private int code;
    private String msg;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private String headImage;
        private String realName;
        private double achieve;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public double getAchieve() {
            return achieve;
        }

        public void setAchieve(double achieve) {
            this.achieve = achieve;
        }
    }
}
