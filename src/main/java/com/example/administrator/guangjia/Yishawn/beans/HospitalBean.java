/*
 * One hospital (门诊) of the hospital lists; the pickers hand it back under the "HospitalBean" extra.
 */
package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

public class HospitalBean implements Serializable {
    private int hospId;
    private String hospName;

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }
}
