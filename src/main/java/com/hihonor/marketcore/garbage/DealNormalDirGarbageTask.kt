/*
 * Cleans a regular download directory. It deletes top-level files that have a download-artifact
 * extension and whose download task is missing from DataHolder or already installed. For each
 * file, cleanGarbageApk checks the extension with isValidFile. It then builds a task id from a
 * name of the form package_version or, for other names, from the APK's own package info, and looks
 * that id up. Any exception while deciding is logged and treated as "keep".
 */
package com.hihonor.marketcore.garbage

import android.text.TextUtils

import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.cache.DataHolder

import java.io.File

class DealNormalDirGarbageTask : BaseDealGarbageTask() {
    companion object {
        private const val TAG = "DealNormalDirGarbageTask"
    }

    override fun getDirType(): String {
        return "normal"
    }

    /**
     * The number of '_' parts picks the strategy. For example, "com.a_12.apk" gives two parts and
     * is parsed by name, while "com.a_b_12.apk" or "app.apk" is parsed as an APK archive. Any
     * exception yields false, so the file is kept.
     */
    private fun isRemoveDownloadTask(fileName: String, file: File): Boolean {
        return runCatching {
            val fileArray = fileName.split("_")
            val size = fileArray.size
            if (size == 2) {
                isRemoveDownloadTask4FileName(fileArray)
            } else {
                isRemoveDownloadTask4Apk(file)
            }
        }.onFailure {
            MarketLog.e(TAG, "isRemoveDownloadTask: e is ${it.message}")
        }.getOrDefault(false)
    }

    private fun isRemoveDownloadTask4FileName(fileArray: List<String>): Boolean {
        val packageName = fileArray[0]
        // The version part is cut at its first dot, so "12.apk.tmp" gives "12".
        val versionCodeList = fileArray[1].split(".")
        var versionCode = ""
        if (versionCodeList.isNotEmpty()) {
            versionCode = versionCodeList[0]
        }
        MarketLog.i(TAG, "isRemoveDownloadTask4FileName: packageName is $packageName, versionCode is $versionCode")
        // An empty version, as in "com.a_.apk", falls back to a lookup by package name: the file
        // is removable only if no event exists for that package.
        if (TextUtils.isEmpty(versionCode)) {
            return DataHolder.getHolder().getEventInfoByPackageName(packageName) == null
        }
        // Task ids take the form package_versionCode, the same form that isRemoveDownloadTask4Apk
        // builds from archive info.
        val taskId = "$packageName" + "_" + versionCode
        return isRemoveDownloadTask(taskId)
    }

    private fun isRemoveDownloadTask4Apk(file: File): Boolean {
        // Only names ending in ".apk" are parsed. Unparsable archives and files with other
        // extensions, such as ".apk.tmp" or ".patch", are kept on this path.
        if (!TextUtils.isEmpty(file.canonicalPath) && file.canonicalPath.endsWith(".apk")) {
            val packageInfo = BaseApplication.mApplicationContext.packageManager
                .getPackageArchiveInfo(file.canonicalPath, 0)
            if (packageInfo != null) {
                val packageName = packageInfo.packageName
                val versionCode = packageInfo.versionCode
                val fileName = file.name
                MarketLog.i(
                    TAG,
                    "isRemoveDownloadTask4Apk: packageName is $packageName, versionCode is $versionCode, fileName is $fileName"
                )
                val taskId = "$packageName" + "_" + versionCode
                return isRemoveDownloadTask(taskId)
            } else {
                MarketLog.i(
                    TAG,
                    "isRemoveDownloadTask4Apk: fileName is ${file.name}, packageInfo is null"
                )
            }
        }
        return false
    }

    private fun isRemoveDownloadTask(taskId: String): Boolean {
        val downloadEventInfo = DataHolder.getHolder().getEventInfo(taskId)
        // A task missing from DataHolder counts as removable; an existing task counts only when
        // isInstalled is true.
        return downloadEventInfo?.isInstalled ?: true
    }

    private fun isValidFile(fileName: String): Boolean {
        if (TextUtils.isEmpty(fileName)) {
            MarketLog.w(TAG, "fileName is null")
            return false
        }
        // The accepted suffixes are .apk, .patch, .dm, .vdex and .apex, each optionally followed
        // by .tmp.
        return (
            fileName.endsWith(".apk") || fileName.endsWith(".apk.tmp") || fileName.endsWith(
                ".patch"
            ) ||
                fileName.endsWith(".patch.tmp") || fileName.endsWith(".dm") || fileName.endsWith(
                ".dm.tmp"
            ) ||
                fileName.endsWith(".vdex") || fileName.endsWith(".vdex.tmp") || fileName.endsWith(
                ".apex"
            ) ||
                fileName.endsWith(".apex.tmp")
            )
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
        // listFiles returns null on an I/O error, in which case nothing is scanned.
        val files = downloadFile.listFiles()
        if (files != null) {
            for (file in files) {
                val fileName = file.name
                // Only regular files are handled; subdirectories are skipped and never descended
                // into.
                if (!file.isFile) {
                    MarketLog.w(TAG, "cleanGarbageApk: $fileName is not file")
                    continue
                }
                val isValidFile = isValidFile(fileName)
                val isRemoveDownloadTask = isRemoveDownloadTask(fileName, file)
                MarketLog.i(
                    TAG,
                    "cleanGarbageApk: fileName is $fileName, isValidFile is " +
                        "$isValidFile, isRemoveDownloadTask is $isRemoveDownloadTask"
                )
                // Both checks must pass. For example, an installed task's .apk is deleted, but a
                // pending task's .apk or an unrelated .txt file stays.
                if (isValidFile && isRemoveDownloadTask) {
                    deleteFile(file)
                }
            }
        }
    }
}
