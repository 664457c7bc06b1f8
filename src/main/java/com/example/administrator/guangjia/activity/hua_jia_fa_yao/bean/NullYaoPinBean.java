/*
 * Implements every IYaoPinBean method without keeping any state. Each getter returns a fixed value
 * (null for Strings, 0 for ints and doubles, false for isFan), and each setter ignores its
 * argument. Code can therefore call the interface's methods on it without a null reference check
 * on the object itself, and always gets the same empty values back. Because there are no fields,
 * every instance behaves the same way.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

/**
 * This class has no fields. A String getter result can still be null, so callers that use those
 * values must check them.
 */
public class NullYaoPinBean implements IYaoPinBean {
    @Override
    public String getYaopin_name() {
        return null;
    }

    /**
     * Setters discard their argument. For example, setYaopin_name("a") followed by
     * getYaopin_name() still returns null.
     */
    @Override
    public void setYaopin_name(String yaopin_name) {
    }

    @Override
    public String getYaopin_type() {
        return null;
    }

    @Override
    public void setYaopin_type(String yaopin_type) {
    }

    @Override
    public String getSex() {
        return null;
    }

    @Override
    public void setSex(String sex) {
    }

    @Override
    public String getHospital() {
        return null;
    }

    @Override
    public void setHospital(String hospital) {
    }

    @Override
    public String getIll_name() {
        return null;
    }

    @Override
    public void setIll_name(String ill_name) {
    }

    @Override
    public String getIller_name() {
        return null;
    }

    @Override
    public void setIller_name(String iller_name) {
    }

    @Override
    public String getDoctor_name() {
        return null;
    }

    @Override
    public void setDoctor_name(String doctor_name) {
    }

    @Override
    public String getFenji_yongyaoDateType() {
        return null;
    }

    @Override
    public void setFenji_yongyaoDateType(String fenji_yongyaoDateType) {
    }

    @Override
    public String getWaifu_yongyaoDateType() {
        return null;
    }

    @Override
    public void setWaifu_yongyaoDateType(String waifu_yongyaoDateType) {
    }

    @Override
    public String getDocter_xieDingFang() {
        return null;
    }

    @Override
    public void setDocter_xieDingFang(String docter_xieDingFang) {
    }

    /**
     * Numeric getters return 0 whatever was passed to their setters. After setYongyao_days(7),
     * getYongyao_days() still returns 0, and after setPrice(12.5), getPrice() still returns 0.
     */
    @Override
    public int getYongyao_days() {
        return 0;
    }

    @Override
    public void setYongyao_days(int yongyao_days) {
    }

    @Override
    public int getZengsong_days() {
        return 0;
    }

    @Override
    public void setZengsong_days(int zengsong_days) {
    }

    @Override
    public int getZhekoushu() {
        return 0;
    }

    @Override
    public void setZhekoushu(int zhekoushu) {
    }

    @Override
    public double getJianyaofeiyong() {
        return 0;
    }

    @Override
    public void setJianyaofeiyong(double jianyaofeiyong) {
    }

    @Override
    public String getShouyaoState() {
        return null;
    }

    @Override
    public void setShouyaoState(String shouyaoState) {
    }

    @Override
    public String getIll_maioshu() {
        return null;
    }

    @Override
    public void setIll_maioshu(String ill_maioshu) {
    }

    @Override
    public int getYaopin_type_code() {
        return 0;
    }

    @Override
    public void setYaopin_type_code(int yaopin_type_code) {
    }

    @Override
    public double getPrice() {
        return 0;
    }

    @Override
    public void setPrice(double price) {
    }

    @Override
    public double getUse_num() {
        return 0;
    }

    @Override
    public void setUse_num(double use_num) {
    }

    /**
     * This always returns false, even after setFan(true).
     */
    @Override
    public boolean isFan() {
        return false;
    }

    @Override
    public void setFan(boolean fan) {
    }
}
