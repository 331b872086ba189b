package com.hihonor.android.support.utils.common;

/**
 * String checks of the support SDK.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
