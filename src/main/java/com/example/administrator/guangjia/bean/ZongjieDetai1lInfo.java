/*
 * Models a response holding one work summary: a code, message and wsId in the outer class, and an
 * InfoBean with the summary's counts, free-text remarks, user ids and creation time. Both classes
 * are plain holders whose getters return stored values unchanged, and their only logic is
 * toString, which builds a readable text dump. The outer toString appends info, which calls
 * InfoBean.toString, so printing the outer object prints every nested field too, or the word null
 * when info is unset.
 */
package com.example.administrator.guangjia.bean;

public class ZongjieDetai1lInfo {
    /**
     * msg : 请求成功
     * wsId : 1
     * code : 1
     * info : {"createTime":1489734000000,"dealFeel":"gfdfgdg","dealMessNum":1,"dealTreatNum":"1","extensionFeel":"sadasdas","feel":"sfdsf","greatPlat":"dd","leaveMessNum":1,"managerFeel":"fdddd","mess":"0","otherArrange":"333","platform":"dddd","proposal":"ff","releaseMessNum":1,"roleId":0,"selfFeel":"rt« ","sqNum":111,"totalClick":11,"totalDeal":1,"totalMessage":1,"totalFlow":"3.0","socialNum":"4.0","specialty":"2.0","swt":"ddd","swtFeel":"ggg","swtNum":123,"totalChat":6,"userId":2}
     */

    private String msg;
    /**
     * wsId sits beside code and msg in the outer object rather than inside info.
     */
    private int wsId;
    private int code;
    /**
     * info stays null when never set; toString then prints info=null rather than throwing, because
     * string concatenation turns a null reference into the text null.
     */
    private InfoBean info;

    /**
     * Overrides Object.toString; without it, printing shows only the class name and a hash code.
     */
    @Override
    public String toString() {
        // Builds a single line from all four outer fields, with Strings wrapped in single quotes.
        // A null msg prints as msg='null', and code 1 with wsId 1 gives
        // ZongjieDetai1lInfo{msg='null', wsId=1, code=1, info=null} when info is unset.
        return "ZongjieDetai1lInfo{" +
                "msg='" + msg + '\'' +
                ", wsId=" + wsId +
                ", code=" + code +
                ", info=" + info +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getWsId() {
        return wsId;
    }

    public void setWsId(int wsId) {
        this.wsId = wsId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * A static nested class, so it can be created and used without a ZongjieDetai1lInfo instance.
     */
    public static class InfoBean {
        /**
         * createTime : 1489734000000
         * dealFeel : gfdfgdg
         * dealMessNum : 1
         * dealTreatNum : 1
         * extensionFeel : sadasdas
         * feel : sfdsf
         * greatPlat : dd
         * leaveMessNum : 1
         * managerFeel : fdddd
         * mess : 0
         * otherArrange : 333
         * platform : dddd
         * proposal : ff
         * releaseMessNum : 1
         * roleId : 0
         * selfFeel : rtï¿½ 
         * sqNum : 111
         * totalClick : 11
         * totalDeal : 1.0
         * totalMessage : 1
         * totalFlow : 3.0
         * socialNum : 4.0
         * specialty : 2.0
         * swt : ddd
         * swtFeel : ggg
         * swtNum : 123
         * totalChat : 6
         * userId : 2
         */

        private long createTime;
        /**
         * dealFeel, extensionFeel, feel, managerFeel, selfFeel and swtFeel are free text, stored
         * exactly as set.
         */
        private String dealFeel;
        private int dealMessNum;
        /**
         * dealTreatNum, mess, socialNum and specialty hold numbers as Strings, e.g. "1" or "4.0".
         * Callers must parse them, and handle null and non-numeric text, before any arithmetic.
         */
        private String dealTreatNum;
        private String extensionFeel;
        private String feel;
        private String greatPlat;
        /**
         * leaveMessNum, dealMessNum and releaseMessNum are ints; nothing here relates them to
         * totalMessage, so no sum is checked.
         */
        private int leaveMessNum;
        private String managerFeel;
        private String mess;
        /**
         * otherArrange and proposal are text too, stored and printed unchanged.
         */
        private String otherArrange;
        /**
         * platform and greatPlat are separate free-text fields, and neither is derived from the
         * other.
         */
        private String platform;
        private String proposal;
        /**
         * realName, userName and wt have no entry in the sample above and stay null until set.
         */
        private String realName;
        private int releaseMessNum;
        /**
         * roleId defaults to 0 when never set, the same value the sample carries, so 0 alone does
         * not show whether a value was supplied.
         */
        private int roleId;
        private String selfFeel;
        private String socialNum;
        private String specialty;

        /**
         * Overrides Object.toString so that printing an InfoBean, directly or through the outer
         * toString, shows field values instead of the default class name and hash.
         */
        @Override
        public String toString() {
            // Lists every InfoBean field, in an order different from the declarations. Strings go
            // in single quotes and numbers do not, so a double totalDeal of 1 prints as
            // totalDeal=1.0 and a null feel as feel='null'. A new field must be added here as
            // well, or it will be missing from the output.
            return "InfoBean{" +
                    "totalDeal=" + totalDeal +
                    ", sqNum=" + sqNum +
                    ", totalClick=" + totalClick +
                    ", specialty='" + specialty + '\'' +
                    ", totalFlow=" + totalFlow +
                    ", socialNum='" + socialNum + '\'' +
                    ", otherArrange='" + otherArrange + '\'' +
                    ", feel='" + feel + '\'' +
                    ", releaseMessNum=" + releaseMessNum +
                    ", mess='" + mess + '\'' +
                    ", platform='" + platform + '\'' +
                    ", swt='" + swt + '\'' +
                    ", selfFeel='" + selfFeel + '\'' +
                    ", swtNum=" + swtNum +
                    ", dealFeel='" + dealFeel + '\'' +
                    ", swtFeel='" + swtFeel + '\'' +
                    ", wt='" + wt + '\'' +
                    ", proposal='" + proposal + '\'' +
                    ", totalMessage=" + totalMessage +
                    ", managerFeel='" + managerFeel + '\'' +
                    ", roleId=" + roleId +
                    ", userName='" + userName + '\'' +
                    ", userId=" + userId +
                    ", extensionFeel='" + extensionFeel + '\'' +
                    ", greatPlat='" + greatPlat + '\'' +
                    ", realName='" + realName + '\'' +
                    ", leaveMessNum=" + leaveMessNum +
                    ", totalChat=" + totalChat +
                    ", createTime=" + createTime +
                    ", dealTreatNum='" + dealTreatNum + '\'' +
                    ", dealMessNum=" + dealMessNum +
                    '}';
        }

        private String swt;
        private String swtFeel;
        private String wt;
        /**
         * totalMessage, totalChat, swtNum, totalClick and sqNum are ints and cannot hold
         * fractions.
         */
        private int totalMessage;
        private String userName;
        /**
         * userId and userName are stored separately and never checked against each other.
         */
        private int userId;
        private int totalChat;
        private int swtNum;
        private int totalClick;
        /**
         * totalDeal and totalFlow are doubles, so fractional totals keep their decimal part, and
         * whole values such as 3 print as 3.0 in toString.
         */
        private double totalDeal;
        private double totalFlow;
        private int sqNum;
        /**
         * Getters in this class return the stored field unchanged: 0 or 0.0 for an unset number,
         * and null for an unset String.
         */
        public double getTotalDeal() {
            return totalDeal;
        }

        public void setTotalDeal(double totalDeal) {
            this.totalDeal = totalDeal;
        }

        public int getSqNum() {
            return sqNum;
        }

        public void setSqNum(int sqNum) {
            this.sqNum = sqNum;
        }

        public int getTotalClick() {
            return totalClick;
        }

        public void setTotalClick(int totalClick) {
            this.totalClick = totalClick;
        }
        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }





        public double getTotalFlow() {
            return totalFlow;
        }

        public void setTotalFlow(double totalFlow) {
            this.totalFlow = totalFlow;
        }


        public String getSocialNum() {
            return socialNum;
        }

        public void setSocialNum(String socialNum) {
            this.socialNum = socialNum;
        }


        public String getOtherArrange() {
            return otherArrange;
        }

        public void setOtherArrange(String otherArrange) {
            this.otherArrange = otherArrange;
        }


        public String getFeel() {
            return feel;
        }

        public void setFeel(String feel) {
            this.feel = feel;
        }


        public int getReleaseMessNum() {
            return releaseMessNum;
        }

        public void setReleaseMessNum(int releaseMessNum) {
            this.releaseMessNum = releaseMessNum;
        }


        public String getMess() {
            return mess;
        }

        public void setMess(String mess) {
            this.mess = mess;
        }


        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }


        public String getSwt() {
            return swt;
        }

        public void setSwt(String swt) {
            this.swt = swt;
        }


        public String getSelfFeel() {
            return selfFeel;
        }

        public void setSelfFeel(String selfFeel) {
            this.selfFeel = selfFeel;
        }


        public int getSwtNum() {
            return swtNum;
        }

        public void setSwtNum(int swtNum) {
            this.swtNum = swtNum;
        }

        public String getDealFeel() {
            return dealFeel;
        }

        public void setDealFeel(String dealFeel) {
            this.dealFeel = dealFeel;
        }



        public String getSwtFeel() {
            return swtFeel;
        }

        public void setSwtFeel(String swtFeel) {
            this.swtFeel = swtFeel;
        }


        public String getWt() {
            return wt;
        }

        public void setWt(String wt) {
            this.wt = wt;
        }


        public String getProposal() {
            return proposal;
        }

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

        public int getTotalMessage() {
            return totalMessage;
        }

        public void setTotalMessage(int totalMessage) {
            this.totalMessage = totalMessage;
        }

        public String getManagerFeel() {
            return managerFeel;
        }

        public void setManagerFeel(String managerFeel) {
            this.managerFeel = managerFeel;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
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

        public String getExtensionFeel() {
            return extensionFeel;
        }

        public void setExtensionFeel(String extensionFeel) {
            this.extensionFeel = extensionFeel;
        }

        public String getGreatPlat() {
            return greatPlat;
        }

        public void setGreatPlat(String greatPlat) {
            this.greatPlat = greatPlat;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getLeaveMessNum() {
            return leaveMessNum;
        }

        public void setLeaveMessNum(int leaveMessNum) {
            this.leaveMessNum = leaveMessNum;
        }

        public int getTotalChat() {
            return totalChat;
        }

        public void setTotalChat(int totalChat) {
            this.totalChat = totalChat;
        }

        /**
         * createTime is a long; the sample 1489734000000 exceeds the int maximum 2147483647, so an
         * int field could not hold it.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDealTreatNum() {
            return dealTreatNum;
        }

        public void setDealTreatNum(String dealTreatNum) {
            this.dealTreatNum = dealTreatNum;
        }

        public int getDealMessNum() {
            return dealMessNum;
        }

        public void setDealMessNum(int dealMessNum) {
            this.dealMessNum = dealMessNum;
        }
    }
}
