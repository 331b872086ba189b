/*
 * An interceptor gets a chain through which it can fail the download with a code and optional
 * message, pass the task on, sync status, or read the task.
 */
package com.hihonor.gamecenter.download.intercept

import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.task.DownloadTask

interface XInterceptor {

    suspend fun intercept(chain: XChain)

    interface XChain {
        suspend fun fail(resultCode: String, errorMsg: String = "")

        suspend fun proceed(task: DownloadTask)

        suspend fun syncState(state: DownloadStatus)

        fun task(): DownloadTask
    }
}
