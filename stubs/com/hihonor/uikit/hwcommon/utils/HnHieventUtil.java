package com.hihonor.uikit.hwcommon.utils;

import android.util.Log;

/**
 * Stand-in for the UI kit's HnHieventUtil: reports a widget usage event to the device's event
 * analytics, which is not here; the event is only logged.
 */
public final class HnHieventUtil {
    private static final String TAG = "HnHieventUtil";

    private HnHieventUtil() {
    }

    public static void b(String first, String second, String third) {
        Log.d(TAG, "event " + first + " " + second + " " + third);
    }
}
