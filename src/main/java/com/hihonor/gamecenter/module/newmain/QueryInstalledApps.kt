/*
 * Builds InstalledAppBean records for installed packages whose install source equals this app's
 * package name and appends them to the list supplied by the caller. Each record combines details
 * from the package query with a stored show date and the app's last-used time.
 */
package com.hihonor.gamecenter.module.newmain

import android.content.pm.ApplicationInfo
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.InstalledAppBean
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.bu_base.manager.InstalledActiveSPManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.utils.AppUseUtil
import unnamed.LogRegistryHelper

internal fun XMainViewModel.queryInstalledApps(
    filterSystem: Boolean,
    list: MutableList<InstalledAppBean>
) {
    // Any throwable is logged and swallowed, so the list keeps every entry added before the
    // failure.
    try {
        val resolveInfos =
            GetAppInfoRepository.queryInstalledPackage()
        for (it in resolveInfos.indices) {
            val resInfo = resolveInfos[it]
            if (resInfo == null) {
                continue
            }
            // System apps are skipped only when filterSystem is true. A missing applicationInfo
            // counts as flags 0 and is never treated as a system app.
            if (((resInfo.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) > 0 && filterSystem) {
                continue
            }
            val installAppSource =
                ApkFileSha256Manager.getApkInstallSourceInfo(resInfo.packageName)
            if (installAppSource == "com.hihonor.gamecenter") {
                val installedAppBean = InstalledAppBean()
                installedAppBean.pName = resInfo.packageName
                installedAppBean.installSourceApk = installAppSource
                installedAppBean.installTime = resInfo.firstInstallTime
                val dateTime = InstalledActiveSPManager.getInstalledActiveShow(resInfo.packageName)
                val isToday = DateTimeUtils.checkIsToday(dateTime)
                // alreadyNotify is 1 only when the stored date is today; false or null from
                // checkIsToday both give 0.
                installedAppBean.alreadyNotify = if (isToday == true) 1 else 0
                installedAppBean.startupTime =
                    AppUseUtil.getAppLastTimeUsedByPkgName(resInfo.packageName)
                list.add(installedAppBean)
            }
        }
        GCLog.i(TAG, "getInstalledPackages end")
    } catch (e: Throwable) {
        LogRegistryHelper.logErrorThrowable("getInstalledPackages onFailure:", e, TAG)
    }
}
