/*
 * Holds the parsed reply of the group-task list request: a status code, a message, and a list of
 * task entries. Gson fills the fields by matching JSON names. The activity reads code and msg to
 * decide success, binds the entries to list rows, and sends tdId on to the detail screen.
 */
package com.example.administrator.guangjia.activity.manager_task;

import java.util.List;

public class ArmyBean {

    private String msg;
    /**
     * The activity treats 1 as success. On any other value it shows msg instead.
     */
    private int code;
    /**
     * Null when the reply has no info field. The activity checks for null before posting the bind
     * message.
     */
    private List<InfoEntity> info;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public static class InfoEntity {

        private long beginTime;
        private String taskName;
        /**
         * Sent as the rtdId extra when a row is tapped.
         */
        private int tdId;
        private long finishTime;
        private int finishNum;
        /**
         * Zero selects the incomplete icon in the list row. Any other value selects the complete
         * icon.
         */
        private int good;
        /**
         * Shown in the row after the task-count label. finishNum is not shown in the row.
         */
        private int taskNum;
        /**
         * Shown as the standard line of the skill dialog. taskSkill fills the skill line.
         */
        private String taskRemark;
        private String taskSkill;

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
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

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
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

        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }
    }
}
