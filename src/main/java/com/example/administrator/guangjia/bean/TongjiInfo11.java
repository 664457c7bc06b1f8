package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 人员统计：城市、婚姻、离职、入职省份 / 城市等
 */
public class TongjiInfo11 implements Serializable {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一个统计项、其 id 及人数
     */
    public static class InfoBean implements Serializable {
        private int statisId;
        private String statisKey;
        private int count;

        public int getStatisId() {
            return statisId;
        }

        public void setStatisId(int statisId) {
            this.statisId = statisId;
        }

        public String getStatisKey() {
            return statisKey;
        }

        public void setStatisKey(String statisKey) {
            this.statisKey = statisKey;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
