/*
 * Supplies one of three parameterless static factories through a Guava Supplier. Kind 0 uses the
 * media3 DefaultPlaybackSessionManager, kind 1 the exoplayer2 one, and any other kind uses
 * CacheBuilder. Each get call invokes the factory again and returns its result.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.cache.CacheBuilder;

public final class PlaybackSessionSupplier implements Supplier {
    public final int kind;

    public PlaybackSessionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DefaultPlaybackSessionManager.a();
            case 1:
                return com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager.a();
            default:
                return CacheBuilder.a();
        }
    }
}
