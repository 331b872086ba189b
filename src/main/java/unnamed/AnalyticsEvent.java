/*
 * Carries one event time, an int and two longs to the listeners of a ListenerSet: invoke casts the
 * listener it is given and forwards all five values to one of two static AnalyticsCollector
 * methods chosen by kind. The fields are final, so each listener the event is invoked for receives
 * the same values.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long firstValue;
    public final long secondValue;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int intValue, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.intValue = intValue;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        long secondValue = this.secondValue;
        long firstValue = this.firstValue;
        int intValue = this.intValue;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The set hands listeners over as Object; anything that is not an AnalyticsListener throws
        // ClassCastException here.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (kind) {
            case 0:
                AnalyticsCollector.D(eventTime, intValue, firstValue, secondValue, analyticsListener);
                return;
            // Any kind other than 0 goes to a0, with the same argument order as case 0.
            default:
                AnalyticsCollector.a0(eventTime, intValue, firstValue, secondValue, analyticsListener);
                return;
        }
    }
}
