/*
 * Describes one medicine entry: its name, grams, identifiers for the medicine, hospital and
 * warehouse, type, prices, sales, stock, two flags and bulk and paste portion counts. The class is
 * Serializable and only stores and returns these values; no method compares stock with grams or
 * derives one price from another.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, both of which are serializable, so an instance can be
 * written and read with standard Java serialization without extra handling.
 */
public class DetailBean2 implements Serializable{

    /*  "buyPrice":"10",
            "ban":false,
            "flg":true,
            "grams":4096,
            "hospId":0,
            "mId":2740,
            "medMoney":3000,
            "medType":31,
            "medicineName":"姜黄",
            "medicineStock":535,
            "mhId":14,
            "msId":1,
            "patentCost":"0",
            "patentMoney":"75元/盒",
            "salePrice":4000,
            "sales":90
    */
    private String medicineName;
    private int grams;
    private int hospId;
    private int mId; //	药品编号
    /**
     * medMoney, salePrice and buyPrice are ints, so fractional amounts cannot be held; patentCost
     * and patentMoney are Strings, and the sample shows patentMoney as display text with a unit
     * rather than a bare number.
     */
    private int medMoney;
    private int medType;
    private String patentCost;
    private String patentMoney;
    private int mhId;
    private int msId; //		仓库编号
    private int sales; //	销量
    private int salePrice; //		销售价
    private int buyPrice; //		采购价
    private int medicineStock; //		医院库存
    /**
     * ban and flg are false until set, so an entry that never received them reads as the false
     * case.
     */
    private boolean ban;
    private boolean flg; //    true蓝色 false黄色   true 有个散装或者膏方的 false没有
    /**
     * Portion counts are kept as text and are null unless set, so callers must parse and
     * null-check them.
     */
    private String outpowderNum; //	膏方份数
    private String powderNum; //	散装份数

    public String getPowderNum() {
        return powderNum;
    }

    public void setPowderNum(String powderNum) {
        this.powderNum = powderNum;
    }

    public String getOutpowderNum() {
        return outpowderNum;
    }

    public void setOutpowderNum(String outpowderNum) {
        this.outpowderNum = outpowderNum;
    }

    private String supplyName;


    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    /**
     * getmId and setmId use the same mId field as getMId and setMId below, so a value written
     * through either pair is seen by both getters.
     */
    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public boolean isBan() {
        return ban;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }

    public int getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(int buyPrice) {
        this.buyPrice = buyPrice;
    }

    public boolean isFlg() {
        return flg;
    }

    public void setFlg(boolean flg) {
        this.flg = flg;
    }

    public int getGrams() {
        return grams;
    }

    public void setGrams(int grams) {
        this.grams = grams;
    }

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    /**
     * Second accessor pair for mId; it shares the field with getmId and setmId above.
     */
    public int getMId() {
        return mId;
    }

    public void setMId(int mId) {
        this.mId = mId;
    }

    public int getMedMoney() {
        return medMoney;
    }

    public void setMedMoney(int medMoney) {
        this.medMoney = medMoney;
    }

    public int getMedType() {
        return medType;
    }

    public void setMedType(int medType) {
        this.medType = medType;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public int getMedicineStock() {
        return medicineStock;
    }

    public void setMedicineStock(int medicineStock) {
        this.medicineStock = medicineStock;
    }

    public int getMhId() {
        return mhId;
    }

    public void setMhId(int mhId) {
        this.mhId = mhId;
    }

    public int getMsId() {
        return msId;
    }

    public void setMsId(int msId) {
        this.msId = msId;
    }

    /**
     * Returned as stored text; turning it into a number is left to the caller.
     */
    public String getPatentCost() {
        return patentCost;
    }

    public void setPatentCost(String patentCost) {
        this.patentCost = patentCost;
    }

    public String getPatentMoney() {
        return patentMoney;
    }

    public void setPatentMoney(String patentMoney) {
        this.patentMoney = patentMoney;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }
}
