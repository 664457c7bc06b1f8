/*
 * A flat holder for one record: five int ids and counters, two long time values, two amounts kept
 * as Strings, a type, a real name and a user name. Its fields are declared in scattered places
 * between the accessors, which Java permits. Every field reads 0 or null until its setter runs.
 */
package com.example.administrator.guangjia.bean;

public class AchieveBean {
    private int days;
    /**
     * Five int fields in one declaration, all 0 until set.
     */
    private int detailId,finishNum,taskNum,isGood,userId;

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public String getFinishAmount() {
        return finishAmount;
    }

    public void setFinishAmount(String finishAmount) {
        this.finishAmount = finishAmount;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(String taskAmount) {
        this.taskAmount = taskAmount;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private long starTime;
    /**
     * The amounts are Strings, not numbers, so callers must parse them before doing arithmetic and
     * handle null or non-numeric text. AchieveTaskBean keeps taskAmount as a double instead.
     */
    private String finishAmount,taskAmount;
    private long endTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    private String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * An int rather than a boolean, so any value is stored unchanged. Callers decide which numbers
     * count as true.
     */
    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private String userName;
}
