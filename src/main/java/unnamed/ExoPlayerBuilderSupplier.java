/*
 * Serves as a Guava Supplier that defers one of four static ExoPlayer builder methods until get is
 * called; each method receives the same renderers factory, and its result is returned unchanged.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;

import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier implements Supplier {
    /**
     * Values 0 to 2 pick the first three methods; any other value, including a negative one, falls
     * to the last.
     */
    public final int kind;

    public final RenderersFactory renderersFactory;

    public ExoPlayerBuilderSupplier(RenderersFactory renderersFactory, int kind) {
        this.kind = kind;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        RenderersFactory renderersFactory = this.renderersFactory;
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.i(renderersFactory);
            case 1:
                return ExoPlayer.Builder.f(renderersFactory);
            case 2:
                return ExoPlayer.Builder.j(renderersFactory);
            default:
                return ExoPlayer.Builder.s(renderersFactory);
        }
    }
}
