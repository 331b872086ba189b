/*
 * Keeps one scheduled background job alive while app downloads or installs are in progress and no
 * activity of the app is started, but only from VanillaIceCream onward (or its pre-release build).
 * init registers activity lifecycle callbacks and collects the download state flow. Each state
 * change updates a cached per-package map, and when the tracked data changes in background,
 * scheduleDownloadJob builds a JobInfo whose network constraint and extras follow a limit type
 * derived from the download counts. Once the system starts the job, onStartJob records the
 * instance in companion state and runs a loop that rechecks pending work every minute. The loop
 * ends the job when nothing is left, reschedules it when the limit type changes, and ends it when
 * no state change was seen for five minutes.
 */
package com.hihonor.gamecenter.bu_base.job

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.PushDownloadHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.SilentUpdateHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.TemperatureUtil
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.PowerKitHelper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DownloadJobService : JobService() {

    companion object {
        /**
         * Single ID used to schedule, cancel and look up the pending job, so at most one such job
         * exists; scheduling again with the same ID replaces the pending one.
         */
        private const val DOWNLOAD_JOB_ID = 123
        private const val TAG = "DownloadJobService"
        /**
         * Keys written into the job extras; HN_BUSINESS_TAG is put on every scheduled job, while
         * the screen-off, battery, thermal and storage keys are only added for
         * LIMIT_TYPE_OFFSCREEN_AND_WIFI.
         */
        private const val HN_BUSINESS_TAG = "hn_business"
        private const val HN_SCREEN_OFF = "hn_only_screen_off_run"
        private const val HN_ABOVE_BATTERY_LEVEL = "hn_above_battery_level"
        private const val HN_BELOW_THERMAL_LEVEL = "hn_below_thermal_level"
        private const val HN_STORAGE_LEVEL = "hn_storage_level"
        private const val HN_STORAGE_LEVEL_3GB = 1
        /**
         * Smaller value means a looser network requirement, and getLimitType keeps the minimum, so
         * the least demanding pending download decides the type; LIMIT_TYPE_NONE (999) means no
         * work and never gets scheduled.
         */
        private val LIMIT_TYPE_NETWORK = 1
        val LIMIT_TYPE_WIFI = 2
        val LIMIT_TYPE_OFFSCREEN_AND_WIFI = 3
        private val LIMIT_TYPE_NONE = 999
        private const val LIMIT_TYPE = "limitType"

        /**
         * Keep-alive length passed to PowerKitHelper.directApplyRes when a job starts: 2 * 60 *
         * 1000 = 120000 ms.
         */
        private const val POWERKIT_KEEP_ALIVE_DURATION = 2 * 60 * 1000L
        private const val POWERKIT_KEEP_ALIVE_DELAY = 500L
        /**
         * Wait between finishing a job and rescheduling it; the reschedule is skipped if a new
         * instance has started during this wait.
         */
        private const val JOBSERVICE_RESCHEDULE_DELAY = 500L

        // 每隔1min检查一次是否还有下载任务
        private const val CHECK_DOWNLOAD_APPS_DURATION = 60 * 1000L

        // 如果5min内下载状态没有变化，就结束job
        private const val CHECK_HAVE_DOWNLOAD_CHANGED_IN_5_MIN = 5 * 60 * 1000L

        /**
         * Compared lexically against Build.VERSION.CODENAME in isAtLeastPreReleaseCodename.
         */
        private const val V_VERSION_NAME = "VanillaIceCream"

        /**
         * Kept so a later init call can unregister the callbacks from the previous application
         * before registering again.
         */
        private var application: Application? = null

        /**
         * Non-null only between a successful onStartJob and release(); the monitoring loop, the
         * scheduler and finishDownloadJob all treat it as the "job is running" flag.
         */
        private var jobService: DownloadJobService? = null
        /**
         * Built lazily on first access, then updated one entry at a time by updateAllDownloadInfo;
         * keyed by pkgName, so newer info for a package replaces the older entry.
         */
        private var allDownloadTask: ConcurrentHashMap<String, DownloadInfoTransfer>? = null

        /**
         * Guards updateAllDownloadInfo and checkDownloadCount; getAllDownloadTask takes no lock
         * itself and relies on these callers holding it, since Mutex is not reentrant.
         */
        private val mutexDownloadTasks = Mutex()
        /**
         * Scope in which the download state flow is collected for as long as the scope lives.
         */
        private val mIoScope = CoroutineScope(Dispatchers.IO)

        /**
         * Wall-clock millisecond deadlines read by the job loop; scheduleDownloadJob also pushes
         * nxtCheckAppsTime a minute ahead.
         */
        private var nxtCheckAppsTime = 0L
        private var nxtCheckHaveDownloadChangedIn5Min = 0L
        /**
         * needLimitType is recomputed on every checkDownloadCount; curLimitType is the type of the
         * job last scheduled successfully or currently running, and is reset to NONE by release().
         */
        private var needLimitType = LIMIT_TYPE_NONE
        private var curLimitType = LIMIT_TYPE_NONE
        /**
         * Started-minus-stopped activity count; isForeground is cleared only once this count stays
         * at zero.
         */
        private var activityReferences = 0
        private var isForeground = false

        /**
         * Set on every state emission and cleared by the job loop at each five-minute check, so
         * the job ends after one window with no emissions.
         */
        private var haveDownloadChangedIn5min: Boolean = false
        private val lifeRecyclerCallback: Application.ActivityLifecycleCallbacks =
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                // On the last stop, the zero check is repeated inside a posted main-looper task,
                // so a stop that is quickly followed by another activity's start is not treated as
                // going to background.
                override fun onActivityStopped(activity: Activity) {
                    activityReferences--
                    if (activityReferences == 0) {
                        Handler(activity.mainLooper).post {
                            if (activityReferences == 0) {
                                GCLog.i(TAG, "enter background")
                                isForeground = false
                                CoroutineScope(Dispatchers.IO).launch {
                                    // Counts silent cache apps too, so cached silent updates alone
                                    // are enough to schedule a job on entering background.
                                    if (checkHaveAppsDownload(true)) {
                                        scheduleDownloadJob(
                                            6,
                                            needLimitType
                                        )
                                    }
                                }

                            }
                        }
                    }
                }

                // Set synchronously so that any scheduleDownloadJob call made while an activity is
                // visible returns early.
                override fun onActivityStarted(activity: Activity) {
                    activityReferences++
                    isForeground = true
                }

                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}

            }

        /**
         * Returns the cached map, or builds it from XDownloadInstallHelper.loadAll(false) keeping
         * only entries needKeepAlive accepts. An entry counts as silent only when downloadType is
         * the silent-update code and controlType is not 1: a PAUSED silent update with controlType
         * 0 is kept, while the same entry with controlType 1 is dropped.
         */
        private suspend fun getAllDownloadTask(): ConcurrentHashMap<String, DownloadInfoTransfer> {
            return allDownloadTask ?: run {
                val tasks = ConcurrentHashMap<String, DownloadInfoTransfer>()
                XDownloadInstallHelper.loadAll(false).forEach { info ->
                    if (needKeepAlive(
                            info.state,
                            info.downloadType == ReportDownloadType.SILENT_UPDATE.code &&
                                    info.controlType != 1
                        )
                    ) {
                        tasks[info.pkgName] = info
                    }
                }
                allDownloadTask = tasks
                tasks
            }
        }

        /**
         * Adds or replaces the entry when needKeepAlive accepts it, otherwise removes it. Then it
         * compares against the entry captured before the update and returns true if state,
         * downloadType or controlType differ. A package with no previous entry always returns
         * true, even when the new info is just removed.
         */
        private suspend fun updateAllDownloadInfo(downloadInfo: DownloadInfoTransfer): Boolean {
            mutexDownloadTasks.withLock {
                val tasks = getAllDownloadTask()
                val oldInfo = tasks[downloadInfo.pkgName]
                val needAdd = needKeepAlive(
                    downloadInfo.state,
                    downloadInfo.downloadType == ReportDownloadType.SILENT_UPDATE.code &&
                            downloadInfo.controlType != 1
                )
                if (!needAdd) {
                    GCLog.d(TAG, "remove:${downloadInfo.pkgName}")
                    tasks.remove(downloadInfo.pkgName)
                } else {
                    if (oldInfo == null) {
                        GCLog.d(TAG, "add:${downloadInfo.pkgName}")
                    }
                    tasks[downloadInfo.pkgName] = downloadInfo
                }

                // The branch order only chooses which difference gets logged; any one of the three
                // is enough to return true.
                if (oldInfo?.state != downloadInfo.state) {
                    GCLog.i(
                        TAG,
                        "updateAllDownloadInfo pkgName=${downloadInfo.pkgName}" +
                                " oldState=${oldInfo?.state} newState=${downloadInfo.state}"
                    )
                    return true
                } else if (oldInfo?.downloadType != downloadInfo.downloadType) {
                    GCLog.i(
                        TAG,
                        "updateAllDownloadInfo pkgName=${downloadInfo.pkgName}" +
                                " oldDownloadType=${oldInfo?.downloadType}" +
                                " newDownloadType=${downloadInfo.downloadType}"
                    )
                    return true
                } else if (oldInfo?.controlType != downloadInfo.controlType) {
                    GCLog.i(
                        TAG,
                        "updateAllDownloadInfo pkgName=${downloadInfo.pkgName}" +
                                " oldControlType=${oldInfo?.controlType}" +
                                " newControlType=${downloadInfo.controlType}"
                    )
                    return true
                }

                return false
            }

        }

        /**
         * Puts each kept entry into exactly one bucket: silent first, then downloadInWifi == true,
         * else normal (a null downloadInWifi counts as normal). It also stores the derived limit
         * type in needLimitType. Example: 2 silent, 0 wifi, 1 normal gives type 1.
         */
        private suspend fun checkDownloadCount(): DownloadAppCount {
            mutexDownloadTasks.withLock {
                val appsData = DownloadAppCount()

                getAllDownloadInfo().forEach { info ->
                    val isSilent = info.downloadType == ReportDownloadType.SILENT_UPDATE.code &&
                            info.controlType != 1
                    if (needKeepAlive(info.state, isSilent)) {
                        when {
                            isSilent -> appsData.silent++
                            info.downloadInWifi == true -> appsData.wifiDownload++
                            else -> appsData.normalDownload++
                        }
                    }
                }

                // Cache size comes from SilentUpdateHelper; a null list counts as 0.
                appsData.silentCache = SilentUpdateHelper.getSilentUpdateCacheApps()?.size ?: 0
                needLimitType = getLimitType(appsData)
                return appsData
            }
        }

        /**
         * Returns the live values view of the concurrent map, so callers iterate the current
         * contents rather than a copy.
         */
        private suspend fun getAllDownloadInfo(): Collection<DownloadInfoTransfer> {
            return getAllDownloadTask().values
        }

        /**
         * The silent cache is included only on init and when entering background; state changes
         * and the job loop pass false, so cached silent apps alone neither schedule a job from a
         * state change nor keep a running job alive.
         */
        private suspend fun checkHaveAppsDownload(includeSilentCache: Boolean): Boolean {
            val appsData = checkDownloadCount()
            GCLog.i(
                TAG,
                "checkHaveAppsToDownload includeSilentCache=$includeSilentCache" +
                        " silent=${appsData.silent}" +
                        " silentCache=${appsData.silentCache}" +
                        " wifiDownload=${appsData.wifiDownload}" +
                        " normalDownload=${appsData.normalDownload}"
            )
            return if (includeSilentCache) {
                appsData.silent + appsData.silentCache + appsData.wifiDownload + appsData.normalDownload > 0
            } else {
                appsData.silent + appsData.wifiDownload + appsData.normalDownload > 0
            }
        }

        /**
         * Ends the running instance through jobFinished when one is recorded; otherwise it only
         * cancels a pending job with this ID.
         */
        private fun finishDownloadJob(wantsReschedule: Boolean = false) {
            GCLog.i(TAG, "finishDownloadJob")
            val service = jobService
            if (service != null) {
                service.finishJob(wantsReschedule)
            } else {
                val scheduler =
                    AppContext.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                scheduler.cancel(DOWNLOAD_JOB_ID)
            }
        }

        /**
         * Example: silentCache 3 and wifiDownload 1 give min(999, 3) = 3, then min(3, 2) = 2, so
         * the result is WIFI. All counts zero leave 999 (NONE).
         */
        private fun getLimitType(appCount: DownloadAppCount): Int {
            var limitType = LIMIT_TYPE_NONE
            if (appCount.silent + appCount.silentCache > 0) {
                limitType = min(limitType, LIMIT_TYPE_OFFSCREEN_AND_WIFI)
            }
            if (appCount.wifiDownload > 0) {
                limitType = min(limitType, LIMIT_TYPE_WIFI)
            }
            if (appCount.normalDownload > 0) {
                limitType = min(limitType, LIMIT_TYPE_NETWORK)
            }
            return limitType
        }

        /**
         * getPendingJob returns null when no job with this ID is pending.
         */
        private fun isJobServiceScheduled(context: Context): Boolean {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            return jobScheduler.getPendingJob(DOWNLOAD_JOB_ID) != null
        }

        /**
         * True on VanillaIceCream or later, or on UpsideDownCake when the build's pre-release
         * codename sorts at or after V_VERSION_NAME.
         */
        private fun isVVersion(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ||
                    (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isAtLeastPreReleaseCodename())
        }

        /**
         * Example: codename "VanillaIceCream" compares as 0 and gives true, while "UpsideDownCake"
         * sorts before it and gives false.
         */
        @SuppressLint("NewApi")
        private fun isAtLeastPreReleaseCodename(): Boolean {
            // Special case "REL", which means the build is not a pre-release build.
            if ("REL" == Build.VERSION.CODENAME) {
                return false
            }
            // Otherwise lexically compare them. Return true if the build codename is equal to or
            // greater than the requested codename.
            return Build.VERSION.CODENAME.compareTo(V_VERSION_NAME) >= 0
        }

        /**
         * Below the required version nothing is registered or collected. Unregistering first keeps
         * repeated init calls from registering the callbacks twice. The initial check includes the
         * silent cache and passes callFrom 2.
         */
        fun init(gcApplication: Application) {
            if (!isVVersion()) {
                GCLog.i(TAG, "init isNotVVersion")
                return
            }
            GCLog.i(TAG, "init")
            application?.unregisterActivityLifecycleCallbacks(lifeRecyclerCallback)
            application = gcApplication
            application?.registerActivityLifecycleCallbacks(lifeRecyclerCallback)
            XDownloadTransfer.allStateFlow().onEach {
                onDownloadStateChange(it)
            }.launchIn(mIoScope)

            CoroutineScope(Dispatchers.IO).launch {
                if (checkHaveAppsDownload(true)) {
                    scheduleDownloadJob(2, needLimitType)
                }
            }
        }

        /**
         * The flag is set on the collector for every emission, even when the tracked fields did
         * not change. A job is only scheduled when updateAllDownloadInfo reports a change and work
         * remains without counting the silent cache.
         */
        private fun onDownloadStateChange(downloadInfo: DownloadInfoTransfer) {
            if (!haveDownloadChangedIn5min) {
                GCLog.i(TAG, "onDownloadStateChange haveDownloadChangedIn5min = true")
                haveDownloadChangedIn5min = true
            }
            CoroutineScope(Dispatchers.IO).launch {
                if (updateAllDownloadInfo(downloadInfo)) {
                    if (checkHaveAppsDownload(false)) {
                        scheduleDownloadJob(7, needLimitType)
                    }
                }
            }

        }

        /**
         * Returns without doing anything below the version, while in foreground, or before UDID
         * agreement. Pushing nxtCheckAppsTime a minute ahead also delays the running job's next
         * pending-work check. Each call gets a fresh traceId for reporting.
         */
        fun scheduleDownloadJob(callFrom: Int, limitType: Int) {
            if (!isVVersion()) {
                return
            }
            if (isForeground) {
                GCLog.i(TAG, "scheduleDownloadJob in foreground")
                return
            }
            if (!BootController.getAmsServiceContext().isUdidAgreed()) {
                GCLog.i(TAG, "scheduleDownloadJob is not UdidAgreed")
                return
            }
            nxtCheckAppsTime = System.currentTimeMillis()+ CHECK_DOWNLOAD_APPS_DURATION // 延迟一分钟检测是否有任务
            CoroutineScope(Dispatchers.Main).launch {
                GCLog.i(TAG, "scheduleDownloadJob called callFrom:$callFrom limitType:$limitType")
                val traceId = UUID.randomUUID().toString()
                scheduleDownloadJobInner(AppContext.appContext, callFrom, traceId, limitType)
            }

        }

        /**
         * Three cases: with no running instance and nothing pending, it schedules. When a job
         * exists and the new type is looser (curLimitType > limitType), it finishes or cancels
         * that job first and then schedules. Otherwise it keeps the existing job. Example: a job
         * running with WIFI (2) and a new normal download (1) gives 2 > 1, so it is replaced by a
         * job needing any network.
         */
        private suspend fun scheduleDownloadJobInner(
            context: Context,
            callFrom: Int,
            traceId: String,
            limitType: Int
        ) {
            withContext(Dispatchers.Main) {
                val isServiceScheduled = jobService == null && !isJobServiceScheduled(context)
                if (isServiceScheduled) {
                    GCLog.i(TAG, "scheduleDownloadJobInner start schedule")
                } else if (curLimitType > limitType) {
                    GCLog.i(
                        TAG,
                        "scheduleDownloadJobInner " +
                                "curLimitType=$curLimitType limitType=$limitType re schedule"
                    )
                    finishDownloadJob()
                } else {
                    GCLog.i(
                        TAG,
                        "scheduleDownloadJobInner " +
                                "curLimitType=$curLimitType limitType=$limitType cancel schedule"
                    )
                    return@withContext
                }
                val scheduler =
                    context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val componentName = ComponentName(context, DownloadJobService::class.java)
                val builder = JobInfo.Builder(DOWNLOAD_JOB_ID, componentName)
                // Persisted jobs survive a reboot, which requires the RECEIVE_BOOT_COMPLETED
                // permission.
                builder.setPersisted(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setExpedited(true)
                } else {
                    @Suppress("DEPRECATION")
                    builder.setImportantWhileForeground(true)
                }
                val scheduleTime = System.currentTimeMillis()
                // traceId and LIMIT_TYPE are read back in onStartJob; LIMIT_TYPE restores
                // curLimitType there.
                val extras = PersistableBundle().apply {
                    putString("traceId", traceId)
                    putLong("scheduleTime", scheduleTime)
                    putBoolean(HN_BUSINESS_TAG, true)
                    putInt(LIMIT_TYPE, limitType)
                }
                // Any other limitType, including NONE, leaves without scheduling, even if the
                // looser-type branch has already finished the previous job.
                when (limitType) {
                    LIMIT_TYPE_WIFI -> builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                    LIMIT_TYPE_NETWORK -> builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    LIMIT_TYPE_OFFSCREEN_AND_WIFI -> {
                        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                        extras.apply {
                            putBoolean(HN_SCREEN_OFF, true)
                            val batteryLevelStr = GcSPHelper.battery
                            // The battery threshold is only added when the stored value is
                            // positive; the thermal level is always added, converted by
                            // TemperatureUtil from the stored temperature.
                            if(batteryLevelStr > 0){
                                GCLog.d(TAG, "above battery level $batteryLevelStr")
                                putInt(HN_ABOVE_BATTERY_LEVEL, batteryLevelStr)
                            }
                            val temperatureLevelStr = GcSPHelper.temperature
                            val temperatureLevel =
                                TemperatureUtil.getTemperatureLevel(temperatureLevelStr)
                            GCLog.d(TAG, "below temperature level $temperatureLevel")
                            putInt(HN_BELOW_THERMAL_LEVEL, temperatureLevel)
                            GCLog.d(TAG, "above HN_STORAGE_LEVEL level $HN_STORAGE_LEVEL_3GB")
                            putInt(HN_STORAGE_LEVEL, HN_STORAGE_LEVEL_3GB)
                        }
                    }
                    else -> return@withContext
                }
                builder.setExtras(extras)

                // A thrown exception is reported as result 0. curLimitType changes only on
                // RESULT_SUCCESS, so a failed schedule leaves the old comparison value.
                try {
                    val result = scheduler.schedule(builder.build())
                    GCLog.i(
                        TAG,
                        "scheduleDownloadJobInner:limitType=$limitType result=$result"
                    )
                    JobServiceReporter.reportScheduleJob(traceId, callFrom, result)
                    if (result == JobScheduler.RESULT_SUCCESS) {
                        curLimitType = limitType
                    }
                } catch (e: Throwable) {
                    GCLog.e(TAG, "scheduleDownloadJobInner:fail:${e.message}")
                    JobServiceReporter.reportScheduleJob(traceId, callFrom, 0)
                }
            }

        }

        /**
         * PAUSED keeps a job alive only for silent installs; every other listed state counts
         * regardless of type.
         */
        private fun needKeepAlive(state: Int, isSilent: Boolean): Boolean {
            return state == DownloadStatus.START.status ||
                    state == DownloadStatus.DOWNLOADING.status ||
                    state == DownloadStatus.WAITING.status ||
                    state == DownloadStatus.COMPLETED.status ||
                    state == DownloadStatus.INSTALLING.status ||
                    (state == DownloadStatus.PAUSED.status && isSilent) // 暂停的暂只处理静默安装
        }

    }

    /**
     * job is the monitoring loop started in onStartJob; jobParams is needed to call jobFinished.
     */
    private var job: Job? = null
    private var jobParams: JobParameters? = null

    /**
     * Clearing the static jobService is what makes the loop stop and lets later scheduling treat
     * the job as gone; curLimitType goes back to NONE so the next schedule is not compared against
     * a dead job.
     */
    private fun release() {
        jobService = null
        jobParams = null
        job?.cancel()
        job = null
        curLimitType = LIMIT_TYPE_NONE
    }

    /**
     * jobFinished and its report run only if params are held. PowerKitHelper.unApply runs
     * asynchronously in appScope. Callers reach this on the main thread through a posted Handler
     * task or a Main coroutine.
     */
    fun finishJob(wantsReschedule: Boolean) {
        GCLog.i(TAG, "finishDownloadJob inner")
        this.jobParams?.let {
            // apply on jobFinished's result only sequences the stop report, with reason 1, after
            // the call.
            jobFinished(it, wantsReschedule).apply {
                JobServiceReporter.reportStopJob(it, 1)
            }
        }
        appScope.launch {
            PowerKitHelper.unApply()
        }
        release()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /**
     * Returns false, meaning no work, before UDID agreement. If another instance is already
     * recorded it returns true without storing these params or starting a second loop.
     * reportStartJob receives both the new and the previously stored params.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        GCLog.i(TAG, "Job started limitType=${params.extras.getInt(LIMIT_TYPE)}")
        if (!BootController.getAmsServiceContext().isUdidAgreed()) {
            GCLog.i(TAG, "onStartJob is not UdidAgreed")
            return false
        }
        JobServiceReporter.reportStartJob(params, jobParams)
        if (jobService != null) {
            GCLog.i(TAG, "Job has been started")
            return true
        }
        val traceId = params.extras.getString("traceId")

        jobParams = params
        jobService = this
        // getInt returns 0 when the key is missing.
        curLimitType = params.extras.getInt(LIMIT_TYPE)
        // Applies the keep-alive, waits 500 ms, then refreshes installed-app update queries and
        // push silent updates, in that order.
        CoroutineScope(Dispatchers.IO).launch {
            (AppContext.appContext as? Application)?.let {
                PowerKitHelper.directApplyRes(
                    it,
                    "downloadJobServiceStart",
                    POWERKIT_KEEP_ALIVE_DURATION
                )
            }

            delay(POWERKIT_KEEP_ALIVE_DELAY)
            SilentUpdateHelper.queryAllInstalledAppToUpdate(false)
            PushDownloadHelper.checkPushSilentUpdate()
        }

        // Sleeps until the earlier of the two deadlines. Example: starting at t, the app check is
        // due at t+60s and the change check at t+300s, so it sleeps 60s; the fifth wake handles
        // both. A deadline already passed gives a non-positive delay, which returns at once.
        job = CoroutineScope(Dispatchers.IO).launch {
            var now = System.currentTimeMillis()
            nxtCheckAppsTime = now + CHECK_DOWNLOAD_APPS_DURATION // 延迟一分钟检测是否有任务
            nxtCheckHaveDownloadChangedIn5Min = now + CHECK_HAVE_DOWNLOAD_CHANGED_IN_5_MIN
            try {
                var checkTime = 0L
                do {
                    checkTime = minOf(nxtCheckAppsTime, nxtCheckHaveDownloadChangedIn5Min) - now
                    delay(checkTime)
                    // release() clears jobService; cancelling the loop makes delay throw, and the
                    // outer catch swallows that.
                    if (jobService == null) {
                        break
                    }
                    now = System.currentTimeMillis()

                    if (now >= nxtCheckAppsTime) {
                        // Ends the job when no non-cache work remains; finishJob is posted to the
                        // main looper and the loop stops at once.
                        if (!checkHaveAppsDownload(false)) {
                            GCLog.i(TAG, "checkHaveAppsToDownload=false")
                            Handler(
                                AppContext.appContext.mainLooper
                            ).post {
                                finishJob(false)
                            }
                            break
                        } else {
                            // On a limit type change the current job is finished on Main, then
                            // after 500 ms it is rescheduled with callFrom 1 and this job's
                            // traceId, unless a new instance has started. This loop keeps going
                            // until release() clears jobService.
                            if (needLimitType != curLimitType) {
                                // 限制类型变化，结束当前job后按新的类型重新调度
                                CoroutineScope(Dispatchers.Main).launch {
                                    finishDownloadJob()
                                    delay(JOBSERVICE_RESCHEDULE_DELAY)
                                    if (jobService == null) {
                                        scheduleDownloadJobInner(
                                            AppContext.appContext, 1,
                                            traceId ?: "", needLimitType
                                        )
                                    }
                                }
                            }
                            GCLog.i(TAG, "checkHaveAppsToDownload=true")
                            nxtCheckAppsTime = now + CHECK_DOWNLOAD_APPS_DURATION
                        }
                    }

                    // Ends the job if no state emission arrived since the last window; otherwise
                    // it clears the flag and opens the next five-minute window.
                    if (now >= nxtCheckHaveDownloadChangedIn5Min) { // 每5分钟检测下载状态有没有变化
                        GCLog.i(TAG, "checkHaveNoDwonloadChangedIn5Min:$haveDownloadChangedIn5min")
                        if (!haveDownloadChangedIn5min) {
                            Handler(
                                AppContext.appContext.mainLooper
                            ).post {
                                finishJob(false)
                            }
                            break
                        } else {
                            haveDownloadChangedIn5min = false
                            nxtCheckHaveDownloadChangedIn5Min = now + CHECK_HAVE_DOWNLOAD_CHANGED_IN_5_MIN
                        }
                    }
                } while (jobService != null)

            } catch (e: Throwable) {
                GCLog.i(TAG, "fail:${e.message}")
            }
        }
        return true
    }

    /**
     * Returns false so the system does not retry on its own. Instead it reports stop reason 2,
     * releases keep-alive and state, waits 500 ms, and reschedules with the latest needLimitType
     * if no new instance has started; a NONE type schedules nothing.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        GCLog.i(TAG, "Job stopped before completion")
        appScope.launch(Dispatchers.IO) {
            try {
                var traceId: String? = null
                JobServiceReporter.reportStopJob(params, 2)
                traceId = params.extras.getString("traceId")
                PowerKitHelper.unApply(false, 0L)
                release()
                delay(JOBSERVICE_RESCHEDULE_DELAY)
                if (jobService == null) {
                    scheduleDownloadJobInner(
                        AppContext.appContext, 1,
                        traceId ?: "", needLimitType
                    )
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, "onStopJob fail:${e.message}")
            }

        }
        return false
    }
}
