/*
 * Coordinates the start-up work of the download and install service, kept as singleton state in
 * three flags. execute stops early on an AMS intercept, may resume all downloads, initialises the
 * hash and installed-app managers, registers the hash-finished observer once and posts a delayed
 * query runnable on the main thread. release only clears the initialised flag, so the next execute
 * schedules everything again. dealInstallingInfo settles records left in installing state against
 * the version actually installed. dealSwitchSit deletes all tasks when both the GRS base URL and
 * the country change, then stores the new values.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.xhttp.util.GrsUtil
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_net.utils.CountryProvider
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.bu_base.manager.InstalledAppListManager
import com.hihonor.gamecenter.bu_base.notification.ActivateGameNotificationManager
import com.hihonor.gamecenter.bu_base.notification.DownloadNotificationManager
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopIconHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallConstant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GCDownloadInstallServiceStartHelper {
    private val TAG = GCDownloadInstallServiceStartHelper::class.simpleName
    /**
     * Delay handed to the main-thread executor before mQueryRunnable runs.
     */
    private const val START_TASK_DELAY : Long = 1000

    /**
     * Set at the end of execute and cleared by release; while true, execute returns early unless
     * isForceUpdate is passed.
     */
    private var mIsInitialized = false
    /**
     * Set only by the hash-finished observer and never cleared here; it lets a forced execute that
     * resumes all downloads run the silent update check itself.
     */
    private var mIsApkHashFinish = false
    /**
     * Stays true after release, so the forever observer is registered at most once for the life of
     * this object.
     */
    private var mIsObserverAdded = false

    /**
     * execute removes any pending copy before posting this one, so several execute calls inside
     * the delay result in a single run.
     */
    private val mQueryRunnable = Runnable {
        GCLog.i(TAG, "mQueryRunnable")
        PushDownloadHelper.checkPushSilentUpdate()
        queryReserve()
        ReserveHelper.queryReserveOnlineInfo()

        ActivateGameNotificationManager.checkAppInactivatedList()
    }

    private fun addObserveForever() {
        if (mIsObserverAdded) {
            return
        }
        mIsObserverAdded = true
        // The flag carried by the event goes straight to executeCheckUpdate as its timeliness
        // argument.
        XEventBus.observeForever("refresh_apk_hash_finish", true) { isTimelyFlag: Boolean ->
            GCLog.d(TAG, "apk hash sha256 get finish! isTimely=${isTimelyFlag}")
            mIsApkHashFinish = true
            SilentUpdateHelper.executeCheckUpdate(isTimelyFlag)
        }
    }

    private fun queryReserve() {

        val lastColdStartUpdateTimestamp = GcSPHelper.lastColdStartUpdateCalendarTime
        // Limits the calendar refresh to once per day, judged by the stored cold-start timestamp;
        // this method never writes that timestamp itself.
        if (TimeManager.isTimestampFromToday(lastColdStartUpdateTimestamp)) {
            GCLog.i(TAG, "queryReserve already updated today, no longer updating,return")
            return
        }

        // The request runs on a new IO scope that is not tied to any lifecycle; runCatching turns
        // any exception into a debug log line.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // Skips the query when the process was started passively with no activity, as
                // reported by ProcessHelper.
                if (ProcessHelper.isPassiveStartUpAndNoActivity() == 1) {
                    GCLog.i(TAG, "queryReserve isPassiveStartUpAndNoActivity nps return")
                    return@launch
                }
                val publishOneSuccess = NetRequestFactory.create<IReserve>()
                    .getMyReserve(0)
                // A null response and an unsuccessful one are both treated as nothing to do.
                if (publishOneSuccess?.isSuccess()==true) {
                    // Calendar events are rewritten only when write-calendar permission is held;
                    // otherwise only a log line is written.
                    val hasCalendarPermission = PermissionHelper.checkWriteCalendarPermission()
                    if (hasCalendarPermission) {
                        GCLog.i(TAG, "queryReserve prepare to update")
                        ReserveHelper.traverseUpdateReservedCalendarEvent(
                            publishOneSuccess?.appInfos
                        )
                    } else {
                        GCLog.i(
                            TAG,
                            "no calendar permission, update operation not allowed"
                        )
                    }
                }
            }.onFailure {
                GCLog.d(TAG, "getMyReserve onFailure: $it")
            }
        }
    }

    // The report itself is woven in by the AOP report point.
    @AopKeep
    @GCVarReportPoint(eventId = "8810000028")
    private fun  reportSelfUpdateSuccess(
        @ReportParam after_app_version: Int,
        @ReportParam dl_type: String = GcSPHelper.selfUpdateDlType,
        @ReportParam dl_id: Long) {
    }

    private fun xReportSelfUpdateSuccess(
        @ReportParam after_app_version: Int,
        @ReportParam dl_type: String = GcSPHelper.selfUpdateDlType,
        @ReportParam dl_id: Long) {
    }


    /**
     * Acts only on records in INSTALLING state. If that exact version code is installed, the
     * record becomes INSTALLED with progress 0 and its APK files are deleted. Otherwise it goes
     * back to COMPLETED.
     */
    suspend fun dealInstallingInfo(downloadInfo: DownloadInfoTransfer) {
        if (downloadInfo.state == DownloadStatus.INSTALLING.status) {
            if (PackageHelper.isInstalledWithVerCode(AppContext.appContext, downloadInfo.pkgName, downloadInfo.versionCode)) {
                GCLog.d(TAG, "Installed update db:$downloadInfo")
                downloadInfo.progress = 0
                downloadInfo.state = DownloadStatus.INSTALLED.status
                XDownloadInstallHelper.update(downloadInfo)
                downloadInfo.delApkFiles()

                // The app updated itself
                if (downloadInfo.pkgName == AppContext.appContext.packageName) {
                    reportSelfUpdateSuccess(
                        downloadInfo.versionCode,
                        dl_id = downloadInfo.downloadId)
                    xReportSelfUpdateSuccess(
                        downloadInfo.versionCode,
                        dl_id = downloadInfo.downloadId)
                    LocalFunctionNotificationManager.showSelfUpdateSuccess(downloadInfo.versionCode)
                }

                // Removes the record kept under the old version code when one exists
                // (oldVersionCode above 0) and isReplacedUp is false.
                if (downloadInfo.oldVersionCode > 0 && !downloadInfo.isReplacedUp) {
                    GCLog.d(TAG, "del old gameCenter app")
                    GcDownInstallProxy.delete(downloadInfo.pkgName, downloadInfo.oldVersionCode)
                }
            } else {
                // Not installed: fall back to the downloaded state
                downloadInfo.state = DownloadStatus.COMPLETED.status
                XDownloadInstallHelper.update(downloadInfo)
                DownloadNotificationManager.cancel(downloadInfo.taskId)
                DesktopIconHelper.sendBroadcastToLauncher(downloadInfo, true)
            }
        }
    }

    suspend fun dealSwitchSit() {
        // A logged-in user without a country code ends the method before anything is stored, so a
        // partial account state cannot trigger a site wipe.
        if (GcAccountManager.isUserLogin() && GcAccountManager.userCountryCode.isEmpty()) {
            GCLog.e(TAG, "GcAccountManager login, but getUserCountryCode isEmpty!")
            return
        }

        val grs =
            GrsUtil.getBaseUrl(
                AppContext.appContext, "GameCenter", "com.hihonor.app.gamecenter.server",
                "ROOT", CountryProvider()
            )
        val newCountryCode = CountryProvider().country()
        val spGrsUrl = GcSPHelper.grsUrl
        // Site switched: drop all tasks of the old country
        if (!grs.isNullOrEmpty() && spGrsUrl.isNotEmpty() && grs != spGrsUrl) {
            val oldCountryCode = GcSPHelper.countryCode
            // For example, a changed URL with stored country A and new country B clears every
            // task, while the same URL with a new country clears none.
            if (newCountryCode.isNotEmpty() && oldCountryCode.isNotEmpty()
                && newCountryCode != oldCountryCode
            ) {
                GCLog.e(
                    TAG,
                    "oldCountryCode:$oldCountryCode switch newCountry: $newCountryCode"
                )
                val dbs =
                    XDownloadInstallHelper.loadAll(false)
                // Every record is deleted and announced to the launcher, but only started,
                // unfinished ones are reported as cancelled, with an errorMsg such as
                // country_A_changed_B.
                dbs.forEach {
                    if (it.state.isStartAndUnCompleted()) {
                        it.errorMsg = String.format(
                            "country_%1s_changed_%2s", oldCountryCode,
                            newCountryCode
                        )
                        XDownloadInstallHelper.reportCancelTask(it)
                    }
                    DesktopIconHelper.sendBroadcastToLauncher(it, true)
                    XDownloadInstallHelper.delete(it.pkgName, it.versionCode)
                }

                // After the database pass, active downloads in the proxy are cancelled and the
                // saved search history is emptied.
                GcDownInstallProxy.cancelAllDownload()
                GcSPHelper.searchHistory = ""
            }
        }

        // The country is stored on every call. The URL is stored whenever it is not null,
        // including an empty string.
        GcSPHelper.countryCode = newCountryCode
        if (grs != null) {
            GcSPHelper.grsUrl = grs
        }
    }

    fun execute(
        from: String, isForceUpdate: Boolean = false,
        isContinueAllDownload: Boolean = false
    ) {
        GCLog.i(
            "START_UP_PROCESS",
            "GCDownloadInstallServiceStartHelper execute() invoked from is: $from, " +
                    "param isForceUpdate is: $isForceUpdate, " +
                    "isContinueAllDownload is: $isContinueAllDownload"
        )
        // When the AMS service intercepts start-up, nothing runs, including the manager init and
        // resuming downloads.
        if (BootController.isAmsServiceIntercept()) {
            GCLog.e(
                "START_UP_PROCESS",
                "GCDownloadInstallServiceStartHelper execute() " +
                        "isAmsBasicModeIntercept() user not Agreed return\uff01"
            )
            return
        }

        // PULL_ACTIVE_IS_DOWNLOAD is set on every continue request, but downloads resume only when
        // the create type is non-empty and not "1".
        if (isContinueAllDownload) {
            GcDownloadInstallConstant.PULL_ACTIVE_IS_DOWNLOAD = true
            if (GcDownloadInstallConstant.REMOTE_PROCESS_CREATE_TYPE.isNotEmpty()
                && GcDownloadInstallConstant.REMOTE_PROCESS_CREATE_TYPE != "1"
            ) {
                GCLog.d(TAG, "cold start pull active download\uff01")
                XDownloadInstallHelper.continueAllDownload(true)
            }
        }

        // Both managers are initialised on every call, even when the initialised check just below
        // returns.
        ApkFileSha256Manager.init()
        InstalledAppListManager.init()
        if (mIsInitialized && !isForceUpdate) {
            GCLog.e(
                TAG,
                "execute() initialized is: mIsInitialized is true && isForceUpdate is false so return\uff01"
            )
            return
        }

        if (isForceUpdate) {
            // A logged-in user with an empty access token aborts the forced refresh, and
            // mIsInitialized keeps its earlier value.
            if (GcAccountManager.isUserLogin() && GcAccountManager.getAccessToken().isEmpty()) {
                GCLog.e(TAG, "execute() isForceUpdate is true, getAccessToken isEmpty return\uff01")
                return
            }

            // Once hashing has already finished, the check runs at once with isTimely set to true.
            if (isContinueAllDownload && mIsApkHashFinish) {
                SilentUpdateHelper.executeCheckUpdate(true)
            }
        }
        // The observer is registered at most once; release() leaves it in place.
        if (!mIsInitialized) {
            AppExecutors.mainThread().execute {
                addObserveForever()
            }
        }

        // Removing before posting restarts the delay, so only the latest request runs
        // mQueryRunnable.
        AppExecutors.mainThread().removeCallbacks(mQueryRunnable)
        AppExecutors.mainThread().execute(mQueryRunnable, START_TASK_DELAY)
        // Set on forced runs as well, so later calls without force return early until release is
        // called.
        mIsInitialized = true
    }

    /**
     * Does not remove a queued mQueryRunnable or the registered observer.
     */
    fun release() {
        GCLog.d(TAG, "release")
        mIsInitialized = false
    }
}
