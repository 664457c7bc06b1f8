/*
 * Answer of a file upload: the stored file's path in pic.
 */
package com.example.administrator.guangjia.gaga.bean;

public class FileBean {
    private int code;
    private String msg;
    private String pic;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
