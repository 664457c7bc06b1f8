package com.example.administrator.guangjia.manager_check_task;

import java.io.Serializable;
import java.util.List;

/**
 * 经理检查：一条任务的完成明细
 */
public class ManagerCheakDetailsBean implements Serializable {
    private int code;
    private String msg;
    private List<InfoEntity> info;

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

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * 一条：链接与截图
     */
    public static class InfoEntity implements Serializable {
        private String linkUrl;
        private String image;

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
