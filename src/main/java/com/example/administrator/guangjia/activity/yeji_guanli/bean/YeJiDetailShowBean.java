/*
 * Holds one display entry: two Strings, a name and its data, and a boolean flag, all set together
 * by the constructor and each replaceable through its setter; nothing is checked or derived.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.bean;

public class YeJiDetailShowBean {
    private String type_name;
    private String type_data;
    private boolean isKeShiList;

    public YeJiDetailShowBean(String type_name, String type_data, boolean isKeShiList) {
        this.type_name = type_name;
        this.type_data = type_data;
        this.isKeShiList = isKeShiList;
    }

    /**
     * Read as isKeShiList() and written as setKeShiList, following the boolean getter pattern.
     */
    public boolean isKeShiList() {
        return isKeShiList;
    }

    public void setKeShiList(boolean keShiList) {
        isKeShiList = keShiList;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_data() {
        return type_data;
    }

    public void setType_data(String type_data) {
        this.type_data = type_data;
    }
}
