package com.example.administrator.guangjia.bean;

/**
 * Reply of the login request (UrlUtil.login): code, msg and the signed-in user, whose fields the
 * login screen stores in SpUtil.
 */
public class LoginInfo {
    private int code;
    private String msg;
    private InfoBean info;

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

    public static class InfoBean {
        private int userId;
        private String userName;
        private String realName;
        private String headImage;
        private String phoneNo;
        // 身份: 3, 4 and 5 get the boss home page
        private int roleId;
        private int userInfoId;
        private int userLeave;
        private int grade;
        private int jobType;
        private int label;
        private int departId;
        private int teamId;
        private String teamName;
        private int groupId;
        private String groupName;
        private int hospId;
        private String armyId;
        private String armyName;
        private int ylssRoleId;
        private int ylssTeamId;
        private String ylssTeamName;
        private String hxName;
        private String hxPwd;
        private String hxNick;
        private int hxStatus;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public int getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(int userInfoId) {
            this.userInfoId = userInfoId;
        }

        public int getUserLeave() {
            return userLeave;
        }

        public void setUserLeave(int userLeave) {
            this.userLeave = userLeave;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getJobType() {
            return jobType;
        }

        public void setJobType(int jobType) {
            this.jobType = jobType;
        }

        public int getLabel() {
            return label;
        }

        public void setLabel(int label) {
            this.label = label;
        }

        public int getDepartId() {
            return departId;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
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

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getHospId() {
            return hospId;
        }

        public void setHospId(int hospId) {
            this.hospId = hospId;
        }

        public String getArmyId() {
            return armyId;
        }

        public void setArmyId(String armyId) {
            this.armyId = armyId;
        }

        public String getArmyName() {
            return armyName;
        }

        public void setArmyName(String armyName) {
            this.armyName = armyName;
        }

        public int getYlssRoleId() {
            return ylssRoleId;
        }

        public void setYlssRoleId(int ylssRoleId) {
            this.ylssRoleId = ylssRoleId;
        }

        public int getYlssTeamId() {
            return ylssTeamId;
        }

        public void setYlssTeamId(int ylssTeamId) {
            this.ylssTeamId = ylssTeamId;
        }

        public String getYlssTeamName() {
            return ylssTeamName;
        }

        public void setYlssTeamName(String ylssTeamName) {
            this.ylssTeamName = ylssTeamName;
        }

        public String getHxName() {
            return hxName;
        }

        public void setHxName(String hxName) {
            this.hxName = hxName;
        }

        public String getHxPwd() {
            return hxPwd;
        }

        public void setHxPwd(String hxPwd) {
            this.hxPwd = hxPwd;
        }

        public String getHxNick() {
            return hxNick;
        }

        public void setHxNick(String hxNick) {
            this.hxNick = hxNick;
        }

        public int getHxStatus() {
            return hxStatus;
        }

        public void setHxStatus(int hxStatus) {
            this.hxStatus = hxStatus;
        }
    }
}
