/*
 * Initializes the customer-service support SDK with a server URL chosen from the build flavor and
 * the device country, then opens its help-and-feedback screen. toHelpAndService refreshes the
 * account access token on an IO coroutine. It then switches to the main thread and calls
 * initSupportSdk before launchSdk, so each launch sees a fresh token and the current region's URL.
 * The object keeps lastUrl as shared state, and a call whose chosen URL equals the previous one
 * skips re-initialization. The SDK reads the token and user id later through the UserCallback, not
 * at init time.
 */
package com.hihonor.gamecenter.utils

import com.hihonor.android.support.SupportReq
import com.hihonor.android.support.callback.UserCallback
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.CustomerServiceUIJump
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.KeyStoreUtils
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.utils.supportsdk.GameSupportSdkManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CustomerServiceSupportHelper {
    /**
     * Empty until the first init, so the first call to initSupportSdk always initializes;
     * afterwards it holds the URL used by the latest init.
     */
    private var lastUrl = ""
    /**
     * 初始化客服SDK
     */
    fun initSupportSdk() {
        // The country code sets the locale sent to the SDK and, in prod flavors, which regional
        // server URL is picked.
        val countryCode = CountryCodeProvider.getDeviceCountryCode()
        val localeByCountryCode: Locale = LanguageHelper.getAdaptedLocale(
            CountryCodeProvider.getDeviceCountryCode()
        )
        // The test URL is the default; only flavors whose name contains env_prod replace it below.
        var url: String = AppContext.appContext
            .getString(R.string.online_server_url_test)

        //正式环境按地区选择服务地址，其余环境使用测试地址
        if (AppBuildConfig.FLAVOR.contains("env_prod")) {
            // China codes map to the cn URL and AALA codes to the aala URL; every other code,
            // including one matching neither check, gets the eu URL.
            url = when {
                AMSCountryCodeHelper.isChinaCountryCode(countryCode) -> AppContext.appContext
                    .getString(R.string.online_server_url_cn)
                AMSCountryCodeHelper.isAALACountryCode(countryCode) -> AppContext.appContext
                    .getString(R.string.online_server_url_aala)
                else -> AppContext.appContext.getString(R.string.online_server_url_eu)
            }
        }
        // Re-init is skipped when the URL matches the previous call. For example, two prod calls
        // from the same country initialize once, while a switch from a China code to another
        // region initializes again.
        if(lastUrl.isNotEmpty()){
            if(lastUrl == url){
                return
            }
        }
        // Recorded before init is called.
        lastUrl = url
        GameSupportSdkManager.init(AppContext.appContext,
            SupportReq.Builder()
                .setAppCode(AppContext.appContext.packageName)
                .setAppKey(KeyStoreUtils.customerServiceDecrypt(
                    AppContext.appContext.getString(R.string.online_server_app_key)))
                .setCountryCode(localeByCountryCode.country)
                .setLanguageCode(localeByCountryCode.language)
                .setDefaultLanguageCode("en-us")
                .setSupportServerUrl(url)
                .enableUat(!AppBuildConfig.FLAVOR.contains("env_prod"))
                .setUserCallback(object : UserCallback {
                    // The SDK calls this when it needs a token; it returns the account manager's
                    // current value, which toHelpAndService refreshes first.
                    override fun getAccessToken(): String {
                        return GcAccountManager.honorIdAccountAT
                    }

                    override fun getUserId(): String {
                        return GcAccountManager.userId
                    }
                })
                .build())
        // Set again after each init that is not skipped, with an anonymous CustomerServiceUIJump
        // subclass that overrides nothing.
        GameSupportSdkManager
            .setUiJumpInterface(object : CustomerServiceUIJump() {})
    }

    /**
     * 客服SDK帮助与反馈
     * @param isFloatingWindow Boolean
     * @param needClickBackReport Array<Boolean>?
     */
    fun toHelpAndService(isFloatingWindow: Boolean = false,
                         needClickBackReport: Array<Boolean>? = null) {
        // The refresh runs on IO, off the main thread; the SDK work then switches to Main once it
        // completes.
        appScope.launch(Dispatchers.IO) {
            //先刷新一次token
            GcAccountManager.refreshHonorIdAccountAT()
            // Init and launch both run on the main thread, after the refresh, so lastUrl is only
            // read and written there on this path.
            withContext(Dispatchers.Main) {
                initSupportSdk()
                // The first argument is always false here; isFloatingWindow and
                // needClickBackReport are passed through unchanged.
                GameSupportSdkManager.launchSdk(
                    false,
                    isFloatingWindow, needClickBackReport
                )
            }

        }

    }
}
