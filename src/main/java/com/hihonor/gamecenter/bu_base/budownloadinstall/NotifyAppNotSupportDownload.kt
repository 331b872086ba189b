/*
 * Publishes the APP_NOT_SUPPORT_DOWNLOAD remote error code for pkgName through
 * GcDownInstallProxy's remote IPC call.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.RemoteError

suspend fun notifyAppNotSupportDownload(pkgName: String) {
    GcDownInstallProxy.onPublishRemoteIpc(pkgName, RemoteError.APP_NOT_SUPPORT_DOWNLOAD.code)
}
