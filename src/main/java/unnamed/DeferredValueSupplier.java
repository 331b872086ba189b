/*
 * Defers an analytics handler call. apply() passes the stored code and AnalyticsConfig to
 * AnalyticsTaskHandler when kind is 0, and to AnalyticsReportHandler for any other kind, returning
 * that handler's result.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsConfig;
import com.hihonor.hianalytics.hnha.AnalyticsReportHandler;
import com.hihonor.hianalytics.hnha.AnalyticsTaskHandler;
import com.hihonor.hianalytics.threads.Function1;

public final class DeferredValueSupplier implements Function1 {
    public final int kind;
    public final AnalyticsConfig value;
    public final int code;

    /**
     * code and kind are both ints, with code first and kind last; swapping them picks the wrong
     * handler without any error.
     */
    public DeferredValueSupplier(int code, AnalyticsConfig config, int kind) {
        this.kind = kind;
        this.code = code;
        this.value = config;
    }

    @Override
    public final Object apply() {
        int kind = this.kind;
        AnalyticsConfig config = this.value;
        int code = this.code;
        switch (kind) {
            case 0:
                return AnalyticsTaskHandler.handle(code, config);
            default:
                return AnalyticsReportHandler.handle(code, config);
        }
    }
}
