/*
 * One line of an attendance statistic: a status and its count.
 */
package com.example.administrator.guangjia.bean;

public class SignBean {
    private String status;
    private int count;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
