package com.example.administrator.guangjia.util;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps lists in the app's preferences as JSON (the pickers' last loaded choices: teams, people,
 * projects), each under its own key.
 */
public class SpUtil2 {
    private static final String NAME = "list_config";

    public static <T> void putList(Context context, String key, List<T> list) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, new Gson().toJson(list))
                .apply();
    }
}
