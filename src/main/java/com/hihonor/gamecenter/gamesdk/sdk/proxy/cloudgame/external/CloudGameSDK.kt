/*
 * Decides whether this device can run cloud games and launches the cloud game screen.
 * isDeviceSupported checks the brand, the region and the game service, then the IAP version and
 * the core version, in that order, and stops at the first failure. setCloudGameExecutor stores a
 * CloudGameExecutor in shared state that the rest of the module can reach. onCreateActivity and
 * onDestroyActivity set and clear an activity class that startActivity uses in place of the
 * portrait or landscape defaults. startActivity puts every game field into one nested bundle.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privilin.pluginsdk.PluginManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGameActivity
import com.hihonor.gamecenter.gamesdk.sdk.proxy.CloudGamePortraitActivity
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.DeviceUtils2

object CloudGameSDK {

    private const val TAG = "CGSDK"

    private const val CORE_MIN_VERSION_CODE = 80013100
    private const val CORE_VERSION_CODE_KEY = "com.hihonor.gamecenter.gcjointsdk.core.version_code"

    private const val IAP_MIN_VERSION_CODE = 90000000
    private const val IAP_VERSION_CODE_KEY = "com.hihonor.iap.core.version_code"

    /**
     * Because the object is a singleton, this value lives for the whole process. It stays null
     * until setCloudGameExecutor is called.
     */
    internal var mCloudGameExecutor: CloudGameExecutor? = null

    // Activity class registered at runtime; takes precedence over the default cloud game activities
    private var mRunActivityClass: Class<*>? = null

    /**
     * The checks short-circuit, so a device that is not Honor never reaches the metadata lookups.
     * Each failure logs its reason and returns false.
     */
    fun isDeviceSupported(context: Context): Boolean {
        val isHonor = DeviceUtils2.isHonorBrand()
        if (!isHonor) {
            GcpLogger.logInfo(TAG, "is not honor")
            return false
        }
        val isChinaFlag = DeviceUtils2.isChinaRegion()
        if (!isChinaFlag) {
            GcpLogger.logInfo(TAG, "is not china rom")
            return false
        }
        if (!DeviceUtils2.hasGameService(context)) {
            GcpLogger.logInfo(TAG, "is not mms")
            return false
        }
        if (!isIapSupport(context)) {
            GcpLogger.logInfo(TAG, "is not support iap")
            return false
        }
        if (!isCoreSupport(context)) {
            GcpLogger.logInfo(TAG, "is not support core")
            return false
        }
        GcpLogger.logInfo(TAG, "is device support")
        return true
    }

    private fun isCoreSupport(context: Context): Boolean {
        val coreVersionCodeValues = DeviceUtils2.getAppMetaData(
            context,
            "com.hihonor.id",
            CORE_VERSION_CODE_KEY
        )
        GcpLogger.logDebug(TAG, "coreVersionCodeValues: $coreVersionCodeValues")
        val coreVersionCode = DeviceUtils2.parseLongSafely(coreVersionCodeValues)
        // The check compares the parsed metadata with the minimum. For example, 80013100 passes
        // and 80013099 fails.
        return coreVersionCode >= CORE_MIN_VERSION_CODE
    }

    /**
     * Works like isCoreSupport but reads the IAP key. Both keys come from the metadata of the same
     * package.
     */
    private fun isIapSupport(context: Context): Boolean {
        val iapVersionCodeValues = DeviceUtils2.getAppMetaData(
            context,
            "com.hihonor.id",
            IAP_VERSION_CODE_KEY
        )
        GcpLogger.logDebug(TAG, "iapVersionCodeValues: $iapVersionCodeValues")
        val iapVersionCode = DeviceUtils2.parseLongSafely(iapVersionCodeValues)
        return iapVersionCode >= IAP_MIN_VERSION_CODE
    }

    fun getPluginVersionCode(context: Context): Int =
        PluginManager.getInstance().getPluginVersionCode(context)

    /**
     * This is a fixed version for this SDK. It is separate from the plugin version that
     * getPluginVersionCode returns.
     */
    fun getSDKVersionCode(): Int = 20021302

    fun setCloudGameExecutor(executor: CloudGameExecutor) {
        // A new call replaces any earlier executor. Nothing in this object sets it back to null.
        mCloudGameExecutor = executor
    }

    internal fun onCreateActivity(onCreateActivity: String? = null) {
        GcpLogger.logDebug(TAG, "onCreateActivity onCreateActivity: $onCreateActivity")
        try {
            // Class.forName throws on a null or unknown name. In that case the error is only
            // logged, and any class registered earlier stays in place.
            mRunActivityClass = Class.forName(onCreateActivity)
        } catch (th: Throwable) {
            GcpLogger.logError(TAG, "onCreateActivity error: ${th.message.toString()}")
        }
    }

    internal fun onDestroyActivity(destroyActivityClass: String? = null) {
        GcpLogger.logDebug(TAG, "onDestroyActivity destroyActivityClass: $destroyActivityClass")
        // Clears the override whatever name is passed, so the next startActivity falls back to the
        // default activities.
        mRunActivityClass = null
    }

    fun startActivity(
        context: Context,
        mainAppId: String,
        gamePackageName: String,
        gameName: String,
        gameIconUrl: String,
        token: String,
        trackingParameter: String,
        extraTrackingParameter: String,
        extendedParams: ExtendedParams
    ) {
        try {
            val intent = Intent()
            // Limits the intent to activities in the caller's own package.
            intent.setPackage(context.packageName)

            // A registered class wins. Otherwise SCREEN_ORIENTATION_PORTRAIT picks the portrait
            // activity, and any other value picks landscape; for example, 0 and 2 both give
            // CloudGameActivity.
            mRunActivityClass?.let {
                intent.setClass(context, it)
                GcpLogger.logDebug(TAG, "startActivity exist mRunActivityClass = $mRunActivityClass")
            } ?: run {
                if (extendedParams.screenType == ExtendedParams.SCREEN_ORIENTATION_PORTRAIT) {
                    intent.setClass(context, CloudGamePortraitActivity::class.java)
                    GcpLogger.logDebug(TAG, "startActivity  Portrait")
                } else {
                    intent.setClass(context, CloudGameActivity::class.java)
                    GcpLogger.logDebug(TAG, "startActivity  landscape")
                }
            }
            val bundle = Bundle()
            bundle.putString("main_app_id", mainAppId)
            bundle.putString("game_pkg_name", gamePackageName)
            bundle.putString("game_name", gameName)
            bundle.putString("game_icon_url", gameIconUrl)
            bundle.putString("game_token", token)
            bundle.putString("tracking_param", trackingParameter)
            bundle.putString("extra_tracking_param", extraTrackingParameter)
            // ExtendedParams is Serializable, so it can go into the bundle whole. All fields sit
            // inside the nested game_info bundle, not in the intent's top-level extras.
            bundle.putSerializable("extended_params", extendedParams)
            intent.putExtra("game_info", bundle)
            // Android requires NEW_TASK when the context is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (th: Throwable) {
            // Every failure, including a missing activity, is logged and then swallowed. The
            // caller gets no sign that the launch failed.
            GcpLogger.logError(TAG, "startActivity failed: ${th.message.toString()}")
        }
    }
}
