package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 集团军业绩排行的回复
 */
public class ArmyRankingBean implements Serializable {
    private int code;
    private String msg;
    private List<InfoBean> info;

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

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * 一个集团军及其业绩金额
     */
    public static class InfoBean implements Serializable {
        private String armyName;
        private double achieveMoney;

        public String getArmyName() {
            return armyName;
        }

        public void setArmyName(String armyName) {
            this.armyName = armyName;
        }

        public double getAchieveMoney() {
            return achieveMoney;
        }

        public void setAchieveMoney(double achieveMoney) {
            this.achieveMoney = achieveMoney;
        }
    }
}
