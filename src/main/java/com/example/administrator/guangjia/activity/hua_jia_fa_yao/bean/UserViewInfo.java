/*
 * One picture handed to the picture preview (GPreviewBuilder.setData): its address or local path.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

public class UserViewInfo {
    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
