/*
 * Carries an event time, an int and a long to each analytics listener of a ListenerSet and hands
 * them to one of two static methods on AnalyticsCollector. The kind is not passed in; it is set by
 * which constructor is used.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long longValue;

    /**
     * The int-then-long parameter order selects kind 0.
     */
    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, int intValue, long longValue) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    /**
     * The long-then-int parameter order selects kind 1. Both constructors fill the same fields, so
     * only the parameter order tells the two kinds apart.
     */
    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, long longValue, int intValue) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    /**
     * Runs once per listener, with obj cast to AnalyticsListener. Both branches pass the int
     * before the long, whichever constructor built the instance.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AnalyticsCollector.C(this.eventTime, this.intValue, this.longValue, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsCollector.Y(this.eventTime, this.intValue, this.longValue, (AnalyticsListener) obj);
                return;
        }
    }
}
