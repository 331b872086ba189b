/*
 * A click listener that binds an InstalledGuideView and a DownloadInfoTransfer. It forwards each
 * click, with the clicked View, to handleDetailClick when value is 0 and to handleCloseClick
 * otherwise.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer;

public final class InstalledGuideClickListener3 implements View.OnClickListener {
    public final InstalledGuideView descriptor;
    public final DownloadInfoTransfer kind;
    public final int value;

    public InstalledGuideClickListener3(InstalledGuideView installedGuideView, DownloadInfoTransfer downloadInfoTransfer, int i) {
        this.value = i;
        this.descriptor = installedGuideView;
        this.kind = downloadInfoTransfer;
    }

    @Override
    public final void onClick(View view) {
        int i = this.value;
        DownloadInfoTransfer downloadInfoTransfer = this.kind;
        InstalledGuideView installedGuideView = this.descriptor;
        // Only 0 reaches handleDetailClick; any other value, not just 1, goes to the close
        // handler, so a new action needs its own case before default.
        switch (i) {
            case 0:
                InstalledGuideView.handleDetailClick(installedGuideView, downloadInfoTransfer, view);
                return;
            default:
                InstalledGuideView.handleCloseClick(installedGuideView, downloadInfoTransfer, view);
                return;
        }
    }
}
