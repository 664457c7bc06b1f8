package com.example.administrator.guangjia.DirectorManagerTask;

import java.io.Serializable;
import java.util.List;

/**
 * 总监/经理设置的任务列表
 */
public class ManagerTaskBean implements Serializable {
    private int code;
    private String msg;
    private List<InfoEntity> info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * 一个任务
     */
    public static class InfoEntity implements Serializable {
        private int taskId;
        private String taskName;
        private String starTime;
        private String endTime;
        /** 任务标准 */
        private String taskRemark;
        private int taskNum;
        /** 任务技巧 */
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

        public String getStarTime() {
            return starTime;
        }

        public void setStarTime(String starTime) {
            this.starTime = starTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTaskRemark() {
            return taskRemark;
        }

        public void setTaskRemark(String taskRemark) {
            this.taskRemark = taskRemark;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public String getTaskSkill() {
            return taskSkill;
        }

        public void setTaskSkill(String taskSkill) {
            this.taskSkill = taskSkill;
        }
    }
}
