package unnamed;

import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hianalytics.threads.Function1;

/**
 * Defers a call that takes the captured flag. Id 0 uses a separate class, while ids 1–4 and every
 * other id call Builder methods, the default taking the last.
 */
public final class HiAnalyticsBooleanSupplier implements Function1 {
    public final int actionId;
    public final boolean flag;

    public HiAnalyticsBooleanSupplier(boolean flag, int actionId) {
        this.actionId = actionId;
        this.flag = flag;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        boolean z = this.flag;
        switch (this.actionId) {
            case 0:
                return com.hihonor.hianalytics.hnha.g3.g(z);
            case 1:
                return HiAnalyticsManager.Builder.o(z);
            case 2:
                return HiAnalyticsManager.Builder.i(z);
            case 3:
                return HiAnalyticsManager.Builder.p(z);
            case 4:
                return HiAnalyticsManager.Builder.j(z);
            default:
                return HiAnalyticsManager.Builder.e(z);
        }
    }
}
