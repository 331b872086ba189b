/*
 * ListenerSet event that carries one media load's event time, LoadEventInfo and MediaLoadData. The
 * ListenerSet invokes it for each registered AnalyticsListener, and it hands all three values plus
 * that listener to a static AnalyticsCollector method selected by the kind code.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsCollectorListenerEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    public AnalyticsCollectorListenerEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 calls Q, kind 1 calls w, and every other value calls q. The listener argument is
        // cast to AnalyticsListener, so an object of another type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                AnalyticsCollector.Q(this.eventTime, this.loadInfo, this.mediaData, (AnalyticsListener) obj);
                return;
            case 1:
                AnalyticsCollector.w(this.eventTime, this.loadInfo, this.mediaData, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsCollector.q(this.eventTime, this.loadInfo, this.mediaData, (AnalyticsListener) obj);
                return;
        }
    }
}
