/*
 * Serves zipped log files to other apps through a content provider; openFile is the only operation
 * with an effect, while query, getType, insert, delete and update just return null or zero. A
 * request must use the path "/log" and come from a package listed in
 * LogConfigManager.sharePackages. Its "type" query parameter then selects one of three sources:
 * the latest log directory, the whole log directory, or the files in a day range given by "date".
 * CatchOtherLogUtils.zipFiles packs the chosen files into one archive, which is returned as a
 * read-only descriptor.
 */
package com.hihonor.hm.logger.core.collect.crossApplication

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.util.FileUtils
import com.hihonor.hm.logger.util.LogPrefsUtils
import com.hihonor.hm.logger.core.config.LogConfigManager
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Locale

class CatchOtherLogProvider : ContentProvider() {
    companion object {
        private const val TAG = "CatchOtherLogProvider"

        /**
         * APP标识协定.
         */
        private const val APP_ID = "id"

        /**
         * 需要查找对应日志的类别.
         */
        private const val URI_TYPE = "type"

        /**
         * 最新产生的日志.
         */
        private const val LOG_TYPE_NEW = "new"

        /**
         * 所有日志.
         */
        private const val LOG_TYPE_ALL = "all"

        /**
         * the to-from Date log.
         */
        private const val LOG_TYPE_INTERVAL = "interval"

        /**
         * the intervalDate.
         */
        private const val LOG_INTERVAL_DATE = "date"

        /**
         * URI 路径.
         */
        private const val URI_PATH = "/log"
        /**
         * SimpleDateFormat keeps mutable parsing state, so parseDate locks on this shared instance
         * before each use.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault())
    }

    /**
     * Does no setup here; openFile reads the context and LogConfigManager state again on every
     * request.
     */
    override fun onCreate(): Boolean = false

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, s: String?, strings: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, contentValues: ContentValues?, s: String?, strings: Array<String>?): Int {
        return 0
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // 验证URI是否合法
        if (!validateUri(uri)) {
            LogPrinter.e(TAG, "Invalid URI")
            return null
        }
        // 验证对方APP是否在白名中
        if (!LogConfigManager.sharePackages.contains(callingPackage)) {
            LogPrinter.i(TAG, "appId is not in the whitelist")
            return null
        }
        // callingPackage is the package of the app making this request, so the whitelist check is
        // made per caller.
        val targetType = uri.getQueryParameter(URI_TYPE) // 目标类型
        val intervalDate = uri.getQueryParameter(LOG_INTERVAL_DATE) // 日期范围
        val context = context
        val baseLogDir = if (context == null) null else FileUtils.getLogDir(context)
        if (baseLogDir == null) {
            return null
        }
        // "new" resolves to the path saved under the "latest_log_dir" preference, and "all"
        // resolves to the whole base log directory; every other type, "interval" included, yields
        // null here and is handled below.
        val targetLogDir =
            when (targetType) {
                LOG_TYPE_NEW -> {
                    val latestLogDir = context?.let { LogPrefsUtils.getString(it, "latest_log_dir") }
                    latestLogDir?.let { File(it) }
                }

                LOG_TYPE_ALL -> {
                    baseLogDir
                }

                else -> {
                    null
                }
            }
        // With a null target only "interval" produces a zip. For example, date "A_B" covers "A
        // 00:00:00" through "B 23:59:59". A value without "_" is rejected, and any parts after the
        // second are ignored.
        val zipFile =
            if (targetLogDir == null) {
                if (LOG_TYPE_INTERVAL == targetType) {
                    val dates = intervalDate?.split("_")
                    if (dates == null || dates.size <= 1) {
                        LogPrinter.i(TAG, "The date format is not standard")
                        return null
                    }
                    val fileList =
                        FileUtils.getLogFileByTime(
                            baseLogDir,
                            parseDate(dates[0] + " 00:00:00"),
                            parseDate(dates[1] + " 23:59:59"),
                        )
                    if (fileList.isEmpty()) {
                        LogPrinter.i(TAG, "No matching files")
                        return null
                    }
                    context?.let { CatchOtherLogUtils.zipFiles(it, fileList) }
                } else {
                    null
                }
            } else {
                context?.let { CatchOtherLogUtils.zipFiles(it, mutableListOf(targetLogDir)) }
            }
        // zipFiles returns its target path even when writing failed, so the file's existence is
        // checked before it is opened.
        return if (zipFile?.exists() == true) {
            ParcelFileDescriptor.open(zipFile, ParcelFileDescriptor.MODE_READ_ONLY)
        } else {
            LogPrinter.i(TAG, "the zipFile does not exist")
            null
        }
    }

    private fun validateUri(uri: Uri): Boolean {
        return uri.path == URI_PATH
    }

    /**
     * Returns the epoch milliseconds of the text, or 0L when parsing throws or yields null, so a
     * bad bound becomes 0L rather than an error.
     */
    private fun parseDate(dataString: String): Long {
        return try {
            synchronized(DATE_FORMAT) { DATE_FORMAT.parse(dataString) }?.time ?: 0L
        } catch (e: Exception) {
            LogPrinter.e(TAG, "Failed to parse date: " + dataString, e)
            0L
        }
    }
}
