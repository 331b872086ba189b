/*
 * Receives download, check and install results for packages and forwards them, by response code,
 * to callbacks held by AMDownloadManager. onCheckCallback and onDownloadCallback look up the
 * per-package callback with getDlCallback and turn codes into failure, downloading or
 * pause-or-cancel calls, while onInstallCallback hands other codes to the shared install callback.
 * Each of these three handlers logs the package and code under TAG before branching, and a code
 * not listed in its when is logged but otherwise ignored. The two Job-returning failure hooks
 * launch on appMarketScope with Dispatchers.IO.
 */
package com.hihonor.gamecenter.amdownload.core.callback

import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.amdownload.AMDownloadManager
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.download.IDlInstallCallbackManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object DlInstallCallbackManager : IDlInstallCallbackManager {
    private const val TAG = "AMDownload"

    override fun registerListener(callerPkgName: String?, listener: Any) {
    }


    override fun onBookStatusChanged(pkgName: String?, status: Int, btnCallbackReferer: String) {
    }

    override fun onOpenApp(
        pkgName: String?,
        channel: Int?,
        isSuccess: Boolean,
        btnCallbackReferer: String
    ) {
    }

    override fun onTrafficDownload(channel: Int?, pkgName: String?) {
    }

    override fun onClickDownloadInstallBtn(
        pkgName: String?,
        channel: Int?,
        state: Int,
        btnCallbackReferer: String
    ) {
    }

    override fun onInstallSuccess(pkgName: String?, channel: Int?) {
    }

    override fun listenForPackage(callerPkgName: String?, pkgName: String?) {
    }

    override fun onDownloadStart(response: DlInstResponse) {
    }

    override fun onDownloadProgress(response: DlInstResponse) {
    }
    override fun onDownloadSuccess(response: DlInstResponse) {
    }

    override fun onDownloadFail(response: DlInstResponse) {
    }

    override fun onDownloadPause(response: DlInstResponse) {
    }


    override fun onDownloadFail(
        callerPkgProcessName: String?,
        channel: Int,
        pkgName: String,
        errorCode: Int,
        errorMsg: String,
        extCallbackParams: String?
    ): Job = appMarketScope.launch(Dispatchers.IO) {
    }

    /** 下载启动等待 */
    override fun onDownloadWaiting(response: DlInstResponse) {
    }

    override fun onFailResult(
        callerPkgProcessName: String?,
        channel: Int,
        pkgName: String,
        errorCode: Int,
        errorMsg: String,
        extCallbackParams: String?
    ): Job = appMarketScope.launch(Dispatchers.IO) {
    }

    override fun onCheckCallback(response: DlInstResponse) {
        GCLog.d(
            TAG,
            "onCheckCallback ${response.packageName} ${response.code} ${response.msg}"
        )
        // Codes 103, 105, 109, 110 and 111 end as a failure call with false as the second
        // argument, while 401 and 402 end as pause-or-cancel calls with true and false
        // respectively; any other code stops after the log.
        when (response.code) {

            103,
            105,
            109,
            110,
            111,
            -> {
                AMDownloadManager.getDlCallback(response.packageName)
                    ?.onDownloadFail(response, false)
                // Runs even when getDlCallback returned null, so a failed check for a package
                // always drops that package from InstalledCaChe.
                InstalledCaChe.get().remove(response.packageName)
            }

            401 -> {
                AMDownloadManager.getDlCallback(response.packageName)
                    ?.onPauseOrCancel(response.downloadEventInfo, true)
            }

            402 -> {
                AMDownloadManager.getDlCallback(response.packageName)
                    ?.onPauseOrCancel(response.downloadEventInfo, false)
            }
        }
    }

    override fun onInstallCallback(response: DlInstResponse) {
        GCLog.i(
            TAG,
            "onInstallCallback ${response.packageName} code:${response.code}-${response.secondCode} ,${response.msg}"
        )
        // Codes 300 and 0 fall into an empty branch; any other value, for example 5, reaches
        // onBeforeCheck, and if getOnInstallCallback returns null the safe call skips it.
        when (response.code) {
            300,
            0 -> {
            }

            else -> {
                AMDownloadManager.getOnInstallCallback()?.onBeforeCheck(response)
            }
        }
    }

    override fun onDownloadCallback(response: DlInstResponse) {
        GCLog.d(
            TAG,
            "onDownloadCallback ${response.packageName} code:${response.code} ,msg:${response.msg}"
        )
        // The callback is fetched once; if none is registered for the package, no code, 401
        // included, has any effect.
        AMDownloadManager.getDlCallback(response.packageName)?.let {
            when (response.code) {
                // For 202 the event info goes to onDownloading; 401 looks the callback up again
                // and passes true to onPauseOrCancel, and 402 passes false through the callback
                // already fetched.
                202 -> {
                    it.onDownloading(response.downloadEventInfo)
                }

                //下载任务被终止
                401 ->
                    AMDownloadManager.getDlCallback(response.packageName)
                        ?.onPauseOrCancel(response.downloadEventInfo, true)

                402 ->
                    it.onPauseOrCancel(response.downloadEventInfo, false)
            }
        }
    }

    override fun onInstallFail(response: DlInstResponse) {
    }

    override fun onInstallSuccess(response: DlInstResponse) {
    }

    override fun onInstallStart(response: DlInstResponse) {
    }


}
