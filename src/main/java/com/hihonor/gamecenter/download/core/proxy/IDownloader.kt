/*
 * Declares the download lifecycle callbacks for start, progress, pause, completion and failure,
 * each keyed by a package-version string and, except pause, returning the updated
 * DownloadInfoEntity or null. It also nests contracts for notifying subscribers and for retrying.
 * EventHandlerDownloader implements the event-handler contract, and DownloaderProxy implements the
 * outer one.
 */
package com.hihonor.gamecenter.download.core.proxy

import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.core.StateMachine
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import java.util.HashMap

/**
 * 代理下载的对象
 */
interface IDownloader {

    /**
     * reportMap defaults to null, so callers without extra report data can omit it.
     */
    suspend fun onCompleted(
        pkgVerName: String, downloadPath: String?,
        reportMap: HashMap<String, String>? = null,
    ): DownloadInfoEntity?


    suspend fun onFailure(
        pkgVerName: String,
        throwable: Throwable?, error_code: String = "",
        isReport: Boolean
    ): DownloadInfoEntity?


    suspend fun onPause(pkgVerName: String)
    /**
     * state defaults to DOWNLOADING, so progress callers can omit it.
     */
    suspend fun onProgress(
        pkgVerName: String,
        curDownloadUrl: String,
        state: Int = DownloadStatus.DOWNLOADING.status,
        curSize: Long,
        progress: Int,
        speed: Float
    ): DownloadInfoEntity?


    suspend fun onStart(
        pkgVerName: String,
        curDownloadUrl: String,
        isReport: Boolean
    ): DownloadInfoEntity?


    /**
     * 通知事件分发
     */
    interface IEventHandler {
        /**
         * 当前最新状态
         */
        fun curState(pkgVerName: String): StateMachine?

        /**
         * 更新状态机
         *
         * @param pkgVerName 包名版本号
         * @param state 状态
         */
        suspend fun updateStateMachine(pkgVerName: String, state: Int)

        /**
         * 同步订阅者状态
         *
         * @param entity 实体
         */
        suspend fun syncState(entity: DownloadInfoEntity)

    }

    /**
     * 重试
     */
    interface IRetry {
        /**
         * Returns whether a retry was started; DownloaderProxy skips its failure sync on true.
         */
        suspend fun retryDownload(pkgVerName: String): Boolean
    }
}
