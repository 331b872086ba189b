/*
 * Observes an androidx.lifecycle value and passes it to one of two static download-install
 * helpers, picked by the type fixed at construction. Both handlers are static, so no target object
 * is kept.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.UniteCountryCodeFinishEvent;
import com.hihonor.gamecenter.bu_base.budownloadinstall.GCDownloadInstallServiceStartHelper;
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper;

public final class DownloadInstallObserver implements Observer {
    public final int type;

    public DownloadInstallObserver(int type) {
        this.type = type;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Type 0 expects a Boolean, and any other type expects a UniteCountryCodeFinishEvent. A
        // value of the wrong class throws ClassCastException.
        switch (this.type) {
            case 0:
                GCDownloadInstallServiceStartHelper.onApkHashFinished((Boolean) value);
                return;
            default:
                XDownloadInstallHelper.onUniteCountryCodeFinished((UniteCountryCodeFinishEvent) value);
                return;
        }
    }
}
