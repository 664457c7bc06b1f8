/*
 * Holds a sign-in query response: a code and message, nowTime, four long time values (monTime,
 * moffTime, eonTime, eoffTime), a signRange, a latitude and longitude, and a list of sign records.
 * Each record holds a time, a type string and an id. All values pass through plain accessors
 * unchanged. The outer toString prints every field and the list via each record's own toString.
 */
package com.example.administrator.guangjia.bean;

import java.util.List;

///每日日记：【签到信息】
    public class QiandaoInfo {

    /**
     * msg : 成功
     * signRange : 5000
     * code : 0
     * eonTime : 28800000
     * latitude : 0
     * moffTime : 41400000
     * eoffTime : 64800000
     * monTime : 32400000
     * nowTime : 1512719925360
     * longitude : 0
     * info : [{"signTime":1512708132000,"type":"MORNING_START","signId":8},{"signTime":1512723600000,"type":"EVENING_OFF","signId":9}]
     */

    private String msg;
    /**
     * signRange is a double with no range check, so a sample value such as 5000 is stored as
     * 5000.0 and returned unchanged.
     */
    private double signRange;
    private int code;
    private long eonTime;
    /**
     * The sample shows 0 for both latitude and longitude, which is also the default. A position
     * never set and a position of 0,0 therefore read the same.
     */
    private double latitude;
    private long moffTime;
    private long eoffTime;
    private long monTime;
    /**
     * nowTime is whatever value was stored. This class never reads the device clock.
     */
    private long nowTime;
    private double longitude;
    /**
     * signTime : 1512708132000
     * type : MORNING_START
     * signId : 8
     */

    private List<InfoBean> info;

    /**
     * The list part is printed by the list's own toString, which calls each element's toString,
     * e.g. [InfoBean{signTime=1512708132000, type='MORNING_START', signId=8}, …]. A null list
     * prints info=null.
     */
    @Override
    public String toString() {
        return "QiandaoInfo{" +
                "msg='" + msg + '\'' +
                ", signRange=" + signRange +
                ", code=" + code +
                ", eonTime=" + eonTime +
                ", latitude=" + latitude +
                ", moffTime=" + moffTime +
                ", eoffTime=" + eoffTime +
                ", monTime=" + monTime +
                ", nowTime=" + nowTime +
                ", longitude=" + longitude +
                ", info=" + info +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getSignRange() {
        return signRange;
    }

    public void setSignRange(double signRange) {
        this.signRange = signRange;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getEonTime() {
        return eonTime;
    }

    public void setEonTime(long eonTime) {
        this.eonTime = eonTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public long getMoffTime() {
        return moffTime;
    }

    public void setMoffTime(long moffTime) {
        this.moffTime = moffTime;
    }

    public long getEoffTime() {
        return eoffTime;
    }

    public void setEoffTime(long eoffTime) {
        this.eoffTime = eoffTime;
    }

    public long getMonTime() {
        return monTime;
    }

    public void setMonTime(long monTime) {
        this.monTime = monTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing records through it changes
     * this bean.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Keeps the reference passed in, so later changes the caller makes to that list are seen here.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private long signTime;
        /**
         * type is a String, not an enum. Values such as MORNING_START and EVENING_OFF in the
         * sample are never checked against a fixed set.
         */
        private String type;
        private int signId;

        @Override
        public String toString() {
            return "InfoBean{" +
                    "signTime=" + signTime +
                    ", type='" + type + '\'' +
                    ", signId=" + signId +
                    '}';
        }

        public long getSignTime() {
            return signTime;
        }

        public void setSignTime(long signTime) {
            this.signTime = signTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getSignId() {
            return signId;
        }

        public void setSignId(int signId) {
            this.signId = signId;
        }
    }
}
