package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * Follow-up inspection: per member, team, name and number of follow-ups.
 */
public class InspectHuiFangBean {
    private int code;
    private String msg;
    private List<InfoBean> info;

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

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private String teamName;
        private String realName;
        private int pvCount;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getPvCount() {
            return pvCount;
        }

        public void setPvCount(int pvCount) {
            this.pvCount = pvCount;
        }
    }
}
