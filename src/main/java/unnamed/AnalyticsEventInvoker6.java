/*
 * ListenerSet event that forwards a captured event time and media load data to each
 * AnalyticsListener it is invoked with. The kind is fixed at construction and selects which of two
 * static AnalyticsCollector methods receives them.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker6 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData loadData;

    public AnalyticsEventInvoker6(AnalyticsListener.EventTime eventTime, MediaLoadData loadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadData = loadData;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                AnalyticsCollector.W(eventTime, loadData, (AnalyticsListener) value);
                break;
            default:
                AnalyticsCollector.b0(eventTime, loadData, (AnalyticsListener) value);
                break;
        }
    }
}
