package com.example.administrator.guangjia.activity.manager_task;

import java.io.Serializable;
import java.util.List;

/**
 * 任务完成明细（可勾选删除）
 */
public class DetailsBean implements Serializable {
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
        private int gtdId;
        private int atdId;
        private String linkUrl;
        private String image;
        /** 列表里的勾选状态，只在本地使用 */
        private boolean checked;

        public int getGtdId() {
            return gtdId;
        }

        public void setGtdId(int gtdId) {
            this.gtdId = gtdId;
        }

        public int getAtdId() {
            return atdId;
        }

        public void setAtdId(int atdId) {
            this.atdId = atdId;
        }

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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
