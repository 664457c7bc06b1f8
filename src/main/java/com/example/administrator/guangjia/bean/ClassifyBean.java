package com.example.administrator.guangjia.bean;

/**
 * One category tab of the home page (打卡类, 信息类, ...): its label and whether it is the chosen
 * one (color 1) or not (0).
 */
public class ClassifyBean {
    private String type;
    private int color;

    public ClassifyBean(String type, int color) {
        this.type = type;
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
