/*
 * Adapts one stored EventTime into a ListenerSet.Event, so the same event time can be delivered to
 * each registered AnalyticsListener through invoke. The actionId given at construction fixes which
 * of seven AnalyticsCollector static methods receives the event time together with the listener
 * passed in.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker4 implements ListenerSet.Event {
    public final int actionId;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, int actionId) {
        this.actionId = actionId;
        this.eventTime = eventTime;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Ids 0 through 5 each map to their own method. Every other value, for example 6 or 100,
        // goes to the default branch, so an unexpected id is not rejected but routed there.
        switch (this.actionId) {
            case 0:
                AnalyticsCollector.x(eventTime, (AnalyticsListener) obj);
                return;
            case 1:
                AnalyticsCollector.R(eventTime, (AnalyticsListener) obj);
                return;
            case 2:
                AnalyticsCollector.e(eventTime, (AnalyticsListener) obj);
                return;
            case 3:
                AnalyticsCollector.u(eventTime, (AnalyticsListener) obj);
                return;
            case 4:
                AnalyticsCollector.A(eventTime, (AnalyticsListener) obj);
                return;
            case 5:
                AnalyticsCollector.T(eventTime, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsCollector.N(eventTime, (AnalyticsListener) obj);
                return;
        }
    }
}
