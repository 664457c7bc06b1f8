/*
 * Carries a summary reply: a message, an integer code and jsId, plus a nested InfoBean with the
 * summary's counts, texts and user fields. Its shape follows ZongjieDetailInfo, except that
 * InfoBean has no workSummary and types realName and swtName as String. Both levels override
 * toString, and the outer one pulls in the nested text through string concatenation, so a single
 * call prints every field.
 */
package com.example.administrator.guangjia.bean;

//这是我的总结界面的json数据
public class ZongjieInfo {


    /**
     * msg : 成功
     * code : 10000
     * jsId : 3
     */

    private String msg;
    /**
     * A primitive int that reads 0 when never set, the same as an explicit zero; the sample shows
     * 10000.
     */
    private int code;
    /**
     * Also defaults to 0 when unset; the sample value is 3.
     */
    private int jsId;
    /**
     * Null until setInfo is called. toString still works without it, because concatenating a null
     * reference yields the text null, giving info=null.
     */
    private InfoBean info;

    /**
     * For msg 成功, code 10000, jsId 3 and no info, this returns ZongjieInfo{msg='成功', code=10000,
     * jsId=3, info=null}. The message is quoted and the numbers are not. A null msg prints as
     * msg='null', which cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "ZongjieInfo{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", jsId=" + jsId +
                ", info=" + info +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getJsId() {
        return jsId;
    }

    public void setJsId(int jsId) {
        this.jsId = jsId;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested, so it needs no outer instance. Its simple name clashes with
     * ZongjieDetailInfo.InfoBean, so code that uses both must qualify one of them.
     */
    public static class InfoBean {
        /**
         * intentPatient :
         * chatNum : null
         * leaveSwtNum : null
         * selfTarget : null
         * noEffectReason : null
         * visitPatient : null
         * addQqNum : null
         * dealNum : null
         * userName :
         * userId : 3
         * loginNum : null
         * numQqBySwt : null
         * qqProcess : null
         * realName :
         * selfFeel : null
         * createTime : null
         * selfStudy : null
         * smsProcess : null
         * postProcess : null
         * workPlace :
         * swtName :
         */

        private String intentPatient;
        /**
         * Typed Object, so any assigned value, or null, is kept unchanged; a caller needing a
         * count must check the runtime type before casting. The sample shows null here.
         */
        private Object chatNum;
        private Object leaveSwtNum;
        private Object selfTarget;
        private Object noEffectReason;
        private Object visitPatient;
        private Object addQqNum;
        private Object dealNum;
        private String userName;
        private int userId;
        private Object loginNum;
        private Object numQqBySwt;
        private Object qqProcess;
        /**
         * String in this class but Object in ZongjieDetailInfo.InfoBean, which matters when
         * copying values between the two.
         */
        private String realName;
        private Object selfFeel;
        /**
         * Object rather than a date type; the sample shows null, and no parsing happens here.
         */
        private Object createTime;
        private Object selfStudy;
        private String smsProcess;
        private Object postProcess;
        private String workPlace;
        private String swtName;

        /**
         * The text is built by hand, so any field added to this class needs its own line here or
         * it will not appear in the output.
         */
        @Override
        public String toString() {
            // String fields are wrapped in single quotes, while Object and int fields are not. A
            // null String therefore prints as 'null', and userId 3 prints as , userId=3.
            return "InfoBean{" +
                    "intentPatient='" + intentPatient + '\'' +
                    ", chatNum=" + chatNum +
                    ", leaveSwtNum=" + leaveSwtNum +
                    ", selfTarget=" + selfTarget +
                    ", noEffectReason=" + noEffectReason +
                    ", visitPatient=" + visitPatient +
                    ", addQqNum=" + addQqNum +
                    ", dealNum=" + dealNum +
                    ", userName='" + userName + '\'' +
                    ", userId=" + userId +
                    ", loginNum=" + loginNum +
                    ", numQqBySwt=" + numQqBySwt +
                    ", qqProcess=" + qqProcess +
                    ", realName='" + realName + '\'' +
                    ", selfFeel=" + selfFeel +
                    ", createTime=" + createTime +
                    ", selfStudy=" + selfStudy +
                    ", smsProcess='" + smsProcess + '\'' +
                    ", postProcess=" + postProcess +
                    ", workPlace='" + workPlace + '\'' +
                    ", swtName='" + swtName + '\'' +
                    '}';
        }

        /**
         * A String even where a count might be expected; the sample shows an empty string, so a
         * caller must parse it and handle empty or null itself.
         */
        public String getIntentPatient() {
            return intentPatient;
        }

        public void setIntentPatient(String intentPatient) {
            this.intentPatient = intentPatient;
        }

        public Object getChatNum() {
            return chatNum;
        }

        public void setChatNum(Object chatNum) {
            this.chatNum = chatNum;
        }

        public Object getLeaveSwtNum() {
            return leaveSwtNum;
        }

        public void setLeaveSwtNum(Object leaveSwtNum) {
            this.leaveSwtNum = leaveSwtNum;
        }

        public Object getSelfTarget() {
            return selfTarget;
        }

        public void setSelfTarget(Object selfTarget) {
            this.selfTarget = selfTarget;
        }

        public Object getNoEffectReason() {
            return noEffectReason;
        }

        public void setNoEffectReason(Object noEffectReason) {
            this.noEffectReason = noEffectReason;
        }

        public Object getVisitPatient() {
            return visitPatient;
        }

        public void setVisitPatient(Object visitPatient) {
            this.visitPatient = visitPatient;
        }

        public Object getAddQqNum() {
            return addQqNum;
        }

        public void setAddQqNum(Object addQqNum) {
            this.addQqNum = addQqNum;
        }

        public Object getDealNum() {
            return dealNum;
        }

        public void setDealNum(Object dealNum) {
            this.dealNum = dealNum;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Defaults to 0 when never set, which reads the same as a real id of 0.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getLoginNum() {
            return loginNum;
        }

        public void setLoginNum(Object loginNum) {
            this.loginNum = loginNum;
        }

        public Object getNumQqBySwt() {
            return numQqBySwt;
        }

        public void setNumQqBySwt(Object numQqBySwt) {
            this.numQqBySwt = numQqBySwt;
        }

        public Object getQqProcess() {
            return qqProcess;
        }

        public void setQqProcess(Object qqProcess) {
            this.qqProcess = qqProcess;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public Object getSelfFeel() {
            return selfFeel;
        }

        public void setSelfFeel(Object selfFeel) {
            this.selfFeel = selfFeel;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getSelfStudy() {
            return selfStudy;
        }

        public void setSelfStudy(Object selfStudy) {
            this.selfStudy = selfStudy;
        }

        public String getSmsProcess() {
            return smsProcess;
        }

        public void setSmsProcess(String smsProcess) {
            this.smsProcess = smsProcess;
        }

        public Object getPostProcess() {
            return postProcess;
        }

        public void setPostProcess(Object postProcess) {
            this.postProcess = postProcess;
        }

        public String getWorkPlace() {
            return workPlace;
        }

        public void setWorkPlace(String workPlace) {
            this.workPlace = workPlace;
        }

        /**
         * String here, unlike the Object-typed swtName in ZongjieDetailInfo.InfoBean.
         */
        public String getSwtName() {
            return swtName;
        }

        public void setSwtName(String swtName) {
            this.swtName = swtName;
        }
    }
}
