package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 财务接口的回复：项目类型列表（info）与代收/收入的统计数字
 */
public class A_financeBean implements Serializable {
    private int code;
    private String msg;
    private List<InfoBean> info;
    /** 代收数量 */
    private int entryCount;
    /** 代收金额 */
    private double entryMoney;
    /** 总金额 */
    private double totalMoney;
    /** 总数量 */
    private int totalCount;
    /** 收入总数量 */
    private int receiveCount;
    /** 收入金额 */
    private double receiveMoney;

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

    public int getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public double getEntryMoney() {
        return entryMoney;
    }

    public void setEntryMoney(double entryMoney) {
        this.entryMoney = entryMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    /**
     * 一个父项目类型及其子项
     */
    public static class InfoBean implements Serializable {
        private int pId;
        private String type;
        private List<ExTypesBean> exTypes;

        public int getpId() {
            return pId;
        }

        public void setpId(int pId) {
            this.pId = pId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ExTypesBean> getExTypes() {
            return exTypes;
        }

        public void setExTypes(List<ExTypesBean> exTypes) {
            this.exTypes = exTypes;
        }

        /**
         * 子项目类型
         */
        public static class ExTypesBean implements Serializable {
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
