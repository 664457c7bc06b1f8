package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个团队任务（info）及做任务人员（userInfo）
 */
public class A_doctorTask implements Serializable {
    private int code;
    private String msg;
    private InfoBean info;
    private List<UserInfoBean> userInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<UserInfoBean> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<UserInfoBean> userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 任务本身；starTime/endTime 是毫秒数的文字
     */
    public static class InfoBean implements Serializable {
        private int ytdId;
        private String taskName;
        private int taskNum;
        private int isGood;
        private String starTime;
        private String endTime;

        public int getYtdId() {
            return ytdId;
        }

        public void setYtdId(int ytdId) {
            this.ytdId = ytdId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public int getIsGood() {
            return isGood;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public String getStarTime() {
            return starTime;
        }

        public void setStarTime(String starTime) {
            this.starTime = starTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * 做任务的一名人员；作为 Serializable 传递
     */
    public static class UserInfoBean implements Serializable {
        private int ytdId;
        private int memberId;
        private String realName;
        private String userName;
        private String headImage;
        private int taskNum;
        private int finishNum;
        private int extraNum;
        private int isGood;

        public int getYtdId() {
            return ytdId;
        }

        public void setYtdId(int ytdId) {
            this.ytdId = ytdId;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public int getExtraNum() {
            return extraNum;
        }

        public void setExtraNum(int extraNum) {
            this.extraNum = extraNum;
        }

        public int getIsGood() {
            return isGood;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }
    }
}
