/*
 * Holds the state of one download task that subclasses update while transferring: the task's
 * param, the total and finished sizes, the mirror index into urls, and a volatile downloading
 * flag.
 */
package com.hihonor.gamecenter.download.core

import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.download.task.BaseDownloadTask
import kotlinx.coroutines.isActive

open class BaseDownloader(val downloadTask: BaseDownloadTask) {
    var param: DownloadParam = downloadTask.param
    /**
     * This is computed once at construction, so later changes to param do not change this key.
     */
    val pkgVerName = param.tag()
    var totalFileSize: Long = 0L
    var downloadFinishSize: Long = 0L
    var urlIndex: Int = 0
    @Volatile
    var isDownloading: Boolean = false

    val curUrl: String get() {
        // A diff download ignores urlIndex; otherwise urls must be non-null and urlIndex must lie
        // within it, or the getter throws.
        return if (param.isDiff) {
            param.diffDownloadUrl!!
        } else {
            param.urls!![urlIndex]
        }
    }

    /**
     * This stays true until the task's taskIoScope is cancelled, so transfer loops can poll it to
     * stop.
     */
    val isTaskActive: Boolean get() {
        return downloadTask.taskIoScope.isActive
    }
}
