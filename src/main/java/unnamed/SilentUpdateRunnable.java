/*
 * Runs one of two background tasks from the download and install module, holding nothing but the
 * kind number.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.budownloadinstall.GCDownloadInstallServiceStartHelper;
import com.hihonor.gamecenter.bu_base.budownloadinstall.SilentUpdateHelper;

public final class SilentUpdateRunnable implements Runnable {
    public final int kind;

    public SilentUpdateRunnable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls registerNetWorkRecoveryObserver$lambda$1 on the service start helper. Any
        // other kind calls SilentUpdateHelper.runCheckUpdate.
        switch (this.kind) {
            case 0:
                GCDownloadInstallServiceStartHelper.registerNetWorkRecoveryObserver$lambda$1();
                return;
            default:
                SilentUpdateHelper.runCheckUpdate();
                return;
        }
    }
}
