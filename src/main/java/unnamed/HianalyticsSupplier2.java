/*
 * Packages a batch of analytics items with a count, a flag and a mode as a deferred function bound
 * to either an event handler or a cache manager. The constructor chosen fixes kind, and apply
 * casts target back to that same type before calling its static processing method. Kind and target
 * are both final and set together, so they stay paired for the object's lifetime.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsCacheManager;
import com.hihonor.hianalytics.hnha.AnalyticsEventHandler;
import com.hihonor.hianalytics.hnha.AnalyticsProcessor;
import com.hihonor.hianalytics.threads.Function1;

import java.util.List;

public final class HianalyticsSupplier2 implements Function1 {
    public final int kind;

    public final AnalyticsProcessor.Handler target;

    public final List items;

    public final int count;

    public final boolean enabled;

    public final int mode;

    public HianalyticsSupplier2(AnalyticsEventHandler target, List items, int count, boolean enabled, int mode) {
        this.kind = 0;
        this.target = target;
        this.items = items;
        this.count = count;
        this.enabled = enabled;
        this.mode = mode;
    }

    /**
     * The parameter order differs from the other constructor, with count before items and mode
     * before the flag, matching the order the cache manager method takes them.
     */
    public HianalyticsSupplier2(AnalyticsCacheManager target, int count, List items, int mode, boolean enabled) {
        this.kind = 1;
        this.target = target;
        this.count = count;
        this.items = items;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object apply() {
        int kind = this.kind;
        List items = this.items;
        int count = this.count;
        boolean enabled = this.enabled;
        int mode = this.mode;
        AnalyticsProcessor.Handler target = this.target;
        switch (kind) {
            case 0:
                return AnalyticsEventHandler.processEvents((AnalyticsEventHandler) target, items, count, enabled, mode);
            default:
                return AnalyticsCacheManager.processCachedEvents((AnalyticsCacheManager) target, count, items, mode, enabled);
        }
    }
}
