/*
 * Wraps a shared download-and-install engine behind one singleton. init sets static fields on that
 * engine: the application context, the share directory namespace, the worker config and the
 * double-download priority. Each chainable setter returns the manager itself. Per-package progress
 * callbacks live in a map keyed by package name, while one install callback slot is shared by
 * setOnInstallCallback and registerAllInstallFailedCallback. Start, pause, cancel and uninstall
 * calls forward to the download proxy and related file managers inside runCatching, so failures
 * are logged rather than thrown.
 */
package com.hihonor.gamecenter.amdownload

import android.content.Context
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.download.IDlInstInterface
import com.hihonor.appmarket.download.api.IAppDataCheck
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager
import com.hihonor.gamecenter.amdownload.callback.IDlCallback
import com.hihonor.gamecenter.amdownload.callback.IDownloadInstallCallBack
import com.hihonor.gamecenter.amdownload.callback.IInstallCallback
import com.hihonor.gamecenter.amdownload.core.koin.DlTaskWorkerConfig
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.DlInstHandlerInterceptor
import com.hihonor.marketcore.core.DlInstHandlerInterceptorManager
import com.hihonor.marketcore.core.prox.DownloadInstallProxy
import com.hihonor.marketcore.dispatcher.DownloadStrategyController
import com.hihonor.marketcore.profile.ProfileManager
import com.hihonor.marketcore.vdex.VDexFileManager
import java.util.concurrent.ConcurrentHashMap
import unnamed.LogRegistryHelper

object AMDownloadManager : IDlCallback {

    private const val SHARE_DIR_NAME = "HnGameCenter"
    private const val DOUBLE_DL_PRIORITY = 0
    /**
     * Single slot written by both setOnInstallCallback and registerAllInstallFailedCallback;
     * whichever runs last wins.
     */
    private var onInstallCallback: IInstallCallback? = null

    /**
     * Reads and writes go through SPreferenceWrap, with 1 returned until a value has been set.
     */
    var maxRunningNumber by SPreferenceWrap("amdownload_max_running_number", 1)

    fun getOnInstallCallback(): IInstallCallback? {
        return onInstallCallback
    }

    fun setOnInstallCallback(onInstallCallback: IInstallCallback?) {
        AMDownloadManager.onInstallCallback = onInstallCallback
    }

    /**
     * Holds one callback per package; registering again under the same name replaces the earlier
     * callback.
     */
    override fun registerDlCallback(pkgName: String, callback: IDownloadInstallCallBack) {
        mDlCallbackMap[pkgName] = callback
    }

    override fun unregisterDlCallback(pkgName: String) {
        mDlCallbackMap.remove(pkgName)
    }

    override fun registerAllInstallFailedCallback(installFailCallback: IInstallCallback) {
        onInstallCallback = installFailCallback
    }

    /**
     * Returns null for a null name or for a package with no registered callback.
     */
    fun getDlCallback(pkgName: String?) = pkgName?.let { mDlCallbackMap[it] }

    private var mDlCallbackMap: ConcurrentHashMap<String, IDownloadInstallCallBack> = ConcurrentHashMap()

    fun init(context: Context): AMDownloadManager {
        MarketLog.init(false)
        // The context must be a BaseApplication; any other Context makes this cast throw
        // ClassCastException before any engine setting changes.
        val baseApplication: BaseApplication = context as BaseApplication
        BaseApplication.mApplicationContext = baseApplication
        ShareDirManager.changeNameSpace(SHARE_DIR_NAME)
        DownloadStrategyController.taskWorkerConfig = DlTaskWorkerConfig
        DownloadStrategyController.downloadDispatchConfig.doubleDlConfig
            .doubleDlPriority = DOUBLE_DL_PRIORITY

        return this
    }

    fun setMaxRunningNumber(maxRunningNumber: Int): AMDownloadManager {
        AMDownloadManager.maxRunningNumber = maxRunningNumber
        return this
    }

    fun addInstallVerifyInterceptor(interceptor: DlInstHandlerInterceptor): AMDownloadManager {
        DlInstHandlerInterceptorManager.addInterceptor(2, interceptor)
        return this
    }

    fun agreePrivacy() {
        IAppDataCheck.isAgreementAllowed = true
    }

    /**
     * A null package name does nothing. If an event is known for the package, its task and files
     * are removed first. The installed-cache entry is also removed here, so it goes even when
     * removeTask fails before its own removal.
     */
    fun syncUninstall(pkgName: String?) {
        pkgName?.let {
            val info = DataHolder.getHolder().getEventInfoByPackageName(pkgName)
            info?.let { eventInfo: DownloadEventInfo ->
                removeTask(eventInfo, true)
            }
            InstalledCaChe.get().remove(pkgName)
        }
    }

    /**
     * Cancels and deletes the profile and VDex downloads, then drops the cache entry and cancels
     * the main download. Any exception skips the remaining steps and is only logged.
     */
    private fun removeTask(eventInfo: DownloadEventInfo, delFile: Boolean) {
        runCatching {
            ProfileManager.downloader.cancelDownload(eventInfo, delFile)
            ProfileManager.deleteProfile(eventInfo.pkgName, eventInfo.versionCode, delFile, "remoteDelItem")
            VDexFileManager.downloader.cancelDownload(eventInfo, delFile)
            VDexFileManager.deleteVDexFile(eventInfo.pkgName, eventInfo.versionCode, delFile, "remoteDelItem")
            GCLog.i("AMDownload", "remoteDelItem: taskId = ${eventInfo.taskId} ,pkgName = ${eventInfo.pkgName} ")
            InstalledCaChe.get().remove(eventInfo.pkgName)
            DownloadInstallProxy.get().cancelDownload(eventInfo, true)
            eventInfo
        }.onFailure {
            GCLog.e("AMDownload", "remoteDelItem", it)
        }
    }

    /**
     * isCancel true cancels the task and false pauses it; exceptions are logged, not rethrown, so
     * the caller gets no failure signal.
     */
    fun pauseOrCancelDownload(downloadEventInfo: DownloadEventInfo, isCancel: Boolean) {
        runCatching {
            if (isCancel) {
                DownloadInstallProxy.get().cancelDownload(downloadEventInfo, true)
            } else {
                DownloadInstallProxy.get().pauseDownload(downloadEventInfo)
            }
        }.onFailure {
            LogRegistryHelper.logError("pauseDownload onFailure:", it.message, "AMDownload")
        }
    }

    /**
     * Returns true only when the proxy call returns without throwing. The Wi-Fi-only flag is
     * passed as an int, so isOnlyDownInWifi = true sends 1 and false sends 0.
     */
    fun startDownload(downloadEventInfo: DownloadEventInfo): Boolean {
        val runCatching = runCatching {
            DownloadInstallProxy.get().startDownload(downloadEventInfo, true,
                if (downloadEventInfo.isOnlyDownInWifi) 1 else 0)
            true
        }
        runCatching.onFailure { LogRegistryHelper.logError("startDownload onFailure:", it.message, "AMDownload") }
        return runCatching.isSuccess
    }

}
