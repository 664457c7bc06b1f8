package com.example.administrator.guangjia.manageTask;

import java.io.Serializable;

/**
 * 任务检查：一名成员的任务完成情况（作为 Serializable 传给任务列表）
 */
public class TaskCheckBean implements Serializable {
    private int userId;
    private String realName;
    private String userName;
    private String headImage;
    private int taskCount;
    private int finishCount;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }
}
