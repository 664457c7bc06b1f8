package com.example.administrator.guangjia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：用 BigDecimal 做加减乘除，避免 double 的误差；并把金额、比例转成显示用的文字。
 */
public class ArithUtils {

    /** 加法 */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 减法 */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /** 乘法 */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法，结果四舍五入保留 scale 位小数；除数为 0 时抛 ArithmeticException。
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale 不能小于 0");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 截取两位小数（多余的位直接舍去），如 100.256 → "100.25"，12 → "12.00"。
     */
    public static String jiequ2wei(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * 比例转成百分比文字，保留两位小数，如 0.125 → "12.50%"。
     */
    public static String Baifenbi(double v) {
        return BigDecimal.valueOf(v).multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /**
     * 金额转文字，不用科学计数法，如 1.0E7 → "10000000"。
     */
    public static String DoubleNoSimple(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }
}
