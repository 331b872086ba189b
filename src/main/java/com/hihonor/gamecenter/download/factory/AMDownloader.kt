/*
 * Bridges a DownloadTask to AMDownloadManager. Construction registers this object as the engine's
 * callback for the task's package, and release() removes that registration. download() and
 * pauseOrCancelDownload() send requests to the engine. The engine's callbacks are relayed onto the
 * task's IO scope and into the monitor's onStart, onProgress, onCompleted and onFailure hooks. A
 * pause or cancel request arms a timeout job that pauses or cancels the task locally, unless
 * onPauseOrCancel arrives first and cancels that job.
 */
package com.hihonor.gamecenter.download.factory

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.amdownload.AMDownloadManager
import com.hihonor.gamecenter.amdownload.callback.IDownloadInstallCallBack
import com.hihonor.gamecenter.amdownload.exception.AMDownloadException
import com.hihonor.gamecenter.download.core.DownloaderMonitor
import com.hihonor.gamecenter.download.task.DownloadTask
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.gamecenter.download.utils.transToAMDownloadParam
import com.hihonor.marketcore.bean.DlInstResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

internal class AMDownloader(private val mDownloadTask: DownloadTask) : DownloaderMonitor(mDownloadTask), IFacDownloader,
    IDownloadInstallCallBack {

    /**
     * At most one timeout job is kept; each new pause or cancel request cancels the previous one
     * before arming another.
     */
    private var mPauseTimeoutJob: Job? = null
    private val mPkgName: String

    init {
        mPkgName = downloadTask.param.pkgName
        AMDownloadManager.registerDlCallback(mPkgName, this)
    }

    private suspend fun cancelAndJoinTimeoutJob() {
        // cancelAndJoin suspends until the job has finished, so a local pause cannot fire after
        // this returns; any thrown error is only logged.
        runCatching {
            mPauseTimeoutJob?.cancelAndJoin()
        }.onFailure {
            GCLog.e("AMDownload", "cancelAndJoinTimeoutJob onFailure:${it.message}")
        }
    }

    override suspend fun download(): Boolean {
        val info = transToAMDownloadParam(downloadTask.param)
        return AMDownloadManager.startDownload(info)
    }

    override fun isDownloadingStatus(): Boolean {
        return isDownloading
    }

    override fun onDownloadFail(response: DlInstResponse, isReport: Boolean) {
        downloadTask.taskIoScope.launch {
            // For example, code 5 with secondCode 12 gives "5-12", while a secondCode of 0 or
            // below leaves just "5".
            var status = response.code.toString()
            if (response.secondCode > 0) {
                status = status + "-" + response.secondCode
            }
            GCLog.e("AMDownload", "onDownloadFail:${response.packageName} ," + "$status ," + response.msg)
            onFailure(AMDownloadException(response.msg), status, isReport)
        }
    }

    override fun onDownloadStart(pkgName: String?) {
        downloadTask.taskIoScope.launch {
            GCLog.i("AMDownload", "onDownloadStart:$pkgName")
            onStart(false)
        }
    }

    override fun onDownloadSuccess(eventInfo: DownloadEventInfo?, reportMap: HashMap<String, String>?) {
        downloadTask.taskIoScope.launch {
            GCLog.i("AMDownload", "onDownloadSuccess:${eventInfo?.pkgName}")
            onCompleted(eventInfo?.downloadPath, reportMap)
        }
    }

    override fun onDownloading(eventInfo: DownloadEventInfo?) {
        // Set on the calling thread before the launch, so isDownloadingStatus reflects it without
        // waiting for the coroutine to run.
        isDownloading = true
        downloadTask.taskIoScope.launch {
            eventInfo?.let {
                // Divides by 1024, then rounds to two decimals: 1.2345 times 100 is 123.45, which
                // rounds to 123 and gives 1.23.
                val speed = (it.downloadSpeed / 1024 * 100.0f).roundToInt() / 100.0f
                val currDownloadSize = it.currDownloadSize
                val progressPercent = it.progressPercent
                onProgress(currDownloadSize, progressPercent, speed)
                GCLog.d(
                    "AMDownload",
                    "downloading:${it.pkgName} ," + "$speed kb/s, " + "${it.progressPercent}% ," + "curSize:${it.currDownloadSize}"
                )
            }
        }
    }

    override fun onPauseOrCancel(eventInfo: DownloadEventInfo?, isDelete: Boolean) {
        mDownloadTask.taskIoScope.launch {
            // The engine has answered, so the pending timeout is cancelled before the task changes
            // state, and doPauseOrCancel does not run a second time from the timer.
            cancelAndJoinTimeoutJob()
            mDownloadTask.doPauseOrCancel(isDelete)
        }
    }

    override suspend fun pauseOrCancelDownload(isCancel: Boolean, isSpace: Boolean) {
        // A task that TaskManager does not list as running has nothing in the engine to stop, so
        // it is paused or cancelled locally at once.
        if (!TaskManager.isRunningTask(downloadTask.param.tag())) {
            mDownloadTask.doPauseOrCancel(isCancel)
            return
        }
        val info = transToAMDownloadParam(downloadTask.param)
        AMDownloadManager.pauseOrCancelDownload(info, isCancel)
        // Clears any earlier timeout so that only the newest request's timer is live.
        cancelAndJoinTimeoutJob()
        // withContext returns only after its child coroutines end, so this call suspends until the
        // timeout fires or onPauseOrCancel cancels it, for at most PAUSE_TIMEOUT_DELAY.
        withContext(Dispatchers.IO) {
            // Pause or cancel locally if no callback arrives before the timeout
            mPauseTimeoutJob = launch {
                runCatching {
                    GCLog.d("AMDownload", "start timeoutJob check")
                    delay(PAUSE_TIMEOUT_DELAY)
                    // If the job is cancelled, delay throws, and runCatching logs the exception
                    // through onFailure instead of reaching this line.
                    if (isActive) {
                        GCLog.e("AMDownload", "timeoutJob doPauseOrCancel")
                        mDownloadTask.doPauseOrCancel(isCancel)
                    }
                }.onFailure {
                    GCLog.e("AMDownload", "pauseOrCancelDownload onFailure:${it.message}")
                }
            }
        }
    }

    override fun release() {
        AMDownloadManager.unregisterDlCallback(mPkgName)
    }

    companion object {
        /**
         * Value in milliseconds, so the timeout is 3 seconds.
         */
        private const val PAUSE_TIMEOUT_DELAY = 3000L
    }
}
