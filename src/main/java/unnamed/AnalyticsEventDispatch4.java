/*
 * Routes one analytics event, built from an event time and an exception, to a listener through
 * ListenerSet.Event. The int kind chosen at construction picks which of four static
 * AnalyticsCollector methods receives the values. All fields are final, so one instance makes the
 * same call for every listener it is invoked with.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatch4 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime second;
    public final Exception third;

    public AnalyticsEventDispatch4(AnalyticsListener.EventTime eventTime, Exception exc, int kind) {
        this.kind = kind;
        this.second = eventTime;
        this.third = exc;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.second;
        Exception exc = this.third;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Kinds 0, 1 and 2 have their own targets, and any other value, negative ones included,
        // falls to the default branch. The cast above throws ClassCastException if the ListenerSet
        // holds anything other than an AnalyticsListener.
        switch (kind) {
            case 0:
                AnalyticsCollector.o(eventTime, exc, analyticsListener);
                return;
            case 1:
                AnalyticsCollector.g(eventTime, exc, analyticsListener);
                return;
            case 2:
                AnalyticsCollector.k(eventTime, exc, analyticsListener);
                return;
            default:
                AnalyticsCollector.Z(eventTime, exc, analyticsListener);
                return;
        }
    }
}
