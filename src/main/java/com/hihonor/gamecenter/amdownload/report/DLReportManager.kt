/*
 * Implements IDLReportManage mostly by relaying selected download events to callbacks held by
 * AMDownloadManager. Download start, success and failure go to a per-package callback looked up by
 * package name, and install start and failure go to the single install callback. Download begin is
 * passed on to marketDownloadReport. Most other report methods have empty bodies. The public
 * get*Statistics helpers build ordered LinkedHashMaps of report fields, and several take their
 * download figures through addDownloadStatistics from DownloadStatisticsManager, the store that
 * onStateOccurred feeds.
 */
package com.hihonor.gamecenter.amdownload.report

import android.app.Activity
import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.bean.DiffApkInfo
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.BaseAppInfo
import com.hihonor.appmarket.utils.StorageUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.distribute.pm.util.InstallLibUtil
import com.hihonor.gamecenter.amdownload.AMDownloadManager
import com.hihonor.gamecenter.amdownload.core.marketDownloadReport
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.download.DownloadState
import com.hihonor.marketcore.download.DownloadStatisticsManager
import com.hihonor.marketcore.profile.ProfileInfo
import com.hihonor.marketcore.profile.ProfileManager
import com.hihonor.marketcore.statistic.IDLReportManage
import com.hihonor.marketcore.vdex.VDexFileInfo
import com.hihonor.marketcore.vdex.VDexFileManager
import java.util.AbstractMap
import java.util.HashMap
import java.util.LinkedHashMap

object DLReportManager : IDLReportManage {
    const val TAG = "DLReportManager"

    override fun setLaunchData(
        activity: Activity?, caller: String?, launchPackage: String, launchType: String, launchSource: String,
        paperId: String, strategyGroupId: String, strategyId: String,
        pushId: String, pushLandPageType: String, contentId: String, strategyBusiness: String, strategyType: String,
        commonNotifyId: String) {
    }

    override fun reportSilentDownload(
        date:String,taskIDs:String?,silentDownloadStart:String?,silentDownloadPause:String?) {}

    override fun reportSilentDownloading(
        eventType: String, isUpdating: Boolean, downloadData: String,
        temperature: String
    ) {

    }

    override fun reportSilentDownloadStart(
        eventType: String, isUpdating: Int, isCharging: Int,
        downloadId: String?, temperature: String, power: String
    ) {

    }

    override fun reportDownloadLaunch(eventInfo: DownloadEventInfo?, appInfo: BaseAppInfo?, adMap: AbstractMap<String, String>) {
        // dos nothing
    }

    override fun reportDownloadBegin(eventInfo: DownloadEventInfo) {
        val pkgName = eventInfo.pkgName
        val state = getDefaultStatistics(eventInfo)
        GCLog.i(TAG, "reportDownloadBegin:$pkgName ,${eventInfo.taskId}")
        // 下载开始
        marketDownloadReport.reportDownloadBegin(eventInfo)
    }

    override fun reportDownloadStart(eventInfo: DownloadEventInfo?, isFusion: Boolean) {
        val pkgName = eventInfo?.pkgName
        GCLog.d(TAG, "reportDownloadStart:$pkgName")
        // The callback is looked up by package name, which is null when eventInfo is null, and
        // nothing is called when no callback is registered.
        val callback = AMDownloadManager.getDlCallback(pkgName)
        callback?.onDownloadStart(pkgName)
    }

    override fun reportDownloadSuccess(eventInfo: DownloadEventInfo?, isFusion: Boolean) {
        val pkgName = eventInfo?.pkgName
        GCLog.d(TAG, "reportDownloadSuccess:$pkgName")
        // 下载成功打点
        val callback = AMDownloadManager.getDlCallback(pkgName)
        if (callback != null) {
            val ext = HashMap<String,String>()
            // The task id goes to the callback under am_download_task_id, falling back to an empty
            // string when eventInfo or its taskId is null.
            ext["am_download_task_id"] = eventInfo?.taskId ?: ""
            callback.onDownloadSuccess(eventInfo, ext)
        }
    }

    override fun installExistPackageReport(
        dialogType: String, eventType: String, firstPageCode: String?,
        packageName: String?, versionCode: Int?, localVersion: Int?
    ) {
    }


    override fun reportDownloadPause(
        eventInfo: DownloadEventInfo,
        responseCode: Int,
        reason: String?
    ) {
        // dos nothing
    }

    override fun reportDownloadResume(
        eventInfo: DownloadEventInfo,
        reason: String?,
        isPower: Boolean
    ) {
        // Delegates with responseCode -1, and reportDownloadPauseResume returns at once for this
        // app's own package.
        reportDownloadPauseResume(eventInfo, isResume = true, reason, -1, isPower)
    }

    override fun reportDownloadCancel(eventInfo: DownloadEventInfo, response: DlInstResponse) {
        val state = getDefaultStatistics(eventInfo)
    }

    override fun reportDownloadFail(
        eventInfo: DownloadEventInfo,
        response: DlInstResponse,
        eventId: String?,
        isFusion: Boolean
    ) {
        // A response code of 401 ends the method before the package's callback is told of the
        // failure.
        if (response.code == 401) {
            return
        }
        val callback = AMDownloadManager.getDlCallback(eventInfo.pkgName)
        callback?.onDownloadFail(response)
        val state = getDefaultStatistics(eventInfo)
    }

    override fun reportDownloadInfoError(message: String, errInfo: String) {

    }

    override fun reportInstallStart(eventInfo: DownloadEventInfo?, fileMsg: String?) {
        // A null eventInfo skips the install callback entirely, because onStart needs a non-null
        // event.
        if (eventInfo != null) {
            AMDownloadManager.getOnInstallCallback()?.onStart(eventInfo)
        }

    }

    override fun reportInstallFail(eventInfo: DownloadEventInfo, response: DlInstResponse, isDiff: Boolean, isFusion: Boolean, diffApkInfo: DiffApkInfo?) {
        // Only the response reaches the install callback, and isDiff, isFusion and diffApkInfo are
        // not passed on.
        AMDownloadManager.getOnInstallCallback()?.onFailed(response)
    }

    override fun report(eventId: String, eventMap: LinkedHashMap<String, String>) {
    }

    override fun reportUninstall(eventId: String,
        app_package: String?,
        app_version: String?,
        error_code: String?,
        app_uninstall_source_flag: Boolean,
        isReplace: Boolean) {
    }

    override fun addDownloadStatistics(taskId: String?, map: LinkedHashMap<String, String>) {
        // The map is left untouched when taskId is null or empty, or when
        // DownloadStatisticsManager has no record for that task.
        if (taskId.isNullOrEmpty()) return
        val statistics = DownloadStatisticsManager.getDownloadStatistics(taskId) ?: return
        // Writes nine dl_* entries from the task's statistics record, each converted with
        // toString, and replaces any entries the caller already put under the same keys.
        map["dl_pre_finish_state"] = statistics.getPreFinishState().value.toString()
        map["dl_progress"] = statistics.getProgress().toString()
        map["dl_total_time"] = statistics.getTotalTimeInSecond().toString()
        map["dl_download_time"] = statistics.getDownloadTimeInSecond().toString()
        map["dl_download_speed"] = statistics.getDownloadSpeed().toString()
        map["dl_dead_time"] = statistics.getDeadTimeInSecond().toString()
        map["dl_pause_for_waiting_time"] = statistics.getPauseForWaitingTimeInSecond().toString()
        map["dl_pause_for_network_time"] = statistics.getPauseForNetworkTimeInSecond().toString()
        map["dl_pause_by_user_time"] = statistics.getPauseByUserTimeInSecond().toString()
        GCLog.d(TAG, "addDownloadStatistics:$map")
    }

    /**
     * Returns null for a null event. Otherwise it returns a map that may stay empty when the task
     * has no statistics record.
     */
    fun getDefaultStatistics(eventInfo: DownloadEventInfo?): LinkedHashMap<String, String> ?{
        if (eventInfo == null) {
            return null
        }
        val map = LinkedHashMap<String, String>()
        addDownloadStatistics(eventInfo.taskId, map)
        return map
    }

    fun getDownloadSuccessStatistics(eventInfo: DownloadEventInfo?): LinkedHashMap<String, String> ?{
        // Downloads of this app's own package get null rather than a map, so they carry no success
        // statistics.
        if (eventInfo == null || eventInfo.pkgName.equals(getGCPackageName())) {
            return null
        }

        val map = LinkedHashMap<String, String>()
        val profileInfo = ProfileManager.queryProfile(eventInfo.pkgName, eventInfo.versionCode)
        // profile_done is "1" only when a profile exists for this package and version with the
        // download-success status. A missing profile gives "0", and vdex_done follows the same
        // rule below.
        map["profile_done"] = if (profileInfo?.status == ProfileInfo.PROFILE_STATUS_DOWNLOAD_SUCCESS) "1" else "0"
        val vdexInfo = VDexFileManager.queryVDexFile(eventInfo.pkgName, eventInfo.versionCode)
        map["vdex_done"] = if (vdexInfo?.statusCode == VDexFileInfo.V_DEX_STATUS_DOWNLOAD_SUCCESS) "1" else "0"
        // Added after the two flags, so in the returned map profile_done and vdex_done come before
        // the dl_* entries.
        addDownloadStatistics(eventInfo.taskId, map)
        return map
    }

    fun getInstallStartStatistics(eventInfo: DownloadEventInfo?): LinkedHashMap<String, String> ?{
        if (eventInfo == null) {
            return null
        }

        val map = LinkedHashMap<String, String>()
        // A null fileName is stored as an empty string, so file_msg is always present.
        map["file_msg"] = eventInfo.fileName ?: ""
        // Any Throwable from the storage queries is logged and swallowed. The map keeps the
        // entries added before the failure, so if only the available-size query fails,
        // total_storage_size is still reported.
        try {
            val totalStorage: Long = StorageUtils.getTotalInternalMemorySize()
            map["total_storage_size"] = totalStorage.toString()
            val availableStorage: Long = StorageUtils.getAvailableInternalMemorySize()
            map["available_storage_size"] = availableStorage.toString()
        } catch (e: Throwable) {
            GCLog.e("AMDownload", "reportInstallStart: e is ${e.message}")
        }
        return map
    }

    fun getInstallSuccessStatistics(taskId: String?): LinkedHashMap<String, String> ?{
        if (taskId.isNullOrEmpty()){
            return null
        }
        // One end time is shared by both durations, so they are measured against the same instant.
        val endInstallTime: Long = System.currentTimeMillis()
        val startInstallCurrentTime = InstallLibUtil.getStartTime(taskId)
        var installAllTime = 0L
        // A start time of zero or less leaves the duration at 0. For example, a start of 1000 with
        // an end of 4500 gives 3500, while a missing start gives 0.
        if (startInstallCurrentTime > 0L) {
            installAllTime = endInstallTime - startInstallCurrentTime
        }

        val installStartTime = InstallLibUtil.getStartSystemTime(taskId)
        var installSystemTime = 0L
        if (installStartTime > 0L) {
            installSystemTime = endInstallTime - installStartTime
        }

        val map = LinkedHashMap<String, String>()
        // Each key is added only when its duration is positive, so the result can be an empty but
        // non-null map.
        if (installAllTime > 0L){
            map["install_time"] = installAllTime.toString()  // cur过程耗时
        }

        if (installSystemTime > 0L){
            map["install_real_time"] = installSystemTime.toString()  // 系统安装接口耗时
        }
        GCLog.i("AMDownload", "installSuccess: taskId is $taskId, installAllTime is $installAllTime" +
            ", installSystemTime is $installSystemTime")
        return map
    }

    override fun reportDownloadPauseResume(eventInfo: DownloadEventInfo, isResume: Boolean, reason: String?, responseCode: Int, isPower: Boolean) {
        // Events for this app's own package return before any statistics are gathered.
        if (eventInfo.pkgName == getGCPackageName()) return
        val state = getDefaultStatistics(eventInfo)
    }

    override fun reportInstallResult(eventInfo: DownloadEventInfo?, installTime: Long, systemInstallRealTime: Long, isFusion: Boolean) {
    }

    override fun reportInstallLimitation(eventInfo: DownloadEventInfo, response: DlInstResponse) {
    }

    override fun reportSelfUpdateInstallFail(versionCode: Int, error_code: String) {
    }

    override fun reportSelfUpdateInstall(versionCode: Int, dlId: String?) {
    }

    override fun reportSpeed(eventInfo: DownloadEventInfo?, realSpeedStr: String, appSpeedStr: String, dlReportType: Int) {
        // An empty realSpeedStr or a null event skips the statistics lookup.
        if (eventInfo != null && !TextUtils.isEmpty(realSpeedStr)) {
            val state = getDefaultStatistics(eventInfo)
        }
    }

    override fun reportSilentTrack(
        date: String, reportData: String, auPackageType: Int) {

    }

    override fun reportBlackDetachTrack(
        date: String,
        reportData: String
    ) {
    }

    override fun reportSysInstalledAppsPermDialog(
        isProhibit: Boolean,
        firstPageCode: String?
    ) {

    }

    override fun reportGarbageTask(eventMap: LinkedHashMap<String, String>) {

    }

    override fun reportCommonInstallError(packageName: String, versionCode: Int, code: Int, message: String) {
    }

    override fun onStateOccurred(taskId: String, state: DownloadState) {
        // Forwards each task state change to DownloadStatisticsManager, the store
        // addDownloadStatistics later reads by task id.
        DownloadStatisticsManager.onStateOccurred(taskId, state)
    }

    // 获取GC包名
    private fun getGCPackageName(): String {
        // The running application's package name, compared with eventInfo.pkgName to leave this
        // app's own downloads out of success statistics and pause/resume handling.
        return BaseApplication.mApplicationContext.applicationContext.packageName
    }
}
