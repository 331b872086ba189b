/*
 * Computes a value only when get is invoked, by calling one of six static methods on
 * SimpleBasePlayer with the stored State and one extra object. The kind decides which method runs
 * and what type the extra object must be.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    /**
     * Must be, by kind, a PlaybackParameters for 0, SurfaceHolder for 1, MediaMetadata for 2, Size
     * for 3 and SurfaceView for 4. For 5 or any other value it must be a TrackSelectionParameters.
     * A mismatch throws ClassCastException in get.
     */
    public final Object value;

    public PlayerStateSupplier(SimpleBasePlayer.State state, Object value, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.J(this.state, (PlaybackParameters) this.value);
            case 1:
                return SimpleBasePlayer.W(this.state, (SurfaceHolder) this.value);
            case 2:
                return SimpleBasePlayer.r(this.state, (MediaMetadata) this.value);
            case 3:
                return SimpleBasePlayer.T(this.state, (Size) this.value);
            case 4:
                return SimpleBasePlayer.t(this.state, (SurfaceView) this.value);
            default:
                return SimpleBasePlayer.g(this.state, (TrackSelectionParameters) this.value);
        }
    }
}
