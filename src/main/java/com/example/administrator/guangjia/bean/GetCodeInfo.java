package com.example.administrator.guangjia.bean;

/**
 * Plain answer of the server: code 1 means success, msg is the text to show.
 */
public class GetCodeInfo {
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
