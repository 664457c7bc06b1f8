package com.example.administrator.guangjia.util;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * 按拼音首字母（bean 的 getSortLetters()）排序，"@" 排最前，"#" 排最后。
 * 用于几种不同的 bean（疾病、人员…），它们都有 getSortLetters()，所以按方法名读取。
 */
public class PinyinComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        String s1 = sortLetters(o1);
        String s2 = sortLetters(o2);
        if (s1.equals(s2)) {
            return 0;
        }
        if (s1.equals("@") || s2.equals("#")) {
            return -1;
        } else if (s1.equals("#") || s2.equals("@")) {
            return 1;
        }
        return s1.compareTo(s2);
    }

    private static String sortLetters(Object bean) {
        if (bean == null) {
            return "#";
        }
        try {
            Method method = bean.getClass().getMethod("getSortLetters");
            Object value = method.invoke(bean);
            return value == null ? "#" : value.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(bean.getClass().getName() + " has no getSortLetters()", e);
        }
    }
}
