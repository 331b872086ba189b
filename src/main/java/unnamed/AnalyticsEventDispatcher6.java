/*
 * Packs a kind tag, a long and two object slots so one class can act as a media3 ListenerSet event
 * and as a no-argument analytics Function1. The constructor you choose sets kind and decides how
 * first and second are later cast. invoke and apply only read these final fields.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.hihonor.hianalytics.hnha.HnhaNameUtils;
import com.hihonor.hianalytics.hnha.HnhaTextUtils;
import com.hihonor.hianalytics.threads.Function1;

public final class AnalyticsEventDispatcher6 implements Function1, ListenerSet.Event {
    public final int kind;
    public final long time;
    public final Object first;
    public final Object second;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.first, this.second, this.time, (AnalyticsListener) obj);
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Kind 1 selects HnhaTextUtils. Every other kind, including 0, falls to the default and
        // casts first to HnhaNameUtils, so second must then be a String.
        switch (this.kind) {
            case 1:
                return HnhaTextUtils.versionChanged(this.time, (String) this.first, (String) this.second);
            default:
                return HnhaNameUtils.versionChanged((HnhaNameUtils) this.first, this.time, (String) this.second);
        }
    }

    public AnalyticsEventDispatcher6(AnalyticsListener.EventTime eventTime, Object second, long time) {
        this.kind = 0;
        this.first = eventTime;
        this.second = second;
        this.time = time;
    }

    public AnalyticsEventDispatcher6(long time, String first, String second) {
        this.kind = 1;
        this.time = time;
        this.first = first;
        this.second = second;
    }

    public AnalyticsEventDispatcher6(HnhaNameUtils hnhaNameUtils, long time, String second) {
        this.kind = 2;
        this.first = hnhaNameUtils;
        this.time = time;
        this.second = second;
    }
}
