/*
 * Fetches privacy-related web page addresses from a network service, caches them in mutable
 * fields, and hands out theme-adapted addresses for display, falling back to locally configured
 * ones. queryAndSavePrivacyUrl clears the cache and runs queryPrivacyUrlFromNetwork on the
 * application scope. It then copies each non-blank response field and emits either the response or
 * null on privacyUrlFlow. getAdaptedPrivacyUrl reads those cached fields and routes to
 * getLocalPrivacyUrl when a cached value is blank or lacks "http". The isRequesting flag is shared
 * by both query methods and keeps overlapping queries from starting.
 */
package com.hihonor.gamecenter.bu_base.manager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.QueryPrivacyPolicyUrlBean
import com.hihonor.gamecenter.base_net.i_ams.IAms
import com.hihonor.gamecenter.base_net.request.PrivacyPolicyReq
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DarkThemeHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper

import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object PrivacyUrlObtainmentManager {

    private const val TAG = "PrivacyUrlObtainmentManager"

    /**
     * Error code the response must carry for its data to be used; any other code makes the query
     * return null.
     */
    private const val SUCCESS = "0000"

    /**
     * Set true when a query is launched and cleared on every return path, so a call made
     * during a query is ignored.
     */
    private var isRequesting = false

    /**
     * Sent as the package name in every privacy query.
     */
    private const val GAME_SERVICE_NAME = "com.hihonor.gameassistant.gameservice"

    const val USER_AGREEMENT = "USER_AGREEMENT"
    const val PRIVACY_POLICY = "PRIVACY_POLICY"
    const val PERMISSION_LIST = "PERMISSION_LIST"
    const val OPEN_SOURCE = "OPEN_SOURCE"

    const val PERSONAL_INFO_LIST = "PERSONAL_INFO_LIST"
    const val THIRD_SHARED_LIST = "THIRD_SHARED_LIST"
    const val THIRD_SDK_LIST = "THIRD_SDK_LIST"

    const val PRIVACY_SUMMARY = "PRIVACY_SUMMARY"

    /**
     * Cached network addresses. Each starts empty, is reset by clearUrl and is filled only from
     * non-blank response fields.
     */
    var userAgreementUrl = ""
    var privacyPolicyUrl = ""
    var thirdSharedUrl = ""
    var thirdSdkUrl = ""
    var personalInfoUrl = ""
    var privacyPolicySummary = ""
    /**
     * Carries one result per query: the response when both the privacy policy and user agreement
     * addresses were found, otherwise null. It is created with no replay, so only collectors
     * active at emit time see the value.
     */
    var privacyUrlFlow = MutableSharedFlow<QueryPrivacyPolicyUrlBean?>()

    /**
     * Holds the four agreement-style page types; no method in this object reads the list.
     */
    var whiteBackgroundH5TypeList = listOf(
        USER_AGREEMENT,
        PRIVACY_POLICY,
        PERMISSION_LIST,
        OPEN_SOURCE
    )

    /**
     * Logs, with the coroutine name if there is one, failures that escape the launched query
     * coroutine.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { context, throwable: Throwable ->
            val coroutineName = context[CoroutineName]
            GCLog.e(
                TAG,
                "$coroutineName throwable ：${throwable.message}"
            )
        }

    /**
     * Builds the request from the account country, a language derived from the device country, and
     * the current dark mode. It returns the response data only when the error code is SUCCESS and
     * data is present; any other result or any thrown error returns null. Every path resets
     * isRequesting before returning.
     */
    private suspend fun queryPrivacyUrlFromNetwork(): QueryPrivacyPolicyUrlBean? {
        return try {
            isRequesting = true
            val privacyPolicyReq = PrivacyPolicyReq()
            privacyPolicyReq.country = GcAccountManager.getCountryCode()
            privacyPolicyReq.packageName = GAME_SERVICE_NAME
            privacyPolicyReq.language = LanguageHelper.getLanguage(CountryCodeProvider.getDeviceCountryCode())
            privacyPolicyReq.isDark = ImmersionBarHelper.isDarkMode(AppContext.appContext)

            val resp = NetRequestFactory.create<IAms>()
                .queryPrivacyPolicyUrl(privacyPolicyReq)
            val data = resp.data
            if (resp.errorCode != SUCCESS || data == null) {
                isRequesting = false
                return null
            }
            isRequesting = false
            data
        } catch (error: Throwable) {
            // The failure built here always holds the caught error, so this branch returns null.
            val resultException = Result.failure<QueryPrivacyPolicyUrlBean?>(error).exceptionOrNull()
            if (resultException != null) {
                isRequesting = false
                return null
            }
            isRequesting = false
            null
        }
    }

    /**
     * Starts a fresh query unless one is already running. The cache is cleared before launch, so
     * readers see empty fields, and therefore local fallbacks, until the response arrives.
     */
    fun queryAndSavePrivacyUrl() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        clearUrl()
        appScope.launch(exceptionHandler) {
            try {
                GCLog.i(TAG, "queryAndSavePrivacyUrl")
                val queryPrivacyPolicyUrlBean = async {
                    queryPrivacyUrlFromNetwork()
                }.await()
                // A null response leaves every field empty, which the check below turns into a
                // null emission.
                queryPrivacyPolicyUrlBean?.let {
                    if (!it.privacyPolicy.isNullOrBlank()) {
                        privacyPolicyUrl = it.privacyPolicy!!
                    }
                    if (!it.userAgreement.isNullOrBlank()) {
                        userAgreementUrl = it.userAgreement!!
                    }
                    if (!it.thirdPartySharedInfoList.isNullOrBlank()) {
                        thirdSharedUrl = it.thirdPartySharedInfoList!!
                    }
                    if (!it.thirdPartySDKList.isNullOrBlank()) {
                        thirdSdkUrl = it.thirdPartySDKList!!
                    }
                    if (!it.personalInfoList.isNullOrBlank()) {
                        personalInfoUrl = it.personalInfoList!!
                    }
                    if (!it.privacyPolicySummary.isNullOrBlank()) {
                        privacyPolicySummary = it.privacyPolicySummary!!
                    }
                }
                // Success needs both the policy and the agreement address; missing optional
                // addresses do not fail the query. isNeedQuery tests the same pair.
                if (!(privacyPolicyUrl.isNotBlank() && userAgreementUrl.isNotBlank())) {
                    privacyUrlFlow.emit(null)
                    GCLog.e(TAG, "query privacy url failed")
                    return@launch
                }
                privacyUrlFlow.emit(queryPrivacyPolicyUrlBean)
                GCLog.i(TAG, "query privacy url successfully")
            } catch (e: Throwable) {
                // Clears the flag so a later call can retry after an error in this block.
                isRequesting = false
                GCLog.e(TAG, "query privacy url failed")
                privacyUrlFlow.emit(null)
            }
        }
    }

    fun clearUrl() {
        privacyPolicyUrl = ""
        userAgreementUrl = ""
        thirdSharedUrl = ""
        thirdSdkUrl = ""
        personalInfoUrl = ""
        privacyPolicySummary = ""
    }

    /**
     * Returns the cached network address for the type, adapted to the current theme, when it is
     * non-blank and passes isValid; otherwise the else branch calls getLocalPrivacyUrl. For
     * example, PRIVACY_POLICY with an empty cache falls through every branch to the local address.
     * THIRD_SDK_LIST with an empty cache gets "" because there is no local address for it.
     */
    fun getAdaptedPrivacyUrl(type: String): String = when {
        type == PRIVACY_POLICY &&
                privacyPolicyUrl.isNotBlank() &&
                isValid(privacyPolicyUrl) -> {
            GCLog.i(TAG, "getAdaptedPrivacyUrl-> use network privacy policy")
            DarkThemeHelper.getAdaptedThemeURL(AppContext.appContext, privacyPolicyUrl)
        }

        type == USER_AGREEMENT &&
                userAgreementUrl.isNotBlank() &&
                isValid(userAgreementUrl) -> {
            GCLog.i(TAG, "getAdaptedPrivacyUrl-> use network user agreement url")
            DarkThemeHelper.getAdaptedThemeURL(AppContext.appContext, userAgreementUrl)
        }

        type == THIRD_SHARED_LIST &&
                thirdSharedUrl.isNotBlank() &&
                isValid(thirdSharedUrl) -> {
            GCLog.i(TAG, "getAdaptedPrivacyUrl-> use network third shared url")
            DarkThemeHelper.getAdaptedThemeURL(AppContext.appContext, thirdSharedUrl)
        }

        type == THIRD_SDK_LIST &&
                thirdSdkUrl.isNotBlank() &&
                isValid(thirdSdkUrl) -> {
            GCLog.i(TAG, "getAdaptedPrivacyUrl-> use network third sdk list url")
            DarkThemeHelper.getAdaptedThemeURL(AppContext.appContext, thirdSdkUrl)
        }

        type == PERSONAL_INFO_LIST &&
                personalInfoUrl.isNotBlank() &&
                isValid(personalInfoUrl) -> {
            GCLog.i(TAG, "getAdaptedPrivacyUrl-> use network personal info list url")
            DarkThemeHelper.getAdaptedThemeURL(AppContext.appContext, personalInfoUrl)
        }
        // The summary falls back to the full privacy policy, which may itself fall back to the
        // local address.
        type == PRIVACY_SUMMARY -> {
            if (privacyPolicySummary.isNotBlank() && isValid(privacyPolicySummary)) {
                GCLog.i(TAG, "getAdaptedPrivacyUrl-> use network privacy summary url")
                DarkThemeHelper.getAdaptedThemeURL(AppContext.appContext, privacyPolicySummary)
            } else {
                getAdaptedPrivacyUrl(PRIVACY_POLICY)
            }
        }
        else -> getLocalPrivacyUrl(type)
    }

    /**
     * Only USER_AGREEMENT and PRIVACY_POLICY have local addresses; every other type returns an
     * empty string.
     */
    fun getLocalPrivacyUrl(type: String): String {
        val countryCode = CountryCodeProvider.getDeviceCountryCode()
        val adaptedSalesCountry = AMSCountryCodeHelper.getAdaptedCountry(countryCode)
        val baseUrl = when {
            // Flavors whose name contains env_prod use the prod resource strings; all others use
            // the uat ones.
            AppBuildConfig.FLAVOR!!.contains(
                "env_prod"
            ) -> {
                when (type) {
                    USER_AGREEMENT -> {
                        AppContext.appContext.getString(R.string.prod_user_agreement_url)
                    }

                    PRIVACY_POLICY -> {
                        AppContext.appContext.getString(R.string.prod_privacy_statement_url)
                    }

                    else -> {
                        ""
                    }
                }
            }

            else -> {
                when (type) {
                    USER_AGREEMENT -> {
                        AppContext.appContext.getString(R.string.uat_user_agreement_url)
                    }

                    PRIVACY_POLICY -> {
                        AppContext.appContext.getString(R.string.uat_privacy_statement_url)
                    }

                    else -> {
                        ""
                    }
                }
            }
        }
        if (baseUrl == "") {
            return ""
        }
        val stringBuilder = StringBuilder(baseUrl)
        // Picks the separator so the parameters join any existing query: a base without "?" gets
        // "?", one with a query already present gets "&", and one ending in "?" gets nothing.
        if (!baseUrl.contains("?")) {
            stringBuilder.append("?")
        } else if (!baseUrl.endsWith("?")) {
            stringBuilder.append("&")
        }
        // Appends branchId=0, then the device language-region code joined with "-", then a region
        // group as country.
        stringBuilder.append("branchId=").append("0").append("&langCode=").append(
            com.hihonor.gamecenter.com_utils.utils.LanguageHelper.getLanguageRegionCode(
                com.hihonor.gamecenter.base_net.utils.CountryCodeProvider.getDeviceCountryCode(),
                "-",
                true
            )
        ).append("&country=").append(
            if (AMSCountryCodeHelper.isGlobalMarketCountryCode(adaptedSalesCountry.country.uppercase(Locale.getDefault()))) {
                // The checks run in order and the first match wins. A country outside the global
                // market, or in none of the four groups, maps to "global".
                when {
                    AMSCountryCodeHelper.isAALACountryCode(adaptedSalesCountry.country.uppercase(Locale.getDefault())) -> "aala"
                    AMSCountryCodeHelper.isEuropeCountryCode(adaptedSalesCountry.country.uppercase(Locale.getDefault())) -> "euro"
                    AMSCountryCodeHelper.isChinaCountryCode(adaptedSalesCountry.country.uppercase(Locale.getDefault())) -> "cn"
                    AMSCountryCodeHelper.isRussiaCountryCode(adaptedSalesCountry.country.uppercase(Locale.getDefault())) -> "ru"
                    else -> "global"
                }
            } else {
                "global"
            }
        )
        // Local addresses go through getDarkThemeURL, whereas network addresses use
        // getAdaptedThemeURL.
        val localProtocolUrl =
            DarkThemeHelper.getDarkThemeURL(AppContext.appContext, stringBuilder.toString())
        GCLog.i(TAG, "getLocalProtocolUrl-> use local")
        return localProtocolUrl
    }

    /**
     * True for any non-blank type except OPEN_SOURCE, including strings that are not among the
     * constants here.
     */
    fun isPrivacy(privacyType: String?): Boolean {
        return privacyType != null && privacyType.isNotBlank() && privacyType != OPEN_SOURCE
    }

    /**
     * True when either required address is blank, such as before the first query or after
     * clearUrl.
     */
    fun isNeedQuery(): Boolean {
        return privacyPolicyUrl.isBlank() || userAgreementUrl.isBlank()
    }

    /**
     * A substring test, so both http and https addresses pass, as does any text containing http
     * anywhere.
     */
    fun isValid(url: String) = url.contains("http")

    fun isRequesting() = isRequesting

    /**
     * Lets callers set the flag directly; setting it to true blocks queryAndSavePrivacyUrl until
     * something clears it.
     */
    fun setRequesting(isRequesting: Boolean) {
        this.isRequesting = isRequesting
    }
}
