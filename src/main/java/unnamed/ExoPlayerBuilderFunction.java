/*
 * Adapts a Guava Function that takes a Clock into a call to one of two static ExoPlayer.Builder
 * methods, each given the AnalyticsCollector bound at construction.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;

public final class ExoPlayerBuilderFunction implements Function {
    // selects which call apply() makes
    public final int variant;
    public final AnalyticsCollector analyticsCollector;

    public ExoPlayerBuilderFunction(AnalyticsCollector analyticsCollector, int variant) {
        this.variant = variant;
        this.analyticsCollector = analyticsCollector;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 0 picks u and every other value picks p; a non-Clock argument fails at the cast.
        switch (this.variant) {
            case 0:
                return ExoPlayer.Builder.u(this.analyticsCollector, (Clock) obj);
            default:
                return ExoPlayer.Builder.p(this.analyticsCollector, (Clock) obj);
        }
    }
}
