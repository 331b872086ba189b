/*
 * A click listener for an InstalledGuideView that passes the download info and report parameters
 * captured at construction into one of three static handlers. The index picks the handler: 0 for
 * the guide click, 1 for the manager click and any other value for the icon click. Each handler
 * receives the guide view, download info, report bean and clicked view in that order.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean;
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer;

public final class IndexedInstalledGuideClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final InstalledGuideView installedGuideView;
    public final DownloadInfoTransfer downloadInfoTransfer;
    public final ReportPageParamBean reportPageParamBean;

    /**
     * The index comes last in the parameter list but is assigned first. The three objects are
     * stored as given, with no null check.
     */
    public IndexedInstalledGuideClickListener(InstalledGuideView installedGuideView, DownloadInfoTransfer downloadInfoTransfer, ReportPageParamBean reportPageParamBean, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.installedGuideView = installedGuideView;
        this.downloadInfoTransfer = downloadInfoTransfer;
        this.reportPageParamBean = reportPageParamBean;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;

        InstalledGuideView installedGuideView = this.installedGuideView;

        ReportPageParamBean reportPageParamBean = this.reportPageParamBean;
        DownloadInfoTransfer downloadInfoTransfer = this.downloadInfoTransfer;
        switch (caseIndex) {
            case 0:
                InstalledGuideView.handleGuideClick(installedGuideView, downloadInfoTransfer, reportPageParamBean, view);
                break;
            case 1:
                InstalledGuideView.handleManagerClick(installedGuideView, downloadInfoTransfer, reportPageParamBean, view);
                break;
            default:
                InstalledGuideView.handleIconClick(installedGuideView, downloadInfoTransfer, reportPageParamBean, view);
                break;
        }
    }
}
