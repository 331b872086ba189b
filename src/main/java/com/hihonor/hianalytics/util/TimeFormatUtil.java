package com.hihonor.hianalytics.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the analytics SDK's time stamps for its logs.
 */
public final class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    public static String format(long timestampMs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(timestampMs));
    }
}
