/*
 * Holds one analytics event's time, name and two long values so a ListenerSet can deliver the same
 * event to each registered listener. invoke hands the stored values plus the listener to one of
 * two AnalyticsCollector static methods, chosen by selector.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker5 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final String eventName;
    public final long position;
    public final long duration;
    /**
     * Only 0 is matched explicitly and goes to AnalyticsCollector.L. Every other value, negatives
     * included, goes to AnalyticsCollector.c.
     */
    public final int selector;

    public AnalyticsEventInvoker5(AnalyticsListener.EventTime eventTime, String eventName, long position, long duration, int selector) {
        this.selector = selector;
        this.eventTime = eventTime;
        this.eventName = eventName;
        this.position = position;
        this.duration = duration;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.selector) {
            case 0:
                // The listener is cast to AnalyticsListener before the call, so the ListenerSet
                // must only hold AnalyticsListener instances or this throws ClassCastException.
                AnalyticsCollector.L(this.eventTime, this.eventName, this.position, this.duration, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.c(this.eventTime, this.eventName, this.position, this.duration, (AnalyticsListener) listener);
                return;
        }
    }
}
