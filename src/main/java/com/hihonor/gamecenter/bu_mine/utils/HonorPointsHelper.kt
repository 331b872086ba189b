/*
 * Helpers for Honor points: resolving localized strings, building a deeplink that opens the points
 * page, and deciding whether the device can show the feature. isSupportHonorPoints combines
 * isDeviceSupportHonorPoints, which reads a metadata flag from the "com.hihonor.id" package, with
 * a minimum installed version of that package. Failures are caught and turned into an empty
 * string, a log line or false.
 */
package com.hihonor.gamecenter.bu_mine.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper

object HonorPointsHelper {

    private const val TAG = "HonorPointsHelper"
    private const val HONOR_COIN_METADATA_KEY = "com.hihonor.honorcoin.support"

    /**
     * 获取字符串方法，formatString不为空时用其格式化，否则formatId不为空时用其对应字符串格式化
     * @param resId Int 资源文件
     * @param formatString String? 格式化字符串
     * @param formatId Int?
     * @return String
     */
    fun getStringById(resId: Int, formatString: String? = null, formatId: Int? = null): String {
        // Any lookup or format failure, such as an unknown resource id, returns an empty string
        // instead of throwing.
        return try {
            when {
                // A non-empty formatString takes priority over formatId, while null or empty falls
                // through to the next case.
                !formatString.isNullOrEmpty() -> {
                    AppContext.appContext.resources.getString(resId, formatString)
                }
                formatId != null -> {
                    // The formatId string is resolved first and then used as the single format
                    // argument for resId.
                    AppContext.appContext.getString(resId, AppContext.appContext.getString(formatId))

                }
                else -> {
                    AppContext.appContext.getString(resId)
                }
            }
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * 跳转荣耀积分（荣耀积分deeplink参数）
     * <p>location：埋点来源</p>
     */
    fun goToHonorPoints(developerId: String, appName: String, clientId: String) {
        try {
            // Only clientId and appName are URL-encoded, so a developerId with '&' or '=' would
            // change the query; subBizType is always sent empty.
            val uri =
                "honorcoin://business/coin?cid=${AppContext.appContext.packageName}" +
                    "&appId=${Uri.encode(clientId)}" +
                    "&cpId=${developerId}" +
                    "&bizType=2" +
                    "&subBizType=" +
                    "&location=MineFragment" +
                    "&businessID=${Uri.encode(appName)}" +
                    "&pkgName=${AppContext.appContext.packageName}" +
                    "&appVersion=${AppBuildConfig.VERSION_NAME}"
            DeepLinkUtils.deeplinkJump(uri, false)
        } catch (e: Exception) {
            // A failed jump is only logged, with a fixed message when the exception has none.
            GCLog.i(TAG, e.message ?: "Start quick HonorPoints failed")
        }
    }

    /**
     * 手机是否支持荣耀积分：HonorPoints应用中存在标记
     */
    fun isDeviceSupportHonorPoints(context: Context): Boolean {
        return try {
            // Throws NameNotFoundException when the package is not installed, which the catch
            // turns into false.
            val app = context.applicationContext.packageManager.getApplicationInfo(
                "com.hihonor.id",
                PackageManager.GET_META_DATA
            )
            // metaData is null when the package declares none; the resulting exception also ends
            // in false.
            app.metaData.getBoolean(HONOR_COIN_METADATA_KEY, false)
        } catch (e: Throwable) {
            GCLog.i(TAG, "device not support HonorPoints")
            false
        }
    }

    /**
     * 手机是否支持荣耀积分，条件为：1、手机支持荣耀积分；2、荣耀积分应用版本>= 100040350
     */
    fun isSupportHonorPoints(): Boolean {
        val versionCode = PackageHelper.getInstalledApkVersionCode("com.hihonor.id")
        GCLog.i(TAG, versionCode.toString())
        val context = AppContext.appContext
        // Both conditions must hold, and the device flag is checked before the version comparison.
        return isDeviceSupportHonorPoints(context) && versionCode >= 100040350
    }

}
