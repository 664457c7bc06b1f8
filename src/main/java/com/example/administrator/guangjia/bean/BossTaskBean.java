package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 老板发布的一个任务
 */
public class BossTaskBean implements Serializable {
    private int taskId;
    private String taskName;
    private int taskNum;
    private String taskType;
    private String taskRemark;
    private String taskSkill;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public String getTaskSkill() {
        return taskSkill;
    }

    public void setTaskSkill(String taskSkill) {
        this.taskSkill = taskSkill;
    }
}
