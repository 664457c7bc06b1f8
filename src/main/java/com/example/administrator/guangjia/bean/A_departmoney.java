package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * Ranking reply (code/msg/info) of the team (UrlUtil.url4) and department (UrlUtil.url5)
 * rankings on the splash screen: teams carry teamName and achieve, departments departName and
 * achieveMoney.
 */
public class A_departmoney {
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
        private String teamName;
        private double achieve;
        private String departName;
        private double achieveMoney;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public double getAchieve() {
            return achieve;
        }

        public void setAchieve(double achieve) {
            this.achieve = achieve;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public double getAchieveMoney() {
            return achieveMoney;
        }

        public void setAchieveMoney(double achieveMoney) {
            this.achieveMoney = achieveMoney;
        }
    }
}
