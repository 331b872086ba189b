/*
 * Decides whether a downloaded package may be installed silently, starts that install, and records
 * failed installs. checkSilentInstall runs an ordered chain of checks. Any check that rejects the
 * package first calls silentInstallFail, which marks the entity failed, saves it, may retry, keeps
 * or deletes the package, publishes the new state and shows a toast. Only packages with
 * isGCDownloadLib set are dispatched to InstallDispatcher here. Failures reported by
 * AMDownloadManager arrive through the callback registered in init. Separate helpers mark
 * installing state, sync install results on IO and prune failed packages older than three days.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.app.usage.UsageStats

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.amdownload.AMDownloadManager
import com.hihonor.gamecenter.amdownload.callback.IInstallCallback
import com.hihonor.gamecenter.base_installer.InstallDispatcher
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_installer.core.InstallTaskManager
import com.hihonor.gamecenter.base_installer.utils.isPatchInstallErrorCode
import com.hihonor.gamecenter.base_installer.utils.notDeleteApkFile
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.hasInstallAppReverseType
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppUseUtil
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.com_utils.utils.UninstallCapabilityDetector
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.task.DownloadTask
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.DownloadFileHelper
import com.hihonor.gamecenter.download.utils.XAppContext
import com.hihonor.gamecenter.download.utils.getInstalledApkVersionCode
import com.hihonor.gamecenter.download.utils.removeAMInstalledCache
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadInstallToastUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallSPHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.PowerKitHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.TransferEntityUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.getOuterInstalledMsg
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.getInstallErrorApkFiles
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.putInstallErrorApkFiles
import com.hihonor.gamecenter.sharedir.ShareDirManager
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.cache.DataHolder

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import unnamed.LogRegistryHelper

object InstallTaskHelper {

    val TAG: String = InstallTaskHelper::class.java.simpleName
    /**
     * Plain CoroutineScope on the IO dispatcher. Work started from the AM failure callback and the
     * target uninstall runs here. Because it is an internal var, other code in the module can
     * replace it.
     */
    internal var mIoScope = CoroutineScope(Dispatchers.IO)
    /**
     * Predicate used by checkSilentInstall for reserve-type downloads; a true answer rejects the
     * install with code 27. Until checkReserveInstallState replaces it, the default returns true
     * for every package.
     */
    private var mReserveInstallState: suspend (pkgName:String, applyId:String?) -> Boolean = { _, _ -> true }
    /**
     * 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which still fits in an Int.
     */
    private const val DELETE_FILE_INTERVAL_TIME = 3 * 24 * 60 * 60 * 1000 //最近3天安装失败的文件不删除
    /**
     * Used both as the errorMsg of fail code 30 and as error_msg in the alternative-download
     * report.
     */
    private const val INSTALL_ERROR_MSG_MISMATCH_WITH_TARGET_PACKAGE_NAME = "mismatch_with_target_package_name_in_alternative_download"

    /**
     * Takes effect on the next checkSilentInstall call; a check already in progress may still see
     * the previous predicate.
     */
    fun checkReserveInstallState(reserveInstallState: suspend (pkgName:String, applyId:String?) -> Boolean) {
        mReserveInstallState = reserveInstallState
    }

    /**
     * Runs once, on first access to the object, so the failure callback is registered once per
     * process.
     */
    init {
        AMDownloadManager.registerAllInstallFailedCallback(object : IInstallCallback {
            override fun onStart(eventInfo: DownloadEventInfo) {
                GCLog.i(TAG, "am install start ,${eventInfo.pkgName}")
            }

            override fun onFailed(response: DlInstResponse) {
                amInstallFailed(response, true)
            }

            override fun onBeforeCheck(response: DlInstResponse) {
                // Only second codes 10001 and 10002 are handled before the check, and they are not
                // reported; every other code is ignored here.
                when (response.secondCode) {
                    10001,
                    10002 -> {
                        amInstallFailed(response, false)
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * The !! throws if packageName is null, before the empty check is reached. An empty name is
     * logged and dropped. Otherwise the work is launched on mIoScope and this method returns at
     * once.
     */
    private fun amInstallFailed(response: DlInstResponse, isReport: Boolean) {
        val pkgName: String = response.packageName!!
        if (pkgName.isEmpty()) {
            GCLog.e(TAG, "am install fail pkgName is empty")
            return
        }
        mIoScope.launch {
            amInstallFailedTask(pkgName, isReport, response)
        }
    }

    /**
     * 静默安装前检查，返回 true 表示可以继续安装
     */
    suspend fun checkSilentInstall(downloadInfoEntity: DownloadInfoEntity, fromTag: String): Boolean {
        // The checks run in a fixed order and the first rejection wins: replaced-up lock and hash,
        // calendar package, reserve state, target uninstall, patch version, then
        // alternative-download package. Every false result has already gone through
        // silentInstallFail, so callers only need to stop.
        GCLog.d(TAG, "${downloadInfoEntity.pkgName} checkSilentInstall start ,fromTag:$fromTag")
        if (downloadInfoEntity.isReplacedUp == true) {//强制更新的应用，先判断锁定天数。
            // The recent-usage lock is checked only for downloadType "3"; other replaced-up types
            // go straight to the hash check.
            if (downloadInfoEntity.downloadType == "3") {
                // When no replace target is set, the entity's own package is the one whose recent
                // usage counts.
                val targetName: String =
                    downloadInfoEntity.replaceTargetPackageName.ifEmpty {
                        downloadInfoEntity.pkgName
                    }
                val day: Int = downloadInfoEntity.trackingExpiredTime
                // If the call returns null, the run block below is skipped and the flow continues
                // to the hash check.
                val appUsageStats: UsageStats? = AppUseUtil.getAppUsageStats(day, targetName)
                appUsageStats?.run {
                    // When another package is being replaced and usage stats exist, the install is
                    // always rejected with code 26.
                    if (downloadInfoEntity.replaceTargetPackageName.isNotEmpty()) {
                        //这里是替换安装的目标应用还在使用中，需要提示用户锁定的情况
                        silentInstallFail(
                            entity = downloadInfoEntity,
                            failCode = 26,
                            msg = "day=$day" + "_lastTimeUsed=" + appUsageStats.lastTimeUsed
                        )
                        return false
                    } else {
                        val installedApkVersionCode =
                            PackageHelper.getInstalledApkVersionCode(downloadInfoEntity.pkgName)
                        // Example: installed 120 and new 120 gives code 26. Installed 110 and new
                        // 120 clears replacedUpType to 0 in memory and in the database, and the
                        // flow continues.
                        if (installedApkVersionCode >= downloadInfoEntity.versionCode) {
                            //这里是本身高版本的应用在使用中，需要提示用户锁定的情况
                            silentInstallFail(
                                entity = downloadInfoEntity,
                                failCode = 26,
                                msg = "day=$day" + "_lastTimeUsed=" + appUsageStats.lastTimeUsed
                            )
                            return false
                        } else {
                            //已安装版本更低，取消强制更新状态，继续更新流程
                            downloadInfoEntity.replacedUpType = 0
                            DownloadDataHelper.updateReplacedUpType(
                                downloadInfoEntity.pkgVerName,
                                0
                            )
                            GCLog.d(TAG, "must be updated ,change replacedUp")
                        }
                    }
                }
            }

            // Applies only when no other package is replaced. If the hash the helper returns for
            // pkgName equals newApkSha256, the install fails with code 27.
            if (downloadInfoEntity.replaceTargetPackageName.isEmpty()) {
                val sha256 = DownloadFileHelper.calculateApkFileSha256(downloadInfoEntity.pkgName)
                if (sha256 == downloadInfoEntity.newApkSha256) {
                    silentInstallFail(
                        entity = downloadInfoEntity,
                        failCode = 27,
                        msg = "replaced_up"
                    )
                    return false
                }
            }
        }

        val byCalendarHPackageName: String = downloadInfoEntity.calendarPackageName
        // Any installed version (greater than 0) of the calendar package blocks the install with
        // code 28. msg stays empty because silentInstallFail builds the code-28 message from
        // calendarPackageName.
        if (byCalendarHPackageName.isNotEmpty()) {
            val versionCode = getInstalledApkVersionCode(byCalendarHPackageName)
            if (versionCode > 0) {
                GCLog.e(
                    TAG,
                    downloadInfoEntity.pkgName + " byCalendarHPackageName:" + byCalendarHPackageName + " ,Ver=$versionCode"
                )
                silentInstallFail(
                    entity = downloadInfoEntity,
                    failCode = 28,
                    msg = ""
                )
                return false
            }
        }

        // isManualControl != true also treats null as not manual.
        if (hasInstallAppReverseType(downloadInfoEntity.downloadType) && downloadInfoEntity.isManualControl != true) {
            // The apply id comes from reportMap's "upgradeApplyId" only when that entry is a
            // non-empty String; otherwise entity.applyId is used.
            val upgradeApplyId = downloadInfoEntity.reportMap["upgradeApplyId"] as? String ?: ""
            val reserveApplyId = upgradeApplyId.ifEmpty {
                downloadInfoEntity.applyId
            }
            if (mReserveInstallState(downloadInfoEntity.pkgName, reserveApplyId)) {
                GCLog.e(TAG, "${downloadInfoEntity.pkgName} reserve installed")
                silentInstallFail(
                    entity = downloadInfoEntity,
                    failCode = 27,
                    msg = "reserve_installed_or_canceled"
                )
                return false
            }
        }

        // This one InstallInfo is shared by the remaining checks and by the dispatch.
        val installInfo = TransferEntityUtils.transInstallInfo(downloadInfoEntity)

        // May suspend until the replace target's uninstall resumes it.
        if (isSilentUninstallTargetApk(downloadInfoEntity, installInfo)) return false

        if (checkLocalPatchFile(downloadInfoEntity, installInfo)) return false

        // Only dl_scene "1" downloads have their package name compared with the target.
        if (downloadInfoEntity.reportMap["dl_scene"] == "1" &&
            !checkAlternativeDownloadPackageCanInstall(
                installInfo = installInfo,
                downloadInfoEntity = downloadInfoEntity
            )
        ) {
            silentInstallFail(
                entity = downloadInfoEntity,
                failCode = 30,
                msg = INSTALL_ERROR_MSG_MISMATCH_WITH_TARGET_PACKAGE_NAME
            )
            //替身下载，目标包名和 APK 内部包名不一致，终止后续安装流程
            return false
        }

        // Other download libraries get true without a dispatch here. For dispatched installs, true
        // means only that the install was started; the outcome arrives through
        // DoSilentInstallCallback.
        if (downloadInfoEntity.isGCDownloadLib) {
            doSilentInstall(downloadInfoEntity, installInfo)
        }
        return true
    }

    /**
     *@des 是否需要替换安装的应用的静默卸载
     */
    private suspend fun isSilentUninstallTargetApk(
        entity: DownloadInfoEntity,
        installInfo: InstallInfo
    ): Boolean {
        // Returns true when installation must stop (the failure is already recorded) and false to
        // continue. It only acts when installInfo is replaced-up and names a target package.
        if (installInfo.isReplacedUp == true && installInfo.replaceTargetPackageName.isNotEmpty()) {
            GCLog.i(TAG, "start silentUninstallTargetApk:${installInfo.replaceTargetPackageName}")
            val installedApkVersionCode =
                PackageHelper.getInstalledApkVersionCode(installInfo.replaceTargetPackageName)
            if (installedApkVersionCode <= 0) {
                //目标替换的应用未安装
                if (entity.downloadType == "1") {
                    return false
                }
                silentInstallFail(
                    entity = entity,
                    failCode = 22,
                )
                return true
            }
            if (!UninstallCapabilityDetector.isCanSilentUninstall(
                    XAppContext.appContext
                )
            ) {
                GCLog.e(TAG, "${installInfo.pkgName} not support silent uninstall capability")
                if (entity.downloadType == "1") {
                    return false
                }
                silentInstallFail(
                    entity = entity,
                    failCode = 25
                )
                return true
            }
            // Example: target installed at 60 and new version 50 is rejected with code 24 unless
            // replaceHighVersionEnable is set. New 60 or more proceeds.
            if (entity.replaceHighVersionEnable || entity.versionCode >= installedApkVersionCode) {
                // The target's version is stored in memory and in the database before the
                // uninstall begins.
                entity.replaceTargetPackageVersion = installedApkVersionCode
                DownloadDataHelper.updateTargetPackageVersion(entity.pkgVerName, installedApkVersionCode)
                // Suspends until uninstallTargetApk resumes the continuation; the Boolean it
                // resumes with is returned as is.
                return suspendCancellableCoroutine { continuation ->
                    mIoScope.launch { uninstallTargetApk(installInfo, entity, continuation) }
                }
            } else {
                silentInstallFail(
                    entity,
                    24
                )
                return true
            }
        }
        return false
    }

    /**
     *@des 增量安装时检查本地已安装版本是否不低于目标版本
     */
    private suspend fun checkLocalPatchFile(
        entity: DownloadInfoEntity,
        installInfo: InstallInfo
    ): Boolean {
        // Only diff (patch) installs are checked. Example: installed 200 and target 200 fails with
        // code 5 and returns true.
        if (installInfo.isDiff == true) {
            val installedVersionCode = getInstalledApkVersionCode(entity.pkgName)
            if (installedVersionCode >= entity.versionCode) {//本地安装应用的versionCode不小于即将要安装的versionCode
                silentInstallFail(
                    entity = entity,
                    failCode = 5
                )
                return true
            }
        }
        return false
    }

    /**
     *@des 执行静默安装操作
     */
    internal suspend fun doSilentInstall(
        downloadInfoEntity: DownloadInfoEntity,
        installInfo: InstallInfo
    ) {
        // Returns once dispatch returns. Success or failure is handled by DoSilentInstallCallback,
        // which wraps the same entity.
        InstallDispatcher.dispatch(installInfo, DoSilentInstallCallback(downloadInfoEntity))
    }

    /**
     * @des 替身下载时检查下载库下载的 apk 文件包名是否与目标包名一致
     * @param downloadInfoEntity 下载实体
     * @param installInfo 安装实体
     * @return true -> apk 文件存在且包名与目标包名一致，可以安装；false -> apk 文件不可用或包名不一致
     */
    private fun checkAlternativeDownloadPackageCanInstall(
        installInfo: InstallInfo,
        downloadInfoEntity: DownloadInfoEntity
    ): Boolean {
        // Library type 0 means neither flag is set, 1 the AM library and 2 the GC library. It is
        // used only in the log and the report. The AM flag is tested first, so it wins if both
        // flags are set.
        var downloadLibType: Int = 0
        val singleApkFilePath: String? = when {
            downloadInfoEntity.isAMDownloadLib -> {
                // The event info may be null. The path helpers then fall back to the InstallInfo
                // apk file.
                val downloadEventInfo =
                    DataHolder.getHolder()
                        .getEventInfoByPackageName(downloadInfoEntity.pkgName)
                downloadLibType = 1
                getAppMarketLibCombinedSingleApkFilePath(
                    downloadEventInfo,
                    installInfo
                )
            }
            downloadInfoEntity.isGCDownloadLib -> {
                downloadLibType = 2
                installInfo.apkFile?.path
            }
            else -> {
                null
            }
        }

        // 未使用任何下载库时不解析 apk 包名
        val apkFileWithPackageName = if (downloadLibType != 0) {
            PackageHelper.getApkFileWithPackageName(
                AppContext.appContext,
                singleApkFilePath
            )
        } else {
            null
        }

        // Every false result is handled by the caller in the same way, as fail code 30 with the
        // mismatch message.
        if (installInfo.pkgName.isNullOrEmpty()
            || singleApkFilePath.isNullOrEmpty()
            || apkFileWithPackageName.isNullOrEmpty()
        ) {
            return false
        }

        if (checkApkSingleFilePathAvailable(singleApkFilePath).not()) {
            return false
        }

        // Only a real package-name mismatch sends the report event; the earlier false returns are
        // silent.
        if (installInfo.pkgName != apkFileWithPackageName) {
            GCLog.i(
                TAG,
                "Target package ${installInfo.pkgName} mismatch with apk package $apkFileWithPackageName downloaded by download lib $downloadLibType"
            )
            reportAlternativeDownloadInstallFailure(
                package_name = installInfo.pkgName,
                apk_package_name = apkFileWithPackageName,
                alternative_download_url = downloadInfoEntity.downloadUrl,
                download_lib_type = downloadLibType.toString(),
                error_code = 30,
                error_msg = INSTALL_ERROR_MSG_MISMATCH_WITH_TARGET_PACKAGE_NAME
            )
            return false
        }
        return true
    }

    /**
     * 获取 AppMarket 下载库 combined model 模式下 Apk 的单独文件地址
     * @param downloadEventInfo 市场下载库对 apk 的下载信息
     * @param installInfo 安装信息
     * @return 先获取市场下载路径下的 apk 文件地址，若不存在或者不是以".apk"后缀的文件，则获取游戏中心安装信息中的 apk 文件地址
     */
    private fun getAppMarketLibCombinedSingleApkFilePath(
        downloadEventInfo: DownloadEventInfo?,
        installInfo: InstallInfo
    ): String? {
        // The AM library path is preferred when it names an existing, non-directory .apk file.
        // Otherwise the InstallInfo apk path is tried.
        val appMarketLibIssueSingleApkFilePath =
            getAppMarketLibIssueSingleApkFilePath(downloadEventInfo)

        return if (checkApkSingleFilePathAvailable(appMarketLibIssueSingleApkFilePath)) {
            appMarketLibIssueSingleApkFilePath
        } else {
            getGameCenterInstallInfoIssueSingleApkFilePath(installInfo)
        }
    }


    /**
     * 获取 AppMarket 下载库下载路径下的 apk 单个文件的文件地址
     */
    private fun getAppMarketLibIssueSingleApkFilePath(downloadEventInfo: DownloadEventInfo?): String? {
        // Returns null when the event info, its download path or its package name is missing.
        downloadEventInfo ?: return null
        val downloadPath = downloadEventInfo.downloadPath
        if (downloadPath.isNullOrEmpty() || downloadEventInfo.pkgName.isNullOrEmpty()) {
            return null
        }

        // Example with path "/d", package "a.b" and version 7: in a share dir this gives
        // "/d/a.b/a.b_7.apk", otherwise "/d/a.b_7.apk". contains is a substring test, so a path
        // containing the package name anywhere skips the subfolder.
        val storagePath = if (ShareDirManager.isShareDir(downloadPath)
            && !downloadPath.contains(downloadEventInfo.pkgName)
        ) {
            downloadPath + File.separator + downloadEventInfo.pkgName
        } else {
            downloadPath
        }
        return storagePath +
                File.separator + downloadEventInfo.pkgName + "_" + downloadEventInfo.versionCode + ".apk"
    }


    /**
     * 获取 GameCenter 安装的 Apk 文件地址
     */
    private fun getGameCenterInstallInfoIssueSingleApkFilePath(installInfo: InstallInfo): String? {
        val apkPath = installInfo.apkFile?.path
        val requiredFileExtension = ".apk"
        val alternativeFileExtension = "_0.apk"

        if (apkPath.isNullOrEmpty()) {
            return null
        }

        if (checkApkSingleFilePathAvailable(apkPath)) {
            return apkPath
        }

        // Fallback: "x_0.apk" becomes "x.apk". replace changes every occurrence of "_0.apk", and
        // the result is accepted only if that file exists.
        if (!apkPath.contains(alternativeFileExtension)) {
            return null
        }

        val modifiedAlternativePath = apkPath.replace(alternativeFileExtension, requiredFileExtension)
        return if (checkApkSingleFilePathAvailable(modifiedAlternativePath)) {
            modifiedAlternativePath
        } else {
            null
        }
    }

    /**
     * 检查 Apk 地址的合法性
     * @return apk 文件地址是否为一个 apk 的存在的文件地址
     */
    private fun checkApkSingleFilePathAvailable(singleApkFilePath : String?): Boolean {
        // Requires an existing file that is not a directory. The ".apk" suffix test is
        // case-sensitive.
        if (singleApkFilePath.isNullOrEmpty()) {
            return false
        }
        val file = File(singleApkFilePath)
        return file.exists() && !file.isDirectory && singleApkFilePath.endsWith(".apk")
    }

    /**
     * 更新下载安装任务状态
     */
    suspend fun notifyInstallingState(downloadInfoEntity: DownloadInfoEntity) {
        // The entity is changed first, so the saved and published state is INSTALLING with an
        // empty errorCode.
        downloadInfoEntity.apply {
            state = DownloadStatus.INSTALLING.status
            errorCode = ""
        }
        PowerKitHelper.applyInstall()
        // After this, isTaskInstalling returns true for the package until silentInstallFail
        // removes it.
        InstallTaskManager.offer(downloadInfoEntity.pkgName)

        // The state is saved under pkgVerName and then published both locally and over remote IPC.
        DownloadDataHelper.updateState(downloadInfoEntity.pkgVerName, downloadInfoEntity.state)
        DownloadTaskHelper.onPublish(downloadInfoEntity)
        DownloadTaskHelper.onPublishRemoteIpc(downloadInfoEntity.pkgName, downloadInfoEntity.state)
    }

    /**
     * 在 IO 线程同步安装状态
     */
    suspend fun onSyncInstallState(pkgName: String?, code: Int) {
        // A null package becomes "". Any Throwable is logged and not rethrown, so callers never
        // see a failure.
        try {
            withContext(Dispatchers.IO) {
                handleSyncInstallState(code, pkgName.orEmpty())
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logErrorThrowable("onFail: ", e, TAG)
        }
    }

    /**
     * swap install failed
     */
    internal suspend fun silentInstallFail(
        entity: DownloadInfoEntity,
        failCode:Int,
        msg: String?="", legacyStatus: Int? = 0
    ) {
        // errorCode: failCode 5 with legacyStatus 7 gives "5-7"; a null or 0 legacyStatus gives
        // just "5".
        entity.state = DownloadStatus.INSTALL_FAILED.status
        if (legacyStatus != null && legacyStatus != 0) {
            entity.errorCode = "$failCode-$legacyStatus"
        } else {
            entity.errorCode = failCode.toString()
        }
        // Codes 5 and 27 append the outside-install message for pkgName. Code 28 uses only the
        // calendar package and discards msg. Code 2 and all other codes append the free SD space.
        entity.errorMsg = when (failCode) {
            2 -> {//空间不足需要拼接剩余空间
                msg+"_SdAvailableSize="+SdCardHelper.getSDAvailableSizeFormat(XAppContext.appContext)
            }
            5, 27 -> {
                msg +"_" + getOuterInstalledMsg(XAppContext.appContext, entity.pkgName)
            }
            28 -> {//日历事件
                getOuterInstalledMsg(XAppContext.appContext, entity.calendarPackageName)
            }
            else -> {
                msg+"_SdAvailableSize="+SdCardHelper.getSDAvailableSizeFormat(XAppContext.appContext)
            }
        }

        // Before any retry decision, the package leaves the installing set, the entity is saved
        // and its download task is removed.
        InstallTaskManager.remove(entity.pkgName)
        DownloadDataHelper.update(entity)

        TaskManager.get<DownloadTask>(entity.pkgVerName)?.exRemoveTask()

        //市场安装可以重试时不再继续处理
        if (marketInstallErrorCheckRetry(entity.pkgVerName, legacyStatus ?: 0)) {
            return
        }

        // The package is kept (recorded by pkgVerName) unless downloadType is "3" or
        // notDeleteApkFile rejects the code. Otherwise, patch error codes first try switching the
        // diff task to a full download, and success returns early. If that does not happen, the
        // download record is deleted.
        if (entity.downloadType != "3"
            && notDeleteApkFile(failCode)
        ) {
            putInstallErrorApkFiles(entity.pkgVerName)
        } else {
            if (isPatchInstallErrorCode(failCode, legacyStatus)) {
                if (DownloadTaskHelper.retryDiffTaskToFull(entity.pkgName, entity.versionCode)) {
                    GCLog.e(TAG, "silent install Patch file  onFail ${entity.pkgVerName}" +
                                " ,code:$failCode" +" ,errorMsg:${entity.errorMsg}" +" and retryDiffTaskToFull")
                    return
                }
            }
            DownloadDataHelper.delete(entity.pkgVerName)
        }

        DownloadTaskHelper.onPublish(entity)
        DownloadTaskHelper.onPublishRemoteIpc(entity.pkgName, entity.state)

        GCLog.e(TAG, "silent install onFail ${entity.pkgVerName}" +
                    " ,code:${entity.errorCode}" +" ,errorMsg:${entity.errorMsg}")
        val dlSceneIsRest = entity.reportMap["dl_scene"] == "1"
        // A toast appears only for entities that are not replaced-up, or for dl_scene "1". Which
        // toast is shown depends on the library type.
        if (!entity.isReplacedUp || dlSceneIsRest) {//只有非锁定状态的应用或者是替身下载才弹出toast
            if (InstallHelper.isGameCenterLibType()){
                DownloadInstallToastUtils.showInstallErrorTip(
                    failCode,
                    entity.errorMsg,
                    entity.appName
                )
            } else {
                DownloadInstallToastUtils.showMarketInstallErrorToast(
                    failCode,
                    legacyStatus ?: 0,
                    entity.appName
                )
            }

        }
    }

    /**
     * 市场静默安装失败重试
     */
    private fun marketInstallErrorCheckRetry(pkgVerName: String, legacyStatus: Int): Boolean {
        // Retries happen only when the library type is not the GC type. The result is whatever
        // retryDownloadInstall returns.
        if (!InstallHelper.isGameCenterLibType()) {
            // 市场安装并且需要重试
            GCLog.i(TAG, "marketInstallErrorCheckRetry  by legacyStatus = $legacyStatus  pkgVerName = $pkgVerName")
            if (DownloadTaskHelper.retryDownloadInstall(pkgVerName, legacyStatus)) {
                GCLog.e(TAG, "syncSilentInstallFailed $pkgVerName ,retry")
                return true
            }
        }
        return false
    }

    /**
     * 删除共享目录下的临时文件
     */
    suspend fun delShareDirTempFiles() {
        withContext(Dispatchers.IO) {
            // Fully qualified so the call goes to the package-level function; an unqualified name
            // here would resolve to this member and call itself.
            com.hihonor.gamecenter.gcdownloadinstallservice.downloader.delShareDirTempFiles()
        }
    }

    /**
     * 删除安装失败的安装包
     */
    suspend fun delInstallErrorFiles() {
        // Values are millisecond timestamps keyed by pkgVerName. Example: an entry stored four
        // days ago is 345,600,000 ms old, more than 259,200,000, so its record is deleted and the
        // entry is dropped.
        val installErrorApkFiles = getInstallErrorApkFiles()
        val entries = installErrorApkFiles.entries
        var isChange = false
        GCLog.d(TAG,"delInstallErrorFiles map: $entries")
        val iterator: MutableIterator<Map.Entry<String, Number>> = entries.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (System.currentTimeMillis() - item.value.toLong() > DELETE_FILE_INTERVAL_TIME){
                DownloadDataHelper.delete(item.key)
                // iterator.remove on the entries view also removes the entry from
                // installErrorApkFiles, and that map is what gets saved.
                iterator.remove()
                isChange = true
                GCLog.e(TAG,"time>3 day, del files: $item")
            }
        }
        // The preferences are rewritten only when at least one entry was removed.
        if (isChange){
            GcDownloadInstallSPHelper.installErrorApkFilesJson = GsonUtil.toJson(installErrorApkFiles)
        }
    }

    fun isTaskInstalling(pkgName: String?): Boolean {
        return InstallTaskManager.isInstalling(pkgName)
    }

    /**
     * 移除市场已安装缓存
     */
    fun replaceApp(pkgName: String?) {
        removeAMInstalledCache(pkgName)
    }

    @GCVarReportPoint(eventId = "8810000000999")
    fun reportAlternativeDownloadInstallFailure(
                                                @ReportParam biz_type: String = "install",
                                                @ReportParam action_id: Int = 2,
                                                @ReportParam package_name: String? = null,
                                                @ReportParam apk_package_name: String? = null,
                                                @ReportParam alternative_download_url: String? = null,
                                                @ReportParam download_lib_type: String? = null,
                                                @ReportParam error_code: Int = 0,
                                                @ReportParam error_msg: String? = null) {
    }

}
