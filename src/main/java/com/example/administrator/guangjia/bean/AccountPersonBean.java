package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * Accounts a member can book to: id, name and payee.
 */
public class AccountPersonBean {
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
        private int accountId;
        private String accountName;
        private int payee;

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public int getPayee() {
            return payee;
        }

        public void setPayee(int payee) {
            this.payee = payee;
        }
    }
}
