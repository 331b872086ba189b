/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves: the
 * members the code calls, doing their work through the Android platform. */
package com.hihonor.secure.android.common.encrypt.utils;

import android.util.Log;

public class SecureLog {
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
