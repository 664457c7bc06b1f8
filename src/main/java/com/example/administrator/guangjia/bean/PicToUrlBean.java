/*
 * Answer of a picture upload: the stored file's path.
 */
package com.example.administrator.guangjia.bean;

public class PicToUrlBean {
    private int code;
    private String msg;
    private String absolutePath;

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

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
