/*
 * Holds a paged response of code, message, page count and a list of task entries. Each entry
 * carries task ids, name and type, start and end times as text, and int flags and counts. Info is
 * an inner class, not a static one, so each entry keeps a hidden reference to the Zhanquqingkuang
 * that created it, and code outside must write outer.new Info() to build one.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

public class Zhanquqingkuang {

    private int code;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    private String msg;
    /**
     * pageCount is kept separate from info and is not derived from the list's size.
     */
    private int pageCount;

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * info is null until set, so iterate only after a null check.
     */
    private List<Info> info;

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    public List<Info> getInfo() {
        return info;
    }

    /**
     * Every field is an int or a String, and no accessor converts or validates, so starTime and
     * endTime stay text and must be parsed before any comparison.
     */
    public class Info implements Serializable{
        private int isStart;
        private int isGood;
        private int isTeamGood;
        private int teamTaskNum;

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        private int taskNum;

        public int getIsStart() {
            return isStart;
        }

        public void setIsStart(int isStart) {
            this.isStart = isStart;
        }

        public int getIsGood() {
            return isGood;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public int getIsTeamGood() {
            return isTeamGood;
        }

        public void setIsTeamGood(int isTeamGood) {
            this.isTeamGood = isTeamGood;
        }

        public int getTeamTaskNum() {
            return teamTaskNum;
        }

        public void setTeamTaskNum(int teamTaskNum) {
            this.teamTaskNum = teamTaskNum;
        }

        private String starTime;
        private String taskType;
        private int teamTaskId;
        private String taskName;
        private String endTime;
        /**
         * taskId and teamTaskId are separate ids, and neither is derived from the other.
         */
        private int taskId;

        public void setStarTime(String starTime) {
            this.starTime = starTime;
        }

        public String getStarTime() {
            return starTime;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTeamTaskId(int teamTaskId) {
            this.teamTaskId = teamTaskId;
        }

        public int getTeamTaskId() {
            return teamTaskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskId() {
            return taskId;
        }

    }


}
