/*
 * Holds one monthly task row that Gson fills from the info array by field name, and it is
 * Serializable so MonthTaskActivity can pass it to MonthTaskSetActivity.
 */
package com.example.administrator.guangjia.monthTask;

import java.io.Serializable;

public class MonthTaskBean implements Serializable {
    /**
     * The list shows the right icon only for 1.
     */
    private int isGood;
    private String roleName;
    private int days;
    /**
     * Shown after the amount label in the list; the list screen doesn't read days or taskId.
     */
    private double taskAmount;
    private int taskId;

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public double getTaskAmount() {
        return taskAmount;
    }

    public void setTaskAmount(double taskAmount) {
        this.taskAmount = taskAmount;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
