/*
 * Packs an EventTime and one event payload so that a ListenerSet can later deliver the event to
 * its AnalyticsListeners. invoke casts the payload according to kind, then hands it, the event
 * time and the listener to one of seven static AnalyticsCollector methods.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class AnalyticsEventDispatch7 implements ListenerSet.Event {

    // selects which analytics event is delivered to the listener
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The payload's runtime type must match kind: VideoSize for 0, Metadata for 1,
     * ExoPlaybackException for 2, a List for 3, MediaMetadata for 4, PlaybackParameters for 5 and
     * AudioAttributes for any other value.
     */
    public final Object value;

    public AnalyticsEventDispatch7(AnalyticsListener.EventTime eventTime, Object value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        Object value = this.value;
        // The listener arrives as Object and is cast to AnalyticsListener in every branch. The
        // payload is cast as well, and both casts happen while the arguments are evaluated, so a
        // mismatched type throws ClassCastException before the collector method is entered.
        switch (kind) {
            case 0:
                AnalyticsCollector.g0(eventTime, (VideoSize) value, (AnalyticsListener) listener);
                return;
            case 1:
                AnalyticsCollector.h(eventTime, (Metadata) value, (AnalyticsListener) listener);
                return;
            case 2:
                AnalyticsCollector.d(eventTime, (ExoPlaybackException) value, (AnalyticsListener) listener);
                return;
            case 3:
                AnalyticsCollector.y(eventTime, (List) value, (AnalyticsListener) listener);
                return;
            case 4:
                AnalyticsCollector.v(eventTime, (MediaMetadata) value, (AnalyticsListener) listener);
                return;
            case 5:
                AnalyticsCollector.b(eventTime, (PlaybackParameters) value, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.f0(eventTime, (AudioAttributes) value, (AnalyticsListener) listener);
                return;
        }
    }
}
