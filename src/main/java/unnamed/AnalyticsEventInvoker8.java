/*
 * Wraps a stored event time and name as a ListenerSet.Event, so the same notification can be
 * invoked once per registered listener. Each call forwards both values and the listener to one of
 * two DefaultAnalyticsCollector helpers chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker8 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String eventName;

    public AnalyticsEventInvoker8(AnalyticsListener.EventTime eventTime, String eventName, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.eventName = eventName;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        String eventName = this.eventName;
        // Every listener passed in must be an AnalyticsListener; kind 0 selects c0 and any other
        // value selects a0.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.c0(eventTime, eventName, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.a0(eventTime, eventName, analyticsListener);
                return;
        }
    }
}
