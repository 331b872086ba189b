/*
 * Suspends while XDownloadInstallHelper handles its downloading tasks, doing nothing else.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

suspend fun allStateObserveDealing() {
    XDownloadInstallHelper.dealDownloadingTask()
}
