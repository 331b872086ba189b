/* Stand-in for the analytics SDK's logger (com.hihonor.hianalytics.hnha), which no registry serves:
 * its lines go to the platform log. */
package com.hihonor.hianalytics.hnha;

import android.util.Log;

public final class HiAnalyticsLogger {
    private HiAnalyticsLogger() {
    }

    public static void log(String component, String msg) {
        Log.i("HiAnalytics-" + component, String.valueOf(msg));
    }
}
