/*
 * Holds one team task and implements Serializable, so an instance can go through standard Java
 * object serialization. Its fields are all Strings or ints, which serialize without extra work,
 * and the accessors only read and write them.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

public class TeamTaskBean implements Serializable{
    /**
     * taskName : 测试
     * endTime : 2018-05-10
     * taskNum : 11
     */


    private String taskName;
    /**
     * endTime and starTime are kept as text rather than numbers, so comparing or sorting them
     * needs parsing by the caller.
     */
    private String endTime;
    private String starTime;
    /**
     * tdId and teamTaskId are separate ids, each stored and returned as given; neither is derived
     * from the other.
     */
    private int tdId;
    private int finishNum;//完成的人数
    private int extraNum;//申请中的人数
    /**
     * finishNum and extraNum are not checked against taskNum, so their sum can exceed it if the
     * values set say so.
     */
    private int taskNum;//人数
    private String taskType;
    private int teamTaskId;
    private int isGood;

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getTeamTaskId() {
        return teamTaskId;
    }

    public void setTeamTaskId(int teamTaskId) {
        this.teamTaskId = teamTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getTdId() {
        return tdId;
    }

    public void setTdId(int tdId) {
        this.tdId = tdId;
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
