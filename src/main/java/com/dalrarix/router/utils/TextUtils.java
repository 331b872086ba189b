package com.dalrarix.router.utils;

public class TextUtils {
    /**
     * null 或长度为 0 时为空
     */
    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
