/*
 * Adapts a TrackSelector into a Guava Supplier. Each get call hands the selector to one of two
 * static ExoPlayer.Builder helpers, picked by kind, and returns that helper's result.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier2 implements Supplier {
    public final int kind;
    public final TrackSelector target;
    public ExoPlayerBuilderSupplier2(TrackSelector target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Only kind 0 selects r; every other value selects v.
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.r(target);
            default:
                return ExoPlayer.Builder.v(target);
        }
    }
}
