/*
 * One medicine of a prescription or of a hospital's store: name, dose (grams), prices and stock, and the
 * dosage settings of powders (粉剂/外服粉剂). ban, flg, caoXie and tangXie are set on the phone for the lists.
 */
package com.example.administrator.guangjia.price;

import java.io.Serializable;

public class MedicineBean implements Serializable {
    private int mhId;
    private int hospId;
    private String medicineName;
    private int medType;
    private double grams;
    private double salePrice;
    private double buyPrice;
    private double medMoney;
    private double medicineStock;
    private String supplyName;
    private String tisane;
    private String paintNum;
    private int powerType;
    private int outpowerType;
    private String powderPackage;
    private double powderDay;
    private double powderMonth;
    private String outPowderPackage;
    private double outPowderDay;
    private double outPowderMonth;
    private String decoctionCost;
    private String decoctionMoney;
    private String patentCost;
    private String patentMoney;
    private boolean ban;
    private boolean flg;
    private boolean caoXie;
    private boolean tangXie;

    public int getMhId() {
        return mhId;
    }

    public void setMhId(int mhId) {
        this.mhId = mhId;
    }

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public int getMedType() {
        return medType;
    }

    public void setMedType(int medType) {
        this.medType = medType;
    }

    public double getGrams() {
        return grams;
    }

    public void setGrams(double grams) {
        this.grams = grams;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public double getMedMoney() {
        return medMoney;
    }

    public void setMedMoney(double medMoney) {
        this.medMoney = medMoney;
    }

    public double getMedicineStock() {
        return medicineStock;
    }

    public void setMedicineStock(double medicineStock) {
        this.medicineStock = medicineStock;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public String getTisane() {
        return tisane;
    }

    public void setTisane(String tisane) {
        this.tisane = tisane;
    }

    public String getPaintNum() {
        return paintNum;
    }

    public void setPaintNum(String paintNum) {
        this.paintNum = paintNum;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public int getOutpowerType() {
        return outpowerType;
    }

    public void setOutpowerType(int outpowerType) {
        this.outpowerType = outpowerType;
    }

    public String getPowderPackage() {
        return powderPackage;
    }

    public void setPowderPackage(String powderPackage) {
        this.powderPackage = powderPackage;
    }

    public double getPowderDay() {
        return powderDay;
    }

    public void setPowderDay(double powderDay) {
        this.powderDay = powderDay;
    }

    public double getPowderMonth() {
        return powderMonth;
    }

    public void setPowderMonth(double powderMonth) {
        this.powderMonth = powderMonth;
    }

    public String getOutPowderPackage() {
        return outPowderPackage;
    }

    public void setOutPowderPackage(String outPowderPackage) {
        this.outPowderPackage = outPowderPackage;
    }

    public double getOutPowderDay() {
        return outPowderDay;
    }

    public void setOutPowderDay(double outPowderDay) {
        this.outPowderDay = outPowderDay;
    }

    public double getOutPowderMonth() {
        return outPowderMonth;
    }

    public void setOutPowderMonth(double outPowderMonth) {
        this.outPowderMonth = outPowderMonth;
    }

    public String getDecoctionCost() {
        return decoctionCost;
    }

    public void setDecoctionCost(String decoctionCost) {
        this.decoctionCost = decoctionCost;
    }

    public String getDecoctionMoney() {
        return decoctionMoney;
    }

    public void setDecoctionMoney(String decoctionMoney) {
        this.decoctionMoney = decoctionMoney;
    }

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

    public boolean isBan() {
        return ban;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }

    public boolean isFlg() {
        return flg;
    }

    public void setFlg(boolean flg) {
        this.flg = flg;
    }

    public boolean isCaoXie() {
        return caoXie;
    }

    public void setCaoXie(boolean caoXie) {
        this.caoXie = caoXie;
    }

    public boolean isTangXie() {
        return tangXie;
    }

    public void setTangXie(boolean tangXie) {
        this.tangXie = tangXie;
    }
}
