/*
 * Answer of the group (集团军) list of one army: the groups come in info.
 */
package com.example.administrator.guangjia.fangmianjun_activity.bean;

import java.util.List;

public class FangMianJunSonBean {
    private List<InfoEntity> info;

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public static class InfoEntity {
        private int groupId;
        private String groupName;
        private String armyName;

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

        public String getArmyName() {
            return armyName;
        }

        public void setArmyName(String armyName) {
            this.armyName = armyName;
        }
    }
}
