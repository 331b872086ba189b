/*
 * Checks download URL lists and metadata path arrays, returning an integer code, and builds the
 * "package_version" task ids that getPackageName later splits back apart. The download root is
 * resolved lazily from the app's external files directory, with a fixed external-storage path as
 * the fallback. Because selfUpdatePath and uploadImage are plain initializers that read
 * DOWNLOAD_PATH, the root is actually resolved when the object is first initialized. Each URL
 * check runs in a fixed order (empty, then the godUrl match, then the http parse) and returns the
 * code of the first URL that fails.
 */
package com.hihonor.appmarket.download

import android.os.Environment
import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.download.bean.DlInstTaskInfo
import com.hihonor.appmarket.network.data.ApkDetails
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object DownloadConstant {

    /**
     * Only the success code is public, so callers can only compare against it; the failure codes 1
     * to 3 stay internal.
     */
    const val ERROR_CODE_SUCCESS = 0

    /**
     * url为空
     */
    private const val ERROR_CODE_EMPTY: Int = 1

    /**
     * url是GP
     */
    private const val ERROR_CODE_IS_GP = 2

    /**
     * url不是http
     */
    private const val ERROR_CODE_NO_HTTP = 3


    val DOWNLOAD_PATH: String by lazy {
        getDownloadPath()
    }

    /**
     * 16.0.4.001 去除，自升级文件系统不再单独处理。
     */
    @Deprecated("16.0.4.001 去除，自升级文件系统不再单独处理。")
    val selfUpdatePath: String = DOWNLOAD_PATH + "/UpdateSelf"

    val uploadImage: String = DOWNLOAD_PATH + "/upload"

    const val FILE_NAME_PRE = "Update_"
    const val DL_LAST_FLAG = "dl_last_flag"


    interface DownloadSrc {
        companion object {
            //应用市场
            const val APPMARKET = 0

            // 静默下载方式
            const val SDK_SILENT = 1

            // sdk的下载方式
            const val SDK_DEEPLINK = 2

            // 直接下载的方式
            const val DIRECT_DEEPLINK = 3

            // 初始化数据
            const val OLD_DATA = -1
        }
    }


    /**
     * urls 根据顺序判断2，3，禁止其他。
     * @param apks Array<String>?

     * @return Int
     *
     */

    fun urlsAvailable(apks: Array<String>?): Int {
        // urlsIsEmpty returns true for a null array, an empty array or any empty entry, so apks is
        // non-null in the else branch.
        return if (urlsIsEmpty(apks)) {
            ERROR_CODE_EMPTY
        } else {
            var code = ERROR_CODE_SUCCESS
            for (url in apks!!) {
                val godUrl1 = applicationContext.getString(R.string.url_google_play1)
                val godUrl2 = applicationContext.getString(R.string.url_google_play2)
                // The godUrl match is checked before the http parse, so a godUrl that is also a
                // valid http URL yields 2 rather than success.
                code =  if (url.contains(godUrl1) || url.contains(godUrl2)) {
                    ERROR_CODE_IS_GP
                } else if (url.toHttpUrlOrNull() == null) {
                    ERROR_CODE_NO_HTTP
                } else {
                    ERROR_CODE_SUCCESS
                }
                if (code != ERROR_CODE_SUCCESS) {
                    break

                }
            }
            code
        }

    }

    /**
     * url是否为空
     */
    fun urlsIsEmpty(apks: Array<ApkDetails>?): Boolean {
        if (null == apks || apks.isEmpty()) {
            return true
        }
        for (bean in apks) {
            if (TextUtils.isEmpty(bean.downUrl)) {
                return true
            }
        }
        return false
    }

    /**
     * url是否为空
     */
    fun urlsIsEmpty(apks: Array<String>?): Boolean {
        if (null == apks || apks.isEmpty()) {
            return true
        }
        for (url in apks) {
            if (TextUtils.isEmpty(url)) {
                return true
            }
        }
        return false
    }

    /**
     * urls 根据顺序判断2，3，禁止其他。
     */
    fun urlsAvailable(taskInfos: Array<DlInstTaskInfo>?): Int {
        if (null == taskInfos || taskInfos.isEmpty()) {
            return ERROR_CODE_EMPTY
        }
        for (taskInfo in taskInfos) {
            // A null url becomes "" here, and the next check reports it as empty. Unlike the
            // String overload, an earlier task can return 2 or 3 before a later empty url is
            // reached.
            val url = taskInfo.url ?: ""
            if (TextUtils.isEmpty(taskInfo.url)) {
                return ERROR_CODE_EMPTY
            }
            try {
                val godUrl1 = BaseApplication.mApplicationContext.getString(R.string.url_google_play1)
                val godUrl2 = BaseApplication.mApplicationContext.getString(R.string.url_google_play2)
                if (url.contains(godUrl1) || url.contains(godUrl2)) {
                    return ERROR_CODE_IS_GP
                }
            } catch (throwable: Throwable) {
                // a failing GP lookup falls through to the http check
            }
            if (url.toHttpUrlOrNull() == null) {
                return ERROR_CODE_NO_HTTP
            }
        }
        return ERROR_CODE_SUCCESS
    }

    /**
     * @return android/data/package/files/
     */
    private fun getDownloadPath():String{
        return try {
            val externalFilesDir = applicationContext.getExternalFilesDir("")
            // A null external files dir makes !! throw, and that exception selects the fallback
            // path below.
            externalFilesDir!!.canonicalPath
        }catch (e:Exception){
            "${Environment.getExternalStorageDirectory().absolutePath}/Android/data/com.hihonor.appmarket/files"
        }
    }

    fun getPackageName(taskId: String): String? {
        // Splits at the last underscore, so "com.a_b_12" gives "com.a_b"; a task id without an
        // underscore gives null.
        val firstSeparateIndex = taskId.lastIndexOf('_')
        return if (firstSeparateIndex >= 0) {
            taskId.substring(0, firstSeparateIndex)
        } else null
    }

    fun getPkgNameSHA256(
        pkgName: String,
        sha256: String
    ): String {
        return "$pkgName${"_"}$sha256"
    }

    /**
     * e.g. ("com.a", 12) gives "com.a_12", the prefix that DownloadFileUtil's filter matches file
     * names against.
     */
    fun getTaskId(packageName: String, versionCode: Int): String {
        return "${packageName}_$versionCode"
    }

    /**
     * Only null or empty arrays fail; the entries themselves are not inspected.
     */
    fun metaPathsAvailable(metaPaths: Array<String>?):Int{
        return if (metaPaths == null || metaPaths.isEmpty()) {
            ERROR_CODE_EMPTY
        } else {
            ERROR_CODE_SUCCESS
        }
    }

}
