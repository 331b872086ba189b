/* Stand-in for the voice kit SDK (com.hihonor.intelligent), which no registry serves: the types
 * the code calls; speech is done by the platform where it can be (text to speech, audio output),
 * and the on-device recognition engine is not rebuilt. */
package com.hihonor.intelligent.util;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
