package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 病种统计
 */
public class TongjiIllInfo implements Serializable {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一个病种及人数
     */
    public static class InfoBean implements Serializable {
        private String dName;
        private int count;

        public String getDName() {
            return dName;
        }

        public void setdName(String dName) {
            this.dName = dName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
