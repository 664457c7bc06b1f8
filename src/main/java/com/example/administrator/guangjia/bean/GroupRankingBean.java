package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 组业绩排行的回复（分页）
 */
public class GroupRankingBean implements Serializable {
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

    /**
     * 一个组及其业绩金额
     */
    public static class InfoBean implements Serializable {
        private String groupName;
        private double achieveMoney;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public double getAchieveMoney() {
            return achieveMoney;
        }

        public void setAchieveMoney(double achieveMoney) {
            this.achieveMoney = achieveMoney;
        }
    }
}
