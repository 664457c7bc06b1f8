package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 划价、发药、业绩各界面把毫秒时间（以文字传入）转成显示和上传用的日期文字。
 */
public class DateUtils {

    /**
     * 毫秒数文字转成 "yyyy-MM-dd HH:mm:ss"。传入的若不是毫秒数（例如已经是日期文字），原样返回；
     * null 返回空串。
     */
    public static String timedate(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 毫秒数文字转成 "yyyy-MM"（按月查询用）。
     */
    public static String timedateYM(String time) {
        return format(time, "yyyy-MM");
    }

    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        if (!t.matches("-?\\d+")) {
            return t;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(t)));
    }
}
