/*
 * Plain holder for one patient entry: name, numeric id, a creation time, sName, dName and an isDel
 * flag. Each value is stored by its setter and returned unchanged by its getter, with no
 * validation.
 */
package com.example.administrator.guangjia.Yishawn.beans;

public class JianLou {

    private String patientName;
    private int patientId;
    /**
     * A long that defaults to 0 until set; nothing here fixes its unit.
     */
    private long createTime;
    private String sName;
    private String dName;
    private int isDel;

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSName() {
        return sName;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    public String getDName() {
        return dName;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsDel() {
        return isDel;
    }
}
