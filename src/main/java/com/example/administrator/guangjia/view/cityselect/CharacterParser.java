package com.example.administrator.guangjia.view.cityselect;

import android.icu.text.Transliterator;
import android.os.Build;

import java.nio.charset.Charset;

/**
 * 汉字转拼音，用于按拼音首字母分组排序。例如 "高血压" -> "gaoxueya"，非汉字原样保留。
 * Android 10 起用系统 ICU 的 Han-Latin 转写；更早的系统只能按 GB2312 一级汉字的编码区间
 * 得到每个字的拼音首字母（"高血压" -> "gxy"），对分组排序已经足够。
 */
public class CharacterParser {

    private static CharacterParser sInstance;

    /** GB2312 一级汉字按拼音排序，各声母第一个字的编码 */
    private static final int[] GB_CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] GB_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private Transliterator mTransliterator;

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    private CharacterParser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mTransliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");
        }
    }

    /**
     * 把一句话转成拼音（去掉空格）
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        if (mTransliterator != null) {
            return mTransliterator.transliterate(chs).replace(" ", "");
        }
        StringBuilder sb = new StringBuilder();
        Charset gb2312 = Charset.forName("GB2312");
        for (int i = 0; i < chs.length(); i++) {
            char ch = chs.charAt(i);
            if (ch < 0x80) {
                sb.append(ch);
                continue;
            }
            byte[] bytes = String.valueOf(ch).getBytes(gb2312);
            if (bytes.length < 2) {
                sb.append(ch);
                continue;
            }
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            char letter = 0;
            for (int k = 0; k < GB_LETTERS.length; k++) {
                if (code >= GB_CODES[k] && code < GB_CODES[k + 1]) {
                    letter = GB_LETTERS[k];
                    break;
                }
            }
            sb.append(letter != 0 ? letter : ch);
        }
        return sb.toString();
    }
}
