package com.example.administrator.guangjia.tool;

import java.util.regex.Pattern;

/**
 * 表单校验：姓名/名称、电话号码、身份证号。
 */
public class checkTool {

    /** 中文、英文字母、间隔号和括号；空串不算格式错误（由调用方另行判空） */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·•()（）]*$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** 姓名或名称是否合法 */
    public static boolean isLegalName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /** 手机号或固定电话 */
    public static boolean isTelPhoneNumber(String number) {
        if (number == null) {
            return false;
        }
        String n = number.trim();
        return MOBILE.matcher(n).matches() || PHONE.matcher(n).matches();
    }

    /** 身份证号：18 位（校验最后一位）或 15 位老号码 */
    public static boolean isLegalId(String id) {
        if (id == null) {
            return false;
        }
        String s = id.trim().toUpperCase();
        if (s.matches("^\\d{15}$")) {
            return true;
        }
        if (!s.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHT[i];
        }
        return ID_CHECK[sum % 11] == s.charAt(17);
    }
}
