/*
 * Guava Supplier that defers one of six ExoPlayer.Builder static calls on a captured Context until
 * get is invoked.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
    public final Context context;
    public final int kind;

    public PlayerBuilderSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        // Kinds 0 to 4 map to o, t, a, d and n in that order. Any other value, such as 5 or -1,
        // uses e.
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.o(context);
            case 1:
                return ExoPlayer.Builder.t(context);
            case 2:
                return ExoPlayer.Builder.a(context);
            case 3:
                return ExoPlayer.Builder.d(context);
            case 4:
                return ExoPlayer.Builder.n(context);
            default:
                return ExoPlayer.Builder.e(context);
        }
    }
}
