package com.example.administrator.guangjia.bean;

/**
 * One sign-in record of the attendance detail: when, where, the state, how long late or early,
 * the reason, and (on the summary row the screens add) the total time.
 */
public class SignDetailBean {
    private long signTime;
    private String address;
    private String status;
    private String times;
    private String reason;
    private String totalTime;

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
