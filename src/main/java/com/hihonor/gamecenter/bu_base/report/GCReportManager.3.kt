package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_utils.utils.LaunchPackageHelper
import unnamed.EncoderFactoryHelper

object GCReportManager {

    private var mIsNeedReportBackToForeground: Boolean = false

    private var mIsNeedWaitDeeplink: Boolean = false

    fun checkAndReportIconClickWithHotStart() {
        EncoderFactoryHelper.logInfoBoolean("checkAndReportIconClickWithHotStart mIsNeedReportForeground = ",mIsNeedReportBackToForeground, "ReportManager")
        // Skipped while a deeplink is pending, so that return is not also counted as an icon
        // launch.
        if (mIsNeedReportBackToForeground && !mIsNeedWaitDeeplink) {
            ReportArgsHelper.launch_type = ReportLaunchType.ICON.code
            val launcherPackageName = LaunchPackageHelper.getLauncherPackageName()
            // A null or empty launcher name keeps the previous launch_package.
            if (!launcherPackageName.isNullOrEmpty()) {
                ReportArgsHelper.launch_package = launcherPackageName
            }
            ReportArgsHelper.set_cold(0) // 走到这里为热启动，非首次启动
            startApp(
                ReportLaunchType.ICON.code,
                ReportArgsHelper.launch_package,
                BadgeNumHelper.getTotalNum(), 0,
                null,
                null,
                "true",
                BadgeNumHelper.getInternalBadge(),
                BadgeNumHelper.getPushTransBadge(),
                MainProcessStartHelper.getBadgeStyle(),
                MainProcessStartHelper.getBadgeSwitch()
            )
            XAppStartReportManager.reportStartApp(ReportLaunchType.ICON.code, ReportArgsHelper.launch_package, BadgeNumHelper.getTotalNum(), 0)

            // Cleared after reporting, so later calls do nothing until the flag is set again.
            mIsNeedReportBackToForeground = false
            // Runs after both reports, so they carry the badge totals read before the launcher
            // count is cleared.
            if (BadgeNumHelper.getDesktopBadgeRemoveMode() == 0) {
                BadgeNumHelper.clearNumOnLauncher()
            }
        }
    }
    fun getDownloadId(pkgName: String?): String {
        // A null name is looked up as "", and a missing record or id gives "0".
        return XDownloadInstallHelper.findDownloadInfo(pkgName ?: "")?.downloadId?.toString() ?: "0"
    }
    @AopKeep
    @GCVarReportPoint(eventId = "8810010094")
    fun refuseNoticePermission() {}

}
