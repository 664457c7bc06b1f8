package com.example.administrator.guangjia.util;

import java.math.BigDecimal;

/**
 * 金额计算：BigDecimal 精确加减乘除，以及金额、百分比的显示格式。
 */
public class ArithUtils {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 除法，scale 为保留的小数位数（四舍五入）；除数为 0 时返回 0
     */
    public static double div(double v1, double v2, int scale) {
        if (v2 == 0) {
            return 0;
        }
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 截取两位小数（不四舍五入），例如 100.256 -> "100.25"，3 -> "3.00"
     */
    public static String jiequ2wei(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * 比例转百分比，保留两位小数，例如 0.123456 -> "12.35%"
     */
    public static String Baifenbi(double value) {
        return new BigDecimal(Double.toString(value)).multiply(new BigDecimal(100))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
    }

    /**
     * 金额不用科学计数法显示，例如 1.2E7 -> "12000000"，12.5 -> "12.5"
     */
    public static String DoubleNoSimple(double value) {
        BigDecimal decimal = new BigDecimal(Double.toString(value)).stripTrailingZeros();
        if (decimal.scale() < 0) {
            decimal = decimal.setScale(0);
        }
        return decimal.toPlainString();
    }
}
