/*
 * Callback contract for a view that gives a presenter its request URLs and parameter maps, and
 * gets back messages, JSON arrays or errors tagged by a type code.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;

public interface DormitoryView {
    String getPostUri();

    String getPicUri();

    Map<String, String> getMap();

    Map<String, String> getMap2();

    Map<String, File> getFileMap();

    void addMsg(String msg, int type);

    void addArray(JSONArray array, int type);

    void addError(String msg, int type);
}
