package com.example.administrator.guangjia.price;

import java.io.Serializable;

/**
 * 进药订单详情；detail 是药品数组的 JSON 文字，界面再解析成 DetailBean
 */
public class OrderDetailBean implements Serializable {
    private double totalMoney;
    private long createTime;
    private String detail;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * 订单里的一味药
     */
    public static class DetailBean implements Serializable {
        private String medicineName;
        /** 进价 */
        private double buyPrice;
        /** 售价 */
        private double salePrice;
        private double grams;

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public double getGrams() {
            return grams;
        }

        public void setGrams(double grams) {
            this.grams = grams;
        }
    }
}
