package com.hihonor.gamecenter.gcdownloadinstallservice.listener

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest

/**
 * Storage for download records; lookups go by request, by package-version name or by package name.
 */
interface IDatabase {

    /**
     * Update.
     *
     * @param downloadInfoTransfer
     */
    fun update(downloadInfoTransfer: DownloadInfoTransfer)

    /**
     * Delete.
     *
     * @param pkgName
     */
    suspend fun delete(pkgName: String, versionCode: Int = 0)

    /**
     * Delete all.
     */
    fun deleteAll()

    /**
     * Find download info.
     *
     * @param downloadRequest
     */
    fun findDownloadInfo(downloadRequest: DownloadRequest): DownloadInfoTransfer?

    /**
     * Query According To PkgVerName
     *
     * @param pkgVerName
     */
    fun findDownloadInfoByPkgVer(pkgVerName: String?): DownloadInfoTransfer?

    /**
     * Load All.
     *
     * @param isFilter
     */
    suspend fun loadAll(isFilter: Boolean = true): List<DownloadInfoTransfer>

    /**
     * Loads records matched on replace target package name; the argument may be null.
     */
    suspend fun loadAllByReplaceTargetPackageName(replaceTargetPackageName: String?): List<DownloadInfoTransfer>

    /**
     * Same as above, matched on calendar package name.
     */
    suspend fun loadAllByCalendarPackageName(calendarPackageName: String?): List<DownloadInfoTransfer>
}
