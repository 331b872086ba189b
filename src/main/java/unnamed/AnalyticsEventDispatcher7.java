/*
 * Packs an event time and a long value into a ListenerSet event, so the same pair can be handed to
 * each listener the set calls invoke with. The constructor fixes the variant, and invoke forwards
 * the stored pair plus the listener to one of four static methods on DefaultAnalyticsCollector.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher7 implements ListenerSet.Event {
    // selects which call invoke() makes
    public final int variant;
    public final long value;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatcher7(AnalyticsListener.EventTime eventTime, long value, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        // Variants 0 to 2 each pick their own method; 3 and every other value, negatives included,
        // share the default.
        switch (this.variant) {
            case 0:
                DefaultAnalyticsCollector.D(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.j(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.h0(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.y(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
