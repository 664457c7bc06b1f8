/*
 * Holds one visit record: a numeric id, its text content and a long creation time, each with a
 * plain getter and setter.
 */
package com.example.administrator.guangjia.bean;

public class VisitBean {
    /**
     * createTime : 1489734000000
     * pvId : 2
     * visitContent : ddddd
     */

    private long createTime;
    private int pvId;

    public String getVisitContent() {
        return visitContent;
    }

    public void setVisitContent(String visitContent) {
        this.visitContent = visitContent;
    }

    private String visitContent;
    public int getPvId() {
        return pvId;
    }

    public void setPvId(int pvId) {
        this.pvId = pvId;
    }
    /**
     * A long because values such as 1489734000000 exceed the int range.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
