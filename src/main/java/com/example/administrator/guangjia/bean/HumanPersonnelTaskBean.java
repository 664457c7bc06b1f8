package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * A member's personnel tasks (人事任务): task id, name, count, finished count, and good (0 not yet
 * rated).
 */
public class HumanPersonnelTaskBean {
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

    public static class InfoBean {
        private int tdId;
        private String taskName;
        private int taskNum;
        private int finishNum;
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

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }
    }
}
