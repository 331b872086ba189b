/*
 * Validates an alternative APK download. The URL must be a well-formed web URL ending in .apk. The
 * named third-party source package must be in a resource whitelist and, through ApkSignHelper,
 * carry a first signature whose SHA-256 appears in a parallel resource list. Both arrays are read
 * from resources when the object is first touched, so AppContext.appContext must be set before any
 * call. ErrorCode supplies result codes and a hex formatter for reporting them.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.res.Resources
import android.util.Patterns
import android.webkit.URLUtil

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.R

import java.net.MalformedURLException
import java.util.Locale

object AlternativeDownloadHelper {
    const val TAG = "AlternativeDownloadHelper"

    private val res: Resources = AppContext.appContext.resources

    /**
     * Index-aligned with the SHA-256 list below: entry i of one belongs to the same package as
     * entry i of the other.
     */
    private val alternativeDownloadThirdSourceIdWhiteList: Array<String> =
        res.getStringArray(R.array.alternative_download_third_source_white_list)

    /**
     * Each entry holds one or more hashes separated by semicolons, compared exactly against a
     * lowercased hex string, so entries must be lowercase.
     */
    private val alternativeDownloadThirdSourceSha256List: Array<String> =
        res.getStringArray(R.array.alternative_download_third_source_sha_256_list)

    /**
     * URLUtil.isValidUrl and a full-string match of Patterns.WEB_URL must both hold.
     */
    private fun isHttpUrl(urlString: String): Boolean {
        return try {
            (URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches())
        } catch (e: MalformedURLException) {
            GCLog.e("isHttpUrl MalformedURLException: ${e.message}")
            false
        }
    }

    /**
     * 校验下载包url是否有效
     *
     * @param downloadUrl 备用下载包apk url
     * @return true if valid otherwise false
     */
    fun checkApkUrlValid(downloadUrl: String?): Boolean {
        when {
            downloadUrl.isNullOrEmpty() -> {
                GCLog.e("downloadUrl is Empty!")
                return false
            }

            !isHttpUrl(downloadUrl) -> {
                GCLog.e("downloadUrl is error!")
                return false
            }

            else -> {
                val isApk = downloadUrl.endsWith(".apk")
                if (isApk.not()) {
                    GCLog.e("download file is not apk!")
                    return false
                }
                return true
            }
        }
    }

    /**
     * 校验对应三方应用SHA256是否有效
     *
     * @param sourcePackageName 备用下载包三方应用ID
     * @return true if SHA256 is in thirdSourceSha256List otherwise false
     */
    @Suppress("ReturnCount")
    fun checkSHA256(sourcePackageName: String): Boolean {
        return try {
            //获取当前包名的位置，校验对应位置SHA256是否正确
            val index = alternativeDownloadThirdSourceIdWhiteList.indexOf(sourcePackageName)
            // A package not in the whitelist, or whose index has no matching hash entry, fails.
            if (index < 0 || index >= alternativeDownloadThirdSourceSha256List.size) {
                false
            } else {
                //转成小写做判断
                val thirdSourceSha256List =
                    alternativeDownloadThirdSourceSha256List[index].split(";")

                // Hashes the first signature of the installed package and lowercases it for the
                // comparison. Any exception in this block makes the method return false.
                val signSha256 =
                    ApkSignHelper.getAppSha256Str(AppContext.appContext, sourcePackageName)
                        ?.lowercase(Locale.ROOT)

                thirdSourceSha256List.contains(signSha256)
            }
        } catch (ignore: Throwable) {
            false
        }

    }

    /**
     * 校验三方应用Id是否在白名单中
     *
     * @param sourcePackageName 待校验的三方应用Id
     * @return true 白名单中有该三方应用id otherwise false
     */
    fun inAlternativeDownloadThirdSourceIdWhiteList(sourcePackageName: String): Boolean {
        return alternativeDownloadThirdSourceIdWhiteList.contains(sourcePackageName)
    }

    object ErrorCode {
        /**
         * 备用下载包校验成功
         */
        const val ALTERNATIVE_DOWNLOAD_URL_SUCCESS = 0x00
        /**
         * 备用下载包url校验失败
         */
        const val ALTERNATIVE_DOWNLOAD_URL_FAIL_URL_IS_NOT_VALID = 0x01
        /**
         * 备用下载包来源不在白名单校验失败
         */
        const val ALTERNATIVE_DOWNLOAD_URL_FAIL_NOT_IN_THIRD_SOURCE_WHITE_LIST = 0x10
        /**
         * 备用下载包来源和对应SHA256列表校验失败
         */
        const val ALTERNATIVE_DOWNLOAD_URL_FAIL_NOT_IN_THIRD_SOURCE_SHA_256_LIST = 0x100
        /**
         * Pads to three hex digits so every code prints with the same width: 0x01 gives "0x001"
         * and 0x10 gives "0x010". Each failure code uses its own hex digit, so a value of 0x101
         * prints as "0x101".
         */
        fun errorCodeTo16StringWith3Pad(errorCode: Int): String {
            return "0x%03x".format(errorCode)
        }

    }
}
