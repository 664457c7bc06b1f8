package com.example.administrator.guangjia.util.zhengze;

import java.util.regex.Pattern;

/**
 * 输入校验用的正则：数字、电话、表情符号。
 */
public class RegexUtils {

    private static final Pattern INT_OR_DOUBLE = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");
    /** 手机号：1 开头 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 固定电话：可带区号（0 开头 3-4 位）和 "-"，号码 7-8 位 */
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");

    /** 是否整数或小数 */
    public static boolean isIntOrDouble(String str) {
        return str != null && INT_OR_DOUBLE.matcher(str.trim()).matches();
    }

    /** 是否手机号 */
    public static boolean checkMob(String str) {
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    /** 是否固定电话 */
    public static boolean checkPhone(String str) {
        return str != null && PHONE.matcher(str.trim()).matches();
    }

    /** 是否含有表情符号（按码点判断） */
    public static boolean containsEmoji(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** 是否含有表情符号（同 {@link #containsEmoji}，另把代理对字符都算作表情） */
    public static boolean checkHasEmoji(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (Character.isSurrogate(str.charAt(i))) {
                return true;
            }
        }
        return containsEmoji(str);
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)     // 表情、符号、扑克等
                || (cp >= 0x2600 && cp <= 0x27BF)   // 杂项符号、装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF)   // 箭头、星形
                || (cp >= 0xFE00 && cp <= 0xFE0F)   // 变体选择符
                || cp == 0x200D || cp == 0x20E3;    // 连接符、键帽
    }
}
