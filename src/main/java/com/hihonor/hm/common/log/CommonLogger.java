/*
 * Static front for one shared ModuleLogger named "Common". Every call forwards to it, so its
 * enabled flag and its DevLogger sink apply to all callers at once. Nothing is printed until
 * setEnabled(true) is called, because ModuleLogger starts disabled.
 */
package com.hihonor.hm.common.log;

import androidx.annotation.NonNull;

/**
 * App log tools.
 */
public final class CommonLogger {

    private static final ModuleLogger SLOGGER;

    static {
        SLOGGER = new ModuleLogger("Common");
    }

    public static void d(@NonNull String tag, String msg) {
        SLOGGER.d(tag, msg);
    }

    public static void e(@NonNull String tag, String msg) {
        SLOGGER.e(tag, msg);
    }

    public static void i(@NonNull String tag, String msg) {
        SLOGGER.i(tag, msg);
    }

    public static void w(@NonNull String tag, String msg) {
        SLOGGER.w(tag, msg);
    }

    public static void d(@NonNull String tag, String msg, Throwable tr) {
        SLOGGER.d(tag, msg, tr);
    }

    public static void e(@NonNull String tag, String msg, Throwable tr) {
        SLOGGER.e(tag, msg, tr);
    }

    public static void i(@NonNull String tag, String msg, Throwable tr) {
        SLOGGER.i(tag, msg, tr);
    }

    public static void w(@NonNull String tag, String msg, Throwable tr) {
        SLOGGER.w(tag, msg, tr);
    }

    /**
     * Replaces the output for every CommonLogger call from the next message on.
     */
    public static void setDevLogger(@NonNull DevLogger devLogger) {
        SLOGGER.setDevLogger(devLogger);
    }

    public static void setEnabled(boolean enabled) {
        SLOGGER.setEnabled(enabled);
    }
}
