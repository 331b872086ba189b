/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics.v2;

import java.util.LinkedHashMap;

public class HiAnalytics {
    public static void onEvent(int type, String eventId, LinkedHashMap<String, String> data) {
    }
}
