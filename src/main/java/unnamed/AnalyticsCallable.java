/*
 * Wraps one record-collection request as a deferred Function1 task. The constructor stores the
 * tag, mode, time window, maxCount and batchSize in final fields. apply() later passes them
 * unchanged, in the same order, to one of two HiAnalyticsProcessor collectors, and kind decides
 * which one.
 */
package unnamed;

import com.hihonor.hianalytics.process.HiAnalyticsProcessor;
import com.hihonor.hianalytics.threads.Function1;

public final class AnalyticsCallable implements Function1 {
    public final long endTime;
    public final int kind;
    public final int maxCount;
    public final int mode;
    public final long startTime;
    public final String tag;
    public final int batchSize;

    public AnalyticsCallable(String tag, int mode, long startTime, long endTime, int maxCount, int batchSize, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.maxCount = maxCount;
        this.batchSize = batchSize;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Only kind 0 selects collectRecords. Every other value, including negatives, falls to
        // collectRecordsAlternate, so kind 1 and kind 7 behave the same.
        switch (this.kind) {
            case 0:
                return HiAnalyticsProcessor.collectRecords(this.tag, this.mode, this.startTime, this.endTime, this.maxCount, this.batchSize);
            default:
                return HiAnalyticsProcessor.collectRecordsAlternate(this.tag, this.mode, this.startTime, this.endTime, this.maxCount, this.batchSize);
        }
    }
}
