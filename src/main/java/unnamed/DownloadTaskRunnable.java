/*
 * Defers a check-ready notification for a download response as a Runnable. The DownloadTaskHelper
 * and DlInstResponse are bound at construction, so the helper is told later on whatever thread
 * runs it.
 */
package unnamed;

import com.hihonor.marketcore.bean.DlInstResponse;
import com.hihonor.marketcore.core.prox.DownloadTaskHelper;

public final class DownloadTaskRunnable implements Runnable {

    // selects which call run() makes
    public final int variant;
    public final DownloadTaskHelper helper;
    public final DlInstResponse response;

    public DownloadTaskRunnable(int variant, DownloadTaskHelper downloadTaskHelper, DlInstResponse dlInstResponse) {
        this.variant = variant;
        this.helper = downloadTaskHelper;
        this.response = dlInstResponse;
    }

    @Override
    public final void run() {
        // 0 calls notifyCheckReadyCallback; any other value calls notifyCheckReadyFromHandler with
        // the same helper and response.
        switch (this.variant) {
            case 0:
                DownloadTaskHelper.notifyCheckReadyCallback(this.helper, this.response);
                return;
            default:
                DownloadTaskHelper.notifyCheckReadyFromHandler(this.helper, this.response);
                return;
        }
    }
}
