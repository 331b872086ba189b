/*
 * Writes info and error lines under one fixed log tag, with the caller's tag prefixed to each
 * message.
 */
package com.hihonor.hm.tracking.kit.util;

import android.util.Log;

/**
 * 无埋点模块日志
 */
public final class TrackLogger {
    private static final String TAG = "TrackingKit";

    private TrackLogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + " " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, tag + " " + msg);
    }
}
