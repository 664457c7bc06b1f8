/*
 * One line of an achievement proportion statistic; passed to the detail screen under "propBean".
 */
package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

public class AchievePropBean implements Serializable {
    private String statisKey;
    private String type;
    private int count;
    private double money;

    public String getStatisKey() {
        return statisKey;
    }

    public void setStatisKey(String statisKey) {
        this.statisKey = statisKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
