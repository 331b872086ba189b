/*
 * Packages an analytics event time and a boolean so ListenerSet can deliver them to each
 * registered AnalyticsListener; invoke forwards them with that listener to one of four static
 * AnalyticsCollector methods, selected by kind.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {

    // Selects which collector callback the event is forwarded to.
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

    /**
     * Leaves count at zero for events built only from the event time and flag.
     */
    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, boolean flag, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.count = 0;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        boolean flag = this.flag;
        // The listener cast runs before the switch, so an argument that is not an
        // AnalyticsListener throws ClassCastException whatever the kind.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Kinds 0, 1 and 2 have their own targets; every other value, negatives included, goes to
        // the default branch.
        switch (kind) {
            case 0:
                AnalyticsCollector.H(eventTime, flag, analyticsListener);
                return;
            case 1:
                AnalyticsCollector.c0(eventTime, flag, analyticsListener);
                return;
            case 2:
                AnalyticsCollector.n(eventTime, flag, analyticsListener);
                return;
            default:
                AnalyticsCollector.F(eventTime, flag, analyticsListener);
                return;
        }
    }
}
