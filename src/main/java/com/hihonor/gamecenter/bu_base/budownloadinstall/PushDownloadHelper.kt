package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.manager.PushReplaceUpSPManager
import com.hihonor.gamecenter.bu_base.push.ExtraParamData
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper

object PushDownloadHelper {
    fun reserveDownload(
        apksJson: String,
        extraBean: ExtraParamData?,
        pushNotifyType: Int,
        verCode: Int?,
        pkgName: String?,
        pushId: Long,
        appName: String?,
        isAutoInstall: Boolean,
        iconUrl: String?,
        extraParam: String?,
        calendarPackageName: String?
    ) {
        // All work runs on the IO dispatcher in appScope, so the caller returns at once and apk
        // parsing stays off the calling thread.
        appScope.launch(Dispatchers.IO) {
            val apks = TransToAppInfoHelper.transApks(apksJson)
            // When extraBean or its orderType is null, orderType falls back to 2.
            val orderType = extraBean?.orderType ?: 2
            // The id sent with the download depends on the push type: types 2 and 10 take
            // configId, type 7 takes applyId, and any other type, or a missing value, gives an
            // empty string.
            val applyId =
                when (pushNotifyType) {
                    2 -> extraBean?.configId
                    7 -> extraBean?.applyId
                    10 -> extraBean?.configId
                    else -> ""
                }
                    ?: ""
            // verCode==null 或 apks==null 或 apks集合 数量 ==0,在网络请求下载
            if (verCode == null || apks == null || apks.isEmpty()) {
                startDownloadByNet(appName, pkgName, false, pushNotifyType, pushId)
            } else {
                val localVersioncode = PackageHelper.getInstalledApkVersionCode(pkgName)
                GCLog.i(
                    TAG,
                    "reserveDownload() localVersioncode is: $localVersioncode ,netVerCode is: $verCode"
                )

                // Only a strictly newer pushed version is downloaded. An equal or lower one is
                // reported with status -1 and the installed version code.
                if (localVersioncode < verCode) {
                    if (pushNotifyType == 6) {
                        // 大游戏的下载流程：需要日历且日历未安装时推送下载，否则上报取消
                        appScope.launch(Dispatchers.IO) {
                            CalendarScheduleHelper.queryWhetherExistHCalendar(appName, pkgName) {
                                val calendarAppInfo =
                                    calendarPackageName?.let { InstallHelper.getAppInfo(AppContext.appContext, it) }
                                val hInstalled = calendarAppInfo != null
                                GCLog.i(
                                    TAG,
                                    "reserveDownload() cloudName:$appName , isExistHCalendar $it , calendarPackageName:$calendarPackageName , hInstalled:$hInstalled"
                                )

                                // The download goes ahead only when the query reports true and
                                // calendarPackageName does not resolve to an installed app. A null
                                // calendarPackageName counts as not installed.
                                if (it && !hInstalled) {
                                    startPushDownload(
                                        appName,
                                        pkgName,
                                        verCode,
                                        iconUrl,
                                        apks,
                                        pushNotifyType,
                                        pushId,
                                        calendarPackageName,
                                        extraParam,
                                        applyId
                                    )
                                } else {
                                    // Every other outcome of the calendar check is reported as
                                    // cancelled with status -5, and the reservation status is
                                    // uploaded.
                                    reportPushDownloadOfferStatus(
                                        pushId,
                                        pushNotifyType,
                                        pkgName,
                                        verCode,
                                        0,
                                        -5,
                                        "cancelHCalendar:$appName",
                                        appName,
                                        source =
                                        getReserveSource(
                                            pushNotifyType,
                                            apksJson,
                                            isAutoInstall,
                                            pushId,
                                        ),
                                    )

                                    pkgName?.let {
                                        ReserveHelper.uploadReserveOnlineStatusResult(
                                            it,
                                            1,
                                            orderType,
                                            "",
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        startPushDownload(
                            appName,
                            pkgName,
                            verCode,
                            iconUrl,
                            apks,
                            pushNotifyType,
                            pushId,
                            null,
                            extraParam,
                            applyId,
                        )
                    }
                } else {
                    GCLog.e(
                        TAG,
                        "reserveDownload() curVerCode must be higher than localVersioncode,but curVerCode is: $verCode, localVersioncode is: $localVersioncode so return!"
                    )
                    reportPushDownloadOfferStatus(
                        pushId,
                        pushNotifyType,
                        pkgName,
                        verCode,
                        0,
                        -1,
                        "localVersioncode:$localVersioncode",
                        null,
                        appName,
                        source = getReserveSource(pushNotifyType, apksJson, isAutoInstall, pushId)
                    )
                    // Only type 6 pushes upload the reservation status when the version check
                    // fails.
                    if (pushNotifyType == 6) {
                        pkgName?.let {
                            ReserveHelper.uploadReserveOnlineStatusResult(
                                it,
                                1,
                                orderType,
                                applyId,
                            )
                        }
                    }
                }
            }
        }
    }

    fun sameVerReplacedDownload(pkgName: String, appName: String?, pushId: Long) {
        appScope.launch(Dispatchers.IO) {
            LogRegistryHelper.logInfoString("sameVerReplacedDownload pkgName:", pkgName, TAG)
            // If the update condition is not met, the package name and pushId are stored so the
            // download can happen later.
            if (isMeetUpdateCondition()) {
                startDownloadByNet(appName, pkgName, true, null, pushId)
            } else {
                PushReplaceUpSPManager.putSameVerPkgName(pkgName, pushId)
            }
        }
    }

    fun resumeReserveDownload() {
        appScope.launch(Dispatchers.IO) {
            // Reserved downloads resume only on Wi-Fi. On any other network nothing resumes and
            // only a log line is written.
            if (NetworkHelper.isWifiNetWork()) {
                GcDownInstallProxy.resumeReserveDownload()
            } else {
                GCLog.i(TAG, "resumeReserveDownload no wifi network")
            }
        }
    }
}
