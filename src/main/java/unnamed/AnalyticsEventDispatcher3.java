/*
 * Carries one analytics event time and an integer selector. When a ListenerSet hands it each
 * registered listener, it forwards the pair to one of six static DefaultAnalyticsCollector methods
 * chosen by that selector. Both fields are final, so one instance can be delivered to every
 * listener in the set.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher3 implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * The type is fixed here: values 0 to 4 each pick their own branch in invoke, and any other
     * value, negatives included, falls to the default method.
     */
    public AnalyticsEventDispatcher3(AnalyticsListener.EventTime eventTime, int type) {
        this.type = type;
        this.eventTime = eventTime;
    }

    /**
     * The listener arrives as Object and is cast to AnalyticsListener, so a listener of another
     * class fails with ClassCastException before any dispatch.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int type = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.e0(eventTime, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.Z(eventTime, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.f0(eventTime, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.l(eventTime, analyticsListener);
                return;
            case 4:
                DefaultAnalyticsCollector.A(eventTime, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.o0(eventTime, analyticsListener);
                return;
        }
    }
}
