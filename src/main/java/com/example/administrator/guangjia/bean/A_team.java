package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Team members list: info holds the people.
 */
public class A_team {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        /** 人员档案 id */
        private int infoId;
        private int memberId;
        private String realName;
        private String teamName;

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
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

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        /** The text a picker shows for this row. */
        @Override
        public String toString() {
            return realName;
        }
    }
}
