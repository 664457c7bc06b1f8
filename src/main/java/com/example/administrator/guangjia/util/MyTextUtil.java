package com.example.administrator.guangjia.util;

/**
 * 字符串判空：null、空串、只有空白以及服务器返回的 "null" 都算空。
 */
public class MyTextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }
}
