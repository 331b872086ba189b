/*
 * Defers a call into ExoPlayer.Builder until get() runs, then passes the stored media source
 * factory to one of four static methods chosen by the selector.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

// Supplies the builder component selected by index for the given media source factory.
public final class PlayerBuilderSupplier2 implements Supplier {
    public final int index;
    public final MediaSource.Factory mediaSourceFactory;

    @Override
    public final Object get() {
        int index = this.index;
        MediaSource.Factory factory = this.mediaSourceFactory;
        // Values 2, 1 and 0 each have a case; any other value, such as 3, falls to the last call.
        // Each get() makes the call again instead of caching its result.
        switch (index) {
            case 2: {
                return ExoPlayer.Builder.l(factory);
            }
            case 1: {
                return ExoPlayer.Builder.b(factory);
            }
            case 0: {
                return ExoPlayer.Builder.k(factory);
            }
        }
        return ExoPlayer.Builder.h(factory);
    }

    public PlayerBuilderSupplier2(MediaSource.Factory mediaSourceFactory, int index) {
        this.index = index;
        this.mediaSourceFactory = mediaSourceFactory;
    }
}
