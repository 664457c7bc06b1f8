/*
 * Declares get/set pairs for one record's fields, with a String, int, double or boolean type for
 * each, and leaves storage to each implementation. NullYaoPinBean implements every method with
 * fixed returns.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

public interface IYaoPinBean {
    String getYaopin_name();

    void setYaopin_name(String yaopin_name);

    String getYaopin_type();

    void setYaopin_type(String yaopin_type);

    String getSex();

    void setSex(String sex);

    String getHospital();

    void setHospital(String hospital);

    String getIll_name();

    void setIll_name(String ill_name);

    String getIller_name();

    void setIller_name(String iller_name);

    String getDoctor_name();

    void setDoctor_name(String doctor_name);

    String getFenji_yongyaoDateType();

    void setFenji_yongyaoDateType(String fenji_yongyaoDateType);

    String getWaifu_yongyaoDateType();

    void setWaifu_yongyaoDateType(String waifu_yongyaoDateType);

    String getDocter_xieDingFang();

    void setDocter_xieDingFang(String docter_xieDingFang);

    int getYongyao_days();

    void setYongyao_days(int yongyao_days);

    int getZengsong_days();

    void setZengsong_days(int zengsong_days);

    int getZhekoushu();

    void setZhekoushu(int zhekoushu);

    double getJianyaofeiyong();

    void setJianyaofeiyong(double jianyaofeiyong);

    String getShouyaoState();

    void setShouyaoState(String shouyaoState);

    String getIll_maioshu();

    void setIll_maioshu(String ill_maioshu);

    /**
     * The interface declares both an int getYaopin_type_code and a String getYaopin_type, but does
     * not tie one to the other.
     */
    int getYaopin_type_code();

    void setYaopin_type_code(int yaopin_type_code);

    double getPrice();

    void setPrice(double price);

    double getUse_num();

    void setUse_num(double use_num);

    /**
     * isFan and setFan form a boolean property named fan.
     */
    boolean isFan();

    void setFan(boolean fan);
}
