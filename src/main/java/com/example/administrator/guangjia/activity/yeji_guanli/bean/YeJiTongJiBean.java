package com.example.administrator.guangjia.activity.yeji_guanli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业绩统计 / 排行榜的分页回复；界面从 data.list 取出 ListEntity
 */
public class YeJiTongJiBean implements Serializable {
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
         * 一个部门（方面军、集团军、战区、科室）或一名组员的业绩
         */
        public static class ListEntity implements Serializable {
            private int id;
            /** army / group / teams ... 决定点进哪一级 */
            private String type;
            /** 名称 */
            private String dname;
            /** 组员头像路径 */
            private String url;
            /** 业绩金额 */
            private double money;
            /** 业绩数量 */
            private int number;
            /** 已提现金额 */
            private double withdrawalMoney;
            /** 本地标记：显示金额 */
            private boolean kuaiJi;
            /** 本地标记：组员排行，显示头像 */
            private boolean zuYuanPaiHangBang;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDname() {
                return dname;
            }

            public void setDname(String dname) {
                this.dname = dname;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public double getWithdrawalMoney() {
                return withdrawalMoney;
            }

            public void setWithdrawalMoney(double withdrawalMoney) {
                this.withdrawalMoney = withdrawalMoney;
            }

            public boolean isKuaiJi() {
                return kuaiJi;
            }

            public void setKuaiJi(boolean kuaiJi) {
                this.kuaiJi = kuaiJi;
            }

            public boolean isZuYuanPaiHangBang() {
                return zuYuanPaiHangBang;
            }

            public void setZuYuanPaiHangBang(boolean zuYuanPaiHangBang) {
                this.zuYuanPaiHangBang = zuYuanPaiHangBang;
            }
        }
    }
}
