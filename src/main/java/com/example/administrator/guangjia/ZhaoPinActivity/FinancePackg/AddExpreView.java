/*
 * Callback contract for a view that supplies post and picture URLs with string and file maps, and
 * accepts messages, JSON arrays and errors, each with a type code.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;

public interface AddExpreView {
    String getPostUri();

    String getPicUri();

    Map<String, String> getMap();

    Map<String, String> getMap2();

    Map<String, File> getFileMap();

    void addMsg(String msg, int type);

    void addArray(JSONArray array, int type);

    void addError(String msg, int type);
}
