/*
 * Holds one personal monthly task record that Gson fills by field name from the info array. It
 * implements Serializable so MonthTaskSelfActivity can pass it to ChangeSelfActivity as an Intent
 * extra.
 */
package com.example.administrator.guangjia.monthTask;

import java.io.Serializable;

public class MonthTaskSelfBean implements Serializable {

    private int days;
    /**
     * A value of 1 shows the right icon in the list; any other value shows the wrong icon.
     */
    private int isGood;
    private int detailId;
    private double finishAmount;
    /**
     * Start and end times in epoch milliseconds, which is how the list formats them with
     * SimpleDateFormat.
     */
    private long starTime;
    private long endTime;
    /**
     * Displayed after finishAmount as finished/target.
     */
    private double taskAmount;

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime = starTime;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }


    public double getFinishAmount() {
        return finishAmount;
    }

    public void setFinishAmount(double finishAmount) {
        this.finishAmount = finishAmount;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
