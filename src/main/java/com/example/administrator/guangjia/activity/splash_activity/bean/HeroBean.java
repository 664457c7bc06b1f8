package com.example.administrator.guangjia.activity.splash_activity.bean;

import java.util.List;

/**
 * 英雄榜 reply of UrlUtil.url_HeroBang (code/message/data). The splash screen reads the three
 * lists of data one by one: the month (war-zone) list, the department list and the top members.
 */
public class HeroBean {
    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<MonthListEntity> monthList;
        private List<DepartListEntity> departList;
        private List<PersonalListEntity> personalList;

        public List<MonthListEntity> getMonthList() {
            return monthList;
        }

        public void setMonthList(List<MonthListEntity> monthList) {
            this.monthList = monthList;
        }

        public List<DepartListEntity> getDepartList() {
            return departList;
        }

        public void setDepartList(List<DepartListEntity> departList) {
            this.departList = departList;
        }

        public List<PersonalListEntity> getPersonalList() {
            return personalList;
        }

        public void setPersonalList(List<PersonalListEntity> personalList) {
            this.personalList = personalList;
        }

        /**
         * War-zone row: name and money.
         */
        public static class MonthListEntity {
            private String dname;
            private double money;

            public String getDname() {
                return dname;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }

        /**
         * Department row: name and money.
         */
        public static class DepartListEntity {
            private String dname;
            private double money;

            public String getDname() {
                return dname;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }

        /**
         * Member row: name, money and head-image path (relative to the image server).
         */
        public static class PersonalListEntity {
            private String dname;
            private double money;
            private String url;

            public String getDname() {
                return dname;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
