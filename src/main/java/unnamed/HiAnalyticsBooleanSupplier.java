/*
 * Captures a boolean flag and a selector, so a later no-argument apply() can pass the flag to one
 * of six static methods and return their result.
 */
package unnamed;

import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsBooleanSupplier implements Function1 {
    public final int actionId;
    public final boolean flag;

    public HiAnalyticsBooleanSupplier(boolean flag, int actionId) {
        this.actionId = actionId;
        this.flag = flag;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        boolean flag = this.flag;
        // Id 0 targets a method outside the builder, and ids 1 through 4 and the default call
        // builder methods. Any id above 4 or below 0 is therefore handled like 5.
        switch (this.actionId) {
            case 0:
                return com.hihonor.hianalytics.hnha.g3.g(flag);
            case 1:
                return HiAnalyticsManager.Builder.o(flag);
            case 2:
                return HiAnalyticsManager.Builder.i(flag);
            case 3:
                return HiAnalyticsManager.Builder.p(flag);
            case 4:
                return HiAnalyticsManager.Builder.j(flag);
            default:
                return HiAnalyticsManager.Builder.e(flag);
        }
    }
}
