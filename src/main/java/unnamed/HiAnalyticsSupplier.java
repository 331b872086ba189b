/*
 * Holds an analytics object and an actionId, so a no-argument apply() can later call one of three
 * static methods with that object and return the result. Each apply() repeats the call rather than
 * caching it.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsSupplier implements Function1 {
    public final int actionId;
    public final com.hihonor.hianalytics.hnha.b0 target;

    public HiAnalyticsSupplier(com.hihonor.hianalytics.hnha.b0 target, int i) {
        this.actionId = i;
        this.target = target;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        com.hihonor.hianalytics.hnha.b0 analytics = this.target;
        // Ids 0 and 1 select their own methods; any other value uses the last.
        switch (this.actionId) {
            case 0:
                return com.hihonor.hianalytics.hnha.b0.s(analytics);
            case 1:
                return com.hihonor.hianalytics.hnha.b0.l(analytics);
            default:
                return com.hihonor.hianalytics.hnha.b0.m(analytics);
        }
    }
}
