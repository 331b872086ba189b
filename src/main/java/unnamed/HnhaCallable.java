/*
 * Packages one AnalyticsCacheManager.executeTask call as a deferred Function1. The manager and
 * nine numeric parameters are captured in final fields, and apply() passes all ten back in the
 * same order and returns whatever executeTask returns. Calling apply() again repeats the same call
 * with the same values.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsCacheManager;
import com.hihonor.hianalytics.threads.Function1;

public final class HnhaCallable implements Function1 {
    public final long delayMillis;
    public final long endMillis;
    public final int count;
    public final AnalyticsCacheManager source;
    public final int retries;
    public final long startMillis;
    public final int limit;
    public final long delayAliasMillis;
    public final long windowMillis;
    public final int threshold;

    /**
     * The parameter order matches executeTask's argument order exactly. Several parameters are
     * long and several are int, so swapping two of the same type would still compile but change
     * the task silently.
     */
    public HnhaCallable(AnalyticsCacheManager analyticsCacheManager, long startMillis, long endMillis, int retries, long delayMillis, int limit, long delayAliasMillis, int count, long windowMillis, int threshold) {
        this.source = analyticsCacheManager;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.retries = retries;
        this.delayMillis = delayMillis;
        this.limit = limit;
        this.delayAliasMillis = delayAliasMillis;
        this.count = count;
        this.windowMillis = windowMillis;
        this.threshold = threshold;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        return AnalyticsCacheManager.executeTask(this.source, this.startMillis, this.endMillis, this.retries, this.delayMillis, this.limit, this.delayAliasMillis, this.count, this.windowMillis, this.threshold);
    }
}
