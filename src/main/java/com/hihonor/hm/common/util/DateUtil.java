package com.hihonor.hm.common.util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date helpers of the hm common library.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * A new format for each call: SimpleDateFormat is not thread-safe, and the reporters format
     * dates on their executor threads.
     */
    @NonNull
    public static SimpleDateFormat getSafeDateFormat(@NonNull String pattern, @NonNull Locale locale) {
        return new SimpleDateFormat(pattern, locale);
    }
}
