/*
 * Loads an asset file's bytes and passes them with a fixed package name to AppKeyUtilV2.rk,
 * returning its string result. Null context, empty path or any exception from reading or the call
 * gives an empty string after logging, so callers cannot tell failure from an empty result.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.secure.android.common.toolv2.AppKeyUtilV2
import unnamed.LogRegistryHelper

object SkitAppUtil {

    private const val TAG = "SkitAppUtil"

    private const val APP_PACKAGE_NAME = "com.hihonor.gamecenter"
    /**
     * Asset file names for callers to pass as decrypt's assetPath.
     */
    const val HONOR_CLOUD_CACHE = "honorcloudcache.png"
    const val HONOR_CLOUD_TEST_HN = "honorcloudhntest.png"
    const val HONOR_CLOUD_PROD_HN = "honorcloudhnprod.png"
    const val HONOR_CLOUD_CUSTOMER = "honorcloudcustomer.png"
    const val HONOR_CLOUD_NTS = "honorcloudnts.png"
    const val HONOR_CLOUD_INF = "honorcloudinf.png"


    fun decrypt(context: Context?, assetPath: String): String {
        if (null == context) {
            GCLog.e(TAG, "decrypt: context is null")
            return ""
        }
        if (TextUtils.isEmpty(assetPath)) {
            GCLog.e(TAG, "decrypt: assetPath is empty")
            return ""
        }
        val decryptStr: String
        try {
            decryptStr = AppKeyUtilV2.rk(
                context,
                FileHelper.readAssetFileAsBytes(context, assetPath),
                APP_PACKAGE_NAME
            )
        } catch (appKeyException: Exception) {
            LogRegistryHelper.logError("decrypt: ", appKeyException.message, TAG)
            return ""
        }
        return decryptStr
    }
}
