/*
 * Captures a d0 and a String so that one of three static d0 calls can run later through the
 * argument-free apply.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.d0;
import com.hihonor.hianalytics.threads.Function1;

public final class HnhaApplyFunction implements Function1 {

    public final int type;
    public final d0 target;
    public final String value;

    public HnhaApplyFunction(d0 target, String value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Selectors 0 and 1 pick d and j; every other value falls through to g, each with the same
        // target and value.
        switch (this.type) {
            case 0:
                return d0.d(this.target, this.value);
            case 1:
                return d0.j(this.target, this.value);
            default:
                return d0.g(this.target, this.value);
        }
    }
}
