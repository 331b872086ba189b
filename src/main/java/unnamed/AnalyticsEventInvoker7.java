/*
 * Carries one event time and one exception into a media3 ListenerSet event. The set can then call
 * invoke once per registered listener, and each call forwards the same pair, with that listener,
 * to a static method on DefaultAnalyticsCollector chosen by the type code.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker7 implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEventInvoker7(AnalyticsListener.EventTime eventTime, Exception exc, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.exception = exc;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        Exception exc = this.exception;
        // Each listener the set passes in is cast to AnalyticsListener, so an object of another
        // class throws ClassCastException here.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Codes 0, 1 and 2 pick v, S and K; every other code falls through to h.
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.v(eventTime, exc, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.S(eventTime, exc, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.K(eventTime, exc, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.h(eventTime, exc, analyticsListener);
                return;
        }
    }
}
