package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Event run once for each listener in a ListenerSet, each time with the same captured event time,
 * flag and count.
 */
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int count;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, boolean flag, int count, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.count = count;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // 0 calls a, and any other value calls i. obj must be an AnalyticsListener, or the cast
        // throws.
        switch (kind) {
            case 0:
                AnalyticsCollector.a(eventTime, flag, count, (AnalyticsListener) obj);
                break;
            default:
                AnalyticsCollector.i(eventTime, flag, count, (AnalyticsListener) obj);
                break;
        }
    }
}
