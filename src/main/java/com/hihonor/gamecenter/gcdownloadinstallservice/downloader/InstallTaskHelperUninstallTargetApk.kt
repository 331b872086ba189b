/*
 * Silently uninstalls the package named by installInfo.replaceTargetPackageName and resumes the
 * caller's continuation from the uninstall callback. On success, records marked isGCDownloadLib go
 * on to doSilentInstall and resume true, while other records resume false without installing. On
 * failure, the record is reported through silentInstallFail and the continuation resumes true.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_installer.listener.ISilentUninstallCallback
import com.hihonor.gamecenter.base_installer.utils.SilentUninstallHelper
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal suspend fun uninstallTargetApk(
    installInfo: InstallInfo,
    downloadInfoEntity: DownloadInfoEntity,
    continuation: CancellableContinuation<Boolean>
) {
    SilentUninstallHelper.uninstallPackage(
        installInfo.replaceTargetPackageName,
        object : ISilentUninstallCallback {
            override suspend fun onSuccess(pkgName: String) {
                GCLog.i(
                    InstallTaskHelper.TAG,
                    "silentUninstallPackage onSuccess:$pkgName"
                )
                // Records that are not library entries stop here after the uninstall, so no
                // install is started for them.
                if (!downloadInfoEntity.isGCDownloadLib) {
                    // The continuation is resumed only while it is still active, and runCatching
                    // discards any exception from resume, so a cancelled or already resumed caller
                    // does not break the callback.
                    runCatching {
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                    return
                }
                InstallTaskHelper.doSilentInstall(downloadInfoEntity, installInfo)
                runCatching {
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
            }

            override suspend fun onFail(pkgName: String, errorCode: Int, errorMsg: String) {
                GCLog.e(
                    InstallTaskHelper.TAG,
                    "silentUninstallPackage onFailure:$pkgName errorCode:$errorCode ,errorMsg:$errorMsg"
                )
                InstallTaskHelper.silentInstallFail(downloadInfoEntity, errorCode, errorMsg)
                runCatching {
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
            }
        })
}
