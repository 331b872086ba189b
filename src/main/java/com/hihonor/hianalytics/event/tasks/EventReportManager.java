/*
 * Gives one shared manager. buildStatInfo counts the tags HaConfig knows, and the inner
 * ReportAllTask walks the same tags when it runs. The task looks up each tag's instance through
 * InstanceManager and skips the SDK's own tag and any tag with no instance. It then asks each
 * remaining instance to report with type 0, using the new or the old report call as HaConfig says.
 */
package com.hihonor.hianalytics.event.tasks;

import com.hihonor.hianalytics.HaConfig;
import com.hihonor.hianalytics.HaLogger;
import com.hihonor.hianalytics.ReportTask;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.InstanceManager;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Reports the events of every instance in one go, and builds the SDK's own stat event.
 */
public class EventReportManager {
    private static final EventReportManager INSTANCE = new EventReportManager();

    public static EventReportManager getInstance() {
        return INSTANCE;
    }

    /**
     * The stat event carries the number of registered instances.
     */
    public LinkedHashMap<String, String> buildStatInfo() {
        LinkedHashMap<String, String> statInfo = new LinkedHashMap<>();
        statInfo.put("tagSize", String.valueOf(HaConfig.getTags().size()));
        return statInfo;
    }

    /**
     * Reports every instance except the SDK's own, in the report mode currently configured.
     */
    public class ReportAllTask extends ReportTask {
        private final boolean isConnectivityChange;

        /**
         * ReportAllTask is an inner class, so it needs an outer instance to be created, e.g.
         * getInstance().new ReportAllTask(true).
         */
        public ReportAllTask(boolean isConnectivityChange) {
            this.isConnectivityChange = isConnectivityChange;
        }

        @Override
        public void run() {
            Set<String> tags = HaConfig.getTags();
            HaLogger.info("EventReportManager", "reportAll tagSize=" + tags.size()
                    + ",isConnectivityChange=" + isConnectivityChange);
            // Read once before the loop, so every instance in one run uses the same mode.
            boolean isNewMode = HaConfig.isNewReportMode();
            for (String tag : tags) {
                if ("hianalytics_sdk_tag".equals(tag)) {
                    continue;
                }
                HiAnalyticsInstance instance = InstanceManager.getInstance().getInstanceByTag(tag);
                // A tag without an instance is skipped, so the remaining tags are still reported.
                if (instance == null) {
                    continue;
                }
                if (isNewMode) {
                    instance.onReportNew(0);
                } else {
                    instance.onReport(0);
                }
            }
        }
    }
}
