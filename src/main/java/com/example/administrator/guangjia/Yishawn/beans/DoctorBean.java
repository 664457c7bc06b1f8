/*
 * One doctor of a hospital; the pickers hand it back under the "DoctorBean" extra.
 */
package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

public class DoctorBean implements Serializable {
    private int doctorId;
    private String doctorName;
    private int hospId;
    private String hospName;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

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
