/*
 * Sends one replace-package install status report to the server, replacing a target version of -1
 * with the installed version code, and logs the outcome without ever throwing to the caller.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_replacepkg.IReplacePkg
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import unnamed.LogRegistryHelper

/**
 * 上报 uploadReplacePkgStatus
 */
suspend fun uploadReplacePkgStatus(
    replaceTargetPackageName: String,
    packageName: String,
    replaceTargetPackageVersion: Int,
    packageVersion: Int?,
    isInstall: Boolean
) {
    // Any exception from building or sending the request is caught here and only logged below, so
    // callers get no error signal.
    runCatching {
        val response = NetRequestFactory.create<IReplacePkg>()
            .reportReplacePkgStatus(
                replaceTargetPackageName = replaceTargetPackageName,
                packageName = packageName,
                // -1 means the installed version of the target package is reported
                replaceTargetPackageVersion = if (replaceTargetPackageVersion == -1) PackageHelper.getInstalledApkVersionCode(
                    replaceTargetPackageName
                ) else replaceTargetPackageVersion,
                packageVersion = packageVersion,
                isInstall = isInstall
            )
        // A response that is not successful still lands here and is only logged, never routed to
        // onFailure.
        GCLog.i(PushDownloadHelper.TAG, "uploadReplacePkgStatus status: ${response.isSuccess()}")
    }.onFailure {
        LogRegistryHelper.logError("uploadReplacePkgStatus onFailure: ", it.message, PushDownloadHelper.TAG)
    }
}
