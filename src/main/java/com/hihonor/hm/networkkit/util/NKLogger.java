/*
 * Static logging front for the module: every method forwards to one ModuleLogger named
 * "NetworkKit", passing tag, message and optional Throwable through unchanged.
 */
package com.hihonor.hm.networkkit.util;

import androidx.annotation.NonNull;

import com.hihonor.hm.common.log.DevLogger;
import com.hihonor.hm.common.log.ModuleLogger;

public final class NKLogger {
    /**
     * Built once when the class loads and shared by all callers, so setEnabled and setDevLogger
     * change logging for every user of this class at once.
     */
    private static final ModuleLogger SLOGGER = new ModuleLogger("NetworkKit");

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

    public static void setDevLogger(@NonNull DevLogger devLogger) {
        SLOGGER.setDevLogger(devLogger);
    }

    public static void setEnabled(boolean enabled) {
        SLOGGER.setEnabled(enabled);
    }
}
