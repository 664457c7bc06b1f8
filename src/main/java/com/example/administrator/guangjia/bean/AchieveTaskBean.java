/*
 * A read-only, Serializable task record. It has no setters, and its string getters never return
 * null.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

public class AchieveTaskBean implements Serializable {

    private int taskId,days,taskNum;
    private double taskAmount;
    private String type,roleName;

    public String getRoleName() {
        // Returns an empty string instead of null when unset, and getType does the same.
        return roleName==null?"":roleName;
    }

    public int getDays() {
        return days;
    }

    public double getTaskAmount() {
        return taskAmount;
    }

    public String getType() {
        return type==null?"":type;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskNum() {
        return taskNum;
    }
}
