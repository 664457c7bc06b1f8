package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 任务来源接口的回复：只读 code 和 msg，原文交给 ChooseIllActivity
 */
public class A_taskfrom implements Serializable {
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
