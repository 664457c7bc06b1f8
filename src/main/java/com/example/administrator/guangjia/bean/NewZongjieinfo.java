/*
 * Holds a response with a message, a code and a nested record made of an id and four text fields,
 * each behind a plain getter and setter. Calling toString on the outer object nests the record's
 * own toString, so the whole response prints on one line.
 */
package com.example.administrator.guangjia.bean;

public class NewZongjieinfo {

    /**
     * msg : 查询成功
     * code : 0
     * info : {"feel":"《《《","mess":"测试","wt":"项目汇总","wsId":225}
     */

    private String msg;
    /**
     * int, so an unset code reads 0, the same value as the sample shown above.
     */
    private int code;
    /**
     * feel : 《《《
     * mess : 测试
     * wt : 项目汇总
     * wsId : 225
     */

    private InfoBean info;

    /**
     * A null info prints as info=null rather than throwing, because the concatenation converts
     * null to text.
     */
    @Override
    public String toString() {
        return "NewZongjieinfo{" +
                "msg='" + msg + '\'' +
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

    public static class InfoBean {
        private int wsId;
        /**
         * swt is not in the sample shown above the info field. It stays null unless set, yet
         * toString still prints it as swt='null'.
         */
        private String swt;

        /**
         * For wsId 225 with only wt set to T, this yields InfoBean{wsId=225, swt='null',
         * feel='null', mess='null', wt='T'}. Strings are quoted and the int is not.
         */
        @Override
        public String toString() {
            return "InfoBean{" +
                    "wsId=" + wsId +
                    ", swt='" + swt + '\'' +
                    ", feel='" + feel + '\'' +
                    ", mess='" + mess + '\'' +
                    ", wt='" + wt + '\'' +
                    '}';
        }

        public String getSwt() {
            return swt;
        }

        public void setSwt(String swt) {
            this.swt = swt;
        }

        /**
         * feel, mess and wt are declared after the accessors. Java field order changes nothing
         * here.
         */
        private String feel;
        private String mess;
        private String wt;

        public int getWsId() {
            return wsId;
        }

        public void setWsId(int wsId) {
            this.wsId = wsId;
        }

        public String getFeel() {
            return feel;
        }

        public void setFeel(String feel) {
            this.feel = feel;
        }

        public String getMess() {
            return mess;
        }

        public void setMess(String mess) {
            this.mess = mess;
        }

        public String getWt() {
            return wt;
        }

        public void setWt(String wt) {
            this.wt = wt;
        }
    }
}
