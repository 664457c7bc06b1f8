package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 业绩检查：一个组当天的业绩数量
 */
public class AchieveTeamBean implements Serializable {
    private int teamId;
    private String teamName;
    /** 总数 */
    private int nums;
    /** 不合格数 */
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

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getBadnum() {
        return badnum;
    }

    public void setBadnum(int badnum) {
        this.badnum = badnum;
    }
}
