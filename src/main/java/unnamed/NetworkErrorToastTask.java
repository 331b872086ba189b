/*
 * Runnable that shows the download-install network error tip each time it runs; it keeps no state.
 */
package unnamed;

import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadInstallToastUtils;

public final class NetworkErrorToastTask implements Runnable {
    @Override
    public final void run() {
        DownloadInstallToastUtils.showNetworkErrorTip();
    }
}
