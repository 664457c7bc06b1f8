package com.example.administrator.guangjia.activity.daishou_liebiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门诊（医院）列表的回复；界面从 info 数组取出 InfoEntity
 */
public class HospitalListBean implements Serializable {
    private List<InfoEntity> info;

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * 一家门诊
     */
    public static class InfoEntity implements Serializable {
        private int hospId;
        private String hospName;

        public int getHospId() {
            return hospId;
        }

        public void setHospId(int hospId) {
            this.hospId = hospId;
        }

        public String getHospName() {
            return hospName;
        }

        public void setHospName(String hospName) {
            this.hospName = hospName;
        }
    }
}
