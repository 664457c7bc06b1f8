/*
 * One team (战区) as the team lists send it; the team pickers hand it back under the "TeamBean" extra.
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

public class TeamBean implements Serializable {
    private int teamId;
    private String teamName;
    private String teamImage;
    private String slogan;
    private int count;
    private int flag;
    private int groupId;
    private int superGroupId;
    private double totalMoney;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public void setTeamImage(String teamImage) {
        this.teamImage = teamImage;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getSuperGroupId() {
        return superGroupId;
    }

    public void setSuperGroupId(int superGroupId) {
        this.superGroupId = superGroupId;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
