/*
 * Routes start, pause, stop, resume and delete requests to GcDownInstallProxy, mostly by turning
 * each AppInfoBean into a DownloadRequest. Along the way it decides whether to fetch details by
 * package name first, whether to fall back from a diff to a full package, and whether to ask the
 * app market's content provider before starting. init must run before the rest: it sets up the
 * proxy with the silent-update checks, starts collecting XDownloadTransfer's state flow and
 * subscribes to config and country-code events. Every state change from that flow passes through
 * downloadProgress, which hands it to the reserve, push, notification, launcher-icon, counting and
 * guide helpers. The report methods marked @DownloadReportPoint have empty bodies, so calling them
 * does nothing inside this object itself.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.app.Application
import android.content.ContentProviderClient
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.request.GameUpdateReq
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_ui.view.DownloadHonorIdHelper
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.UniteCountryCodeFinishEvent
import com.hihonor.gamecenter.bu_base.aop.annotation.AppInfoEntity
import com.hihonor.gamecenter.bu_base.aop.annotation.PkgNameParam
import com.hihonor.gamecenter.bu_base.aop.annotation.VerCodeParam
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.listener.IBuDownloader
import com.hihonor.gamecenter.bu_base.notification.DownloadFailNotificationHelper
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopIconHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ApkSignHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadBackInfo
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.isUpdateTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object XDownloadInstallHelper : IBuDownloader {

    val TAG = XDownloadInstallHelper::class.java.simpleName

    /**
     * IO scope shared by delete, downloadAccountApk, the app-market check and the state-flow
     * collector; nothing in this object ever cancels it.
     */
    val mIoScope = CoroutineScope(Dispatchers.IO)

    /**
     * 开始/恢复下载[appInfo]
     * @see startDownload
     */
    override fun startDownload(appInfo: AppInfoBean?) {
        // The IBuDownloader entry point always enables the click report and treats the start as
        // manual, so isAuto stays false.
        startDownload(
            appInfo = appInfo,
            enableReport = true
        )
    }

    /**
     * 暂停下载[appInfo]
     */
    override fun pauseDownload(appInfo: AppInfoBean?) {
        // The pause click is reported here with isClickPause true, so the call below passes
        // enableReport false to avoid a second report by package and version.
        reportDownloadClick(appInfo, true)
        pauseDownload(pkgName = appInfo?.packageName, versionCode = appInfo?.versionCode, enableReport = false)
    }

    /**
     * Main start path: it validates appInfo, defers to startDownloadByNet when there are no apks,
     * and refuses while an existing task is running in a non-startable state or still installing.
     * It then builds the request, drops a diff whose base APK doesn't match, fills in the download
     * type and hands the request to the proxy either directly or after the app-market check.
     */
    fun startDownload(appInfo: AppInfoBean?, enableReport: Boolean = false, isAuto: Boolean = false) {
        // The Elvis branch logs and then returns whatever GCLog.e gives back, so appInfo is
        // smart-cast to non-null for the rest of the method.
        appInfo?: GCLog.e(TAG, "startDownload appInfo is null").let { return }
        if(appInfo.isLinkGP() == true){
            GCLog.e(TAG, "startDownload appInfo isLinkGP return")
            return
        }
        // A version code is required because the lookup of an existing task below keys on package
        // name plus version.
        if (appInfo.name.isNullOrEmpty() || appInfo.packageName.isNullOrEmpty() || appInfo.versionCode == null) {
            GCLog.e(TAG, "startDownload stop appInfo name packageName versionCode are: ${appInfo.name}" +
                ",${appInfo.packageName},${appInfo.versionCode}")
            return
        }
        // With no apks, details are fetched by package name and this method is entered again.
        // enableReport and isAuto are passed on to that second call; the
        // answer to the mobile-data tip is passed on as transDownloadRequest takes it.
        if (appInfo.apks.isNullOrEmpty()) {
            startDownloadByNet(
                pkgName = appInfo.packageName,
                downloadInWifi = appInfo.downloadInWifi ?: DataFlowInstallHelper.isDownloadWifi(),
                isAuto = isAuto,
                enableReport = enableReport,
            )
            return
        }
        // An existing task for the same package and version decides whether a start is allowed and
        // also feeds getDownloadType below.
        val appInfoOld = findDownloadInfo(pkgName = appInfo.packageName, versionCode = appInfo.versionCode)
        if (appInfoOld != null) {
            // Both conditions must hold to refuse: a non-startable stored state alone does not
            // block if the proxy reports no running task for that pkgVerName.
            if (!canStart(appInfoOld.state)
                && GcDownInstallProxy.isRunningTask(appInfoOld.pkgVerName)
            ) {
                GCLog.e(TAG, "${appInfo.packageName} cannot Start,state=${appInfoOld.state} return")
                if (appInfo.isPlayWhileDownload == true) {
                    // A play-while-download click that cannot start is still reported, as a
                    // non-pause click.
                    reportNotStartDownloadCloudGameClick(appInfo)
                }
                return
            }

            // INSTALLING only blocks when the proxy confirms the package is being installed;
            // otherwise the stored state is ignored and the download proceeds.
            if (appInfoOld.state == DownloadStatus.INSTALLING.status) {
                if (GcDownInstallProxy.isTaskInstalling(appInfoOld.pkgName)) {
                    GCLog.e(TAG, "${appInfo.packageName} cannot Start state=INSTALLING return")
                    return
                }
            }
        }
        val downloadRequest = DownloadInstallDataConvertHelper.transDownloadRequest(appInfo)
        // A diff only applies on top of an installed APK whose hash equals the request's sha256,
        // so the hash of the currently installed package is compared first.
        if (appInfo.isDiff()) {
            val sha256 = downloadRequest.sha256
            val sourceApkSha256 = ApkSignHelper.getAppSha256Str(AppContext.appContext, downloadRequest.pkgName)
            if (!TextUtils.equals(sha256, sourceApkSha256)) {
                downloadRequest.diffDownloadUrl = "" // 校验失败, 下整包
            } else {
                // Even with matching hashes, an existing task that had no diff URL keeps
                // downloading as a full package instead of switching to a diff.
                if (appInfoOld != null && appInfoOld.diffDownloadUrl.isNullOrEmpty()) {
                    downloadRequest.diffDownloadUrl = ""
                }
            }
        }
        if (enableReport) {
            reportDownloadClick(appInfo, false)
        }
        // A download type already set by the converter wins; only an empty one is derived from
        // isAuto, the app info and the existing task.
        if (downloadRequest.downloadType.isNullOrEmpty()) {
            downloadRequest.downloadType =
                DownloadInstallDataConvertHelper.getDownloadType(isAuto, appInfo, appInfoOld)
        }
        // Only starts with a positive pushId report push status, with null counting as 0. The
        // report runs on appScope, so it does not hold up the start.
        if ((appInfo.pushId ?: 0L) > 0L) {
            appScope.launch {
                downloadRequest.reportPushDownloadStatus(appInfo, isAuto)
            }
        }
        // In the app-market branch the proxy start happens later on mIoScope and may not happen at
        // all.
        if (needCheckAppMarketDownloadStatus(downloadRequest)) {
            startDownloadByAppMarketStatus(downloadRequest)
        } else {
            GcDownInstallProxy.startDownload(downloadRequest)
        }
    }

    /**
     * Stops by package and version and returns silently when either is missing. When a cancel
     * message is present, the stored task is first marked canceled and reported with that message.
     */
    override fun stopDownload(appInfo: AppInfoBean?) {
        if(appInfo?.packageName.isNullOrEmpty()
            || appInfo?.versionCode == null
        ) return
        val downloadRequest = DownloadRequest().apply {
            pkgName = appInfo.packageName ?: ""
            versionCode = appInfo.versionCode ?: 0
        }
        // errorMsg is set on the object findDownloadInfo returned, and reportCancelTask then sets
        // state and errorCode on that same object.
        if (appInfo.downloadCancelMsg.isNotEmpty()) {
            findDownloadInfo(
                pkgName = downloadRequest.pkgName,
                versionCode = downloadRequest.versionCode
            )?.apply {
                this.errorMsg = appInfo.downloadCancelMsg
                reportCancelTask(downloadInfo = this)
            }
        }
        GcDownInstallProxy.stopDownload(downloadRequest)
    }

    /**
     * Push starts count as automatic and skip the click report, so getDownloadType receives isAuto
     * true.
     */
    fun startPushDownload(appInfo: AppInfoBean?) {
        startDownload(
            appInfo = appInfo,
            isAuto = true,
            enableReport = false
        )
    }

    /**
     * Entry for starts that only have a package name. The lazy job is started here only when
     * pkgName is non-empty, so an empty name never launches a coroutine; startListener is
     * forwarded unchanged.
     */
    fun startDownloadByNet(
        pkgName: String?,
        downloadInWifi: Boolean = DataFlowInstallHelper.isDownloadWifi(),
        isAuto: Boolean = false,
        channelInfo: String? = "",
        isShowWifiDownloadTip: Boolean = false,
        startListener: (() -> Unit)? = null,
        enableReport: Boolean = false
    ) {
        GCLog.i(TAG, "startDownload:$pkgName,$downloadInWifi,$isAuto")
        if (!TextUtils.isEmpty(pkgName)) {
            downloadByNetJob(
                pkgName,
                downloadInWifi,
                isAuto,
                channelInfo,
                isShowWifiDownloadTip,
                startListener,
                enableReport
            ).start()
        } else {
            GCLog.e(TAG, "startDownload by pkgName fail, pkgName is empty!")
        }
    }

    /**
     * The qualified call selects the package-level downloadByNetJob rather than this member. Null
     * pkgName and channelInfo become empty strings, and nothing runs until the caller calls
     * start().
     */
    private fun downloadByNetJob(
        pkgName: String?,
        downloadInWifi: Boolean,
        isAuto: Boolean,
        channelInfo: String? = "",
        isShowWifiDownloadTip: Boolean = false,
        startListener: (() -> Unit)? = null,
        enableReport: Boolean = false
    ): Job = appScope.launch(
        start = CoroutineStart.LAZY
    ) {
        // 通过包名获取应用详情后按普通下载处理
        com.hihonor.gamecenter.bu_base.budownloadinstall.downloadByNetJob(
            pkgName.orEmpty(), downloadInWifi, isAuto, channelInfo.orEmpty(),
            isShowWifiDownloadTip, enableReport, startListener
        )
    }

    /**
     * Pauses by package name with a null version sent as 0, and controlType 1 is set on every
     * pause request built here.
     */
    fun pauseDownload(pkgName: String?, versionCode: Int? = 0, enableReport: Boolean = false, downloadEventId: String? = "") {
        if(pkgName.isNullOrEmpty()){
            GCLog.e(TAG, "error pkgName isNullOrEmpty")
            return
        }
        if(enableReport){
            reportDownloadClick(pkgName, versionCode, downloadEventId)
        }
        val request = DownloadRequest().apply {
            this.pkgName = pkgName
            this.versionCode = versionCode?:0
            controlType = 1
        }
        GcDownInstallProxy.pauseDownload(request)
    }

    /**
     * Report point for clicks built from an AppInfoBean; callers pass isClickPause true on pause
     * and false on start.
     */
    @AopKeep
    @DownloadReportPoint
    private fun reportDownloadClick(@AppInfoEntity appInfo: AppInfoBean?, isClickPause: Boolean){ }

    /**
     * Reuses the start-click report, with isClickPause false, for a play-while-download click that
     * did not start a download.
     */
    fun reportNotStartDownloadCloudGameClick(appInfo: AppInfoBean?) {
        reportDownloadClick(appInfo, false)
    }

    @AopKeep
    @DownloadReportPoint
    private fun reportDownloadClick(@PkgNameParam pkgName: String?, @VerCodeParam versionCode: Int?, @ReportId downloadEventId: String? = ""){ }

    /**
     * Unlike stopDownload(appInfo), this sends no version code and no cancel report; only null is
     * rejected, so an empty name is still forwarded.
     */
    fun stopDownload(pkgName: String?) {
        if (pkgName == null) return
        val request = DownloadRequest().apply {
            this.pkgName = pkgName
        }
        GcDownInstallProxy.stopDownload(request)
    }

    /**
     * Resumes by package name only, with the download type forced to the DOWNLOAD code whatever
     * type the task had before.
     */
    fun continueDownload(pkgName: String?) {
        if (pkgName == null) return
        val request = DownloadRequest().apply {
            this.pkgName = pkgName
            downloadType = ReportDownloadType.DOWNLOAD.code
        }
        GcDownInstallProxy.startDownload(request)
    }

    /**
     * Entries without a package name or version are skipped silently, and the rest take
     * downloadInWifi from the bean or else the global setting. The silent-update checks go in as
     * lambdas, so they are evaluated when the proxy calls them, not here.
     */
    fun continueAllDownload(appInfoList: MutableList<AppInfoBean>) {
        val requestList = arrayListOf<DownloadRequest>()
        appInfoList.forEach {
            if (!it.packageName.isNullOrEmpty() && it.versionCode != null) {
                val request = DownloadRequest()
                request.pkgName = it.packageName ?: ""
                request.versionCode = it.versionCode ?: 0
                request.downloadInWifi = it.downloadInWifi ?: DataFlowInstallHelper.isDownloadWifi()
                requestList.add(request)
            }
        }
        GcDownInstallProxy.continueAllDownload(
            requestList,
            false,
            { SilentUpdateHelper.canSilentUpdateBasic() },
            { SilentUpdateHelper.canSilentUpdateAdvanced() }
        )
    }

    /**
     * True only for the DOWNLOAD and SILENT_DOWNLOAD codes; any other type, including null, gives
     * false.
     */
    internal fun isSendPausedBroadcastToLauncher(downloadType: String?): Boolean{
        return downloadType == ReportDownloadType.DOWNLOAD.code ||  downloadType == ReportDownloadType.SILENT_DOWNLOAD.code
    }

    /**
     * Unlike continueAllDownload, every entry is converted, even one without a package name. A
     * pause click is reported only for entries with both a package name and a download event id.
     */
    fun pauseAllDownload(appInfoList: MutableList<AppInfoBean>) {
        val requestList = appInfoList.map {
            val request = DownloadInstallDataConvertHelper.transDownloadRequest(it)
            if(!it.packageName.isNullOrEmpty() && it.downloadEvenId.isNotEmpty()){
                reportDownloadClick(it.packageName, it.versionCode, it.downloadEvenId)
            }
            request
        }
        GcDownInstallProxy.pauseAllDownload(requestList, false)
    }

    /**
     * Runs on mIoScope, so the delete finishes after this returns; a null name and version become
     * an empty string and 0.
     */
    fun delete(pkgName: String?, versionCode: Int? = 0) {
        GCLog.d(TAG, "delete pName: $pkgName ,versionCode: $versionCode")
        mIoScope.launch {
            GcDownInstallProxy.delete(pkgName.orEmpty(), versionCode ?: 0)
        }
    }

    fun downloadAccountApk() {
        mIoScope.launch {
            downloadAccountApkBody()
        }
    }

    fun update(downloadInfoTransfer: DownloadInfoTransfer) {
        GcDownInstallProxy.update(downloadInfoTransfer)
    }

    /**
     * Order matters: the proxy is set up before the other helpers start and before allStateObserve
     * begins collecting. The cast throws if appContext is not an Application, and calling init
     * twice registers both observers below twice.
     */
    fun init() {
        GcDownInstallProxy.init(
            AppContext.appContext as Application,
            { SilentUpdateHelper.canSilentUpdateBasic() },
            { SilentUpdateHelper.canSilentUpdateAdvanced() }
        )
        ExDownloadHelper.init()
        SilentUpdateHelper.init()
        allStateObserve()
        XEventBus.observeForever("UniteCountryCodeFinishEvent", false) { event: UniteCountryCodeFinishEvent ->
            GCLog.i(TAG, "observerEvent UniteCountryCodeFinishEvent!")
            // runInitAfterCountryCode is launched again on appScope each time the event fires.
            appScope.launch {
                runInitAfterCountryCode()
            }
        }
        BaseConfigMonitor.gameSysConfigLiveData.observeForever {
            onGameSysConfigChanged(it)
        }
    }

    suspend fun loadAll(isFilter: Boolean = true) = GcDownInstallProxy.loadAll(isFilter)

    /**
     * Returns null without asking the proxy for a null or empty name, and a null version is looked
     * up as 0.
     */
    fun findDownloadInfo(pkgName: String?, versionCode: Int? = 0): DownloadInfoTransfer?{
        if(pkgName.isNullOrEmpty()) return null
        val request = DownloadRequest().apply {
            this.pkgName = pkgName
            this.versionCode = versionCode ?: 0
        }
        return GcDownInstallProxy.findDownloadInfo(request)
    }

    /**
     * The proxy is called when any one value is usable, so all three are forwarded together. For
     * example (0, 0, 0) still passes because 0 >= 0, and the caller's default of 0 for
     * downloadLibType makes the check pass in that case.
     */
    private fun setDownloadConfig(maxRunningNumber: Int, downloadThreadNum: Int, downloadLibType: Int) {
        if (maxRunningNumber > 0 || downloadThreadNum > 0 || downloadLibType >= 0) {
            GcDownInstallProxy.setDownloadConfig(maxRunningNumber, downloadThreadNum, downloadLibType)
        }
    }

    /**
     * Reads an int meta-data flag of the app-market package, which is -1 when absent; only exactly
     * 1 counts as supported.
     */
    internal fun isSupportDownloadCheck(): Boolean {
        val value = PackageHelper.getIntMetaData("com.hihonor.appmarket", "isSupportDownloadCheck", -1)
        GCLog.i(TAG, "isSupportDownloadCheck : $value")
        return value == 1
    }

    /**
     * 按配置的静默/回退类型判断，开始下载前是否需要先查询应用市场的下载状态
     */
    private fun needCheckAppMarketDownloadStatus(downloadRequest: DownloadRequest): Boolean {
        // Example: type 2 with a SILENT_UPDATE request returns true, type 0 with a reverse-type
        // request returns false, and any other type skips the check.
        val type = BaseConfigMonitor.silentOrReverseType
        GCLog.i(TAG, "check type = $type downloadType = ${downloadRequest.downloadType} ")
        return when (type) {
            0 -> {
                downloadRequest.downloadType == ReportDownloadType.SILENT_UPDATE.code
            }
            1 -> {
                DownloadInstallDataConvertHelper.isSimpleReverseType(downloadRequest.downloadType)
            }
            2 -> {
                downloadRequest.downloadType == ReportDownloadType.SILENT_UPDATE.code || DownloadInstallDataConvertHelper.isSimpleReverseType(
                    downloadRequest.downloadType
                )
            }
            else -> {
                false
            }
        }
    }

    private fun startDownloadByAppMarketStatus(request: DownloadRequest) {
        // The provider query is a blocking cross-process call, so it runs on mIoScope rather than
        // the caller's thread.
        mIoScope.launch {
            // 应用市场已有相同或更高版本待下载时，不再由本地发起下载
            if (readResourcePackage(request) == null) {
                // Every failure inside readResourcePackage also yields null, so errors fall back
                // to a normal local start.
                GcDownInstallProxy.startDownload(request)
            }
        }
    }

    /**
     * 查询应用市场中该包的下载状态；仅当市场版本不低于请求版本且仍需下载时返回结果
     */
    internal fun readResourcePackage(request: DownloadRequest): DownloadBackInfo? {
        var backInfo: DownloadBackInfo? = null
        var contentProviderClient: ContentProviderClient? = null
        try {
            val uri = Uri.parse("content://com.hihonor.appmarket.DownloadInfoProvider")
            GCLog.i(TAG, "readResourcePackage start")
            // With an unstable client, a crash of the provider's process surfaces as an exception
            // here rather than killing this process; the client is closed in finally.
            contentProviderClient =
                AppContext.appContext.contentResolver.acquireUnstableContentProviderClient(uri)
            // A null client leaves call null, which goes to the else branch and logs returnCode as
            // null.
            val call = contentProviderClient?.call("queryCheck", request.pkgName, null)
            val returnCode: Int? = call?.getInt("returnCode")
            if (call != null && returnCode == 0) {
                val appVersionCode = call.getInt("appVersionCode")
                val downloadState = call.getInt("downloadState")
                GCLog.i(TAG, "request = ${request.versionCode}")
                GCLog.i(TAG, " versionCode:$appVersionCode downloadState = $downloadState")
                // Example: a market version of 105 in downloadState 2 against a request for 100
                // returns backInfo, while state 4 or 8, or version 99, returns null.
                val needDownload = downloadState != 4 && downloadState != 8
                if (appVersionCode >= request.versionCode && needDownload) {
                    backInfo = DownloadBackInfo(appVersionCode, downloadState)
                }
            } else {
                val errorMsg = call?.getString("errorMsg", "Unknown error!")
                GCLog.e(TAG, "returnCode is $returnCode,$errorMsg")
            }
        } catch (se: SecurityException) {
            GCLog.e(TAG, "readResourcePackage,Permission Denial SecurityException:${se.message}")
        } catch (re: RemoteException) {
            GCLog.e(TAG, "readResourcePackage Permission Denial RemoteException:${re.message}")
        } catch (e: Exception) {
            // Every exception is swallowed after logging, so the method never throws and returns
            // null in these cases.
            GCLog.e(TAG, "readResourcePackage Permission Denial Exception:${e.message}")
        } finally {
            contentProviderClient?.close()
        }
        return backInfo
    }

    /**
     * Uploads the installed-package list when an access token exists, and saves the current time
     * to preferences only when errorCode is 0. Exceptions are logged in onFailure and never reach
     * the caller.
     */
    suspend fun installAppsReport(isInvokeFromDispatchBiz: Boolean = true) {
        runCatching {
            // Because runCatching is inline, the returns in this block leave installAppsReport
            // itself. This one fires only when ProcessHelper reports 3 and the call did not come
            // from the dispatch path.
            if (ProcessHelper.isPassiveStartUpAndNoActivity() == 3
                && !isInvokeFromDispatchBiz
            ) {
                GCLog.i(TAG, "installAppsReport, push trans return")
                return
            }
            val accessToken = GcAccountManager.getAccessToken()
            if (accessToken.isEmpty()) {
                GCLog.d(TAG, "installAppsReport getAccessToken isEmpty return")
                return
            }
            val appList = GetAppInfoRepository.getInstalledPackages(
                filterSystem = false
            )
            if (appList.isEmpty()) {
                GCLog.i(TAG, "installAppsReport appList isEmpty")
                return
            }
            val req =
                GameUpdateReq().apply {
                    this.appList = appList
                    this.frId = "ry000"
                }
            // A null response is ignored without any log.
            NetRequestFactory.create<IConfig>().installAppsReport(req)
                ?.apply {
                    GCLog.i(TAG, "installAppsReport code:${this.errorCode}")
                    if (this.errorCode == 0) {
                        val currentTime = System.currentTimeMillis()
                        GcSPHelper.saveGameAppReportV1ReprotResponseTime(currentTime)
                    }
                }
        }.onFailure {
            GCLog.e(TAG, "installAppsReport onFailure:${it.message}")
        }
    }

    /**
     * Any installer other than this app, including a null result, counts as an outside install.
     */
    fun isByOuterInstall(pkgName: String): Boolean {
        val isOutILink: Boolean = PackageHelper.getInstallSourcePkgName(
            AppContext.appContext,
            pkgName
        ) != AppContext.appContext.packageName
        return isOutILink
    }

    /**
     * Only a bean marked isFromNetwork changes download settings. An unparsed task number, a
     * missing thread number and a missing lib type reach setDownloadConfig as they are, the last
     * two as 0.
     */
    private fun onGameSysConfigChanged(it: GameSysConfigBean?) {
        it?.takeIf { bean -> bean.isFromNetwork }?.apply {
            setDownloadConfig(
                maxRunningNumber = (StringUtil.parseInt(this.apk_download_task_number)),
                downloadThreadNum = (this.basic?.downloadThreadNum ?: 0),
                downloadLibType = this.downloadLibType ?: 0
            )
        }
    }

    /**
     * Moves dealDownloadingTaskBody onto the IO dispatcher and suspends the caller until it
     * finishes.
     */
    internal suspend fun dealDownloadingTask() {
        withContext(Dispatchers.IO) {
            dealDownloadingTaskBody()
        }
    }

    /**
     * States and progress come on the one flow here; downloadProgress handles each change once,
     * its notification and launcher icon included.
     */
    private fun allStateObserve() {
        // Because collection happens on mIoScope, every helper called from downloadProgress runs
        // on an IO thread.
        mIoScope.launch {
            XDownloadTransfer.allStateFlow().collect {
                downloadProgress(it)
            }
        }
    }

    @AopKeep
    @DownloadReportPoint
    internal fun downloadProgress(@DownloadInfoEntity downloadInfo: DownloadInfoTransfer) {
        // Each change reaches all six helpers in this fixed order; none is skipped based on state
        // here.
        ReserveHelper.syncReserveDownloadTaskState(downloadInfo)
        PushDownloadHelper.syncReplacePkgInstallState(downloadInfo)
        dealNotificationDesktopIcon(downloadInfo)
        DownloadingCountHelper.mightAddOrRemove(downloadInfo)
        InstallGuideHelper.dealGuide(downloadInfo)
        DownloadHonorIdHelper.syncDownloadProgress(downloadInfo.pkgName, downloadInfo.progress, downloadInfo.state)
    }

    private fun dealNotificationDesktopIcon(downloadInfo: DownloadInfoTransfer) {
        // 下载失败通知处理
        if (!downloadInfo.isReplacedUp && downloadInfo.downloadType != "3") {
            val type = downloadInfo.state
            when {
                // 下载失败通知
                type == DownloadStatus.FAILED.status -> {
                    DownloadFailNotificationHelper.executeSend(downloadInfo)
                }

                // 重新开始下载就清除通知
                type == DownloadStatus.START.status
                    || type == DownloadStatus.WAITING.status
                -> {
                    DownloadFailNotificationHelper.executeRemove(downloadInfo.pkgName)
                }
            }
        }

        // 本地桌面图标消息处理
        if (downloadInfo.downloadId == 0L) {
            return
        }
        // For non-update tasks, INSTALL_FAILED sends the launcher broadcast with true and then
        // again with false, because every state other than NONE also sends the false broadcast.
        if (!downloadInfo.isReplacedUp && !isUpdateTask(downloadInfo.downloadType)) {
            val type = downloadInfo.state
            if (type == DownloadStatus.INSTALL_FAILED.status) {
                DesktopIconHelper.sendBroadcastToLauncher(downloadInfo, true)
            } else if (type == DownloadStatus.INSTALLED.status) {
                // An app installed from another source gets neither the install-complete notice
                // nor the launcher broadcast.
                if (isByOuterInstall(downloadInfo.pkgName)){
                    return
                }
                appScope.launch {
                    LocalFunctionNotificationManager.installComplete(downloadInfo.pkgName, downloadInfo.appName)
                }
            }
            if (downloadInfo.state != DownloadStatus.NONE.status) {
                DesktopIconHelper.sendBroadcastToLauncher(downloadInfo, false)
            }
            return
        }
        // Update tasks and replaced-up tasks reach the launcher only once installed, and only when
        // this app was the installer.
        if (downloadInfo.state == DownloadStatus.INSTALLED.status && !isByOuterInstall(downloadInfo.pkgName)) {
            DesktopIconHelper.sendBroadcastToLauncher(downloadInfo, false)
        }
    }

    /**
     * Sets the canceled state and errorCode "2018" in place. In stopDownload errorMsg is set
     * first, so all three are on the object passed to the report point.
     */
    @AopKeep
    @DownloadReportPoint
    fun reportCancelTask(@DownloadInfoEntity downloadInfo: DownloadInfoTransfer) {
        downloadInfo.state=DownloadStatus.CANCELED.status
        downloadInfo.errorCode = "2018"
    }

    /**
     * 开始所有下载
     *
     * @param appInfoList
     * @param enableReport 是否上报点击
     * @param isAuto 是否自动
     */
    fun startAllDownload(
        appInfoList: MutableList<AppInfoBean>,
        enableReport: Boolean = false,
        isAuto: Boolean = false
    ) {
        // Each entry goes through the full startDownload checks on its own, so an invalid entry
        // only skips itself.
        appInfoList.forEach { startDownload(appInfo = it, enableReport = enableReport, isAuto = isAuto) }
    }

    /**
     * Unlike the list overload, no requests are built here; the proxy gets only isAutoControlAll
     * and the silent-update checks.
     */
    fun continueAllDownload(isAutoControlAll: Boolean) {
        GcDownInstallProxy.continueAllDownload(
            isAutoControlAll = isAutoControlAll,
            canSilentUpdateBasic = { SilentUpdateHelper.canSilentUpdateBasic() },
            canSilentUpdateAdvanced = { SilentUpdateHelper.canSilentUpdateAdvanced() }
        )
    }

    /**
     * Pauses without building requests or reporting clicks, unlike pauseAllDownload with a list.
     */
    fun pauseAllDownload(isAutoControlAll: Boolean) {
        GcDownInstallProxy.pauseAllDownload(isAutoControlAll = isAutoControlAll)
    }
}
