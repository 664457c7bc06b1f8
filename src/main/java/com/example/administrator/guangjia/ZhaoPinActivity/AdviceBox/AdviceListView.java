/*
 * Contract for the list screen's presenter: it supplies endpoint and parameters and receives a
 * JSON array or error text, tagged by what.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import java.util.Map;

import org.json.JSONArray;

public interface AdviceListView {

    String getPostDateUri();

    Map<String, String> getMap();

    /**
     * 并进行相应交互操作
     * @param msg
     * @param what
     */

    void addMsg(JSONArray msg, int what);
    /**
     * 错误相应
     */
    void addError(String msg, int what);

}
