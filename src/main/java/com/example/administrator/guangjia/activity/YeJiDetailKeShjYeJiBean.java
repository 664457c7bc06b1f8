/*
 * Holds a department's name, money amount and id as strings. The constructor sets all three fields
 * and the setters can replace them.
 */
package com.example.administrator.guangjia.activity;

public class YeJiDetailKeShjYeJiBean {
    private String deptName;
    private String deptMoney;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptMoney() {
        return deptMoney;
    }

    public void setDeptMoney(String deptMoney) {
        this.deptMoney = deptMoney;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Declared after its accessors; it is set by the constructor like the other two fields.
     */
    private String deptId;

    public YeJiDetailKeShjYeJiBean(String deptName, String deptMoney, String deptId) {
        this.deptName = deptName;
        this.deptMoney = deptMoney;
        this.deptId = deptId;
    }
}
