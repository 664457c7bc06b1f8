/*
 * Stores per-team completion figures: task, finish, user and pat counts plus the team's id and
 * name. Each sits behind a plain getter and setter, and no value is derived.
 */
package com.example.administrator.guangjia.bean;

public class TeamFinishBean {
    /**
     * finishCount : 10
     * patCount : 0
     * taskCount : 10
     * teamId : 1
     * teamName : 销售激励组
     * userCount : 2
     */

    private int finishCount;
    private int patCount;
    private int taskCount;
    private int teamId;
    private String teamName;
    private int userCount;

    /**
     * isRest has no entry in the sample above and reads as 0 until it is set.
     */
    private int isRest;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    /**
     * finishCount is stored independently of taskCount. Nothing here limits it to taskCount or
     * computes a ratio, so a caller that divides must guard against a taskCount of 0.
     */
    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getPatCount() {
        return patCount;
    }

    public void setPatCount(int patCount) {
        this.patCount = patCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getIsRest() {
        return isRest;
    }

    public void setIsRest(int isRest) {
        this.isRest = isRest;
    }
}
