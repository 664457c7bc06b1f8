package com.example.administrator.guangjia.manageTask;

import java.io.Serializable;

/**
 * 老板发布的一个管理任务（作为 Serializable 传给修改页）
 */
public class TaskBean implements Serializable {
    private int taskId;
    private int roleId;
    private String taskName;
    private long createTime;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
