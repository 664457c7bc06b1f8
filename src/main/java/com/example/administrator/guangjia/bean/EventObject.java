package com.example.administrator.guangjia.bean;

import android.content.Intent;

/**
 * EventBus 消息：data1 是消息类型（如 "loadbanner"、"loadscolltext"、"slogan"、"unRead"、
 * "userName"、"mainresult"），data2 是内容；另有 data3、data4（未读数）和 intent 供个别消息使用。
 */
public class EventObject {
    private String data1;
    private String data2;
    private String data3;
    private int data4;
    private Intent intent;

    public EventObject(String data1, String data2) {
        this.data1 = data1;
        this.data2 = data2;
    }

    /** 转发 Activity 结果：data2 为 requestCode，data3 为 resultCode（数字串） */
    public EventObject(String data1, String data2, String data3, Intent intent) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.intent = intent;
    }

    /** 带数量的消息，如未读数 */
    public EventObject(String data1, int data4) {
        this.data1 = data1;
        this.data4 = data4;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getData3() {
        return data3;
    }

    public int getData4() {
        return data4;
    }

    public Intent getIntent() {
        return intent;
    }
}
