/*
 * Reports one download's progress: start, current size and speed with the server IP, completion,
 * errors with two codes, and the resolved task list.
 */
package com.hihonor.marketcore.handlers.download.down

import com.hihonor.cloudclient.xdownload.DownloadTask

/**
 * DownloadAppTask 的下载结果回调
 */
interface DownloadAppCallback {
    fun downloadStart()

    fun downloading(currentSize: Long, speed: Long, ip: String)

    fun completed(ip: String, renameResult: Boolean, realDownloadUrl: String)

    fun error(errCode: Int, secondCode: Int, msg: String?, ip: String, realDownloadUrl: String?)

    fun realDownloadUrl(realDownloadUrl: List<DownloadTask>)
}
