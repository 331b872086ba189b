/*
 * Forwards the transfer to syncUpdate, adding no processing of its own.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

private suspend fun DownloadTaskHelper.updateBody(transfer: DownloadInfoTransfer) {
    syncUpdate(transfer)
}
