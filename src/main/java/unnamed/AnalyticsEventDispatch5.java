/*
 * Carries one analytics event to each listener of a media3 ListenerSet. The event time and window
 * index are fixed when the object is built. Each invoke hands them, with the listener passed in,
 * to one of six static DefaultAnalyticsCollector methods chosen by the selector.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch5 implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final int selector;
    public final int windowIndex;

    public AnalyticsEventDispatch5(AnalyticsListener.EventTime eventTime, int windowIndex, int selector) {
        this.selector = selector;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object obj) {
        // Values 0 to 4 pick a fixed target; any other value falls through to the default branch.
        switch (this.selector) {
            case 0:
                DefaultAnalyticsCollector.o(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.n(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.p(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.X(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.c(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.g0(this.eventTime, this.windowIndex, (AnalyticsListener) obj);
                return;
        }
    }
}
