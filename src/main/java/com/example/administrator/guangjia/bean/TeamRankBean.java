/*
 * One line of a ranking.
 */
package com.example.administrator.guangjia.bean;

public class TeamRankBean {
    private String realName;
    private String userName;
    private String teamName;
    private String headImage;
    private double achieve;
    private double money;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public double getAchieve() {
        return achieve;
    }

    public void setAchieve(double achieve) {
        this.achieve = achieve;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
