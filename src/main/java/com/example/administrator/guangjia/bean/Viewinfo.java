package com.example.administrator.guangjia.bean;

/**
 * 统计图的一行：名称、数量，以及算出的占比（百分数）和在图上的颜色。
 */
public class Viewinfo {
    private String name;
    private int num;
    /** 占比，百分数，如 12.5 */
    private float zb;
    private int color;

    public Viewinfo(String name, int num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public float getZb() {
        return zb;
    }

    public void setZb(float zb) {
        this.zb = zb;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
