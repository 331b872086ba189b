/*
 * Supplier built on the analytics library's own Function1, whose apply takes no argument. It feeds
 * the int stored at construction to u2.y for type 0, u2.d for type 1 and
 * HiAnalyticsManager.Builder.m otherwise.
 */
package unnamed;

import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsBuilderSupplier implements Function1 {
    public final int type;
    public final int value;

    /**
     * The value comes first here and the type code second.
     */
    public HiAnalyticsBuilderSupplier(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object apply() {
        int type = this.type;
        int value = this.value;
        switch (type) {
            case 0:
                return com.hihonor.hianalytics.hnha.u2.y(value);
            case 1:
                return com.hihonor.hianalytics.hnha.u2.d(value);
            default:
                return HiAnalyticsManager.Builder.m(value);
        }
    }
}
