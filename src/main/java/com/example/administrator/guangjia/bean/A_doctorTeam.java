package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医生团队列表 / 团队人员列表
 */
public class A_doctorTeam implements Serializable {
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

    /**
     * 一个团队或一名成员；作为 Serializable 回传
     */
    public static class InfoBean implements Serializable {
        private int ylssTeamId;
        private String teamName;
        private String realName;
        private String userName;
        private String headImage;

        public int getYlssTeamId() {
            return ylssTeamId;
        }

        public void setYlssTeamId(int ylssTeamId) {
            this.ylssTeamId = ylssTeamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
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
    }
}
