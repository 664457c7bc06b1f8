/*
 * Callbacks a screen implements so ListPresenter can get request data and deliver results or
 * errors.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem;

import java.util.Map;

import org.json.JSONArray;

public interface ListViews {
    String getPostDateUri();

    Map<String, String> getMap();

    public void addMsg(JSONArray msg, int requestCode);

    public void addError(String msg, int requestCode);
}
