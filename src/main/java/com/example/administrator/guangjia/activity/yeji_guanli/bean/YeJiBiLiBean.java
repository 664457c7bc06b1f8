package com.example.administrator.guangjia.activity.yeji_guanli.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业绩比例的回复；界面从 data.seek_medical_advice.list 取出 ListEntity
 */
public class YeJiBiLiBean implements Serializable {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private SeekMedicalAdviceEntity seek_medical_advice;

        public SeekMedicalAdviceEntity getSeek_medical_advice() {
            return seek_medical_advice;
        }

        public void setSeek_medical_advice(SeekMedicalAdviceEntity seek_medical_advice) {
            this.seek_medical_advice = seek_medical_advice;
        }

        /**
         * 就诊业绩
         */
        public static class SeekMedicalAdviceEntity implements Serializable {
            private List<ListEntity> list;

            public List<ListEntity> getList() {
                return list;
            }

            public void setList(List<ListEntity> list) {
                this.list = list;
            }

            /**
             * 一个类型的业绩；两个比例在本地算好后写入
             */
            public static class ListEntity implements Serializable {
                private int id;
                private String dname;
                private int number;
                private double money;
                /** 次数比例，如 12.50% */
                private String numbili;
                /** 金额比例 */
                private String jinebili;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getDname() {
                    return dname;
                }

                public void setDname(String dname) {
                    this.dname = dname;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public double getMoney() {
                    return money;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public String getNumbili() {
                    return numbili;
                }

                public void setNumbili(String numbili) {
                    this.numbili = numbili;
                }

                public String getJinebili() {
                    return jinebili;
                }

                public void setJinebili(String jinebili) {
                    this.jinebili = jinebili;
                }
            }
        }
    }
}
