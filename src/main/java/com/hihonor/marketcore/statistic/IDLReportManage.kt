/*
 * Declares the reporting contract for the download and install lifecycle. It also covers
 * self-update, uninstall, silent-update tracks and speed samples. Most methods take a
 * DownloadEventInfo, and failures also take a DlInstResponse. Others take only strings, ints or
 * insertion-ordered LinkedHashMap payloads. Many parameters carry Kotlin defaults (isFusion false,
 * codes -1, strings empty or null), so callers may pass only the event. Nothing in the signatures
 * fixes a call order.
 */
package com.hihonor.marketcore.statistic

import android.app.Activity
import com.hihonor.appmarket.bean.DiffApkInfo
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.download.DownloadState
import java.util.AbstractMap
import java.util.LinkedHashMap

/**
 * Defaults declared here apply to every implementation, since Kotlin forbids overriding functions
 * from redeclaring default values.
 */
interface IDLReportManage {

    /**
     *下载事件上报
     */
    fun reportDownloadStart(eventInfo: DownloadEventInfo?,isFusion: Boolean = false)

    /**
     * 下载开始上报
     */
    fun reportDownloadBegin(eventInfo: DownloadEventInfo)

    /**
     * 下载成功runk上报
     */
    fun reportDownloadSuccess(eventInfo: DownloadEventInfo?,isFusion: Boolean = false)

    /**
     * 下载失败上报
     */
    fun reportDownloadFail(eventInfo: DownloadEventInfo, response: DlInstResponse, eventId: String? = null, isFusion: Boolean = false)

    /**
     * 下载暂停runk上报
     */
    fun reportDownloadPause(eventInfo: DownloadEventInfo, responseCode: Int = -1, reason: String? = null)

    /**
     * Pause and resume share this one entry, chosen by isResume; responseCode has no default here,
     * unlike the -1 of reportDownloadPause.
     */
    fun reportDownloadPauseResume(eventInfo: DownloadEventInfo, isResume: Boolean, reason: String?, responseCode: Int,isPower: Boolean = false)

    fun reportDownloadResume(eventInfo: DownloadEventInfo, reason: String? = null,isPower: Boolean = false)

    /**
     * 下载取消上报
     */
    fun reportDownloadCancel(eventInfo: DownloadEventInfo, response: DlInstResponse)

    /**
     * 下载任务数据异常
     */
    fun reportDownloadInfoError(message: String, errInfo: String)

    /**
     * adMap is typed as java.util.AbstractMap, so a HashMap or LinkedHashMap may be passed;
     * eventInfo and appInfo may both be null.
     */
    fun reportDownloadLaunch(eventInfo: DownloadEventInfo?, appInfo: BaseAppInfo?, adMap: AbstractMap<String, String>)

    /**
     * Takes a non-null task id with the DownloadState it reached.
     */
    fun onStateOccurred(taskId:String,state: DownloadState)

    /**
     * Here the task id may be null; the map is a LinkedHashMap, so its entries keep insertion
     * order.
     */
    fun addDownloadStatistics(taskId:String?, map: LinkedHashMap<String, String>)

    /**
     * 开始安装请求runk上报
     */
    fun reportInstallStart(eventInfo: DownloadEventInfo?  ,fileMsg: String?)

    /**
     * 开始安装结果runk上报
     */
    fun reportInstallResult(eventInfo: DownloadEventInfo?,installTime:Long,systemInstallRealTime: Long = -1L,isFusion: Boolean = false)

    /**
     * isDiff is required while diffApkInfo defaults to null, so a diff failure may be reported
     * without its DiffApkInfo.
     */
    fun reportInstallFail(eventInfo: DownloadEventInfo, response: DlInstResponse,isDiff :Boolean, isFusion: Boolean = false, diffApkInfo: DiffApkInfo? = null)

    /**
     * 安装限制检查结果
     */
    fun reportInstallLimitation(eventInfo: DownloadEventInfo, response: DlInstResponse)

    /**
     * 自更新安装失败runk上报
     */
    fun reportSelfUpdateInstallFail(versionCode: Int,error_code: String)

    /**
     * 自更新安装成功runk上报
     */
    fun reportSelfUpdateInstall(versionCode: Int,dlId: String?)

    /**
     * isProhibit is the only required flag; firstPageCode may be null.
     */
    fun reportSysInstalledAppsPermDialog(isProhibit: Boolean,firstPageCode: String?)

    /**
     * Takes plain package, version, code and message values, needing no DownloadEventInfo or
     * DlInstResponse.
     */
    fun reportCommonInstallError(packageName: String,versionCode: Int,code: Int,message: String)

    /**
     * 卸载事件上报
     */
    fun reportUninstall(eventId: String,app_package: String?,app_version: String?,error_code: String?,app_uninstall_source_flag: Boolean,isReplace: Boolean)

    /**
     * 异常任务事件统计
     */
    fun reportGarbageTask(eventMap: LinkedHashMap<String, String>)

    /**
     * 下载进度速度上报
     */
    fun reportSpeed(eventInfo: DownloadEventInfo? ,realSpeedStr: String, appSpeedStr: String, dlReportType: Int)

    /**
     * 参数设置
     */
    fun setLaunchData(activity: Activity? = null, caller:String? = "",launchPackage: String = "", launchType: String = "",launchSource: String = "", paperId: String = "", strategyGroupId: String = "", strategyId: String = "", pushId:String = "", pushLandPageType: String = "",
                      contentId: String = "", strategyBusiness: String = "", strategyType: String = "", commonNotifyId: String = "")

    /**
     * versionCode and localVersion are nullable Ints, so either version may be absent.
     */
    fun installExistPackageReport(dialogType: String, eventType: String,firstPageCode:String?,
                                  packageName: String?, versionCode: Int?,localVersion:Int?)

    /**
     * Generic entry taking an event id and an ordered key-value map.
     */
    fun report(eventId: String, eventMap: LinkedHashMap<String, String>)

    /**
     * 黑名单隔离后的apk相关信息回传
     */
    fun reportBlackDetachTrack(date: String, reportData: String)

    /**
     * 静默升级日志上送
     */
    fun reportSilentTrack(date: String, reportData: String, auPackageType: Int)

    /**
     * 静默更新任务日志上送
     */
    fun reportSilentDownload(date: String,taskIDs: String? = "", silentDownloadStart: String? = "", silentDownloadPause: String? = "")

    /**
     * 静默更新任务下载中上报
     */
    fun reportSilentDownloading(eventType: String, isUpdating: Boolean, downloadData: String, temperature: String)
    /**
     * 静默更新任务开始下载上报
     */
    fun reportSilentDownloadStart(eventType: String, isUpdating: Int = -1,isCharging: Int = -1,
                                  downloadId:String? = "",temperature:String = "", power:String = "")
}
