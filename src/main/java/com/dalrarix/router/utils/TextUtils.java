/*
 * Treats null and zero-length text alike as empty.
 */
package com.dalrarix.router.utils;

public class TextUtils {
    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
