/*
 * Routes download lifecycle callbacks through three helpers. Each event is first written by
 * DatabaseDownloader, which returns the updated DownloadInfoEntity. That entity is then pushed to
 * the task's subscribers through EventHandlerDownloader, and a null from the database step ends
 * the call without notifying anyone. Failures get extra handling: when the error is not an
 * AMDownloadException, its code counts as retryable and the network is available, the task's state
 * machine is set to FAILED and RetryDownloader is asked to restart. A started retry returns early
 * without syncing; otherwise the error message gains retry and network details before the sync.
 */
package com.hihonor.gamecenter.download.core.proxy

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.amdownload.exception.AMDownloadException
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.utils.DownloadErrorCode
import com.hihonor.gamecenter.download.utils.DownloadStatusUtils
import com.hihonor.gamecenter.download.utils.deleteFile
import com.hihonor.gamecenter.download.utils.isNetworkAvailable
import com.hihonor.gamecenter.download.utils.isNetworkAvailableBySecondVerification
import unnamed.EncoderFactoryHelper
import unnamed.LogRegistryHelper
import java.util.HashMap

/**
 * 代理主执行逻辑
 */
class DownloaderProxy : IDownloader {

    companion object {
        val TAG: String = DownloaderProxy::class.java.simpleName
    }

    private var databaseDownloader: DatabaseDownloader = DatabaseDownloader()
    private var eventHandlerDownloader: EventHandlerDownloader = EventHandlerDownloader()
    private var retryDownloader: RetryDownloader = RetryDownloader()


    /**
     * Subscribers are synced only when the database step returns an entity.
     */
    override suspend fun onCompleted(
        pkgVerName: String, downloadPath: String?, reportMap: HashMap<String, String>?
    ): DownloadInfoEntity? = databaseDownloader.onCompleted(pkgVerName, downloadPath, reportMap)
        ?.apply {
            eventHandlerDownloader.syncState(this)
        }



    override suspend fun onFailure(
        pkgVerName: String,
        throwable: Throwable?,
        error_code: String,
        isReport: Boolean
    ): DownloadInfoEntity? {
        // Persisting the failure first yields the entity whose stored error code drives the retry
        // decision below.
        val downloadInfoEntity: DownloadInfoEntity? =
            databaseDownloader.onFailure(pkgVerName, throwable, error_code,isReport)

        if (downloadInfoEntity == null) {
            EncoderFactoryHelper.logErrorJoined("onFailure:", pkgVerName, " ,", downloadInfoEntity?.errorMsg, TAG)
            return downloadInfoEntity
        }

        // Failures thrown as AMDownloadException never take the retry branch.
        val isAMFailed = throwable is AMDownloadException

        // For such failures, a failed second-verification network check is recorded in the report
        // map as a sub error code before anything is synced.
        if (isAMFailed && !isNetworkAvailableBySecondVerification()) {
            downloadInfoEntity.reportMap["sub_error_code"] =
                DownloadErrorCode.DOWNLOAD_FAILED_SECOND_CHECK_NETWORK_AVAILABLE.code
        }

        // Equivalent to: not an AM failure, the stored error code is one DownloadStatusUtils
        // treats as retryable, and the network is available; for example, a retryable code while
        // offline skips straight to the logged failure.
        if (!(isAMFailed || !DownloadStatusUtils.isDownloadingRetry(downloadInfoEntity.errorCode) || !isNetworkAvailable())) {
            //1️⃣反馈观察者
            eventHandlerDownloader.updateStateMachine(pkgVerName, DownloadStatus.FAILED.status)
            //2️⃣错误码为 DOWNLOAD_FAILED_DISMISS_BUNDLE_PACKET 时删除文件
            if (downloadInfoEntity.errorCode == DownloadErrorCode.DOWNLOAD_FAILED_DISMISS_BUNDLE_PACKET.code) {
                deleteFile(downloadInfoEntity)
            }
            // The retry is requested only after the FAILED state update and any file deletion
            // above.
            val isStartRetry = retryDownloader.retryDownload(pkgVerName)
            GCLog.e(
                TAG,
                "$pkgVerName ,onFailure:$throwable , isStartRetry:$isStartRetry"
            )

            // When a retry started, subscribers are not synced with the failed entity and errorMsg
            // is left unextended.
            if (isStartRetry) {
                return downloadInfoEntity
            }
        }

        //加入重试日志
        downloadInfoEntity.errorMsg =
            StringBuffer(downloadInfoEntity.errorMsg.toString())
                .append(" retryNum=${retryDownloader.retryIndex.get()}")
                .append("_networkAvailable=" + isNetworkAvailable())
                .append(
                    "_networkSecondCheckAvailable=" + isNetworkAvailableBySecondVerification()
                )
                .toString()
        // The sync comes after errorMsg is extended, so subscribers see the retry count read from
        // retryIndex and both network check results.
        eventHandlerDownloader.syncState(downloadInfoEntity)
        EncoderFactoryHelper.logErrorJoined("onFailure:", pkgVerName, " ,", downloadInfoEntity.errorMsg, TAG)
        return downloadInfoEntity
    }

    /**
     * Pausing only updates the database; no subscriber sync happens here.
     */
    override suspend fun onPause(pkgVerName: String) {
        LogRegistryHelper.logInfoString("onPause:", pkgVerName, TAG)
        databaseDownloader.onPause(pkgVerName)
    }

    override suspend fun onProgress(
        pkgVerName: String,
        curDownloadUrl: String,
        state: Int,
        curSize: Long,
        progress: Int,
        speed: Float
    ): DownloadInfoEntity? = databaseDownloader.onProgress(
        pkgVerName, curDownloadUrl, DownloadStatus.DOWNLOADING.status, curSize, progress, speed
    )?.apply {
        eventHandlerDownloader.syncState(this)
    }


    override suspend fun onStart(
        pkgVerName: String,
        curDownloadUrl: String,
        isReport: Boolean
    ): DownloadInfoEntity? {
        LogRegistryHelper.logInfoString("onStart:", pkgVerName, TAG)
        return databaseDownloader.onStart(pkgVerName, curDownloadUrl,isReport)?.apply {
            eventHandlerDownloader.syncState(this)
        }

    }


}
