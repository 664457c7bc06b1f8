package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 任务技巧的回复
 */
public class JiQiaoDetailBean implements Serializable {
    private int code;
    private String msg;
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private String taskSkill;

        public String getTaskSkill() {
            return taskSkill;
        }

        public void setTaskSkill(String taskSkill) {
            this.taskSkill = taskSkill;
        }
    }
}
