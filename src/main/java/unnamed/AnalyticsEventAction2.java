/*
 * Holds a target, a payload and a start/end pair of longs so one object can serve two callers. As
 * a listener-set event, invoke passes them with the listener to one of two static collector
 * methods chosen by kind. As an analytics function, apply passes them to the reporter's period
 * report. The constructor decides which role the fields fit: the same fields hold an event time
 * and a string in one case, and a reporter and a map in the other.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.hihonor.hianalytics.hnha.AnalyticsDataReporter;
import com.hihonor.hianalytics.threads.Function1;

import java.util.Map;

public final class AnalyticsEventAction2 implements ListenerSet.Event, Function1 {
    /**
     * Kind 0 selects the first collector method in invoke, and other values select the second; the
     * reporter constructor always stores 2.
     */
    public final int kind;

    public final Object target;

    public final Object payload;

    public final long startMs;

    public final long endMs;

    public AnalyticsEventAction2(AnalyticsListener.EventTime target, String payload, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public AnalyticsEventAction2(AnalyticsDataReporter target, long startMs, long endMs, Map payload) {
        this.kind = 2;
        this.target = target;
        this.startMs = startMs;
        this.endMs = endMs;
        this.payload = payload;
    }

    @Override
    public final Object apply() {
        return AnalyticsDataReporter.reportPeriod((AnalyticsDataReporter) this.target, this.startMs, this.endMs, (Map) this.payload);
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) target, (String) payload, this.startMs, this.endMs, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) target, (String) payload, this.startMs, this.endMs, (AnalyticsListener) listener);
        }
    }
}
