package com.example.administrator.guangjia.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Sources of the work records (UrlUtil.getshequleixing): each with the id posted as sId and its
 * name. toString gives the JSON, which the forms cache and hand to ChooseIllActivity.
 */
public class WorkFromInfo {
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

    public static class InfoBean {
        private int sId;
        private String sName;

        public int getSId() {
            return sId;
        }

        public void setSId(int sId) {
            this.sId = sId;
        }

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }
    }

    /**
     * The bean as JSON; callers cache this text and parse it back with JsonUtil.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
