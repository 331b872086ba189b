/*
 * Adapts a stored event time and playback error into a ListenerSet event. When the listener set
 * calls invoke for a listener, that listener is cast to AnalyticsListener and passed with both
 * stored values to one of two static DefaultAnalyticsCollector methods, chosen by kind.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch3 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;
    public AnalyticsEventDispatch3(AnalyticsListener.EventTime eventTime, PlaybackException error, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(Object p0) {
        // Only kind 0 selects J; every other value, such as 1 or -1, falls through to G, and a
        // listener that is not an AnalyticsListener fails the cast.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.J(eventTime, error, (AnalyticsListener) p0);
                break;
            default:
                DefaultAnalyticsCollector.G(eventTime, error, (AnalyticsListener) p0);
                break;
        }
    }
}
