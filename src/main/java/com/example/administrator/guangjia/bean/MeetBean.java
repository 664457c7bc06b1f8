package com.example.administrator.guangjia.bean;

import java.io.Serializable;

/**
 * 一次会议（列表里的一行；作为 Serializable 传给会议详情）
 */
public class MeetBean implements Serializable {
    private int meetId;
    /** 会议类型 */
    private String type;
    /** 主讲人 */
    private String speaker;
    private String meetDate;
    private String content;
    /** 0 未审核，1 已审核 */
    private int verify;

    public int getMeetId() {
        return meetId;
    }

    public void setMeetId(int meetId) {
        this.meetId = meetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getMeetDate() {
        return meetDate;
    }

    public void setMeetDate(String meetDate) {
        this.meetDate = meetDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }
}
