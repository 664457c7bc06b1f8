package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * Account types of the bookkeeping: id and name.
 */
public class AccountTypeBean {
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

    public static class InfoEntity {
        private int rId;
        private String rName;

        public int getRId() {
            return rId;
        }

        public void setRId(int rId) {
            this.rId = rId;
        }

        public String getRName() {
            return rName;
        }

        public void setRName(String rName) {
            this.rName = rName;
        }
    }
}
