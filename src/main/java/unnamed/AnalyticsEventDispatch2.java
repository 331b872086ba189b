/*
 * Carries an event time, a media format and a decoder reuse evaluation into a ListenerSet.Event.
 * The same captured values then reach each AnalyticsListener the set invokes, and kind picks which
 * DefaultAnalyticsCollector static makes the delivery.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch2 implements ListenerSet.Event {
    /**
     * 0 routes to DefaultAnalyticsCollector.e; every other value routes to
     * DefaultAnalyticsCollector.u.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public AnalyticsEventDispatch2(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.e(this.eventTime, this.format, this.evaluation, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.u(this.eventTime, this.format, this.evaluation, (AnalyticsListener) obj);
                return;
        }
    }
}
