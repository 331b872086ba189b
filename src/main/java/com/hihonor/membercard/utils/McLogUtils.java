package com.hihonor.membercard.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.membercard.okhttp.interceptor.MbLogInterceptor;

import java.util.Arrays;

/**
 * Log utils for the Membership card SDK.
 *
 */
public class McLogUtils {
    private static final boolean canSafeLog = true;
    @Nullable
    private static MbLogInterceptor interceptors;
    private static final String SAFE_TAG = "McCardLogSafe: ";
    private static final String TAG = "McCardLog: ";
    private static boolean canLog = false;

    /**
     * Sets the enabled state of whether to enabled log.
     */
    public static void enableLog(boolean enable) {
        canLog = enable;
    }

    /**
     * Sets the Log interceptor.
     */
    public static void setInterceptors(@Nullable MbLogInterceptor logInterceptor) {
        interceptors = logInterceptor;
    }

    /**
     * Indicates whether the logging is enabled.
     *
     * @return true if the logging is enabled; false otherwise.
     */
    public static boolean isEnableLog() {
        return canLog;
    }

    /**
     * Print debug level information.
     */
    public static void d(String formatString, Object... args) {
        // Output needs both the enable flag and a sink; if either is missing the call does
        // nothing. formatString is not a format pattern: args are appended after " ==> " via
        // Arrays.deepToString, e.g. d("id", 1, 2) gives "McCardLog: run(A.java:10) id ==> [1, 2]".
        if (canLog && interceptors != null) {
            interceptors.log(TAG + getLineNum() + formatString + " ==> " + Arrays
                    .deepToString(args));
        }
    }

    /**
     * Print debug level information.
     */
    public static void d(Object msg) {
        if (canLog && interceptors != null) {
            // A null message prints as the text "null".
            interceptors.log(TAG + getLineNum() + (msg == null ? "null" : msg.toString()));
        }
    }

    /**
     * Print error level information.
     */
    public static void e(String formatString, Object... args) {
        if (canLog && interceptors != null) {
            interceptors.log(TAG + getLineNum() + formatString + " ==> " + Arrays
                    .deepToString(args));
        }
    }

    /**
     * Print error level information.
     */
    public static void e(Object msg) {
        if (canLog && interceptors != null) {
            interceptors.log(TAG + getLineNum() + (msg == null ? "null" : msg.toString()));
        }
    }

    /**
     * Print info level information.
     */
    public static void i(String formatString, Object... args) {
        if (canLog && interceptors != null) {
            interceptors.log(TAG + getLineNum() + formatString + " ==> " + Arrays
                    .deepToString(args));
        }
    }

    /**
     * Print info level information.
     */
    public static void i(Object msg) {
        if (canLog && interceptors != null) {
            interceptors.log(TAG + getLineNum() + (msg == null ? "null" : msg.toString()));
        }
    }

    /**
     * Print warn level information.
     */
    public static void w(String formatString, Object... args) {
        if (canLog && interceptors != null) {
            interceptors.log(TAG + getLineNum() + formatString + " ==> " + Arrays
                    .deepToString(args));
        }
    }

    /**
     * Print warn level information.
     */
    public static void w(Object msg) {
        if (canLog && interceptors != null) {
            interceptors.log(TAG + getLineNum() + (msg == null ? "null" : msg.toString()));
        }
    }

    /**
     * Print safe info level information.
     *
     * <p>used to print sensitive logs.Therefore, its log switch is not controlled by canSafeLog.
     */
    public static void sInfo(Object msg) {
        // Gated only by the sink, so this prints even while enableLog(false) is in effect.
        if (interceptors != null) {
            interceptors.log(
                    SAFE_TAG + getLineNum() + (msg == null ? "null" : msg.toString()));
        }
    }

    /**
     * Print safe info level information.
     * <p>
     * used to print sensitive logs.Therefore, its log switch is not controlled by canSafeLog.
     */
    public static void sInfo(String formatString, Object... args) {
        // Same layout as d(formatString, args), but with SAFE_TAG and without the canLog check.
        if (interceptors != null) {
            interceptors.log(SAFE_TAG + getLineNum() + formatString + " ==> " + Arrays
                    .deepToString(args));
        }
    }

    /**
     * Print safe error level information.
     * <p>
     * used to print sensitive logs.Therefore, its log switch is not controlled by canSafeLog.
     */
    public static void sErr(Object msg) {
        if (interceptors != null) {
            interceptors.log(
                    SAFE_TAG + getLineNum() + (msg == null ? "null" : msg.toString()));
        }
    }

    /**
     * Print safe error level information.
     * <p>
     * used to print sensitive logs.Therefore, its log switch is not controlled by canSafeLog.
     */
    public static void sErr(String formatString, Object... args) {
        if (interceptors != null) {
            interceptors.log(SAFE_TAG + getLineNum() + formatString + " ==> " + Arrays
                    .deepToString(args));
        }
    }

    /**
     * Get the method name, line number, and file name of the method in which the log is located.
     */
    private static String getLineNum() {
        // Frame 0 is this method, frame 1 the public log method, and frame 2 that method's caller,
        // whose location is printed. Call this only directly from a log method; an extra wrapper
        // would shift the frame and print the wrong caller.
        StackTraceElement traceElement = ((new Throwable()).getStackTrace())[2];
        return traceElement.getMethodName() + "(" + traceElement.getFileName() + ":" + traceElement
                .getLineNumber() + ") ";
    }

    /**
     * Goes through printlnSdCard, so it needs canLog, and the message ends in "null" because no
     * throwable is passed.
     */
    public static void h5Log(@Nullable String url, @Nullable String pageName) {
        printlnSdCard("h5Log", "H5页面类名（" + pageName + ")|URL(" + url + ")", null);
    }

    public static void http(@NonNull String message, @Nullable Throwable throwable) {
        println("McHttp", message, throwable);
    }

    public static void println(@NonNull String tag, @NonNull String message,
            @Nullable Throwable throwable) {
        if (canLog && interceptors != null) {
            // No caller location is added, and tag, message and throwable are joined with no
            // separator. A null throwable is appended as "null", e.g. ("McHttp", "ok", null) gives
            // "McHttpoknull".
            interceptors.log(tag + message + throwable);
        }
    }

    public static void printlnSdCard(@NonNull String tag, @NonNull String message,
            @Nullable Throwable throwable) {
        if (canLog && interceptors != null) {
            // Uses the two-argument log, which passes the tag separately from the text.
            interceptors.log(tag, message + throwable);
        }
    }

    public static void track(@NonNull String msg, @Nullable Throwable throwable) {
        printlnSdCard("Track", msg, throwable);
    }
}
