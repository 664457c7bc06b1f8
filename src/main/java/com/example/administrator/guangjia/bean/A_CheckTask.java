/*
 * Holds a paged result: a status code, a message, a page count and a list of per-team entries,
 * each with a team id and name, task, user and finish counts, and an isRest value. The outer class
 * and InfoEntity are plain get/set holders with no checks. Both implement Serializable, so a whole
 * instance, entries included, can go through Java object serialization.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

public class A_CheckTask implements Serializable{

    private String msg;
    private int pageCount;
    private int code;

    /**
     * Stays null until setInfo is called. getInfo hands back this same list reference, so changes
     * made through the returned list show up in this object.
     */
    private List<InfoEntity> info;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCode() {
        return code;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public static class InfoEntity implements Serializable{
        private String teamName;
        private int taskCount;
        private int userCount;
        /**
         * Kept as an int, not a boolean, so any value passed to the setter is stored unchanged;
         * when never set it reads 0.
         */
        private int isRest;
        private int finishCount;
        private int teamId;

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public void setIsRest(int isRest) {
            this.isRest = isRest;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public int getUserCount() {
            return userCount;
        }

        public int getIsRest() {
            return isRest;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public int getTeamId() {
            return teamId;
        }
    }
}
