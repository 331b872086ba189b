/*
 * Pairs a target, a second object and a flag for two unrelated uses. With a DefaultTrackSelector
 * and its Parameters, it acts as the selector's TrackInfo factory. With an AnalyticsEventHandler
 * and a List, it acts as a deferred event-list task. There is no kind field, so the constructor
 * used decides which method is valid, and calling the other one fails on a cast.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.hihonor.hianalytics.hnha.AnalyticsEventHandler;
import com.hihonor.hianalytics.threads.Function1;

import java.util.List;

public final class TrackInfoFactoryAdapter implements DefaultTrackSelector.TrackInfo.Factory, Function1 {
    public final Object target;
    public final Object arg1;
    public final boolean enabled;
    public TrackInfoFactoryAdapter(DefaultTrackSelector target, DefaultTrackSelector.Parameters arg1, boolean enabled) {
        this.target = target;
        this.arg1 = arg1;
        this.enabled = enabled;
    }

    /**
     * Takes its arguments in a different order from the other constructor but fills the same
     * fields, so arg1 holds the List here.
     */
    public TrackInfoFactoryAdapter(AnalyticsEventHandler target, boolean enabled, List arg1) {
        this.target = target;
        this.enabled = enabled;
        this.arg1 = arg1;
    }

    @Override
    public final Object apply() {
        return AnalyticsEventHandler.handleEventList((AnalyticsEventHandler) target, enabled, (List) arg1);
    }

    @Override
    public final List create(int p0, TrackGroup p1, int[] p2) {
        // Forwards the renderer index, track group and per-format support flags together with the
        // stored parameters and flag.
        return DefaultTrackSelector.a((DefaultTrackSelector) target, (DefaultTrackSelector.Parameters) arg1, enabled, p0, p1, p2);
    }
}
