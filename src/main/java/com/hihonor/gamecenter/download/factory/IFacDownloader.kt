package com.hihonor.gamecenter.download.factory

/**
 * DownloaderFactory picks one implementation per task; callers use only these operations.
 */
interface IFacDownloader {
    /**
     * 开始下载
     */

    suspend fun download():Boolean

    /**
     * 如果是下载中,返回true
     */
    fun isDownloadingStatus(): Boolean

    /**
     * 暂停 或者 取消下载
     * @param isCancel 是否是取消下载，如果为false  则为暂停下载
     * @param isSpace 是否缓存空间不够
     */
    suspend fun pauseOrCancelDownload(isCancel: Boolean, isSpace: Boolean = false)

    /**
     * 释放资源
     */
    fun release()
}
