/*
 * Holds one task record as plain fields with getters and setters. It implements Serializable, so
 * Java serialization can carry a whole record with all seven fields.
 */
package com.example.administrator.guangjia.manageTask.bean;

import java.io.Serializable;

public class ManageTaskBean implements Serializable {

    /**
     * Both times are kept as strings exactly as set; nothing here parses, formats or compares
     * them.
     */
    private String finishTime;  //'完成时间',
    private int taskId;         //'任务id',
    private int userTaskId;     //'用户任务id',
    private String taskName;
    private int taskNum;        //'任务数量',
    private String beginTime;   // '发布时间',
    /**
     * finishNum and taskNum are independent ints, and no check here keeps finishNum at or below
     * taskNum.
     */
    private int finishNum;      // '完成数量',


    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getUserTaskId() {
        return userTaskId;
    }

    public void setUserTaskId(int userTaskId) {
        this.userTaskId = userTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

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

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
