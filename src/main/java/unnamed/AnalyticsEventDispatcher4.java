/*
 * Adapts an analytics callback to ListenerSet.Event. The constructor captures an event time, media
 * metadata and a kind selector. invoke receives a listener and passes all three of them, with that
 * listener, to one of two static DefaultAnalyticsCollector methods.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher4 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata mediaMetadata;

    public AnalyticsEventDispatcher4(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final void invoke(Object obj) {
        // Only kind 0 reaches j0. Every other value, such as 1 or -3, falls to C. The obj argument
        // must be an AnalyticsListener, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.j0(this.eventTime, this.mediaMetadata, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.C(this.eventTime, this.mediaMetadata, (AnalyticsListener) obj);
                break;
        }
    }
}
