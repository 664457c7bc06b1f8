package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 战区组员列表的回复；界面从 data.list 取出 ListEntity
 */
public class ZuYuanBean implements Serializable {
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
         * 一名组员
         */
        public static class ListEntity implements Serializable {
            private int userId;
            private String realName;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }
}
