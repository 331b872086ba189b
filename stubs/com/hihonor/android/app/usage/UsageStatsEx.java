/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: reads the
 * launch count the platform's UsageStats keeps. */
package com.hihonor.android.app.usage;

import android.app.usage.UsageStats;

public class UsageStatsEx {
    public static int getAppLaunchCount(UsageStats usageStats) {
        return usageStats.getAppLaunchCount();
    }
}
