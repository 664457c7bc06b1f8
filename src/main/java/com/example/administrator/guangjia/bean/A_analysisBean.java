package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 财务分析（饼图）的回复：每个分类的数量
 */
public class A_analysisBean implements Serializable {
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

    /**
     * 一个分类：名称与数量
     */
    public static class InfoBean implements Serializable {
        private String statisKey;
        private int count;

        public String getStatisKey() {
            return statisKey;
        }

        public void setStatisKey(String statisKey) {
            this.statisKey = statisKey;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
