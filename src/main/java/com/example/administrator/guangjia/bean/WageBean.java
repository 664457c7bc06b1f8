package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * Wages of the staff: wage id, info id, name, amount and month.
 */
public class WageBean {
    private int code;
    private String msg;
    private List<InfoEntity> info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public static class InfoEntity {
        private int wageId;
        private int infoId;
        private String realName;
        private double wage;
        private Long wageMonth;

        public int getWageId() {
            return wageId;
        }

        public void setWageId(int wageId) {
            this.wageId = wageId;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public double getWage() {
            return wage;
        }

        public void setWage(double wage) {
            this.wage = wage;
        }

        public Long getWageMonth() {
            return wageMonth;
        }

        public void setWageMonth(Long wageMonth) {
            this.wageMonth = wageMonth;
        }
    }
}
