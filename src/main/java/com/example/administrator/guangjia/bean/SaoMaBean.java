package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 扫码下载页的回复：info[0] 是 iOS、info[1] 是 Android 的二维码图片
 */
public class SaoMaBean implements Serializable {
    private int code;
    private String msg;
    private List<InfoBean> info;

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

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        /** 完整地址或图片名 */
        private String linkImg;

        public String getLinkImg() {
            return linkImg;
        }

        public void setLinkImg(String linkImg) {
            this.linkImg = linkImg;
        }
    }
}
