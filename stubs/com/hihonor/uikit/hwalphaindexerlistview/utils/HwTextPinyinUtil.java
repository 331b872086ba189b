package com.hihonor.uikit.hwalphaindexerlistview.utils;

import android.icu.text.Transliterator;

/**
 * Stand-in for the UI kit's HwTextPinyinUtil: spells Chinese characters in pinyin (without tone
 * marks), by the platform's ICU transliterator.
 */
public final class HwTextPinyinUtil {
    private static final HwTextPinyinUtil INSTANCE = new HwTextPinyinUtil();
    private Transliterator transliterator;

    private HwTextPinyinUtil() {
    }

    public static HwTextPinyinUtil getInstance() {
        return INSTANCE;
    }

    public synchronized String getPinyin(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return text == null ? "" : transliterator.transliterate(text);
    }
}
