/*
 * Declares how callers register and remove per-package download callbacks and the single install
 * callback.
 */
package com.hihonor.gamecenter.amdownload.callback

interface IDlCallback {
    fun registerDlCallback(pkgName: String, callback: IDownloadInstallCallBack)
    fun unregisterDlCallback(pkgName: String)
    fun registerAllInstallFailedCallback(installFailCallback: IInstallCallback)

}
