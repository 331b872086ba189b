/*
 * Click listener for the installed-guide dialog. It passes the captured fragment, the download
 * record and the clicked view to one of two fragment handlers.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledGuideFragment;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer;

public final class InstalledGuideClickListener2 implements View.OnClickListener {
    public final InstalledGuideFragment fragment;
    public final DownloadInfoTransfer transfer;
    public final int kind;

    public InstalledGuideClickListener2(InstalledGuideFragment fragment, DownloadInfoTransfer transfer, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.transfer = transfer;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 routes to onDetailClick. Any other value routes to onDismissClick, so an
        // unexpected kind is handled as a dismiss.
        switch (kind) {
            case 0:
                InstalledGuideFragment.onDetailClick(fragment, transfer, view);
                break;
            default:
                InstalledGuideFragment.onDismissClick(fragment, transfer, view);
                break;
        }
    }
}
