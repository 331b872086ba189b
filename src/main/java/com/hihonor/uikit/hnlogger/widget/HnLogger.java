/*
 * Static logging front end over android.util.Log that adds a level prefix to each message and, for
 * the one-argument forms, derives the tag from the caller's source file name. Debug and info
 * output is gated by two flags read once from system properties through reflection when the class
 * initializes, while warning and error output is never gated. One-argument methods resolve the tag
 * and then delegate to the two-argument forms, and the two-argument error delegates to the
 * three-argument one with no throwable.
 */
package com.hihonor.uikit.hnlogger.widget;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hihonor.uikit.hwcommon.utils.HwReflectUtil;

/**
 * HnLogger
 */
public class HnLogger {
    private static final String tagPrefix = "HnLogger_10.0.0.163 : ";

    private static final String debugPrefix = "Debug HnLogger_10.0.0.163 : ";

    private static final String infoPrefix = "Info HnLogger_10.0.0.163 : ";

    private static final String warningPrefix = "Warning HnLogger_10.0.0.163 : ";

    private static final String errorPrefix = "Error HnLogger_10.0.0.163 : ";

    private static final String systemPropertiesClassName =
            "com.hihonor.android.os.SystemPropertiesEx";

    private static final String getMethodName = "get";

    private static final String emptyValue = "";

    /**
     * On only when the reflected property read returns the string "1"; the default "0" passed in
     * keeps it off when the property is unset, and any other result, including null, also leaves
     * it false.
     */
    private static final boolean debugEnabled = "1".equals(HwReflectUtil.callMethod(null, getMethodName,
            new Class<?>[]{String.class, String.class}, new Object[]{"hn.uikit.debuggable", "0"},
            systemPropertiesClassName));

    /**
     * True if any of the three property reads matches its expected string; the checks
     * short-circuit, so later reads run only when earlier ones fail.
     */
    private static final boolean infoEnabled = "1".equals(HwReflectUtil.callMethod(null, getMethodName,
            new Class<?>[]{String.class, String.class}, new Object[]{"ro.debuggable", "0"},
            systemPropertiesClassName)) || "3".equals(HwReflectUtil.callMethod(null, getMethodName,
            new Class<?>[]{String.class, String.class}, new Object[]{"ro.logsystem.usertype", "1"},
            systemPropertiesClassName)) || "5".equals(HwReflectUtil.callMethod(null, getMethodName,
            new Class<?>[]{String.class, String.class}, new Object[]{"ro.logsystem.usertype", "1"},
            systemPropertiesClassName));

    private HnLogger() {
    }

    /**
     * Debug
     *
     * @param msg information
     */
    public static void debug(String msg) {
        // Checked before getCallerTag so a disabled level skips the stack walk; the two-argument
        // form checks again because it is also public.
        if (!debugEnabled) {
            return;
        }
        debug(getCallerTag(), msg);
    }

    /**
     * error
     *
     * @param msg information
     */
    public static void error(String msg) {
        error(getCallerTag(), msg);
    }

    /**
     * Info
     *
     * @param msg information
     */
    public static void info(String msg) {
        if (!infoEnabled) {
            return;
        }
        info(getCallerTag(), msg);
    }

    /**
     * warning
     *
     * @param msg information
     */
    public static void warning(String msg) {
        warning(getCallerTag(), msg);
    }

    /**
     * Debug
     *
     * @param tag Logger Tag
     * @param msg information
     */
    public static void debug(String tag, String msg) {
        if (!debugEnabled) {
            return;
        }
        Log.d(tag, debugPrefix + msg, null);
    }

    /**
     * error
     *
     * @param tag Logger Tag
     * @param msg information
     */
    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    /**
     * Info
     *
     * @param tag Logger Tag
     * @param msg information
     */
    public static void info(String tag, String msg) {
        if (!infoEnabled) {
            return;
        }
        Log.i(tag, infoPrefix + msg, null);
    }

    /**
     * warning
     *
     * @param tag Logger Tag
     * @param msg information
     */
    public static void warning(String tag, String msg) {
        Log.w(tag, warningPrefix + msg, null);
    }

    /**
     * error
     *
     * @param tag Logger Tag
     * @param msg information
     * @param tr  throwable to log
     */
    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, errorPrefix + msg, tr);
    }

    // Uses the calling class's file name, without its extension, as the log tag.
    @NonNull
    private static String getCallerTag() {
        // Frame 0 is this method and frame 1 the one-argument logging method, so frame 2 is the
        // code that called it; calling this from any other depth would pick the wrong frame.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack == null) {
            return emptyValue;
        }
        if (stack.length <= 2) {
            return emptyValue;
        }
        StackTraceElement caller = stack[2];
        if (caller == null) {
            return emptyValue;
        }
        String name = caller.getFileName();
        if (TextUtils.isEmpty(name)) {
            return emptyValue;
        } else {
            // Strips only the last extension, so "MainActivity.java" becomes "MainActivity", while
            // a name with no dot is returned whole.
            int i = name.lastIndexOf(".");
            if (i != -1) {
                return name.substring(0, i);
            } else {
                return name;
            }
        }
    }

    /**
     * Reports the flag fixed at class initialization; the property is not read again.
     */
    public static boolean isDebug() {
        return debugEnabled;
    }
}
