/*
 * A plain data holder for a result with a message, a code, a page count and an overall stock
 * figure, plus a list of per-person entries. Each entry carries a team, a real name, a grade and
 * several stock counts. There is no logic beyond the getters and setters. Numeric fields read 0
 * and reference fields read null until their setters run.
 */
package com.example.administrator.guangjia.bean;

import java.util.List;

public class A_userGrade {

    private String msg;
    private int pageCount;
    private int code;
    private int allStock;
    /**
     * Null until setInfo is called, so getInfo also returns null; any caller that loops over the
     * list has to check for null first.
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

    public void setAllStock(int allStock) {
        this.allStock = allStock;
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

    public int getAllStock() {
        return allStock;
    }

    /**
     * Returns the same list object that setInfo stored, not a copy, so adding or removing items
     * through it changes this bean.
     */
    public List<InfoEntity> getInfo() {
        return info;
    }

    /**
     * Static nested class, so entries can be created without an outer A_userGrade instance. Every
     * int field here reads 0 if the data never set it, so 0 cannot be told apart from a missing
     * value.
     */
    public static class InfoEntity {

        /**
         * Null until set. Unlike AchieveTaskBean, these getters hand back null rather than an
         * empty string.
         */
        private String teamName;
        private String realName;
        private int workStock;
        private int infoId;
        private int userGrade;
        private int teamId;
        private int stock;
        private int positionStock;

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setWorkStock(int workStock) {
            this.workStock = workStock;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setPositionStock(int positionStock) {
            this.positionStock = positionStock;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getRealName() {
            return realName;
        }

        public int getWorkStock() {
            return workStock;
        }

        public int getInfoId() {
            return infoId;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public int getTeamId() {
            return teamId;
        }

        public int getStock() {
            return stock;
        }

        public int getPositionStock() {
            return positionStock;
        }
    }
}
