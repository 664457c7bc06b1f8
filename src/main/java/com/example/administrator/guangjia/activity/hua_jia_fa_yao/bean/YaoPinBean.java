/*
 * A plain data holder for one medicine entry, exposed through the IYaoPinBean interface. Each
 * getter returns one field and each setter stores one value as given, with no checks and no links
 * between fields. A new instance holds Java defaults (null strings, zero numbers, false) until its
 * setters are called.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

/**
 * Every accessor here touches exactly one field, so changing one value never updates another.
 */
public class YaoPinBean implements IYaoPinBean{
    /**
     * These strings stay null until set, so callers reading them before a setter runs must handle
     * null.
     */
    private String ill_name,iller_name,doctor_name,fenji_yongyaoDateType,waifu_yongyaoDateType,docter_xieDingFang;
    /**
     * These day and count values accept any int, including zero and negatives, because the setters
     * store them unchecked.
     */
    private int yongyao_days,fenji_days,waifu_fenji_days,zengsong_days,zhekoushu;
    /**
     * Public and also reachable through getYaopin_name/setYaopin_name, so code can assign it
     * directly without going through the setter.
     */
    public String yaopin_name;
    /**
     * Stored as given, with no rounding or scale applied.
     */
    private double use_num,jianyaofeiyong;
    /**
     * The boolean accessors are named isFan() and setFan(), following the JavaBeans pattern for
     * boolean properties.
     */
    private boolean isFan;
    /**
     * Public like yaopin_name, with its own accessor pair as well.
     */
    public String yaopin_type;
    public int yaopin_type_code;
    private String sex,hospital,shouyaoState,ill_maioshu;
    /**
     * price is its own field and is not computed from yaopin_danjia, chengbenjia or use_num.
     */
    private double price,yaopin_danjia,chengbenjia;
    /**
     * The capitalised name lets setYaofangType assign it without this, because the parameter
     * differs only in case.
     */
    private int YaofangType;

    public double getChengbenjia() {
        return chengbenjia;
    }

    public void setChengbenjia(double chengbenjia) {
        this.chengbenjia = chengbenjia;
    }

    public double getYaopin_danjia() {
        return yaopin_danjia;
    }

    /**
     * Leaves every field at its default, so each value must be filled in through the setters.
     */
    public YaoPinBean() {
    }

    public void setYaopin_danjia(double yaopin_danjia) {
        this.yaopin_danjia = yaopin_danjia;
    }

    public int getYaopin_type_code() {
        return yaopin_type_code;
    }

    public void setYaopin_type_code(int yaopin_type_code) {
        this.yaopin_type_code = yaopin_type_code;
    }

    public String getYaopin_name() {
        return yaopin_name;
    }

    public void setYaopin_name(String yaopin_name) {
        this.yaopin_name = yaopin_name;
    }

    public String getYaopin_type() {
        return yaopin_type;
    }

    public void setYaopin_type(String yaopin_type) {
        this.yaopin_type = yaopin_type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getIll_name() {
        return ill_name;
    }

    public void setIll_name(String ill_name) {
        this.ill_name = ill_name;
    }

    public String getIller_name() {
        return iller_name;
    }

    public void setIller_name(String iller_name) {
        this.iller_name = iller_name;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getFenji_yongyaoDateType() {
        return fenji_yongyaoDateType;
    }

    public void setFenji_yongyaoDateType(String fenji_yongyaoDateType) {
        this.fenji_yongyaoDateType = fenji_yongyaoDateType;
    }

    public String getWaifu_yongyaoDateType() {
        return waifu_yongyaoDateType;
    }

    public void setWaifu_yongyaoDateType(String waifu_yongyaoDateType) {
        this.waifu_yongyaoDateType = waifu_yongyaoDateType;
    }

    public String getDocter_xieDingFang() {
        return docter_xieDingFang;
    }

    public void setDocter_xieDingFang(String docter_xieDingFang) {
        this.docter_xieDingFang = docter_xieDingFang;
    }

    public int getYongyao_days() {
        return yongyao_days;
    }

    public void setYongyao_days(int yongyao_days) {
        this.yongyao_days = yongyao_days;
    }

    public int getFenji_days() {
        return fenji_days;
    }

    public void setFenji_days(int fenji_days) {
        this.fenji_days = fenji_days;
    }

    public int getWaifu_fenji_days() {
        return waifu_fenji_days;
    }

    public void setWaifu_fenji_days(int waifu_fenji_days) {
        this.waifu_fenji_days = waifu_fenji_days;
    }

    public int getZengsong_days() {
        return zengsong_days;
    }

    public void setZengsong_days(int zengsong_days) {
        this.zengsong_days = zengsong_days;
    }

    public int getZhekoushu() {
        return zhekoushu;
    }

    public void setZhekoushu(int zhekoushu) {
        this.zhekoushu = zhekoushu;
    }

    public double getJianyaofeiyong() {
        return jianyaofeiyong;
    }

    public void setJianyaofeiyong(double jianyaofeiyong) {
        this.jianyaofeiyong = jianyaofeiyong;
    }

    public String getShouyaoState() {
        return shouyaoState;
    }

    public void setShouyaoState(String shouyaoState) {
        this.shouyaoState = shouyaoState;
    }

    public String getIll_maioshu() {
        return ill_maioshu;
    }

    public void setIll_maioshu(String ill_maioshu) {
        this.ill_maioshu = ill_maioshu;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getUse_num() {
        return use_num;
    }

    public void setUse_num(double use_num) {
        this.use_num = use_num;
    }

    public boolean isFan() {
        return isFan;
    }

    public void setFan(boolean fan) {
        isFan = fan;
    }

    public int getYaofangType() {
        return YaofangType;
    }

    public void setYaofangType(int yaofangType) {
        YaofangType = yaofangType;
    }
}
