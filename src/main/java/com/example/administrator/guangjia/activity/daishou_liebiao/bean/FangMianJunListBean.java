/*
 * Answer of the army (方面军) list as data.list.
 */
package com.example.administrator.guangjia.activity.daishou_liebiao.bean;

import java.util.List;

public class FangMianJunListBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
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
}
