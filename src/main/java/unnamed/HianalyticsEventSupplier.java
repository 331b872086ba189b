/*
 * Captures the six arguments of an analytics report so the report can be run later through the
 * hianalytics Function1 apply method. Kind picks one of three AnalyticsReporter statics, and each
 * receives the same arguments in the same order.
 */
package unnamed;

import android.util.Pair;

import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.threads.Function1;

import org.json.JSONObject;

public final class HianalyticsEventSupplier implements Function1 {
    public final int kind;
    public final String label;
    public final JSONObject json;
    public final String event;
    public final Pair pair;
    public final int code;
    public final String extra;

    /**
     * The parameter order (label, event, code, pair, json, extra) differs from the field order but
     * matches the order in which apply passes them on.
     */
    public HianalyticsEventSupplier(String label, String event, int code, Pair pair, JSONObject json, String extra, int kind) {
        this.kind = kind;
        this.label = label;
        this.event = event;
        this.code = code;
        this.pair = pair;
        this.json = json;
        this.extra = extra;
    }

    @Override
    public final Object apply() {
        // Kind 0 calls reportEvent, 1 calls reportRealtime, and 2 or any other value calls
        // reportCached; the call's result is returned as is.
        switch (this.kind) {
            case 0:
                return AnalyticsReporter.reportEvent(this.label, this.event, this.code, this.pair, this.json, this.extra);
            case 1:
                return AnalyticsReporter.reportRealtime(this.label, this.event, this.code, this.pair, this.json, this.extra);
            default:
                return AnalyticsReporter.reportCached(this.label, this.event, this.code, this.pair, this.json, this.extra);
        }
    }
}
