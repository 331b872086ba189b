/*
 * Static logging helpers that write to the Android log under one tag, or print a throwable's stack
 * trace, only after enableDebug sets a shared flag; until then every call does nothing.
 */
package com.hihonor.mh.webview.cache;

import android.util.Log;

public class CacheLog {
    private static final String TAG = "CacheLog";
    /**
     * Starts false and is only ever set to true; enableDebug is package-private.
     */
    private static boolean sDebug;

    static void enableDebug() {
        sDebug = true;
    }

    public static void i(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (sDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void print(Throwable error) {
        if (sDebug) {
            error.printStackTrace();
        }
    }
}
