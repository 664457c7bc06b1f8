/*
 * Models a paged response whose info list carries one entry per record: a person's name and team,
 * task and finish amounts, start and end times, and flags. The outer object keeps the response
 * code, message and page count beside the list. InfoBean is a static nested class, so entries can
 * be built without an outer instance.
 */
package com.example.administrator.guangjia.bean;

import java.util.List;

public class UnqualifiedUserBean {
    /**
     * code : 1
     * info : [{"detailId":4,"endTime":1529419200000,"finishAmount":1,"infoId":24,"isGood":3,"starTime":1528128000000,"taskAmount":23.33}]
     * msg : 请求成功
     * pageCount : 1
     */

    private int code;
    /**
     * pageCount is stored as received; nothing here relates it to the size of info.
     */
    private String msg;
    private int pageCount;
    /**
     * info stays null when never set, so callers should check for null as well as for an empty
     * list before iterating.
     */
    private List<InfoBean> info;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * detailId : 4
         * endTime : 1529419200000
         * finishAmount : 1.0
         * infoId : 24
         * isGood : 3
         * starTime : 1528128000000
         * taskAmount : 23.33
         */

        private int detailId;
        private long endTime;
        /**
         * finishAmount and taskAmount are doubles, which allows fractional targets such as 23.33
         * in the sample. A completion ratio from them, e.g. 1 / 23.33 ≈ 0.043, must be computed by
         * the caller, which should guard against a taskAmount of 0.
         */
        private double finishAmount;
        private int infoId;
        private int isGood;
        private String realName;
        private long starTime;
        private double taskAmount;
        /**
         * isDelay, realName and teamName are not in the sample above and default to 0 or null.
         */
        private int isDelay;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        /**
         * Declared after its accessors; field order has no effect in Java, so this placement
         * changes nothing.
         */
        private String teamName;

        public int getIsDelay() {
            return isDelay;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public long getStarTime() {
            return starTime;
        }

        public void setStarTime(long starTime) {
            this.starTime = starTime;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getIsGood() {
            return isGood;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public double getFinishAmount() {
            return finishAmount;
        }

        public void setFinishAmount(double finishAmount) {
            this.finishAmount = finishAmount;
        }

        public int getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public double getTaskAmount() {
            return taskAmount;
        }

        public void setTaskAmount(double taskAmount) {
            this.taskAmount = taskAmount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
