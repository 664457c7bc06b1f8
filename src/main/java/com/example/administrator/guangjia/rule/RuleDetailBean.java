package com.example.administrator.guangjia.rule;

import java.io.Serializable;

/**
 * 一条制度（作为 Serializable 传给编辑页）
 */
public class RuleDetailBean implements Serializable {
    private int ruleId;
    private String title;
    private String content;
    /** 非 0 表示有更新，显示红点 */
    private int isUpdate;

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }
}
