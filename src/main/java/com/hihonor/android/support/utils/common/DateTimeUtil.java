package com.hihonor.android.support.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of the support SDK's report events.
 */
public final class DateTimeUtil {
    private DateTimeUtil() {
    }

    /**
     * E.g. "2024-01-31 08:05:09.123"; a new formatter per call, as SimpleDateFormat is not
     * thread-safe.
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(date);
    }
}
