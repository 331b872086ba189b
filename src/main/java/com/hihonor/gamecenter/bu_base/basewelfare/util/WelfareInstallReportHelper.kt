/*
 * Reports an installed game's package name to the welfare service, but only when the download
 * state is installed and an access token exists. Both checks run on the calling thread; the
 * request then runs on an IO coroutine that the caller does not wait for, and its result or any
 * thrown failure is only logged.
 */
package com.hihonor.gamecenter.bu_base.basewelfare.util

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WelfareInstallReportHelper {

    private val TAG = this::class.java.name

    /**
     * 游戏安装完成后上报包名，用于福利
     */
    fun uploadInstallPackageNameForWelfare(downloadInfo: DownloadInfoTransfer) {
        if (downloadInfo.state != DownloadStatus.INSTALLED.status) {
            return
        }
        // With no token nothing is sent.
        if (GcAccountManager.accessToken.isEmpty()) {
            GCLog.i(TAG, "uploadInstallPackageNameForWelfare getAccessToken isEmpty return")
            return
        }
        GCLog.i(TAG, "uploadInstallPackageNameForWelfare packageName: ${downloadInfo.pkgName}")
        // A fresh scope is created on each call and its job is not kept, so the request cannot be
        // cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            // Exceptions from creating or sending the request are caught, so a failed upload never
            // reaches the caller.
            runCatching {
                val result = NetRequestFactory.create<IWelfare>().uploadInstallPackageNameForWelfare(downloadInfo.pkgName).isSuccess()
                GCLog.d(TAG, "uploadInstallPackageNameForWelfare result:${result}")
            }.onFailure {
                GCLog.e(TAG, "uploadInstallPackageNameForWelfare packageName:${downloadInfo.pkgName} onFailure:${it.message}")
            }
        }
    }

}
