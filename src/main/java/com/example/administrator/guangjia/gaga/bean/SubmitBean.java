package com.example.administrator.guangjia.gaga.bean;

/**
 * Reply of the duty-roster upload.
 */
public class SubmitBean {
    private int code;
    private String msg;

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
}
