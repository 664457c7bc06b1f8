/*
 * Holds one user's ranking entry: identity and profile fields, achievement and money totals, and
 * counters, each as a private field with a getter and setter. The only accessor with logic is
 * getTeamName, which turns a missing team name into an empty string. Every other getter returns
 * the stored value unchanged, including null Strings.
 */
package com.example.administrator.guangjia.bean;

public class UserRankBean {
    /**
     * achieve : 0.0
     * appointNum : 0
     * birthday : 123456789
     * commonName : dasdasd
     * count : 1
     * createTime : 1474644509000
     * currentRecord : 0
     * entryDate : 11111111
     * headImage : dasdasdsadsad
     * infoId : 1
     * isDel : 1
     * number : 110
     * realName : 9点分
     * rowId : 1
     * totalMoney : 0.0
     * userGrade : 1
     * userId : 1
     * userName : 2213
     */

    private double achieve;
    /**
     * headImage is stored as a plain String; nothing here validates or loads it.
     */
    private String headImage;
    private String userName;
    private int userId;
    /**
     * rowId and count are stored as given; no method here computes a rank from achieve or
     * totalMoney.
     */
    private int rowId;
    private int count;
    private int appointNum;
    /**
     * achieve and totalMoney are doubles, so amounts with fractions are kept, subject to the usual
     * binary floating-point rounding.
     */
    private double totalMoney;
    private int currentRecord;
    private int isDel;
    /**
     * birthday, createTime and entryDate are longs; the sample createTime 1474644509000 is above
     * the int maximum 2147483647, so an int could not hold it.
     */
    private long birthday;
    private String commonName;
    private long createTime;
    private long entryDate;
    private int infoId;
    /**
     * number is a String even though the sample shows 110, so leading zeros or non-digits are kept
     * as written.
     */
    private String number;
    /**
     * phoneNo and teamName have no sample entry above and stay null until set.
     */
    private String phoneNo;
    private String realName;
    private int userGrade;
    private String teamName;


    /**
     * Returns "" instead of null, so a caller can display the result or call methods on it
     * directly: a stored null gives "", and a stored value comes back unchanged. setTeamName still
     * accepts null.
     */
    public String getTeamName() {
        return teamName==null? "" : teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getAchieve() {
        return achieve;
    }

    public void setAchieve(double achieve) {
        this.achieve = achieve;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAppointNum() {
        return appointNum;
    }

    public void setAppointNum(int appointNum) {
        this.appointNum = appointNum;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getCurrentRecord() {
        return currentRecord;
    }

    public void setCurrentRecord(int currentRecord) {
        this.currentRecord = currentRecord;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(long entryDate) {
        this.entryDate = entryDate;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }


    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }
}
