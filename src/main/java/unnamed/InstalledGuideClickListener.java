/*
 * Handles clicks on three parts of the installed-app guide. Each click forwards the same captured
 * fragment, download info and report parameters, plus the clicked view, to one of three static
 * methods on InstalledGuideFragment. One instance is bound to one target for its whole life.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean;
import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledGuideFragment;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer;

public final class InstalledGuideClickListener implements View.OnClickListener {
    /**
     * 0 targets the guide body, 1 the manager entry, and 2 or any other value opens the installed
     * app.
     */
    public final int selector;
    public final InstalledGuideFragment fragment;
    public final DownloadInfoTransfer downloadInfo;
    public final ReportPageParamBean reportParams;

    /**
     * Arguments are stored as given. Every branch reuses the same three objects, so one instance
     * per view is enough, with only selector differing between them.
     */
    public InstalledGuideClickListener(InstalledGuideFragment installedGuideFragment, DownloadInfoTransfer downloadInfoTransfer, ReportPageParamBean reportPageParamBean, int selector) {
        this.selector = selector;
        this.fragment = installedGuideFragment;
        this.downloadInfo = downloadInfoTransfer;
        this.reportParams = reportPageParamBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        InstalledGuideFragment installedGuideFragment = this.fragment;
        ReportPageParamBean reportPageParamBean = this.reportParams;
        // The locals are read in a different order than the call uses, but each call passes
        // fragment, download info, report parameters and view, in that order, to every handler.
        DownloadInfoTransfer downloadInfoTransfer = this.downloadInfo;
        switch (selector) {
            case 0:
                InstalledGuideFragment.onGuideBodyClick(installedGuideFragment, downloadInfoTransfer, reportPageParamBean, view);
                return;
            case 1:
                InstalledGuideFragment.onManagerClick(installedGuideFragment, downloadInfoTransfer, reportPageParamBean, view);
                return;
            default:
                InstalledGuideFragment.openInstalledApp(installedGuideFragment, downloadInfoTransfer, reportPageParamBean, view);
                return;
        }
    }
}
