package com.example.administrator.guangjia.manager_check_task;

import java.io.Serializable;
import java.util.List;

/**
 * 经理检查：一个人的任务列表
 */
public class ManagerDetailsBean implements Serializable {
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
        private int tdId;
        private String taskName;
        private int taskNum;
        /** 0 未达标 */
        private int good;

        public int getTdId() {
            return tdId;
        }

        public void setTdId(int tdId) {
            this.tdId = tdId;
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

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }
    }
}
