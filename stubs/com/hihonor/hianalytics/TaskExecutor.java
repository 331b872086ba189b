/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's tasks, each kind on a single thread of its own, in order. */
public final class TaskExecutor {
    private static final ExecutorService REPORT = Executors.newSingleThreadExecutor();
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final ExecutorService LIFECYCLE = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void runReportTask(ReportTask task) {
        REPORT.execute(task);
    }

    public static void runBackgroundTask(ReportTask task) {
        BACKGROUND.execute(task);
    }

    public static void runLifecycleTask(ReportTask task) {
        LIFECYCLE.execute(task);
    }
}
