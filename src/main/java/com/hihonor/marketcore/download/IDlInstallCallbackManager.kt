/*
 * Contract for reporting download, install, open-app and booking events back to callers. Some
 * methods take a package name and channel, and others a bundled DlInstResponse. The failure
 * reporters with explicit error fields return a coroutine Job.
 */
package com.hihonor.marketcore.download

import com.hihonor.marketcore.bean.DlInstResponse
import kotlinx.coroutines.Job

interface IDlInstallCallbackManager {

    /**
     * Reports whether opening the app succeeded, with the referer of the button that triggered it.
     */
    fun onOpenApp(
        pkgName: String?,
        channel: Int?,
        isSuccess: Boolean,
        btnCallbackReferer: String
    )

    /**
     * Reports a changed booking status code for a package.
     */
    fun onBookStatusChanged(
        pkgName: String?,
        status: Int,
        btnCallbackReferer: String
    )


    /**
     * Overload keyed by package and channel; the DlInstResponse form is declared separately below.
     */
    fun onInstallSuccess(pkgName: String?, channel: Int?)


    /**
     * Pairs a caller package with the package whose events it wants.
     */
    fun listenForPackage(callerPkgName: String?, pkgName: String?)

    fun onTrafficDownload(channel: Int?, pkgName: String?)

    /**
     * Click the download installation button
     */
    fun onClickDownloadInstallBtn(
        pkgName: String?,
        channel: Int?,
        state: Int,
        btnCallbackReferer: String
    )

    /**
     * The listener is typed Any, so each implementation decides which listener types it accepts.
     */
    fun registerListener(callerPkgName: String?, listener: Any)

    fun onDownloadStart(response: DlInstResponse)

    fun onDownloadPause(response: DlInstResponse)

    fun onInstallSuccess(response: DlInstResponse)

    fun onDownloadSuccess(response: DlInstResponse)

    fun onDownloadProgress(response: DlInstResponse)

    fun onDownloadFail(response: DlInstResponse)

    fun onInstallFail(response: DlInstResponse)

    fun onCheckCallback(response: DlInstResponse)

    fun onDownloadCallback(response: DlInstResponse)

    fun onInstallCallback(response: DlInstResponse)

    fun onDownloadWaiting(response: DlInstResponse)

    fun onInstallStart(response: DlInstResponse)

    /**
     * Returns the Job that delivers the failure, so the caller can wait for it or cancel it.
     */
    fun onFailResult(
        callerPkgProcessName: String?,
        channel: Int,
        pkgName: String,
        errorCode: Int,
        errorMsg: String,
        extCallbackParams: String? = null
    ): Job

    /**
     * Overload of onDownloadFail taking explicit error details instead of a DlInstResponse, and
     * returning a Job.
     */
    fun onDownloadFail(
        callerPkgProcessName: String?,
        channel: Int,
        pkgName: String,
        errorCode: Int,
        errorMsg: String,
        extCallbackParams: String? = null
    ): Job

}
