/*
 * Holds a reply made of an integer code, a message and one DataEntity that describes a single task
 * record: ids, counts, a name and type, start and end text, and an untyped list. The outer class
 * and DataEntity both implement Serializable. A filled instance can therefore be written with Java
 * serialization, as long as every value it holds at runtime is serializable too.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and copies serialized earlier then fail to read with
 * InvalidClassException.
 */
public class ZuYuanTaskDetailsBean implements Serializable {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called. DataEntity must stay Serializable, or writing an instance
     * whose data is non-null throws NotSerializableException.
     */
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own. It also has no declared serialVersionUID, so
     * the same rule about field changes applies here.
     */
    public static class DataEntity implements Serializable {
        /**
         * tdid : 32
         * extranum : 0
         * finishnum : 1
         * isdel : 0
         * isgood : 0
         * memberid : 11
         * startime :
         * endtime :
         * taskname : 数字任务
         * tasknum :
         * tasktype : number
         * teamid : 2
         * teamtaskid : 9
         * teamtasknum : 1
         * listTD : []
         */

        private int tdid;
        private int extranum;
        private int finishnum;
        /**
         * Kept as a plain int rather than a boolean, so any integer is accepted without checks;
         * the sample shows 0, and so does an unset field.
         */
        private int isdel;
        private int isgood;
        private int memberid;
        /**
         * Plain text that is never parsed here; the sample shows it empty, as it does for endtime.
         */
        private String startime;
        private String endtime;
        private String taskname;
        /**
         * Typed Object with an empty sample, so its runtime value must be Serializable for this
         * bean to be written out.
         */
        private Object tasknum;
        private String tasktype;
        private int teamid;
        private int teamtaskid;
        private int teamtasknum;
        /**
         * With the wildcard type, elements can be read only as Object, and nothing but null can be
         * added. Serialization needs both the list implementation and every element to be
         * Serializable; the sample shows an empty list.
         */
        private List<?> listTD;

        public int getTdid() {
            return tdid;
        }

        public void setTdid(int tdid) {
            this.tdid = tdid;
        }

        public int getExtranum() {
            return extranum;
        }

        public void setExtranum(int extranum) {
            this.extranum = extranum;
        }

        public int getFinishnum() {
            return finishnum;
        }

        public void setFinishnum(int finishnum) {
            this.finishnum = finishnum;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsgood() {
            return isgood;
        }

        public void setIsgood(int isgood) {
            this.isgood = isgood;
        }

        public int getMemberid() {
            return memberid;
        }

        public void setMemberid(int memberid) {
            this.memberid = memberid;
        }

        public String getStartime() {
            return startime;
        }

        public void setStartime(String startime) {
            this.startime = startime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public Object getTasknum() {
            return tasknum;
        }

        public void setTasknum(Object tasknum) {
            this.tasknum = tasknum;
        }

        public String getTasktype() {
            return tasktype;
        }

        public void setTasktype(String tasktype) {
            this.tasktype = tasktype;
        }

        public int getTeamid() {
            return teamid;
        }

        public void setTeamid(int teamid) {
            this.teamid = teamid;
        }

        public int getTeamtaskid() {
            return teamtaskid;
        }

        public void setTeamtaskid(int teamtaskid) {
            this.teamtaskid = teamtaskid;
        }

        public int getTeamtasknum() {
            return teamtasknum;
        }

        public void setTeamtasknum(int teamtasknum) {
            this.teamtasknum = teamtasknum;
        }

        /**
         * Returns the stored reference itself, so changes made through it are seen by this bean;
         * it is null if setListTD was never called.
         */
        public List<?> getListTD() {
            return listTD;
        }

        public void setListTD(List<?> listTD) {
            this.listTD = listTD;
        }
    }
}
