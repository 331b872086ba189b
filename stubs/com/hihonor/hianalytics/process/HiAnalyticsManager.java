/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics.process;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HiAnalyticsManager {
    private static final Map<String, HiAnalyticsInstance> INSTANCES = new ConcurrentHashMap<>();

    public static HiAnalyticsInstance getInstanceByTag(String tag) {
        return tag == null ? null : INSTANCES.get(tag);
    }

    static Set<String> getTags() {
        return INSTANCES.keySet();
    }

    static synchronized HiAnalyticsInstance register(String tag, boolean replace) {
        if (tag == null || (!replace && INSTANCES.containsKey(tag))) {
            return null;
        }
        HiAnalyticsInstance instance = new HiAnalyticsInstance();
        INSTANCES.put(tag, instance);
        return instance;
    }

    public static class Builder {
        public Builder setCacheSize(int size) {
            return this;
        }

        public void build() {
        }
    }
}
