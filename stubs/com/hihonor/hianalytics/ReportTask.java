/* Stand-in for the HiAnalytics reporting SDK (com.hihonor.hianalytics), which no registry serves:
 * analytics are not rebuilt, so events are accepted and dropped; instances are kept by tag. */
package com.hihonor.hianalytics;

/**
 * A unit of work that the SDK's TaskExecutor runs.
 */
public abstract class ReportTask implements Runnable {
}
