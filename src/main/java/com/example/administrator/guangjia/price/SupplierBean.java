/*
 * Serializable holder for one supplier row, filled by Gson from the list reply. Its name is shown
 * in the list, and its msId is sent when deleting.
 */
package com.example.administrator.guangjia.price;

import java.io.Serializable;

public class SupplierBean implements Serializable {

    private String supplyName;
    private int msId;
    private double medMoney;

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public int getMsId() {
        return msId;
    }

    public void setMsId(int msId) {
        this.msId = msId;
    }

    public double getMedMoney() {
        return medMoney;
    }

    public void setMedMoney(double medMoney) {
        this.medMoney = medMoney;
    }
}
