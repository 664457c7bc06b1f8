package com.example.administrator.guangjia.shares_chariman;

import java.util.List;

/**
 * Stock holders found by name: the shares handed out in all and each holder's shares.
 */
public class SearchBean {
    private int code;
    private String msg;
    private int allStock;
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

    public int getAllStock() {
        return allStock;
    }

    public void setAllStock(int allStock) {
        this.allStock = allStock;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private String realName;
        private int positionStock;
        private int workStock;
        private int stock;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getPositionStock() {
            return positionStock;
        }

        public void setPositionStock(int positionStock) {
            this.positionStock = positionStock;
        }

        public int getWorkStock() {
            return workStock;
        }

        public void setWorkStock(int workStock) {
            this.workStock = workStock;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
