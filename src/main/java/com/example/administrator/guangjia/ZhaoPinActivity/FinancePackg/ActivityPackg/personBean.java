package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import java.io.Serializable;
import java.util.List;

/**
 * The people found by a name search (getListFinancialActivity, searchListPeopleActivity): "info"
 * holds each person's name, team and info id. An InfoBean goes back to the caller as "people".
 */
public class personBean {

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

    public static class InfoBean implements Serializable {
        private int infoId;
        private String realName;
        private String teamName;

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
