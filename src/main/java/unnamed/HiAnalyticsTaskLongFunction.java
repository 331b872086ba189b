/*
 * Analytics-library Function1 task that binds a u2 instance to a long time value. On apply, it
 * returns the result of one of four static u2 methods chosen by kind.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsTaskLongFunction implements Function1 {
    public final int kind;
    public final com.hihonor.hianalytics.hnha.u2 target;
    public final long time;

    public HiAnalyticsTaskLongFunction(com.hihonor.hianalytics.hnha.u2 target, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.time = time;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Kind 0 calls B, 1 calls A, 2 calls g, and any other value calls r, each with the same
        // target and time.
        switch (this.kind) {
            case 0:
                return com.hihonor.hianalytics.hnha.u2.B(this.target, this.time);
            case 1:
                return com.hihonor.hianalytics.hnha.u2.A(this.target, this.time);
            case 2:
                return com.hihonor.hianalytics.hnha.u2.g(this.target, this.time);
            default:
                return com.hihonor.hianalytics.hnha.u2.r(this.target, this.time);
        }
    }
}
