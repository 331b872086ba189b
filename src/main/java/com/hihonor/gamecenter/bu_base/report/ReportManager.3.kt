package com.hihonor.gamecenter.bu_base.report

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.DateUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_utils.utils.LaunchPackageHelper

import java.text.SimpleDateFormat

object ReportManager {
    private const val TAG = "ReportManager"

    var current_launch_type: String = ""

    var mIsNeedReportBackToForeground = false

    fun checkAndReportIconClickWithHotStart() {
        GCLog.i(TAG, "checkAndReportIconClickWithHotStart mIsNeedReportForeground = $mIsNeedReportBackToForeground")
        if (!mIsNeedReportBackToForeground) return
        ReportArgsHelper.setLaunchType(ReportLaunchType.ICON.code)
        val launcherPackage = LaunchPackageHelper.getLauncherPackageName()
        // An empty or null launcher name keeps the launch package already stored, and that older
        // value is what both reports send.
        if (!launcherPackage.isNullOrEmpty()) {
            ReportArgsHelper.setLaunchPackage(launcherPackage)
        }
        ReportArgsHelper.setLaunchSubType(0)
        startApp(
            ReportLaunchType.ICON.code,
            ReportArgsHelper.getLaunchPackage(),
            BadgeNumHelper.getBadgeNum(),
            0,
            null,
            null,
            "true",
            BadgeNumHelper.getBadgeReportType(),
            BadgeNumHelper.getBadgeReportSource(),
        )
        XAppStartReportManager.reportStartApp(
            ReportLaunchType.ICON.code,
            ReportArgsHelper.getLaunchPackage(),
            BadgeNumHelper.getBadgeNum(),
            0,
        )
        // Cleared only after both reports are sent, so one return to the foreground is reported
        // once; a second call before the flag is set again returns early.
        mIsNeedReportBackToForeground = false
        val dateDate = DateUtils.formatCurrentDate(SimpleDateFormat("yyyy/MM/dd/"))
        // The date string has a trailing slash, so the stored badge date must use the same
        // "yyyy/MM/dd/" pattern to match. The badge is cleared only when it is today's and the
        // stored show count is zero.
        if (GcSPHelper.getBadgeDate() == dateDate && GcSPHelper.getBadgeShowCount() == 0) {
            BadgeNumHelper.clearBadgeNum()
        }
    }

    fun getDownloadId(pkgName: String?): String {
        // A null package is looked up as an empty name.
        val downloadInfoTransfer = XDownloadInstallHelper.getDownloadInfo(pkgName ?: "")
        // With no download info this returns "0", never null.
        return (downloadInfoTransfer?.getDownloadId() ?: 0L).toString()
    }

    // The report itself is sent by the @VarReportPoint aspect; the bodies stay empty.
    @VarReportPoint(eventId = "8810010094")
    fun refuseNoticePermission() {
    }

    @VarReportPoint(eventId = "8810080303")
    fun reportActivitiesItemClick(
        first_page_code: String,
        app_package: String,
        app_version: Int,
        trackingParameter: String,
        activity_code: String?,
        click_type: Int,
    ) {
    }

    @VarReportPoint(eventId = "8810080302")
    fun reportActivitiesVisible(first_page_code: String, app_package: String, app_version: Int, activity_code: String?) {
    }

    @VarReportPoint(eventId = "8810080304")
    fun reportActivitiesBtnClick(first_page_code: String, app_package: String, app_version: Int, activity_code: String?, button: Int) {
    }

    @VarReportPoint(eventId = "8810480003")
    fun reportAgreementClick(type: Int, click_type: Int) {
    }

    @VarReportPoint(eventId = "8810480002")
    fun reportAgreementVisit(type: Int) {
    }
}
