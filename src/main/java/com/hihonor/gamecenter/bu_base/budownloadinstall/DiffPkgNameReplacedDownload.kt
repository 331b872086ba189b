/*
 * Builds a silent-update download task from push data, for a package that replaces an installed
 * package with a different name. If the version is missing or the apks JSON gives nothing, a
 * failure report is sent. Otherwise an AppInfoBean is assembled and verified. It is then either
 * downloaded now or cached through PushReplaceUpSPManager, where checkPushSilentUpdate picks it up
 * later.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ApkDetails
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.bu_base.manager.PushReplaceUpSPManager
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import unnamed.NetworkLoggerHelper

/**
 * 异名替换升级提供下载任务
 * @param pkgName 升级的包
 * @param verCode 升级的目标版本
 * @param replaceTargetPackageName 被替换的包名
 * @param apksJson json形式的apks对像
 * @param appName 应用名称
 * @param iconUrl 应用图标
 * @param replaceHighVersionEnable 是否支持将当前版本替换成高版本
 * @param pushId 推送的id
 */
fun diffPkgNameReplacedDownload(
    pkgName: String, verCode: Int?, replaceTargetPackageName: String?,
    apksJson: String?, appName: String?, iconUrl: String?,
    replaceHighVersionEnable: Int?, pushId: Long
) {
    GCLog.i(
        PushDownloadHelper.TAG, "diffPkgNameReplacedDownload pkgName:$pkgName " +
                ",verCode:$verCode ,replaceTargetPackageName:$replaceTargetPackageName"
    )
    // transApks may give null or an empty array, and the next check rejects both.
    val apks: Array<ApkDetails>? = TransToAppInfoHelper.transApks(apksJson)
    // With nothing to download, this reports notify type 4 and code -3. verCode may still be null
    // in the report.
    if (verCode == null || apks.isNullOrEmpty()) {
        GCLog.i(PushDownloadHelper.TAG, "diffPkgNameReplacedDownload pkgName:$pkgName apks isNullOrEmpty")
        PushDownloadHelper.reportPushDownloadOfferStatus(
            pushId,
            4, pkgName, verCode,
            0, -3,
            replaceTargetPackageName, null, appName, null
        )
        return
    }
    // isReplacedUp = 1 together with the replaced package name marks this as a replacement
    // install. The download is WiFi-only and typed as a silent update.
    val info = AppInfoBean().apply {
        name = appName
        packageName = pkgName
        this.versionCode = verCode
        imgUrl = iconUrl
        this.apks = apks
        channelInfo = TrackingChannelHelper.getPushTrackingParameter(
            null,
            4
        )
        downloadInWifi = true
        downloadType = ReportDownloadType.SILENT_UPDATE.code
        isReplacedUp = 1
        this.replaceTargetPackageName = replaceTargetPackageName
        this.replaceHighVersionEnable = replaceHighVersionEnable
        this.pushId = pushId
    }
    // Only 200 counts as a pass. Any other code is logged and sent as the failure code in the
    // report below.
    val checkResult = DownloadInstallDataConvertHelper.verifyAndSetDownloadState(info)
    if (checkResult == 200) {
        // When the conditions do not hold, the JSON is cached under pkgName. A later
        // checkPushSilentUpdate call starts it with the same-name tasks.
        if (PushDownloadHelper.isMeetUpdateCondition()) {
            //自看有下载条件判断接口，可以直接下载
            XDownloadInstallHelper.startPushDownload(info)
        } else {
            //缓存起来，当满足条件时再触发，与同名替换逻辑一致
            PushReplaceUpSPManager.putDiffPkgNameTaskJson(pkgName, GsonUtil.toJson(info))
        }
    } else {
        NetworkLoggerHelper.logWarnInt(
            "diffPkgNameReplacedDownload verifySync fail:", checkResult, PushDownloadHelper.TAG
        )
        PushDownloadHelper.reportPushDownloadOfferStatus(
            pushId, 4,
            pkgName, verCode,
            0, checkResult,
            null, replaceTargetPackageName,
            appName, null
        )
    }
}
