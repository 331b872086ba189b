/*
 * Supplies a Guava Supplier that, on each get call, passes the stored LoadControl to a static
 * method on ExoPlayer.Builder and returns the result. The method is c for kind 0 and m for any
 * other kind.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;

import com.google.common.base.Supplier;

public final class LoadControlSupplier implements Supplier {
    public final int kind;
    public final LoadControl loadControl;

    public LoadControlSupplier(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.c(this.loadControl);
            default:
                return ExoPlayer.Builder.m(this.loadControl);
        }
    }
}
