/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics;

import com.hihonor.hianalytics.process.InstanceManager;

import java.util.Set;

public final class HaConfig {
    /** Minimum time between two full reports, in seconds (one hour). */
    private static final long MIN_REPORT_ALL_INTERVAL = 3600;

    private HaConfig() {
    }

    /** The tags of the instances made so far. */
    public static Set<String> getTags() {
        return InstanceManager.getInstance().getTags();
    }

    /** The stand-in always reports in the old mode. */
    public static boolean isNewReportMode() {
        return false;
    }

    public static long getMinReportAllInterval() {
        return MIN_REPORT_ALL_INTERVAL;
    }
}
