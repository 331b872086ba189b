/*
 * Bundles an event time and a string so an ExoPlayer ListenerSet can deliver the same event to
 * each AnalyticsListener it holds; kind chooses which AnalyticsCollector static receives them.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatcher2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String value;

    public AnalyticsEventDispatcher2(AnalyticsListener.EventTime eventTime, String value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        String value = this.value;
        // The set passes each listener as a plain Object, so it is cast here; a non-null listener
        // of another type throws ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Kind 0 goes to AnalyticsCollector.O and every other value to AnalyticsCollector.j, each
        // given the stored time and string plus this listener.
        switch (kind) {
            case 0:
                AnalyticsCollector.O(eventTime, value, analyticsListener);
                return;
            default:
                AnalyticsCollector.j(eventTime, value, analyticsListener);
                return;
        }
    }
}
