/*
 * Carries an event time and media load data into a Media3 ListenerSet event, so the same pair can
 * be delivered to each AnalyticsListener in the set. On each invoke the listener argument is cast
 * and passed, with the stored pair, to one of two static DefaultAnalyticsCollector methods picked
 * by type.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

public final /* synthetic */ class AnalyticsEventDispatcher9 implements ListenerSet.Event {
    public final /* synthetic */ int type;
    public final /* synthetic */ AnalyticsListener.EventTime eventTime;
    public final /* synthetic */ MediaLoadData mediaLoadData;

    public /* synthetic */ AnalyticsEventDispatcher9(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        // Type 0 takes the first method; any other value, such as 1 or 7, takes the second.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.F(this.eventTime, this.mediaLoadData, listener);
                return;
            default:
                DefaultAnalyticsCollector.p0(this.eventTime, this.mediaLoadData, listener);
                return;
        }
    }
}
