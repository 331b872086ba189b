/*
 * Wraps the support SDK. It keeps the request given at init in a volatile field, forwards it to
 * SupportSDK.init, and later uses that stored request to build and start the support screen in
 * launchSdk. The init overloads differ only in what they add through SupportReq.Builder before the
 * final init(context, request) stores it. init must run before launchSdk, which otherwise logs an
 * error and returns. The remaining methods pass callbacks and jump requests straight through to
 * SupportSDK.
 */
package com.hihonor.gamecenter.utils.supportsdk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.hihonor.android.support.SupportReq
import com.hihonor.android.support.SupportSDK
import com.hihonor.android.support.callback.DeviceCallback
import com.hihonor.android.support.callback.UserCallback
import com.hihonor.android.support.global.CoreManager
import com.hihonor.android.support.global.DeviceInfo
import com.hihonor.android.support.global.UIJump
import com.hihonor.android.support.global.UserInfo
import com.hihonor.android.support.ui.DefaultActivity
import com.hihonor.android.support.utils.common.StringUtils
import com.hihonor.android.support.utils.device.ScreenUtil
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.secure.android.common.intent.IntentUtils

/**
 * 荣耀游戏服务sdk管理类
 */
object GameSupportSdkManager {

    private const val TAG = "GameSupportSdkManager"

    /**
     * sdk配置信息
     */
    @Volatile
    private var supportReq: SupportReq? = null

    /**
     * Delegates with isInitWebView set to true.
     */
    fun init(supportReq: SupportReq, context: Context) {
        init(supportReq, context, true)
    }

    fun init(supportReq: SupportReq, context: Context, isInitWebView: Boolean) {
        // The stored request is the one built here with enableInitWebView applied, not the
        // caller's argument.
        val request = SupportReq.Builder(supportReq)
            .enableInitWebView(isInitWebView)
            .build()
        init(context, request)
    }

    fun init(
        supportReq: SupportReq,
        userInfo: UserInfo,
        deviceInfo: DeviceInfo,
        context: Context,
        isInitWebView: Boolean
    ) {
        // Besides the WebView flag, this attaches the given user and device info as the request's
        // callbacks before storing it.
        val request = SupportReq.Builder(supportReq)
            .enableInitWebView(isInitWebView)
            .setUserCallback(userInfo)
            .setDeviceCallback(deviceInfo)
            .build()
        init(context, request)
    }

    fun init(context: Context, supportReq: SupportReq) {
        // The request is stored before SupportSDK.init so that alreadyInit, config and launchSdk
        // see it; a later call replaces it.
        GameSupportSdkManager.supportReq = supportReq
        SupportSDK.init(context, supportReq)
    }

    /**
     * Counts as not initialised when the request is null or any one of country code, language
     * code, server URL, app code or app key is empty per StringUtils.isEmpty. Other fields are not
     * checked.
     */
    private fun isEmptyParams(support: SupportReq?): Boolean {
        return if (support == null) {
            true
        } else if (StringUtils.isEmpty(support.countryCode) || StringUtils.isEmpty(support.languageCode) ||
            StringUtils.isEmpty(support.supportServerUrl) || StringUtils.isEmpty(support.appCode) ||
            StringUtils.isEmpty(support.appKey)
        ) {
            true
        } else {
            false
        }
    }

    /**
     * True only after init has stored a request whose five required fields are all non-empty.
     */
    fun alreadyInit(): Boolean {
        return !isEmptyParams(supportReq)
    }

    fun config(): SupportReq? {
        return supportReq
    }

    fun getNotifyUploadDeviceLog(): SupportSDK.NotifyUploadDeviceLog {
        return SupportSDK.getNotifyUploadDeviceLog()
    }

    fun getNotifyUploadResult(): SupportSDK.NotifyUploadResult {
        return SupportSDK.getNotifyUploadResult()
    }

    fun getLogPath(): String? {
        return supportReq?.logPath
    }

    fun getNotifyRefreshToken(): SupportSDK.NotifyRefreshToken {
        return SupportSDK.getNotifyRefreshToken()
    }

    fun getUiJumpInterface(): UIJump {
        return SupportSDK.getUiJumpInterface()
    }

    fun getUserInfo(): UserCallback {
        return SupportSDK.getUserInfo()
    }

    /**
     * needClickBackReport index 0 becomes deeplinkFromThirdApp and index 1 becomes
     * needBackToMainActivity. A null or shorter array yields false for the missing entries; for
     * example, arrayOf(true) sends true and false.
     */
    fun launchSdk(alwaysInDarkMode: Boolean, isFloatingWindow: Boolean = false, needClickBackReport: Array<Boolean>? = null) {
        GCLog.d(TAG, "launchSdk")
        if (isEmptyParams(supportReq)) {
            GCLog.e(TAG, "launchSdk please call init method first before launchSdk")
            return
        }

        // Resets the description and tip text on CoreManager and sets dark mode for this launch
        // before the screen starts.
        CoreManager.preProDes = null
        CoreManager.logTips = null
        CoreManager.alwaysInDarkMode = alwaysInDarkMode

        ScreenUtil.init(AppContext.appContext)

        val intent = Intent()
        // GameSupportStartActivity is the default target. It is swapped for DefaultActivity below
        // when the configured country code is found in notSupportCountries.
        var component = ComponentName(
            AppContext.appContext,
            com.hihonor.gamecenter.utils.supportsdk.GameSupportStartActivity::class.java
        )

        supportReq?.let {
            val filterCountry = it.notSupportCountries

            if (!filterCountry.isNullOrEmpty()) {
                //过滤国家不支持校验
                val localeCountry = it.countryCode
                if (filterCountry.contains(localeCountry)) {
                    component =
                        ComponentName(AppContext.appContext, DefaultActivity::class.java)
                }
            }
        }
        intent.component = component
        // Each field of the stored request is copied into an extra under a fixed key; note that
        // the country code goes under "countriesCode".
        intent.putExtra("countriesCode", supportReq?.countryCode)
        intent.putExtra("languageCode", supportReq?.languageCode)
        intent.putExtra(
            "defaultLanguageCode",
            supportReq?.defaultLanguageCode
        )
        intent.putExtra("supportServerUrl", supportReq?.supportServerUrl)
        intent.putExtra("appCode", supportReq?.appCode)
        intent.putExtra("appKey", supportReq?.appKey)
        intent.putExtra("offeringCode", supportReq?.offeringCode)
        intent.putExtra("osCondition", supportReq?.osCondition)
        intent.putExtra("appVersionNo", supportReq?.appVersionNo)
        intent.putExtra("extenalModel", supportReq?.extenalModel)
        intent.putExtra("useScene", supportReq?.useScene)
        intent.putExtra("deeplinkFromThirdApp", needClickBackReport?.getOrNull(0) ?: false)
        intent.putExtra("needBackToMainActivity", needClickBackReport?.getOrNull(1) ?: false)

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Floating-window mode goes through HonorDeviceUtils.startActivityOneStepWindow; otherwise
        // IntentUtils.safeStartActivity starts the intent from the application context.
        if (isFloatingWindow) {
            HonorDeviceUtils.startActivityOneStepWindow(intent)
        } else {
            IntentUtils.safeStartActivity(AppContext.appContext, intent)
        }
    }

    /**
     * This setter and the ones below hand their argument, null included, straight to SupportSDK;
     * nothing is kept here.
     */
    fun setDeviceInfo(deviceInfo: DeviceCallback?) {
        SupportSDK.setDeviceInfo(deviceInfo)
    }

    fun setNotifyRefreshToken(refreshToken: SupportSDK.NotifyRefreshToken?) {
        SupportSDK.setNotifyRefreshToken(refreshToken)
    }

    fun setNotifyUploadDeviceLog(notifyUploadDeviceLog: SupportSDK.NotifyUploadDeviceLog?) {
        SupportSDK.setNotifyUploadDeviceLog(notifyUploadDeviceLog)
    }

    fun setNotifyUploadResult(notifyUploadResult: SupportSDK.NotifyUploadResult?) {
        SupportSDK.setNotifyUploadResult(notifyUploadResult)
    }

    fun setUiJumpInterface(uiJumpInterface: UIJump?) {
        SupportSDK.setUiJumpInterface(uiJumpInterface)
    }

    fun setUserInfo(userInfo: UserCallback?) {
        SupportSDK.setUserInfo(userInfo)
    }

    /**
     * Returns whatever SupportSDK.stopService reports. The stored request is not cleared, so
     * alreadyInit stays true afterwards.
     */
    fun stopService(context: Context?): Boolean {
        return SupportSDK.stopService(context)
    }

    fun jumpToSuggestionsActivity(activity: Context?) {
        SupportSDK.jumpToSuggestionsActivity(activity)
    }

    fun jumpToLogUploadActivity(activity: Context?) {
        SupportSDK.jumpToLogUploadActivity(activity)
    }

    /**
     * This overload also passes a description and tip text along to SupportSDK.
     */
    fun jumpToLogUploadActivity(activity: Context?, preDes: String?, logTips: String?) {
        SupportSDK.jumpToLogUploadActivity(activity, preDes, logTips)
    }
}
