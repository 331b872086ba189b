/*
 * A media3 listener-set event that replays one analytics callback, with the captured event time,
 * window index and offset, on each AnalyticsListener it is invoked with. The branch depends only
 * on which constructor built the object: argument order (int, long) gives branch 1 and (long, int)
 * gives branch 0.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class IndexedEventInvoker implements ListenerSet.Event {
    public final int caseIndex;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long windowOffsetMs;

    /**
     * Example: new IndexedEventInvoker(t, 2, 300L) matches only this overload and sets caseIndex
     * 1, so invoke takes the default branch.
     */
    public IndexedEventInvoker(AnalyticsListener.EventTime eventTime, int windowIndex, long windowOffsetMs) {
        super();
        this.caseIndex = 1;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.windowOffsetMs = windowOffsetMs;
    }

    public IndexedEventInvoker(AnalyticsListener.EventTime eventTime, long windowOffsetMs, int windowIndex) {
        super();
        this.caseIndex = 0;
        this.eventTime = eventTime;
        this.windowOffsetMs = windowOffsetMs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object listener) {
        int caseIndex = this.caseIndex;

        int windowIndex = this.windowIndex;

        AnalyticsListener.EventTime eventTime = this.eventTime;

        long windowOffsetMs = this.windowOffsetMs;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (caseIndex) {
            case 0:
                // Both branches pass the same four values in the same order; only the
                // DefaultAnalyticsCollector helper differs.
                DefaultAnalyticsCollector.m(eventTime, windowIndex, windowOffsetMs, analyticsListener);
                break;
            default:
                DefaultAnalyticsCollector.b(eventTime, windowIndex, windowOffsetMs, analyticsListener);
                break;
        }
    }
}
