/*
 * One picture handed to the picture preview (GPreviewBuilder.setData): its address or local path.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

import com.previewlibrary.enitity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo {
    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
