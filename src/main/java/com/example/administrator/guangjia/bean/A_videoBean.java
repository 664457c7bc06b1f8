package com.example.administrator.guangjia.bean;

/**
 * Reply of a video upload: the stored path (pic) and the address to show it (realPic).
 */
public class A_videoBean {
    private int code;
    private String msg;
    private String pic;
    private String realPic;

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

    public String getRealPic() {
        return realPic;
    }

    public void setRealPic(String realPic) {
        this.realPic = realPic;
    }
}
