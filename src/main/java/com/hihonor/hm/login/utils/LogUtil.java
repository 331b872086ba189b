/*
 * Wraps Android Log with one static switch, so every method writes only after init(true) has set
 * the debug flag and does nothing before init or after init(false). Methods without a tag log
 * under the base tag, and tagged ones log under the base tag joined to theirs. The error variant
 * that takes a throwable and logWithTrace also prefix the message with up to three frames read
 * from the current stack.
 */
package com.hihonor.hm.login.utils;

import android.util.Log;

/**
 * @description log utils
 */
public class LogUtil {
    private static final String sTag = "HMallNetSdk";
    private static boolean sIsDebug = false;
    private static final boolean sIsTrace = false;

    public static void e(Object msg) {
        if (sIsDebug) {
            Thread.currentThread().getStackTrace();
            // Appending an empty string turns a null message into the text null before it reaches
            // Log.
            Log.e(sTag, msg + "");
        }
    }

    public static void init(boolean isDebug) {
        sIsDebug = isDebug;
    }

    public static void i(Object text) {
        if (sIsDebug) {
            Thread.currentThread().getStackTrace();
            Log.i(sTag, text + "");
        }
    }

    public static void w(Object msg) {
        if (sIsDebug) {
            Thread.currentThread().getStackTrace();
            Log.w(sTag, msg + "");
        }
    }

    public static void e(String tag, Object msg) {
        // Delegates with a null throwable, so this variant also gets the stack prefix, unlike the
        // untagged e.
        e(tag, msg, null);
    }

    public static void i(String tag, Object msg) {
        if (sIsDebug) {
            Thread.currentThread().getStackTrace();
            // The log tag joins the base tag, an underscore and tag, so tag Login gives
            // HMallNetSdk_Login.
            Log.i(sTag + "_" + tag, msg + "");
        }
    }

    public static void w(String tag, Object msg) {
        if (sIsDebug) {
            Thread.currentThread().getStackTrace();
            Log.w(sTag + "_" + tag, msg + "");
        }
    }

    public static void e(String tag, Object msg, Throwable th) {
        if (sIsDebug) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            // Frames 3 to 5 are read only when the stack is long enough, so a short stack yields
            // fewer entries or just [] and never an index error. A full prefix reads like
            // [A.java#run(12)_B.java#call(40)_C.java#main(7)], and the message follows with no
            // space.
            if (stackTrace.length > 3) {
                sb.append(stackTrace[3].getFileName() + "#" + stackTrace[3].getMethodName() + "(" + stackTrace[3].getLineNumber() + ")_");
            }
            if (stackTrace.length > 4) {
                sb.append(stackTrace[4].getFileName() + "#" + stackTrace[4].getMethodName() + "(" + stackTrace[4].getLineNumber() + ")_");
            }
            if (stackTrace.length > 5) {
                sb.append(stackTrace[5].getFileName() + "#" + stackTrace[5].getMethodName() + "(" + stackTrace[5].getLineNumber() + ")");
            }
            sb.append("]");
            Log.e(sTag + "_" + tag, sb.toString() + msg, th);
        }
    }

    public static void d(String msg) {
        if (sIsDebug) {
            Thread.currentThread().getStackTrace();
            Log.d(sTag, msg + "");
        }
    }

    /**
     * Uses the same caller prefix as e(tag, msg, th), but joins it with underscores and writes it
     * at warn level under the base tag.
     */
    public static void logWithTrace(Object msg) {
        if (sIsDebug) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            if (stackTrace.length > 3) {
                sb.append(stackTrace[3].getFileName() + "_" + stackTrace[3].getMethodName() + "_" + stackTrace[3].getLineNumber() + "_");
            }
            if (stackTrace.length > 4) {
                sb.append(stackTrace[4].getFileName() + "_" + stackTrace[4].getMethodName() + "_" + stackTrace[4].getLineNumber() + "_");
            }
            if (stackTrace.length > 5) {
                sb.append(stackTrace[5].getFileName() + "_" + stackTrace[5].getMethodName() + "_" + stackTrace[5].getLineNumber());
            }
            // Unlike the error prefix, this one ends with a space, giving for example
            // [A.java_run_12_B.java_call_40_C.java_main_7] msg.
            sb.append("] ");
            Log.w(sTag, sb.toString() + msg);
        }
    }
}
