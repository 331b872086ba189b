/*
 * Captures every argument of AnalyticsCacheManager.runBatchTask at construction, so the call can
 * be handed over as a deferred task through the analytics threads Function1 interface. Nothing
 * runs until apply() is called, and each apply() passes the same stored values again.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsCacheManager;
import com.hihonor.hianalytics.threads.Function1;

import java.util.LinkedList;
import java.util.List;

public final class BatchUploadTask implements Function1 {
    public final List batchQueue;
    public final boolean forceFlush;
    public final int maxAge;
    public final int maxBytes;
    public final int maxEvents;
    public final int mode;
    public final AnalyticsCacheManager owner;
    public final List retryQueue;
    public final int retryCount;
    public final List eventQueue;

    /**
     * The three queues are kept as the very List objects passed in, so runBatchTask later receives
     * the caller's own lists, including any changes made to them in the meantime.
     */
    public BatchUploadTask(AnalyticsCacheManager analyticsCacheManager, int mode, LinkedList eventQueue, LinkedList batchQueue, LinkedList retryQueue, int maxEvents, int maxBytes, int maxAge, boolean forceFlush, int retryCount) {
        this.owner = analyticsCacheManager;
        this.mode = mode;
        this.eventQueue = eventQueue;
        this.batchQueue = batchQueue;
        this.retryQueue = retryQueue;
        this.maxEvents = maxEvents;
        this.maxBytes = maxBytes;
        this.maxAge = maxAge;
        this.forceFlush = forceFlush;
        this.retryCount = retryCount;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Returns runBatchTask's result unchanged, so the caller of apply() sees exactly what that
        // method produces.
        return AnalyticsCacheManager.runBatchTask(this.owner, this.mode, this.eventQueue, this.batchQueue, this.retryQueue, this.maxEvents, this.maxBytes, this.maxAge, this.forceFlush, this.retryCount);
    }
}
