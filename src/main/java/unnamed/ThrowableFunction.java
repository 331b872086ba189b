/*
 * Deferred error handling for a captured Throwable and code. Applying it calls
 * EventReportHelper.handleError for type 0, HnhaNameUtils.logError for type 1, or
 * AnalyticsReporter.reportError for any other type, and returns that call's result.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.hnha.EventReportHelper;
import com.hihonor.hianalytics.hnha.HnhaNameUtils;
import com.hihonor.hianalytics.threads.Function1;

public final class ThrowableFunction implements Function1 {
    public final int type;
    public final Throwable throwable;
    public final int code;

    /**
     * The constructor order is code, throwable, type, while every handler takes the code before
     * the throwable.
     */
    public ThrowableFunction(int code, Throwable th, int type) {
        this.type = type;
        this.throwable = th;
        this.code = code;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int type = this.type;
        Throwable th = this.throwable;
        int code = this.code;
        switch (type) {
            case 0:
                return EventReportHelper.handleError(code, th);
            case 1:
                return HnhaNameUtils.logError(code, th);
            default:
                return AnalyticsReporter.reportError(code, th);
        }
    }
}
