/*
 * Extension that hands this DownloadInfoTransfer to XDownloadInstallHelper.downloadProgress and
 * suspends until that call returns.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

suspend fun DownloadInfoTransfer.allStateObserveProgress() {
    XDownloadInstallHelper.downloadProgress(this)
}
