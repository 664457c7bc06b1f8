package com.example.administrator.guangjia.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Monitoring charge items (监控扣款项目): id, name, amount and remark. An item is handed between
 * screens as a Serializable extra.
 */
public class A_jk_bean {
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
        private int itemId;
        private String itemName;
        private double amount;
        private String withhodlRemark;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getWithhodlRemark() {
            return withhodlRemark;
        }

        public void setWithhodlRemark(String withhodlRemark) {
            this.withhodlRemark = withhodlRemark;
        }
    }
}
