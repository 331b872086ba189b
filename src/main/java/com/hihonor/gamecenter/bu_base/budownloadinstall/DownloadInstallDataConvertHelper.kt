/*
 * Keeps app cards (AppInfoBean), refresh events and stored download tasks (DownloadInfoTransfer,
 * DownloadRequest) consistent with each other and with the packages actually installed on the
 * device. List screens call isCanRefreshItem to decide whether a refresh event applies to a card,
 * and syncItemAppInfo to attach channel and report data before reloading the card's state from the
 * task store and the installed version. Package events arrive through syncAppInstalled,
 * syncAppUninstall and syncSilentInstallFailed. Each of these runs on appScope's IO dispatcher,
 * rewrites the stored task, pushes it into XDownloadTransfer's in-memory state and publishes the
 * new status over remote IPC. transDownloadRequest builds the request that starts a download,
 * including the report map the task carries afterwards, and verifyAndSetDownloadState is the
 * shared rule that derives a card's state from installed versions.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.content.Intent
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportAutoDownloadType
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.getIsReserve
import com.hihonor.gamecenter.base_report.constant.isReverseType
import com.hihonor.gamecenter.base_report.utils.ChannelInfoCheckUtils
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.basewelfare.util.WelfareInstallReportHelper
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.bu_base.notification.DownloadNotificationManager
import com.hihonor.gamecenter.bu_base.report.AppStartUpReportHelper
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SdCardHelper
import com.hihonor.gamecenter.com_utils.utils.UninstallCapabilityDetector
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.getOuterInstalledMsg
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.isUpdateTask
import com.hihonor.gamecenter.sharedir.ShareDirManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadInstallDataConvertHelper {

    private val TAG = DownloadInstallDataConvertHelper::class.simpleName

    /**
     * The only public result code; verifyAndSetDownloadState returns it when a replace install
     * onto a different package can go ahead.
     */
    const val DIFF_PKG_REPLACE_RESULT_SUPPORT = 200

    /**
     * The private negative codes below are the other results of verifyAndSetDownloadState; -1
     * means none of its cases applied.
     */
    private const val DIFF_PKG_REPLACE_RESULT_NO_SUPPORT = -1
    private const val DIFF_PKG_REPLACE_RESULT_TARGET_INSTALLED_VER_HIGH_HONOR = -100
    private const val DIFF_PKG_REPLACE_RESULT_TARGET_NOT_INSTALLED = -101
    private const val DIFF_PKG_REPLACE_RESULT_NOT_SUPPORT_SILENT_UNINSTALL = -102
    /**
     * Returned whenever the card's own package is installed, whatever its version compares to.
     */
    private const val DIFF_PKG_REPLACE_RESULT_LOCAL_INSTALLED_HONOR = -103


    /**
     * 是否可以刷新item
     */
    fun isCanRefreshItem(
        appInfoBean: AppInfoBean?,
        refreshBean: AssemblyRefreshBean?
    ): Boolean {
        // A null card or a null event means no refresh.
        appInfoBean ?: return false
        refreshBean ?: return false
        // Cards of type APP_TYPE_RESRVED_BATE ignore every refresh that carries a proType.
        if (appInfoBean.proType == AppType.APP_TYPE_RESRVED_BATE && refreshBean.proType != null) {
            return false
        }
        // For order type 4 on cards that are not small cards, all three checks below must pass:
        // node type 4, the same applyId, and a card that is already INSTALLED.
        if (refreshBean.orderInfo?.orderType == 4 && !appInfoBean.isSmallCard()) {
            if (appInfoBean.appNodeInfo?.nodeType != 4) {
                return false
            }
            if (refreshBean.orderInfo?.appNodeInfo?.applyId != appInfoBean.appNodeInfo?.applyId) {
                return false
            }
            if (appInfoBean.downloadState != DownloadStatus.INSTALLED.status) {
                return false
            }
        }
        // Cloud game cards whose buttonShowType is not 1 accept only NONE, INSTALLED or PAUSED
        // events, so progress events for them are dropped here.
        if (CloudGameHelper.isCloudGameApp(appInfoBean) && appInfoBean.buttonShowType != 1) {
            when (refreshBean.downloadState) {
                DownloadStatus.NONE.status,
                DownloadStatus.INSTALLED.status,
                DownloadStatus.PAUSED.status -> {

                }
                else -> {
                    return false
                }
            }
        }
        // A null oldVersionCode on the event is passed on as 0.
        return isCanRefreshItem(
            appInfoBean,
            refreshBean.pkgName,
            refreshBean.downloadState,
            refreshBean.downloadType,
            refreshBean.oldVersionCode ?: 0
        )
    }

    /**
     * 是否可以刷新item
     */
    fun isCanRefreshItem(
        appInfoBean: AppInfoBean?,
        refreshPkgName: String,
        refreshDownloadState: Int?,
        downloadType: String?,
        oldVersionCode: Int = 0
    ): Boolean {
        appInfoBean ?: return false
        // Cards without replace-up enabled match on package name alone.
        if (appInfoBean.isReplacedUpEnabled()) {
            // A finished event (NONE or INSTALLED) with no install running for the card's package
            // matches either the card's package or its replace target. Installing or removing the
            // target therefore also refreshes the card.
            if ((refreshDownloadState == DownloadStatus.NONE.status || refreshDownloadState == DownloadStatus.INSTALLED.status) && !GcDownInstallProxy.isTaskInstalling(
                    appInfoBean.packageName
                )
            ) {
                return appInfoBean.packageName == refreshPkgName || appInfoBean.replaceTargetPackageName == refreshPkgName
            } else if (isUpdateTask(downloadType)) {
                if (refreshDownloadState != DownloadStatus.INSTALLING.status && refreshDownloadState != DownloadStatus.INSTALLED.status) {
                    // Before installing, an update event counts only for same-package replace-up
                    // cards whose old version is below the card's. For example, old 100 and card
                    // 120 is accepted, while old 120 and card 120 is rejected.
                    if (appInfoBean.isSamePkgNameReplacedUp() && oldVersionCode < (appInfoBean.versionCode ?: 0)) {
                        return appInfoBean.packageName == refreshPkgName
                    }
                    return false
                } else {
                    // INSTALLING and INSTALLED update events match on package name.
                    return appInfoBean.packageName == refreshPkgName
                }
            } else {
                return appInfoBean.packageName == refreshPkgName
            }
        } else {
            return appInfoBean.packageName == refreshPkgName
        }
    }

    private fun cancelDownloadTaskAndReport(
        transfer: DownloadInfoTransfer,
        installedVerCode: Int,
        errorMsg: String = ""
    ): Boolean {
        // Acts only on tasks that were started and not completed. It returns true only when it
        // cancelled a task, which tells syncAppInstalled to pause before going on.
        if (isStartAndUnCompleted(transfer.state)) {
            GCLog.e(
                TAG,
                "dealOuterInstall  pkgName:${transfer.pkgName} ,installedVerCode:$installedVerCode" +
                    " ,taskVerCode=${transfer.versionCode} ,isReplacedUp=${transfer.isReplacedUp}"
            )
            // The error message is the outer-install message plus "_" and the caller's reason;
            // with the default reason it ends in "_".
            transfer.errorMsg = "${
                getOuterInstalledMsg(AppContext.appContext, transfer.pkgName)
            }_$errorMsg"
            // The cancel is reported before the download is stopped.
            XDownloadInstallHelper.reportCancelTask(transfer)
            XDownloadInstallHelper.stopDownload(transfer.pkgName)
            return true
        }
        return false
    }

    /**
     *  外部安装后取消未完成的下载任务
     */
    private suspend fun dealOuterInstall(pkgName: String, installedVerCode: Int): Boolean {
        // Checks the latest stored task for the package. It is cancelled when the installed
        // version is newer, or equal for a task that is not replace-up. Installed 12 with task 10
        // cancels; installed 9 with task 10 keeps the task.
        XDownloadInstallHelper.findDownloadInfo(pkgName)?.apply {
            if (installedVerCode > versionCode || installedVerCode == versionCode && !isReplacedUp) {
                return cancelDownloadTaskAndReport(this, installedVerCode)
            } else if (installedVerCode == versionCode && isReplacedUp) {
                //相同版本号全量包安装后，比较已安装包的sha256，相同则取消任务
                if (ApkFileSha256Manager.getApkFileSha256ByPkgName(pkgName) == newApkSha256) {
                    // If the hashes differ, the task survives and the lookup by calendar package
                    // name still runs.
                    return cancelDownloadTaskAndReport(this, installedVerCode)
                }
            }
        }
        //按照日历包名查询预约安装任务
        (GcDownInstallProxy.loadAllByCalendarPackageName(pkgName).firstOrNull())?.let {
                // Only the first task found by calendar package name is considered, and its error
                // message is tagged with that package name.
                return cancelDownloadTaskAndReport(it, installedVerCode, "byCalendarHPackageName=$pkgName")
        }
        return false
    }

    /**
     * AUTO for silent update, silent download, reserve types, deeplink auto, or any non-empty
     * externalId. Everything else, such as a plain download with an empty externalId, is MANUAL.
     */
    private fun getIsAutoType(downloadType: String?, externalId: String): Int {
        return if (downloadType == ReportDownloadType.SILENT_UPDATE.code ||
            downloadType == ReportDownloadType.SILENT_DOWNLOAD.code ||
            isReverseType(downloadType) ||
            downloadType == ReportDownloadType.DEEPLINK_AUTO.code ||
            externalId.isNotEmpty()
        ) {
            ReportAutoDownloadType.AUTO.code
        } else {
            ReportAutoDownloadType.MANUAL.code
        }
    }

    /**
     * Mutates the given card in place on the IO dispatcher and returns the same object. The
     * installed version is read once and handed to verifyAndSetDownloadState so it is not queried
     * twice.
     */
    private suspend fun updateItemFormDB(childItem: AppInfoBean?): AppInfoBean? {
        childItem ?: return null
        withContext(Dispatchers.IO) {
            val installedVerCode = PackageHelper.getInstalledApkVersionCode(childItem.packageName)
            verifyAndSetDownloadState(childItem, installedVerCode)
            // Replace-up cards skip the task overlay and keep the computed state, unless they are
            // same-package replace-up and still below the card's version.
            if (!childItem.isReplacedUpEnabled() || (childItem.isSamePkgNameReplacedUp() && installedVerCode < (childItem.versionCode ?: 0))) {
                // The task is looked up by package and by the card's version code.
                val cloneInfo = XDownloadInstallHelper.findDownloadInfo(
                    childItem.packageName, childItem.versionCode
                )
                cloneInfo?.apply {
                    // A stored INSTALLED state is checked against the device and saved back. Not
                    // installed (0) becomes NONE, and an older install becomes UPDATE, for example
                    // installed 15 with task 20.
                    if (state == DownloadStatus.INSTALLED.status) {
                        if (installedVerCode == 0) {
                            state = DownloadStatus.NONE.status
                            XDownloadInstallHelper.update(this)
                        } else if (installedVerCode < versionCode) {
                            state = DownloadStatus.UPDATE.status
                            XDownloadInstallHelper.update(this)
                        }
                    } else if (childItem.downloadState == DownloadStatus.INSTALLED.status) {
                        state = childItem.downloadState
                        XDownloadInstallHelper.update(this)
                    }
                    // The card then shows the task's old version, state and progress, so a running
                    // download shows its real progress.
                    childItem.oldVersionCode = oldVersionCode
                    childItem.downloadState = state
                    childItem.downloadProgress = progress
                }
            }
        }
        return childItem
    }

    fun getDownloadType(
        isAuto: Boolean,
        appInfo: AppInfoBean,
        dbDownloadInfo: DownloadInfoTransfer?
    ): String {
        // Auto downloads report SILENT_UPDATE when the package is already installed and
        // SILENT_DOWNLOAD otherwise.
        return if (isAuto) {
            if (PackageHelper.checkApkIsInstalledWithPkg(appInfo.packageName)) {
                ReportDownloadType.SILENT_UPDATE.code
            } else {
                ReportDownloadType.SILENT_DOWNLOAD.code
            }
        } else if (appInfo.downloadState == DownloadStatus.UPDATE.status) {
            ReportDownloadType.UPDATE.code
        } else {
            // For manual downloads that are not in UPDATE state, a non-empty stored type wins.
            if (dbDownloadInfo?.downloadType.isNullOrEmpty()
                .not()
            ) {
                dbDownloadInfo?.downloadType!!
            } else {
                // Otherwise a stored oldVersionCode above 0 means UPDATE; no task or 0 means
                // DOWNLOAD.
                if (dbDownloadInfo?.oldVersionCode ?: 0 > 0) {
                    ReportDownloadType.UPDATE.code
                } else {
                    ReportDownloadType.DOWNLOAD.code
                }
            }
        }
    }

    fun isDiffPkgApk(appInfoBean: AppInfoBean): Boolean {
        // Non-diff cards are never diff packages.
        if (!appInfoBean.isDiff()) return false
        val dbInfo = XDownloadInstallHelper.findDownloadInfo(appInfoBean.packageName, appInfoBean.versionCode)
        // A stored task for this version decides by whether it kept a diff URL; with no task, the
        // card's diff flag is taken as is.
        if (dbInfo != null) {
            return !dbInfo.diffDownloadUrl.isNullOrEmpty()
        }
        return true
    }

    fun isSimpleReverseType(downloadType: String?): Boolean {
        // True only for these three reserve codes.
        return downloadType == ReportDownloadType.RESERVE.code ||
                downloadType == ReportDownloadType.RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code ||
            downloadType == ReportDownloadType.RESERVE_FAKE_TYPE.code
    }

    fun setInstalledState(childItem: AppInfoBean?, refreshBean: AssemblyRefreshBean) {
        // A null card is left alone; a null event state leaves the card's state untouched while
        // changeText is still copied.
        childItem ?: return
        childItem.changeText = refreshBean.changeText
        refreshBean.downloadState?.run {
            val downloadState = toInt()
            childItem.downloadState = downloadState
            // For NONE, CANCELED and INSTALLED the state is recomputed from the device, so an
            // installed app shows INSTALLED or UPDATE rather than the raw event state.
            if (downloadState == DownloadStatus.NONE.status || downloadState == DownloadStatus.CANCELED.status ||
                downloadState == DownloadStatus.INSTALLED.status
            ) {
                verifyAndSetDownloadState(childItem)
            }
        }
    }

    fun syncAppInstalled(pkgName: String) {
        appScope.launch(Dispatchers.IO) {
            val installedVer = PackageHelper.getInstalledApkVersionCode(pkgName)
            // An install counts as outer when the installer package reported for it is not this
            // app.
            val isOuterInstall =
                PackageHelper.getInstallSourcePkgName(AppContext.appContext, pkgName) !=
                    AppContext.appContext.packageName
            if (isOuterInstall) {
                // After cancelling a pending task, it waits one second before rewriting the task.
                if (dealOuterInstall(pkgName, installedVer)) {
                    delay(1000)
                }
            }
            var oldVersionCode: Int? = null
            // An existing task becomes UPDATE when an outer install left a version below the
            // task's, and INSTALLED otherwise; it is saved and its previous oldVersionCode is
            // kept. With no task, a temporary INSTALLED record with the installed version is used
            // and is not saved here.
            val dbInfo = XDownloadInstallHelper.findDownloadInfo(pkgName)?.apply {
                state = if (isOuterInstall && (installedVer < versionCode))
                    DownloadStatus.UPDATE.status
                else
                    DownloadStatus.INSTALLED.status
                oldVersionCode = this.oldVersionCode
                XDownloadInstallHelper.update(this)
            } ?: DownloadInfoTransfer().apply {
                this.pkgName = pkgName
                this.versionCode = installedVer
                state = DownloadStatus.INSTALLED.status
            }
            //更新内存任务和缓存
            if (isOuterInstall) {
                // Tasks from outer installs are flagged isReport = false.
                dbInfo.isReport = false
            }
            // A clone of the task is published to in-memory state, then the code waits two seconds
            // before cleanup.
            XDownloadTransfer.updateAllState(dbInfo.clone())
            delay(2000)
            // Only installs made by this app get cleanup. APK files are deleted, downloadId and
            // progress are reset, and oldVersionCode becomes -1 after an update (any value above
            // 0) or 0 otherwise. For example, old 100 becomes -1.
            if (isOuterInstall.not()) {
                dbInfo.delApkFiles()
                dbInfo.downloadId = 0
                dbInfo.progress = 0
                oldVersionCode?.let {
                    dbInfo.oldVersionCode = if (it > 0) -1 else 0
                }
                XDownloadInstallHelper.update(dbInfo)
                // For tasks that are not replace-up, the stored task of the replaced old version
                // is deleted.
                if (!dbInfo.isReplacedUp) {
                    oldVersionCode?.let {
                        if (it > 0) {
                            GCLog.d(
                                TAG,
                                "del old app $pkgName ,$it ,$installedVer"
                            )
                            GcDownInstallProxy.delete(pkgName, it)
                        }
                    }
                }
                // Install reporting, welfare upload and the optional full install list report
                // follow.
                XDownloadInstallHelper.installAppsReport(true)
                WelfareInstallReportHelper.uploadInstallPackageNameForWelfare(dbInfo)
                // 上报所有安装的应用和卸载的
                if (GcSPHelper.reportAllInstallAppsSwitch) {
                    AppStartUpReportHelper.reportInstallationList()
                }
            }
            // INSTALLED is published over IPC on every path, even when the saved state is UPDATE.
            GcDownInstallProxy.onPublishRemoteIpc(pkgName, DownloadStatus.INSTALLED.status)
        }
    }

    fun syncAppUninstall(app_package: String, isReplace: Boolean) {
        // The notification is removed before the IO work starts.
        DownloadNotificationManager.removeInstalledCurNotify(app_package)
            appScope.launch(Dispatchers.IO) {
                var oldVersionCode = 0
                var versionCode = 0
                var reportMap: HashMap<String, String> = hashMapOf()

                // Versions and report data come from the stored task; with no task, both versions
                // stay 0 and the report map stays empty.
                XDownloadInstallHelper.findDownloadInfo(app_package)?.let {
                    oldVersionCode = it.oldVersionCode
                    versionCode = it.versionCode

                    // adInfo and downloadEvenId are left out of the copied report map, so the NONE
                    // record published below does not carry ad data.
                    val filterMap = it.reportMap.filterKeys { key ->
                        key != "adInfo" && key != "downloadEvenId"
                    }
                    reportMap = HashMap(filterMap)
                }
                // A replace event is an update over an existing install. The old-version task is
                // deleted when it differs from the current version, the update is reported unless
                // the install was outer, and replaceApp is called.
                if (isReplace) {
                    GCLog.d(
                        TAG,
                        "syncAppUpdate: $app_package,  oldVersionCode=$oldVersionCode"
                    )
                    if (oldVersionCode != versionCode) {
                        XDownloadInstallHelper.delete(app_package, oldVersionCode)
                    }
                    if (!XDownloadInstallHelper.isByOuterInstall(app_package)){
                        XDownloadReportHelper.reportUpdateAction(app_package)
                    }
                    GcDownInstallProxy.replaceApp(app_package)
                } else {
                    // The uninstall is handled only if the package is really gone from the device.
                    if (!PackageHelper.checkApkIsInstalledWithPkg(app_package)) {
                        // A NONE record with the filtered report map is pushed to memory and IPC
                        // before the stored task is deleted.
                        DownloadInfoTransfer().apply {
                            this.pkgName = app_package
                            this.versionCode = versionCode
                            this.state = DownloadStatus.NONE.status
                            this.reportMap = reportMap
                        }.let {
                            XDownloadTransfer.updateAllState(it)
                            GcDownInstallProxy.onPublishRemoteIpc(
                                app_package,
                                DownloadStatus.NONE.status
                            )
                        }


                        XDownloadInstallHelper.delete(app_package, versionCode)
                        // Fires the annotated uninstall report with the task's version, which is 0
                        // when no task existed.
                        uninstallSuccessReport(app_package, versionCode)
                        GCLog.d(
                            TAG,
                            "syncAppUninstall: $app_package,  $versionCode"
                        )
                        XDownloadInstallHelper.installAppsReport(true)
                        // 上报所有安装的应用和卸载的
                        if (GcSPHelper.reportAllInstallAppsSwitch) {
                            AppStartUpReportHelper.reportInstallationList()
                        }
                    }
                    // 删除 依赖全量安装的增量任务
                    GcDownInstallProxy.loadAllByReplaceTargetPackageName(app_package).forEach {
                        // This runs for every non-replace event, even when the package is still
                        // installed; tasks that are installing are skipped so a running install is
                        // not removed.
                        if (!GcDownInstallProxy.isTaskInstalling(it.pkgName)) {
                            XDownloadInstallHelper.delete(it.pkgName, it.versionCode)
                        }
                    }
                }
            }

    }

    suspend fun syncItemAppInfo(
        appInfo: AppInfoBean?,
        pageIdNo: String? = TrackingChannelHelper.getCurrentPageIdNo(),
        assId: Int? = 0,
        itemPos: Int? = null,
        attachInfo: String? = null,
        intent: Intent? = null,
        reqId: String? = null,
        localAssId: String? = null,
        trackingParameter: String? = null,
        externalJson: String? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ): AppInfoBean? {
        // itemPos overwrites the card's position only when given. A null card passes through and
        // null is returned.
        itemPos?.let { appInfo?.itemPosition = it }
        val channelInfo = intent?.getStringExtra("key_channel_info")
        val extChannelInfo = intent?.getStringExtra("key_ext_channel_info")
        intent?.getStringExtra("key_origin_channel_info")?.let {
            appInfo?.originChannelInfo = it
        }
        // Channel info is chosen in this order: trackingParameter, then the intent's
        // key_channel_info, then the card's own channelInfo. Extra channel info is externalJson
        // when non-empty, else the intent's key_ext_channel_info.
        TrackingChannelHelper.setChannelInfo(
            appInfo, pageIdNo, reqId, assId, localAssId, itemPos, attachInfo,
            if (trackingParameter.isNullOrEmpty()) {
                if (channelInfo.isNullOrEmpty()) {
                    appInfo?.channelInfo
                } else {
                    channelInfo
                }
            } else {
                trackingParameter
            },
            if (externalJson.isNullOrEmpty()) {
                extChannelInfo
            } else {
                externalJson
            }
        )
        // 用于作为上报参数from_page_id
        reportPageParamBean?.from_page_id?.let {
            // Each non-null page field overrides the card's value, and null fields keep what the
            // card had.
            appInfo?.from_page_id = it
        }
        reportPageParamBean?.from_page_code?.let {
            appInfo?.from_page_code = it
        }
        reportPageParamBean?.from_ass_id?.let {
            appInfo?.from_ass_id = it
        }
        reportPageParamBean?.first_page_id?.let {
            appInfo?.first_page_id = it
        }
        // Returns the same card after reloading its state from the device and the task store.
        return updateItemFormDB(appInfo)
    }

    fun syncSilentInstallFailed(pkgName: String, errorMsg: String, errorCode: Int) {
        appScope.launch(Dispatchers.IO) {
            // When errorCode is -110 and the package is present, the failure is ignored.
            if (errorCode == -110 && PackageHelper.checkApkIsInstalledWithPkg(pkgName)) {
                GCLog.e(TAG, "syncSilentInstallFailed $pkgName ,but installed return")
                return@launch
            }
            // With no stored task nothing happens. Otherwise the task is marked INSTALL_FAILED
            // and, for error code -4, the free SD space is appended to the message.
            val dbInfo = XDownloadInstallHelper.findDownloadInfo(pkgName)?.apply {
                state = DownloadStatus.INSTALL_FAILED.status
                this.errorCode = errorCode.toString()
                this.errorMsg = if (errorCode == -4) {
                    "${errorMsg}_SdAvailableSize=${
                        SdCardHelper.getSDAvailableSizeFormat(AppContext.appContext)
                    }"
                } else {
                    "$errorMsg"
                }
            } ?: return@launch
            // The failure is saved before the retry check, so it is recorded even if a retry
            // starts.
            GcDownInstallProxy.syncUpdate(dbInfo)
            // An accepted retry ends handling here, so in-memory state, cleanup and IPC are
            // skipped.
            if (GcDownInstallProxy.retryDownloadInstall(dbInfo.pkgVerName, errorCode)) {
                GCLog.e(TAG, "syncSilentInstallFailed $pkgName ,retry")
                return@launch
            }
            // 更新内存缓存
            XDownloadTransfer.updateAllState(dbInfo)
            // A failed update (oldVersionCode above 0 and different from versionCode) deletes the
            // old-version task, for example task (pkg, 10) when updating 10 to 12. Otherwise the
            // package's download directory is removed.
            if (dbInfo.oldVersionCode > 0 && (dbInfo.oldVersionCode != dbInfo.versionCode)) {
                // update 删除老版本的任务
                GCLog.d(
                    TAG,
                    "$pkgName update install error,del oldVersionCode=${dbInfo.oldVersionCode}"
                )
                XDownloadInstallHelper.delete(pkgName, dbInfo.oldVersionCode)
            } else {
                GCLog.d(TAG, "$pkgName install error,del deleteDirByPckName")
                ShareDirManager.deleteDirByPckName(
                    AppContext.appContext, dbInfo.downloadPath, pkgName
                )
            }
            // Listeners receive INSTALL_FAILED only when no retry was started.
            GcDownInstallProxy.onPublishRemoteIpc(pkgName, DownloadStatus.INSTALL_FAILED.status)
        }
    }

    fun transDownloadRequest(appInfo: AppInfoBean): DownloadRequest {
        return DownloadRequest().apply {
            // Null card fields become empty strings or 0, and downloadInWifi falls back to
            // DataFlowInstallHelper's setting.
            this.appName = appInfo.name ?: ""
            this.pkgName = appInfo.packageName ?: ""
            this.versionCode = appInfo.versionCode ?: 0
            this.downloadInWifi = appInfo.downloadInWifi ?: DataFlowInstallHelper.isDownloadWifi()
            this.imgUrl = appInfo.imgUrl ?: ""
            // The card's md5 field feeds sha256; if it is empty, the first split APK's hash is
            // used later.
            this.sha256 = appInfo.md5 ?: ""
            this.diffDownloadUrl = appInfo.diffApk?.downUrl
            this.diffSize = appInfo.diffApk?.fileSize
            this.diffSha256 = appInfo.diffApk?.fileSha256
            this.newApkSha256 = appInfo.newApkSha256
            this.businessType = appInfo.businessType
            this.pkgChannel = appInfo.pkgChannel
            this.replacedUpType = appInfo.isReplacedUp ?: 0
            this.jumpUrlType = appInfo.urlType
            this.jumpUrl = appInfo.url ?: ""

            // An itemPosition of -1 means unset, and then the shared ReportArgsHelper position is
            // used.
            val item_pos = if (appInfo.itemPosition != -1) {
                appInfo.itemPosition
            } else {
                ReportArgsHelper.item_pos
            }
            this.mmsChannelInfo = appInfo.channelInfo.let { channel ->
                // 如果channelInfo里面存在占位符，则将position填充到占位符中
                if (channel.contains(ReportConstant.PLACEHOLDER)) {
                    // Positions fill the placeholder 1-based: item 0 becomes "1".
                    channel.replace(ReportConstant.PLACEHOLDER, (item_pos + 1).toString())
                } else {
                    channel
                }
            }
            // Extra channel info gets the same 1-based position. If the helper returns null, the
            // raw extra info or "" is kept.
            this.mmsExtraJson =
                ChannelInfoCheckUtils.updateExtraChannelInfo(appInfo.extraChannelInfo,
                    (item_pos + 1).toString())
                    ?: (appInfo.extraChannelInfo ?: "")
            this.downloadType = appInfo.downloadType
            this.controlType = appInfo.controlType
            this.replaceTargetPackageName = appInfo.replaceTargetPackageName ?: ""
            this.replaceHighVersionEnable = appInfo.replaceHighVersionEnable
            this.trackingExpiredTime = appInfo.trackingExpiredTime ?: 0
            this.isAlternativeDownload = appInfo.isAlternativeDownload
            // pushId is set only when positive.
            if ((appInfo.pushId ?: 0) > 0) {
                this.pushId = appInfo.pushId.toString()
            }
            this.calendarPackageName = appInfo.calendarPackageName
            this.applyId = appInfo.applyId
            // Split APKs fill urls and fileSizes and give the total size, for example 30 + 20 = 50
            // as dl_total_size. Without APKs the total is 0 and urls stays unset.
            val totalSize = appInfo.apks?.let {
                val urls = Array(it.size) { "" }
                val fileSizes = LongArray(it.size) { 0 }
                var totalSize = 0L
                for (i in urls.indices) {
                    urls[i] = it[i].downUrl!!
                    fileSizes[i] = it[i].fileSize
                    totalSize += fileSizes[i]
                }
                this.urls = urls
                this.fileSizes = fileSizes
                if (this.sha256.isEmpty()) {
                    this.sha256 = it.getOrNull(0)?.fileSha256 ?: ""
                }
                totalSize
            } ?: 0
            val isReserve = getIsReserve(appInfo.downloadType)
            // isAuto is derived from the download type and the request's externalId.
            val isAuto = getIsAutoType(
                appInfo.downloadType,
                this.externalId
            ) == ReportAutoDownloadType.AUTO.code
            val hasReservedInDevice = appInfo.hasReservedInDevice()
            val reserveSource = XDownloadReportHelper.getReserveInstallSource(
                isReserve, isAuto, appInfo.pushId,
                hasReservedInDevice
            ).toString()
            val reportMap = hashMapOf<String, String>()
            reportMap["app_name"] = appInfo.name ?: ""
            reportMap["down_times"] = (appInfo.downTimes ?: 0).toString()
            reportMap["reserve_source"] = reserveSource
            reportMap["dl_real_size"] = appInfo.getFileSize().toString()
            reportMap["dl_total_size"] = totalSize.toString()
            reportMap["proType"] = appInfo.proType.toString()
            reportMap["dl_scene"] = if (appInfo.isAlternativeDownload) "1" else "0"
            reportMap["upgradeApplyId"] = appInfo.upgradeGameUpdateScene?.upgradeApplyId?:""
            // Ad fields are added only when hasAd is true; syncAppUninstall strips these two keys
            // again.
            if (appInfo.hasAd==true){
                reportMap["adInfo"] = GsonUtil.toJson(appInfo.adInfo) ?: ""
                reportMap["downloadEvenId"] = appInfo.downloadEvenId ?: ""
            }
            //追踪参数
            if (!appInfo.originChannelInfo.isNullOrEmpty()){
                reportMap[ReportConstant.TRACKING_PARAMETER_PRE] = appInfo.originChannelInfo?:""
            }
            // Common ad parameters are added before trace_id.
            AdHaReportManage.addAdCommonParams(reportMap,appInfo)
            reportMap["trace_id"] = appInfo.reqId ?: ""
            this.reportMap = reportMap
        }
    }

    /**
     * The body is empty. syncAppUninstall calls it with the package and version, and the
     * GCVarReportPoint annotation carries the event id.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000022")
    fun uninstallSuccessReport(
        app_package: String,
        app_version: Int
    ) {
    }

    /**
     * 安装成功 和 当前水平线 安装状态
     */
    fun verifyAndSetDownloadState(childItem: AppInfoBean, localInstalledVerCode: Int = -1): Int {
        // -1 is the default and means "query the device". Callers that already know the installed
        // version pass it in to skip a second lookup.
        val localVersionCode = if (localInstalledVerCode == -1) {
            PackageHelper.getInstalledApkVersionCode(childItem.packageName)
        } else {
            localInstalledVerCode
        }
        // When the card's package is installed, the state is UPDATE if the installed version is
        // below the card's (5 installed, 7 card) and INSTALLED otherwise. A card with no
        // versionCode keeps its state, and -103 is returned in every case.
        if (localVersionCode > 0) {
            childItem.versionCode?.let {
                if (localVersionCode < it) {
                    childItem.downloadState = DownloadStatus.UPDATE.status
                } else if (localVersionCode == it &&
                    // 相同包名全量包安装成功后认为已安装
                    childItem.isSamePkgNameReplacedUp()
                ) {
                    childItem.downloadState = DownloadStatus.INSTALLED.status
                } else {
                    childItem.downloadState = DownloadStatus.INSTALLED.status
                }
            }
            return DIFF_PKG_REPLACE_RESULT_LOCAL_INSTALLED_HONOR
        } else if (childItem.isDiffPkgNameReplacedUp()) {
            // 只支持静默卸载
            if (!UninstallCapabilityDetector.isCanSilentUninstall(AppContext.appContext)) {
                // Different-package replace-up needs silent uninstall permission. Without it, -102
                // is returned and the state is untouched.
                GCLog.e(
                    TAG,
                    "${childItem.packageName} not supported diff pkgName replace ,No silent uninstall permission"
                )
                return DIFF_PKG_REPLACE_RESULT_NOT_SUPPORT_SILENT_UNINSTALL
            } else {
                // 查询替换目标的已安装版本，判断可否直接替换安装
                val installedVerCode =
                    PackageHelper.getInstalledApkVersionCode(childItem.replaceTargetPackageName)
                // With the target installed, the result is INSTALLED and 200 when high-version
                // replacement is enabled or the card's version is at least the target's. For
                // example, card 50 and target 60 without that option gives -100. A missing target
                // gives -101.
                if (installedVerCode > 0) {
                    if (childItem.isReplaceHighVersionEnable()) {
                        childItem.downloadState = DownloadStatus.INSTALLED.status
                        return DIFF_PKG_REPLACE_RESULT_SUPPORT
                    } else if (childItem.versionCode ?: 0 >= installedVerCode) {
                        childItem.downloadState = DownloadStatus.INSTALLED.status
                        return DIFF_PKG_REPLACE_RESULT_SUPPORT
                    } else {
                        return DIFF_PKG_REPLACE_RESULT_TARGET_INSTALLED_VER_HIGH_HONOR
                    }
                } else {
                    return DIFF_PKG_REPLACE_RESULT_TARGET_NOT_INSTALLED
                }
            }
        }
        // Neither installed nor a different-package replace-up: the state is unchanged.
        return DIFF_PKG_REPLACE_RESULT_NO_SUPPORT
    }

}
