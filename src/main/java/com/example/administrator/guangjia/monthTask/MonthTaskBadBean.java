package com.example.administrator.guangjia.monthTask;

import java.io.Serializable;

/**
 * 月业绩任务未达标的组（作为 Serializable 传给详情）
 */
public class MonthTaskBadBean implements Serializable {
    private int teamId;
    private String teamName;
    /** 未达标人数 */
    private int badnum;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getBadnum() {
        return badnum;
    }

    public void setBadnum(int badnum) {
        this.badnum = badnum;
    }
}
