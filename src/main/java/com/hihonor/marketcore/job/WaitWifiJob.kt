/*
 * Schedules and runs one JobScheduler job that resumes pending downloads when network conditions
 * allow. register cancels the previous job, chooses an unmetered or any network from the resume
 * list, and schedules it; pendingUnRegister cancels it only when every resumed item is a silent
 * update. When the system starts the job, onStartJob reports the first launch in the process, and
 * handleJob recovers downloads on an IO coroutine.
 */
package com.hihonor.marketcore.job

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import android.os.SystemClock
import com.hihonor.appmarket.coroutine.appMarketScope
import com.hihonor.appmarket.download.ResumeDlConfig
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.NetworkUtil
import com.hihonor.marketcore.handlers.CheckReadyHandler
import com.hihonor.marketcore.launchDataReport
import com.hihonor.marketcore.core.getPowerKitHelper
import com.hihonor.marketcore.repo.AppRepoQuery
import com.hihonor.marketcore.dlInstInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/**
 * WIFI下载job
 */
class WaitWifiJob : JobService() {
    companion object {
        private const val TAG = "WaitWifiJob"
        /**
         * Lives in the companion, so the launch report in onStartJob is sent only for the first
         * start in each process, whatever the delay flag.
         */
        private var isJobLaunchReported = false

        //任务ID，不要轻易改动
        private const val JOB_ID = 2005

        //12小时后启动
        private val maxExecutionDelayMillis = TimeUnit.HOURS.toMillis(12)

        /**
         * Extras keys written by register and read back in onStartJob to compute the wait time and
         * to choose which launch report to send.
         */
        private const val EXT_JOB_SCHEDULE_TIME: String = "ext_job_schedule_time"
        private const val EXT_JOB_IS_DELAY_JOB: String = "ext_job_is_delay_job"

        /**
         * 取消注册
         * @return true 才是成功
         */
        @JvmStatic
        fun pendingUnRegister(context: Context): Boolean {
            // Starts true and turns false on any item that is not a silent update, so an empty
            // list also cancels the job; one silent item plus one user download leaves it false
            // and the job stays scheduled.
            var flag = true
            AppRepoQuery.getResumeDlList().forEach {
                if (!it.isSilentUpdate) {
                    flag = false
                }
            }
            if (flag) {
                unRegister(context)
            }
            MarketLog.i(TAG, "pendingUnRegister, $flag")
            return flag
        }

        /**
         * 注册
         * @return true 才是成功
         */
        @JvmStatic
        fun register(context: Context, delayJob: Boolean): Boolean {
            try {
                MarketLog.i(TAG, "register(), ${this.hashCode()}")
                val appContext = context.applicationContext
                // Non-delayed requests are refused while already on Wi-Fi, returning false without
                // touching any scheduled job.
                if (NetworkUtil.isNetworkWifiTimely(appContext) && !delayJob) {
                    MarketLog.i(TAG, "register, currently on wifi network,delayJob false")
                    return false
                }
                var withCellular: Boolean = false
                val dlList = AppRepoQuery.getResumeDlList()
                // Cellular is only considered for delayed jobs or when no network is available; a
                // non-delayed call on a connected metered network keeps withCellular false and
                // waits for unmetered.
                if (delayJob || !NetworkUtil.isNetworkAvailable(appContext)) {
                    // The labelled run lets return@breaking leave the forEach at the first
                    // qualifying item, instead of only skipping that item.
                    kotlin.run breaking@{
                        dlList.forEach {
                            if (!it.isSilentUpdate) {
                                val trafficDownload = CheckReadyHandler.sITrafficDownloadInterface
                                // With no traffic interface set, no item can allow cellular, so
                                // the job waits for an unmetered network.
                                if (trafficDownload != null) {
                                    val hasTrafficSetting = trafficDownload.checkTrafficSettingSatisfied(it)
                                    if (hasTrafficSetting || !it.isOnlyDownInWifi) {
                                        //只要有一个满足要求，则放开允许其他网络条件
                                        withCellular = true
                                        MarketLog.i(
                                            TAG,
                                            "withCellularCondition true, pkg:${it.pkgName} " +
                                                    "isOnlyDownInWifi:${it.isOnlyDownInWifi}"
                                        )
                                        return@breaking
                                    }
                                }
                            }
                        }
                    }
                }
                // Cancels any job with the same ID first, so only one pending instance exists and
                // it carries the new constraints.
                unRegister(appContext)
                val requiredNetworkType =
                    if (withCellular) JobInfo.NETWORK_TYPE_ANY else JobInfo.NETWORK_TYPE_UNMETERED
                MarketLog.i(TAG, "register(), start ${this.hashCode()}")
                val extras = PersistableBundle()
                extras.putLong(EXT_JOB_SCHEDULE_TIME, SystemClock.elapsedRealtime())
                extras.putBoolean(EXT_JOB_IS_DELAY_JOB, delayJob)
                val componentName = ComponentName(appContext, WaitWifiJob::class.java)
                // Delayed jobs wait at least 600000 ms (10 minutes); the 12-hour override deadline
                // lets every job run even if its other constraints are still unmet, and battery
                // must not be low.
                val jobInfoBuilder = JobInfo.Builder(JOB_ID, componentName)
                    .setExtras(extras)
                    .setRequiredNetworkType(requiredNetworkType)
                    .setMinimumLatency(if (delayJob) 600000L else 0L)
                    .setOverrideDeadline(maxExecutionDelayMillis)
                    .setRequiresBatteryNotLow(true)

                val jobScheduler =
                    appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val resultCode = jobScheduler.schedule(jobInfoBuilder.build())
                MarketLog.i(
                    TAG, "register, resultCode:$resultCode"
                            + " requiredNetworkType:$requiredNetworkType"
                            + " delayJob:$delayJob"
                )
                // Only RESULT_SUCCESS counts as success; any throwable, such as a missing
                // scheduler service, is logged and returns false.
                return JobScheduler.RESULT_SUCCESS == resultCode
            } catch (e: Throwable) {
                MarketLog.i(TAG, "register, error:$e ${e.message}")
                return false
            }
        }

        /**
         * 取消注册
         */
        @JvmStatic
        fun unRegister(context: Context) {
            try {
                MarketLog.i(TAG, "unRegister")
                val jobScheduler =
                    context.applicationContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // Cancelling an ID with no pending job does nothing; failures are only logged.
                jobScheduler.cancel(JOB_ID)
            } catch (e: Throwable) {
                MarketLog.i(TAG, "unRegister, error:$e ${e.message}")
            }
        }
    }

    /**
     * Set in onCreate so onDestroy can log how long this service instance lived.
     */
    private var createTime: Long = 0

    override fun onCreate() {
        super.onCreate()
        MarketLog.i(TAG, "onCreate(), ${this.hashCode()}")
        createTime = SystemClock.elapsedRealtime()
    }

    override fun onDestroy() {
        super.onDestroy()
        MarketLog.i(
            TAG, "onDestroy() "
                    + "runTime=${SystemClock.elapsedRealtime() - createTime} "
                    + this.hashCode()
        )
    }

    override fun onNetworkChanged(params: JobParameters) {
        super.onNetworkChanged(params)
        MarketLog.i(TAG, "onNetworkChanged , ${this.hashCode()}")
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        if (null == params) {
            MarketLog.w(TAG, "onStartJob() params is null")
            return false
        }
        val jobId = params.jobId
        val isExpired = params.isOverrideDeadlineExpired
        // -1 marks a missing schedule time; otherwise the value becomes the milliseconds between
        // register and start, e.g. scheduled at 1,000 and started at 601,000 gives 600,000.
        var takesTime = params.extras.getLong(EXT_JOB_SCHEDULE_TIME, -1)
        if (takesTime != -1L) {
            takesTime = SystemClock.elapsedRealtime() - takesTime
        }
        val isDelayJob = params.extras.getBoolean(EXT_JOB_IS_DELAY_JOB, false)
        if (!isJobLaunchReported) {
            if (isDelayJob) {
                launchDataReport.onWaitWifiDelayJobLaunch()
            } else {
                launchDataReport.onWaitWifiJobLaunch()
            }
        }
        isJobLaunchReported = true
        MarketLog.i(
            TAG, "onStartJob() jobId:$jobId"
                    + " isExpired:$isExpired"
                    + " takesTime:$takesTime"
                    + " , ${this.hashCode()}"
        )
        handleJob()
        // Returning false tells the scheduler the work is already finished, so the recovery
        // coroutine in appMarketScope is not tied to the job's lifetime.
        return false
    }

    private fun handleJob() {
        // Runs off the main thread, where onStartJob is called; the power helper request comes
        // first and download recovery follows 500 ms later.
        appMarketScope.launch(Dispatchers.IO) {
            getPowerKitHelper().applyForDownloadScene(true)
            //延迟500毫秒
            kotlinx.coroutines.delay(500)
            //存在解冻业务
            dlInstInterface.recoverDownloads(
                ResumeDlConfig(
                    "wifiJobUnfreeze"
                )
            )
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        if (null == params) {
            MarketLog.i(TAG, "onStopJob() params is null")
            return false
        }
        val jobId = params.jobId
        // JobParameters.stopReason exists only from Android 12 (API 31), so older releases log -1.
        val stopReason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.stopReason
        } else {
            -1
        }
        MarketLog.i(TAG, "onStopJob jobId=$jobId stopReason=$stopReason, ${this.hashCode()}")
        // False means the scheduler should not retry this job after a stop.
        return false
    }
}
