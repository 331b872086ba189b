/*
 * Captures a u2 and a Throwable so that one of two static u2 calls can run later through the
 * argument-free apply.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.u2;
import com.hihonor.hianalytics.threads.Function1;

public final class HnhaErrorApplyFunction implements Function1 {

    public final int type;
    public final u2 target;
    public final Throwable throwable;

    public HnhaErrorApplyFunction(u2 target, Throwable throwable, int type) {
        this.type = type;
        this.target = target;
        this.throwable = throwable;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Selector 0 calls u2.x and any other value calls u2.u, both with the same target and
        // throwable.
        switch (this.type) {
            case 0:
                return u2.x(this.target, this.throwable);
            default:
                return u2.u(this.target, this.throwable);
        }
    }
}
