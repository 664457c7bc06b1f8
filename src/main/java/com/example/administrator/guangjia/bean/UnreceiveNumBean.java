/*
 * Holds a response code, a message and an unreceived count, each with plain accessors.
 */
package com.example.administrator.guangjia.bean;

public class UnreceiveNumBean {
    /**
     * msg : 您一共有0条未接收项目
     * unreceiveNum : 0
     */

    private int code;
    private String msg;
    /**
     * The count is a String, so callers must parse it, and handle null or non-numeric text, before
     * comparing it with numbers.
     */
    private String unreceiveNum;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUnreceiveNum() {
        return unreceiveNum;
    }

    public void setUnreceiveNum(String unreceiveNum) {
        this.unreceiveNum = unreceiveNum;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
