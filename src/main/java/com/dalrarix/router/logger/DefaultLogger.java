/*
 * Sends the router's warnings to Android's log under the tag GoRouter.
 */
package com.dalrarix.router.logger;

import android.util.Log;

public class DefaultLogger {
    private static final String TAG = "GoRouter";

    public void warning(String message) {
        Log.w(TAG, message);
    }
}
