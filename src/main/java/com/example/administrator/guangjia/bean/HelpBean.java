package com.example.administrator.guangjia.bean;

/**
 * One help article in the help list; helpId opens it.
 */
public class HelpBean {
    private int helpId;
    private String title;

    public int getHelpId() {
        return helpId;
    }

    public void setHelpId(int helpId) {
        this.helpId = helpId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
