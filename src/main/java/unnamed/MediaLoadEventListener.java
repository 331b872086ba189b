/*
 * Delivers one load event, with its EventTime, LoadEventInfo and MediaLoadData captured ahead of
 * time, to each AnalyticsListener that a Media3 ListenerSet passes into invoke. The selector picks
 * which of three static DefaultAnalyticsCollector methods receives the data, so one class covers
 * three kinds of load event.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEventListener implements ListenerSet.Event {

    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEventListener(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int type = this.type;
        LoadEventInfo loadEventInfo = this.loadEventInfo;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        // The ListenerSet supplies the listener as Object, and this cast throws ClassCastException
        // for anything that is not an AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Branches differ only in the target method: 0 calls k0, 1 calls R, and every other value
        // calls z. Each call receives the listener last.
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.k0(eventTime, loadEventInfo, mediaLoadData, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.R(eventTime, loadEventInfo, mediaLoadData, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.z(eventTime, loadEventInfo, mediaLoadData, analyticsListener);
                return;
        }
    }
}
