// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): its log, to
// the platform log.
package com.privilin.pluginsdk.utils;

import android.util.Log;

public final class Logger {
    private static int debugLevel;

    private Logger() {
    }

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static void d(String tag, String msg) {
        if (debugLevel > 0) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
