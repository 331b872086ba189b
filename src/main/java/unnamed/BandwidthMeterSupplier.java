/*
 * Holds off building a value from a shared BandwidthMeter until get is called, and picks one of
 * two ExoPlayer.Builder helpers by kind.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class BandwidthMeterSupplier implements Supplier {
    public final int kind;
    public final BandwidthMeter meter;

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Kind 0 calls g; any other value, not just 1, calls q.
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.g(this.meter);
            default:
                return ExoPlayer.Builder.q(this.meter);
        }
    }

    public BandwidthMeterSupplier(BandwidthMeter bandwidthMeter, int kind) {
        this.kind = kind;
        this.meter = bandwidthMeter;
    }
}
