package com.example.administrator.guangjia.activity.yeji_guanli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可指派的战区列表的回复；界面从 data.list 取出 ListEntity
 */
public class ZhanQuZhiXiFeiZhiXi implements Serializable {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * 分页块
     */
    public static class DataEntity implements Serializable {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * 一个战区
         */
        public static class ListEntity implements Serializable {
            private int teamId;
            private String teamName;

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }
        }
    }
}
