/*
 * Holds the parsed "info" object of a monthly performance detail. Gson fills the fields by
 * matching JSON keys to their names, and ChangeSelfActivity reads the flags, the amount and the
 * two timestamps to fill its screen.
 */
package com.example.administrator.guangjia.monthTask;

/**
 * 月度考核修改业绩
 */

public class ChangeSelfBean {
    private double finishAmount;
    /**
     * Read as a flag: 0 is shown as not delayed, any other value as delayed.
     */
    private int isDelay;
    /**
     * Read as a flag: 0 is shown as not qualified, any other value as qualified.
     */
    private int isGood;
    private int roleId;
    /**
     * The key keeps the spelling starTime; it is a millisecond timestamp that the activity formats
     * as year-month-day, just like endTime.
     */
    private long starTime;
    private long endTime;
    private double taskAmount;


    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    public double getFinishAmount() {
        return finishAmount;
    }

    public void setFinishAmount(double finishAmount) {
        this.finishAmount = finishAmount;
    }

    public int getIsDelay() {
        return isDelay;
    }

    public void setIsDelay(int isDelay) {
        this.isDelay = isDelay;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }


    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }


    public double getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(double taskAmount) {
        this.taskAmount = taskAmount;
    }
}
