/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves: the
 * members the code calls, doing their work through the Android platform. */
package com.hihonor.secure.android.common.activity;

import android.util.Log;

public class ActivityLogUtil {
    public static void logMessage(String tag, String message, boolean isError) {
        if (isError) {
            Log.e(tag, message);
        } else {
            Log.i(tag, message);
        }
    }
}
