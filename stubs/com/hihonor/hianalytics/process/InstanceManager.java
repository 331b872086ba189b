/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics.process;

import java.util.Set;

/** The instances by tag, as HiAnalyticsManager keeps them. */
public final class InstanceManager {
    private static final InstanceManager INSTANCE = new InstanceManager();

    private InstanceManager() {
    }

    public static InstanceManager getInstance() {
        return INSTANCE;
    }

    public HiAnalyticsInstance getInstanceByTag(String tag) {
        return HiAnalyticsManager.getInstanceByTag(tag);
    }

    public Set<String> getTags() {
        return HiAnalyticsManager.getTags();
    }
}
