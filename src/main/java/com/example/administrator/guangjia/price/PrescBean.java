/*
 * Holds one prescription as PrescActivity's Gson call maps it from the list response. The class is
 * Serializable so that activity can return it to its caller in an Intent extra. Gson fills fields
 * by name, so each field must match a JSON key, and the getters and setters only read and write
 * those fields. The nested DetailBean holds per-medicine figures such as supplier, prices, grams
 * and stock.
 */
package com.example.administrator.guangjia.price;

import java.io.Serializable;

public class PrescBean implements Serializable {

    /**
     * Used as the row title in the prescription list.
     */
    private String prescName;
    private int doctorId;
    /**
     * Kept as a single string; nothing in this class parses it.
     */
    private String prescDetail;
    /**
     * Shown through string concatenation, so 12.5 prints as 12.5 and a whole 12 prints as 12.0.
     */
    private double price;
    private int mpId;

    public String getPrescDetail() {
        return prescDetail;
    }

    public void setPrescDetail(String prescDetail) {
        this.prescDetail = prescDetail;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getMpId() {
        return mpId;
    }

    public void setMpId(int mpId) {
        this.mpId = mpId;
    }

    public String getPrescName() {
        return prescName;
    }

    public void setPrescName(String prescName) {
        this.prescName = prescName;
    }

    /**
     * Static nested, so Gson can create instances without an enclosing PrescBean; unlike the outer
     * class, it is not Serializable.
     */
    public static class DetailBean {

        private String supplyName;
        private String medicineName;
        private double buyPrice;
        private double sales;
        private double medMoney;
        private double grams;
        private double medicineStock;
        private double salePrice;
        private int msId;
        private int mhId;
        /**
         * Gson binds by field name, so this field reads the JSON key mId whatever the accessor is
         * called.
         */
        private int mId;
        private int hospId;

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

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

        public double getSales() {
            return sales;
        }

        public void setSales(double sales) {
            this.sales = sales;
        }

        public double getMedMoney() {
            return medMoney;
        }

        public void setMedMoney(double medMoney) {
            this.medMoney = medMoney;
        }

        public double getGrams() {
            return grams;
        }

        public void setGrams(double grams) {
            this.grams = grams;
        }

        public double getMedicineStock() {
            return medicineStock;
        }

        public void setMedicineStock(double medicineStock) {
            this.medicineStock = medicineStock;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public int getMsId() {
            return msId;
        }

        public void setMsId(int msId) {
            this.msId = msId;
        }

        public int getMhId() {
            return mhId;
        }

        public void setMhId(int mhId) {
            this.mhId = mhId;
        }

        public int getMId() {
            return mId;
        }

        public void setMId(int mId) {
            this.mId = mId;
        }

        public int getHospId() {
            return hospId;
        }

        public void setHospId(int hospId) {
            this.hospId = hospId;
        }
    }
}
