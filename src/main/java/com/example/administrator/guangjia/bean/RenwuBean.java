/*
 * One task (任务) of the task lists; passed to the detail screens under "bean".
 */
package com.example.administrator.guangjia.bean;

import java.io.Serializable;

public class RenwuBean implements Serializable {
    private int sId;
    private String sName;
    private String channel;
    private String type;
    private int count;

    public int getSId() {
        return sId;
    }

    public void setSId(int sId) {
        this.sId = sId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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
}
