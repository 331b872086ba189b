/*
 * Defers a call on an int value: apply() hands the stored helper and value to one of two static
 * methods on the helper's class, chosen by type, 0 for the first and anything else for the second.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class AnalyticsIntFunction implements Function1 {
    public final int type;
    public final com.hihonor.hianalytics.hnha.z2 helper;
    public final int value;

    public AnalyticsIntFunction(com.hihonor.hianalytics.hnha.z2 helper, int value, int type) {
        this.type = type;
        this.helper = helper;
        this.value = value;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.type) {
            case 0:
                return com.hihonor.hianalytics.hnha.z2.a(this.helper, this.value);
            default:
                return com.hihonor.hianalytics.hnha.z2.c(this.helper, this.value);
        }
    }
}
