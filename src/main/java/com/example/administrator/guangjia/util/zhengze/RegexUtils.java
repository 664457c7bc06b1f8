package com.example.administrator.guangjia.util.zhengze;

import java.util.regex.Pattern;

/**
 * 表单校验用的正则：数字、手机号、固定电话、表情符号。
 */
public class RegexUtils {

    /** 整数或小数，如 12、12.5 */
    private static final Pattern INT_OR_DOUBLE = Pattern.compile("^\\d+(\\.\\d+)?$");
    /** 大陆手机号：1 开头共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 固定电话：可带区号（0 开头 3~4 位，可用 - 分隔），号码 7~8 位 */
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");
    /** 常见表情符号所在的码段 */
    private static final Pattern EMOJI = Pattern.compile(
            "[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{1F1E6}-\\x{1F1FF}\\x{FE0F}\\x{200D}]");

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

    /** 是否含有表情符号（按码段判断） */
    public static boolean checkHasEmoji(String str) {
        return str != null && EMOJI.matcher(str).find();
    }

    /** 是否含有表情符号（逐个码点判断，含代理对及杂项符号） */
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

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || cp == 0xFE0F || cp == 0x200D
                || (cp >= 0xE000 && cp <= 0xF8FF);
    }
}
