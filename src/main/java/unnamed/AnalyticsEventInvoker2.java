/*
 * Carries one analytics callback for a ListenerSet: the event time, a payload and an extra object
 * are captured at construction, and invoke passes them with the listener to one of three static
 * AnalyticsCollector methods picked by type. The payload and extra are stored loosely typed and
 * narrowed only at dispatch, so the caller must pair each type with matching objects.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    // Selects which handler is called.
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Declared as Parcelable so one field can carry either a Format or a TrackGroupArray,
     * depending on type.
     */
    public final Parcelable payload;
    public final Object extra;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, Parcelable payload, Object extra, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int type = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        Object extra = this.extra;
        Parcelable payload = this.payload;
        // Types 0 and 1 expect a Format payload with a DecoderReuseEvaluation extra; any other
        // type expects a TrackGroupArray payload with a TrackSelectionArray extra, and a mismatch
        // throws ClassCastException here.
        switch (type) {
            case 0:
                AnalyticsCollector.S(eventTime, (Format) payload, (DecoderReuseEvaluation) extra, (AnalyticsListener) listener);
                return;
            case 1:
                AnalyticsCollector.J(eventTime, (Format) payload, (DecoderReuseEvaluation) extra, (AnalyticsListener) listener);
                return;
            default:
                AnalyticsCollector.K(eventTime, (TrackGroupArray) payload, (TrackSelectionArray) extra, (AnalyticsListener) listener);
                return;
        }
    }
}
