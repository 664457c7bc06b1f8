/*
 * Plain answer of the server's write calls: code 1 means done, msg is the text to show.
 */
package com.example.administrator.guangjia.bean;

public class SuccessBean {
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
