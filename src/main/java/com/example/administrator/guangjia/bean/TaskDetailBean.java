/*
 * Carries the detail of one task as private fields with paired accessors. No method computes or
 * checks anything, so counts, flags and times come back exactly as they were last set. Start and
 * end times are longs, while every count and flag is an int.
 */
package com.example.administrator.guangjia.bean;

public class TaskDetailBean {
    /**
     * endTime : 1528088400000
     * finishNum : 0.0
     * isGood : 3
     * isStart : 1
     * isTeamGood : 2
     * starTime : 1528074000000
     * taskName : ddddd
     * taskNum : 33
     * teamTaskNum : 22
     */

    private long endTime;
    /**
     * extraNum and isMust have no entry in the sample above, so they keep the default 0 unless
     * set.
     */
    private int extraNum;
    private int finishNum;
    private int isGood;
    private int isStart;
    private int isTeamGood;
    /**
     * The field is spelled starTime, and its accessors getStarTime and setStarTime follow that
     * spelling, matching the sample key; renaming only one of them breaks that match.
     */
    private long starTime;
    private String taskName;
    private int taskNum;
    private int teamTaskNum;
    private int isMust;

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public int getTeamTaskNum() {
        return teamTaskNum;
    }

    public void setTeamTaskNum(int teamTaskNum) {
        this.teamTaskNum = teamTaskNum;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public int getIsTeamGood() {
        return isTeamGood;
    }

    public void setIsTeamGood(int isTeamGood) {
        this.isTeamGood = isTeamGood;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * endTime and starTime are longs because sample values like 1528088400000 exceed the int
     * range.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getExtraNum() {
        return extraNum;
    }

    public void setExtraNum(int extraNum) {
        this.extraNum = extraNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }
}
