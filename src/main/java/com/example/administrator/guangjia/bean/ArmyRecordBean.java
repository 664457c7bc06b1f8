/*
 * Answer of the army personnel record list.
 */
package com.example.administrator.guangjia.bean;

import java.util.List;

public class ArmyRecordBean {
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

    /**
     * A PersonalBean, as the screens a row's record is handed to (manager_addpersonMsg,
     * SalaryActivity2) read it; the fields both share (infoId, name, team, entry date) are the
     * PersonalBean's.
     */
    public static class InfoBean extends PersonalBean {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
