/*
 * Answer of the army (方面军) list: the armies come in info.
 */
package com.example.administrator.guangjia.fangmianjun_activity.bean;

import java.util.List;

public class FangmianjunListBean {
    private List<InfoEntity> info;

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public static class InfoEntity {
        private int armyId;
        private String armyName;

        public int getArmyId() {
            return armyId;
        }

        public void setArmyId(int armyId) {
            this.armyId = armyId;
        }

        public String getArmyName() {
            return armyName;
        }

        public void setArmyName(String armyName) {
            this.armyName = armyName;
        }
    }
}
