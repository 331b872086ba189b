/*
 * Packs an event time, a window index and a flag into a ListenerSet.Event. The listener set can
 * then pass them to each registered AnalyticsListener through one of three static collector
 * methods. The set calls invoke once per listener, and kind decides which method receives the
 * captured values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    // Selects which collector callback invoke() forwards to.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final boolean enabled;

    /**
     * This three-argument form fixes kind at 1, so invoke always goes to
     * DefaultAnalyticsCollector.L.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int window, boolean enabled) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.windowIndex = window;
        this.enabled = enabled;
    }

    /**
     * The parameter order differs from the other constructor: here the flag comes before the
     * index, and kind is passed explicitly.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, boolean enabled, int windowIndex, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.enabled = enabled;
        this.windowIndex = windowIndex;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int windowIndex = this.windowIndex;
        // Throws ClassCastException if the set hands over an object that is not an
        // AnalyticsListener.
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.a(eventTime, windowIndex, enabled, listener);
                return;
            case 1:
                DefaultAnalyticsCollector.L(eventTime, windowIndex, enabled, listener);
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                DefaultAnalyticsCollector.q(eventTime, windowIndex, enabled, listener);
                return;
        }
    }
}
