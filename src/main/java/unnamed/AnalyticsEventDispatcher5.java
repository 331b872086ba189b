/*
 * Holds an event time, a set of decoder counters and a selector. When the listener set delivers
 * the event to each AnalyticsListener, it hands those three values to one of four static collector
 * methods, chosen by the selector. The fields are final, so one instance delivers the same values
 * to every listener it is run against.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

// Forwards a decoder event to the collector callback selected by index.
public final class AnalyticsEventDispatcher5 implements ListenerSet.Event {
    /**
     * Values 0, 1 and 2 each pick their own callback. Any other value, such as 3 or -1, reaches
     * the final call after the switch.
     */
    public final int index;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;

    @Override
    public final void invoke(Object listener) {
        int index = this.index;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        DecoderCounters decoderCounters = this.decoderCounters;
        // The cast throws ClassCastException if the listener set passes anything other than an
        // AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener)listener;
        switch (index) {
            case 2: {
                DefaultAnalyticsCollector.W(eventTime, decoderCounters, analyticsListener);
                return;
            }
            case 1: {
                DefaultAnalyticsCollector.U(eventTime, decoderCounters, analyticsListener);
                return;
            }
            case 0: {
                DefaultAnalyticsCollector.Q(eventTime, decoderCounters, analyticsListener);
                return;
            }
        }
        DefaultAnalyticsCollector.P(eventTime, decoderCounters, analyticsListener);
    }

    public AnalyticsEventDispatcher5(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int index) {
        this.index = index;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }
}
