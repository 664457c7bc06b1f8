/*
 * One treatment way (治疗方式).
 */
package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

public class TreatWayBean implements Serializable {
    private int treatId;
    private String treatName;

    public int getTreatId() {
        return treatId;
    }

    public void setTreatId(int treatId) {
        this.treatId = treatId;
    }

    public String getTreatName() {
        return treatName;
    }

    public void setTreatName(String treatName) {
        this.treatName = treatName;
    }
}
