/*
 * Handles requests from outside apps to download and install games. init registers a whitelist
 * check with ExternalServiceUtils and collects XDownloadTransfer.serviceExternalTaskFlow. Each
 * task first passes startVerifyExternalService, which checks the privacy gate and compares the
 * caller's local SHA-256 signature against a cached or server signature. On success it goes to
 * startDownloadByNet, which fetches app info by package name and starts the download.
 * mExternalIdSignMap is the shared state: it caches accepted server signatures keyed by
 * externalId, is written by both paths and is read by verification. Failures go back to the caller
 * as RemoteError codes through GcDownInstallProxy.onPublishRemoteIpc.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.app.Application
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ApkSignHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.ExternalServiceUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.PowerKitHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.RemoteError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.NetworkLoggerHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * 处理外部下载安装
 */
object ExDownloadHelper {

    /**
     * 日志tag
     */
    private const val TAG = "ExDownloadHelper"

    /**
     * 外部下载缓存可信的sha256签名
     */
    private val mExternalIdSignMap = ConcurrentHashMap<String, String>()

    /**
     * 预申请省电，不阻塞业务流程
     */
    private fun directApplyPowerKit() {
        // Launched in appScope so the caller's verification and download flow does not wait for
        // the power request.
        appScope.launch {
            (AppContext.appContext as? Application)?.let {
                // The safe cast means nothing is requested when appContext is not an Application.
                PowerKitHelper.directApplyRes(it, "user-exdownload")
            }
        }
    }

    /**
     * 外部下载安装，通过包名请求gamecenter服务端获取信息
     * @param externalId 游戏externalId
     * @param pkgName 游戏包名
     * @param downloadInWifi 是否只在wifi下载
     * @param localSign 本地sha256签名信息，可为空
     */
    private fun startDownloadByNet(
        externalId: String,
        pkgName: String,
        downloadInWifi: Boolean,
        localSign: String? = null
    ) {
        // The result arrives through the listener, so this method returns before any download
        // decision is made.
        GetAppInfoRepository.getSimpleAppInfoByPkgName(
            pkgName,
            object : GetAppInfoRepository.GetAppInfoListener {

                // The signature check below runs only when localSign is non-empty. That happens
                // only on the union-game path of startVerifyExternalService; the cache and
                // server-match paths pass "".
                override fun onSuccess(simpleAppInfo: SimpleAppInfoResp) {
                    GCLog.i(TAG, "startDownloadByNet onSuccess:$simpleAppInfo")
                    if (!localSign.isNullOrEmpty()) {
                        val simpleAppInfoSign = simpleAppInfo.apkSign
                        if (!simpleAppInfoSign.isNullOrEmpty()) {
                            // This is a case-insensitive substring match, so a server sign
                            // containing the local hash passes. For example, server "AB12CD" with
                            // local "ab12" passes. If the server apkSign is empty, the check is
                            // skipped and the download continues.
                            if (simpleAppInfoSign.contains(
                                    localSign,
                                    true
                                )
                            ) {
                                // Caching here lets a later request with the same externalId pass
                                // the cache check in startVerifyExternalService without a network
                                // call.
                                mExternalIdSignMap[externalId] = simpleAppInfoSign
                            } else {
                                GCLog.e(
                                    TAG,
                                    "startDownloadByNet $pkgName SIGN_VERIFICATION_FAIL"
                                )
                                (appScope).launch {
                                    GcDownInstallProxy.onPublishRemoteIpc(
                                        pkgName,
                                        RemoteError.SIGN_VERIFICATION_FAIL.code
                                    )
                                }
                                // Returning here stops the download after the failure has been
                                // published.
                                return
                            }
                        }
                    }
                    // Falls back to the requested package name so the converted app info always
                    // carries one.
                    if (simpleAppInfo.pName.isNullOrEmpty()) {
                        simpleAppInfo.pName = pkgName
                    }
                    simpleAppInfo.apply {
                        this.downloadInWifi = downloadInWifi
                    }
                    val appInfoData = TransToAppInfoHelper.transAppInfo(simpleAppInfo)
                    // An app info without apks cannot be downloaded. The user sees a toast and the
                    // caller receives APP_NOT_SUPPORT_DOWNLOAD.
                    if (appInfoData.apks.isNullOrEmpty()) {
                        GCLog.e(TAG, "downloadByNetJob app_not_support_download")
                        XToast.showShortToast(R.string.app_not_support_download)
                        (appScope).launch {
                            GcDownInstallProxy.onPublishRemoteIpc(
                                pkgName,
                                RemoteError.APP_NOT_SUPPORT_DOWNLOAD.code
                            )
                        }
                        return
                    }
                    val versionCode = PackageHelper.getInstalledApkVersionCode(pkgName)
                    // A download starts only when the installed version is lower. For example,
                    // installed 100 with server 101 downloads, while 101 against 101 does nothing.
                    // In that case no error is published to the caller.
                    if (versionCode < simpleAppInfo.verCode) {
                        appInfoData.isReplacedUp = 0
                        XDownloadInstallHelper.startDownload(
                            appInfoData, false, true
                        )
                    }
                }

                // Only logs, so on a request error the caller receives no RemoteError.
                override fun onError(simpleAppInfo: SimpleAppInfoResp) {
                    GCLog.e(TAG, "getSimpleAppInfoByPkgName $pkgName onError: $simpleAppInfo")
                }
            })
    }

    /**
     * 外部下载check白名单验签
     * @param externalId 游戏externalId
     * @param downloadPkgName 获取目标游戏链接游戏包名，为了回调给业务用
     * @param onVerifySuccessResult 验签成功回调，传递本地app签名字符串
     */
    private suspend fun startVerifyExternalService(
        externalId: String,
        downloadPkgName: String,
        onVerifySuccessResult: (localSign: String) -> Unit
    ) {
        // Runs on the IO dispatcher because it reads package signatures and makes a blocking
        // network call. Callbacks are invoked on that thread before this function returns.
        withContext(Dispatchers.IO) {
            // The agreement state is refreshed and checked again. HTTP_INTERCEPT is published only
            // if the request is still intercepted after the refresh.
            if (BootController.isAmsServiceIntercept()) {
                BootController.refreshGameAssistantAmsAgreed()
                if (BootController.isAmsServiceIntercept()) {
                    GCLog.e(TAG, "startVerifyDownload disagree privacy agreement")
                    GcDownInstallProxy.onPublishRemoteIpc(
                        downloadPkgName,
                        RemoteError.HTTP_INTERCEPT.code
                    )
                    return@withContext
                }
            }
            // externalId is used as the package name whose local SHA-256 signature is read.
            val localSign = ApkSignHelper.getAppSha256Str(AppContext.appContext, externalId)
            if (localSign.isNullOrEmpty()) {
                GCLog.e(
                    TAG,
                    "startVerifyDownload $externalId localSign isNullOrEmpty return"
                )
                GcDownInstallProxy.onPublishRemoteIpc(
                    downloadPkgName,
                    RemoteError.SIGN_VERIFICATION_FAIL.code
                )
                return@withContext
            }
            // On a cache hit with a matching sign, the network request is skipped. A missing or
            // non-matching cached sign falls through to the server request.
            if (mExternalIdSignMap.containsKey(externalId)) {
                val verificationSign = mExternalIdSignMap[externalId]
                if (!verificationSign.isNullOrEmpty() &&
                    verificationSign.contains(localSign, true)
                ) {
                    GCLog.d(TAG, "$externalId ,cache data verification is passed")
                    // Passes an empty sign because verification already succeeded, which makes
                    // startDownloadByNet skip its own signature check.
                    onVerifySuccessResult("")
                    return@withContext
                }
            }
            val appSignResp = NetRequestFactory.create<IAppInfo>()
                .getAppSignByPkgName(externalId)
            // A null response or one where isSuccess() is false goes to the error branch at the
            // end.
            if (appSignResp != null && appSignResp.isSuccess()) {
                val verificationSign = appSignResp.apkSign
                // A non-empty server sign that does not contain the local sign calls no callback
                // and publishes a sign verification failure.
                if (!verificationSign.isNullOrEmpty()) {
                    if (verificationSign.contains(localSign, true)) {
                        mExternalIdSignMap[externalId] = verificationSign
                        NetworkLoggerHelper.logInfoConcat(externalId, " ,data verification is passed", TAG)
                        onVerifySuccessResult("")
                    } else {
                        GCLog.e(TAG, "$externalId ,data verification fail")
                        GcDownInstallProxy.onPublishRemoteIpc(
                            downloadPkgName,
                            RemoteError.SIGN_VERIFICATION_FAIL.code
                        )
                    }
                } else {
                    // When the server returns no sign, only union games pass. They hand over the
                    // local sign so startDownloadByNet can match it against the app info's
                    // apkSign. Other games are only logged, with no RemoteError published.
                    if (appSignResp.isUnionGame == true) {
                        onVerifySuccessResult(localSign)
                    } else {
                        GCLog.e(TAG, "$externalId ,data verification fail")
                    }
                }
            } else {
                GCLog.e(TAG, "startVerifyDownload $downloadPkgName appSignResp error")
                // The intercept state is read again so a failed request caused by the privacy gate
                // reports HTTP_INTERCEPT instead of a sign failure.
                if (BootController.isAmsServiceIntercept()) {
                    GcDownInstallProxy.onPublishRemoteIpc(
                        downloadPkgName,
                        RemoteError.HTTP_INTERCEPT.code
                    )
                } else {
                    GcDownInstallProxy.onPublishRemoteIpc(
                        downloadPkgName,
                        RemoteError.SIGN_VERIFICATION_FAIL.code
                    )
                }
            }
        }
    }

    /**
     * 初始化
     */
    fun init() {
        GCLog.d(TAG, "ExDownloadHelper init")
        // Registers a provider that the transfer layer can query for the current privacy intercept
        // state.
        XDownloadTransfer.checkPrivacyAgreementState {
            BootController.isAmsServiceIntercept()
        }
        // ret becomes true only if verification calls the callback before
        // startVerifyExternalService returns. That happens synchronously inside withContext on the
        // cache, server-match and union-game paths.
        ExternalServiceUtils.checkWhitelist { externalId ->
            GCLog.i(TAG, "checkWhitelist externalId:$externalId")
            var ret = false
            // An empty externalId returns false without applying power or verifying.
            if (externalId.isNotEmpty()) {
                directApplyPowerKit()
                startVerifyExternalService(
                    externalId,
                    externalId,
                    onVerifySuccessResult = {
                        ret = true
                    })
            }
            ret
        }
        // Each emitted task is handled in onEach. Verification suspends there, so the next task
        // waits until the current verification ends. The app-info request in startDownloadByNet
        // completes later through its listener.
        XDownloadTransfer.serviceExternalTaskFlow
            .onEach {
                directApplyPowerKit()
                startVerifyExternalService(
                    it.externalId,
                    it.pkgName, onVerifySuccessResult = { localSign ->
                        startDownloadByNet(
                            it.externalId, it.pkgName, it.downloadInWifi, localSign
                        )
                    })
            }.launchIn(appScope)
    }
}
