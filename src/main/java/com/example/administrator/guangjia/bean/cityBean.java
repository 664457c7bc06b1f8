package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 人员分析：按城市统计
 */
public class cityBean implements Serializable {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一个统计项及人数
     */
    public static class InfoBean implements Serializable {
        private String statisKey;
        private int count;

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
