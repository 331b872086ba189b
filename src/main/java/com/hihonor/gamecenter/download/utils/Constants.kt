/*
 * Shared values for the download module: file suffixes, buffer and size thresholds, download-type
 * codes, patch markers and the database name. DOWNLOAD_PATH, OLD_DOWNLOAD_PATH and DEFAULT_FILE
 * are computed once, when the object is first used, from XAppContext. coroutinesCount and
 * maxRunningTaskCount read the XDownload configuration again on each access.
 */
package com.hihonor.gamecenter.download.utils

import com.hihonor.gamecenter.download.XDownload
import java.io.File

object Constants {
    const val SEPARATOR_ = "_"
    const val TAG = "XDownload"
    const val APK = ".apk"
    const val APK_TMP = ".apk.tmp"
    const val DEFAULT_RUNNING_TASK_COUNT = 1
    /**
     * Evaluated during object initialisation, so XAppContext.appContext must already be set when
     * Constants is first touched.
     */
    val DOWNLOAD_PATH = getDownloadPath(
        XAppContext.appContext,
        ""
    )
    val OLD_DOWNLOAD_PATH = getAppSdPath(
        XAppContext.appContext
    )
    val DEFAULT_FILE = "${DOWNLOAD_PATH}${File.separator}"
    const val SF_PATCH = ".diffx.patch"
    const val SF_PATCH_TMP = ".diffx.patch.tmp"
    /**
     * 2 × 1024 × 1024 = 2,097,152 bytes.
     */
    const val MIN_APK_SIZE_MULTI_THREAD = 1024 * 1024 * 2
    const val READ_BUFFER_SIZE = 1024 * 8
    const val WRITE_BUFFER_SIZE = 1024 * 1024

    const val PROGRESS_INTERVAL = 1000L
    val RANGE_HEADER = mapOf("Range" to "bytes=0-")
    const val DEFAULT_COROUTINES_COUNT = 2

    // Configured coroutine count, never below the default
    val coroutinesCount: Int
        get() {
            val count = XDownload.get().coroutinesNumber ?: DEFAULT_COROUTINES_COUNT
            // A configured 1 yields 2 and a configured 4 yields 4; the value is not capped by
            // MAX_COROUTINES_COUNT here.
            return if (DEFAULT_COROUTINES_COUNT < count) count else DEFAULT_COROUTINES_COUNT
        }

    const val MIN_COROUTINES_COUNT = 1
    const val MAX_COROUTINES_COUNT = 5

    const val DOWNLOAD_DB_NAME = "com.hihonor.gamecenter.download.db"
    const val RENAME_APK_FILE = "renameApkFile"
    const val RENAME_APK_FILE_DIFF = "renameApkFile diff"
    const val AM_DOWNLOAD_LIB = 1
    const val GC_DOWNLOAD_LIB = 2
    const val SUB_ERROR_CODE = "sub_error_code"

    // Configured running task limit, never below the default
    val maxRunningTaskCount: Int
        get() {
            val count = XDownload.get().maxRunningNumber ?: DEFAULT_RUNNING_TASK_COUNT
            // A null or configured 0 yields 1; larger values pass through unchanged.
            return if (DEFAULT_RUNNING_TASK_COUNT < count) count else DEFAULT_RUNNING_TASK_COUNT
        }

    fun getPkgByPkgVerName(pkgVerName: String): String {
        // Returns the text before the first underscore, so "com.a_10" gives "com.a"; the input
        // must contain "_", because indexOf returns -1 otherwise and substring throws.
        return pkgVerName.substring(0, pkgVerName.indexOf(SEPARATOR_))
    }

    const val DOWNLOAD_TYPE_FIRST = "1"
    const val DOWNLOAD_TYPE_SILENT_DOWNLOAD = "1_1"
    const val DOWNLOAD_TYPE_SILENT_UPDATE = "3"

    const val OLD_PATCH = "diff"
    /**
     * "diffx" contains "diff", so a matcher has to test NEW_PATCH before OLD_PATCH.
     */
    const val NEW_PATCH = "diffx"

    const val RENAME_ALL_APK_FILE_DIFF = "renameAllApkFile diff"
    const val RENAME_ALL_APK_FILE = "renameAllApkFile"

    /**
     * 200 × 1024 × 1024 × 4 = 838,860,800 bytes, which still fits in an Int.
     */
    const val BIG_FILE_SIZE = 200 * 1024 * 1024 * 4

    const val FILE_SIZE = "fileSize"
    const val FILE_SHA256 = "fileSha256"
    const val DOWN_URL = "downUrl"
}
