/*
 * Wraps a builder and an int so that a later apply() call with no arguments can pass both to one
 * of five static builder methods. The kind chooses which method.
 */
package unnamed;

import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hianalytics.threads.Function1;

public final class AnalyticsBuilderFunction implements Function1 {
    /**
     * Kinds 0 to 3 select r, q, g and f, in that order. Every other value, whether negative or
     * above 3, falls through to h.
     */
    public final int kind;
    public final HiAnalyticsManager.Builder builder;
    public final int value;

    public AnalyticsBuilderFunction(HiAnalyticsManager.Builder builder, int value, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.value = value;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int kind = this.kind;
        int value = this.value;
        HiAnalyticsManager.Builder builder = this.builder;
        switch (kind) {
            case 0:
                // Whatever the chosen method returns is returned from apply() unchanged.
                return HiAnalyticsManager.Builder.r(builder, value);
            case 1:
                return HiAnalyticsManager.Builder.q(builder, value);
            case 2:
                return HiAnalyticsManager.Builder.g(builder, value);
            case 3:
                return HiAnalyticsManager.Builder.f(builder, value);
            default:
                return HiAnalyticsManager.Builder.h(builder, value);
        }
    }
}
