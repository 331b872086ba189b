/*
 * Records each download lifecycle callback by writing state, progress, URL, error and report data
 * onto a DownloadInfoEntity and saving it with update(). The entity is looked up by
 * package-version name and kept in one field, so later callbacks reuse the first lookup, and only
 * onFailure reloads it. onPause instead writes the paused state through DownloadDataHelper and
 * leaves the cached entity untouched. The other callbacks return the updated entity, or null when
 * no record matches.
 */
package com.hihonor.gamecenter.download.core.proxy

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.ExceptionConvertHelper
import com.hihonor.gamecenter.download.utils.isDownloadingFile
import java.util.HashMap

class DatabaseDownloader : IDownloader {

    /**
     * Cached entity shared by all callbacks; it stays null until a lookup finds a record.
     */
    private var mDownloadingInfo: DownloadInfoEntity? = null

    private fun getDownloadInfo(
        pkgVerName: String,
        reFind: Boolean = false
    ): DownloadInfoEntity? {
        // A lookup that finds nothing leaves the field null, so the next call queries again.
        if (mDownloadingInfo == null || reFind) {
            mDownloadingInfo = DownloadDataHelper.findDownloadInfoByPkgVer(pkgVerName)
        }
        // 缓存的下载对象统一标记为需要上报
        mDownloadingInfo?.isReport = true
        return mDownloadingInfo
    }

    override suspend fun onStart(
        pkgVerName: String,
        curDownloadUrl: String,
        isReport: Boolean
    ): DownloadInfoEntity? {
        // 更新开始状态
        val downloadInfo = getDownloadInfo(pkgVerName) ?: return null

        // 等待中的任务置为开始，其余置为下载中
        downloadInfo.state = if (downloadInfo.state == DownloadStatus.WAITING.status) {
            DownloadStatus.START.status
        } else {
            DownloadStatus.DOWNLOADING.status
        }

        // 文件不在下载中时，重置进度和已下载大小
        if (downloadInfo.isGCDownloadLib &&
            !isDownloadingFile(downloadInfo.pkgName, downloadInfo.versionCode)
        ) {
            downloadInfo.progress = 0
            downloadInfo.curSize = 0
        }
        downloadInfo.downloadUrl = curDownloadUrl
        // Replaces the true that getDownloadInfo set with the caller's flag.
        downloadInfo.isReport = isReport
        downloadInfo.update()
        return downloadInfo
    }

    override suspend fun onCompleted(
        pkgVerName: String,
        downloadPath: String?,
        reportMap: HashMap<String, String>?
    ): DownloadInfoEntity? {
        GCLog.i("XDownload", "$pkgVerName download onSuccess")
        return getDownloadInfo(pkgVerName)?.also { downloadInfo ->
            downloadInfo.state = DownloadStatus.COMPLETED.status
            // A completed record reports its full APK size, whatever progress last arrived.
            downloadInfo.curSize = downloadInfo.apksTotalSize
            downloadInfo.progress = 100
            // A null path keeps any previously stored path.
            downloadPath?.let {
                downloadInfo.downloadPath = it
            }

            reportMap?.let {
                // Merges into the existing map, and a key that is already present takes the new
                // value.
                downloadInfo.reportMap.putAll(it)
            }
            downloadInfo.update()
        }
    }

    override suspend fun onFailure(
        pkgVerName: String,
        throwable: Throwable?,
        error_code: String,
        isReport: Boolean
    ): DownloadInfoEntity? {
        // Passing reFind as true reloads the record before the failure is written.
        return getDownloadInfo(pkgVerName, true)?.also { downloadInfo ->
            downloadInfo.errorCode =
                error_code.ifEmpty { ExceptionConvertHelper.getErrorCodeByException(throwable) }
            // A null throwable is stored as the text "null".
            downloadInfo.errorMsg = "$throwable"
            downloadInfo.state = DownloadStatus.FAILED.status
            downloadInfo.isReport = isReport
            downloadInfo.update()
        }
    }

    override suspend fun onProgress(
        pkgVerName: String,
        curDownloadUrl: String,
        state: Int,
        curSize: Long,
        progress: Int,
        speed: Float
    ): DownloadInfoEntity? {
        // Every field, including state, is copied from the caller as given.
        return getDownloadInfo(pkgVerName)?.apply {
            downloadUrl = curDownloadUrl
            this.curSize = curSize
            this.progress = progress
            this.speed = speed
            this.state = state
            update()
        }
    }

    override suspend fun onPause(pkgVerName: String) {
        DownloadDataHelper.updateState(pkgVerName, DownloadStatus.PAUSED.status)
    }
}
