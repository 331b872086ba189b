/*
 * Forwards to android.util.Log with the prefix added to every tag. Example: the tag "LocalDns" is
 * logged as "HttpDns-LocalDns".
 */
package com.hihonor.hm.httpdns.utils;

import android.util.Log;

/**
 * Log of the DNS library, under one "HttpDns-" tag prefix.
 */
public final class DnsLog {

    private static final String PREFIX = "HttpDns-";

    private DnsLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(PREFIX + tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(PREFIX + tag, msg, tr);
    }
}
