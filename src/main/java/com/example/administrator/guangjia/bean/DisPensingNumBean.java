package com.example.administrator.guangjia.bean;

/**
 * The cash collection count (现金代收) set for dispensing.
 */
public class DisPensingNumBean {
    private int code;
    private String msg;
    private String dispensingNum;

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

    public String getDispensingNum() {
        return dispensingNum;
    }

    public void setDispensingNum(String dispensingNum) {
        this.dispensingNum = dispensingNum;
    }
}
