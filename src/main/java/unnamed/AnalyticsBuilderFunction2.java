/*
 * Wraps one of three HiAnalyticsManager.Builder static calls as a Function1, so the builder and
 * boolean flag captured at construction are applied only when apply() runs, and the call's result
 * is returned.
 */
package unnamed;

import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hianalytics.threads.Function1;

public final class AnalyticsBuilderFunction2 implements Function1 {
    /**
     * Selector for apply(): 0 picks applySwitch, 1 picks applyToggle, and any other value, such as
     * 2 or -1, falls to applyFlag.
     */
    public final int kind;
    public final HiAnalyticsManager.Builder builder;
    public final boolean flag;

    public AnalyticsBuilderFunction2(HiAnalyticsManager.Builder builder, boolean flag, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.flag = flag;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.kind) {
            case 0:
                return HiAnalyticsManager.Builder.applySwitch(this.builder, this.flag);
            case 1:
                return HiAnalyticsManager.Builder.applyToggle(this.builder, this.flag);
            default:
                return HiAnalyticsManager.Builder.applyFlag(this.builder, this.flag);
        }
    }
}
