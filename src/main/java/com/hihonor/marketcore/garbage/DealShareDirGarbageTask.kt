/*
 * Cleans the shared install directory, treating the name of each subdirectory as a package name. A
 * subdirectory is passed to deleteFile when DataHolder has no event for that package or the event
 * is marked installed. Plain files in the directory are skipped.
 */
package com.hihonor.marketcore.garbage

import android.text.TextUtils

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.cache.DataHolder

import java.io.File

class DealShareDirGarbageTask : BaseDealGarbageTask() {

    companion object {
        private const val TAG = "DealShareDirGarbageTask"
    }

    override fun getDirType(): String {
        return "share"
    }

    override fun cleanGarbageApk(downloadPath: String) {
        if (TextUtils.isEmpty(downloadPath)) {
            MarketLog.w(TAG, "cleanGarbageApk: downloadPath is null")
            return
        }
        val downloadFile = File(downloadPath)
        if (!downloadFile.exists() || !downloadFile.isDirectory) {
            MarketLog.w(TAG, "cleanGarbageApk: downloadPath is not exists, or is not directory")
            return
        }
        val files = downloadFile.listFiles()
        if (files != null) {
            for (file in files) {
                val fileName = file.name
                // Only directories are considered here, unlike the normal-directory task, which
                // takes only files.
                if (!file.isDirectory) {
                    MarketLog.w(TAG, "cleanGarbageApk: $fileName is not file")
                    continue
                }
                val eventInfo = DataHolder.getHolder().getEventInfoByPackageName(fileName)
                // For example, a folder "com.a" with no event, or with an installed event, is
                // deleted; a pending event keeps it.
                if (eventInfo == null) {
                    deleteFile(file)
                } else if (eventInfo.isInstalled) {
                    deleteFile(file)
                }
            }
        }
    }
}
