/*
 * Supplier built on the analytics library's no-argument Function1. When applied, it passes the
 * owner object and the int value stored at construction to a3.g for type 0, a3.c for type 1 and
 * a3.h for any other code, then returns that result.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsTaskSupplier implements Function1 {
    public final int type;
    public final com.hihonor.hianalytics.hnha.a3 owner;
    public final int value;

    public HiAnalyticsTaskSupplier(com.hihonor.hianalytics.hnha.a3 owner, int value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object apply() {
        int type = this.type;
        int value = this.value;
        com.hihonor.hianalytics.hnha.a3 owner = this.owner;
        switch (type) {
            case 0:
                return com.hihonor.hianalytics.hnha.a3.g(owner, value);
            case 1:
                return com.hihonor.hianalytics.hnha.a3.c(owner, value);
            default:
                return com.hihonor.hianalytics.hnha.a3.h(owner, value);
        }
    }
}
