package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final DecoderCounters counters;
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int eventType, DecoderCounters decoderCounters) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int eventType = this.eventType;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        DecoderCounters decoderCounters = this.counters;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (eventType) {
            case 0:
                AnalyticsCollector.t(eventTime, decoderCounters, analyticsListener);
                return;
            case 1:
                AnalyticsCollector.r(eventTime, decoderCounters, analyticsListener);
                return;
            case 2:
                AnalyticsCollector.P(eventTime, decoderCounters, analyticsListener);
                return;
            default:
                AnalyticsCollector.m(eventTime, decoderCounters, analyticsListener);
                return;
        }
    }
}
