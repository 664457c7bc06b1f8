package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * Base salaries of the staff: info id, name, team and base salary (absent when not set).
 */
public class ListBaseSalaryBean {
    private int code;
    private String msg;
    private int pageCount;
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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private int infoId;
        private String realName;
        private String teamName;
        private Double baseSalary;

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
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

        public Double getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(Double baseSalary) {
            this.baseSalary = baseSalary;
        }
    }
}
