package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

import java.io.Serializable;
import java.util.List;

/**
 * 付款账户列表（UrlUtil.list_pay）的回复
 */
public class Beans implements Serializable {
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
     * 一个付款账户
     */
    public static class InfoBean implements Serializable {
        private int payId;
        private String payAccount;

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayAccount() {
            return payAccount;
        }

        public void setPayAccount(String payAccount) {
            this.payAccount = payAccount;
        }
    }
}
