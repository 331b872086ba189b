/*
 * Packs an event time or event record with an index and a start/end pair, so that a listener
 * notification or a computation can run later. ListenerSet calls invoke() once per
 * AnalyticsListener, and invoke() forwards the stored values plus that listener to one of two
 * static collector members chosen by kind. apply() instead passes the values to e3.a.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.hihonor.hianalytics.threads.Function1;

public final class AnalyticsEventAction implements ListenerSet.Event, Function1 {
    public final int kind;
    public final Object target;
    public final int index;
    public final long startMs;
    public final long endMs;

    public AnalyticsEventAction(AnalyticsListener.EventTime eventTime, int index, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.target = eventTime;
        this.index = index;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    // Used through apply(); kind 2 is not handled by invoke()
    public AnalyticsEventAction(com.hihonor.hianalytics.hnha.e3 eventRecord, long startMs, long endMs, int index) {
        this.kind = 2;
        this.target = eventRecord;
        this.startMs = startMs;
        this.endMs = endMs;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                // Only kind 0 reaches i0; any other kind takes the default branch to T. Both casts
                // need target to be an EventTime, which only the first constructor stores.
                DefaultAnalyticsCollector.i0((AnalyticsListener.EventTime) this.target, this.index, this.startMs, this.endMs, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.T((AnalyticsListener.EventTime) this.target, this.index, this.startMs, this.endMs, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public final Object apply() {
        // The arguments go in the order record, start, end, index, which differs from the order
        // the constructor takes them in; the cast needs an e3 target.
        return com.hihonor.hianalytics.hnha.e3.a((com.hihonor.hianalytics.hnha.e3) this.target, this.startMs, this.endMs, this.index);
    }
}
