/*
 * Observer that forwards Boolean network-state values to a page play detector. The
 * construction-time mode chooses the Wi-Fi handler or the general connectivity handler.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.base_ui.player.PagePlayDetector;

public final class PlayDetectorObserver implements Observer {
    public final PagePlayDetector detector;
    public final int mode;

    public PlayDetectorObserver(PagePlayDetector pagePlayDetector, int mode) {
        this.mode = mode;
        this.detector = pagePlayDetector;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int mode = this.mode;
        PagePlayDetector pagePlayDetector = this.detector;
        // The cast happens before the switch, so both modes need a Boolean source. A null value
        // passes the cast and reaches the handler as null.
        Boolean bool = (Boolean) value;
        switch (mode) {
            case 0:
                PagePlayDetector.onWifiStateChanged(pagePlayDetector, bool);
                return;
            default:
                PagePlayDetector.onNetConnectStateChanged(pagePlayDetector, bool);
                return;
        }
    }
}
