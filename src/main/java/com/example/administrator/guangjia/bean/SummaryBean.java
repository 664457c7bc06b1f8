/*
 * Holds one summary record as plain mutable fields with a getter and setter for each and no logic
 * of its own, so a value read back is exactly the last one set, or the Java default (0 or null) if
 * it was never set.
 */
package com.example.administrator.guangjia.bean;

public class SummaryBean {
    /**
     * createTime : 1489734000000
     * label : 1
     * wsId : 1
     */

    private long createTime;
    private int label;
    private int msId;
    private String realName;
    private String userName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getMsId() {
        return msId;
    }

    public void setMsId(int msId) {
        this.msId = msId;
    }

    private int wsId;

    /**
     * createTime is a long because values such as 1489734000000 exceed the int maximum of
     * 2147483647.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getWsId() {
        return wsId;
    }

    public void setWsId(int wsId) {
        this.wsId = wsId;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }



    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
