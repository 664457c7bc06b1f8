package com.example.administrator.guangjia.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson helpers for JSON kept as text (e.g. the cached base-data lists).
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    /**
     * Parses the text into the given bean; null when the text is empty or isn't JSON of that shape.
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
