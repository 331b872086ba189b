/*
 * Wraps one of two static calls on b0 as a Function1 whose apply returns that call's result. Each
 * call receives the stored handler and time. classId 0 selects t, and any other value selects n.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsFunction implements Function1 {

    public final int classId;

    public final com.hihonor.hianalytics.hnha.b0 handler;

    public final long time;

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.classId) {
            case 0:
                return com.hihonor.hianalytics.hnha.b0.t(this.handler, this.time);
            default:
                return com.hihonor.hianalytics.hnha.b0.n(this.handler, this.time);
        }
    }

    /**
     * The time is captured once, and the same value is passed on every apply.
     */
    public HiAnalyticsFunction(com.hihonor.hianalytics.hnha.b0 handler, long time, int classId) {
        this.classId = classId;
        this.handler = handler;
        this.time = time;
    }
}
