package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 人员统计：按省份 / 区域
 */
public class TongjiInfo3 implements Serializable {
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
        private String province;
        private int count;

        public String getStatisKey() {
            return statisKey;
        }

        public void setStatisKey(String statisKey) {
            this.statisKey = statisKey;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
