/*
 * Carries one analytics notification, an event time plus a single int, to the listeners of a
 * ListenerSet. Each time the set invokes it with a listener, kind picks which of six
 * AnalyticsCollector static methods receives the event time, the int and that listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsListenerEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Passed unchanged, after the event time, to whichever collector method kind picks.
     */
    public final int value;
    public final int kind;

    public AnalyticsListenerEvent(AnalyticsListener.EventTime eventTime, int value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kinds 0 to 4 each map to one method, and any other kind goes to the default branch. The
        // same eventTime and value reach every listener the set invokes this event for.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.s(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 1:
                AnalyticsCollector.e0(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 2:
                AnalyticsCollector.U(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 3:
                AnalyticsCollector.B(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 4:
                AnalyticsCollector.z(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsCollector.G(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
