package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医疗护理（医生团队）任务列表
 */
public class A_taskList implements Serializable {
    private int code;
    private String msg;
    private List<InfoBean> info;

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

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一个任务；作为 Serializable 在界面之间传递
     */
    public static class InfoBean implements Serializable {
        private int taskId;
        private int teamTaskId;
        private String taskName;
        private String taskRemark;
        /** link / social / commun */
        private String taskType;
        /** 任务数量 */
        private String taskNum;
        /** 团队任务数量 */
        private int teamTaskNum;
        /** 0 未达标，1 达标 */
        private int isGood;
        private int isStart;
        private String starTime;
        private String endTime;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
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

        public String getTaskRemark() {
            return taskRemark;
        }

        public void setTaskRemark(String taskRemark) {
            this.taskRemark = taskRemark;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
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

        public int getIsStart() {
            return isStart;
        }

        public void setIsStart(int isStart) {
            this.isStart = isStart;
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
    }
}
