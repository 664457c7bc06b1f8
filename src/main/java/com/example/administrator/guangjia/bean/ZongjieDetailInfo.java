/*
 * Holds one summary reply: a message, an integer code and jsId at the top level, and a nested
 * InfoBean with the summary's counts, texts and user fields. Callers fill it through the setters
 * and read it through the getters. No value is checked, converted or derived, so each getter
 * returns exactly what was last set. The field names match the keys in the sample comments above
 * them.
 */
package com.example.administrator.guangjia.bean;

//这是我的总结详情的javabean
public class ZongjieDetailInfo {

    /**
     * msg : 成功
     * code : 10000
     * jsId : 152
     */

    private String msg;
    /**
     * A primitive int, so an instance whose code was never set reads 0, the same as an explicit
     * zero; the sample beside the fields shows 10000.
     */
    private int code;
    /**
     * Also defaults to 0 when never set; the sample value is 152.
     */
    private int jsId;
    /**
     * Null until setInfo is called, so a chain such as getInfo().getUserId() must check getInfo()
     * for null first.
     */
    private InfoBean info;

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
     * Static nested, so it can be created without a ZongjieDetailInfo. Its simple name is shared
     * with ZongjieInfo.InfoBean, so code using both must qualify one. Unlike that class it adds
     * workSummary and types realName and swtName as Object rather than String.
     */
    public static class InfoBean {
        /**
         * intentPatient : 3
         * chatNum : 0
         * leaveSwtNum : 0
         * selfTarget : null
         * noEffectReason : null
         * visitPatient : null
         * addQqNum : 0
         * dealNum : 0
         * userName :
         * userId : 27
         * loginNum : 0
         * numQqBySwt : null
         * qqProcess : null
         * realName : null
         * selfFeel : null
         * createTime :
         * selfStudy : null
         * smsProcess :
         * postProcess : null
         * workPlace :
         * swtName : null
         * workSummary :
         */

        private String intentPatient;
        /**
         * Declared Object although the sample shows 0, so any value, including null, is kept as
         * assigned; a caller wanting a number must check the runtime type before casting. The same
         * holds for every Object field below.
         */
        private Object chatNum;
        private Object leaveSwtNum;
        private Object selfTarget;
        private Object noEffectReason;
        private Object visitPatient;
        private Object addQqNum;
        private Object dealNum;
        private String userName;
        /**
         * Defaults to 0 when never set; the sample value is 27.
         */
        private int userId;
        private Object loginNum;
        private Object numQqBySwt;
        private Object qqProcess;
        private Object realName;
        private Object selfFeel;
        /**
         * Typed Object though the sample shows an empty string; no date parsing happens in this
         * class.
         */
        private Object createTime;
        private Object selfStudy;
        private String smsProcess;
        private Object postProcess;
        private String workPlace;
        private Object swtName;
        /**
         * Present only in this InfoBean; ZongjieInfo.InfoBean has no such field, so converting
         * between the two drops it.
         */
        private String workSummary;

        public String getWorkSummary() {
            return workSummary;
        }

        public void setWorkSummary(String workSummary) {
            this.workSummary = workSummary;
        }

        /**
         * Held as a String although the sample shows 3, so a caller needing a number must parse it
         * and handle an empty or null value itself.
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

        /**
         * Object here but String in ZongjieInfo.InfoBean, so copying a value across needs a cast
         * or a toString call.
         */
        public Object getRealName() {
            return realName;
        }

        public void setRealName(Object realName) {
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
         * Object here but String in ZongjieInfo.InfoBean, so passing it where a String is expected
         * needs a cast or conversion.
         */
        public Object getSwtName() {
            return swtName;
        }

        public void setSwtName(Object swtName) {
            this.swtName = swtName;
        }
    }
}
