/*
 * Declares what a downloader offers its callers: download settings, start, pause and stop for
 * single requests, bulk pause, cancel and continue over request lists, and status checks on tasks.
 * Progress goes out through Callback as a suspend call, so delivery runs inside a coroutine. The
 * bulk methods default their list to null, and continueAllDownload takes two lambdas, so the
 * caller passes the silent-update checks as code rather than as fixed values.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.listener

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest

interface IDownloader {

    /**
     * onDownloadProgress is suspending, so implementers may suspend while handling progress, and
     * callers must invoke it from a coroutine.
     */
    interface Callback {
        /**
         * On progress.
         *
         * @param downloadInfoTransfer
         */
        suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer)
    }

    interface RefreshConfig {
        fun isFilterSameStateProgress(): Boolean
    }

    /**
     * 设置下载配置
     */
    fun setDownloadConfig(maxRunningNumber: Int, downloadThreadNum: Int, downloadLibType: Int)

    /**
     * Suspending call that takes a nullable package name plus an integer code.
     */
    suspend fun onPublishRemoteIpc(pkgName: String?, code: Int)

    /**
     * start download
     *
     */
    fun startDownload(downloadRequest: DownloadRequest)

    /**
     * pause Download
     *
     * @param downloadRequest
     */
    fun pauseDownload(downloadRequest: DownloadRequest)

    /**
     * stop download
     *
     */
    fun stopDownload(downloadRequest: DownloadRequest)

    /**
     * Pause all silent updates.
     *
     */
    fun pauseAllSilentUpdate(isFilterManualControl: Boolean = true)

    /**
     * Cancel download.
     *
     */
    fun cancelAllDownload(requestList: List<DownloadRequest>? = null)

    /**
     * Continue download.
     *
     */
    fun continueAllDownload(
        requestList: List<DownloadRequest>? = null,
        isAutoControlAll: Boolean,
        canSilentUpdateBasic: () -> Boolean,
        canSilentUpdateAdvanced: () -> Boolean
    )

    /**
     * Pause all.
     * @param [isAutoControlAll] 是否是putBackAll造成的
     */
    fun pauseAllDownload(requestList: List<DownloadRequest>? = null, isAutoControlAll: Boolean)

    /**
     * 恢复预约下载
     */
    suspend fun resumeReserveDownload()

    /**
     * 根据错误码判断是否需要删除apk文件
     */
    fun isDelFileByErrorCode(errorCode: Int): Boolean?

    fun isPassivePauseByErrorCode(errorCode: String): Boolean?

    fun deleteFile(downloadRequest: DownloadRequest)

    /**
     * 取下载中或等待中的taskkey集合
     * @return [MutableList<String>]
     */
    fun getDownloadingOrWaitingTaskKeyList(): MutableList<String>

    fun replaceApp(pkgName: String?)

    /**
     * Takes a non-null pkgVerName together with the install error code and reports its outcome as
     * a Boolean.
     */
    fun retryDownloadInstall(pkgVerName: String, installErrorCode: Int): Boolean

    fun isHaveDownloadTask(): Boolean

    /**
     * Keyed by package name, while isRunningTask below is keyed by pkgVerName; both accept null.
     */
    fun isTaskInstalling(pkgName: String?): Boolean

    fun isRunningTask(pkgVerName: String?): Boolean
}
