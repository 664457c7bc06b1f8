/*
 * Holds one team's head counts and a rate, identified by team id and name, with a getter and a
 * setter per field.
 */
package com.example.administrator.guangjia.bean;

public class QuitFormBean {

    /**
     * entryNum : 2
     * rate : 83.33
     * teamId : 11
     * leaveNum : 3
     * allNum : 6
     */

    private int entryNum;
    private String teamName;
    /**
     * rate is stored as given and never recomputed from the counts. Changing entryNum, leaveNum or
     * allNum through the setters leaves it untouched, so all four must be set together to stay
     * consistent.
     */
    private double rate;
    private int teamId;
    private int leaveNum;
    private int allNum;

    public int getEntryNum() {
        return entryNum;
    }

    public void setEntryNum(int entryNum) {
        this.entryNum = entryNum;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(int leaveNum) {
        this.leaveNum = leaveNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }
}
