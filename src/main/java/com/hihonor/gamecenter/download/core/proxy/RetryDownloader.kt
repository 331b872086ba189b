/*
 * Limits automatic restarts of a task's download. Each retryDownload call counts one attempt,
 * waits a second on the IO dispatcher, then looks the task up in TaskManager and restarts its
 * downloader. resetRetryNum clears the count so a new series of attempts can begin.
 */
package com.hihonor.gamecenter.download.core.proxy

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.task.DownloadTask
import com.hihonor.gamecenter.download.task.TaskManager
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RetryDownloader : IDownloader.IRetry {

    val retryIndex = AtomicLong()

    companion object {
        private val TAG: String? = RetryDownloader::class.simpleName
        private const val RETRY_DOWNLOAD_TIME = 1000L
        private const val RETRY_DOWNLOAD_COUNT = 10
    }

    fun resetRetryNum() {
        retryIndex.set(0)
    }

    override suspend fun retryDownload(pkgVerName: String): Boolean {
        // After ten counted attempts this returns false at once, without waiting; the attempts
        // that do run are numbered 1 through 10.
        if (retryIndex.get() >= RETRY_DOWNLOAD_COUNT) return false

        retryIndex.incrementAndGet()

        // Only reports a retry once the task's downloader has actually been restarted
        var isStartRetry = false
        withContext(Dispatchers.IO) {
            //延迟一秒
            delay(RETRY_DOWNLOAD_TIME)
            GCLog.e(TAG, "$pkgVerName  retryDownload! retrying ${retryIndex.get()}")

            // If TaskManager has no task or downloader for pkgVerName, the attempt still counts,
            // but the call returns false.
            val downloader = (TaskManager[pkgVerName] as DownloadTask?)?.downloader ?: return@withContext
            downloader.download()
            isStartRetry = true
        }

        return isStartRetry
    }
}
