/*
 * Looks up the stored download record for a request's package name and version code and deletes
 * its file, logging any failure instead of throwing.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.deleteFile
import unnamed.LogRegistryHelper

internal suspend fun deleteFileTask(request: DownloadRequest?) {
    try {
        val packageName = request?.pkgName
        val versionCode = request?.versionCode
        // A null request still queries with null keys; when no record matches, the function
        // returns quietly.
        val entity = DownloadDataHelper.findDownloadInfo(packageName, versionCode) ?: return
        deleteFile(entity)
    } catch (throwable: Throwable) {
        LogRegistryHelper.logErrorThrowable("deleteFile onFailure: ", throwable, DownloadTaskHelper.TAG)
    }
}
