/*
 * Fetches simple app info for a package from the server and turns it into a download, or reports
 * why it could not. The first overload handles push tasks in its own GetAppInfoListener. Fetch
 * errors and missing apks report failures. The replacement path compares installed and server
 * versions unless the server flags a replaced update. The plain push path downloads only when the
 * server version is newer. Codes sent to reportPushDownloadOfferStatus are -2 for a fetch error,
 * -3 for no apks, -4 for a declined replacement and -1 for no newer version. The second overload
 * passes caller options to DownloadByNetJobListener.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

/**
 * 通过网络拉取AppInfo下载
 * @param pkgName 需要触发替换升级的应用包名
 * @param isPushReplacedUp 是否推送触发替换升级，true：推送替换升级，false：推送静默下载
 * @param appName 应用名称
 * @param pushId 推送的id
 * @param pushNotifyType 推送的类型
 */
internal fun downloadByNetJob(
    pkgName: String, isPushReplacedUp: Boolean, appName: String?, pushId: Long,
    pushNotifyType: Int?
) {
    GCLog.i(PushDownloadHelper.TAG, "downloadByNetJob start:$pkgName ,isPushReplacedUp:$isPushReplacedUp")
    // Every download decision and failure report for this overload is made inside the listener
    // callbacks below.
    GetAppInfoRepository.getSimpleAppInfoByPkgName(pkgName,
        object : GetAppInfoRepository.GetAppInfoListener {
            // A failed fetch reports code -2, with whatever verCode the error response carries.
            override fun onError(simpleAppInfo: SimpleAppInfoResp) {
                GCLog.e(
                    PushDownloadHelper.TAG,
                    "getSimpleAppInfoByPkgName $pkgName onError: $simpleAppInfo"
                )
                PushDownloadHelper.reportPushDownloadOfferStatus(
                    pushId,
                    pushNotifyType,
                    pkgName,
                    simpleAppInfo.verCode,
                    0, -2,
                    null, null,
                    appName, null
                )
            }

            override fun onSuccess(simpleAppInfo: SimpleAppInfoResp) {
                GCLog.i(
                    PushDownloadHelper.TAG,
                    "getSimpleAppInfoByPkgName onSuccess:$simpleAppInfo"
                )
                // Blank name fields from the server fall back to the caller's pkgName and appName,
                // so the converted info and later reports still name the app.
                if (simpleAppInfo.pName.isNullOrEmpty()) {
                    simpleAppInfo.pName = pkgName
                }
                if (simpleAppInfo.apkName.isNullOrEmpty()) {
                    simpleAppInfo.apkName = appName
                }
                // Push downloads are set to WiFi-only before conversion, whatever the server
                // returned.
                simpleAppInfo.downloadInWifi = true
                val appInfo = TransToAppInfoHelper.transAppInfo(simpleAppInfo)
                appInfo.pushId = pushId
                // Without apks nothing can be installed, so code -3 is reported and a toast is
                // shown before returning.
                if (appInfo.apks.isNullOrEmpty()) {
                    GCLog.e(PushDownloadHelper.TAG, "downloadByNetJob app_not_support_download")
                    PushDownloadHelper.reportPushDownloadOfferStatus(
                        pushId,
                        pushNotifyType,
                        pkgName,
                        simpleAppInfo.verCode,
                        0, -3,
                        null, null,
                        appName, null
                    )
                    XToast.showShortToast(R.string.app_not_support_download)
                    return
                } else if (isPushReplacedUp) {
                    //推送替换升级逻辑
                    val localVersioncode = PackageHelper.getInstalledApkVersionCode(pkgName)
                    // Without the server flag, a replacement needs a local version from 1 up to
                    // one below the server version. For example, local 5 with server 7 downloads,
                    // while local 0 or local 7 reports -4 with the local version in the report.
                    val isReplacedUpdate = simpleAppInfo.isReplacedUpEnabled()
                    GCLog.i(
                        PushDownloadHelper.TAG,
                        "isReplacedUp=$isReplacedUpdate ,pkgName:$pkgName ,localVersioncode:$localVersioncode"
                    )
                    // A server-flagged replaced update starts whatever the local version is, with
                    // the fixed "F000" channel and a fresh request id.
                    if (isReplacedUpdate) {
                        TrackingChannelHelper.setChannelInfo(
                            appInfo,
                            "F000",
                            LocalReqIdUtils.getReqId()
                        )
                        XDownloadInstallHelper.startPushDownload(appInfo)
                    } else if (localVersioncode in 1 until simpleAppInfo.verCode) {
                        //正常替换升级逻辑，local为0时，是不支持替换升级的
                        XDownloadInstallHelper.startPushDownload(appInfo)
                    } else {
                        PushDownloadHelper.reportPushDownloadOfferStatus(
                            pushId, pushNotifyType,
                            pkgName, simpleAppInfo.verCode,
                            0, -4,
                            "localVersioncode:$localVersioncode", null,
                            simpleAppInfo.apkName, null
                        )
                    }
                } else {
                    //判断是有版本，才进行下载
                    val localVersioncode = PackageHelper.getInstalledApkVersionCode(pkgName)
                    GCLog.i(
                        PushDownloadHelper.TAG,
                        "localVersioncode:$localVersioncode ,netVerCode:${simpleAppInfo.verCode} " +
                                ",pushNotifyType:$pushNotifyType"
                    )
                    // This path needs only a lower local version, so local 0 with server 3 still
                    // downloads here, unlike the replacement path.
                    if (localVersioncode < simpleAppInfo.verCode) {
                        // Types 2, 7 and 3 get a download type converted from the notify type.
                        // Types 2 and 7 take default channel info, while type 3 adds push tracking
                        // parameters to the existing channel. Any other type, including null,
                        // keeps the values from conversion.
                        when (pushNotifyType) {
                            2 -> {
                                appInfo.downloadType =
                                    BizConstants.PushNotifyDownloadType.convertPushReverseDownLoadType(
                                        pushNotifyType
                                    )
                                TrackingChannelHelper.setChannelInfo(appInfo)
                            }
                            7 -> {
                                appInfo.downloadType =
                                    BizConstants.PushNotifyDownloadType.convertPushReverseDownLoadType(
                                        pushNotifyType
                                    )
                                TrackingChannelHelper.setChannelInfo(appInfo)
                            }
                            3 -> {
                                appInfo.downloadType =
                                    BizConstants.PushNotifyDownloadType.convertPushReverseDownLoadType(
                                        pushNotifyType
                                    )
                                appInfo.channelInfo =
                                    TrackingChannelHelper.getPushTrackingParameter(
                                        appInfo.channelInfo,
                                        pushNotifyType
                                    )
                            }
                        }
                        //普通替换升级
                        appInfo.isReplacedUp = 0
                        // isReplacedUp has just been set to 0 for every notify type, so this path
                        // never starts a replacement install.
                        XDownloadInstallHelper.startPushDownload(appInfo)
                    } else {
                        // An equal or higher local version reports -1 together with the local
                        // version code.
                        PushDownloadHelper.reportPushDownloadOfferStatus(
                            pushId, pushNotifyType,
                            pkgName, simpleAppInfo.verCode,
                            0, -1,
                            "localVersioncode:$localVersioncode", null,
                            appName, null
                        )
                    }
                }
            }
        })
}

/**
 * Non-push overload: the download options, the reporting flag and the optional start callback go
 * unchanged to DownloadByNetJobListener, which receives the fetch result.
 */
internal fun downloadByNetJob(
    pkgName: String,
    downloadInWifi: Boolean,
    isAuto: Boolean,
    channelInfo: String,
    isShowWifiDownloadTip: Boolean,
    enableReport: Boolean,
    startListener: (() -> Unit)?
) {
    GCLog.i(XDownloadInstallHelper.TAG, "downloadByNetJob start:$pkgName")
    GetAppInfoRepository.getSimpleAppInfoByPkgName(
        pkgName,
        DownloadByNetJobListener(
            pkgName,
            downloadInWifi, isAuto, channelInfo,
            isShowWifiDownloadTip, enableReport,
            startListener
        )
    )
}
