/*
 * Forwards each network-type change reported by NetworkTypeObserver to a static handler of one of
 * two bandwidth meter classes, together with the meter this listener was built with.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class BandwidthNetworkTypeListener implements NetworkTypeObserver.Listener {
    public final int type;
    public final Object meter;

    public BandwidthNetworkTypeListener(Object meter, int type) {
        this.type = type;
        this.meter = meter;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int networkType) {
        int type = this.type;
        Object meter = this.meter;
        // Type 0 casts the meter to DefaultBandwidthMeter, and any other type casts it to
        // ExperimentalBandwidthMeter. A meter of the other class therefore throws
        // ClassCastException on the first change.
        switch (type) {
            case 0:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) meter, networkType);
                return;
            default:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) meter, networkType);
                return;
        }
    }
}
