/*
 * Holds one serializable record with plain getters and setters and no logic of its own. The same
 * type serves both as a reply envelope, through code, msg, counts, pageCount and the nested info
 * list, and as an entry of that list, carrying team, group, location and money values. Numbers
 * that are never set read as zero and references as null.
 */
package com.example.administrator.guangjia.theaterWork;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops copies serialized earlier from being read back.
 */
public class TheateBean   implements Serializable{
    private int teamId;
    private String teamName;
    private String changStr;
    private  String msg;
    private int code;
    private  int weekDay;
    private  int counts;
    private  int pageCount;
    private String groupId;
    private String groupName;
    /**
     * Elements are of this same type, so records can nest; serializing succeeds only if the List
     * instance set here is itself serializable, and the getter hands back that same instance.
     */
    private List<TheateBean> info;
    private String teamImage;
    private  int vdId;
    private double totalMoney;
    /**
     * lat and longt are stored exactly as given, with no range check.
     */
    private  double lat;
    private  double longt;
    private String locatName;
    private int locationId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getChangStr() {
        return changStr;
    }

    public void setChangStr(String changStr) {
        this.changStr = changStr;
    }

    public int getVdId() {
        return vdId;
    }

    public void setVdId(int vdId) {
        this.vdId = vdId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<TheateBean> getInfo() {
        return info;
    }

    public void setInfo(List<TheateBean> info) {
        this.info = info;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public void setTeamImage(String teamImage) {
        this.teamImage = teamImage;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLocatName() {
        return locatName;
    }

    public void setLocatName(String locatName) {
        this.locatName = locatName;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public double getLongt() {
        return longt;
    }

    public void setLongt(double longt) {
        this.longt = longt;
    }
}
