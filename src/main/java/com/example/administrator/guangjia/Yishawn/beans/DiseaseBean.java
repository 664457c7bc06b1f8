/*
 * One disease (病种); sortLetters is set on the phone for the alphabetic index.
 */
package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

public class DiseaseBean implements Serializable {
    private int dId;
    private String dName;
    private String sortLetters;

    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }

    public String getDName() {
        return dName;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
